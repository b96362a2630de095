/*
 * Declares three Code constants for letter types, wrapping the strings ENROLLMENT, SSN and IVM.
 * CommsTemplate and CommsLogEntry each hold a ComLetterType.
 */
package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractLookup;

/**
 * Kind of letter a communication template produces.
 */
public class ComLetterType extends AbstractLookup {
	private static final long serialVersionUID = 1L;

	public static final Code CODE_ENROLLMENT = new Code("ENROLLMENT");
	public static final Code CODE_SSN = new Code("SSN");
	public static final Code CODE_IVM = new Code("IVM");

	public static class Code extends AbstractCode {
		private static final long serialVersionUID = 1L;

		protected Code(String code) {
			super(code);
		}
	}
}
