package gov.va.med.esr.common.model.comms;

import gov.va.med.esr.common.model.lookup.CorrespondenceStatus;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.fw.model.AbstractKeyedEntity;

import java.util.Date;

/**
 * An ACA letter or form sent to a person through CMS: its template, its mailing status with the
 * date that status was set, the date it takes effect, a comment and the imported PDF document.
 */
public class Correspondence extends AbstractKeyedEntity {
	private static final long serialVersionUID = 1L;

	private Person person;
	private CommsTemplate template;
	private CorrespondenceStatus status;
	private Date statusDate;
	private Date effectiveDate;
	private String comment;
	private CorrespondenceDocument correspondenceDocument;
	// Code of the letter type that generated this correspondence
	private String letterType;
	// Number of times the correspondence was submitted again for mailing
	private Integer regenerationCount;

	protected Correspondence() {
	}

	public Correspondence(Person person) {
		this.person = person;
	}

	public Person getPerson() {
		return person;
	}

	public void setPerson(Person person) {
		this.person = person;
	}

	public CommsTemplate getTemplate() {
		return template;
	}

	public void setTemplate(CommsTemplate template) {
		this.template = template;
	}

	public CorrespondenceStatus getStatus() {
		return status;
	}

	public void setStatus(CorrespondenceStatus status) {
		this.status = status;
	}

	public Date getStatusDate() {
		return statusDate;
	}

	public void setStatusDate(Date statusDate) {
		this.statusDate = statusDate;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public CorrespondenceDocument getCorrespondenceDocument() {
		return correspondenceDocument;
	}

	public void setCorrespondenceDocument(CorrespondenceDocument correspondenceDocument) {
		this.correspondenceDocument = correspondenceDocument;
	}

	public void setLetterType(String letterType) {
		this.letterType = letterType;
	}

	public Integer getRegenerationCount() {
		return regenerationCount;
	}

	public void setRegenerationCount(Integer regenerationCount) {
		this.regenerationCount = regenerationCount;
	}
}
