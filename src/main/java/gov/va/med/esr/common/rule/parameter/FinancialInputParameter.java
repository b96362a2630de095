package gov.va.med.esr.common.rule.parameter;

/**
 * The financial input parameter that the means-test rules are given: one instance serves one
 * rule run, with the figures of AbstractFinancialInputParameter.
 */
public class FinancialInputParameter extends AbstractFinancialInputParameter {
	private static final long serialVersionUID = 1L;
}
