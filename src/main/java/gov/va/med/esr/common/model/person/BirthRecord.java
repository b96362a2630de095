/*
 * Serializable holder of a person's ImpreciseDate birth date, with a private text form of that
 * date.
 */
package gov.va.med.esr.common.model.person;

import gov.va.med.esr.common.infra.ImpreciseDate;

import java.io.Serializable;

/**
 * A person's birth data.
 */
public class BirthRecord implements Serializable {
	private static final long serialVersionUID = 1L;

	private ImpreciseDate birthDate;

	public ImpreciseDate getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(ImpreciseDate birthDate) {
		this.birthDate = birthDate;
	}

	/** The birth date as stored: its text form. */
	private String getBirthDateText() {
		return birthDate == null ? null : birthDate.toString();
	}

	/**
	 * Null text clears the date; any other text builds a new ImpreciseDate, the counterpart of the
	 * getter's toString form.
	 */
	private void setBirthDateText(String text) {
		birthDate = text == null ? null : new ImpreciseDate(text);
	}
}
