package gov.va.med.esr.service;

import gov.va.med.esr.common.model.ee.IRS1095B;
import gov.va.med.esr.common.model.ee.MECPeriod;
import gov.va.med.esr.common.model.messaging.IrsTransmissionLogDetailEntry;
import gov.va.med.esr.common.model.person.id.PersonEntityKey;
import gov.va.med.fw.service.ServiceException;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Service to interface with the IRS WS API
 * 
 * 
 */
public interface IRSTransmissionService extends Serializable {

	/**
	 * Send the given forms to the IRS and log the request
	 * @param Irs1095bForms forms
	 * @param transmitterTin 
	 * @param transmitterName 
	 * @param submissionId 
	 * @throws ServiceException
	 */
	public void sendSubmit(ArrayList<IRS1095B> Irs1095bForms, String transmitterTin, String transmitterName, String submissionId) throws ServiceException;

	
	/**
	 * Request the acknowledgment for a submission
	 * 
	 * @param submissionId id of the submission
	 * @throws ServiceException
	 */
	public void requestAcknowledgment(String submissionId) throws ServiceException;
	
	/**
	 * Retransmit a failed submission
	 * @param Id
	 * @throws ServiceException 
	 */
	public void retransmitFailedSubmission(BigDecimal Id) throws ServiceException;
	
	
	/**
	 * Retransmit a failed  PERSON submission
	 * @param Id
	 * @throws ServiceException 
	 */
	public void retransmitFailedPersonSubmission(BigDecimal Id) throws ServiceException;
	
	/**
	 * Get all the log entries for a person
	 * @param personEntityKey
	 * @return List of transmissions
	 * @throws ServiceException 
	 */
	public List getTransmissionsByPersonId (PersonEntityKey personEntityKey) throws ServiceException;

	/**
	 * get the most recent transmission for year
	 * 
	 * @param personEntityKey
	 * @param year
	 * @param original
	 * 
	 * @return the transmission detail entry
	 */
	public IrsTransmissionLogDetailEntry getMostRecentTransmissionForYear(PersonEntityKey personEntityKey, String year, boolean original);

	/**
	 * get all the allowed years to send the correction.
	 * 
	 * @param entityKey
	 * @return List of years
	 */
	List getAllowedCorrectionYears(PersonEntityKey entityKey);


	/* get a list of failed batches 
	 * @return
	 */
	public List getFailedBatchTransmissions();

	/* get a list of failed person level transmissions 
	 * @return
	 */
	public List getFailedPersonTransmissions();

	
	/**
	 * 
	 * @param fileName
	 * @param fileContent
	 */
	public void submitCustomFile(String fileName,String fileContent);
	
	/**
	 * Combine all MEC periods of the person for the given year.
	 * 
	 * @param personId
	 * @param year
	 * @return the combined period
	 */
	MECPeriod combineAllPeriods(BigDecimal personId, int year);
	
	
	/**
	 * Combine all MEC periods of the person.
	 * 
	 * @param personId
	 * @return the combined period
	 */
	MECPeriod combineAllPeriods(BigDecimal personId);	

	
	/**
	 * Get all the periods for the person
	 * 
	 * @param personId
	 * @return List of periods
	 */
	List<MECPeriod> getAllPeriods(BigDecimal personId);
}
