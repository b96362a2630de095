package gov.va.med.esr.service;

import gov.va.med.esr.common.model.person.Person;
import gov.va.med.fw.service.ServiceException;

/**
 * Starts the clocks of scheduled tasks.
 */
public interface ScheduledTaskService {

	/**
	 * Starts the future discharge date clock of the person.
	 */
	void startFutureDischargeDateClock(Person person) throws ServiceException;
}
