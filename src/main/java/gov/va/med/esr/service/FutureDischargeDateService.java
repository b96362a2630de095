package gov.va.med.esr.service;

import gov.va.med.esr.common.model.ee.fdd.FutureDischarge;
import gov.va.med.fw.persistent.DAOException;

/**
 * Service used to remove discharges when the future discharge date
 * has matured or the discharge date has been removed by the user.
 *
 */
public interface FutureDischargeDateService {

	/**
	 * Remove the future discharge date record.
	 * 
	 * @param pFdd -- A future discharge record to delete.
	 * @throws DAOException
	 */
	public void removeFutureDischargeDate(FutureDischarge pFdd) throws DAOException;

	
	/**
	 * process the discharges due for maturity. This will update the discharge date
	 * and delete the F.D.Date record for the person.
	 * 
	 */
	public void processMaturedFutureDischargeDates();
	
}
