package gov.va.med.esr.common.rule.service;

import gov.va.med.esr.common.clock.Clock;
import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.comms.HandBookMailQueue;
import gov.va.med.esr.common.model.lookup.ComLetterTemplateType;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.service.IVMFinancialInfo;
import gov.va.med.esr.service.trigger.LetterTriggerEvent;
import gov.va.med.fw.service.ServiceException;
import gov.va.med.fw.validation.ValidationMessages;

import java.io.Serializable;
import java.util.List;

/**
 * Communications Rule Service
 */
public interface CommunicationRuleService extends Serializable {

    /**
     * Processes the specified undeliverable mail
     * 
     * @param undeliverableMail A <code>List</code> of UndeliverableMail
     * @throws ServiceException 
     */
    public void handleUndeliverableMail(final List undeliverableMail) throws ServiceException;

    /**
     * Processes the specified undeliverable HandBookMailQueue.
     * 
     * @param mailQueue
     *            HandBookMailQueue
     * @throws ServiceException
     *             ServiceException
     */
    void handleUndeliverableHandbook(HandBookMailQueue mailQueue) throws ServiceException;

    /**
     * Processes a letter send request for the Person.
     * 
     * @param person The <code>Person</code> to send the letter to
     * @param template The type of letter to send
     * @param receiptDate The receipt date
     * @param type The mail type
     * @param sendFlag A <code>Boolean</code> send flag
     * @param recipients A <code>List</code> of Recipients to use if creating a
     *            new mailing
     * @param mailingAddress An address string to use if creating a new mailing
     * @return A <code>ValidationMessages</code>
     * @throws ServiceException General error
     */
    ValidationMessages processLetterSendRequest(Person person, ComLetterTemplateType template,
            String receiptDate, LetterTriggerEvent.MailType type, Boolean sendFlag, List recipients,
            String mailingAddress) throws ServiceException;

    /**
     * Applies the business rules which result from the change in state of the CommsLogEntry.
     *  
     * @param commsLogEntry
     *            The comms log entry
     * @param oldEntry
     *            The previous comms log entry
     * @throws ServiceException
     *             ServiceException
     */
    void manageCommunicationsLog(CommsLogEntry commsLogEntry, CommsLogEntry oldEntry)
        throws ServiceException;

    /**
     * Triggers any automatic letters
     * 
     * @param person The <code>Person</code> that has changed
     * @param clockType The clock type
     * @param clockCode The clock code
     * @throws ServiceException General error
     */
    public void triggerAutomaticLetters(Person person, Clock.Type clockType,
            String clockCode) throws ServiceException;

    /**
     * Triggers any automatic letters for post letter completion
     * 
     * @param person The <code>Person</code> that has changed
     * @param clockType The clock type
     * @param clockCode The clock code
     * @param letterCode The letter code
     * @throws ServiceException General error
     */
    public void triggerAutomaticLettersPLC(Person person, Clock.Type clockType,
            String clockCode, String letterCode) throws ServiceException;

    /**
     * Triggers automatic letters based on the IVM financial information
     * 
     * @param person The <code>Person</code> that has changed
     * @param ivmFinancialInfo the fin info
     * @throws ServiceException General error
     */
    public void triggerAutomaticLetters(Person person, IVMFinancialInfo ivmFinancialInfo)
        throws ServiceException;

    /**
     * Triggers an automatic letter based on a specific trigger id
     * 
     * @param person The <code>Person</code> that has changed
     * @param triggerId the trigger id
     * @param isReprocess whether or not to reprocess the letter trigger
     * @param clockType the clock type
     * @throws ServiceException General error
     */
    public void triggerAutomaticLetters(Person person, Integer triggerId, boolean isReprocess,
            Clock.Type clockType) throws ServiceException;

    /**
     * Handle mail responses
     * 
     * @param mailResponses the responses to handle
     * @throws ServiceException General error
     */
    public void handleMailingResponses(List mailResponses) throws ServiceException;

    /**
     * Handle mail response
     * 
     * @param mailResponse the a response to handle
     * @throws ServiceException General error
     */
    public void handleMailingResponses(CommsLogEntry mailResponse) throws ServiceException;
    
    /**
     * Handle the mail response for the handbook
     * @param response the received response
     * @throws ServiceException general error
     */
    public void handleHandbookMailingResponse(HandBookMailQueue response) throws ServiceException;
    
}
