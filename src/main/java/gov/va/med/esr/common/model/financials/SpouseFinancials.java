package gov.va.med.esr.common.model.financials;

/**
 * Financials of the veteran's spouse.
 */
public class SpouseFinancials extends RelationFinancials {
	private static final long serialVersionUID = 1L;
}
