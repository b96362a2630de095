/*
 * Holds one income test's year, effective date, income and expense totals, dependent count, two
 * consent flags and its set of statuses. The static helper getIncomeTestStatusOfType searches any
 * collection of IncomeTestStatus by code string, so it works equally on this test's statuses or on
 * another collection. getStatuses returns the HashSet itself, and callers add statuses to it
 * directly.
 */
package gov.va.med.esr.common.model.financials;

import gov.va.med.esr.common.model.lookup.IncomeTestType;
import gov.va.med.fw.model.AbstractKeyedEntity;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * The income test of a veteran for one income year, with its totals and its statuses (one per
 * test type).
 */
public class IncomeTest extends AbstractKeyedEntity {
	private static final long serialVersionUID = 1L;

	private Integer incomeYear;
	private Date effectiveDate;
	private BigDecimal totalIncome;
	private BigDecimal netIncome;
	private BigDecimal deductibleExpenses;
	private Integer totalNumberOfDependents;
	private Boolean discloseFinancialInformation;
	private Boolean agreesToPayDeductible;
	private Set<IncomeTestStatus> statuses = new HashSet<IncomeTestStatus>();

	/**
	 * Answers the first status whose test type has the given code, or null.
	 */
	public static IncomeTestStatus getIncomeTestStatusOfType(Collection statuses, IncomeTestType.Code type) {
		// A null collection or a null code returns null, so callers do not need to guard either
		// one.
		if (statuses == null || type == null) {
			return null;
		}
		for (Iterator i = statuses.iterator(); i.hasNext();) {
			// The cast throws ClassCastException if the collection holds anything other than
			// IncomeTestStatus.
			IncomeTestStatus status = (IncomeTestStatus) i.next();
			// Skips null statuses and statuses without a type. With a HashSet the iteration order
			// is unspecified, so if two statuses share a type code, which one comes back is not
			// fixed.
			if (status != null && status.getType() != null && type.getCode().equals(status.getType().getCode())) {
				return status;
			}
		}
		return null;
	}

	public Integer getIncomeYear() {
		return incomeYear;
	}

	public void setIncomeYear(Integer incomeYear) {
		this.incomeYear = incomeYear;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public BigDecimal getTotalIncome() {
		return totalIncome;
	}

	public void setTotalIncome(BigDecimal totalIncome) {
		this.totalIncome = totalIncome;
	}

	public BigDecimal getNetIncome() {
		return netIncome;
	}

	public BigDecimal getDeductibleExpenses() {
		return deductibleExpenses;
	}

	public Integer getTotalNumberOfDependents() {
		return totalNumberOfDependents;
	}

	public void setTotalNumberOfDependents(Integer totalNumberOfDependents) {
		this.totalNumberOfDependents = totalNumberOfDependents;
	}

	public Boolean getDiscloseFinancialInformation() {
		return discloseFinancialInformation;
	}

	public Boolean getAgreesToPayDeductible() {
		return agreesToPayDeductible;
	}

	public Set<IncomeTestStatus> getStatuses() {
		return statuses;
	}
}
