/*
 * Holds one communication-log record as a plain bean: the person's numeric id, recipient, letter
 * type and template, mailing address and date, barcode, log XML text and the creator's name.
 * Mailing statuses build up through addMailingStatus in a list that starts empty, and
 * getMailingStatuses returns that same list, so changes made through it change the entry. The
 * creator is kept only as a name string, set either directly or from a principal.
 */
package gov.va.med.esr.common.model.comms;

import gov.va.med.esr.common.model.lookup.ComLetterType;
import gov.va.med.esr.common.model.lookup.ComMailingStatusType;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.fw.model.AbstractKeyedEntity;
import gov.va.med.fw.model.UserPrincipalImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One letter in a person's communication log: what was sent, where, and its mailing statuses.
 */
public class CommsLogEntry extends AbstractKeyedEntity {
	private static final long serialVersionUID = 1L;

	/**
	 * The person is held as a bare BigDecimal id, not as a Person object.
	 */
	private BigDecimal personId;
	private String recipient;
	private ComLetterType letterType;
	private CommsTemplate template;
	private Address address;
	private Date mailingDate;
	private String barcode;
	private String logXML;
	private String createdByName;
	// Oldest first
	private List mailingStatuses = new ArrayList();

	/**
	 * The identifier as text, or null before the entry is saved.
	 */
	public String getCommsLogIdString() {
		return getIdentifier() == null ? null : getIdentifier().toString();
	}

	public BigDecimal getPersonId() {
		return personId;
	}

	public void setPersonId(BigDecimal personId) {
		this.personId = personId;
	}

	public String getRecipient() {
		return recipient;
	}

	public void setRecipient(String recipient) {
		this.recipient = recipient;
	}

	public ComLetterType getLetterType() {
		return letterType;
	}

	public void setLetterType(ComLetterType letterType) {
		this.letterType = letterType;
	}

	public CommsTemplate getTemplate() {
		return template;
	}

	public void setTemplate(CommsTemplate template) {
		this.template = template;
	}

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public Date getMailingDate() {
		return mailingDate;
	}

	public void setMailingDate(Date mailingDate) {
		this.mailingDate = mailingDate;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public String getLogXML() {
		return logXML;
	}

	public void setLogXML(String logXML) {
		this.logXML = logXML;
	}

	/**
	 * Keeps the principal's name, which is what is stored.
	 */
	public void setCreatedBy(UserPrincipalImpl createdBy) {
		// A null principal clears the stored name instead of throwing.
		this.createdByName = createdBy == null ? null : createdBy.getName();
	}

	public String getCreatedByName() {
		return createdByName;
	}

	/**
	 * Shares its field with setCreatedBy, so whichever setter runs last decides the name.
	 */
	public void setCreatedByName(String createdByName) {
		this.createdByName = createdByName;
	}

	public List getMailingStatuses() {
		return mailingStatuses;
	}

	/**
	 * Appends without a duplicate or null check, so the same status can be listed more than once.
	 */
	public void addMailingStatus(ComMailingStatusType status) {
		mailingStatuses.add(status);
	}
}
