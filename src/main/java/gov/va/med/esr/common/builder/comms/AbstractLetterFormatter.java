package gov.va.med.esr.common.builder.comms;

import gov.va.med.esr.common.model.comms.CommsTemplate;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.common.model.person.Name;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.util.LetterFormatHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Formats the data elements of a general letter: the header, the veteran's name (section A), the
 * mailing address (section H) and the addressee line (H20). Each element is written as
 * KEY=value and ends with "^\n".
 */
public abstract class AbstractLetterFormatter implements IFormatter {

    /**
     * Builds the letter data as a single element list.
     *
     * @throws InsufficientDataException when the veteran has no mailing address
     */
    public List format(Person person, GenerateValues inputValues) throws InsufficientDataException {
        GeneralTransmission transmission = (GeneralTransmission) inputValues.getTransmission();
        if (transmission.getMailingAdress() == null) {
            throw new InsufficientDataException("No mailing address for the letter of form number " + transmission.getFormNumber());
        }
        StringBuffer dataElements = new StringBuffer();
        buildLetterHeader(dataElements, inputValues.getOrigTemplate(), transmission, inputValues);
        buildDataElementsA(dataElements, transmission, inputValues);
        buildDataElementsH(dataElements, transmission, inputValues);
        buildDataElementsH20(dataElements, transmission, inputValues, person);
        List data = new ArrayList();
        data.add(dataElements.toString());
        return data;
    }

    /**
     * Appends the form number, the date, the barcode, the comms log id and the person identifier.
     */
    private void buildLetterHeader(StringBuffer dataElements, CommsTemplate template, GeneralTransmission transmission, GenerateValues inputValues) {
        append(dataElements, "FORM", LetterFormatHelper.toAACFormNumber(template.getCommsTemplateFormNumber()));
        dataElements.append(LetterFormatHelper.toAACDate(new Date())).append("^\n");
        append(dataElements, "Q01", getBarcode(inputValues));
        append(dataElements, "Q02", inputValues.getCommsLog().getCommsLogIdString());
        append(dataElements, "A00", transmission.getVeteranPersonIdentifier());
    }

    /**
     * Section A: the veteran's last, first and middle names and suffix.
     */
    protected void buildDataElementsA(StringBuffer dataElements, GeneralTransmission transmission, GenerateValues inputValues) {
        Name legalName = transmission.getVeteran().getLegalName();
        append(dataElements, "A01", transmission.getVeteranLastName());
        append(dataElements, "A02", transmission.getVeteranFirstName());
        append(dataElements, "A03", (legalName != null) ? legalName.getMiddleName() : null);
        append(dataElements, "A04", transmission.getVeteranSuffix());
    }

    /**
     * Section H: the veteran's mailing address.
     */
    protected void buildDataElementsH(StringBuffer dataElements, GeneralTransmission transmission, GenerateValues inputValues) {
        Address address = transmission.getMailingAdress();
        append(dataElements, "H01", transmission.getVeteranAddressLine1());
        append(dataElements, "H02", address.getLine2());
        append(dataElements, "H03", address.getLine3());
        append(dataElements, "H04", transmission.getVeteranCity());
        append(dataElements, "H05", transmission.getVeteranState());
        append(dataElements, "H06", address.getZipCode());
        append(dataElements, "H07", address.getZipPlus4());
        append(dataElements, "H08", address.getPostalCode());
        append(dataElements, "H09", transmission.getVeteranCountryCode());
    }

    /**
     * H20: the addressee line, the person's legal name in reading order.
     */
    protected void buildDataElementsH20(StringBuffer dataElements, GeneralTransmission transmission, GenerateValues inputValues, Person person) {
        Name name = person.getLegalName();
        StringBuffer addressee = new StringBuffer();
        if (name != null) {
            String[] parts = {name.getGivenName(), name.getMiddleName(), name.getFamilyName(), name.getSuffix()};
            for (int i = 0; i < parts.length; i++) {
                if (parts[i] != null && parts[i].trim().length() > 0) {
                    addressee.append(addressee.length() > 0 ? " " : "").append(parts[i].trim());
                }
            }
        }
        append(dataElements, "H20", addressee.toString());
    }

    /**
     * The barcode of the letter, made from its comms log id.
     */
    protected String getBarcode(GenerateValues inputValues) {
        return LetterFormatHelper.formatBarcode(inputValues.getCommsLog().getCommsLogIdString());
    }

    protected String getString(String value) {
        return LetterFormatHelper.getString(value);
    }

    private void append(StringBuffer dataElements, String key, String value) {
        dataElements.append(key).append("=").append(getString(value)).append("^\n");
    }
}
