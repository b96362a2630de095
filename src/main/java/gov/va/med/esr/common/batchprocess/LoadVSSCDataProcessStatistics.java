package gov.va.med.esr.common.batchprocess;

import gov.va.med.fw.batchprocess.ProcessStatistics;

/**
 * Statistics of a VSSC load, adding the number of rows rejected for each reason.
 */
public class LoadVSSCDataProcessStatistics extends ProcessStatistics {

	private int countNoMatchRejected = 0;
	private int countCCRejected = 0;
	private int countMissingInvalidRejected = 0;
	private int countUpdated = 0;

	/**
	 * Adds the counts of one row's result.
	 */
	public void updateStatistics(LoadVSSCDataResult result) {
		countNoMatchRejected += result.getCountNoMatchRejected();
		countCCRejected += result.getCountCCRejected();
		countMissingInvalidRejected += result.getCountMissingInvalidRejected();
		countUpdated += result.getCountUpdated();
	}

	public String toString() {
		return super.toString()
			+ ", persons updated: " + countUpdated
			+ ", rejected with no matching person: " + countNoMatchRejected
			+ ", rejected by consistency checks: " + countCCRejected
			+ ", rejected with required fields missing or invalid: " + countMissingInvalidRejected;
	}
}
