package gov.va.med.esr.common.model.financials;

import gov.va.med.esr.common.model.lookup.IncomeType;
import gov.va.med.fw.model.AbstractKeyedEntity;

import java.math.BigDecimal;

/**
 * An amount of income of one type, reported on a financial statement.
 */
public class Income extends AbstractKeyedEntity {
	private static final long serialVersionUID = 1L;

	private IncomeType type;
	private BigDecimal amount;

	public IncomeType getType() {
		return type;
	}

	public void setType(IncomeType type) {
		this.type = type;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
}
