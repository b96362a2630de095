package gov.va.med.esr.common.batchprocess;

/**
 * Counts of the VSSC rows rejected for each reason and of the persons updated, and the reasons
 * written to the exception file.
 */
public class LoadVSSCDataResult {

	public static final String EXP_REQUIRED_FIELDS_MISSING_INVALID = "EXCEPTION_REASON_REQUIRED_FIELDS_MISSING_INVALID";
	public static final String EXP_CONSISTENCY_CHECKS_FAILED = "EXCEPTION_REASON_CONSISTENCY_CHECKS_FAILED";

	private int countNoMatchRejected = 0;
	private int countCCRejected = 0;
	private int countMissingInvalidRejected = 0;
	private int countUpdated = 0;

	public void incrementCountNoMatchRejected() {
		countNoMatchRejected++;
	}

	public void incrementCountCCRejected() {
		countCCRejected++;
	}

	public void incrementCountMissingInvalidRejected() {
		countMissingInvalidRejected++;
	}

	public void incrementCountUpdated() {
		countUpdated++;
	}

	public int getCountNoMatchRejected() {
		return countNoMatchRejected;
	}

	public int getCountCCRejected() {
		return countCCRejected;
	}

	public int getCountMissingInvalidRejected() {
		return countMissingInvalidRejected;
	}

	public int getCountUpdated() {
		return countUpdated;
	}
}
