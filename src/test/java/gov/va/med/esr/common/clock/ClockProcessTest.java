/*
 * Checks that clock processes, when handed an expired clock for a saved person, call the right
 * collaborator services with that person, the clock type and the description. Each service under
 * test is swapped on the process bean for a dynamic proxy that appends the method name and
 * arguments to the shared calls list and then forwards to the original service. Assertions read
 * that list by position, so both the order and the number of calls matter. The stored-clock test
 * drives the same path through the Quartz scheduler and polls the list until the call arrives.
 */
package gov.va.med.esr.common.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import gov.va.med.esr.TestContext;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.service.CommsLogService;
import gov.va.med.esr.service.EligibilityEnrollmentService;
import gov.va.med.esr.service.MessagingService;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.quartz.Scheduler;
import org.quartz.TriggerBuilder;

public class ClockProcessTest {

    /** Method name and arguments of each call that reached a host stand-in. */
    private final List<List<Object>> calls = Collections.synchronizedList(new ArrayList<List<Object>>());

    /**
     * Returns a JDK proxy that implements only the given interface. Each call is recorded as
     * [method name, arguments...] and then invoked reflectively on host, whose result is passed
     * back unchanged.
     */
    private <T> T recording(Class<T> type, T host) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, (proxy, method, args) -> {
            List<Object> call = new ArrayList<Object>(Arrays.asList(args));
            // Putting the name first keeps arguments from index 1 on, which is the layout
            // assertCall reads.
            call.add(0, method.getName());
            calls.add(call);
            return method.invoke(host, args);
        }));
    }

    /**
     * Saving through the Hibernate template gives the Person a generated identifier. It is
     * returned as a string because executeClock takes the person id in that form.
     */
    private String personId(String vpid) {
        Person person = new Person();
        person.setVpidValue(vpid);
        TestContext.template().save(person);
        return person.getIdentifier().toString();
    }

    /**
     * Expects the recorded call at index to be method, with a first argument that is a Person
     * carrying personId and remaining arguments equal to more, in order. For example, (0,
     * "processPendingApplicationRequests", id, IP_30_DAY_CLOCK, "Pending application") matches
     * [name, person, IP_30_DAY_CLOCK, "Pending application"].
     */
    private void assertCall(int index, String method, String personId, Object... more) {
        List<Object> call = calls.get(index);
        assertEquals(method, call.get(0));
        // The id is compared as an int, so it must fit in an int.
        assertEquals(Integer.parseInt(personId), ((Person) call.get(1)).getIdentifier().intValue());
        assertEquals(Arrays.asList(more), call.subList(2, call.size()));
    }

    /**
     * Only the comms log service is wrapped, so just its calls reach the list.
     */
    private IPClockProcess ipClockProcess() {
        IPClockProcess process = TestContext.bean("IPClockProcess", IPClockProcess.class);
        process.setCommsLogService(recording(CommsLogService.class, process.getCommsLogService()));
        return process;
    }

    @Test
    public void fddClockExpiryQueriesBrokerAndAssessesEligibility() throws Exception {
        FutureDischargeDateClockProcess process = TestContext.bean("FutureDischargeDateClockProcess",
                FutureDischargeDateClockProcess.class);
        process.setMessagingService(recording(MessagingService.class, process.getMessagingService()));
        process.setEligibilityEnrollmentService(recording(EligibilityEnrollmentService.class,
                process.getEligibilityEnrollmentService()));
        String personId = personId("CLK6-FDD");

        process.executeClock(personId, "FDD_7TH_DAY_FOR_90_DAYS_CLOCK", "Future discharge");

        // Exactly two calls are expected, the broker query first and the eligibility assessment
        // second. An extra call to either service would change the count or the indexes.
        assertEquals(2, calls.size());
        assertCall(0, "processTriggerBroker", personId);
        assertCall(1, "assessEEImpact", personId);
    }

    @Test
    public void fddClockFailsWhenBrokerQueryFails() throws Exception {
        FutureDischargeDateClockProcess process = TestContext.bean("FutureDischargeDateClockProcess",
                FutureDischargeDateClockProcess.class);
        MessagingService broker = process.getMessagingService();
        // Every method of this proxy throws, so the first broker call made by executeClock fails.
        process.setMessagingService((MessagingService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {MessagingService.class}, (proxy, method, args) -> {
                    throw new IllegalStateException("broker down");
                }));
        try {
            process.executeClock(personId("CLK6-FDD-FAIL"), "FDD_7TH_DAY_FOR_90_DAYS_CLOCK", "Future discharge");
            // Reached only if executeClock returns normally. The AssertionError is not an
            // IllegalStateException, so it escapes the catch and fails the test.
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("broker down", expected.getMessage());
        } finally {
            // Puts the original broker back on the bean whether or not the expected exception
            // came.
            process.setMessagingService(broker);
        }
    }

    @Test
    public void ipClockExpiryProcessesPendingApplicationRequests() throws Exception {
        String personId = personId("CLK6-IP");
        ipClockProcess().executeClock(personId, "IP_30_DAY_CLOCK", "Pending application");
        // The clock type string arrives converted to the Clock.Type constant, after the person and
        // before the description.
        assertCall(0, "processPendingApplicationRequests", personId, Clock.Type.IP_30_DAY_CLOCK, "Pending application");
    }

    @Test
    public void unknownClockTypeConvertsToNull() throws Exception {
        String personId = personId("CLK6-UNKNOWN");
        // IP_5_DAY_CLOCK has no matching type. The call is still made, with null in the type
        // position.
        ipClockProcess().executeClock(personId, "IP_5_DAY_CLOCK", "Pending application");
        assertCall(0, "processPendingApplicationRequests", personId, null, "Pending application");
        FutureDischargeDateClockProcess fdd = new FutureDischargeDateClockProcess();
        // Each process converts only its own clock names. IP_4_DAY_CLOCK is a Clock.Type constant,
        // as the last test shows, yet the FDD process returns null for it. A null name also gives
        // null.
        assertEquals(Clock.Type.FDD_7TH_DAY_FOR_90_DAYS_CLOCK, fdd.convertStrToClockType("FDD_7TH_DAY_FOR_90_DAYS_CLOCK"));
        assertNull(fdd.convertStrToClockType("IP_4_DAY_CLOCK"));
        assertNull(new IPClockProcess().convertStrToClockType(null));
    }

    @Test
    public void storedClockFiresIntoTheProcessOfItsGroupWhenDue() throws Exception {
        IPClockProcess process = ipClockProcess();
        String personId = personId("CLK6-STORED");
        Scheduler scheduler = TestContext.bean("scheduler", Scheduler.class);
        // The trigger is named by the person id in IP_CLOCK_GROUP, the group that routes it to the
        // IP process per this test. It carries PERSON_ID and CLOCK_TYPE as job data and the
        // description as its text. Quartz rejects the trigger unless a job named clockJob is
        // already stored in the scheduler.
        scheduler.scheduleJob(TriggerBuilder.newTrigger().withIdentity(personId, "IP_CLOCK_GROUP").forJob("clockJob")
                .usingJobData("PERSON_ID", personId).usingJobData("CLOCK_TYPE", "IP_4_DAY_CLOCK")
                .withDescription("Pending application").startNow().build());
        scheduler.start();
        try {
            // Waits at most 100 × 100 ms, about 10 seconds, and stops as soon as any call has been
            // recorded.
            for (int i = 0; i < 100 && calls.isEmpty(); i++) {
                Thread.sleep(100);
            }
        } finally {
            // Standby stops triggers from firing but, unlike shutdown, lets the scheduler be
            // started again.
            scheduler.standby();
        }
        // If nothing arrived in time, calls.get(0) throws IndexOutOfBoundsException and the test
        // fails.
        assertCall(0, "processPendingApplicationRequests", personId, Clock.Type.IP_4_DAY_CLOCK, "Pending application");
    }
}
