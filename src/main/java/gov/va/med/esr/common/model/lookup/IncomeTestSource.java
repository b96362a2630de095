package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractLookup;

/**
 * Source of an income test.
 */
public class IncomeTestSource extends AbstractLookup {
	private static final long serialVersionUID = 1L;
}
