/*
 * Reads an incoming person's financial statement and income test for one income year, copies
 * income, asset, expense and debt amounts onto the result person's records, and derives totals
 * such as total income, net income, net worth, deductible expense, dependent counts and pension
 * and medical thresholds. The income year comes from the rule data: financial input data first,
 * then event data, then the helper service's current test. Each derived value is cached in a field
 * on its first getter call and never reset here, so one instance serves one evaluation. Dependent
 * counts feed the pension threshold, which feeds the medical deduction, and validity checks depend
 * on the incoming year through isActiveRelation. The helper service and the three code arrays must
 * be injected before afterPropertiesSet runs.
 */
package gov.va.med.esr.common.rule.parameter;

import gov.va.med.esr.common.infra.ImpreciseDate;
import gov.va.med.esr.common.infra.ImpreciseDateUtils;
import gov.va.med.esr.common.model.financials.Asset;
import gov.va.med.esr.common.model.financials.Debt;
import gov.va.med.esr.common.model.financials.DependentFinancials;
import gov.va.med.esr.common.model.financials.Expense;
import gov.va.med.esr.common.model.financials.FinancialInformation;
import gov.va.med.esr.common.model.financials.FinancialStatement;
import gov.va.med.esr.common.model.financials.Income;
import gov.va.med.esr.common.model.financials.IncomeTest;
import gov.va.med.esr.common.model.financials.IncomeTestStatus;
import gov.va.med.esr.common.model.financials.IncomeThreshold;
import gov.va.med.esr.common.model.financials.RelationFinancials;
import gov.va.med.esr.common.model.financials.SpouseFinancials;
import gov.va.med.esr.common.model.lookup.AssetType;
import gov.va.med.esr.common.model.lookup.ExpenseType;
import gov.va.med.esr.common.model.lookup.IncomeTestType;
import gov.va.med.esr.common.model.lookup.IncomeType;
import gov.va.med.esr.common.model.lookup.MeansTestStatus;
import gov.va.med.esr.common.model.lookup.Relationship;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.Relation;
import gov.va.med.esr.common.model.person.SSN;
import gov.va.med.esr.common.rule.FinancialInfoInput;
import gov.va.med.esr.common.rule.data.BaseData;
import gov.va.med.esr.common.rule.data.CommsInputData;
import gov.va.med.esr.common.rule.data.EEInputData;
import gov.va.med.esr.common.rule.data.EventInputData;
import gov.va.med.esr.common.rule.data.FinancialInputData;
import gov.va.med.esr.service.FinancialsHelperService;
import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.Lookup;
import gov.va.med.fw.rule.RuleDataAware;
import gov.va.med.fw.service.ServiceException;
import gov.va.med.fw.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

public abstract class AbstractFinancialInputParameter extends BaseParameter implements FinancialInfoInput{
	private static final long serialVersionUID = -1370346746640850300L;
	/**
	 * Shared zero returned by most calculations when input is missing; BigDecimal is immutable, so
	 * handing it out cannot let callers alter it.
	 */
	protected static final BigDecimal ZERO_AMOUNT = new BigDecimal(0);
	
	// Spousal income is considered for determination purposes when contributions are greater or equal to this value
	// if spouse did not live with patient.
	private int spousalSupportLimit = 600;
	
	/**
	 * Relationship codes whose relations may count as child dependents; matched by each code's
	 * name against the relationship's code string.
	 */
	private Relationship.Code[] childRelationships = null;
	/**
	 * Expense types that are offset against a dependent's employment income above the child income
	 * exclusion threshold.
	 */
	private ExpenseType.Code[] childExpenseTypes = null;
	/**
	 * Expense types summed for the veteran, besides the adjusted medical amount computed
	 * separately.
	 */
	private ExpenseType.Code[] veteranExpenseTypes = null;
	
	/**
	 * Cache fields: null means not yet computed. Each is filled once by its getter and never
	 * cleared, so reusing the instance for another person would return stale values.
	 */
	private Integer numberOfDependentChildren = null;
	private Integer numberOfDependents = null;
	private BigDecimal calculatedTotalIncome = null;
	private BigDecimal calculatedNetIncome = null;
	private BigDecimal calculatedNetIncomeForCE = null;
	private BigDecimal calculatedDeductibleExpense = null;
	private BigDecimal calculatedNetworth = null;
	private BigDecimal calculatedIncomeExclusionThreshold = null;	
	private BigDecimal calculatedPensionThreshold = null;
	private BigDecimal calculatedMedicalExpense = null;	
	private BigDecimal calculatedAdjustableMedicalExpense = null;

	private FinancialsHelperService financialsHelperService = null;

	/**
	 * Fails fast with IllegalArgumentException from Validate if any required collaborator or code
	 * array was not injected.
	 */
	@Override
	public void afterPropertiesSet() throws Exception {
		super.afterPropertiesSet();
		Validate.notNull(this.financialsHelperService, "FinancialHelperService is required.");
		Validate.notNull(this.childRelationships,"Child Relationship array (Relationship.Code[]) is required.");
		Validate.notNull(this.childExpenseTypes, "Child Expense types array is required.");	
		Validate.notNull(this.veteranExpenseTypes, "Veteran Expense types array is required.");	
	}

	/**
	 * Always throws the named exception with a fixed message; it never returns normally.
	 */
	public void throwMTTotalIncomePresentAndFinancialStmtIncomeNullException() throws MTTotalIncomePresentAndFinancialStmtIncomeNullException{
		throw new MTTotalIncomePresentAndFinancialStmtIncomeNullException("MT total income present and financial statement income is null.");
	}
	
	/**
	 * Null when there is no incoming income test for the resolved year, as well as when the test
	 * has no total.
	 */
	public BigDecimal getIncomingIncomeTestTotalIncome(){
		return getIncomingIncomeTest() != null ? getIncomingIncomeTest().getTotalIncome() : null;
	}
	
	/**
	 * True when there is no incoming statement or its income map is empty; a statement whose
	 * income entries all hold null amounts still counts as not null.
	 */
	public boolean isIncomingVeteranIncomeNull(){
		FinancialStatement incomingFS = getIncomingFinancialStatement();
		return incomingFS==null ? true : incomingFS.getIncome().isEmpty();
	}
	
	/**
	 * Returns false as soon as any non-null spouse entry has income entries; no statement or no
	 * spouse entries gives true.
	 */
	public boolean isIncomingVeteranSpouseIncomeNull(){
		FinancialStatement incomingFS = getIncomingFinancialStatement();
		if( incomingFS!=null ){
		 for(Iterator i = incomingFS.getSpouseFinancials().iterator(); i.hasNext();){
				SpouseFinancials sf = (SpouseFinancials) i.next();
				if(sf!=null && !sf.getIncome().isEmpty() ){
					return false;
				}
		 }
		}
		
		return true;
	}
	
	/**
	 * Same rule as the spouse check, applied to each dependent entry of the incoming statement.
	 */
	public boolean isIncomingVeteranDependantsIncomeNull(){
		FinancialStatement incomingFS = getIncomingFinancialStatement();
		if(incomingFS != null){
			for (Iterator iter = incomingFS.getDependentFinancials().iterator(); iter.hasNext();) {
				DependentFinancials df = (DependentFinancials) iter
				.next();
				if(df!=null && !df.getIncome().isEmpty() ){
					return false;
			 }
			}
		}
		
		return true;
	}
	
	
	public Boolean getDisclosure(IncomeTest test){
		if(test!=null) return test.getDiscloseFinancialInformation();
		return null;
	}
	
	public Boolean getAgreeToPayIndicator(IncomeTest test){
		if(test == null) {
			return null;
		}
		return test.getAgreesToPayDeductible();
	}
	
	/**
	 * Resolves the code to its lookup entity first, so an unknown code fails with
	 * IllegalArgumentException before finInfo is touched.
	 */
	protected void setIncomeAmount(FinancialInformation finInfo, IncomeType.Code typeCode, BigDecimal amount){
		IncomeType incomeType = getIncomeType(typeCode);
		setIncomeAmount(finInfo, incomeType, amount);
	}


	protected void setAssetAmount(FinancialInformation finInfo, AssetType.Code typeCode, BigDecimal amount){
		AssetType assetType = getAssetType(typeCode);
		setAssetAmount(finInfo, assetType, amount);
	}
	
	protected void setExpenseAmount(FinancialInformation finInfo, ExpenseType.Code typeCode, BigDecimal amount){
		ExpenseType expenseType = getExpenseType(typeCode);
		setExpenseAmount(finInfo, expenseType, amount);
	}

	/**
	 * Get-or-create: an existing Income for the type is updated in place, keeping its other
	 * fields; otherwise a new one is registered under the type before its amount is set. A null
	 * amount is stored as given.
	 */
	protected void setIncomeAmount(FinancialInformation finInfo, IncomeType incomeType, BigDecimal amount){
		Validate.notNull(finInfo, "Can not set amount on NULL FinancialInformation Object.");

		Income income = finInfo.getIncome(incomeType);
		if(income == null){
			income = new Income();
			finInfo.setIncome(incomeType, income);
		}
		income.setAmount(amount);
	}
	
	/**
	 * Same get-or-create rule as setIncomeAmount, for assets keyed by asset type.
	 */
	protected void setAssetAmount(FinancialInformation finInfo, AssetType assetType, BigDecimal amount){
		Validate.notNull(finInfo, "Can not set amount on NULL FinancialInformation Object.");

		Asset asset = finInfo.getAsset(assetType);
		if(asset == null){
			asset = new Asset();
			finInfo.setAsset(assetType, asset);
		}
		asset.setAmount(amount);
	}
	
	/**
	 * Same get-or-create rule as setIncomeAmount, for expenses keyed by expense type.
	 */
	protected void setExpenseAmount(FinancialInformation finInfo, ExpenseType expenseType, BigDecimal amount){
		Validate.notNull(finInfo, "Can not set amount on NULL FinancialInformation Object.");

		Expense expense = finInfo.getExpense(expenseType);
		if(expense == null){
			expense = new Expense();
			finInfo.setExpense(expenseType, expense);
		}
		expense.setAmount(amount);
	}
	
	/**
	 * Returns null, not zero, when finInfo, the code or the entry is missing, so callers can tell
	 * an absent amount from a zero one.
	 */
	protected BigDecimal getIncomeAmount(FinancialInformation finInfo, IncomeType.Code typeCode){
		if(finInfo == null || typeCode == null){
			return null;
		}
		Income income = finInfo.getIncome(typeCode);
		return income != null ? income.getAmount() : null;
	}
	
	protected BigDecimal getExpenseAmount(FinancialInformation finInfo, ExpenseType.Code typeCode){
		if(finInfo == null || typeCode == null){
			return null;
		}
		Expense expense = finInfo.getExpense(typeCode);
		return expense != null ? expense.getAmount() : null;
	}

	protected BigDecimal getAssetAmount(FinancialInformation finInfo, AssetType.Code typeCode){
		if(finInfo == null || typeCode == null){
			return null;
		}
		Asset asset = finInfo.getAsset(typeCode);
		return asset != null ? asset.getAmount() : null;
	}

	/**
	 * Any lookup failure, including a null code whose getName call throws, is rethrown as
	 * IllegalArgumentException with a fixed message.
	 */
	protected ExpenseType getExpenseType(ExpenseType.Code typeCode){
		try{
			return this.getLookupService().getExpenseTypeByCode(typeCode.getName());
		}catch(Exception ex){
			throw new IllegalArgumentException("Invalid Expense type code specified");
		}
		
	}
	
	protected IncomeType getIncomeType(IncomeType.Code typeCode){
		try{
			return this.getLookupService().getIncomeTypeByCode(typeCode.getName());
		}catch(Exception ex){
			throw new IllegalArgumentException("Invalid Income type code specified");
		}
	}
	
	protected AssetType getAssetType(AssetType.Code typeCode){
		try{
			return this.getLookupService().getAssetTypeByCode(typeCode.getName());
		}catch(Exception ex){
			throw new IllegalArgumentException("Invalid Asset type code specified");
		}
	}
	
	/**
	 * Code of the test's status for the given test type, as opposed to getDeterminedStatusCode
	 * which reads the determined status.
	 */
	public String getMeansTestStatusCode(IncomeTest incomeTest, IncomeTestType.Code testType){
		MeansTestStatus status = this.getMeansTestStatus(incomeTest, testType);
		return status==null ? null : status.getCode();
	}

	public String getDeterminedStatusCode(IncomeTest incomeTest, IncomeTestType.Code testType){
		MeansTestStatus status = this.getDeterminedStatus(incomeTest, testType);
		return status==null ? null : status.getCode();
	}
	
	public MeansTestStatus getDeterminedStatus(IncomeTest incomeTest, IncomeTestType.Code testType){
		IncomeTestStatus status = this.getIncomeTestStatus(incomeTest, testType);
		return status == null ? null : status.getDeterminedStatus();
	}
	
	public MeansTestStatus getMeansTestStatus(IncomeTest incomeTest, IncomeTestType.Code testType){
		IncomeTestStatus status = this.getIncomeTestStatus(incomeTest, testType);
		return status == null ? null : status.getStatus();
	}

	/**
	 * Null when either argument is null or the test holds no status of that type.
	 */
	protected IncomeTestStatus getIncomeTestStatus(IncomeTest incomeTest, IncomeTestType.Code testType){
		IncomeTestStatus status = null;
		if(incomeTest != null && testType != null){
			status = IncomeTest.getIncomeTestStatusOfType(incomeTest.getStatuses(), testType);	
		}
		return status;
	}

	public Date getEffectiveTestDate(IncomeTest iTest){
		return iTest != null ? iTest.getEffectiveDate() : null;
	}
	
	
	/**
	 * Only the debt's amount is copied; a null debt leaves finInfo untouched.
	 */
	protected void setDebtInfo(FinancialInformation finInfo, Debt debt){
		if(debt != null){
			this.setDebtAmount(finInfo, debt.getAmount());
		}
	}

	/**
	 * Get-or-create on the single debt record of finInfo, then overwrite its amount.
	 */
	protected void setDebtAmount(FinancialInformation finInfo, BigDecimal amount){
		Validate.notNull(finInfo, "Can not set amount on NULL FinancialInformation Object.");

		Debt debt = finInfo.getDebt();
		if(debt == null){
			debt = new Debt();
			finInfo.setDebt(debt);
		}
		debt.setAmount(amount);
	}
		
	/**
	 * Copies each asset's amount onto finInfo under its type; entries of other types already on
	 * finInfo stay. Elements must be non-null Asset objects.
	 */
	protected void setAssetInfo(FinancialInformation finInfo, Collection assets){
		if(assets != null){
			for(Iterator iter = assets.iterator(); iter.hasNext();){
				Asset asset = (Asset) iter.next();
				this.setAssetAmount(finInfo, asset.getType(), asset.getAmount());
			}
		}
	}
	
	/**
	 * Copies each income's amount by type, with the same rules as setAssetInfo.
	 */
	protected void setIncomeInfo(FinancialInformation finInfo, Collection incomes){
		if(incomes != null){
			for(Iterator iter = incomes.iterator(); iter.hasNext();){
				Income income = (Income) iter.next();
				this.setIncomeAmount(finInfo, income.getType(), income.getAmount());
			}
		}
	}
	
	/**
	 * Copies each expense's amount by type, with the same rules as setAssetInfo.
	 */
	protected void setExpenseInfo(FinancialInformation finInfo, Collection expenses){
		if(expenses != null){
			for(Iterator iter = expenses.iterator(); iter.hasNext();){
				Expense expense = (Expense) iter.next();
				this.setExpenseAmount(finInfo, expense.getType(), expense.getAmount());
			}
		}
	}
	
	//This method will return whatever FinancialStmt exists on the resultPerson for the incoming income year
	//OR create a new, empty FinancialStmt on the resultPerson for the same
	//incoming Income year.
	protected FinancialStatement getOrCreateFinancialStatement(){
		// Throws NullPointerException if there is no incoming statement for the incoming year.
		// Unlike getOrCreateIncomeTest, no income year is set on a newly created statement here.
		Integer incomeYear = getIncomingFinancialStatement().getIncomeYear();  	
    	FinancialStatement rStmt = this.getResultPerson().getFinancialStatement(incomeYear);
    	if(rStmt == null){
    		rStmt = new FinancialStatement();
    		this.getResultPerson().setFinancialStatement(incomeYear, rStmt);
    	}
    	return rStmt;
	}

	/**
	 * A new test gets its income year and is registered on the result person, so later calls for
	 * the same year return that same instance.
	 */
	protected IncomeTest getOrCreateIncomeTest(){
		Integer incomeYear = getIncomingIncomeYear();
		IncomeTest rIncomeTest = this.getResultPerson().getIncomeTest(incomeYear);
		
		if(rIncomeTest==null){
			rIncomeTest = new IncomeTest();
			rIncomeTest.setIncomeYear(incomeYear);
			this.getResultPerson().setIncomeTest(incomeYear, rIncomeTest);
		}
		
		return rIncomeTest;
	}
	
	/**
	 * Pristine person's statement for the same year used for the incoming statement.
	 */
	public FinancialStatement getPristineFinancialStatement(){
		return getFinancialStatement(getPristinePerson(), getIncomingIncomeYear());
	}
	
	public FinancialStatement getIncomingFinancialStatement(){
		return getFinancialStatement(getIncomingPerson(), getIncomingIncomeYear());
	}
	
	@Override
	public FinancialStatement getFinancialStatement(Person person, Integer incomeYear){
		if(person == null || incomeYear == null){
			return null;
		}
    	return person.getFinancialStatement(incomeYear); 	
	}
	
	@Override
	public IncomeTest getIncomeTest(Person person, Integer incomeYear){
		if(person == null || incomeYear == null){
			return null;
		}
		return person.getIncomeTest(incomeYear);
	}
	
	/**
	 * Returns the Pristine IncomeTest for the Income Year 
	 * (@see AbstractFinancialInputParameter.getIncomingIncomeYear())
	 * @return
	 */
	public IncomeTest getPristineIncomeTest() {
		// When the rule data carries a current-test year, the result is the latest pristine test
		// strictly before that year, not the test for it. For pristine tests in years N-3, N-1 and
		// N with current year N, the N-1 test is returned; otherwise the incoming-year test is
		// used.
		RuleDataAware data = getRuleDataAware();	
		if (data != null && data instanceof BaseData) {
			Integer year = ((BaseData) data).getIncomeYearForCurrentTest();
			if (year != null) {
				return getPriorIncomeTest(getPristinePerson(), year);
			}
		}
		return getIncomeTest(getPristinePerson(), getIncomingIncomeYear());
	}
	
	/**
	 * Returns the Incoming IncomeTest for the Income Year
	 * (@see AbstractFinancialInputParameter.getIncomingIncomeYear())
	 * @return
	 */
	public IncomeTest getIncomingIncomeTest(){
		// With a resolved year the test is taken by year, even if that lookup gives null; only
		// when no year resolves does the helper's current test serve instead.
		Integer incomeYear = getIncomingIncomeYear();
		if (incomeYear != null) {
			return getIncomeTest(getIncomingPerson(), getIncomingIncomeYear());
		}
		
		return this.getHelperService().getCurrentIncomeTest(getIncomingPerson());
	}
	
	@Override
	public Integer getIncomingIncomeYear(){
		//first try xdr
		FinancialInputData data = getFinancialInputData();
		if(data != null){
			// Financial input data is authoritative, so its year is returned even when it is null,
			// with no fallback.
			return data.getIncomingIncomeYear();
		}
		//then try event
		RuleDataAware rda = getRuleDataAware();
		if(rda instanceof EventInputData){
			EventInputData eData = (EventInputData) rda;
			Integer incomeYear = eData.getIncomeYear();
			IncomeTest current = null;
			
			if(incomeYear != null) {
				// An event year counts only if the incoming person actually holds a test for it;
				// the incoming person must be non-null here.
				current = this.getIncomingPerson().getIncomeTest(incomeYear);
			}

			if(current != null){
				return current.getIncomeYear();
			}
			
			//no test found for a provided income year, so fetch the current test.
			current = this.getHelperService().getCurrentIncomeTest(getIncomingPerson());
			return current != null ? current.getIncomeYear() : null;
		}
		// Some DCs request the Person information without specifying the Income year
		// Return Incoming Year based on helper service
		if(rda instanceof EEInputData || rda instanceof CommsInputData ){
			IncomeTest test = this.getHelperService().getCurrentIncomeTest(getIncomingPerson());
			if(test!=null){
				return test.getIncomeYear();
			}
		}
		return null;
	}
	
	/**
	 * Only financial input data carries a source facility; any other rule data gives null.
	 */
	protected VAFacility getSourceFacility(){
		FinancialInputData data = getFinancialInputData();
		if(data != null){
			return data.getSourceFacility();
		}
		return null;
	}
	
	protected FinancialInputData getFinancialInputData(){
		RuleDataAware ruleDataAware = this.getRuleDataAware();
		if(ruleDataAware instanceof FinancialInputData){
			return (FinancialInputData) ruleDataAware;
		}
		return null;
	}
	
	protected String getRelationGivenName(Relation relation){
		return relation != null && relation.getName() != null
			   ? relation.getName().getGivenName() : null;
	}

	protected String getRelationFamilyName(Relation relation){
		return relation != null && relation.getName() != null
			   ? relation.getName().getFamilyName() : null;
	}
	
	/**
	 * Formatted text of the relation's official SSN, or null when the relation or its SSN is
	 * missing.
	 */
	protected String getRelationSSN(Relation relation){
		SSN ssn = relation != null ? relation.getOfficialSsn() : null;
		return ssn == null ? null : ssn.getFormattedSsnText();
	}
	//checks if the same ssn is being used by either a different Spouse or a different Dependent
	protected boolean isRelationSSNUsed(RelationFinancials relFins ){
		// Compares the entry's SSN with every other spouse and dependent entry on the same
		// statement, skipping the entry itself by equals. For example, a dependent whose formatted
		// SSN matches the spouse's gives true. A blank SSN or no statement gives false.
		if(relFins==null) return false;
		
		String relSSN=null;
		if(relFins instanceof SpouseFinancials){
			relSSN = getRelationSSN(((SpouseFinancials) relFins).getReportedOn());
		}else{
			// Any entry that is not a spouse entry is cast to DependentFinancials, so other
			// RelationFinancials subtypes throw ClassCastException.
			relSSN = getRelationSSN(((DependentFinancials) relFins).getReportedOn());
		}

		if(StringUtils.isEmpty(relSSN)){
			return false;
		}
		
		FinancialStatement finStmt = relFins.getFinancialStatement();
		if(finStmt == null){
			return false;
		}
		for(Iterator i = finStmt.getSpouseFinancials().iterator(); i.hasNext();){
			SpouseFinancials spouseFin = (SpouseFinancials) i.next();
			if(!spouseFin.equals(relFins)){
				if (StringUtils.equals(relSSN,  getRelationSSN(spouseFin.getReportedOn()))) {
					return true;
				}
			}
		}	
		for(Iterator iter = finStmt.getDependentFinancials().iterator(); iter.hasNext();){
			DependentFinancials depFin = (DependentFinancials) iter.next();
			if(!relFins.equals(depFin)){
				if (StringUtils.equals(relSSN,  getRelationSSN(depFin.getReportedOn()))) {
					return true;
				}
			}
		}	
		return false;
	}
	
	protected Date getRelationEffectiveDate(Relation relation){
		// Imprecise start dates are turned into a full Date by ImpreciseDateUtils' default
		// filling; a missing relation or start date gives null.
		ImpreciseDate startImpDate = relation != null ? relation.getStartDate() : null;
		 
		if (startImpDate != null) {
			return ImpreciseDateUtils.getDateWithDefault(startImpDate);
		 }
		 
		 return null;
	}
	
	/**
	 * Converts the imprecise date of birth with the same default filling; a null relation gives
	 * null.
	 */
	protected Date getRelationBirthDate(Relation relation){
		
		if(relation!=null){
			return ImpreciseDateUtils.getDateWithDefault(relation.getDob());
		}
		return null;
	}
	
	protected Date getRelationInActiveDate(Relation relation){
		return relation!= null ? relation.getEndDate() : null;
	}
	
	/**
	 * Two null dates are not equal here, unlike the Boolean overload where two nulls are equal.
	 */
	public boolean isEquals(Date date1, Date date2){
		if(date1 == null || date2 == null || !date1.equals(date2)){
			return false;
		}
		return true;
	}
	
	/**
	 * Null-aware equality: null matches only null, and Boolean.TRUE never equals a null.
	 */
	public boolean isEquals(Boolean obj1, Boolean obj2){
		if(obj1 != null){
			return obj1.equals(obj2);
		}
		return obj2 == null;
	}

	@Override
	public Date getLatest(Date date1, Date date2){
		if(date1==null || date2 == null){
			return date1 == null ? date2 : date1;
		}
		return date1.before(date2) ? date2 : date1;
	}

	@Override
	public Date getEarliest(Date date1, Date date2){
		if(date1==null || date2 == null){
			return date1 == null ? date2 : date1;
		}
		return date1.after(date2) ? date2 : date1;
	}
	

	@Override
	public boolean isEarlier(Date date1, Date date2){
		if(date1==null || date2 == null){
			return date1 != null;
		}
		return date1.before(date2);
	}
	
	protected String getLookupCode(Lookup lookup){
		return lookup == null ? null : lookup.getCode();
	}


	/**
	 * A null or empty collection is in range; the loop stops at the first out-of-range amount, and
	 * null elements are skipped. Range semantics come from isInRange.
	 */
	protected boolean isIncomeInRange(Collection incomes, double lower, double upper){
		boolean valid = true;
		if(incomes != null && !incomes.isEmpty()){
			for(Iterator iter = incomes.iterator(); valid && iter.hasNext();){
				Income income = (Income) iter.next();
				valid = income == null ? true : isInRange(income.getAmount(), lower, upper);
			}
		}
		return valid;
	}
	
	protected boolean isExpenseInRange(Collection expenses, double lower, double upper){
		boolean valid = true;
		if(expenses != null && !expenses.isEmpty()){
			for(Iterator iter = expenses.iterator(); valid && iter.hasNext();){
				Expense expense = (Expense) iter.next();
				valid = expense == null ? true : isInRange(expense.getAmount(), lower, upper);
			}
		}
		return valid;
	}
	
	protected boolean isAssetInRange(Collection assets, double lower, double upper){
		boolean valid = true;
		if(assets != null && !assets.isEmpty()){
			for(Iterator iter = assets.iterator(); valid && iter.hasNext();){
				Asset asset = (Asset) iter.next();
				valid = asset == null ? true : isInRange(asset.getAmount(), lower, upper);
			}
		}
		return valid;
	}
	
	/**
	 * Cached for the incoming year; determineIncomeExclusionThreshold never returns null, so after
	 * the first call the lookup is not repeated.
	 */
	public BigDecimal getCalculatedIncomeExclusionThreshold() throws ServiceException{
		if(this.calculatedIncomeExclusionThreshold == null){
			this.calculatedIncomeExclusionThreshold = this.determineIncomeExclusionThreshold(this.getIncomingIncomeYear());
		}
		return this.calculatedIncomeExclusionThreshold;
	}
	
	protected BigDecimal determineIncomeExclusionThreshold(Integer incomeYear) throws ServiceException{
		IncomeThreshold it = this.getLookupService().getIncomeThreshold(incomeYear);
		// A missing threshold row or a missing child exclusion both become zero, so every child
		// employment amount above zero then exceeds the threshold.
		BigDecimal threshold = it == null ? ZERO_AMOUNT : it.getChildIncomeExclusion();
		return threshold == null ? ZERO_AMOUNT : threshold;
	}

	/**
	 * Uses the incoming test's year and the incoming statement's dependent count; an incoming
	 * income test must exist, since it is dereferenced without a null check.
	 */
	public BigDecimal getCalculatedPensionThreshold() throws ServiceException {
		if (this.calculatedPensionThreshold == null) {
			IncomeTest test = getIncomingIncomeTest();
			this.calculatedPensionThreshold = determinePensionThreshold(test.getIncomeYear(), this.getCalculatedNumberOfDependents());
		}
		return calculatedPensionThreshold;
	}
	
	/**
	 * Zero dependents use the base threshold; n dependents use the one-dependent amount plus n-1
	 * additional-dependent amounts. With 3 dependents, a one-dependent amount of 20000 and 3000
	 * per additional dependent, the result is 26000. A null year, threshold row or count gives
	 * zero.
	 */
	private BigDecimal determinePensionThreshold(Integer incomeYear, Integer dependentCount) throws ServiceException {
		if(incomeYear == null){
			return ZERO_AMOUNT;
		}
		BigDecimal pensionThreshold = ZERO_AMOUNT;
		IncomeThreshold it = this.getLookupService().getIncomeThreshold(incomeYear);
		if (it != null && dependentCount != null) {
			int count = dependentCount.intValue();
			if (count == 0) {
				pensionThreshold = getNotNull(it.getPensionThreshold());
			} else if (count > 0) {
				pensionThreshold = getNotNull(it.getPension1Dependent());
			}
			for (int i = 1; i < count; i++) { // Start with the second
														// dependent
				pensionThreshold = pensionThreshold
						.add(getNotNull(it.getAddDependentPension()));
			}
		}

		return pensionThreshold;
	}
	
	/**
	 * Cached gross medical expense rebuilt from the incoming test and statement by
	 * determineNonReimbursedMedicalExpense.
	 */
	public BigDecimal getCalculatedNonReimbursedMedicalExpense() throws ServiceException {
	    if (this.calculatedMedicalExpense == null) {
	        IncomeTest test = getIncomingIncomeTest();
	        FinancialStatement stmt = getIncomingFinancialStatement();
	        this.calculatedMedicalExpense = determineNonReimbursedMedicalExpense(test, stmt);
	    }

	    return calculatedMedicalExpense;
	}
	
	/**
	 * Cached medical expense net of the deductible portion for the incoming statement.
	 */
	public BigDecimal getCalculatedAdjustableMedicalExpense() throws ServiceException {
	    if ( this.calculatedAdjustableMedicalExpense == null){
	        FinancialStatement stmt = getIncomingFinancialStatement();
	        this.calculatedAdjustableMedicalExpense = determineAdjustableMedicalExpense(stmt);
	    }
	    return calculatedAdjustableMedicalExpense;
	}
	
    /**
     * Claimed medical expense minus previous-year pension threshold times the deduction rate,
     * floored at zero. Claimed 5000, threshold 20000 and rate 0.05 give a deductible of 1000 and a
     * result of 4000; claimed 800 gives 0. The dependent count always comes from the incoming
     * statement, whatever statement is passed.
     */
    private BigDecimal determineAdjustableMedicalExpense(FinancialStatement stmt) throws ServiceException {
	
		//Use Adjusted Medical expense for messages from DNS.
		ExpenseType.Code expenseType = ExpenseType.EXPENSE_TYPE_NON_REIMBURSED_MEDICAL;
		if(this.isMessageFromDNS()) {
			expenseType= ExpenseType.EXPENSE_TYPE_ADJUSTED_MEDICAL;
		}
    	
    	BigDecimal medExpClaimed = getExpenseAmount(stmt, expenseType);
		// A null statement or absent expense returns zero here, before the statement's income year
		// is read, so the year only needs to be set when an expense exists.
		if (medExpClaimed == null) {
			return ZERO_AMOUNT;
		}
		
		Integer prevYear = new Integer(stmt.getIncomeYear().intValue() - 1);
		BigDecimal pensionThreshold = determinePensionThreshold(prevYear, this.getCalculatedNumberOfDependents());
		BigDecimal deductibleAmount = pensionThreshold
				.multiply(getMedicalDeductionRate(prevYear));

		if (medExpClaimed.compareTo(deductibleAmount) > 0) {
			return medExpClaimed.subtract(deductibleAmount);
		}
		return ZERO_AMOUNT;
    }

    /**
     * Reverses the adjustment: adds the previous-year deductible back onto the adjusted amount,
     * using the test's own dependent total. Adjusted 4000 with threshold 20000 and rate 0.05 gives
     * 5000. Without a test, the adjusted amount is returned unchanged.
     */
    private BigDecimal determineNonReimbursedMedicalExpense(
			IncomeTest incomeTest, FinancialStatement stmt)
			throws ServiceException {
		BigDecimal adjustedMedExp = getExpenseAmount(stmt, ExpenseType.EXPENSE_TYPE_ADJUSTED_MEDICAL);

		// intValue truncates, so an adjusted amount between -1 and 1, such as 0.50, is treated as
		// absent and yields zero.
		if (adjustedMedExp != null && adjustedMedExp.intValue() != 0) {
			if (incomeTest == null){
				return adjustedMedExp;
			}
			Integer prevYear = new Integer(stmt.getIncomeYear().intValue() - 1);
			Integer dependents = getNotNull(incomeTest.getTotalNumberOfDependents());
			BigDecimal pensionThreshold = determinePensionThreshold(prevYear, dependents);
			BigDecimal deductibleAmount = pensionThreshold.multiply(getMedicalDeductionRate(prevYear));
			return adjustedMedExp.add(deductibleAmount);
		} else {
			return ZERO_AMOUNT;
		}

	}
	
	/**
	 * Sums all of the veteran's income plus that of every allowed spouse and allowed child; unlike
	 * net income, the result is not floored at zero.
	 */
	protected BigDecimal calculateTotalIncome(FinancialStatement stmt) throws ServiceException{
		if(stmt == null){
			return ZERO_AMOUNT;
		}
		BigDecimal totalIncome = this.getTotalIncome(stmt);

		for(Iterator i = stmt.getSpouseFinancials().iterator(); i.hasNext();){
			SpouseFinancials sf = (SpouseFinancials) i.next();
			if(this.isSpouseIncomeAllowed(sf)){
				totalIncome = totalIncome.add(this.getTotalIncome(sf));
			}
		}
		for(Iterator iter = stmt.getDependentFinancials().iterator(); iter.hasNext();){
			DependentFinancials df = (DependentFinancials) iter.next();
			if(this.isChildIncomeAllowed(df)){
				totalIncome = totalIncome.add(this.getTotalIncome(df));
			}
		}
		return totalIncome;
	}
	
	/**
	 * Veteran income minus veteran expenses, plus each allowed spouse's full income, plus each
	 * allowed child's net income. Veteran income 30000, expenses 5000 and spouse 10000 give 35000.
	 */
	protected BigDecimal calculateNetIncome(FinancialStatement stmt) throws ServiceException{
		if(stmt == null){
			return ZERO_AMOUNT;
		}
		BigDecimal totalIncome = this.calculateVeteranNetIncome(stmt);

		for(Iterator i = stmt.getSpouseFinancials().iterator(); i.hasNext();){
			SpouseFinancials sf = (SpouseFinancials) i.next();
			totalIncome = totalIncome.add(this.calculateSpouseNetIncome(sf));
		}
		for(Iterator iter = stmt.getDependentFinancials().iterator(); iter.hasNext();){
			DependentFinancials df = (DependentFinancials) iter.next();
			if(this.isChildIncomeAllowed(df)){
				totalIncome = totalIncome.add(this.calculateChildNetIncome(df));
			}
		}	

		// The floor uses intValue, so only totals of -1 or less become zero; a total such as -0.50
		// is returned as is.
		if(totalIncome.intValue() < 0){
			totalIncome = ZERO_AMOUNT;
		}
		return totalIncome;
	}
	
	/*
	 *  calculatedNetIncomeForCE logic is coded to satisfy used cases: 1. Given total income and 
	 *  deductibleExpenses, and talley the netIncome.
	 *  2. only Netincome is given, we should not talley, use it as it is.
	 *  3. only totalIncome is given with no deductibleExpenses, use it and do not
	 *  talley.
	 */
	protected BigDecimal calculateNetIncomeForCE(IncomeTest test) throws ServiceException{
		// A supplied net income wins; otherwise total minus deductible expenses when the total is
		// greater, else zero. Total 40000 and expenses 45000 give 0; only expenses without a total
		// also give 0.
		BigDecimal result = ZERO_AMOUNT;
		if (test != null) {
			BigDecimal netIncome = test.getNetIncome();
			if (netIncome != null) {
				/* If netIncome has a value, use it, not talley with total income and
				 * deductibleExpenses given.
				 */
				result = netIncome;
			} else {
				BigDecimal totalIncome = test.getTotalIncome();
				BigDecimal deductableExpenses = test.getDeductibleExpenses();
				if(totalIncome != null && deductableExpenses != null){
					result = isGreaterThan(totalIncome, deductableExpenses) ? totalIncome.subtract(deductableExpenses) : ZERO_AMOUNT;
				}else
				if (totalIncome != null) {
					result =  totalIncome;
				}
			}
		}
		return result;
	}
	
	/**
	 * Sums one income type across the veteran, allowed spouses and allowed children, floored at
	 * zero like net income; the statement must be non-null because its spouse and dependent sets
	 * are read directly.
	 */
	protected BigDecimal getTotalIncome(FinancialStatement stmt, IncomeType.Code incomeType) throws ServiceException{
		BigDecimal totalIncome = ZERO_AMOUNT;
		BigDecimal veteranIncome = getIncomeAmount(stmt, incomeType);

		if (veteranIncome != null) {
			totalIncome = totalIncome.add(veteranIncome);
		}
	
		for(Iterator i = stmt.getSpouseFinancials().iterator(); i.hasNext();){
			SpouseFinancials sf = (SpouseFinancials) i.next();
			if(this.isSpouseIncomeAllowed(sf)){
				BigDecimal spouseIncome = getIncomeAmount(sf, incomeType);
				if (spouseIncome != null) {
					totalIncome = totalIncome.add(spouseIncome);
				}
			}
		}
		for(Iterator iter = stmt.getDependentFinancials().iterator(); iter.hasNext();){
			DependentFinancials df = (DependentFinancials) iter.next();
			if(this.isChildIncomeAllowed(df)){
				BigDecimal depIncome = getIncomeAmount(df, incomeType);
				if (depIncome != null) {
					totalIncome = totalIncome.add(depIncome);
				}
			}
		}
		if(totalIncome.intValue() < 0){
			totalIncome = ZERO_AMOUNT;
		}
		return totalIncome;
	}
	
	/**
	 * Veteran expenses, which include the adjusted medical amount, plus each allowed child's
	 * expenses; requires a non-null statement.
	 */
	private BigDecimal calculateDeductibleExpense(FinancialStatement stmt) throws ServiceException{
		BigDecimal totalExpenses = this.calculateVeteranExpenses(stmt);
		for(Iterator iter = stmt.getDependentFinancials().iterator(); iter.hasNext();){
			DependentFinancials df = (DependentFinancials) iter.next();
			if(this.isChildIncomeAllowed(df)){
				totalExpenses = totalExpenses.add(this.calculateChildExpenses(df));
			}
		}
		return  totalExpenses;
	}
	
	/**
	 * Above the exclusion threshold T, the child's expense is T plus the lesser of its listed
	 * expenses and employment income minus T; otherwise it is the whole employment income.
	 * Employment 15000, T 10000 and expenses 3000 give 13000; expenses 8000 give 15000; employment
	 * 6000 gives 6000.
	 */
	private BigDecimal calculateChildExpenses(DependentFinancials df) throws ServiceException{
		BigDecimal childExpense = ZERO_AMOUNT;
		BigDecimal childEmpIncome = getTotalEmploymentIncome(df);
		BigDecimal childIncomeExcThreshold = this.getCalculatedIncomeExclusionThreshold();

		if(childEmpIncome.compareTo(childIncomeExcThreshold) > 0){
			BigDecimal childEducationExpense = this.getTotalExpenses(df, codeToStringArray(this.childExpenseTypes));
			BigDecimal adjustedIncome =  childEmpIncome.subtract(childIncomeExcThreshold);
			//Add threshold to expense because its deducted above.
			childExpense = childExpense.add(childIncomeExcThreshold);
			childExpense = childExpense.add( childEducationExpense.compareTo(adjustedIncome) > 0 ?
												 adjustedIncome : childEducationExpense);
		}else{
			childExpense = childExpense.add(childEmpIncome);
		}
		return childExpense;
	}	
	
	/**
	 * May be negative; calculateNetIncome floors only the combined total.
	 */
	private BigDecimal calculateVeteranNetIncome(FinancialStatement stmt) throws ServiceException{
		BigDecimal totalIncome = this.getTotalIncome(stmt);
		BigDecimal totalExpenses = this.calculateVeteranExpenses(stmt);
		return totalIncome.subtract(totalExpenses);
	}	
	
	private BigDecimal calculateVeteranExpenses(FinancialStatement stmt) throws ServiceException{
		BigDecimal adjustedMedExpenses = determineAdjustableMedicalExpense(stmt);
		BigDecimal otherExpenses =  this.getTotalExpenses(stmt, codeToStringArray(this.veteranExpenseTypes));
		return otherExpenses.add(adjustedMedExpenses);		
	}
	
	/**
	 * A spouse's income is counted in full, with no expenses deducted, when the spouse is a valid
	 * dependent.
	 */
	private BigDecimal calculateSpouseNetIncome(SpouseFinancials sf){
		if(this.isSpouseIncomeAllowed(sf)){
			return this.getTotalIncome(sf);
		}
		return ZERO_AMOUNT;
	}
	
	/**
	 * Replaces the child's employment amount with its adjusted form. Total 17000 with employment
	 * 15000, T 10000 and expenses 3000 gives 2000 + 2000 = 4000, matching employment minus the
	 * 13000 from calculateChildExpenses.
	 */
	private BigDecimal calculateChildNetIncome(DependentFinancials df) throws ServiceException{	
		BigDecimal childIncome = this.getTotalIncome(df).subtract(this.getTotalEmploymentIncome(df));
		BigDecimal calculatedEmpIncome = calculateChildEmploymentIncome(df);
		childIncome = childIncome.add(calculatedEmpIncome);	
		return childIncome;
	}
	
	/**
	 * Employment income above the threshold, minus the child expense types, floored at zero; at or
	 * below the threshold the result is zero.
	 */
	private BigDecimal calculateChildEmploymentIncome(DependentFinancials df) throws ServiceException{
		BigDecimal childEmpIncome = this.getTotalEmploymentIncome(df);
		BigDecimal childIncomeExcThreshold = this.getCalculatedIncomeExclusionThreshold();
		if(childEmpIncome.compareTo(childIncomeExcThreshold) > 0){
			BigDecimal adjustedIncome =  childEmpIncome.subtract(childIncomeExcThreshold);	
			BigDecimal childExpenses = this.getTotalExpenses(df, codeToStringArray(this.childExpenseTypes));
			if(adjustedIncome.compareTo(childExpenses) > 0){
				return adjustedIncome.subtract(childExpenses);
			}
		}
		return ZERO_AMOUNT;
	}
	
	private boolean isSpouseIncomeAllowed(SpouseFinancials sf){
		return sf != null && this.isSpouseValidDependent(sf);
	}
	
	/**
	 * A child's income counts only when the child is a valid dependent and the income-available
	 * flag is explicitly TRUE; a null flag excludes it.
	 */
	private boolean isChildIncomeAllowed(DependentFinancials df){
		return df != null 
			   && this.isDependentValidDependent(df) 
			   && Boolean.TRUE.equals(df.getIncomeAvailableToPatient());
	}
	
	/**
	 * Total assets minus the single debt amount; the result may be negative.
	 */
	protected BigDecimal getNetworth(FinancialInformation finInfo){
		if(finInfo == null){
			return ZERO_AMOUNT;
		}
		BigDecimal assetsAmount = this.getTotalAssets(finInfo);
		BigDecimal debtAmount = this.getTotalDebt(finInfo);
		return assetsAmount.subtract(debtAmount);
	}

	/**
	 * Spouses add full net worth, assets less debt, while valid dependents add assets only and
	 * need no income-available flag, unlike the income totals.
	 */
	protected BigDecimal calculateNetworth(FinancialStatement stmt){
		if(stmt == null){
			return ZERO_AMOUNT;
		}
		BigDecimal networth = this.getNetworth(stmt);
		
		for(Iterator i = stmt.getSpouseFinancials().iterator(); i.hasNext();){
			SpouseFinancials sf = (SpouseFinancials) i.next();
			if(this.isSpouseIncomeAllowed(sf)){
				networth = networth.add(this.getNetworth(sf));			
			}
		}
		for(Iterator iter = stmt.getDependentFinancials().iterator(); iter.hasNext();){
			DependentFinancials df = (DependentFinancials) iter.next();
			if(df != null && this.isDependentValidDependent(df)){
				networth = networth.add(this.getTotalAssets(df));
			}
		}
		return networth;
	}
	
	/**
	 * Sums expenses whose type code appears in expenseTypes, skipping null amounts; each expense
	 * must carry a type.
	 */
	protected BigDecimal getTotalExpenses(FinancialInformation finInfo, String[] expenseTypes){
		if(finInfo == null){
			return ZERO_AMOUNT;
		}
		BigDecimal totalExpenses = ZERO_AMOUNT;
		for(Iterator iter = finInfo.getExpenses().values().iterator(); iter.hasNext();){
			Expense expense = (Expense) iter.next();
			if(StringUtils.contains(expenseTypes, expense.getType().getCode()) && expense.getAmount() != null){
				totalExpenses = totalExpenses.add(expense.getAmount());
			}
		}
		return totalExpenses;
	}

	/**
	 * Sums every income entry regardless of type, skipping null amounts.
	 */
	protected BigDecimal getTotalIncome(FinancialInformation finInfo){
		if(finInfo == null){
			return ZERO_AMOUNT;
		}
		BigDecimal totalIncome = ZERO_AMOUNT;
		for(Iterator iter = finInfo.getIncome().values().iterator(); iter.hasNext();){
			Income income = (Income) iter.next();
			if(income.getAmount() != null){
				totalIncome = totalIncome.add(income.getAmount());
			}
		}
		return totalIncome;
	}
	
	/**
	 * Same as the untyped total, restricted to income types whose code is listed.
	 */
	protected BigDecimal getTotalIncome(FinancialInformation finInfo, String[] incomeTypes){
		if(finInfo == null){
			return ZERO_AMOUNT;
		}
		BigDecimal totalIncome = ZERO_AMOUNT;
		for(Iterator iter = finInfo.getIncome().values().iterator(); iter.hasNext();){
			Income income = (Income) iter.next();
			if(StringUtils.contains(incomeTypes, income.getType().getCode()) && income.getAmount() != null){
				totalIncome = totalIncome.add(income.getAmount());
			}
		}
		return totalIncome;
	}

	
	protected BigDecimal getTotalAssets(FinancialInformation finInfo){
		if(finInfo == null){
			return ZERO_AMOUNT;
		}
		BigDecimal totalAssets = ZERO_AMOUNT;
		for(Iterator iter = finInfo.getAssets().values().iterator(); iter.hasNext();){
			Asset asset = (Asset) iter.next();
			if(asset.getAmount() != null){
				totalAssets = totalAssets.add(asset.getAmount());
			}
		}
		return totalAssets;
	}
	
	/**
	 * Zero when finInfo, its debt or the debt amount is missing.
	 */
	protected BigDecimal getTotalDebt(FinancialInformation finInfo){
		if(finInfo == null){
			return ZERO_AMOUNT;
		}
		
		Debt debt = finInfo.getDebt();
		return debt==null || debt.getAmount()==null ? ZERO_AMOUNT : debt.getAmount();
	}
	
	/**
	 * Dispatches on the concrete entry type; any other type, or null, is not a valid dependent.
	 */
	protected boolean isValidDependent(RelationFinancials rf){
		if(rf instanceof DependentFinancials){
			return this.isDependentValidDependent((DependentFinancials)rf);
		}else if(rf instanceof SpouseFinancials){
			return this.isSpouseValidDependent((SpouseFinancials) rf);
		}
		return false;
	}
	
	/**
	 * Valid when the relation is active for the incoming year, its relationship code is one of
	 * childRelationships, and the child either lived with the patient or contributed to support.
	 * The reported-on relation must be non-null.
	 */
	public boolean isDependentValidDependent(DependentFinancials df){
		if(df == null){
			return false;
		}
		
		Relationship relationship = df.getReportedOn().getRelationship();
		String rs = relationship == null ? null : relationship.getCode();
		boolean contributed = Boolean.TRUE.equals(df.getContributedToSupport());
		
		return isActiveRelation(df.getReportedOn()) 
			   && StringUtils.contains(codeToStringArray(this.childRelationships), rs)
			   && (Boolean.TRUE.equals(df.getLivedWithPatient()) || contributed) ;
	}
	
	/**
	 * A lone spouse entry is judged even if ended, while with several entries an ended one is
	 * rejected. Then the spouse must be active and married last calendar year, and must either
	 * have lived with the patient, or not have lived there with support contributed. A null
	 * lived-with flag fails both cases.
	 */
	public boolean isSpouseValidDependent(SpouseFinancials sf){
		if(sf == null){
			return false;
		}
		FinancialStatement stmt = sf.getFinancialStatement();
		int sfCount = stmt.getSpouseFinancials().size();
		if(sfCount != 1 &&
				(sfCount <= 1 || //shouldn't be 0 since there must be at least 1 spouse for the dependent to exist but to be safe.
				 sf.getReportedOn().getEndDate() != null)){
			return false;
		}
		// An explicit indicator overrides the amount test. Without it, a contribution of 600 at
		// the default limit with lived-with FALSE qualifies, while 500 does not.
		if(stmt.getContributedToSpouseInd() != null){
			boolean contributed = stmt.getContributedToSpouseInd();
			boolean isActiveRelationFlag = isActiveRelation(sf.getReportedOn()); 
			Boolean livedWithPatient = sf.getLivedWithPatient();
			Boolean marriedLastCalendarYear = sf.getFinancialStatement().getMarriedLastCalendarYear();
			
			return isActiveRelationFlag && 
			( contributed && Boolean.FALSE.equals(livedWithPatient) && Boolean.TRUE.equals(marriedLastCalendarYear) ||
			Boolean.TRUE.equals(marriedLastCalendarYear) && Boolean.TRUE.equals(livedWithPatient));

		}else{
			boolean contributed = stmt.getContributionToSpouse() != null && 
								stmt.getContributionToSpouse().intValue() >= spousalSupportLimit;
			
			return isActiveRelation(sf.getReportedOn()) && 
				   ( contributed && Boolean.FALSE.equals(sf.getLivedWithPatient()) && 
					 Boolean.TRUE.equals(sf.getFinancialStatement().getMarriedLastCalendarYear()) ||
					 Boolean.TRUE.equals(sf.getFinancialStatement().getMarriedLastCalendarYear()) &&
					 Boolean.TRUE.equals(sf.getLivedWithPatient()));
		}
	}
	
	/**
	 * Activity is judged against the incoming income year, which is re-resolved on every call.
	 */
	public boolean isActiveRelation(Relation relation){
		return this.getFinancialsHelperService().isActiveRelation(relation, this.getIncomingIncomeYear()); 
	}
	
	/**
	 * One pass fills both caches: children are counted first and stored, then valid spouses are
	 * added for the total. A null statement sets neither field, so the getters return null and
	 * retry on each call.
	 */
	protected void countDependents(FinancialStatement stmt){
		if(stmt == null){
			return;
		}
		int dependentCount = 0;
		Set dfSet = stmt.getDependentFinancials();
		for (Iterator iter = dfSet.iterator(); iter.hasNext();) {
			DependentFinancials df = (DependentFinancials) iter.next();
			if(isDependentValidDependent(df))
				dependentCount++;
		}
		this.numberOfDependentChildren = new Integer(dependentCount);
		Set spSet = stmt.getSpouseFinancials();
		for (Iterator i = spSet.iterator(); i.hasNext();) {
			SpouseFinancials sf = (SpouseFinancials) i.next();
			if(isSpouseValidDependent(sf)){
				dependentCount++;
			}
		}
		this.numberOfDependents = new Integer(dependentCount);
	}

	/**
	 * Triggers countDependents on first use, which also fills the total dependents cache.
	 */
	public Integer getCalculatedNumberOfDependentChildren(){
		if(numberOfDependentChildren == null){
			countDependents(this.getIncomingFinancialStatement());
		}
		return numberOfDependentChildren;
	}
	
	public Integer getCalculatedNumberOfDependents(){
		if(numberOfDependents == null){
			countDependents(this.getIncomingFinancialStatement());
		}
		return numberOfDependents;
	}
	
	/**
	 * When isMessageFromDNS is true and deductible expense exceeds total income, the cached total
	 * becomes zero; a total of 20000 against expenses of 25000 gives 0.
	 */
	public BigDecimal getCalculatedTotalIncome() throws ServiceException{
		if(calculatedTotalIncome == null){
			calculatedTotalIncome = this.calculateTotalIncome(getIncomingFinancialStatement());
			
			if ((this.isMessageFromDNS()) &&
					(this.getCalculatedDeductibleExpense()!=null)&&
					(this.getCalculatedDeductibleExpense().compareTo(calculatedTotalIncome)>0)) {
				calculatedTotalIncome = ZERO_AMOUNT;
			}
		}
		return calculatedTotalIncome;
	}

	public BigDecimal getCalculatedNetIncome() throws ServiceException{
		if(calculatedNetIncome == null){
			calculatedNetIncome = this.calculateNetIncome(getIncomingFinancialStatement());
		}
		// Logs on every call, not only when the value is first computed.
		logger.debug("calculatedNetIncome: " + calculatedNetIncome);
		return calculatedNetIncome;
	}
	
	public BigDecimal getCalculatedNetIncomeForCE() throws ServiceException{
		if (calculatedNetIncomeForCE == null) {
			// Unlike the other cached totals, this uses the helper's current income test rather
			// than the test for the incoming year.
			IncomeTest test = this.getHelperService().getCurrentIncomeTest(getIncomingPerson());
			calculatedNetIncomeForCE = this.calculateNetIncomeForCE(test);
		}
		logger.debug("calculatedNetIncomeForCE: " + calculatedNetIncomeForCE);
		return calculatedNetIncomeForCE;		
	}
	
	public BigDecimal getCalculatedDeductibleExpense() throws ServiceException{
		if(calculatedDeductibleExpense == null){
			FinancialStatement stmt = this.getIncomingFinancialStatement();
			calculatedDeductibleExpense = this.calculateDeductibleExpense(stmt);
		}
		return calculatedDeductibleExpense;
	}

	public BigDecimal getCalculatedNetworth(){
		if(calculatedNetworth == null){
			calculatedNetworth = this.calculateNetworth(this.getIncomingFinancialStatement());
		}
		return calculatedNetworth;
	}
	
	/**
	 * Zero when finInfo or its total employment income entry or amount is missing.
	 */
	private BigDecimal getTotalEmploymentIncome(FinancialInformation finInfo){
		Income totalEmpIncome = finInfo == null ? null : finInfo.getTotalEmploymentIncome();
		return getNotNull(totalEmpIncome==null ? null : totalEmpIncome.getAmount());
	}

	protected BigDecimal getNotNull(BigDecimal bd){
		return bd == null ? ZERO_AMOUNT : bd;
	}

	protected Integer getNotNull(Integer bd){
		return bd == null ? new Integer(0) : bd;
	}

	protected BigDecimal convert(Integer intValue){
		return intValue == null ? ZERO_AMOUNT : new BigDecimal(intValue.intValue());
	}

	protected Boolean getNotNull(Boolean value){
		return value == null ? Boolean.FALSE : value;
	}
	
    /**
     * A null or empty array yields an empty array, which matches no code. The array is rebuilt on
     * every call.
     */
    private String[] codeToStringArray(AbstractCode[] codes) {
        if (codes == null || codes.length == 0){
            return new String[]{};
        }
        String[] strArray = new String[codes.length];
        for (int i = 0; i < codes.length; ++i){
            strArray[i] = codes[i].getName();
        }
        return strArray;
    }
	
	
	//++++++++++++++++++++++++++++++++++++++++++++++++++++++
	// Property getter and setter methods.
	//++++++++++++++++++++++++++++++++++++++++++++++++++++++

	public int getSpousalSupportLimit() {
		return spousalSupportLimit;
	}

	/**
	 * Takes effect on later spouse checks only, since dependent counts are cached once computed.
	 */
	public void setSpousalSupportLimit(int spousalSupportLimit) {
		this.spousalSupportLimit = spousalSupportLimit;
	}

	public Relationship.Code[] getChildRelationships() {
		return childRelationships;
	}

	public void setChildRelationships(Relationship.Code[] childRelationships) {
		this.childRelationships = childRelationships;
	}

	public ExpenseType.Code[] getChildExpenseTypes() {
		return childExpenseTypes;
	}

	public void setChildExpenseTypes(ExpenseType.Code[] childExpenseTypes) {
		this.childExpenseTypes = childExpenseTypes;
	}

	public ExpenseType.Code[] getVeteranExpenseTypes() {
		return veteranExpenseTypes;
	}

	public void setVeteranExpenseTypes(
			ExpenseType.Code[] veteranExpenseTypes) {
		this.veteranExpenseTypes = veteranExpenseTypes;
	}
	
	
	/**
	 * The threshold stores a percentage, converted here to a fraction through its double value, so
	 * 5 becomes 0.05. Zero or negative rates are returned unchanged, and a missing threshold row
	 * gives zero.
	 */
	public BigDecimal getMedicalDeductionRate(Integer incomeYear)
			throws ServiceException {
		IncomeThreshold it = this.getLookupService().getIncomeThreshold(
				incomeYear);
		if (it == null) {
			return ZERO_AMOUNT;
		}
		BigDecimal medExpRate = getNotNull(it.getMedicalExpenseDeductible());

		if (medExpRate.doubleValue() > 0) {
			return new BigDecimal(Double.toString(medExpRate.doubleValue() / 100));
		}

		return medExpRate;
	}

	public FinancialsHelperService getFinancialsHelperService() {
		return this.financialsHelperService;
	}

	public void setFinancialsHelperService(FinancialsHelperService financialsHelperService) {
		this.financialsHelperService = financialsHelperService;
	}
	
	/**
	 * This method will return a prior year Income Test compared to the given currentIncomeYear from within the given person.
	 * In the event no such IncomeTest exists null will be returned.
	 * @param person
	 * @param currentIncomeYear
	 * @return IncomeTest
	 */
	private IncomeTest getPriorIncomeTest(Person person,
			Integer currentIncomeYear) {
		// Sorts the test years ascending and scans from the highest down, returning the first year
		// strictly below currentIncomeYear; keys must be Integer.
		if (currentIncomeYear == null){
			return null;
		}
		Map incomeTests = person.getIncomeTests();
		List incomeYears = new ArrayList(incomeTests.keySet());
		if (incomeYears == null || incomeYears.isEmpty()){
			return null;
		}
		Collections.sort(incomeYears);

		for (int i = incomeYears.size() - 1; i >= 0; i--) {
			Integer incomeYear = (Integer) incomeYears.get(i);
			if (incomeYear == null){
				continue;
			}
			if (incomeYear.compareTo(currentIncomeYear) < 0) {
				return person.getIncomeTest(incomeYear);
			}
		}
		return null;
	}

	public IncomeTest getIncomingIncludingFutureIncomeTest(){
		// Like getIncomingIncomeTest, but the fallback is the helper's current-or-future test,
		// resolved from both incoming and pristine persons.
		Integer incomeYear = getIncomingIncludingFutureIncomeYear();
		if (incomeYear != null) {
			return getIncomeTest(getIncomingPerson(), getIncomingIncludingFutureIncomeYear());
		}
		
		return this.getHelperService().getCurrentOrFutureIncomeTest(getIncomingPerson(),
				getPristinePerson());
	}

	
	/**
	 * Same resolution order as getIncomingIncomeYear, except that both helper fallbacks ask for
	 * the current-or-future test instead of the current one.
	 */
	public Integer getIncomingIncludingFutureIncomeYear(){
		//first try xdr
		FinancialInputData data = getFinancialInputData();
		if(data != null){
			return data.getIncomingIncomeYear();
		}
		//then try event
		RuleDataAware rda = getRuleDataAware();
		if(rda instanceof EventInputData){
			EventInputData eData = (EventInputData) rda;
			Integer incomeYear = eData.getIncomeYear();
			IncomeTest current = null;
			
			if(incomeYear != null) {
				current = this.getIncomingPerson().getIncomeTest(incomeYear);
			}

			if(current != null){
				return current.getIncomeYear();
			}
			
			//no test found for a provided income year, so fetch the current or future test.
			current = this.getHelperService().getCurrentOrFutureIncomeTest(getIncomingPerson(),
					getPristinePerson());
			return current != null ? current.getIncomeYear() : null;
		}
		// Some DCs request the Person information without specifying the Income year
		// Return Incoming Year based on helper service
		if(rda instanceof EEInputData || rda instanceof CommsInputData ){
			IncomeTest test = this.getHelperService().getCurrentOrFutureIncomeTest(getIncomingPerson(), getPristinePerson());
			if(test != null){
				return test.getIncomeYear();
			}
		}
		return null;
	}

}
