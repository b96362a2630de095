package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractLookup;

/**
 * A form type of a DNS application.
 */
public class DNSFormType extends AbstractLookup {

    private static final long serialVersionUID = 1L;
}
