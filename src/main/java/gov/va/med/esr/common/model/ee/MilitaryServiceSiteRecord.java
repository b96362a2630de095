package gov.va.med.esr.common.model.ee;

import gov.va.med.esr.common.model.person.Person;
import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * The military service of a person as reported by one site.
 */
public class MilitaryServiceSiteRecord extends AbstractKeyedEntity {
	private static final long serialVersionUID = 1L;

	private Person person;

	public Person getPerson() {
		return person;
	}

	public void setPerson(Person person) {
		this.person = person;
	}
}
