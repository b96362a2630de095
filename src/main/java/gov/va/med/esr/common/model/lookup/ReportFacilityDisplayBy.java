package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractLookup;

/**
 * How a report selects and shows facilities: by VISN or by facility.
 */
public class ReportFacilityDisplayBy extends AbstractLookup {

    private static final long serialVersionUID = 1L;

    public static final Code CODE_VISN = new Code("VISN");

    public static class Code extends AbstractCode {

        private static final long serialVersionUID = 1L;

        protected Code(String code) {
            super(code);
        }
    }
}
