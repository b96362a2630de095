/*
 * Entity key for Person whose value is a BigDecimal person id; the String constructor parses the
 * id before delegating.
 */
package gov.va.med.esr.common.model.person.id;

import gov.va.med.esr.common.model.person.Person;
import gov.va.med.fw.model.EntityKeyImpl;

import java.math.BigDecimal;

/**
 * The person id key; its value is the person's identifier.
 */
public class PersonIdEntityKeyImpl extends EntityKeyImpl implements PersonIdEntityKey {
	private static final long serialVersionUID = 1L;

	public PersonIdEntityKeyImpl(BigDecimal personId) {
		super(personId, Person.class);
	}

	public PersonIdEntityKeyImpl(String personId) {
		// Non-numeric text makes BigDecimal throw NumberFormatException, and null text fails as
		// well.
		this(new BigDecimal(personId));
	}
}
