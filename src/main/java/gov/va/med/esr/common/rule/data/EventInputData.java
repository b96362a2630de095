package gov.va.med.esr.common.rule.data;

import gov.va.med.esr.common.model.person.Person;

/**
 * Rule data of an event on a person, with the income year the event concerns, if any.
 */
public class EventInputData extends BaseData {
	private static final long serialVersionUID = 1L;

	private Integer incomeYear;

	public EventInputData(Person incomingPerson, Person pristinePerson, Person resultPerson, Integer incomeYear) {
		super(incomingPerson, pristinePerson, resultPerson);
		this.incomeYear = incomeYear;
	}

	public Integer getIncomeYear() {
		return incomeYear;
	}
}
