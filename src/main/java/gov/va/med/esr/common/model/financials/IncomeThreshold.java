/*
 * Holds the income thresholds for one income year as BigDecimal figures: a child income exclusion,
 * a pension threshold, a one-dependent pension figure, an amount for each additional dependent and
 * a medical expense deductible. It is a plain bean that stores each figure as given, with no
 * calculation, scale or rounding.
 */
package gov.va.med.esr.common.model.financials;

import gov.va.med.fw.model.AbstractKeyedEntity;

import java.math.BigDecimal;

/**
 * The income thresholds in force for one income year.
 */
public class IncomeThreshold extends AbstractKeyedEntity {
	private static final long serialVersionUID = 1L;

	/**
	 * Identifies the year these figures apply to, and nothing here enforces one record per year.
	 */
	private Integer incomeYear;
	private BigDecimal childIncomeExclusion;
	private BigDecimal pensionThreshold;
	private BigDecimal pension1Dependent;
	/**
	 * Holds the amount for each additional dependent, stored separately from the one-dependent
	 * figure above and not combined with it here.
	 */
	private BigDecimal addDependentPension;
	// Medical expense deductible, as a percentage of the pension threshold.
	private BigDecimal medicalExpenseDeductible;

	public Integer getIncomeYear() {
		return incomeYear;
	}

	public void setIncomeYear(Integer incomeYear) {
		this.incomeYear = incomeYear;
	}

	public BigDecimal getChildIncomeExclusion() {
		return childIncomeExclusion;
	}

	public void setChildIncomeExclusion(BigDecimal childIncomeExclusion) {
		this.childIncomeExclusion = childIncomeExclusion;
	}

	public BigDecimal getPensionThreshold() {
		return pensionThreshold;
	}

	public void setPensionThreshold(BigDecimal pensionThreshold) {
		this.pensionThreshold = pensionThreshold;
	}

	public BigDecimal getPension1Dependent() {
		return pension1Dependent;
	}

	public void setPension1Dependent(BigDecimal pension1Dependent) {
		this.pension1Dependent = pension1Dependent;
	}

	public BigDecimal getAddDependentPension() {
		return addDependentPension;
	}

	public void setAddDependentPension(BigDecimal addDependentPension) {
		this.addDependentPension = addDependentPension;
	}

	public BigDecimal getMedicalExpenseDeductible() {
		return medicalExpenseDeductible;
	}

	public void setMedicalExpenseDeductible(BigDecimal medicalExpenseDeductible) {
		this.medicalExpenseDeductible = medicalExpenseDeductible;
	}
}
