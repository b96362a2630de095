package gov.va.med.esr.common.rule.parameter;

import gov.va.med.fw.rule.RuleException;

/**
 * Raised by a rule when the means test carries a total income but the financial statement has
 * no income.
 */
public class MTTotalIncomePresentAndFinancialStmtIncomeNullException extends RuleException {
	private static final long serialVersionUID = 1L;

	public MTTotalIncomePresentAndFinancialStmtIncomeNullException(String message) {
		super(message);
	}
}
