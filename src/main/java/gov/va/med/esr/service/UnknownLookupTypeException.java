package gov.va.med.esr.service;

import gov.va.med.fw.service.ServiceException;

/**
 * The given lookup type is not known.
 */
public class UnknownLookupTypeException extends ServiceException {
	private static final long serialVersionUID = 1L;

	public UnknownLookupTypeException(String message) {
		super(message);
	}
}
