package gov.va.med.esr.service.impl;

import gov.va.med.esr.common.batchprocess.LoadVSSCDataResult;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.service.MilitaryInfoService;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;
import gov.va.med.fw.service.AbstractComponent;
import gov.va.med.fw.service.ServiceException;

/**
 * Saves persons' military service data in the database.
 */
public class MilitaryInfoServiceImpl extends AbstractComponent implements MilitaryInfoService {

    private DAOOperations personDAO;

    /** Saves the person with its military service; episodes no longer in it are deleted. */
    public LoadVSSCDataResult processVSSCData(Person person) throws ServiceException {
        try {
            personDAO.update(person);
        } catch (DAOException e) {
            throw new ServiceException("Unable to save the combat episodes of person " + person.getIdentifier(), e);
        }
        LoadVSSCDataResult result = new LoadVSSCDataResult();
        result.incrementCountUpdated();
        return result;
    }

    public void setPersonDAO(DAOOperations personDAO) {
        this.personDAO = personDAO;
    }
}
