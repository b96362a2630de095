/*
 * Checks the figures the financial rule parameter calculates for an income year of 2022. These
 * cover dependents, total and net income, deductible and medical expenses, net worth, and
 * thresholds. Statements are built in memory: fin turns short text entries into incomes, assets,
 * expenses and a debt whose types are looked up by code. spouse and child attach financials with a
 * relation starting in 2010, veteran stores the statement on a new Person, and param wires the
 * parameter bean to the input data. Amounts are compared with compareTo, so scale does not matter.
 */
package gov.va.med.esr.common.rule.parameter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.va.med.esr.TestContext;
import gov.va.med.esr.common.infra.ImpreciseDate;
import gov.va.med.esr.common.model.financials.Asset;
import gov.va.med.esr.common.model.financials.Debt;
import gov.va.med.esr.common.model.financials.DependentFinancials;
import gov.va.med.esr.common.model.financials.Expense;
import gov.va.med.esr.common.model.financials.FinancialInformation;
import gov.va.med.esr.common.model.financials.FinancialStatement;
import gov.va.med.esr.common.model.financials.Income;
import gov.va.med.esr.common.model.financials.IncomeTest;
import gov.va.med.esr.common.model.financials.SpouseFinancials;
import gov.va.med.esr.common.model.lookup.Relationship;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.Relation;
import gov.va.med.esr.common.rule.data.EEInputData;
import gov.va.med.esr.common.rule.data.EventInputData;
import gov.va.med.esr.common.rule.data.FinancialInputData;
import gov.va.med.esr.service.LookupService;
import gov.va.med.fw.rule.RuleDataAware;

import java.math.BigDecimal;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class FinancialInputParameterTest {

	private static final Integer YEAR = Integer.valueOf(2022);
	private final LookupService lookups = TestContext.bean("lookupService", LookupService.class);

	/** Thresholds 2022: exclusion 12950, pension 19945 + 2604 per further dependent; 2021 ones at 5% for medical. */
	@Test
	public void figuresOfAStatementWithSpouseAndChild() throws Exception {
		FinancialStatement fs = fin(new FinancialStatement(), "I EMPLOYMENT 30000", "I OTHER 2000", "A CASH 10000",
				"D - 3000", "E MEDICAL 3000", "E ADJUSTED_MEDICAL 1941.85", "E FUNERAL_BURIAL 1000", "E EDUCATION 500");
		spouse(fs, Boolean.TRUE, "I EMPLOYMENT 8000", "A OTHER 5000");
		child(fs, "SON", "I EMPLOYMENT 15000", "I OTHER 500", "E EDUCATION 1000", "A CASH 700");
		Person vet = veteran(fs);
		// The dependents count is set on the income test; the calculated count of 2 comes from the
		// spouse and the child on the statement.
		test(vet, YEAR, null).setTotalNumberOfDependents(Integer.valueOf(2));
		FinancialInputParameter p = param(vet);

		assertEquals(Integer.valueOf(1), p.getCalculatedNumberOfDependentChildren());
		assertEquals(Integer.valueOf(2), p.getCalculatedNumberOfDependents());
		// Veteran 30000 + 2000, spouse 8000 and child 15000 + 500 give 55500.
		assertAmount("55500", p.getCalculatedTotalIncome());
		// 5% of (18719 + 2444) = 1058.15 of the medical expense is not deductible
		assertAmount("1941.85", p.getCalculatedAdjustableMedicalExpense());
		assertAmount("3000", p.getCalculatedNonReimbursedMedicalExpense());
		// veteran 1000 + 500 + 1941.85; child the exclusion 12950 and education 1000
		assertAmount("17391.85", p.getCalculatedDeductibleExpense());
		// 55500 − 17391.85 = 38108.15.
		assertAmount("38108.15", p.getCalculatedNetIncome());
		// Veteran cash 10000 minus the 3000 debt, plus spouse 5000 and child 700, gives 12700.
		assertAmount("12700", p.getCalculatedNetworth());
		assertAmount("12950", p.getCalculatedIncomeExclusionThreshold());
		// 19945 for the veteran plus 2604 for the one further dependent gives 22549.
		assertAmount("22549", p.getCalculatedPensionThreshold());
	}

	/** A spouse who lived apart counts with support of at least 600, or by the contribution indicator. */
	@Test
	public void spouseLivingApart() throws Exception {
		// Indicator null and support 599.99 is below 600, so the spouse is not counted.
		assertEquals(0, spouseApart(null, "599.99").getCalculatedNumberOfDependents().intValue());
		FinancialInputParameter p = spouseApart(null, "600");
		assertEquals(1, p.getCalculatedNumberOfDependents().intValue());
		// With the spouse counted, the spouse's 8000 joins the veteran's 30000.
		assertAmount("38000", p.getCalculatedTotalIncome());
		assertEquals(1, spouseApart(Boolean.TRUE, "0").getCalculatedNumberOfDependents().intValue());
		// An indicator of FALSE keeps the spouse out even with 5000 of support, so only the
		// veteran's 30000 counts.
		assertAmount("30000", spouseApart(Boolean.FALSE, "5000").getCalculatedTotalIncome());
	}

	/** Child employment income up to the exclusion is deducted; above it, education up to the excess. */
	@Test
	public void childIncomeExclusion() throws Exception {
		// Employment income of 10000 is under the 12950 exclusion, so all of it is deducted and
		// education adds nothing. That leaves 10300 − 10000 = 300 net.
		FinancialInputParameter p = childOnly(Boolean.TRUE, "I EMPLOYMENT 10000", "I OTHER 300", "E EDUCATION 2000");
		assertAmount("10300", p.getCalculatedTotalIncome());
		assertAmount("10000", p.getCalculatedDeductibleExpense());
		assertAmount("300", p.getCalculatedNetIncome());
		// Employment income of 14000 exceeds 12950 by 1050, so 12950 plus education capped at 1050
		// is deducted, giving 14000 deducted and 0 net.
		p = childOnly(Boolean.TRUE, "I EMPLOYMENT 14000", "E EDUCATION 5000");
		assertAmount("14000", p.getCalculatedDeductibleExpense());
		assertAmount("0", p.getCalculatedNetIncome());
		// income not available to the veteran: a dependent whose assets count, not its income
		p = childOnly(Boolean.FALSE, "I EMPLOYMENT 20000", "A CASH 700");
		assertEquals(1, p.getCalculatedNumberOfDependentChildren().intValue());
		assertAmount("0", p.getCalculatedTotalIncome());
		assertAmount("0", p.getCalculatedDeductibleExpense());
		assertAmount("700", p.getCalculatedNetworth());
	}

	@Test
	public void inactiveOrOtherRelationsNotCounted() throws Exception {
		// The son ended before 2022 and the daughter starts in 2023, so neither is active. A
		// nephew is not a counted relation. The spouse ended in mid-2021. Only the stepson, who
		// ended within 2022, counts, giving 1 dependent and 30000 + 1000 income.
		FinancialStatement fs = fin(new FinancialStatement(), "I EMPLOYMENT 30000");
		child(fs, "SON", "I OTHER 1000").getReportedOn().setEndDate(date(2021, 12, 31));
		child(fs, "DAUGHTER", "I OTHER 1000").getReportedOn().setStartDate(new ImpreciseDate("2023"));
		child(fs, "NEPHEW", "I OTHER 1000");
		child(fs, "STEPSON", "I OTHER 1000").getReportedOn().setEndDate(date(2022, 3, 1));
		spouse(fs, Boolean.TRUE, "I EMPLOYMENT 8000").getReportedOn().setEndDate(date(2021, 6, 30));
		FinancialInputParameter p = param(veteran(fs));
		assertEquals(1, p.getCalculatedNumberOfDependents().intValue());
		assertAmount("31000", p.getCalculatedTotalIncome());
	}

	/** No dependents: 5% of the 2021 threshold 14294 = 714.70. */
	@Test
	public void medicalExpenseAboveDeductibleAndDNS() throws Exception {
		// 700 is below the 714.70 deductible, so nothing is adjustable.
		assertAmount("0", param(veteran(fin(new FinancialStatement(), "E MEDICAL 700"))).getCalculatedAdjustableMedicalExpense());
		Person vet = veteran(fin(new FinancialStatement(), "I OTHER 1000", "E MEDICAL 1000", "E ADJUSTED_MEDICAL 5000"));
		// 1000 − 714.70 = 285.30. The ADJUSTED_MEDICAL entry of 5000 is not used outside DNS.
		assertAmount("285.30", param(vet).getCalculatedAdjustableMedicalExpense());
		// DNS sends the adjusted expense; total and net income become zero below the deductible expense
		FinancialInputData dns = new FinancialInputData(vet, vet, new Person(), YEAR, null);
		dns.setMessageFromDNS(true);
		FinancialInputParameter p = param(dns);
		// From DNS the adjusted entry is used instead: 5000 − 714.70 = 4285.30.
		assertAmount("4285.30", p.getCalculatedAdjustableMedicalExpense());
		assertAmount("0", p.getCalculatedTotalIncome());
		assertAmount("0", p.getCalculatedNetIncome());
	}

	/** Without an income year the helper's current test gives it; a future test only where futures count. */
	@Test
	public void missingIncomeYearFallsBackToCurrentTest() throws Exception {
		Person vet = veteran(fin(new FinancialStatement(), "I OTHER 1000"));
		// Three tests: 2021 effective May 2022, 2022 effective May 2023, and 2099 effective May
		// 2099. With no income year on the input, 2022 is expected as the current test. The 2099
		// test, with its future effective date, counts only for the year that includes futures.
		test(vet, Integer.valueOf(2021), date(2022, 5, 1));
		test(vet, YEAR, date(2023, 5, 1));
		test(vet, Integer.valueOf(2099), date(2099, 5, 1));
		FinancialInputParameter p = param(new EEInputData(vet, vet, new Person()));
		assertEquals(YEAR, p.getIncomingIncomeYear());
		assertAmount("1000", p.getCalculatedTotalIncome());
		assertEquals(Integer.valueOf(2099), p.getIncomingIncludingFutureIncomeYear());
		// No test exists for 2019, so the year falls back to 2022. A test exists for 2021, so that
		// year is kept.
		assertEquals(YEAR, param(new EventInputData(vet, vet, new Person(), Integer.valueOf(2019))).getIncomingIncomeYear());
		assertEquals(Integer.valueOf(2021), param(new EventInputData(vet, vet, new Person(), Integer.valueOf(2021))).getIncomingIncomeYear());
	}

	@Test
	public void meansTestTotalWithoutStatement() throws Exception {
		Person vet = new Person();
		// The income test carries a total, but the veteran has no financial statement.
		test(vet, YEAR, null).setTotalIncome(new BigDecimal("25000"));
		FinancialInputParameter p = param(vet);
		assertTrue(p.isIncomingVeteranIncomeNull());
		assertAmount("25000", p.getIncomingIncomeTestTotalIncome());
		assertAmount("0", p.getCalculatedTotalIncome());
		assertAmount("0", p.getCalculatedNetIncome());
		assertAmount("0", p.getCalculatedNetworth());
		// With no statement the dependents count stays null rather than 0.
		assertNull(p.getCalculatedNumberOfDependents());
		try {
			p.throwMTTotalIncomePresentAndFinancialStmtIncomeNullException();
			fail();
		} catch (MTTotalIncomePresentAndFinancialStmtIncomeNullException expected) {
		}
	}

	/**
	 * The bean comes from the test context; the input data must be set before any figure is read.
	 */
	private FinancialInputParameter param(RuleDataAware data) {
		FinancialInputParameter p = TestContext.bean("financialInputParameter", FinancialInputParameter.class);
		p.setRuleDataAware(data);
		return p;
	}

	/**
	 * Uses the veteran as both people and fixes the income year to 2022.
	 */
	private FinancialInputParameter param(Person vet) {
		return param(new FinancialInputData(vet, vet, new Person(), YEAR, null));
	}

	/**
	 * The spouse lives apart with 8000 of income; only the support indicator and amount vary
	 * between calls.
	 */
	private FinancialInputParameter spouseApart(Boolean contributed, String contribution) throws Exception {
		FinancialStatement fs = fin(new FinancialStatement(), "I EMPLOYMENT 30000");
		fs.setContributedToSpouseInd(contributed);
		fs.setContributionToSpouse(new BigDecimal(contribution));
		spouse(fs, Boolean.FALSE, "I EMPLOYMENT 8000");
		return param(veteran(fs));
	}

	/**
	 * The statement has only the daughter, so every figure comes from her entries.
	 */
	private FinancialInputParameter childOnly(Boolean incomeAvailable, String... entries) throws Exception {
		FinancialStatement fs = new FinancialStatement();
		child(fs, "DAUGHTER", entries).setIncomeAvailableToPatient(incomeAvailable);
		return param(veteran(fs));
	}

	/**
	 * Stores the statement under 2022 and sets its year, so the parameter finds it for that year.
	 */
	private static Person veteran(FinancialStatement fs) {
		Person vet = new Person();
		fs.setIncomeYear(YEAR);
		fs.setMarriedLastCalendarYear(Boolean.TRUE);
		vet.setFinancialStatement(YEAR, fs);
		return vet;
	}

	/**
	 * Registers the income test under its year and returns it so callers can set further values.
	 */
	private static IncomeTest test(Person vet, Integer year, Date effective) {
		IncomeTest test = new IncomeTest();
		test.setIncomeYear(year);
		test.setEffectiveDate(effective);
		vet.setIncomeTest(year, test);
		return test;
	}

	private SpouseFinancials spouse(FinancialStatement fs, Boolean livedWith, String... entries) throws Exception {
		SpouseFinancials sf = fin(new SpouseFinancials(), entries);
		sf.setReportedOn(relation("SPOUSE"));
		sf.setLivedWithPatient(livedWith);
		fs.addSpouseFinancials(sf);
		return sf;
	}

	/**
	 * Living with the veteran and income available default to TRUE; callers override them where a
	 * case needs it.
	 */
	private DependentFinancials child(FinancialStatement fs, String relationship, String... entries) throws Exception {
		DependentFinancials df = fin(new DependentFinancials(), entries);
		df.setReportedOn(relation(relationship));
		df.setLivedWithPatient(Boolean.TRUE);
		df.setIncomeAvailableToPatient(Boolean.TRUE);
		fs.addDependentFinancials(df);
		return df;
	}

	/**
	 * The relation starts in 2010 with no end, so it is active in 2022 unless a caller sets an end
	 * date.
	 */
	private static Relation relation(String code) {
		Relationship relationship = new Relationship();
		relationship.setCode(code);
		Relation relation = new Relation();
		relation.setRelationship(relationship);
		relation.setStartDate(new ImpreciseDate("2010"));
		return relation;
	}

	/** Entries "I|A|E type amount" (income, asset, expense, types from the database) or "D - amount" (debt). */
	private <T extends FinancialInformation> T fin(T fi, String... entries) throws Exception {
		for (String entry : entries) {
			// Entries split on single spaces, so "D - 3000" gives [D, -, 3000]. The middle token
			// of a debt is ignored, and any first token other than I, A or E is treated as a debt.
			String[] e = entry.split(" ");
			BigDecimal amount = new BigDecimal(e[2]);
			if (e[0].equals("I")) {
				Income income = new Income();
				income.setAmount(amount);
				// Types are resolved by code through the lookup service, so each code must exist
				// in the database.
				fi.setIncome(lookups.getIncomeTypeByCode(e[1]), income);
			} else if (e[0].equals("A")) {
				Asset asset = new Asset();
				asset.setAmount(amount);
				fi.setAsset(lookups.getAssetTypeByCode(e[1]), asset);
			} else if (e[0].equals("E")) {
				Expense expense = new Expense();
				expense.setAmount(amount);
				fi.setExpense(lookups.getExpenseTypeByCode(e[1]), expense);
			} else {
				Debt debt = new Debt();
				debt.setAmount(amount);
				fi.setDebt(debt);
			}
		}
		return fi;
	}

	private static Date date(int year, int month, int day) {
		// Calendar months are zero-based, hence month − 1.
		return new GregorianCalendar(year, month - 1, day).getTime();
	}

	private static void assertAmount(String expected, BigDecimal actual) {
		// compareTo ignores scale, so "600" matches 600.00; a null amount fails with the expected
		// value in the message.
		assertTrue(expected + " expected, was " + actual, actual != null && new BigDecimal(expected).compareTo(actual) == 0);
	}
}
