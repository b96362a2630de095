/*
 * Entity for someone related to the veteran: name, official SSN, relationship lookup, birth and
 * start dates as ImpreciseDate, and end date as a plain Date.
 */
package gov.va.med.esr.common.model.person;

import gov.va.med.esr.common.infra.ImpreciseDate;
import gov.va.med.esr.common.model.lookup.Relationship;
import gov.va.med.fw.model.AbstractKeyedEntity;

import java.util.Date;

/**
 * A person related to the veteran (spouse, child, ...), as reported on financial statements.
 */
public class Relation extends AbstractKeyedEntity {
	private static final long serialVersionUID = 1L;

	private Name name;
	private SSN officialSsn;
	/**
	 * Holds a Relationship lookup such as CODE_SON; this class checks no value.
	 */
	private Relationship relationship;
	private ImpreciseDate dob;
	private ImpreciseDate startDate;
	/**
	 * Unlike the start date, this is a full Date and cannot hold an imprecise value.
	 */
	private Date endDate;

	public Name getName() {
		return name;
	}

	public SSN getOfficialSsn() {
		return officialSsn;
	}

	public Relationship getRelationship() {
		return relationship;
	}

	public void setRelationship(Relationship relationship) {
		this.relationship = relationship;
	}

	public ImpreciseDate getDob() {
		return dob;
	}

	public ImpreciseDate getStartDate() {
		return startDate;
	}

	public void setStartDate(ImpreciseDate startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
}
