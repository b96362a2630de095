package gov.va.med.esr.common.builder.comms;

import gov.va.med.fw.service.ServiceException;

/**
 * Thrown when a letter lacks data that it must print.
 */
public class InsufficientDataException extends ServiceException {

    private static final long serialVersionUID = 4262405326917446370L;

    public InsufficientDataException(String message) {
        super(message);
    }
}
