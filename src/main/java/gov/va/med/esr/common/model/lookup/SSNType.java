/*
 * Lookup of SSN kinds with one preset code, ACTIVE; the nested Code wraps its text and has a
 * protected constructor.
 */
package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractLookup;

/**
 * Kind of social security number held for a person.
 */
public class SSNType extends AbstractLookup {
	private static final long serialVersionUID = 1L;

	public static final Code CODE_ACTIVE = new Code("ACTIVE");

	public static class Code extends AbstractCode {
		private static final long serialVersionUID = 1L;

		protected Code(String code) {
			super(code);
		}
	}
}
