/*
 * A lookup for kinds of income, and FinancialInformation keys its income map by these code
 * strings.
 */
package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractLookup;

/**
 * Kind of income reported on a financial statement.
 */
public class IncomeType extends AbstractLookup {
	private static final long serialVersionUID = 1L;

	/**
	 * The code string is EMPLOYMENT, and getTotalEmploymentIncome reads the entry stored under it.
	 */
	public static final Code INCOME_TYPE_TOTAL_EMPLOYMENT_INCOME = new Code("EMPLOYMENT");

	public static class Code extends AbstractCode {
		private static final long serialVersionUID = 1L;

		protected Code(String code) {
			super(code);
		}
	}
}
