/*
 * Declares seven Code constants, one for each letter form number, and each wraps its form number
 * as the code string.
 */
package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractLookup;

/**
 * Letter template, coded by its form number.
 */
public class ComLetterTemplateType extends AbstractLookup {
	private static final long serialVersionUID = 1L;

	public static final Code FORM_NUMBER_650 = new Code("650");
	public static final Code FORM_NUMBER_651 = new Code("651");
	public static final Code FORM_NUMBER_652 = new Code("652");
	/**
	 * 652A is a code string separate from 652, and likewise 800A and 800D are separate from 800.
	 */
	public static final Code FORM_NUMBER_652A = new Code("652A");
	public static final Code FORM_NUMBER_800 = new Code("800");
	public static final Code FORM_NUMBER_800A = new Code("800A");
	public static final Code FORM_NUMBER_800D = new Code("800D");

	public static class Code extends AbstractCode {
		private static final long serialVersionUID = 1L;

		/**
		 * Protected, so new codes can be created only within this package or in subclasses.
		 */
		protected Code(String code) {
			super(code);
		}
	}
}
