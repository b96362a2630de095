/*
 * Keeps one party's income, asset and expense entries in three maps, each keyed by the lookup's
 * code string, along with a single Debt. Every entry can be read either by the lookup object or by
 * its Code constant. Both resolve through getCode to the same key, so an entry stored through a
 * type can be read back through the matching Code. FinancialStatement and RelationFinancials
 * extend this class to say whose figures these are.
 */
package gov.va.med.esr.common.model.financials;

import gov.va.med.esr.common.model.lookup.AssetType;
import gov.va.med.esr.common.model.lookup.ExpenseType;
import gov.va.med.esr.common.model.lookup.IncomeType;
import gov.va.med.fw.model.AbstractKeyedEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Income, assets, expenses and debt of the veteran or of one relation. Each income, asset and
 * expense is kept under the code of its type, so there is at most one entry of each type.
 */
public abstract class FinancialInformation extends AbstractKeyedEntity {
	private static final long serialVersionUID = 1L;

	private Map<String, Income> income = new HashMap<String, Income>();
	private Map<String, Asset> assets = new HashMap<String, Asset>();
	private Map<String, Expense> expenses = new HashMap<String, Expense>();
	private Debt debt;

	public Map<String, Income> getIncome() {
		return income;
	}

	public Income getIncome(IncomeType type) {
		// A null type returns null instead of failing, and a code with no entry also returns null.
		return type == null ? null : income.get(type.getCode());
	}

	public Income getIncome(IncomeType.Code code) {
		return code == null ? null : income.get(code.getCode());
	}

	/**
	 * Writes the type onto the entry before storing it, so the entry's own type always matches its
	 * key. A second entry with the same code replaces the first. A null type or a null entry
	 * throws NullPointerException.
	 */
	public void setIncome(IncomeType type, Income entry) {
		entry.setType(type);
		income.put(type.getCode(), entry);
	}

	public Income getTotalEmploymentIncome() {
		// Goes through the Code overload, so it finds whichever entry was stored under the code
		// string EMPLOYMENT.
		return getIncome(IncomeType.INCOME_TYPE_TOTAL_EMPLOYMENT_INCOME);
	}

	public Map<String, Asset> getAssets() {
		return assets;
	}

	public Asset getAsset(AssetType type) {
		return type == null ? null : assets.get(type.getCode());
	}

	public Asset getAsset(AssetType.Code code) {
		return code == null ? null : assets.get(code.getCode());
	}

	public void setAsset(AssetType type, Asset entry) {
		entry.setType(type);
		assets.put(type.getCode(), entry);
	}

	public Map<String, Expense> getExpenses() {
		return expenses;
	}

	public Expense getExpense(ExpenseType type) {
		return type == null ? null : expenses.get(type.getCode());
	}

	public Expense getExpense(ExpenseType.Code code) {
		return code == null ? null : expenses.get(code.getCode());
	}

	public void setExpense(ExpenseType type, Expense entry) {
		entry.setType(type);
		expenses.put(type.getCode(), entry);
	}

	public Debt getDebt() {
		return debt;
	}

	public void setDebt(Debt debt) {
		this.debt = debt;
	}
}
