/*
 * Resolves lookup rows by code through one generic HQL query per entity class, and income
 * thresholds by income year. Every DAO failure is wrapped in a ServiceException that carries the
 * query and the value.
 */
package gov.va.med.esr.service.impl;

import gov.va.med.esr.common.model.financials.IncomeThreshold;
import gov.va.med.esr.common.model.lookup.AssetType;
import gov.va.med.esr.common.model.lookup.ComLetterType;
import gov.va.med.esr.common.model.lookup.ComMailingStatusType;
import gov.va.med.esr.common.model.lookup.CorrespondenceStatus;
import gov.va.med.esr.common.model.lookup.ExpenseType;
import gov.va.med.esr.common.model.lookup.IncomeType;
import gov.va.med.esr.common.model.lookup.SSNType;
import gov.va.med.esr.service.LookupService;
import gov.va.med.esr.service.UnknownLookupCodeException;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;
import gov.va.med.fw.service.AbstractComponent;
import gov.va.med.fw.service.ServiceException;

import java.util.List;

/**
 * Reads the lookup rows of the database by their codes.
 */
public class LookupServiceImpl extends AbstractComponent implements LookupService {

    private DAOOperations lookupDAO;

    /**
     * Each by-code getter passes its entity class to getByCode and casts the returned row to that
     * class.
     */
    public ComLetterType getComLetterTypeByCode(String code) throws ServiceException {
        return (ComLetterType) getByCode(ComLetterType.class, code);
    }

    public ComMailingStatusType getComMailingStatusTypeByCode(String code) throws ServiceException {
        return (ComMailingStatusType) getByCode(ComMailingStatusType.class, code);
    }

    public SSNType getSSNTypeByCode(String code) throws ServiceException {
        return (SSNType) getByCode(SSNType.class, code);
    }

    public CorrespondenceStatus getCorrespondenceStatusByCode(String code) throws ServiceException {
        return (CorrespondenceStatus) getByCode(CorrespondenceStatus.class, code);
    }

    public ExpenseType getExpenseTypeByCode(String code) throws ServiceException {
        return (ExpenseType) getByCode(ExpenseType.class, code);
    }

    public IncomeType getIncomeTypeByCode(String code) throws ServiceException {
        return (IncomeType) getByCode(IncomeType.class, code);
    }

    public AssetType getAssetTypeByCode(String code) throws ServiceException {
        return (AssetType) getByCode(AssetType.class, code);
    }

    public IncomeThreshold getIncomeThreshold(Integer incomeYear) throws ServiceException {
        // Returns null when the year has no threshold row, and the first row when there are
        // several.
        List thresholds = find("from IncomeThreshold t where t.incomeYear = ?", incomeYear);
        return thresholds.isEmpty() ? null : (IncomeThreshold) thresholds.get(0);
    }

    /** The lookup row of the type with the code; an unknown code throws. */
    private Object getByCode(Class type, String code) throws ServiceException {
        // The entity name is the full class name. For SSNType the query reads "from
        // gov.va.med.esr.common.model.lookup.SSNType l where l.code = ?".
        List rows = find("from " + type.getName() + " l where l.code = ?", code);
        if (rows.isEmpty()) {
            // An empty result throws, with the simple class name and the code in the message.
            // Duplicate codes yield the first row returned.
            throw new UnknownLookupCodeException("Unknown " + type.getSimpleName() + " code: " + code);
        }
        return rows.get(0);
    }

    private List find(String query, Object value) throws ServiceException {
        try {
            return lookupDAO.find(query, value);
        } catch (DAOException e) {
            // The query and the value are put in the message so a failed lookup shows which type
            // and code were asked for.
            throw new ServiceException("Lookup failed: " + query + " " + value, e);
        }
    }

    public void setLookupDAO(DAOOperations lookupDAO) {
        this.lookupDAO = lookupDAO;
    }
}
