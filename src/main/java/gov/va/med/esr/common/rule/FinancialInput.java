package gov.va.med.esr.common.rule;

import gov.va.med.esr.common.model.financials.BeneficiaryTravel;
import gov.va.med.esr.common.model.financials.FinancialStatement;
import gov.va.med.esr.common.model.financials.Hardship;
import gov.va.med.esr.common.model.financials.IncomeTest;
import gov.va.med.esr.common.model.financials.PatientVisitSummary;
import gov.va.med.esr.common.model.lookup.IncomeTestSource;
import gov.va.med.esr.common.model.lookup.IncomeTestType;
import gov.va.med.esr.common.model.lookup.MeansTestStatus;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.common.model.person.Employment;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.rule.parameter.MTTotalIncomePresentAndFinancialStmtIncomeNullException;
import gov.va.med.esr.service.UnknownLookupCodeException;
import gov.va.med.esr.service.UnknownLookupTypeException;
import gov.va.med.fw.rule.RuleException;
import gov.va.med.fw.service.ServiceException;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Rule-facing view of one income test and its financial data. It extends FinancialInfoInput. Most
 * values have two forms: a no-argument form, and a form that takes an explicit IncomeTest or
 * Person. Mixing the two forms in one rule can read different tests.
 */
public interface FinancialInput extends FinancialInfoInput {
	/**
	 * @param spouseEmployment the spouseEmployment
	 * @param occupation the occupation
	 */
	void setSpouseOccupation(Employment spouseEmployment, Employment occupation);

	/**
	 * Like setSpouseOccupation, each spouse employer setter takes two Employment objects, not a
	 * field value. The second parameter is named for a single field but is still a whole
	 * Employment record.
	 */
	void setSpouseEmployerAddressLine1(Employment spouseEmploy, Employment spouseAddressLine1);

	void setSpouseEmployerAddressLine2(Employment spouseEmploy, Employment spouseAddressLine2);

	void setSpouseEmployerAddressLine3(Employment spouseEmploy, Employment spouseAddressLine3);

	void setSpouseEmployerAddressCity(Employment spouseEmploy, Employment spouseAddressCity);

	void setSpouseEmployerAddressState(Employment spouseEmploy, Employment spouseAddressState);

	void setSpouseEmployerAddressZip(Employment spouseEmploy, Employment spouseAddressZip);

	void setSpouseEmployerPhoneNumber(Employment spouseEmploy, Employment spouseEmployerPhoneNumber);

	void setSpouseEmployerName(Employment spouseEmploy, Employment spouseEmployerName);

	void setSpouseDateOfRetirement(Employment spouseEmploy, Employment spouseDateOfRetirement);

	void setSpouseEmploymentStatus(Employment spouseEmploy, Employment spouseEmploymentStatus);

	/**
	 * Answer the Employment used by Spouse Employment passed into this object (used for detecting change).
	 * @return the pristine spouse employment
	 */
	Employment getPristineSpouseEmployment();

	boolean ifConditionsMetMakeFutureTestEffectiveImmediately()
			throws ServiceException;

	boolean isIncomingVeteranIncomeNull();

	BigDecimal getIncomingIncomeTestTotalIncome();

	boolean isIncomingVeteranSpouseIncomeNull();

	boolean isIncomingVeteranDependantsIncomeNull();

	/**
	 * Declared to throw a checked exception. Any rule that calls it must catch or declare
	 * MTTotalIncomePresentAndFinancialStmtIncomeNullException.
	 */
	void throwMTTotalIncomePresentAndFinancialStmtIncomeNullException()
			throws MTTotalIncomePresentAndFinancialStmtIncomeNullException;

	/**
	 * BigDecimal counterpart of getCalculatedGMTThreshold, which answers Integer. Use this form
	 * when comparing against BigDecimal income values.
	 */
	BigDecimal getCalculatedGMTThresholdAsBigDecimal()
			throws ServiceException;

	boolean isIncomingIncomeTestYearGreaterThanCurrentYear();

	boolean isFinancialStatementCopied();

	void setFinancialStatementCopied(boolean isFinancialStatementCopied);

	boolean isIncomeTestCopied();

	/**
	 * @param incomeTestCopied
	 *            The incomeTestCopied to set.
	 */
	void setIncomeTestCopied(boolean incomeTestCopied);

	/**
	 * The status code overloads declare both UnknownLookupTypeException and
	 * UnknownLookupCodeException. Callers passing raw code strings must handle both.
	 */
	void setMeansTestStatus(String theMeansTestStatusCode)
			throws UnknownLookupTypeException, UnknownLookupCodeException;

	void setMeansTestStatus(String statusCode, String categoryCode)
			throws UnknownLookupTypeException, UnknownLookupCodeException;

	/**
	 * Only this overload names the IncomeTest to change. The shorter forms take no test argument.
	 */
	void setMeansTestStatus(IncomeTest incomeTest, String statusCode,
			String categoryCode) throws UnknownLookupTypeException,
			UnknownLookupCodeException;

	void setPharmacyTestStatus(String theMeansTestStatusCode)
			throws UnknownLookupTypeException, UnknownLookupCodeException;

	void setPharmacyTestStatus(String statusCode, String categoryCode)
			throws UnknownLookupTypeException, UnknownLookupCodeException;

	/**
	 * Same three forms as setMeansTestStatus, with the same checked exceptions.
	 */
	void setPharmacyTestStatus(IncomeTest incomeTest, String statusCode,
			String categoryCode) throws UnknownLookupTypeException,
			UnknownLookupCodeException;

	void setIncomeTestType(String theIncomeTestTypeCode)
			throws UnknownLookupTypeException, UnknownLookupCodeException;

	void setIncomeTestType(IncomeTest incomeTest, String theIncomeTestTypeCode)
			throws UnknownLookupTypeException, UnknownLookupCodeException;

	void setSiteConductingTest(VAFacility facility);

	String getCalculatedMeansTestStatusCode() throws ServiceException;

	String getCalculatedRxCopayStatusCode() throws ServiceException;

	boolean isIncomeTestDeleted();

	void deletePrimaryIncomeTest();

	IncomeTestSource getIncomeTestSource(IncomeTest incomeTest);

	String getIncomeTestSourceCode(IncomeTest incomeTest);

	/**
	 * Overload of isIncomeTestDeleted that takes a test type code. The no-argument form above
	 * takes none.
	 */
	boolean isIncomeTestDeleted(String incTestTypeCode);

	String getMeansTestStatusCode(IncomeTest incomeTest,
			IncomeTestType.Code categoryCode);

	String getMeansTestStatusCode();

	String getPharmacyCopayStatusCode();

	String getMeansTestStatusCode(IncomeTest incomeTest);

	String getPharmacyCopayStatusCode(IncomeTest incomeTest);

	String getMeansTestDeterminedStatusCode(IncomeTest incomeTest);

	String getPharmacyCopayDeterminedStatusCode(IncomeTest incomeTest);

	void setIncomeTest(IncomeTest parmIncomeTest) throws ServiceException;

	void processIVMIncomeTest() throws ServiceException;

	String getSiteConductingTestFacilityCode(IncomeTest incomeTest);

	VAFacility getSiteConductingTest(IncomeTest incomeTest);

	/**
	 * @return hasMarriedLastCalendarYear
	 */
	Boolean hasMarriedLastCalendarYear();

	void setLivedWithPatient(Boolean livedWithPatient);

	BigDecimal getSpousalSupportAmount();

	String getMTStatus();

	String getIncomeTestTypeCode(IncomeTest incomeTest);

	Date getCompletedDate();

	/**
	 * @param completedDate
	 */
	void setCompletedDate(Date completedDate);

	void setCompletedDate(IncomeTest incomeTest, Date completedDate);

	Date determineCompletedDate();

	Date getEffectiveTestDate();

	/**
	 * @param effectiveTestDate
	 *            the date to set
	 */
	void setEffectiveTestDate(Date effectiveTestDate);

	Date determineEffectiveDate();

	Date getIncomeTestLastEditedDate();

	/**
	 * Answer the last edit date of the Income Test as existed before modification.
	 * Normally this would be the last edit date recorded in the Income Test prior to the modification. 
	 * Some modifications will force change of the last edit date even when there was no actual 
	 * data change - in these cases this date reflects the last edit date prior to the False Change, 
	 * and not the forced change. 
	 * @return the pristineIncomeTestLastEditedDate
	 */
	Date getPristineIncomeTestLastEditedDate();

	Date getCompletedDate(IncomeTest incomeTest);

	Date getEffectiveTestDate(IncomeTest incomeTest);

	Date getLastEditDate(IncomeTest incomeTest);

	void setLastEditDate(Date incomeTestDate);

	/**
	 * @param incomeTest
	 * @return cadAdjusted
	 */
	Boolean getCADAdjusted(IncomeTest incomeTest);

	void setCADAdjusted(Boolean cadAdjusted);

	/**
	 * @param incomeTest
	 * @return agreeToPaycopay
	 */
	Boolean getAgreeToPayIndicator(IncomeTest incomeTest);

	boolean getPg8RelaxationIndicator(IncomeTest incomeTest);

	boolean hasNoPriorIYTestOrAllPriorTestsMTCopayRequired()
			throws ServiceException;

	/**
	 * @return meets P8 recheck criteria
	 */
	boolean checkForPresenceOfIVMIncomeTestMeetingP8RecheckCriteria()
			throws ServiceException;

	String getIVMActionCode();

	void createCloneIncomeTest() throws ServiceException;

	/**
	 * Create or update the IVM Income Test derived from conversion data.
	 * @param forceAutoUpdate true if the reconcilliation is voa inititiated, and can force
	 * 				auto update of the test data without displaying the reciliation review page.
	 */
	void createOrUpdateTestFromIVMConversionData(boolean forceAutoUpdate)
			throws ServiceException;

	void reverseExistingMeansTest() throws ServiceException;

	void reverseDoesNotExistMeansTest() throws ServiceException;

	boolean wasConversionToExistingMeansTest(Integer theIncomeYear)
			throws ServiceException;

	boolean hasIVMTestOnFileForIncomingIY() throws ServiceException;

	void updateBTFinancialInd();

	void addIncomeTestDeletedEvent();

	void postProcessIVMEvents();

	void setAgreeToPayIndicator(Boolean agreeToPayIndicator);

	/**
	 * The Boolean form takes an IncomeTest. The String form below takes none, so the two are not
	 * interchangeable in comparisons.
	 */
	Boolean getDisclosure(IncomeTest incomeTest);

	String getDisclosure();

	void setDisclosure(Boolean disclosure);

	String getDeductibleStatus();

	IncomeTest getMostRecentIncomeTest() throws ServiceException;

	/**
	 * The Person parameter is passed explicitly here, so the answer can be for a person other than
	 * the one held by this input.
	 */
	Integer getCurrentIncomeTestYear(Person parmPerson)
			throws ServiceException;

	IncomeTest getCurrentIncomeTest() throws ServiceException;

	IncomeTest getCurrentIncomeTest(Person parmPerson)
			throws ServiceException;

	IncomeTest getCurrentIncomeTestForEE(Person parmPerson)
			throws ServiceException;

	boolean isCADAdjusted();

	boolean isCADAdjusted(IncomeTest incomeTest);

	boolean isAgreetoPayCoPay();

	boolean isAgreetoPayCoPay(IncomeTest incomeTest);

	boolean isTestTypeMeansTest();

	boolean isTestTypeMeansTest(IncomeTest incomeTest);

	String getDeterminedStatus();

	String getDeterminedStatus(IncomeTest incomeTest);

	boolean isDuplicateIncomeTest();

	boolean isIncompleteIncomeTest();

	boolean isIncompleteIncomeTest(IncomeTest incomeTest);

	boolean isIncomingTestDeterminedPrimary();

	boolean getDeterminedPrimaryFlag();

	void setDeterminedPrimaryFlag(boolean determinedPrimaryInd);

	boolean isDataFromZ07();

	void setDataFromZ07(boolean isDataFromZ07);

	IncomeTest getIncomeTest();

	/**
	 * Answer the most recent update to the VistaIncomeTest as found prior to modification.
	 * Normally this would be the resultIncomeTest, but some modifications (e.g. determinePrimary, 
	 * and hardship) will force change even when there was no actual data change - in these cases,
	 * this IncomeTest will reflect the last update to the VistaIncomeTest prior to the False Change. 
	 * @return the pristineIncomeTest
	 */
	IncomeTest getPristineIncomeTest();

	IncomeTest getResultIncomeTest();

	void setPrimaryInd(IncomeTest incomeTest, Boolean primaryInd);

	boolean isPrimary(IncomeTest incomeTest);

	Date addYearToDate(Date date);

	boolean processEffectiveImmediately() throws ServiceException;

	boolean isHardShipGranted();

	Hardship getHardship(IncomeTest incomeTest);

	/**
	 * Sets the Hardship Object
	 * @param h Hardship.  
	 * @throws ServiceException 
	 */
	void setHardship(Hardship h) throws ServiceException;

	Date getHardshipEffectiveDate();

	Date getHardshipEffectiveDate(IncomeTest incomeTest);

	String getSiteGrantingHardship(IncomeTest incomeTest);

	/**
	 * Checks first whether the HardshipInput is available and returns when it is not; otherwise sets
	 * the Hardship properties from the HardshipInput.
	 * 
	 * @throws ServiceException
	 */
	void processHardship() throws ServiceException;

	void processBeneficiaryTravel() throws ServiceException;

	BeneficiaryTravel getBeneficiaryTravel(Person person);

	/**
	 * Sets the Beneficiary Travel Object
	 * 
	 * @param b
	 *            BeneficiaryTravel.
	 */
	void setBeneficiaryTravel(BeneficiaryTravel b);

	Date getDateOfLastVisit();

	void processPatientVisitSummary() throws ServiceException;

	PatientVisitSummary getPatientVisitSummary(Person person);

	/**
	 * Sets the Patient Visit Summary Object
	 * 
	 * @param p
	 *            PatientVisitSummary.
	 */
	void setPatientVisitSummary(PatientVisitSummary p);

	/**
	 * The parameter is named statusCode but is typed IncomeTestType.Code, the same type used as a
	 * category in getMeansTestStatusCode.
	 */
	void mergeIncomeTestStatus(IncomeTestType.Code statusCode) throws ServiceException;

	/**
	 * Checks first whether the FinancialInfoInput is available and returns when it is not; otherwise
	 * sets the FinancialStatement properties from the FinancialInfoInput.
	 * 
	 * @throws ServiceException
	 */
	void processFinancialStatement() throws ServiceException;

	/**
	 * Sets the finanical Statement Object
	 * 
	 * @param fs
	 *            FinancialStatement.
	 * @throws ServiceException 
	 */
	void setFinancialStatement(FinancialStatement fs) throws ServiceException;

	void setValidDependent(FinancialStatement fs);

	void setNumberOfDependentChildren(Integer dependentChildren);

	void setNumberOfDependents(Integer dependents);

	Integer getCalculatedNumberOfDependentChildren();

	Integer getCalculatedNumberOfDependents();

	BigDecimal getCalculatedTotalIncome() throws ServiceException;

	/**
	 * Sets the TotalIncome again and recalculates the properties that depend on it.
	 * 
	 * @param totalIncome2
	 * @throws ServiceException
	 */
	void setTotalIncome(BigDecimal totalIncome2) throws ServiceException;

	BigDecimal getCalculatedNetIncome() throws ServiceException;

	BigDecimal getCalculatedNetIncomeForCE() throws ServiceException;

	/**
	 * Unlike setNetworth and setDeductibleExpense, this setter declares ServiceException. Callers
	 * must handle it.
	 */
	void setNetIncome(BigDecimal netIncome2) throws ServiceException;

	void setNetworth(BigDecimal networth2);

	BigDecimal getCalculatedNetworth();

	BigDecimal getCalculatedDeductibleExpense() throws ServiceException;

	void setDeductibleExpense(BigDecimal deductibleExpense2);

	BigDecimal getCalculatedIncomeExclusionThreshold()
			throws ServiceException;

	void setIncomeExclusionThreshold(BigDecimal incomeExclusionThreshold2);

	BigDecimal getCalculatedAdjustableMedicalExpense()
			throws ServiceException;

	void setAdjustableMedicalExpense(BigDecimal adjustableMedicalExpense2);

	BigDecimal getCalculatedNonReimbursedMedicalExpense()
			throws ServiceException;

	void setNonReimbursedMedicalExpense(
			BigDecimal nonReimbursedMedicalExpense2);

	BigDecimal getCalculatedNetworthThreshold() throws ServiceException;

	void setNetworthThreshold(BigDecimal networthThreshold2);

	BigDecimal getCalculatedPensionThreshold() throws ServiceException;

	void setPensionThreshold(BigDecimal pensionThreshold2);

	/**
	 * The stored threshold is answered as Integer, but getCalculatedMTThreshold and setMTThreshold
	 * use BigDecimal. Don't assume a value set as BigDecimal comes back in the same type.
	 */
	Integer getMTThreshold();

	Integer getMTThreshold(IncomeTest incomeTest);

	BigDecimal getCalculatedMTThreshold() throws ServiceException;

	void setMTThreshold(BigDecimal mTThreshold2);

	/**
	 * The GMT threshold is Integer for the getter, the calculator and setGMTThreshold alike. Only
	 * getCalculatedGMTThresholdAsBigDecimal answers BigDecimal.
	 */
	Integer getGMTThreshold();

	Integer getGMTThreshold(IncomeTest incomeTest);

	Integer getCalculatedGMTThreshold() throws ServiceException;

	void setGMTThreshold(Integer gMTThreshold2);

	Address getCalculatedGMTAddress() throws ServiceException;

	Address getGMTAddress(IncomeTest incomeTest);

	void setGMTAddress(Address gMTAddress);

	boolean isIncomeTestCurrent() throws ServiceException;

	boolean isCurrentTestOlderThan365Days() throws ServiceException;

	boolean isMTPermitted();

	void setMTPermitted(boolean incomingMTPermittedInd);

	boolean isRXCopayApplicableForVeteran();

	void setRXCopayApplicableForVeteran(
			boolean incomingRXCopayApplicableForVeteranInd);

	boolean isVeteranSubjectToMeansTesting() throws ServiceException;

	void setVeteranSubjectToMeansTesting(
			boolean incomingVeteranSubjectToMeansTestingInd);

	boolean isAllowedtoEditCurrentTest() throws ServiceException;

	boolean isAllowedtoAddMeansTest() throws ServiceException;

	boolean isAllowedtoAddPharmacyCopayTest() throws ServiceException;

	boolean isAllowedtoAddTest() throws ServiceException;

	MeansTestStatus determineMeansTestStatus() throws ServiceException;

	boolean isAdjudicationResponseRequired() throws ServiceException;

	String getReceivingFacilityCode();

	VAFacility getReceivingFacility();

	BigDecimal getDebtAmount();

	/**
	 * The bounds are double, while getDebtAmount answers BigDecimal. Callers choosing bounds
	 * should allow for that conversion.
	 */
	boolean isDebtInRange(double lowerBound, double upperBound);

	/**
	 * All copay and deductible getters from here declare RuleException rather than
	 * ServiceException.
	 */
	BigDecimal getAdd90DayHospitalMedicareDeductible()
			throws RuleException;

	BigDecimal getOutpatientSpecialCopay() throws RuleException;

	BigDecimal getAdd90DayHospitalDeductible() throws RuleException;

	BigDecimal getNinetyDayHospitalCopay() throws RuleException;

	BigDecimal getGMTInpatient90DayCopay() throws RuleException;

	BigDecimal getGMTInpatientAdd90DayCopay() throws RuleException;

	BigDecimal getGMTInpatientPerDiem() throws RuleException;

	BigDecimal getOutpatientPreventiveCopay() throws RuleException;

	BigDecimal getOutpatientCopay() throws RuleException;

	BigDecimal getMedicationCopay() throws RuleException;

	BigDecimal getInpatientPerDiem() throws RuleException;

	Integer getIncomeYear(IncomeTest incomeTest);

	String getPriorMeansTestStatusCode() throws RuleException;

	String getPriorPharmacyCopayStatusCode() throws RuleException;

	Date getDateRefusedCopay() throws RuleException;

	void convertMTToRxCopayTest() throws RuleException;

	void convertToMT() throws RuleException;

	String getPristineMeansTestStatus();

	Boolean getSpouseLivesWithVeteran();

	void updateLTCStatuses() throws ServiceException;

	/**
	 * The relax percent is a float. The MT and GMT forms and their ForCE variants all take the
	 * same type, so a value from getRelaxPercentage can be passed straight in.
	 */
	boolean isIncomeGreaterThanMTTplusRelaxPercent(float relaxPercent)
			throws ServiceException;

	boolean isIncomeGreaterThanGMTplusRelaxPercent(float relaxPercent)
			throws ServiceException;

	boolean isIncomeGreaterThanGMTplusRelaxPercentForCE(float relaxPercent)
			throws ServiceException;

	boolean isIncomeGreaterThanMTTplusRelaxPercentForCE(float relaxPercent)
			throws ServiceException;

	boolean hasTestonfileForIncomingIncomeYear() throws ServiceException;

	boolean hasVerifiedEnrollmentAndP8Eligible() throws ServiceException;

	/**
	 * The parameter is a boxed Integer. The no-argument overload below supplies no year.
	 */
	float getRelaxPercentage(Integer previousIncomeYear)
			throws ServiceException;

	float getRelaxPercentage() throws ServiceException;

	/**
	 * Sibling of checkForPresenceOfIVMIncomeTestMeetingP8RecheckCriteria. This one has no IVM
	 * qualifier in its name.
	 */
	boolean checkForPresenceOfIncomeTestMeetingP8RecheckCriteria()
			throws ServiceException;

	IncomeTest getPristinePrimaryIncomeTest();

	void setSubjectToOrPermittedTrue();

	boolean hasIncomingSpouse();

	Employment getIncomingSpouseEmployment();

	/**
	 * Answer the Resulting SpouseEmployment after all processing is complete.  
	 * Note:  a copy of a Financial statement containing a changed spouse employment will replace the existing spouse employment
	 * in the resulting FinancialStatement
	 * @return spouseEmployment as it should be saved
	 */
	Employment getResultSpouseEmployment();

	/**
	 * Answers only a primitive boolean, so it never yields an unknown state.
	 */
	boolean isPersonFromVISTA();

	/**
	 * answer whether the incoming spouse address will replace the resulting spouse address
	 * 
	 * @return true if incoming SpouseAddress will replace the present address
	 */
	boolean isSpouseAddressAfter();

	/**
	 * update the spouse employment address - some fields could be null or empty when updated
	 * because the user added a new Spouse Employer but did not fill in the complete the address.  
	 * Note:  some of the address fields, such as Address Type, Is Domestic, Address Line3 and Address Line 2, etc.
	 *  	  cannot be null or empty.  Sometimes, all fields will be empty, and then the address fields would not update.  
	 *  	  Expecting the java bean to return an empty Address object in these cases 
	 * @throws ServiceException 
	 */
	void updateSpouseAddress() throws ServiceException;

	boolean isSpouseHomePhoneAfter();

	/**
	 * update the spouse employment homePhone - some fields could be null or empty when updated
	 * because the user added a new Spouse Employer but did not fill in the complete phone.  
	 * @throws ServiceException 
	 */
	void updateSpouseHomePhone() throws ServiceException;

	/**
	 * Update the financial in-process (work in-progress prior to save) data of this Financial Input become pristine
	 * data for future state comparisons.
	 * @param person 
	 * @param incomeTestYear 
	 * @throws RuleException
	 * @throws ServiceException
	 */
	void saveInProcessInfo(Person person, Integer incomeTestYear)
			throws RuleException, ServiceException;

	boolean hasPrimaryMeansTest();

	/**
	 * Declares the lookup exceptions, like the status setters. Callers must handle both even
	 * though it only answers a boolean.
	 */
	boolean isVoaDiscloseFinancialDataNo()
			throws UnknownLookupTypeException, UnknownLookupCodeException;

	/**
	 * Declares RuleException, not ServiceException, unlike its neighbours.
	 */
	void preProcessDNSFinancialData() throws RuleException;

	void makeExistingFDTEffectiveImmediately() throws ServiceException;

	/**
	 * Paired with makeExistingFDTEffectiveImmediately. Both declare ServiceException.
	 */
	IncomeTest getExistingFDT() throws ServiceException;

	boolean isPharmacyCopayStatusChanged() throws ServiceException;

	boolean isMTCopyStatusChanged() throws ServiceException;

	/**
	 * Takes no arguments, unlike the getCurrentIncomeTest forms. It declares no exception.
	 */
	IncomeTest getIncomeTestFutureTestIncluded();
}
