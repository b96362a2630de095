/*
 * Declares DeathDataSource as a lookup that adds nothing to AbstractLookup.
 */
package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractLookup;

public class DeathDataSource extends AbstractLookup {}
