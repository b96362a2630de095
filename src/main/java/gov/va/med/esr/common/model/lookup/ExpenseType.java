/*
 * Declares four Code constants for kinds of expense, and FinancialInformation keys its expense map
 * by their code strings.
 */
package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractLookup;

/**
 * Kind of expense reported on a financial statement.
 */
public class ExpenseType extends AbstractLookup {
	private static final long serialVersionUID = 1L;

	/**
	 * The code string is MEDICAL, not the constant's name, so a lookup by raw string has to use
	 * MEDICAL.
	 */
	public static final Code EXPENSE_TYPE_NON_REIMBURSED_MEDICAL = new Code("MEDICAL");
	public static final Code EXPENSE_TYPE_ADJUSTED_MEDICAL = new Code("ADJUSTED_MEDICAL");
	/**
	 * The code string is FUNERAL_BURIAL, which is shorter than the constant's name.
	 */
	public static final Code EXPENSE_TYPE_FUNERAL_AND_BURIAL = new Code("FUNERAL_BURIAL");
	public static final Code EXPENSE_TYPE_EDUCATION = new Code("EDUCATION");

	public static class Code extends AbstractCode {
		private static final long serialVersionUID = 1L;

		protected Code(String code) {
			super(code);
		}
	}
}
