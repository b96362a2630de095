/*
 * A lookup whose nested Code wraps a code string, and FinancialInformation keys its asset map by
 * that string. No Code constants are declared here.
 */
package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractLookup;

/**
 * Kind of asset reported on a financial statement.
 */
public class AssetType extends AbstractLookup {
	private static final long serialVersionUID = 1L;

	public static class Code extends AbstractCode {
		private static final long serialVersionUID = 1L;

		protected Code(String code) {
			super(code);
		}
	}
}
