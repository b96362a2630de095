/*
 * Checks the future discharge date clock process: records whose discharge date is past or near
 * enough are deleted, and a Quartz trigger is scheduled for the person, keyed by the person's
 * identifier in the FDD_CLOCK_GROUP group. futureDischarge saves a person, site records and the
 * record; clock looks the trigger up. The tests compare deleted rows, triggers and the statistics
 * of each run.
 */
package gov.va.med.esr.common.batchprocess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import gov.va.med.esr.TestContext;
import gov.va.med.esr.common.model.ee.MilitaryServiceSiteRecord;
import gov.va.med.esr.common.model.ee.fdd.FutureDischarge;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.fw.batchprocess.ProcessStatistics;

import java.util.Date;

import org.junit.Test;
import org.quartz.JobDataMap;
import org.quartz.Scheduler;
import org.quartz.Trigger;
import org.quartz.TriggerKey;
import org.springframework.orm.hibernate3.HibernateTemplate;

public class FutureDischargeDate120DayClockProcessTest {

    /**
     * Milliseconds in a day; as a long it keeps daysFromNow * DAY in long arithmetic, since 122 *
     * 86,400,000 = 10,540,800,000 is beyond int range.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final HibernateTemplate db = TestContext.template();

    private FutureDischarge futureDischarge(String vpid, int daysFromNow, int siteRecords) {
        Person person = new Person();
        person.setVpidValue(vpid);
        db.save(person);
        // Saves siteRecords site records for the person and links the discharge record to the last
        // one; with zero the link stays null.
        MilitaryServiceSiteRecord site = null;
        for (int i = 0; i < siteRecords; i++) {
            site = new MilitaryServiceSiteRecord();
            site.setPerson(person);
            db.save(site);
        }
        FutureDischarge fdd = new FutureDischarge();
        fdd.setFutureDischargeDate(new Date(System.currentTimeMillis() + daysFromNow * DAY));
        fdd.setMilitaryServiceSiteRecord(site);
        db.save(fdd);
        return fdd;
    }

    private Trigger clock(FutureDischarge fdd) throws Exception {
        // The trigger name is the person identifier as a whole-number string; Quartz getTrigger
        // returns null when no such trigger exists, which the test uses to show that no clock
        // started.
        String personId = fdd.getMilitaryServiceSiteRecord().getPerson().getIdentifier().toBigInteger().toString();
        return TestContext.bean("scheduler", Scheduler.class).getTrigger(new TriggerKey(personId, "FDD_CLOCK_GROUP"));
    }

    @Test
    public void startsClockAndRemovesEachDueRecord() throws Exception {
        // Dates 3 days past and 119 days ahead are expected to be processed; 122 days ahead is
        // not.
        FutureDischarge past = futureDischarge("FDD6-PAST", -3, 1);
        FutureDischarge soon = futureDischarge("FDD6-SOON", 119, 1);
        FutureDischarge later = futureDischarge("FDD6-LATER", 122, 1);

        ProcessStatistics stats = TestContext.bean("FutureDischargeDate120DayClockProcess",
                FutureDischargeDate120DayClockProcess.class).execute(new String[0]);

        assertEquals(2, stats.getNumberOfSuccessfulRecords());
        assertEquals(0, stats.getNumberOfErrorRecords());
        for (FutureDischarge due : new FutureDischarge[] {past, soon}) {
            assertNull(db.get(FutureDischarge.class, due.getIdentifier()));
            JobDataMap data = clock(due).getJobDataMap();
            assertEquals(due.getMilitaryServiceSiteRecord().getPerson().getIdentifier().toBigInteger().toString(), data.get("PERSON_ID"));
            assertEquals("FDD_7TH_DAY_FOR_90_DAYS_CLOCK", data.get("CLOCK_TYPE"));
            // The next fire time, rounded to whole days from now, is expected to be 7.
            assertEquals(7, Math.round((clock(due).getNextFireTime().getTime() - System.currentTimeMillis()) / (double) DAY));
        }
        assertNotNull(db.get(FutureDischarge.class, later.getIdentifier()));
        assertNull(clock(later));
    }

    @Test
    public void failedRemovalCountsAnErrorAndEmptyRerunOnlyRecordsItsStart() throws Exception {
        // The person has two site records, so the query returns the record twice: the second removal fails
        FutureDischarge fdd = futureDischarge("FDD6-TWICE", 200, 2);
        String query = "select f from FutureDischarge f, MilitaryServiceSiteRecord s"
                + " where s.person = f.militaryServiceSiteRecord.person and s.person.vpidValue = 'FDD6-TWICE'";
        FutureDischargeDate120DayClockProcess process = TestContext.bean("FutureDischargeDate120DayClockProcess",
                FutureDischargeDate120DayClockProcess.class);
        process.setQuery(query);
        ProcessStatistics stats = process.execute(new String[0]);

        // Two rows for one record: the first removal is expected to succeed and start the clock,
        // and the second to count as an error.
        assertEquals(2, stats.getNumberOfTotalRecords());
        assertEquals(1, stats.getNumberOfSuccessfulRecords());
        assertEquals(1, stats.getNumberOfErrorRecords());
        assertNull(db.get(FutureDischarge.class, fdd.getIdentifier()));
        assertNotNull(clock(fdd));

        // the same bean run again records into the statistics of its new run
        stats = process.execute(new String[0]);
        assertEquals("scheduledJob.FutureDischargeDate120DayClockProcess", stats.getProcessName());
        assertNotNull(stats.getProcessingStartDate());
        // The record is already gone, so the query finds nothing; both counts are non-negative, so
        // a zero sum means no rows were read and none succeeded.
        assertEquals(0, stats.getNumberOfTotalRecords() + stats.getNumberOfSuccessfulRecords());
    }
}
