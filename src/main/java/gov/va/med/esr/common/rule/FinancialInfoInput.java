package gov.va.med.esr.common.rule;

import gov.va.med.esr.common.model.financials.FinancialStatement;
import gov.va.med.esr.common.model.financials.IncomeTest;
import gov.va.med.esr.common.model.person.Person;

import java.util.Date;

/**
 * Rule-facing view of a person's financial statements and income tests by income year.
 */
public interface FinancialInfoInput {

	FinancialStatement getFinancialStatement(Person person, Integer incomeYear);

	IncomeTest getIncomeTest(Person person, Integer incomeYear);

	Integer getIncomingIncomeYear();

	Date getLatest(Date date1, Date date2);

	Date getEarliest(Date date1, Date date2);

	boolean isEarlier(Date date1, Date date2);
}
