package gov.va.med.esr.service;

import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.service.trigger.BulletinTrigger;
import gov.va.med.fw.service.ServiceException;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Map;

/**
 * Service to send batch process failure email bulletins and Workflow dunsuser bulletins.
 * 
 */
public interface CommsEmailBulletinService extends Serializable {

	/**
	 * 
	 * Sends a batch process failure email bulletin 
	 * 
	 * @param dataType Batch process name
	 * @param dataTable Data passed to template such as recordCount
	 * @param fromPerson User running batch process
	 * @throws ServiceException
	 */
	void sendEmailBulletin(BulletinTrigger.DataType dataType, Map dataTable,
			Person fromPerson) throws ServiceException;

	/**
	 * Make empty Hashtable to pass to success and failure send methods.
	 * 
	 * @param dataType
	 * @return an empty bulletin data table
	 * @throws ServiceException 
	 */
	Hashtable getEmptyBulletinDataTable(String dataType) throws ServiceException;

	/**
	 * Sends a dunsuser email bulletin
	 * 
	 * @param dataType Name of batch process
	 * @param emailAddresses List of email addresses to e-mail
	 * @throws ServiceException
	 */
	void sendEmailBulletin(BulletinTrigger.DataType dataType,
			String emailAddresses) throws ServiceException;

	/**
	 * Sends a dunsuser batch process email bulletin
	 * 
	 * @param dataType  the particular Bulletin
	 * @param dataTable Data passed to template such as recordCount
	 * @param emailAddresses  list of email addresses to send it to
	 * @throws ServiceException
	 */
	void sendEmailBulletinTo(BulletinTrigger.DataType dataType, Map dataTable,
			String[] emailAddresses) throws ServiceException;

	/**
	 * Simple bulletin to send to the People of the ESR Mailing List
	 * 
	 * @param fromAddress
	 * @param toAddresses
	 * @param ccAddresses
	 * @param subject
	 * @param body
	 * @throws ServiceException
	 */
	void sendSimpleMailMessage(String fromAddress, String[] toAddresses, String[] ccAddresses, String subject, String body) throws ServiceException;

	/**
	 * Sends a workflow bulletin
	 * 
	 * @param dataType  the particular WorkFlowBulletin
	 * @param dataTable Data passed to template such as recordCount
	 * @param fromPerson The person who generated this Workflow Bulletin
	 * @param notificationAddress The workflow address where the bulletin was sent to
	 * @throws ServiceException
	 */
	void sendDNSWorkflowEmailBulletin(BulletinTrigger.DataType dataType, Map dataTable, Person fromPerson, String notificationAddress)
		throws ServiceException;
}
