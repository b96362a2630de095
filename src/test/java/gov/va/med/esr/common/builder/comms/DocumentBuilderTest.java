/*
 * Builds letters with the documentBuilder bean from a person and a GenerateValues filled by
 * values, and compares the text it returns. The print location code and the template's letter type
 * pick the output. The tests expect a field-per-line letter with capitalized address lines for
 * location 04, a general letter for 01 and 03, no result for 02, and exceptions for missing or
 * unsupported inputs.
 */
package gov.va.med.esr.common.builder.comms;

import static org.junit.Assert.*;

import gov.va.med.esr.TestContext;
import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.comms.CommsTemplate;
import gov.va.med.esr.common.model.lookup.ComLetterType;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.common.model.person.Name;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.util.LetterFormatHelper;
import gov.va.med.fw.service.ServiceException;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.Test;

public class DocumentBuilderTest {

    private final DocumentBuilder builder = TestContext.bean("documentBuilder", DocumentBuilder.class);
    /**
     * JUnit makes a new test instance per method, so each test starts with a fresh person; values
     * then overwrites its name and address on every call.
     */
    private final Person person = new Person();

    private GenerateValues values(String location, ComLetterType.Code type, Address address) {
        person.setVpidValue("7000001V123");
        Name name = new Name();
        name.setGivenName("John");
        name.setMiddleName("Q");
        name.setFamilyName("Doe");
        name.setSuffix("Jr");
        person.setLegalName(name);
        person.setMailingAddress(address);
        CommsTemplate template = new CommsTemplate();
        template.setCommsTemplateFormNumber("652A");
        // With no letter type the template has none, which the tests use to get an exception for
        // location 04.
        if (type != null) {
            ComLetterType letterType = new ComLetterType();
            letterType.setCode(type.getCode());
            template.setLetterType(letterType);
        }
        CommsLogEntry entry = new CommsLogEntry();
        entry.setIdentifier(new BigDecimal(55));
        GenerateValues values = new GenerateValues();
        values.setTransmission(new GeneralTransmission(person, template));
        values.setOrigTemplate(template);
        values.setPrintLocationCd(location);
        values.setCommsLog(entry);
        return values;
    }

    private Address address(String country, String zip, String postal, String province) {
        Address address = new Address();
        address.setLine1("1 Main St");
        address.setLine2("Apt 2");
        address.setCity("Fairfax");
        address.setState("va");
        address.setZipCode(zip);
        address.setZipPlus4("6789");
        address.setPostalCode(postal);
        address.setProvince(province);
        address.setCounty("Fairfax Co");
        address.setCountry(country);
        return address;
    }

    private String build(String location, ComLetterType.Code type, Address address) throws ServiceException {
        // Returns the first element of the builder's list; location 02 yields null, so that case
        // calls builder.build directly.
        return (String) builder.build(person, values(location, type, address)).get(0);
    }

    @Test
    public void buildsThePLCLetterOfAUSAddress() throws Exception {
        assertEquals("FORM=652A^\n" + LetterFormatHelper.toAACDate(new Date()) + "^\nQ02=55^\nA00=7000001V123^\n"
            + "A01=Doe^\nA02=John^\nA03=Q^\nA04=Jr^\n"
            + "B01=1 MAIN ST^\nB02=APT 2^\nB03=^\nB04=FAIRFAX^\nB05=VA^\nB06=USA^\n"
            + "B07=12345-6789^\nB08=^\nB09=FAIRFAX CO^\nB10=^\n",
            build("04", ComLetterType.CODE_ENROLLMENT, address("USA", "12345", null, null)));
    }

    @Test
    public void missingInputsAndUnknownLocationsAndLetterTypes() throws Exception {
        GenerateValues noTransmission = values("04", ComLetterType.CODE_ENROLLMENT, address(null, "12345", null, null));
        noTransmission.setTransmission(null);
        assertThrows(ServiceException.class, () -> builder.build(person, noTransmission));
        GenerateValues noTemplate = values("04", ComLetterType.CODE_ENROLLMENT, address(null, "12345", null, null));
        noTemplate.setOrigTemplate(null);
        assertThrows(ServiceException.class, () -> builder.build(person, noTemplate));

        assertNull(builder.build(person, values("02", ComLetterType.CODE_ENROLLMENT, address(null, "12345", null, null))));
        // Location 03 with the enrollment type throws, while 03 with the IVM type succeeds in the
        // next test.
        assertThrows(ServiceException.class, () -> build("03", ComLetterType.CODE_ENROLLMENT, address(null, "12345", null, null)));
        assertThrows(ServiceException.class, () -> build("04", null, address(null, "12345", null, null)));
    }

    @Test
    public void locations01And03GiveTheGeneralLetter() throws Exception {
        String enrollment = build("01", ComLetterType.CODE_ENROLLMENT, address(null, "12345", null, null));
        // The general letter keeps the address as entered (va stays lower case), puts zip and
        // zip+4 in separate fields and joins the four name parts in H20.
        assertTrue(enrollment, enrollment.endsWith("H01=1 Main St^\nH02=Apt 2^\nH03=^\nH04=Fairfax^\nH05=va^\n"
            + "H06=12345^\nH07=6789^\nH08=^\nH09=^\nH20=John Q Doe Jr^\n"));
        assertTrue(build("03", ComLetterType.CODE_IVM, address(null, "12345", null, null)).contains("H20=John Q Doe Jr^\n"));
        // A null mailing address with the SSN letter type is expected to throw
        // InsufficientDataException.
        assertThrows(InsufficientDataException.class, () -> build("01", ComLetterType.CODE_SSN, null));
    }

    @Test
    public void foreignAddressFillsPostalAndProvinceAndCutsLongCountryCodes() throws Exception {
        // For country can, the zip field B07 stays empty while the postal code and province are
        // upper-cased into B08 and B10, and county B09 is left empty.
        assertTrue(build("04", ComLetterType.CODE_ENROLLMENT, address("can", "12345", "k1a 0b1", "on"))
            .endsWith("B06=CAN^\nB07=^\nB08=K1A 0B1^\nB09=^\nB10=ON^\n"));
        // A four-letter country abcd is cut to its first two letters, AB.
        assertTrue(build("04", ComLetterType.CODE_ENROLLMENT, address("abcd", null, null, null)).contains("B06=AB^\n"));
    }
}
