/*
 * Links one site's military service record to its Person and holds that record's discharge date,
 * as a plain bean with no validation.
 */
package gov.va.med.esr.common.model.ee;

import gov.va.med.esr.common.model.person.Person;
import gov.va.med.fw.model.AbstractKeyedEntity;

import java.util.Date;

/**
 * The military service of a person as reported by one site.
 */
public class MilitaryServiceSiteRecord extends AbstractKeyedEntity {
	private static final long serialVersionUID = 1L;

	private Person person;
	/**
	 * A FutureDischarge points to a record of this type to hold a discharge date that is still
	 * ahead.
	 */
	private Date dischargeDate;

	public Person getPerson() {
		return person;
	}

	public void setPerson(Person person) {
		this.person = person;
	}

	public Date getDischargeDate() {
		return dischargeDate;
	}

	public void setDischargeDate(Date dischargeDate) {
		this.dischargeDate = dischargeDate;
	}
}
