package gov.va.med.esr.common.rule.service;

import gov.va.med.esr.common.model.ee.IncomingMessageInfo;
import gov.va.med.esr.common.model.ee.VerificationInfo;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.fw.service.ServiceException;

import java.io.Serializable;

/**
 *
 * Event Rule Service.
 *
 */
public interface EventRuleService extends Serializable{
    
    /**
     * Processes message events with only the Person as context. The other processMessageEvents
     * overloads add a message id, facility, verification info or flags, so a call with one
     * argument always binds here.
     */
    void processMessageEvents(Person personContext) throws ServiceException;
    
    /**
     * Processes message events for IVM with only the Person as context. The same choice is also
     * offered as the isIVM flag on processMessageEvents(Person, boolean), so a caller can select
     * IVM handling either by this method name or by that flag.
     */
    void processMessageEventsForIVM(Person personContext) throws ServiceException;

    /**
     * @param person Person.
     * @param messageId Integer.
     * @param previousMessageInfo IncomingMessageInfo.
     * @param updatedMessageInfo VerificationInfo.
     * @throws gov.va.med.fw.service.ServiceException ServiceException.
     */
    void processMessageEvents(final Person person, 
            final Integer messageId,
            final IncomingMessageInfo previousMessageInfo,
            final VerificationInfo updatedMessageInfo) throws ServiceException;
    
    /**
     * Processes message events for a person managed for the given facility. This overload is told
     * apart from the other four-argument one, which takes a message id, by its trailing boolean,
     * so null for the middle arguments still resolves without a cast.
     */
    void processMessageEvents(final Person person, final VAFacility manageForFacilityUI, 
            final VerificationInfo incomingMessageInfo, boolean isIVM) 
    throws ServiceException;

    /**
     * @param personContext Person
     * @param incomingMsgInfo VerificationInfo
     * @param processingImportedData boolean
     * @param isPosted boolean
     * @throws gov.va.med.fw.service.ServiceException ServiceException
     */
    void processMessageEvents(final Person personContext,
            final VerificationInfo incomingMsgInfo, 
            final boolean processingImportedData, final boolean isPosted) 
    throws ServiceException;

    /**
     * @param person Person
     * @param isIVM boolean
     * @throws gov.va.med.fw.service.ServiceException ServiceException
     */
    void processMessageEvents(final Person person, final boolean isIVM)
        throws ServiceException;

    /**
     * @param personContext Person.
     * @param incomingMsgInfo VerificationInfo
     * @throws gov.va.med.fw.service.ServiceException ServiceException
     */
    void processMessageEvents(final Person personContext, final VerificationInfo incomingMsgInfo)
    throws ServiceException;


    /**
     * @param personContext Person.
     * @throws gov.va.med.fw.service.ServiceException ServiceException.
     */
    void manageMessageEvents(final Person personContext)
        throws ServiceException;

    /**
     * Processes person events with only the Person as context. The appointment conversion and
     * pension bulletin methods below are separately named variants of this step.
     */
    void processPersonEvents(Person personContext) throws ServiceException;
        
    /**
     * Processes the person events for the appointment conversion.
     * @param person Person
     * @throws ServiceException ServiceException
     */
    public void processPersonEventsForAppointmentConversion(Person person) throws ServiceException;
    
    /**
     * @param personContext Person
     * @throws gov.va.med.fw.service.ServiceException ServiceException
     */
    public void managePersonEvents(final Person personContext)
        throws ServiceException;

    /**
     * @param personContext Person
     * @param processingImportedData boolean
     * @throws gov.va.med.fw.service.ServiceException ServiceException
     */
    public void handleCommonPostEvents(final Person personContext, 
            final boolean processingImportedData)
    throws ServiceException;

    /**
     * @param person Person
     * @param canceled boolean
     * @param isPosted1872 boolean
     * @throws gov.va.med.fw.service.ServiceException ServiceException
     */
    public void handleCommonPostEvents(final Person person, 
            final boolean canceled, final boolean isPosted1872) 
    throws ServiceException;

    /**
     * @param personContext Person.
     * @throws gov.va.med.fw.service.ServiceException ServiceException.
     */
    public void manageHandBookEvents(final Person personContext) throws ServiceException;

    /**
     * Processes the person events for the pension bulletin.
     * @param person
     * @throws ServiceException
     */
    public void processPersonEventsForPensionBulletin(final Person person)
            throws ServiceException;

    /**
     * Triggers the creation of an HEC Record.
     *
     * @param person Person
     * @throws ServiceException ServiceException
     */
    void triggerCreateHecRecord(final Person person) throws ServiceException;

    /**
     * Processes the message events for MSDS.
     *
     * @param person Person
     * @throws ServiceException ServiceException
     */
    public void processMessageEventsForMsds(Person person) throws ServiceException;

    /**
     * Adds person change events for advice.
     * @param person Person
     * @throws ServiceException ServiceException
     */
    void addPersonChangeEventsForAdvice(Person person) throws ServiceException;

    /**
     * Post processes the DNS submissions of the person.
     * @param stagedPerson Person
     * @throws gov.va.med.fw.service.ServiceException ServiceException
     */
    public void postProcessDNSSubmissions(Person stagedPerson) throws ServiceException;

}
