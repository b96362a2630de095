/*
 * Declares lookups of reference rows by their code, one method for each lookup type, plus a lookup
 * of income thresholds by income year. Every method can throw ServiceException when the lookup
 * fails.
 */
package gov.va.med.esr.service;

import gov.va.med.esr.common.model.financials.IncomeThreshold;
import gov.va.med.esr.common.model.lookup.AssetType;
import gov.va.med.esr.common.model.lookup.ComLetterType;
import gov.va.med.esr.common.model.lookup.ComMailingStatusType;
import gov.va.med.esr.common.model.lookup.CorrespondenceStatus;
import gov.va.med.esr.common.model.lookup.ExpenseType;
import gov.va.med.esr.common.model.lookup.IncomeType;
import gov.va.med.esr.common.model.lookup.SSNType;
import gov.va.med.fw.service.ServiceException;

/**
 * Reads lookup rows by their codes.
 */
public interface LookupService {

	/**
	 * In LookupServiceImpl, each by-code method throws UnknownLookupCodeException, which is a
	 * ServiceException, when no row has the code, so callers never receive null from these
	 * methods.
	 */
	ComLetterType getComLetterTypeByCode(String code) throws ServiceException;

	ComMailingStatusType getComMailingStatusTypeByCode(String code) throws ServiceException;

	SSNType getSSNTypeByCode(String code) throws ServiceException;

	CorrespondenceStatus getCorrespondenceStatusByCode(String code) throws ServiceException;

	ExpenseType getExpenseTypeByCode(String code) throws ServiceException;

	IncomeType getIncomeTypeByCode(String code) throws ServiceException;

	AssetType getAssetTypeByCode(String code) throws ServiceException;

	/**
	 * The income thresholds of the income year, or null.
	 */
	IncomeThreshold getIncomeThreshold(Integer incomeYear) throws ServiceException;
}
