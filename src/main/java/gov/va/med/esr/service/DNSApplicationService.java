package gov.va.med.esr.service;

import gov.va.med.esr.common.model.ee.VoaFileAttachment;
import gov.va.med.esr.common.model.person.DNSApplication;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.persistent.person.DNSApplicationDAO;
import gov.va.med.fw.service.ServiceException;
import gov.va.med.fw.service.pagination.PaginatedSearchService;
import gov.va.med.fw.service.pagination.SearchQueryInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Handle Voa application data
 *
 */
public interface DNSApplicationService extends Serializable, PaginatedSearchService {
	

	/**
	 * Save the dns application
	 * 
	 * @param pApp -- dns application object
	 * @throws ServiceException 
	 */
	public DNSApplication save(DNSApplication pApp) throws ServiceException;
	
	/**
	 * find the attachments by a given person_id and order by CREATION_DATE
	 * @param sPersonId
	 * @return List of attachments
	 * @throws ServiceException 
	 */
	public List findVoaAttachmentByPersonId(BigDecimal sPersonId) throws ServiceException;
	
	/**
	 * set the DNS form back to PENDING for a pre-merge person.
	 * Should only be called for NON-RRD applications that are coming into the system the first time born digital.
	 * Sends a trigger event when status is set to Pending. Also creates a Person if one didn't exist.
	 * 
	 * @param pDnsApp
	 * @param pPerson
	 * @throws ServiceException
	 */
	public void setDNSFormFailed(DNSApplication pDnsApp, Person pPerson) throws ServiceException;
	
	/**
	 * @return the dao
	 */
	public DNSApplicationDAO getVoaApplicationDAO();
	
	/**
	 * find the attachments by a given application_id and order by CREATION_DATE
	 * @param sAppId
	 * @return List of attachments
	 * @throws ServiceException 
	 */
	public List findVoaAttachmentByApplicationId(BigDecimal sAppId) throws ServiceException;

	
	/**
	 * Get the most recent DNS application by person id
	 * 
	 * @param personId
	 * @return DNSApplication
	 * @throws ServiceException
	 */
	public DNSApplication findMostRecentApplicationByPersonId(BigDecimal personId) throws ServiceException;
	
	/**
	 * Find most recent application based on SSN
	 * @param ssn
	 * @return DNSApplication
	 * @throws ServiceException
	 */
	public DNSApplication findMostRecentApplicationBySSN(String ssn) throws ServiceException;
	
	
	/**
	 * Find list of voa applications by the Full-Qualified Identifier
	 * 
	 * @param fqId
	 * @return List of applications
	 * @throws ServiceException
	 */
	public List findByFQID(String fqId) throws ServiceException;
	
	/**
	 * Set the attachment attributes on update. These are the meta information of the image such as type
	 * consistency level and the description.
	 * 
	 * 
	 * @param pFile
	 * @throws ServiceException 
	 */
	public void updateAttachmentAttributes(VoaFileAttachment pFile) throws ServiceException;
	
	/**
	 * update the person_id by attachment_id to support VOA "auto-merge"
	 *  
	 * @param pAttachmentId - the VOA file path + file name
	 * @param pPersonId - Also known as GLBL ID
	 * @throws ServiceException 
	 */
	public void updateVoaAttachmentWithPersonId(String pAttachmentId, BigDecimal pPersonId) throws ServiceException;

	/**
	 * Forward the DNS application.
	 * The application date should have already been VERIFIED and saved.
	 * 
	 * @param pAppId
	 * @param pPerson
	 * @throws ServiceException
	 */
	public void forwardDNSApplication(BigDecimal pAppId, Person pPerson) throws ServiceException;
	

	/**
	 * Find by application ID
	 * 
	 * @param pApplicationId
	 * @return DNSApplication
	 * @throws ServiceException
	 */
	public DNSApplication findVoaApplicationByApplicationId(BigDecimal pApplicationId) throws ServiceException;
	
	/**
	 * Update the DNS application
	 * 
	 * @param pVoaApp
	 * @throws ServiceException
	 */
	public DNSApplication updateDNSApplication(DNSApplication pVoaApp) throws ServiceException;
	
	/**
	 * Process the VOA application.
	 * 
	 * @param pPersonId 
	 * @param pPerson
	 * @return the processed person
	 * @throws ServiceException 
	 */
	Person processVoaApplication(BigDecimal pPersonId, Person pPerson) throws ServiceException;

	/**
	 * Find all the pending submissions 
	 * 
	 * @return List
	 */
	public List searchPendingSubmissions(SearchQueryInfo sSearchQueryInfo) throws ServiceException;

	/**
	 * Find all the rejected applications 
	 * 
	 * @return a List
	 * @throws ServiceException
	 */
	public List getResubmissionDNSApplications() throws ServiceException;
	
	/**
	 * Resubmit the given applications.
	 * 
	 * @param resubmitApp
	 * @throws ServiceException
	 */
	public void resubmit(List resubmitApp) throws ServiceException;

	/**
	 * When the package is resubmitted, it will be put in VSET queue
	 * 
	 * @param voaApp
	 * @throws ServiceException
	 */
	public void resubmitVoaApplication(DNSApplication voaApp) throws ServiceException;

	
	/**
	 * Returns true if the DiT was at LOA2, otherwise false
	 * @param application
	 * @return true if logon level 2
	 */
	public boolean isDSLogonLevel2(DNSApplication application);
}
