package gov.va.med.esr.service;

import gov.va.med.esr.common.clock.Clock;
import gov.va.med.esr.common.model.ee.EnrollmentDetermination;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.id.PersonEntityKey;
import gov.va.med.esr.service.external.person.EligibilitySummary;
import gov.va.med.esr.service.external.person.VPIDEntityKey;
import gov.va.med.esr.service.impl.ChangeEvent;
import gov.va.med.esr.service.impl.HistoricalInfo;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.service.ServiceException;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Set;

/** @module EligibilityEnrollment Module */
public interface EligibilityEnrollmentService extends Serializable {

	/**
	 * assessEEImpact
	 * 
	 * Based on the current date, recalculates the impact of ee knowledge on the person.
	 * This includes both calculating eligibility and enrollment.  Furthermore, ee
	 * discovers any changes in status, and initiates all necessary actions according
	 * to the particular rules that have been configured for the application.
	 * 
	 * @param person - person who is being assessed
	 * 
	 * @return person
	 * @throws ServiceException
	 */
	public Person assessEEImpact (Person person) throws ServiceException;

	
	/**
	 * assessEEImpact
	 * 
	 * Based on the current date, recalculates the impact of ee knowledge on the person.
	 * This includes both calculating eligibility and enrollment.  Furthermore, ee
	 * discovers any changes in status, and initiates all necessary actions according
	 * to the particular rules that have been configured for the application.
	 * 
	 * @param person - person who is being assessed
	 * @param suppressNotice - indicator to suppress the notice
	 * 
	 * @return person
	 * @throws ServiceException
	 */
	public Person assessEEImpact (Person person, boolean suppressNotice) throws ServiceException;
	
	
	/**
	 * assessEEImpact
	 * 
	 * Based on the current date, recalculates the impact of ee knowledge on the person.
	 * This includes both calculating eligibility and enrollment.  Furthermore, ee
	 * discovers any changes in status, and initiates all necessary actions according
	 * to the particular rules that have been configured for the application.
	 * 
	 * @param person - person who is being assessed
	 * @param suppressNotice - indicator to suppress the notice
	 * @param processType - type of the process
	 * 
	 * @return person
	 * @throws ServiceException
	 */
	public Person assessEEImpact (Person person, boolean suppressNotice, Clock.Type processType) throws ServiceException;
	

	/**
	 * assessEEImpact
	 * 
	 * Based on the current date, recalculates the impact of ee knowledge on the person.
	 * This includes both calculating eligibility and enrollment.  Furthermore, ee
	 * discovers any changes in status, and initiates all necessary actions according
	 * to the particular rules that have been configured for the application.
	 * 
	 * If recalculate is true, eligibility will be recalculated before enrollment 
	 * assessment
	 * 
	 * @param person - person who is being assessed
	 * @param suppressNotice - indicator to suppress the notice
	 * @param recalculate - recalculation indicator
	 * 
	 * @return person
	 * @throws ServiceException
	 */
	public Person assessEEImpact (Person person, boolean suppressNotice, boolean recalculate)
			throws ServiceException;


	/**
	 * assessEEImpact
	 * 
	 * Based on the current date, recalculates the impact of ee knowledge on the person.
	 * This includes both calculating eligibility and enrollment.  Furthermore, ee
	 * discovers any changes in status, and initiates all necessary actions according
	 * to the particular rules that have been configured for the application.
	 * 
	 * If recalculate is true, eligibility will be recalculated before enrollment 
	 * assessment
	 * 
	 * @param person - person who is being assessed
	 * @param suppressNotice - indicator to suppress the notice
	 * @param recalculate - recalculation indicator
	 * @param forceUpdate - force update indicator
	 * 
	 * @return person
	 * @throws ServiceException
	 */
	public Person assessEEImpact (Person person, boolean suppressNotice, boolean recalculate, 
			boolean forceUpdate) throws ServiceException;

	
	/**
	 * assessEEImpact
	 * 
	 * Based on the current date, recalculates the impact of ee knowledge on the person.
	 * This includes both calculating eligibility and enrollment.  Furthermore, ee
	 * discovers any changes in status, and initiates all necessary actions according
	 * to the particular rules that have been configured for the application.
	 * 
	 * If recalculate is true, eligibility will be recalculated before enrollment 
	 * assessment
	 * 
	 * @param person - person who is being assessed
	 * @param suppressNotice - indicator to suppress the notice
	 * @param recalculate - recalculation indicator
	 * @param facility - the facility
	 * 
	 * @return person
	 * @throws ServiceException
	 */
	public Person assessEEImpact (Person person, boolean suppressNotice, boolean recalculate, VAFacility facility) throws ServiceException;
	
	/**
	 * processExpiredMeansTestForBatchProcess
	 *
	 * Will process expired means tests for the person based on the passed
	 * Mean_Test_State
	 *
	 * @param personEntityKey - person in question
	 * 
	 * @return a boolean for success indication
	 * 	
	 * @throws ServiceException
	 */
	public boolean processExpiredMeansTestForBatchProcess(PersonEntityKey personEntityKey)  throws ServiceException;
	
	
	/**
	 * processCalculateEE
	 *
	 * Based on the current date, recalculates the impact of ee knowledge on the person.
	 * This includes both calculating eligibility and enrollment.  
	 *
	 * @param personEntityKey - person in question
	 * @param flushNotNecessary - will flush the person
	 * @param performEnrollment - will perform enrollment if eli was performed
	 * 
	 * @return a Person
	 * @throws ServiceException
	 */
	public Person processCalculateEE (PersonEntityKey personEntityKey, 
			boolean flushNotNecessary, boolean performEnrollment) throws ServiceException; 		
	
	/**
	 * processCalculateEEForCleanup
	 *
	 * Based on the current date, recalculates the impact of ee knowledge on the person.
	 * This includes both calculating eligibility and enrollment.  
	 *
	 * @param personKey - person in question
	 * @param performEligibility - will perform eligibility
	 * @param performEnrollment - will perform enrollment if eli was performed
	 * 
	 * @return a Person
	 * @throws ServiceException
	 */
	public Person processCalculateEEForCleanup(PersonEntityKey personKey,
			boolean performEligibility, boolean performEnrollment) throws ServiceException;

	
	/**
	 * processCalculateEEOverride
	 *
	 * Based on the current date, recalculates the impact of ee knowledge on the person.
	 * This includes both calculating eligibility and enrollment.  
	 *
	 * @param personKey - person in question
	 * @param performEligibility - will perform eligibility
	 * @param performEnrollment - will perform enrollment if eli was performed
	 * 
	 * @return a Person
	 * @throws ServiceException
	 */
	public Person processCalculateEEOverride(PersonEntityKey personKey,
			boolean performEligibility, boolean performEnrollment) throws ServiceException;
	
	/**
	 * Returns a Person, like the assessEEImpact overloads. Nothing in this interface says whether
	 * that is the same instance that was passed in, so callers should keep working with the
	 * returned one.
	 */
	public Person updateEnrollmentData(Person person) throws ServiceException;
	
	/**
	 * The eligibility counterpart of updateEnrollmentData, with the same Person-in, Person-out
	 * shape.
	 */
	public Person updateEligibilityData(Person person) throws ServiceException;
	
	/**
	 * Answers yes or no for the person and can still throw ServiceException. A failed check
	 * therefore surfaces as an exception rather than as false.
	 */
	public boolean isServicePeriodNeeded(Person person) throws ServiceException;

	/**
	 * Get all of the times that the eligibility for a person change.
	 * @param entityKey Person id
	 * @return Set of change times
	 * @throws ServiceException
	 */
	public Set getEligibilityHistoryChangeTimes(EntityKey entityKey) throws ServiceException;
	
	/**
	 * Get the eligibility factors for a person for the period during which
	 * the specified change event occurred.
	 * @param changeEvent
	 * @return HistoricalInfo
	 * @throws ServiceException
	 */
	public HistoricalInfo getEligibilityHistoryByChangeTime(ChangeEvent changeEvent) throws ServiceException;

	/**
     * Get all of the times that the enrollment determination for a person change.
     * @param entityKey Person id
     * @return Set of change times
     * @throws ServiceException
     */
    public Set getEnrollmentHistoryChangeTimes(EntityKey entityKey) throws ServiceException;
    
    /**
     * Get the enrollment determination for a person for the period during which
     * the specified change event occurred.
     * @param changeEvent
     * @return HistoricalInfo
     * @throws ServiceException
     */
    public HistoricalInfo getEnrollmentHistoryByChangeTime(ChangeEvent changeEvent) throws ServiceException;

    /**
     * returns the application date of the earliest unverified enrollment.
    *
    * @param entityKey Person id
	* @return Date
    * @throws ServiceException
    */
   public Date getAppDateFromEarliestUnverifiedEnrollment(EntityKey entityKey) throws ServiceException;
    
	/** 
	 * Returns the enrollment priority for a person before the PH transition.
	 *
	 * @param entityKey key of the person whose enrollment priority is to be retrieved
	 *
	 * @return Array of String with the priority values
	 *
	 * @throws ServiceException
	 */
	public String[] getEnrollmentPriorityBeforePH(EntityKey entityKey) throws ServiceException;
    
	/** 
	 * returns the earliest effective date that is not null.
	 *
	 * @param entityKey
     * @return the first not null effective date
     * @throws ServiceException
	 */
	public Date getFirstNotNullEffDate(EntityKey entityKey) throws ServiceException;
	
	/**
	 * getPersonForPriorEnrollment
	 * 
	 * Gets the person with the prior enrollment.
	 * 
	 * @param entityKey
	 * @return the person
	 * @throws ServiceException
	 */
	public Person getPersonForPriorEnrollment(EntityKey entityKey) throws ServiceException;
	
    /**
     *  Returns the Status and the App Date of the Earliest Enrollment
     * 
     * @param entityKey
     * @return array of status and application date
     * @throws ServiceException
     */
    public Object[] getStatusAndAppDateForEarliest(EntityKey entityKey) throws ServiceException;
    
	/** 
	 * Returns the priority groups for the most recent enrollment.
	 *
	 * @param entityKey key of the person whose priority groups are to be retrieved
	 *
	 * @return Array of String with the priority groups
	 * @throws ServiceException
	 */
	public String[] getPriorityGrpsForMostRecent(EntityKey entityKey) throws ServiceException;
	
	/** 
	 * Returns the enrollment date of the earliest verified enrollment unless cancelled.
	 * 
     * @param entityKey
     *      
	 * @return Date of the earliest enrollment
	 * @throws ServiceException
	 */
	public Date getEnrollmentDateForEarliestVerifiedUnlessCancelled(EntityKey entityKey) throws ServiceException;
	
	/**
	 * Returns the effective date of the earliest verified enrollment unless cancelled or
	 * rejected below the enrollment threshold.
     * 
	 * @param entityKey
	 * @return Date 
     * @throws ServiceException
	 */
	public Date getEffectiveDateForEarliestVerifiedUnlessCancelledOrRejectedBelowEnrollmentThreshold(EntityKey entityKey) throws ServiceException;
	
	/**
	 * Returns the earliest verified enrollment determination unless cancelled or
	 * rejected below the enrollment group threshold.
     *    
     * @param entityKey
     * @return EnrollmentDetermination that matched the criteria
     *
     * @throws ServiceException
	 */	
	public EnrollmentDetermination getEnrollmentDeterminationForEarliestVerifiedUnlessCancelledOrRejectedBelowEnrollmentGroupThreshold(EntityKey entityKey) throws ServiceException;
	
	/**
     * Returns true if the application date is before the EGT effective date, else false.
	 * 
     * @param entityKey
     * @return boolean true or false as indicated
     * @throws ServiceException
	 */	
	public boolean isApplicationDatePriortoEGTEffectiveDate(EntityKey entityKey) throws ServiceException;
	
	/**
     * Returns true if this person has at least one Enrollment Determination record whose
     * application date is before the given appDateIn argument.
     *
     * @param entityKey
     * @param appDateIn - the date to test again
     * @return a boolean true if condition satisfied, else false
     */
    public boolean hasAnyEnrollmentRecordBeforeDate(EntityKey entityKey, Date appDateIn) throws ServiceException;

    /**
     * Determine Enrollment Determination existence based on eligibility code.
     *
     * @param entityKey   person's entity key
     * @param eligibilityCode eligibility code
     * @return whether enrollment exists
     * @throws ServiceException
     */
    public boolean isVerifiedEnrollmentExistsForEligibilityCode(EntityKey entityKey, String eligibilityCode)
            throws ServiceException;
    
    /**
     * Determine Medicaid Enrollment Determination existence or not by Eligibility code.
     *
     * @param entityKey   person's entity key
     * @return whether enrollment exists
     * @throws ServiceException
     */
    public boolean isVerifiedEnrollmentExistsForMedicaidEligibility(EntityKey entityKey)
            throws ServiceException;

    /**
     * Keyed by EntityKey, like the other history and enrollment queries, rather than by Person.
     * The Date return type allows null, and this signature does not rule that out.
     */
    public Date getEarliestEnrollmentEffectiveDatewithAOWatDMZ(EntityKey entityKey)
            throws ServiceException;

    /**
     *
     * Return whether verified enrollment exists with svc connected percent equals to.
     *
     * @param entityKey
     * @param svcConnectedPercent service connected percentage
     * @return whether verified enrollment exists with svc connected percent equals to.
     * @throws ServiceException
     */
    public boolean isVerifiedEnrollmentExistsforSvcConnPercent(EntityKey entityKey, Integer svcConnectedPercent)
            throws ServiceException;

    /**
     *
     * Get income year for a verified enrollment that has a means test.
     *
     * @param entityKey
     * @return income year.
     * @throws ServiceException
     */
    public Integer getIncomeYearForVerifiedMT(EntityKey entityKey)
            throws ServiceException;

    /**
     *
     * Get income years for verified enrollments that have means tests.
     *
     * @param entityKey
     * @return income years
     * @throws ServiceException
     */
    public List getIncomeYearsForVerifiedMT(EntityKey entityKey)
            throws ServiceException;

    /**
     *
     * Get income years from verified enrollments due to P8.
     *
     * @param entityKey
     * @return List
     * @throws ServiceException
     */
    public List getIncomeYearsFromVerifiedEnrollmentDueToP8 (EntityKey entityKey)
            throws ServiceException;

    /**
     * Get the priority groups for the most recent verified enrollment
     * @param entityKey
     * @return String[] of priority groups
     *  @throws ServiceException
     */
    public String[] getMostRecentVerifiedEnrollmentPriorityGroups(EntityKey entityKey)
            throws ServiceException;

    /**
     * Identifies whether there is an income test which met
     * the P8 re-check criteria at the given threshold.
     *
     * @param entityKey
     * @param threshold
     * @return whether such an income test exists
     * @throws ServiceException
     */
    public boolean hasIncomeTestMeetingP8RecheckCriteria(EntityKey entityKey, float threshold)
            throws ServiceException;

    /**
     * Returns historical income years for verified means test.
     *
     * @param entityKey
     * @return List of historical income years
     * @throws ServiceException
     */
    public List getHistoricalIncomeYearsForVerifiedMT(EntityKey entityKey)
            throws ServiceException;

    /**
     * Whether a verified enrollment exists for a combat veteran
     *
     * @param entityKey
     * @return boolean
     * @throws ServiceException
     */
    public boolean isVerifiedEnrollmentExistsforCombatVeteran(EntityKey entityKey)
            throws ServiceException;

    /**
     * Returns the most recent enrollment determination for continuous enrollment.
     *
     * @param entityKey Person's entity key
     *
     * @return EnrollmentDetermination
     *
     * @throws ServiceException
     */
    public EnrollmentDetermination getMostRecentEnrollmentforContinuousEnrollment(EntityKey entityKey)
        throws ServiceException;

    /**
     * Determine whether a verified enrollment exists.
     *
     * @param entityKey
     * @return whether a verified enrollment exists
     * @throws ServiceException
     */
    public boolean isVerifiedEnrollmentExists(EntityKey entityKey)
        throws ServiceException;

    /**
     * Returns the enrollment priority code for the
     * most recent enrollment with non-null priority code.
     *
     * @param entityKey
     * @return the priority code
     * @throws ServiceException
     */
    public String getMostRecentNonNullPriorityCode(EntityKey entityKey) throws ServiceException;


    /**
     * Returns the priority level of the most recent enrollment with a non-null
     * priority level, relative to the given date.
     *
     * @param entityKey
     * @param terminationDate
     * @return the value as indicated
     */
    public String getMostRecentNonNullPriorityLevelByDate(EntityKey entityKey, Date terminationDate) throws ServiceException;

    /**
     * Remove all eligibility factors from a non-veteran.
     *
     * @param person    who should no longer have any eligibility factors.
     * @throws ServiceException
     */
    public void removeAllEligibilityFactorsFromNonVet(Person person) throws ServiceException;

    /**
     * Remove all eligibility factors from the person.
     *
     * @param person    who should no longer have any eligibility factors.
     * @throws ServiceException
     */
    public void removeAllEligibilityFactors(Person person) throws ServiceException;

    /*** Get a eligibility summary for a given person. Useful for external
	 * access to a person's eligibility data (e.g. DSS)
	 * 
	 * @param key - VPIDEntityKey
	 * @return EligibilitySummary 
	 * @throws ServiceException
	 */
	EligibilitySummary getEligibilitySummary(VPIDEntityKey key) throws ServiceException;
	
	/** Get all of the times that the Pow History for a person change.
	 * 
	 * @param entityKey pow history Person id
	 * @return Set Set of change times
	 * @throws ServiceException
	 */
	public Set getPOWHistoryChangeTimes(EntityKey entityKey) throws ServiceException;
	
	/**
	 * Get the POW History for a person for the period during which
	 * the specified change event occurred.
	 * @param changeEvent
	 * @return HistoricalInfo
	 * @throws ServiceException
	 */
	public HistoricalInfo getPOWHistoryByChangeTime(ChangeEvent changeEvent) throws ServiceException;
	
	/**
	 * Get the enrollment determination history for the specified person.
	 * 
	 * @param key 
	 * @return a List
	 * @throws ServiceException
	 */	
	public List getEnrollmentDeterminationHistory(EntityKey key) throws ServiceException;
	
	/**
	 * Returns whether there is enrollment determination history prior to the given dates.
	 * 
	 * @param entityKey
	 * @param terminationDate
	 * @param effectiveDate
	 * @return boolean
	 * @throws ServiceException
	 */
	public boolean getPriorToEnrDetermHistory(EntityKey entityKey, Date terminationDate, Date effectiveDate) throws ServiceException;
	
	/**
     * Returns true if the person has a prior valid enrollment MEC period.
     */ 
	 public boolean hasPriorValidEnrollmentMecPeriod(PersonEntityKey key) throws ServiceException;
}
