package gov.va.med.esr.service;

import gov.va.med.esr.common.batchprocess.LoadVSSCDataResult;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.fw.service.ServiceException;

/**
 * Military service data of persons.
 */
public interface MilitaryInfoService {

	/**
	 * Saves the person's combat episodes loaded from the VSSC file and tells what was done.
	 */
	LoadVSSCDataResult processVSSCData(Person person) throws ServiceException;
}
