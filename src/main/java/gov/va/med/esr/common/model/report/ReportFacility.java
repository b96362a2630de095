package gov.va.med.esr.common.model.report;

import gov.va.med.fw.model.lookup.Lookup;

import java.io.Serializable;

/**
 * A facility or VISN chosen as a report parameter.
 */
public class ReportFacility implements Serializable {

    private static final long serialVersionUID = 1L;

    private Lookup lookup;

    public Lookup getLookup() {
        return lookup;
    }

    public void setLookup(Lookup lookup) {
        this.lookup = lookup;
    }
}
