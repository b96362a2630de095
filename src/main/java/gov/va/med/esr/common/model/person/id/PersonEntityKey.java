package gov.va.med.esr.common.model.person.id;

import gov.va.med.fw.model.EntityKey;

/**
 * A key that identifies a person.
 */
public interface PersonEntityKey extends EntityKey {
}
