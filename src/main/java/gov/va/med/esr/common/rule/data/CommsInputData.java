/*
 * Rule data for the letter rules that adds nothing to BaseData; the constructor passes the
 * incoming, pristine and result persons straight up.
 */
package gov.va.med.esr.common.rule.data;

import gov.va.med.esr.common.model.person.Person;

/**
 * Rule data of the communication (letter) rules.
 */
public class CommsInputData extends BaseData {
	private static final long serialVersionUID = 1L;

	public CommsInputData(Person incomingPerson, Person pristinePerson, Person resultPerson) {
		super(incomingPerson, pristinePerson, resultPerson);
	}
}
