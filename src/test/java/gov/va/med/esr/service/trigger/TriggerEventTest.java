/*
 * Checks that a bulletin trigger event reports its data type in toString and exposes its fields
 * through a read-only map. It also checks that a DNS trigger event exposes a DNSTriggerIdentity
 * and names its application and person in toString.
 */
package gov.va.med.esr.service.trigger;

import static org.junit.Assert.*;

import gov.va.med.esr.common.model.person.Person;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.Test;

public class TriggerEventTest {

    @Test
    public void bulletinEventKeepsItsDataTypeAndFields() {
        BulletinTriggerEvent event = new BulletinTriggerEvent(BulletinTrigger.DataType.DNS_SPINAL_CORD_INJURY);
        assertTrue(event.toString(), event.toString().contains("dataType=" + BulletinTrigger.DataType.DNS_SPINAL_CORD_INJURY));
        event.addField(BulletinTriggerEvent.DNSSpinalCordFields.VPID, "7000002V1");
        event.addField(BulletinTriggerEvent.DNSSpinalCordFields.STATION_ID, "500");
        // The map is taken before the removal; its later size of 1 shows it reflects changes made
        // afterwards.
        Map fields = event.getFieldMap();
        event.removeField(BulletinTriggerEvent.DNSSpinalCordFields.STATION_ID);
        // The field added under the VPID enum constant is found by the plain string "VPID".
        assertEquals("7000002V1", event.getField("VPID"));
        assertEquals(1, fields.size());
        // The map returned by getFieldMap refuses put.
        assertThrows(UnsupportedOperationException.class, () -> fields.put("DFN", "1"));
    }

    @Test
    public void dnsEventIdentifiesItsApplicationAndPerson() {
        Person person = new Person();
        DNSTriggerEvent event = new DNSTriggerEvent(new BigDecimal(42), person);
        Object identity = event.getTriggerIdentity();
        assertTrue(identity instanceof DNSTriggerIdentity);
        // The person appears in the text through its own toString.
        assertTrue(event.toString(), event.toString().contains("applicationId=42,person=" + person));
    }
}
