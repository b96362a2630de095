/*
 * Adds to FinancialInformation the statement these figures belong to, the Relation they describe
 * and whether that relation lived with the patient. FinancialStatement's add methods fill in the
 * statement link.
 */
package gov.va.med.esr.common.model.financials;

import gov.va.med.esr.common.model.person.Relation;

/**
 * Financials of a relation (spouse or dependent) reported on a financial statement.
 */
public abstract class RelationFinancials extends FinancialInformation {
	private static final long serialVersionUID = 1L;

	private FinancialStatement financialStatement;
	private Relation reportedOn;
	private Boolean livedWithPatient;

	public FinancialStatement getFinancialStatement() {
		return financialStatement;
	}

	/**
	 * Setting the statement here on its own does not add this object to that statement's spouse or
	 * dependent set.
	 */
	public void setFinancialStatement(FinancialStatement financialStatement) {
		this.financialStatement = financialStatement;
	}

	public Relation getReportedOn() {
		return reportedOn;
	}

	public void setReportedOn(Relation reportedOn) {
		this.reportedOn = reportedOn;
	}

	public Boolean getLivedWithPatient() {
		return livedWithPatient;
	}

	public void setLivedWithPatient(Boolean livedWithPatient) {
		this.livedWithPatient = livedWithPatient;
	}
}
