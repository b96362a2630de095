package gov.va.med.esr.service;

import gov.va.med.fw.service.ServiceException;

/**
 * No lookup of the given type has the given code.
 */
public class UnknownLookupCodeException extends ServiceException {
	private static final long serialVersionUID = 1L;

	public UnknownLookupCodeException(String message) {
		super(message);
	}
}
