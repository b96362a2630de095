package gov.va.med.esr.common.builder.comms;

import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.comms.CommsTemplate;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.common.model.person.Association;
import gov.va.med.esr.common.model.person.Name;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.util.LetterFormatHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Formats the data elements of letters printed at the PLC print location.
 */
public class PLCRemoteFormatter extends AbstractLetterFormatter {

    /**
     * Created eagerly when the class loads. The class holds no instance fields, so this one
     * instance is shared by every caller.
     */
    private static IFormatter instance = new PLCRemoteFormatter();
    /**
     * Stateless class; returns single instance
     *
     * @return
     */
    public static IFormatter getInstance() {
        return instance;
    }

    /**
     * Private, so getInstance is the only way to get a formatter.
     */
    private PLCRemoteFormatter() {
    }

    /**
     * Builds the letter data as a single element list.
     *
     * @param person
     * @param inputValues
     * @return
     */
    @Override
    public List format(Person person, GenerateValues inputValues) {
        List data = new ArrayList();
        // The result always holds exactly one string. The transmission is cast to
        // GeneralTransmission, so any other ITransmission type throws ClassCastException here.
        data.add(buildFormDataElementsForPLC(person, inputValues.getOrigTemplate(), (GeneralTransmission) inputValues.getTransmission(), inputValues, null));
        return data;
    }

    protected String buildFormDataElementsForPLC(Person person, CommsTemplate template, GeneralTransmission transmission, GenerateValues inputValues, Association poa) {
        StringBuffer dataElements = new StringBuffer();
        // The sections are appended as header, then A, then B, and each element ends with "^\n".
        // Sections H and H20 are never appended by this method.
        buildHeader(dataElements, template, transmission, inputValues);

        buildDataElementsA(dataElements, transmission, inputValues);
        buildDataElementsBforPLC(dataElements, transmission, inputValues);
        return dataElements.toString();
    }

    /**
     * Appends the form number, the date, the comms log id and the person identifier.
     *
     * @param dataElements
     * @param template
     * @param transmission
     * @param inputValues
     */
    private void buildHeader(StringBuffer dataElements, CommsTemplate template, GeneralTransmission transmission, GenerateValues inputValues) {
        String formNumber = template.getCommsTemplateFormNumber();
        template.getCommsTemplateName();
        dataElements.append("FORM=").append(LetterFormatHelper.toAACFormNumber(formNumber)).append("^\n");
        // The entry is dereferenced without a check, so the comms log must be set on inputValues
        // before formatting.
        CommsLogEntry entry = inputValues.getCommsLog();
        String date = LetterFormatHelper.toAACDate(new Date());
        String commId = entry.getCommsLogIdString();
        // The date line has no key and sits between FORM and Q02. A00 is appended without
        // getString, so a null identifier is not turned into an empty value.
        dataElements.append(date).append("^\n").append("Q02=").append(LetterFormatHelper.getString(commId)).append("^\n").append("A00=").append(transmission.getVeteranPersonIdentifier()).append("^\n");
    }

    /**
     * If the Country name is over 50 characters TRUNCATE TO 50
     */
    private String truncateCountryName(String countryName) {
        if (countryName == null) {
            return "";
        }
        // Names longer than 50 characters keep their first 50. Shorter names and exact
        // 50-character names are returned unchanged.
        if (countryName.length() > 50) {
            countryName = countryName.substring(0, 50);
        }
        return countryName;
    }

    /**
     * If the Country code is over 3 characters, keeps its first 2 characters
     */
    private String truncateCountryCode(String countryCode) {
        if (countryCode == null) {
            return "";
        }
        // A 4-character code becomes 2 characters, while a 3-character code stays at 3. Nothing is
        // ever returned with a length of exactly 3 after cutting.
        if (countryCode.length() > 3) {
            countryCode = countryCode.substring(0, 2);
        }
        return countryCode;
    }

    /**
     * Builds the data elements for section A.
     * This section represents a mapping of those data elements listed in the VADS
     * model whose section in the VADS model is the Cover Sheet (A)
     *
     *
     * @param dataElements
     * @param transmission
     * @param inputValues
     */
    @Override
    protected void buildDataElementsA(StringBuffer dataElements, GeneralTransmission transmission, GenerateValues inputValues) {
        String form = transmission.getFormNumber();
        // Section A is written only when the transmission has a form number. Without one, A01 to
        // A04 are left out entirely.
        if (form != null) {
            // getVeteran() is dereferenced without a check. Only the middle name is null-safe
            // here. A01, A02 and A04 are appended raw, without getString.
            Name legalName = transmission.getVeteran().getLegalName();
            String middleName = (legalName != null) ? legalName.getMiddleName() : null;
            dataElements.append("A01=").append(transmission.getVeteranLastName()).append("^\n").append("A02=").append(transmission.getVeteranFirstName()).append("^\n").append("A03=").append(LetterFormatHelper.getString(middleName)).append("^\n").append("A04=").append(transmission.getVeteranSuffix()).append("^\n");
        }
    }

    /**
     * Builds the data elements for section B.
     * This section represents a mapping of those data elements listed in the VADS
     * model whose section in the VADS model is the Beneficiay (B)
     *
     * @param dataElements
     * @param transmission
     * @param inputValues
     */
    protected void buildDataElementsBforPLC(StringBuffer dataElements, GeneralTransmission transmission, GenerateValues inputValues) {
        // The helper methods below dereference the address without a check, so a mailing address
        // is required. Lines 2 and 3, zip, postal, province and county come from the Address. Line
        // 1, city, state and country come from transmission getters.
        Address address = transmission.getMailingAdress();
        String addressLine1 = transmission.getVeteranAddressLine1();
        String combinedAddressLine2 = getMailingAddressLine2(address);
        String combinedAddressLine3 = getMailingAddressLine3(address);
        String city = transmission.getVeteranCity();
        String state = transmission.getVeteranState();
        String zip = getMailingAddressZip(address);
        String postal = getMailingAddressPostal(address);
        String province = getMailingAddressProvince(address);
        String county = getMailingAddressCounty(address);
        String country = transmission.getVeteranCountryCode();
        // Every value passes through getString and is then uppercased. The country code is
        // uppercased before it is truncated. Province is B10, after county at B09.
        dataElements.append("B01=").append(LetterFormatHelper.getString(addressLine1).toUpperCase()).append("^\n").append("B02=").append(LetterFormatHelper.getString(combinedAddressLine2).toUpperCase()).append("^\n").append("B03=").append(LetterFormatHelper.getString(combinedAddressLine3).toUpperCase()).append("^\n").append("B04=").append(LetterFormatHelper.getString(city).toUpperCase()).append("^\n").append("B05=").append(LetterFormatHelper.getString(state).toUpperCase()).append("^\n").append("B06=").append(truncateCountryCode(LetterFormatHelper.getString(country).toUpperCase())).append("^\n").append("B07=").append(LetterFormatHelper.getString(zip).toUpperCase()).append("^\n").append("B08=").append(LetterFormatHelper.getString(postal).toUpperCase()).append("^\n").append("B09=").append(LetterFormatHelper.getString(county).toUpperCase()).append("^\n").append("B10=").append(LetterFormatHelper.getString(province).toUpperCase()).append("^\n");
    }

    private String getMailingAddressZip(Address address) {
        String val = null;
        // A zip is produced only for US addresses with a non-blank zip. For example, "12345" with
        // plus-4 "6789" gives "12345-6789". A blank plus-4 gives just "12345".
        if (address.isUSAddress() && StringUtils.isNotBlank(address.getZipCode())) {
            if (StringUtils.isNotBlank(address.getZipPlus4())) {
                val = address.getZipCode() + "-" + address.getZipPlus4();
            } else {
                val = address.getZipCode();
            }
        }
        return val;
    }

    private String getMailingAddressPostal(Address address) {
        // Zip and county are filled only for US addresses, and postal and province only for
        // others. A given address therefore fills at most one of B07/B08 and one of B09/B10.
        return (address.isUSAddress()) ? null : address.getPostalCode();
    }

    @Override
    protected void buildDataElementsH(StringBuffer dataElements, GeneralTransmission transmission, GenerateValues inputValues) {
        // Not part of PLC letters
    }

    @Override
    protected void buildDataElementsH20(StringBuffer dataElements, GeneralTransmission transmission, GenerateValues inputValues, Person person) {
        // Not part of PLC letters
    }

    /**
     * The line 2 from the mailing address
     *
     * @param address
     */
    private String getMailingAddressLine2(Address address) {
        return getString(address.getLine2());
    }

    /**
     * The line 3 from the mailing address
     *
     * @param address
     */
    private String getMailingAddressLine3(Address address) {
        return getString(address.getLine3());
    }

    private String getMailingAddressCounty(Address address) {
        return (address.isUSAddress()) ? address.getCounty() : null;
    }

    private String getMailingAddressProvince(Address address) {
        return (address.isUSAddress()) ? null : address.getProvince();
    }

    /**
     * Obtain the barcode from the CommsLogEntry
     *
     * @param inputValues
     * @return
     */
    @Override
    protected String getBarcode(GenerateValues inputValues) {
        return LetterFormatHelper.formatBarcode(inputValues.getCommsLog().getBarcode());
    }
}
