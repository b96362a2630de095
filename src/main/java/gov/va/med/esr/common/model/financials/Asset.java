package gov.va.med.esr.common.model.financials;

import gov.va.med.esr.common.model.lookup.AssetType;
import gov.va.med.fw.model.AbstractKeyedEntity;

import java.math.BigDecimal;

/**
 * The value of an asset of one type, reported on a financial statement.
 */
public class Asset extends AbstractKeyedEntity {
	private static final long serialVersionUID = 1L;

	private AssetType type;
	private BigDecimal amount;

	public AssetType getType() {
		return type;
	}

	public void setType(AssetType type) {
		this.type = type;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
}
