package gov.va.med.esr.common.rule.data;

import gov.va.med.esr.common.model.person.Person;
import gov.va.med.fw.rule.RuleDataAware;

import java.io.Serializable;

/**
 * Data handed to the rule parameters: the person as received, the person as on file before the
 * change and the person that the rules update.
 */
public class BaseData implements RuleDataAware, Serializable {
	private static final long serialVersionUID = 1L;

	private Person incomingPerson;
	private Person pristinePerson;
	private Person resultPerson;
	// Income year of the test being processed, when the rules compare it with the prior test.
	private Integer incomeYearForCurrentTest;
	// Whether the data came in a message from DNS.
	private boolean messageFromDNS;

	public BaseData(Person incomingPerson, Person pristinePerson, Person resultPerson) {
		this.incomingPerson = incomingPerson;
		this.pristinePerson = pristinePerson;
		this.resultPerson = resultPerson;
	}

	public Person getIncomingPerson() {
		return incomingPerson;
	}

	public Person getPristinePerson() {
		return pristinePerson;
	}

	public Person getResultPerson() {
		return resultPerson;
	}

	public Integer getIncomeYearForCurrentTest() {
		return incomeYearForCurrentTest;
	}

	public boolean isMessageFromDNS() {
		return messageFromDNS;
	}

	public void setMessageFromDNS(boolean messageFromDNS) {
		this.messageFromDNS = messageFromDNS;
	}
}
