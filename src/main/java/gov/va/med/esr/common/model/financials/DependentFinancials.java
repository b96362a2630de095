/*
 * Adds two yes/no flags for a dependent to RelationFinancials. Both are Boolean objects, so each
 * can be true, false or null, and the statement and relation links come from the parent class.
 */
package gov.va.med.esr.common.model.financials;

/**
 * Financials of a dependent of the veteran.
 */
public class DependentFinancials extends RelationFinancials {
	private static final long serialVersionUID = 1L;

	private Boolean contributedToSupport;
	private Boolean incomeAvailableToPatient;

	public Boolean getContributedToSupport() {
		return contributedToSupport;
	}

	public Boolean getIncomeAvailableToPatient() {
		return incomeAvailableToPatient;
	}

	public void setIncomeAvailableToPatient(Boolean incomeAvailableToPatient) {
		this.incomeAvailableToPatient = incomeAvailableToPatient;
	}
}
