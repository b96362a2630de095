/*
 * Static methods that wrap a VPID or a person id in its entity key type. Both person id overloads,
 * the text one and the BigDecimal one, build a PersonIdEntityKeyImpl.
 */
package gov.va.med.esr.common.model;

import gov.va.med.esr.common.model.person.id.PersonIdEntityKey;
import gov.va.med.esr.common.model.person.id.PersonIdEntityKeyImpl;
import gov.va.med.esr.common.model.person.id.VPIDEntityKey;

import java.math.BigDecimal;

/**
 * Builds the keys of the application's entities.
 */
public class CommonEntityKeyFactory {

	public static VPIDEntityKey createVPIDEntityKey(String vpid) {
		return new VPIDEntityKey(vpid);
	}

	public static PersonIdEntityKey createPersonIdEntityKey(String personId) {
		return new PersonIdEntityKeyImpl(personId);
	}

	public static PersonIdEntityKey createPersonIdEntityKey(BigDecimal personId) {
		return new PersonIdEntityKeyImpl(personId);
	}
}
