/*
 * Extends FinancialInformation with the veteran's income year, the marriage and
 * spouse-contribution answers, and the sets of spouse and dependent financials. The add methods
 * set each child's back-reference to this statement before putting it in the set, so any child
 * added that way points back here. Adding directly to the set returned by a getter skips that
 * link.
 */
package gov.va.med.esr.common.model.financials;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

/**
 * The veteran's financial statement for one income year, with the financials of the spouses and
 * dependents reported on it.
 */
public class FinancialStatement extends FinancialInformation {
	private static final long serialVersionUID = 1L;

	private Integer incomeYear;
	private Boolean marriedLastCalendarYear;
	private Boolean contributedToSpouseInd;
	/**
	 * Stored apart from contributedToSpouseInd, and nothing here ties the amount to the flag.
	 */
	private BigDecimal contributionToSpouse;
	private Set<SpouseFinancials> spouseFinancials = new HashSet<SpouseFinancials>();
	private Set<DependentFinancials> dependentFinancials = new HashSet<DependentFinancials>();

	public Integer getIncomeYear() {
		return incomeYear;
	}

	public void setIncomeYear(Integer incomeYear) {
		this.incomeYear = incomeYear;
	}

	public Boolean getMarriedLastCalendarYear() {
		return marriedLastCalendarYear;
	}

	public void setMarriedLastCalendarYear(Boolean marriedLastCalendarYear) {
		this.marriedLastCalendarYear = marriedLastCalendarYear;
	}

	public Boolean getContributedToSpouseInd() {
		return contributedToSpouseInd;
	}

	public void setContributedToSpouseInd(Boolean contributedToSpouseInd) {
		this.contributedToSpouseInd = contributedToSpouseInd;
	}

	public BigDecimal getContributionToSpouse() {
		return contributionToSpouse;
	}

	public void setContributionToSpouse(BigDecimal contributionToSpouse) {
		this.contributionToSpouse = contributionToSpouse;
	}

	public Set<SpouseFinancials> getSpouseFinancials() {
		return spouseFinancials;
	}

	/**
	 * Sets the back-reference first, so even when the HashSet drops a duplicate by equals, the
	 * passed object's link is still overwritten.
	 */
	public void addSpouseFinancials(SpouseFinancials sf) {
		sf.setFinancialStatement(this);
		spouseFinancials.add(sf);
	}

	public Set<DependentFinancials> getDependentFinancials() {
		return dependentFinancials;
	}

	public void addDependentFinancials(DependentFinancials df) {
		df.setFinancialStatement(this);
		dependentFinancials.add(df);
	}
}
