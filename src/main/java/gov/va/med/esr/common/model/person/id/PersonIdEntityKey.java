package gov.va.med.esr.common.model.person.id;

/**
 * A person key whose value is the person id.
 */
public interface PersonIdEntityKey extends PersonEntityKey {
}
