/*
 * Lookup of how a relation stands to the veteran, with four preset codes for son, daughter,
 * stepson and stepdaughter, each wrapped by the nested Code type.
 */
package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractLookup;

/**
 * Relationship of a relation to the veteran.
 */
public class Relationship extends AbstractLookup {
	private static final long serialVersionUID = 1L;

	public static final Code CODE_SON = new Code("SON");
	public static final Code CODE_DAUGHTER = new Code("DAUGHTER");
	public static final Code CODE_STEPSON = new Code("STEPSON");
	public static final Code CODE_STEPDAUGHTER = new Code("STEPDAUGHTER");

	public static class Code extends AbstractCode {
		private static final long serialVersionUID = 1L;

		/**
		 * Protected, so new codes can be made only in this package or by subclasses.
		 */
		protected Code(String code) {
			super(code);
		}
	}
}
