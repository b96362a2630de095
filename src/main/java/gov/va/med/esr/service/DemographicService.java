package gov.va.med.esr.service;

import gov.va.med.esr.common.batchprocess.SSASSNVerificationData;
import gov.va.med.esr.common.infra.ImpreciseDate;
import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.comms.HandBookMailQueue;
import gov.va.med.esr.common.model.financials.IncomeTest;
import gov.va.med.esr.common.model.lookup.ConfidentialAddressCategoryType;
import gov.va.med.esr.common.model.lookup.DeathDataSource;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.SSNVerification;
import gov.va.med.esr.common.model.person.id.PersonEntityKey;
import gov.va.med.esr.service.external.demographics.DemographicsChangeSummary;
import gov.va.med.esr.service.impl.ChangeEvent;
import gov.va.med.esr.service.impl.HistoricalInfo;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.service.ServiceException;
import gov.va.med.fw.service.trigger.TriggerEvent;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Set;

/** @module Demographics Module */
public interface DemographicService extends Serializable {

	/**
	 * Updates the eligibility factor demographic information from general demographic 
	 * information for the supplied person and returns the updated person.
	 *          
	 * @param person person instance  
	 * @return Person with updated demographic information
	 */
	public Person updateDemographicInformation(Person person) throws ServiceException;
	
	/**
	 * Updates the eligibility factor demographic information from general demographic 
	 * information for the supplied person and returns the updated person.
	 * @param primaryFacility The primary facility of the patient
	 * @param person a Person
	 * @return a Person
	 * @throws ServiceException
	 */
	public Person processDemographicInformation(VAFacility primaryFacility, Person person) throws ServiceException;
	
	/**
	 * Updates the contact information of the supplied person.
	 *           
	 * @param person 		The Person object whose contact information is updated
	 * 
	 * @return person - with contact information updated
	 * @throws ServiceException
	 */
	public Person updateContactInformation(Person person) throws ServiceException;

	
	/**
	 * Save an address of a person
	 * @param address an address bean
	 * @throws ServiceException
	 */
	public void saveAddress(Address address) throws ServiceException;
		
	
	/**
	 * Get the change times for address history
	 * @param pEntityKey person entity key
	 * @return Set
	 * @throws ServiceException
	 */
	public Set getAddressHistoryChangeTimes(EntityKey pEntityKey) throws ServiceException;
	
	/**
	 * get the address historical information at a particular change time 
	 * @param pChangeEvent dem change event instance
	 * @return Address HistoricalInfo
	 * @throws ServiceException
	 */
	public HistoricalInfo getAddressHistoryByChangeTime(ChangeEvent pChangeEvent) throws ServiceException;
	
	
	/**
	 * get all the insurance change times
	 * @param key person entity key instance
	 * @return Set
	 * @throws ServiceException
	 */
	public Set getInsuranceHistoryChangeTimes(EntityKey key) throws ServiceException;
	
	/**
	 * get the insurance historical information at a particular change time 
	 * @param pChangeEvent
	 * @return HistoricalInformation 
	 * @throws ServiceException
	 */
	public HistoricalInfo getInsuranceHistoryByChangeTime(ChangeEvent pChangeEvent) throws ServiceException;
	
	/***
	 * get all the demographic change times
	 * @param key
	 * @return Set
	 * @throws ServiceException
	 */
	public Set getDemographicHistoryChangeTimes(EntityKey key) throws ServiceException; 

	/**
	 * get the demographic historical information at a particular change time 
	 * @param pChangeEvent
	 * @return HistoricalInformation 
	 * @throws ServiceException
	 */
	public HistoricalInfo getDemographicHistoryByChangeTime(ChangeEvent pChangeEvent) throws ServiceException;	
	
	
	/**
	 * Get all of the times that the identity traits for all
	 * persons with the same gblId as the supplied person change.
	 * @param pEntityKey Person id
	 * @return Set of change times
	 * @throws ServiceException
	 */
	public Set getIdentityTraitsChangeTimes(EntityKey pEntityKey) throws ServiceException;
	
	
	/**
	 * get all the submitted identity traits change times
	 * @param key person entity key
	 * @return Set of change times
	 * @throws ServiceException
	 */
	public Set getSubmittedIdentityTraitsChangeTimes(EntityKey key) throws ServiceException;
	
	
	/**
	 * get the combined identity traits historical information at a particular change time 
	 * @param pChangeEvent
	 * @return HistoricalInformation 
	 * @throws ServiceException
	 */
	public HistoricalInfo getIdentityTraitsHistoryByChangeTime(ChangeEvent pChangeEvent) throws ServiceException;


	/**
	 * get the submitted identity traits historical information at a particular change time
	 * @param pChangeEvent
	 * @return HistoricalInformation
	 * @throws ServiceException
	 */
	public HistoricalInfo getSubmittedIdentityTraitsHistoryByChangeTime(ChangeEvent pChangeEvent) throws ServiceException;

	
	/**
	 * Will process the demographic change summary as received from an external source (e.g. DoD's Identity Matching 
	 * Engine or IME) and will update any local person information that is pertinent.  Right now that means the
	 * exchanging of an internal person record with an external PATIENT ID.
	 * 
	 * @param summary  The summary received from the external source
	 */
	public void processExternalDemographicsChange(DemographicsChangeSummary summary) throws ServiceException;

	/**
	 * Update the last edited date of the income test
	 */
	public void updateIncomeTestLastEditedDate(IncomeTest incomeTest, Date activityDate) throws ServiceException;
	
	/**
	 * Get list of all addresses for a particular id excluding the SNAIL_MAIL address.
	 * @param key id
	 * @return addresses
	 * @throws ServiceException
	 */
	public List getPersonAddresses(PersonEntityKey key) throws ServiceException;

	/**
	 * Get address where letter should be sent.
	 */
	public Address getLetterAddress(Person person) throws ServiceException;

	/**
	 * Get address to use when Com Log entry is being printed. If the original address
	 * is still 'active' (last updated date not null), it will used. If not, it will
	 * find an active address, if available.
	 * 
	 * @param commsLogEntry
	 * @return address
	 * @throws ServiceException
	 */
	public Address getUpdatedLetterAddress(CommsLogEntry commsLogEntry) throws ServiceException;
	/**
	 * Get address to use when Handbook Queue is being printed. If the original address
	 * is still 'active' (last updated date not null), it will used. If not, it will
	 * find an active address, if available.
	 * 
	 * @param hbq
	 * @return address
	 * @throws ServiceException
	 */
		
	public Address getUpdatedLetterAddress(HandBookMailQueue hbq) throws ServiceException;
		
	/**
	 * Get address to use when Com Log entry is being printed in the context of it
	 * being initially undeliverable. If the original address is still 'active' it
	 * will used. If not, it will find an active address, if available. Note that if
	 * the original is usable but there are no other addresses available, this method
	 * will RETURN THE INITIAL ADDRESS.
	 * 
	 * @param commsLogEntry
	 * @return address
	 * @throws ServiceException
	 */
	public Address getUndeliverableMailUpdatedLetterAddress(CommsLogEntry commsLogEntry) throws ServiceException;
        
    /**
     * Update the Eligibility Factor update information from a SSASSNVerificationData instance and update
     * the DB accordingly
     * @param ssnVerData the SSASSNVerificationData
     * @throws ServiceException
     */
	Person updateSSNVerificationResponse(SSASSNVerificationData ssnVerData) throws ServiceException;

	/**
	 * Update the fields in the SSN 
	 * @param ssnVerification
	 * @param requestedFields
	 * @param reason
	 * @param userId
	 * @return the updated SSNVerification
	 * @throws ServiceException
	 */
	SSNVerification updateRequestSSNVerificationData(SSNVerification ssnVerification, 
			List requestedFields, String reason, Object[] userId) throws ServiceException;

	
	/**
	 * This method updates changed individual-related traits from the MPI XML.  Whenever an
	 * individual trait is updated, the Name and DateOfBirth traits will both be updated (along
	 * with effective dates). That means that the passed person could be any one of the gblIds
	 * for me.  I'll have to find the person's now by the name/dob match rather than assume
	 * it was the exact same.
	 * <p>
	 * For individual-related traits, if the name and dob have been updated, then only this
	 * gblId of the group could have had the updates.  I'll just pick one.
	 * <p>
	 * Several events are fired once the individual traits are updated:
	 * <ul>
	 * <li>  triggerId = ESR_Trigger.ESR_PERSON     (child=ESR_PERSON_IDENTITY_TRAIT)
	 *           This lets the following workflow/trigger be launched:
	 * <li>  triggerId = ESR_Trigger.ESR_PERSON_IDENTITY_TRAIT      (parent=ESR_PERSON)
	 * </ul>
	 */
	Person updateIdentityTraits(Person person) throws ServiceException;
	
	/**
	 * Process DoD date of death data received from IDM and process it.
	 * <p>
	 * <ul>
	 * <li>Update ESR-New dateOfDeath, dateOfDepartedDown, dodDeathDataSrcCtgryCode, ddDeathDataSrcCtgryCode (from mapping)
	 * <li>Send Trigger ESR_PERSON + ESR_TRIGGER_TYPE.CHANGED + ESR_PERSON_DEMOGRAPHIC fires ESR_PERSON_DEMOGRAPHIC round 
	 * <ul>
	 */
	Person processDateOfDeathFromIdm(Person person, ImpreciseDate idmDateOfDeath, DeathDataSource idmDataSrcCtgry) throws ServiceException;

	
	/**
	 * Process DoD death record received from IDM and process it.
	 * 
	 * <br>The person detail of incoming DoD death data could be either. 
	 * <br><ul><li>individual (with SSN)
	 *         <li>group (with no SSN) MERGE INTO? or make best match? CPC likes data to be in sync.
	 *  </ul>
	 *       
	 * <br>Missing data is populated into the incoming person object and saved as a new person record				
	 *    <ul><li>SSN, PATIENT ID, name, DOB, ethnicity, gender, race, marital status
  	 *        <li>FDO and FDD still haven't received it.
  	 *    </ul>
  	 * <br>For Deceased Date:
 	 *    <ul><li>Metadata added for deceased date into person record.
	 *    	  <li>ESR_PERSON + ESR_TRIGGER_TYPE.CHANGED + ESR_PERSON_DEMOGRAPHIC fires ESR_PERSON_DEMOGRAPHIC round
	 *    </ul> 
	 */	
	Person processDeathRecordFromIdm(Person person) throws ServiceException;

	/**
	 * This is the response to a ESR_PERSON + ESR_TRIGGER_TYPE.CHANGED + ESR_PERSON_DEMOGRAPHIC
	 *    If ENROLLMENT rounds are pending they should be suspended for a week until DoD finds the death service record for them
     *    
     * <br><ul><li>If no ESR_ROUND w ESR_ROUND_TYPE= ESR_Enrollment is in state ESR_ROUND_STATE=4000 open or wf deletes round
     *             else if primary eligibility is DEERS then the enrollment round loses basis and is cancelled
     *             else notify deceased report (death cert)
     *    </ul>
     *
     */
	public void sendDodUpdate(TriggerEvent triggerEvent) throws ServiceException;
	
	/**
	 * Return the gen postal adj value of the confidential address category type code provided.
	 * If there is no match for the code provided, return value for 'Veteran'.
	 * @param code
	 * @return the confidential address category type
	 * @throws ServiceException
	 */
	public ConfidentialAddressCategoryType getConfidentialAddressCategoryTypesByCode(String code) throws ServiceException;

	/**
	 * Get all Confidential Address Category Types that are APPLICABLE to this person.
	 *
	 * @param person
	 * @return List  - ArrayList implementation
	 */
	public List getConfAddrCategories(Person person);
}
