package gov.va.med.esr.service.impl;

import gov.va.med.esr.common.model.financials.IncomeTest;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.Relation;
import gov.va.med.esr.service.FinancialsHelperService;
import gov.va.med.fw.service.AbstractComponent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Picks a person's income tests by income year and effective date, and tells whether a relation
 * counts for an income year.
 */
public class FinancialsHelperServiceImpl extends AbstractComponent implements FinancialsHelperService {

	/**
	 * The test of the latest income year that is already in effect: its effective date is not
	 * after today, or it has none.
	 */
	public IncomeTest getCurrentIncomeTest(Person person) {
		Date now = new Date();
		List years = getIncomeYears(person);
		for (int i = years.size() - 1; i >= 0; i--) {
			IncomeTest test = person.getIncomeTest((Integer) years.get(i));
			if (test != null && (test.getEffectiveDate() == null || !test.getEffectiveDate().after(now))) {
				return test;
			}
		}
		return null;
	}

	/**
	 * The incoming person's test of the latest income year, whether in effect or not yet; the
	 * person on file's when the incoming one has no test.
	 */
	public IncomeTest getCurrentOrFutureIncomeTest(Person incoming, Person pristine) {
		IncomeTest test = getLatestIncomeTest(incoming);
		return test != null ? test : getLatestIncomeTest(pristine);
	}

	/**
	 * A relation counts for the income year when it started no later than that year and did not
	 * end before it. Without an income year, only a relation with no end date counts.
	 */
	public boolean isActiveRelation(Relation relation, Integer incomeYear) {
		if (relation == null) {
			return false;
		}
		if (incomeYear == null) {
			return relation.getEndDate() == null;
		}
		if (relation.getStartDate() != null
				&& Integer.parseInt(relation.getStartDate().getYear()) > incomeYear.intValue()) {
			return false;
		}
		Date yearStart = new GregorianCalendar(incomeYear.intValue(), Calendar.JANUARY, 1).getTime();
		return relation.getEndDate() == null || !relation.getEndDate().before(yearStart);
	}

	private IncomeTest getLatestIncomeTest(Person person) {
		List years = getIncomeYears(person);
		return years.isEmpty() ? null : person.getIncomeTest((Integer) years.get(years.size() - 1));
	}

	/** The person's income years in ascending order. */
	private List getIncomeYears(Person person) {
		List years = new ArrayList();
		if (person != null) {
			years.addAll(person.getIncomeTests().keySet());
			years.remove(null);
			Collections.sort(years);
		}
		return years;
	}
}
