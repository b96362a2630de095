package gov.va.med.esr.service;

import gov.va.med.esr.common.model.person.SSN;

import java.io.Serializable;

/**
 * The identity traits a person is searched by.
 */
public class PersonIdentityTraits implements Serializable {
	private static final long serialVersionUID = 1L;

	private SSN ssn;

	public SSN getSsn() {
		return ssn;
	}

	public void setSsn(SSN ssn) {
		this.ssn = ssn;
	}
}
