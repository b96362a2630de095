package gov.va.med.esr.service;

import gov.va.med.esr.common.model.financials.IncomeTest;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.Relation;

/**
 * Financial helper operations used by the means-test rules.
 */
public interface FinancialsHelperService {

	/**
	 * The person's income test currently in effect, or null.
	 */
	IncomeTest getCurrentIncomeTest(Person person);

	/**
	 * The income test currently in effect, or a future test, for the incoming person; the
	 * pristine person is the person as on file.
	 */
	IncomeTest getCurrentOrFutureIncomeTest(Person incoming, Person pristine);

	/**
	 * Whether the relation is active during the income year.
	 */
	boolean isActiveRelation(Relation relation, Integer incomeYear);
}
