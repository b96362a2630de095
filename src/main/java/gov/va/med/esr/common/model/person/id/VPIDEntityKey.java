package gov.va.med.esr.common.model.person.id;

import gov.va.med.esr.common.model.person.Person;
import gov.va.med.fw.model.EntityKeyImpl;

/**
 * A person key whose value is the person's VPID.
 */
public class VPIDEntityKey extends EntityKeyImpl implements PersonEntityKey {
	private static final long serialVersionUID = 1L;

	public VPIDEntityKey(String vpid) {
		super(vpid, Person.class);
	}

	/**
	 * The VPID up to the six digits after its 'V', e.g. "1234567890V123456000000" gives
	 * "1234567890V123456". A VPID without 'V' is returned whole.
	 */
	public String getShortVPID() {
		String vpid = getKeyValueAsString();
		int loc = vpid.indexOf('V');
		return (loc < 0 || vpid.length() <= loc + 7) ? vpid : vpid.substring(0, loc + 7);
	}
}
