package gov.va.med.esr.service;

import gov.va.med.esr.common.model.person.Person;
import gov.va.med.fw.service.ServiceException;

/**
 * Messages to outside systems.
 */
public interface MessagingService {

	/**
	 * Queries the military service broker for the person.
	 */
	void processTriggerBroker(Person person) throws ServiceException;
}
