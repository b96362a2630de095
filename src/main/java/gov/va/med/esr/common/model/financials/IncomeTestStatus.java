package gov.va.med.esr.common.model.financials;

import gov.va.med.esr.common.model.lookup.IncomeTestType;
import gov.va.med.esr.common.model.lookup.MeansTestStatus;
import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * The status of an income test for one test type: the status in effect and the status that was
 * determined.
 */
public class IncomeTestStatus extends AbstractKeyedEntity {
	private static final long serialVersionUID = 1L;

	private IncomeTestType type;
	private MeansTestStatus status;
	private MeansTestStatus determinedStatus;

	public IncomeTestType getType() {
		return type;
	}

	public MeansTestStatus getStatus() {
		return status;
	}

	public MeansTestStatus getDeterminedStatus() {
		return determinedStatus;
	}
}
