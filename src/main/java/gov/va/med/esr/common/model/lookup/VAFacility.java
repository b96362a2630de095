package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractLookup;

/**
 * A VA facility (or VISN) from the facility lookup table. A facility names the VISN it belongs to.
 */
public class VAFacility extends AbstractLookup {

    private static final long serialVersionUID = 1L;

    private VAFacility visn;

    public VAFacility getVisn() {
        return visn;
    }

    public void setVisn(VAFacility visn) {
        this.visn = visn;
    }
}
