/*
 * Loads persons through the person DAO by entity key, by VPID value or by official SSN text,
 * returning null when nothing matches. VPID lookups share one query, and getPersonIdByVPID builds
 * a person id key from the person it finds. Correlations are passed to the injected identity index
 * for non-null persons.
 */
package gov.va.med.esr.service.impl;

import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.id.PersonEntityKey;
import gov.va.med.esr.common.model.person.id.PersonIdEntityKey;
import gov.va.med.esr.common.model.person.id.VPIDEntityKey;
import gov.va.med.esr.service.PersonIdentityTraits;
import gov.va.med.esr.service.PersonService;
import gov.va.med.esr.standin.IdentityIndex;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;
import gov.va.med.fw.service.AbstractComponent;
import gov.va.med.fw.service.ServiceException;

import java.util.List;

/**
 * Finds persons in the database by person id, VPID or SSN.
 */
public class PersonServiceImpl extends AbstractComponent implements PersonService {

    private DAOOperations personDAO;
    private IdentityIndex identityIndex;

    public Person getPerson(PersonEntityKey key) throws ServiceException {
        try {
            // Loads by key through the DAO; the result is cast to Person.
            return (Person) personDAO.getByKey(key);
        } catch (DAOException e) {
            throw new ServiceException("Person search failed: " + key.getKeyValueAsString(), e);
        }
    }

    public Person getPersonWithoutIdentityTraits(VPIDEntityKey key) throws ServiceException {
        // Runs the same database query by VPID value as getPersonIdByVPID; nothing is read from
        // the identity index here.
        return findByVPID(key);
    }

    public PersonIdEntityKey getPersonIdByVPID(VPIDEntityKey key) throws ServiceException {
        Person person = findByVPID(key);
        // Returns null when no person has the VPID; otherwise the key is built from the person's
        // identifier.
        return person == null ? null : CommonEntityKeyFactory.createPersonIdEntityKey(person.getIdentifier());
    }

    public Person find(PersonIdentityTraits traits) throws ServiceException {
        // Matches only the text of the official SSN. The traits and their SSN must be non-null, or
        // this line throws a NullPointerException.
        return findOne("from Person p where p.officialSsn.ssnText = ?", traits.getSsn().getSsnText());
    }

    public void checkAndAddESRCorrelation(Person person) throws ServiceException {
        // A null person is ignored. Any other person is handed to the identity index, whose
        // addCorrelation decides what is added.
        if (person != null) {
            identityIndex.addCorrelation(person);
        }
    }

    private Person findByVPID(VPIDEntityKey key) throws ServiceException {
        return findOne("from Person p where p.vpidValue = ?", key.getKeyValueAsString());
    }

    private Person findOne(String query, Object value) throws ServiceException {
        try {
            List persons = personDAO.find(query, value);
            // When several persons match, the first one the DAO returns is used.
            return persons.isEmpty() ? null : (Person) persons.get(0);
        } catch (DAOException e) {
            throw new ServiceException("Person search failed: " + value, e);
        }
    }

    public void setPersonDAO(DAOOperations personDAO) {
        this.personDAO = personDAO;
    }

    public void setIdentityIndex(IdentityIndex identityIndex) {
        this.identityIndex = identityIndex;
    }
}
