/*
 * Serializable value holding a person's name in four free-text parts: given, middle, family and
 * suffix. No part is checked, joined or formatted. Each accessor only reads or writes its field,
 * and any part may be null.
 */
package gov.va.med.esr.common.model.person;

import java.io.Serializable;

/**
 * A person's name.
 */
public class Name implements Serializable {
	private static final long serialVersionUID = 1L;

	private String givenName;
	private String middleName;
	private String familyName;
	private String suffix;

	public String getGivenName() {
		return givenName;
	}

	public void setGivenName(String givenName) {
		this.givenName = givenName;
	}

	public String getMiddleName() {
		return middleName;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public String getFamilyName() {
		return familyName;
	}

	public void setFamilyName(String familyName) {
		this.familyName = familyName;
	}

	public String getSuffix() {
		return suffix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}
}
