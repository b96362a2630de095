package gov.va.med.esr.service;

import gov.va.med.esr.common.clock.Clock;
import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.comms.UndeliverableMailInfo;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.service.ServiceException;
import gov.va.med.fw.service.pagination.PaginatedSearchService;
import gov.va.med.fw.service.pagination.SearchQueryInfo;

import java.util.List;

/**
 * Service to handle communications log that maintains a record of letters sent
 * to the veteran.
 * 
 */
public interface CommsLogService extends PaginatedSearchService{

	/**
	 * Get the comms log entry
	 * @param entityKey CommsLogEntryEntityKey
	 * @return CommsLogEntry 
	 * @throws ServiceException
	 */
	CommsLogEntry getCommsLogEntry(EntityKey entityKey) throws ServiceException;

	/**
	 * Get the comms log entry by barcode
	 * @param barcode - string representing the barcode
	 * @return CommsLogEntry
	 * @throws ServiceException
	 */
	CommsLogEntry findByBarcode(String barcode) throws ServiceException;


	/**
	 * Updates a CommsLogEntry
	 * @param entry
	 * @throws ServiceException
	 */
	public void update(CommsLogEntry entry) throws ServiceException;

	/**
	 * Inserts a new CommsLogEntry
	 * @param entry
	 * @throws ServiceException
	 */
	public void insert(CommsLogEntry entry) throws ServiceException;

	
	
	
	/**
	 * Get the comms log entries for a specific person ID
	 * @param personId
	 * @return List of CommsLogEntry
	 * @throws ServiceException
	 */
	public List findLogEntriesByPersonId(String personId) throws ServiceException;



	/**
	 * Finds the undeliverable mail with the particular barcode
	 * @param barcode
	 * @return the undeliverable mail info
	 * @throws ServiceException
	 */
	UndeliverableMailInfo findUndeliverableMailByBarcode(String barcode)
			throws ServiceException;

	/**
	 * Redeclared from PaginatedSearchService, so an implementation of this interface serves both
	 * contracts with this one method. It may throw ServiceException, like the other lookups here.
	 */
	@Override
	public List search(SearchQueryInfo searchQueryInfo)
			throws ServiceException;
	
	/**
	 * Process a list of undeliverable mail
	 * @param undeliverableList
	 * @throws ServiceException
	 */
	void processUndeliverableMail(List undeliverableList) throws ServiceException;

	
	/**
	 * Updates the communications log entry after a letter has been printed
	 * @param cle the CommsLogEntry to save
	 * @return the saved CommsLogEntry
	 * @throws ServiceException
	 */
	CommsLogEntry updateCommunicationLog(CommsLogEntry cle) throws ServiceException;
	
	
	
	/**
	 * Handle the mailing responses
	 * @param mailList a list of responses
	 * @throws ServiceException
	 */
	public void handleMailingResponses(List mailList) throws ServiceException; 
	
	/**
	 * Single-entry overload of handleMailingResponses. It takes one CommsLogEntry, where the List
	 * overload above takes a list of responses.
	 */
	public void handleMailingResponses(CommsLogEntry letter) throws ServiceException;
	
	/**
	 * Takes the same parameters as processPendingApplicationRequests below: the person, the
	 * Clock.Type of the running process, and a letter account status label.
	 */
	public void processAutomaticLetterRequests(Person person, Clock.Type processType, String letterAcctStatusLabel)
			throws ServiceException;
	
	public void processPendingApplicationRequests(Person person, Clock.Type processType, String letterAcctStatusLabel)
			throws ServiceException;


}
