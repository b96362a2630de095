/*
 * Carries a single amount, the debt total that FinancialInformation holds in its debt field.
 * Unlike Income, Asset and Expense, it has no type code.
 */
package gov.va.med.esr.common.model.financials;

import gov.va.med.fw.model.AbstractKeyedEntity;

import java.math.BigDecimal;

/**
 * Total debt reported on a financial statement.
 */
public class Debt extends AbstractKeyedEntity {
	private static final long serialVersionUID = 1L;

	private BigDecimal amount;

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
}
