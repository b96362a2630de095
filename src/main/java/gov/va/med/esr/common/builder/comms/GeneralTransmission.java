/*
 * Reads a letter's veteran data from the person and template on each call, with nothing cached.
 * Getters that go through the legal name, the VPID key or the mailing address return null when
 * that part is absent. The veteran itself must be non-null. AbstractLetterFormatter rejects a
 * transmission without a mailing address before it reads the address getters.
 */
package gov.va.med.esr.common.builder.comms;

import gov.va.med.esr.common.model.comms.CommsTemplate;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.common.model.person.Name;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.id.VPIDEntityKey;

/**
 * The veteran's data of a letter, read from the person and the letter's template.
 */
public class GeneralTransmission implements ITransmission {

    private Person veteran;
    private CommsTemplate template;

    /**
     * Both references are stored as given; only getFormNumber allows a null template.
     */
    public GeneralTransmission(Person veteran, CommsTemplate template) {
        this.veteran = veteran;
        this.template = template;
    }

    public String getFormNumber() {
        return (template == null) ? null : template.getCommsTemplateFormNumber();
    }

    public Person getVeteran() {
        return veteran;
    }

    /**
     * Becomes the A00 element of the letter header.
     */
    public String getVeteranPersonIdentifier() {
        VPIDEntityKey key = veteran.getVPIDEntityKey();
        return (key == null) ? null : key.getKeyValueAsString();
    }

    public String getVeteranLastName() {
        Name name = veteran.getLegalName();
        return (name == null) ? null : name.getFamilyName();
    }

    public String getVeteranFirstName() {
        Name name = veteran.getLegalName();
        return (name == null) ? null : name.getGivenName();
    }

    public String getVeteranSuffix() {
        Name name = veteran.getLegalName();
        return (name == null) ? null : name.getSuffix();
    }

    /**
     * Each address getter calls this again, so the values come from whatever address the person
     * holds at that moment.
     */
    public Address getMailingAdress() {
        return veteran.getMailingAddress();
    }

    public String getVeteranAddressLine1() {
        Address address = getMailingAdress();
        return (address == null) ? null : address.getLine1();
    }

    public String getVeteranCity() {
        Address address = getMailingAdress();
        return (address == null) ? null : address.getCity();
    }

    public String getVeteranState() {
        Address address = getMailingAdress();
        return (address == null) ? null : address.getState();
    }

    public String getVeteranCountryCode() {
        Address address = getMailingAdress();
        return (address == null) ? null : address.getCountry();
    }
}
