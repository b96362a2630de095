package gov.va.med.esr.common.model.lookup;

import gov.va.med.fw.model.lookup.AbstractCode;
import gov.va.med.fw.model.lookup.AbstractLookup;

/**
 * Mailing status of an ACA correspondence. A correspondence is pending until CMS mails it or it
 * is cancelled.
 */
public class CorrespondenceStatus extends AbstractLookup {
	private static final long serialVersionUID = 1L;

	public static final Code PENDING_TO_CMS = new Code("PENDING_TO_CMS");
	public static final Code MAILED_BY_CMS = new Code("MAILED_BY_CMS");
	public static final Code RETURN_BY_USPS = new Code("RETURN_BY_USPS");
	public static final Code ENROLLMENT_REJECT = new Code("ENROLLMENT_REJECT");
	public static final Code CANCELLED = new Code("CANCELLED");

	public static class Code extends AbstractCode {
		private static final long serialVersionUID = 1L;

		protected Code(String code) {
			super(code);
		}
	}
}
