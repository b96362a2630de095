package gov.va.med.esr.common.rule.data;

import gov.va.med.esr.common.model.person.Person;

/**
 * Rule data of an eligibility and enrollment determination.
 */
public class EEInputData extends BaseData {
	private static final long serialVersionUID = 1L;

	public EEInputData(Person incomingPerson, Person pristinePerson, Person resultPerson) {
		super(incomingPerson, pristinePerson, resultPerson);
	}
}
