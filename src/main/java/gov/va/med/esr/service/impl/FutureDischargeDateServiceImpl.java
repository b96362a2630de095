/*
 * Deletes future discharge records and processes matured ones. For each record whose date is today
 * or earlier, it copies the date to the record's military service site record as the discharge
 * date, updates that site record and deletes the future discharge record. DAO failures in the
 * batch are logged and end the run.
 */
package gov.va.med.esr.service.impl;

import gov.va.med.esr.common.model.ee.MilitaryServiceSiteRecord;
import gov.va.med.esr.common.model.ee.fdd.FutureDischarge;
import gov.va.med.esr.common.persistent.fdd.FutureDischargeHistoryDAO;
import gov.va.med.esr.service.FutureDischargeDateService;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.service.AbstractComponent;

import java.util.Iterator;

/**
 * Removes future discharge records from the database, and turns matured ones into the discharge
 * date of their military service site record.
 */
public class FutureDischargeDateServiceImpl extends AbstractComponent implements FutureDischargeDateService {

	private FutureDischargeHistoryDAO futureDischargeHistoryDAO;

	public void removeFutureDischargeDate(FutureDischarge pFdd) throws DAOException {
		futureDischargeHistoryDAO.delete(pFdd);
	}

	public void processMaturedFutureDischargeDates() {
		try {
			// Comparing with "<=" current_date() makes a date equal to today count as matured.
			Iterator matured = futureDischargeHistoryDAO.find(
					"from FutureDischarge f where f.futureDischargeDate <= current_date()").iterator();
			while (matured.hasNext()) {
				FutureDischarge fdd = (FutureDischarge) matured.next();
				MilitaryServiceSiteRecord site = fdd.getMilitaryServiceSiteRecord();
				site.setDischargeDate(fdd.getFutureDischargeDate());
				// The site record is updated before the future record is deleted. If the update
				// fails, the future record is kept for a later run.
				futureDischargeHistoryDAO.update(site);
				removeFutureDischargeDate(fdd);
			}
		} catch (DAOException e) {
			// The error is logged and not rethrown, so the caller returns normally. Records after
			// the failing one wait for the next call.
			logger.error("Failed to process the matured future discharge dates", e);
		}
	}

	public void setFutureDischargeHistoryDAO(FutureDischargeHistoryDAO futureDischargeHistoryDAO) {
		this.futureDischargeHistoryDAO = futureDischargeHistoryDAO;
	}
}
