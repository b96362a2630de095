package gov.va.med.esr.common.model.person;

import gov.va.med.esr.common.model.lookup.SSNType;

import java.io.Serializable;

/**
 * A social security number and its type.
 */
public class SSN implements Serializable {
	private static final long serialVersionUID = 1L;

	private String ssnText;
	private SSNType type;

	public String getSsnText() {
		return ssnText;
	}

	public void setSsnText(String ssnText) {
		this.ssnText = ssnText;
	}

	public SSNType getType() {
		return type;
	}

	public void setType(SSNType type) {
		this.type = type;
	}

	/**
	 * The number as "123-45-6789" when it has nine digits, else as stored.
	 */
	public String getFormattedSsnText() {
		if (ssnText != null && ssnText.matches("\\d{9}")) {
			return ssnText.substring(0, 3) + "-" + ssnText.substring(3, 5) + "-" + ssnText.substring(5);
		}
		return ssnText;
	}
}
