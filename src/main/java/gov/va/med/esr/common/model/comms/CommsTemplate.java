/*
 * Describes a letter template as a plain bean with getters and setters and no validation: its form
 * number, its name and the letter type it produces.
 */
package gov.va.med.esr.common.model.comms;

import gov.va.med.esr.common.model.lookup.ComLetterType;
import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A letter template, known by its form number.
 */
public class CommsTemplate extends AbstractKeyedEntity {
	private static final long serialVersionUID = 1L;

	private String commsTemplateFormNumber;
	private String commsTemplateName;
	/**
	 * Kept apart from the letter type of any CommsLogEntry that uses this template, and nothing
	 * here keeps the two in step.
	 */
	private ComLetterType letterType;

	public String getCommsTemplateFormNumber() {
		return commsTemplateFormNumber;
	}

	public void setCommsTemplateFormNumber(String commsTemplateFormNumber) {
		this.commsTemplateFormNumber = commsTemplateFormNumber;
	}

	public String getCommsTemplateName() {
		return commsTemplateName;
	}

	public void setCommsTemplateName(String commsTemplateName) {
		this.commsTemplateName = commsTemplateName;
	}

	public ComLetterType getLetterType() {
		return letterType;
	}

	public void setLetterType(ComLetterType letterType) {
		this.letterType = letterType;
	}
}
