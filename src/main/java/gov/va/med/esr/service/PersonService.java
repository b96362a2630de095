package gov.va.med.esr.service;

import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.id.PersonEntityKey;
import gov.va.med.esr.common.model.person.id.PersonIdEntityKey;
import gov.va.med.esr.common.model.person.id.VPIDEntityKey;
import gov.va.med.fw.service.ServiceException;

/**
 * Finds persons by their keys and traits.
 */
public interface PersonService {

	/**
	 * The person of the key, or null.
	 */
	Person getPerson(PersonEntityKey key) throws ServiceException;

	/**
	 * The person of the VPID, without the identity traits of the identity index, or null.
	 */
	Person getPersonWithoutIdentityTraits(VPIDEntityKey key) throws ServiceException;

	/**
	 * The person id key of the VPID, or null when no person has it.
	 */
	PersonIdEntityKey getPersonIdByVPID(VPIDEntityKey key) throws ServiceException;

	/**
	 * The person matching the traits, or null.
	 */
	Person find(PersonIdentityTraits traits) throws ServiceException;

	/**
	 * Adds the correlation of the person to this system in the identity index when missing.
	 */
	void checkAndAddESRCorrelation(Person person) throws ServiceException;
}
