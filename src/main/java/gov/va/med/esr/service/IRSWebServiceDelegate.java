package gov.va.med.esr.service;

import gov.va.med.esr.common.model.ee.IRS1095B;
import gov.va.med.esr.common.model.messaging.IrsTransmissionLogData;
import gov.va.med.esr.common.model.messaging.IrsTransmissionLogEntry;
import gov.va.med.fw.service.ServiceException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This is the main Service interface to be called to involve
 * the IRS WS API.
 *
 */
public interface IRSWebServiceDelegate extends Serializable {

	/**
	 * Transmit the original file
	 * @param logEntry IrsTransmissionLogEntry containing the transmission information
	 * @return the submission ID received from the IRS
	 * @throws ServiceException
	 */
	public String transmitOriginal(IrsTransmissionLogEntry logEntry) throws ServiceException;
	
	/**
	 * Retransmit a batch submission
	 * @param logEntry IrsTransmissionLogEntry containing the transmission information
	 * @param resubmittedFrom the previously failed logEntry's transId
	 * @return the submission ID received from the IRS
	 * @throws ServiceException
	 */
	public String retransmitBatchSubmission(IrsTransmissionLogEntry logEntry, String resubmittedFrom) throws ServiceException;
	
	/**
     * Retransmit an individually submitted record.
     * 
	 * @param logEntry IrsTransmissionLogEntry containing the transmission information
	 * @param resubmittedFrom the previously failed logEntry's transId
	 * @return the submission ID received from the IRS
	 * @throws ServiceException
	 */
	public String retransmitPersonSubmission(IrsTransmissionLogEntry logEntry, String resubmittedFrom) throws ServiceException;
	
	/**
	 * Query the status of a batch submission and writing processing results to the entry's
	 * ack container.  
	 * 
	 * @param logEntry containing the transmission information
	 * @throws ServiceException
	 */
	public void requestProcessingStatus(IrsTransmissionLogEntry logEntry) throws ServiceException;

	/**
	 * Construct an IrsTransmissionLogData object from a list of forms
	 * @param forms the forms to be in the batch's file
	 * @param transmitterName the transmitter's name
	 * @param transmitterTin the transmitter's TIN
	 * @param submissionId the batch's submission ID
	 * @param previousSubmissionForms the forms of the previous submission
	 * @return an IrsTransmissionLogData
	 * @throws ServiceException
	 */
	public IrsTransmissionLogData buildRequestDataFile(List<IRS1095B> forms, String transmitterName, String transmitterTin, String submissionId, List<IRS1095B> previousSubmissionForms) throws ServiceException;

	/**
	 * Pluck a particular entry from a file request and set it into an IRS1095B
	 * @param fileData an IrsTransmissionLogData for the parent batch (to get file header/trailer info)
	 * @param index the index to pluck (1-indexed)
	 * @return the plucked single entry
	 * @throws ServiceException
	 */
	public IRS1095B convertSingleEntry(IrsTransmissionLogData fileData, int index) throws ServiceException;
	
	/**
	 * Pluck all the 1095B's  from ack file
	 * @param ackField62 the ack file content
	 * @return the plucked entries
	 * @throws ServiceException
	 */
	public ArrayList<IRS1095B> convertAllEntries(String ackField62) throws ServiceException;

}
