package gov.va.med.esr.common.rule.service;

import gov.va.med.esr.common.clock.Clock;
import gov.va.med.esr.common.model.ee.Application;
import gov.va.med.esr.common.model.ee.CancelDecline;
import gov.va.med.esr.common.model.ee.EGTSetting;
import gov.va.med.esr.common.model.ee.EnrollmentDetermination;
import gov.va.med.esr.common.model.ee.ReceivedEnrollment;
import gov.va.med.esr.common.model.ee.VerificationInfo;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.fw.service.ServiceException;

import java.io.Serializable;

/**
 * Eligibility Enrollment Rule Service.
 */
public interface EligibilityEnrollmentRuleService extends Serializable {

    /**
     * @param cancelDeclineCollection CancelDecline
     * @param personContext PersonContext
     * @throws ServiceException ServiceException
     */
    void processCancelDecline(final CancelDecline cancelDeclineCollection,
    		final Person personContext) throws ServiceException;

    /**
     * Calculates Eligibility and Enrollment.
     * @param personContext
     *            The Person record
     * @param receiptDate
     *            boolean flag
     * @param calculateFutureEnrollment
     *            Indicates if we are calculating future enrollments
     * @throws ServiceException
     *             ServiceException
     */
    void calculateEE(final Person personContext, final boolean receiptDate,
    		final boolean calculateFutureEnrollment) throws ServiceException;
    
    /**
     * Calculates Eligibility and Enrollment.
     * @param personContext
     *            The Person record
     * @param receiptDate
     *            boolean flag
     * @param calculateFutureEnrollment
     *            Indicates if we are calculating future enrollments
     * @param skipEnrollmentPriorityUpdate
     *            Indicates whether to skip the enrollment priority update
     * @param clockType
     *            The clock type, may be null
     * @param clockEntityContext
     *            The entity context of the clock
     * @throws ServiceException
     *             ServiceException
     */
    public void calculateEE(final Person personContext, final boolean receiptDate,
            final boolean calculateFutureEnrollment, final boolean skipEnrollmentPriorityUpdate, 
            final Clock.Type clockType, final VAFacility clockEntityContext)
        throws ServiceException;

    /**
     * Calculates Eligibility and Enrollment for the E&E Cleanup Process.
     * @param personContext
     *            The Person record
     * @throws ServiceException
     *             ServiceException
     */
    void calculateEEForCleanup(final Person personContext)
        throws ServiceException;   

    /**
     * Calculates Eligibility and Enrollment.
     * @param personContext
     *            The Person record
     * @param receiptDate
     *            boolean flag
     * @param calculateFutureEnrollment
     *            Indicates if we are calculating future enrollments
     * @param clockType The clock type, may be null
     * @param clockEntityContext The entity context of the clock
     * @throws ServiceException
     *             ServiceException
     */
    public void calculateEE(final Person personContext, final boolean receiptDate,
            final boolean calculateFutureEnrollment, final Clock.Type clockType,
            final VAFacility clockEntityContext) throws ServiceException;

    /**
     * Used by the expire MT batch job
     * @param personContext The Person record
     * @param enrollmentGroupTypeId The enrollment group type id
     * @throws ServiceException
     */
    public void calculateEEForExpireMTBatchJob(final Person personContext, final Integer enrollmentGroupTypeId) throws ServiceException;

    /**
     * Determines enrollment for the person.
     * 
     * @param person
     *            Person
     * @param egtSetting
     *            EGTSetting
     * @return the Person object.
     * @throws gov.va.med.fw.service.ServiceException
     *             ServiceException
     */
    public Person determineEnrollment(final Person person, final EGTSetting egtSetting)
    throws ServiceException;

    /**
     * Determines enrollment for the person without triggering letters.
     * 
     * @param person
     *            Person
     * @return the Person object.
     * @throws gov.va.med.fw.service.ServiceException
     *             ServiceException
     */
    public Person determineEnrollmentNoTriggerLetters(Person person)
    throws ServiceException;

    /**
     * Manage ineligible changes on the person.
     * @param person
     * @param originalPerson
     * @throws gov.va.med.fw.service.ServiceException
     */
    void manageIneligibility(final Person person, final Person originalPerson)
            throws ServiceException;

    /**
     * 
     * @param person
     * @param originalPerson
     * @throws ServiceException
     */
    void manageReceivedEligibilities(final Person person, final Person originalPerson)
            throws ServiceException;

    /**
     * Examine the original and current Person to update the ineligibilities.
     * 
     * @param original The original Person.
     * @param person The current Person.
     * @param sourceFacility The Facility that is responsible for Person record.
     * @param sourceVerification The verification information.
     * @param forIVM Determines if we are using IVM logic.
     * @throws gov.va.med.fw.service.ServiceException
     */
    void processIneligibility(Person original, Person person, VAFacility sourceFacility, VerificationInfo sourceVerification,
            boolean forIVM) throws ServiceException;

    /**
     * Examine the original and current Person to update the received eligibilities.
     * 
     * @param original The original Person.
     * @param person The current Person.
     * @param sourceVerification The verification information.
     * @param forIVM Determines if we are using IVM logic.
     * @throws gov.va.med.fw.service.ServiceException
     */
    void processReceivedEligibilities(Person original, Person person, VerificationInfo sourceVerification,
            boolean forIVM) throws ServiceException;

    /**
     * Process the Received Enrollment. 
     * 
     * @param receivedEnrollment The Received Enrollment
     * @param personContext The Person Record
     * @throws gov.va.med.fw.service.ServiceException General Error
     */
    public void processReceivedEnrollment(ReceivedEnrollment receivedEnrollment,
            Person personContext) throws ServiceException;

    /**
     * 
     * @param application Application.
     * @param personContext Person.
     * @throws ServiceException ServiceException.
     */
    void processApplication(final Application application, final Person personContext) 
    throws ServiceException;

    /**
     * Manages an application for the person.
     * 
     * @param application Application.
     * @param personContext Person.
     * @throws ServiceException ServiceException.
     */
    void manageApplication(final Application application, final Person personContext) 
    throws ServiceException;

    /**
     * Process the other eligibilities.
     * 
     * @param person Person.
     * @param originalPerson Person.
     * @param ed EnrollmentDetermination
     * @throws ServiceException ServiceException.
     */
    void processOtherEligibililities(Person person, Person originalPerson, EnrollmentDetermination ed) 
    throws ServiceException;

    
    /**
     * Processes the service connection indicator of the person.
     * 
     * @param person
     *            The Person record
     */
    public void processServiceConnectedIndicator(final Person person);
    
    /**
     * Processes the person.
     *         
     * @param inPerson
     *            The updated Person
     * @param originalPerson
     *            The original Person
     * @param vaFacilityUI
     *            The Facility that is responsible for Person record. 
     * @param informationSourceVerification
     *            Verification information
     * @param forIVM
     *            if the process is for IVM
     * @throws gov.va.med.fw.service.ServiceException ServiceException
     */
    void processPerson(Person inPerson, Person originalPerson, VAFacility vaFacilityUI, 
        VerificationInfo informationSourceVerification, boolean forIVM) 
    throws ServiceException;

    /**
     * Processes the person.
     * 
     * @param inPerson
     *            The updated Person
     * @param originalPerson
     *            The original Person
     * @param vaFacilityUI
     *            The Facility that is responsible for Person record.
     * @param informationSourceVerification
     *            Verification information
     * @param managePersonSource
     *            Source
     * @param clockType the clock type
     * @param calculateFutureEnrollment
     *            Indicates if we are calculating future enrollments
     * @throws gov.va.med.fw.service.ServiceException ServiceException
     */
    public void processPerson(final Person inPerson, final Person originalPerson,
            final VAFacility vaFacilityUI, final VerificationInfo informationSourceVerification,
            final String managePersonSource, final Clock.Type clockType,
            final boolean calculateFutureEnrollment) throws ServiceException;

    /**
     * Processes the person for the IPN365 clock.
     *
     * @param originalPerson
     * @param updatedPerson
     * @param inPerson
     * @param vaFacilityUI
     * @param informationSourceVerification
     * @throws gov.va.med.fw.service.ServiceException
     */
    void processPersonIPN365Clock(final Person originalPerson, final Person updatedPerson, final Person inPerson,
                                  final VAFacility vaFacilityUI,
                                  final VerificationInfo informationSourceVerification) throws ServiceException;

    /**
     * @param inPerson
     * @param originalPerson
     * @param vaFacilityUI
     * @param informationSourceVerification
     * @throws ServiceException
     */
    void processPersonHandBookTrigger(final Person inPerson, final Person originalPerson,
            final VAFacility vaFacilityUI, final VerificationInfo informationSourceVerification)
            throws ServiceException;
    
    /**
     * @param updatedPerson
     * @param originalPerson
     * @param vaFacilityUI
     * @param informationSourceVerification
     * @throws ServiceException
     */
    void processHandBookTriggers(final Person updatedPerson, final Person originalPerson,
            final VAFacility vaFacilityUI, final VerificationInfo informationSourceVerification)
            throws ServiceException;
    
    /**
     * @param person
     * @param originalPerson
     * @throws gov.va.med.fw.service.ServiceException
     */
    void processHealthBenefitProfile(final Person person, final Person originalPerson)
        throws ServiceException;

    /**
     * @param person
     * @param originalPerson
     * @throws gov.va.med.fw.service.ServiceException
     */
    void manageHealthBenefitProfile(final Person person, final Person originalPerson)
        throws ServiceException;
}
