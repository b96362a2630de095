/*
 * A lookup whose nested Code wraps a code string, and IncomeTest.getIncomeTestStatusOfType matches
 * status types by that string.
 */
package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractLookup;

/**
 * Kind of income test a status belongs to.
 */
public class IncomeTestType extends AbstractLookup {
	private static final long serialVersionUID = 1L;

	public static class Code extends AbstractCode {
		private static final long serialVersionUID = 1L;

		protected Code(String code) {
			super(code);
		}
	}
}
