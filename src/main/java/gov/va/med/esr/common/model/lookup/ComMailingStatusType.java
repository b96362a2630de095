/*
 * Declares four Code constants for mailing outcomes, three from the print vendor and one from the
 * post office. Each code string equals the constant's name. CommsLogEntry collects values of this
 * type in its mailing status list.
 */
package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractLookup;

/**
 * Mailing status of a letter in the communication log.
 */
public class ComMailingStatusType extends AbstractLookup {
	private static final long serialVersionUID = 1L;

	public static final Code MAILED_BY_PRINT_VENDOR = new Code("MAILED_BY_PRINT_VENDOR");
	public static final Code ERROR_BY_PRINT_VENDOR = new Code("ERROR_BY_PRINT_VENDOR");
	public static final Code REJECTED_ADDRESS_BY_PRINT_VENDOR = new Code("REJECTED_ADDRESS_BY_PRINT_VENDOR");
	public static final Code RETURN_BY_POST_OFFICE = new Code("RETURN_BY_POST_OFFICE");

	public static class Code extends AbstractCode {
		private static final long serialVersionUID = 1L;

		protected Code(String code) {
			super(code);
		}
	}
}
