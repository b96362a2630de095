package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractLookup;

/**
 * A VA facility (or VISN) from the facility lookup table.
 */
public class VAFacility extends AbstractLookup {

    private static final long serialVersionUID = 1L;
}
