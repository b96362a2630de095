package gov.va.med.esr.common.model.financials;

import gov.va.med.esr.common.model.lookup.ExpenseType;
import gov.va.med.fw.model.AbstractKeyedEntity;

import java.math.BigDecimal;

/**
 * An amount of expense of one type, reported on a financial statement.
 */
public class Expense extends AbstractKeyedEntity {
	private static final long serialVersionUID = 1L;

	private ExpenseType type;
	private BigDecimal amount;

	public ExpenseType getType() {
		return type;
	}

	public void setType(ExpenseType type) {
		this.type = type;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
}
