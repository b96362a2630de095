package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractLookup;

/**
 * Status given to an income test.
 */
public class MeansTestStatus extends AbstractLookup {
	private static final long serialVersionUID = 1L;
}
