/*
 * Runs the VSSC combat-episode load on caret-separated rows of ICN, SSN, last name, first name,
 * birth year, conflict location, start date and end date. run writes the rows into an input
 * folder, sends rejected rows to an exceptions file in the temporary folder and returns the
 * statistics text. person saves persons for the rows to match, and episodes reads back what ended
 * up in the database.
 */
package gov.va.med.esr.common.batchprocess;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThat;

import gov.va.med.esr.TestContext;
import gov.va.med.esr.common.infra.ImpreciseDate;
import gov.va.med.esr.common.model.ee.CombatEpisode;
import gov.va.med.esr.common.model.ee.MilitaryService;
import gov.va.med.esr.common.model.person.BirthRecord;
import gov.va.med.esr.common.model.person.Name;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.SSN;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LoadVSSCDataProcessTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File exceptions;

    @Test
    public void replacesCombatEpisodesOfMatchedPersons() throws Exception {
        person("501", "JOHN", "SMITH", "1950");
        person("502", "MARY", "O'Brien-Jones", "19520315");

        String stats = run(
                // matched by ICN, names and birth year disagree
                "777000501^777-00-0501^DOE^JANE^1900^OIF^200501^200601",
                // matched by last name and birth year: case, punctuation and hyphenation ignored
                "999^777000502^jones^ANN^1952^OEF^2004^");

        assertThat(stats, containsString("total records: 2, successful: 2, errors: 0, persons updated: 2, "
                + "rejected with no matching person: 0, rejected by consistency checks: 0, "
                + "rejected with required fields missing or invalid: 0"));
        // The old OLD501 episode is replaced, not added to, so only the row's episode remains.
        assertEquals("[OIF 200501-200601]", episodes("501"));
        // An empty end field leaves the end date null.
        assertEquals("[OEF 2004-null]", episodes("502"));
        assertEquals(0, TestContext.template().find("from CombatEpisode e where e.conflictLocation = ?", "OLD501").size());
        assertFalse(exceptions.exists());
    }

    @Test
    public void writesRejectedRowsToTheExceptionFile() throws Exception {
        person("503", "PETER", "PAN-HOOK", "1960");
        // Expected outcomes in order: an unknown SSN with no ICN and a differing hyphenated name
        // give no match; an eight-digit SSN, an empty birth year and month 13 in the start date
        // are missing or invalid fields; an end date before its start fails the consistency
        // checks.
        String[] rows = {
                "^777000599^DOE^JANE^1970^OEF^2005^2006",
                // SSN found; ICN and first name differ, two different hyphenated names never match
                "777000598^777000503^PAN-SMEE^WENDY^1960^OEF^2005^2006",
                "777000503^77700050^PAN-HOOK^PETER^1960^OEF^2005^2006",
                "777000503^777000503^PAN-HOOK^PETER^^OEF^2005^2006",
                "777000503^777000503^PAN-HOOK^PETER^1960^OEF^200513^2006",
                "777000503^777000503^PAN-HOOK^PETER^1960^OEF^200506^200505" };

        String stats = run(rows);

        assertThat(stats, containsString("total records: 6, successful: 0, errors: 6, persons updated: 0, "
                + "rejected with no matching person: 2, rejected by consistency checks: 1, "
                + "rejected with required fields missing or invalid: 3"));
        String missing = "^" + LoadVSSCDataResult.EXP_REQUIRED_FIELDS_MISSING_INVALID;
        // Each rejected row is written unchanged with a caret and its reason appended, in input
        // order.
        assertEquals(Arrays.asList(rows[0] + "^EXCEPTION_REASON_NO_MATCH", rows[1] + "^EXCEPTION_REASON_NO_MATCH",
                rows[2] + missing, rows[3] + missing, rows[4] + missing,
                rows[5] + "^" + LoadVSSCDataResult.EXP_CONSISTENCY_CHECKS_FAILED), Files.readAllLines(exceptions.toPath()));
        // Person 503 keeps the episode saved with it, since no row was accepted.
        assertEquals("[OLD503 1991-null]", episodes("503"));
    }

    /** Saves a person with SSN 777000n, VPID 777000nV123456000000 and one old combat episode. */
    private static void person(String n, String given, String family, String birthDate) {
        Person person = new Person();
        person.setVpidValue("777000" + n + "V123456000000");
        Name name = new Name();
        name.setGivenName(given);
        name.setFamilyName(family);
        person.setLegalName(name);
        SSN ssn = new SSN();
        ssn.setSsnText("777000" + n);
        person.setOfficialSsn(ssn);
        BirthRecord birth = new BirthRecord();
        // Birth dates are given as a year alone (1950) or a full date (19520315).
        birth.setBirthDate(new ImpreciseDate(birthDate));
        person.setBirthRecord(birth);
        CombatEpisode old = new CombatEpisode();
        old.setConflictLocation("OLD" + n);
        old.setStartDate(new ImpreciseDate("1991"));
        person.setMilitaryService(new MilitaryService());
        person.getMilitaryService().addCombatEpisode(old);
        TestContext.template().save(person);
    }

    private String run(String... rows) throws Exception {
        File input = folder.newFolder("input");
        // Files.write with a list puts each row on its own line; newFolder means run can be called
        // only once per test.
        Files.write(new File(input, "vssc.txt").toPath(), Arrays.asList(rows));
        exceptions = new File(folder.getRoot(), "exceptions.txt");
        LoadVSSCDataProcess process = TestContext.bean("LoadVSSCDataProcess", LoadVSSCDataProcess.class);
        process.setInputFileLocation(input.getPath());
        // The exception file is set to a path that does not exist yet, so its existence afterwards
        // shows whether any row was rejected.
        process.getExceptionFileWriter().setFileName(exceptions.getPath());
        return process.execute(null).toString();
    }

    /** The person's combat episodes in the database as "location start-end", sorted. */
    private static String episodes(String n) {
        Person person = (Person) TestContext.template()
                .find("from Person p where p.vpidValue = ?", "777000" + n + "V123456000000").get(0);
        // A TreeSet sorts the strings, so the result does not depend on the order of the person's
        // episode collection; a missing end date prints as null.
        TreeSet<String> episodes = new TreeSet<String>();
        for (Object o : person.getMilitaryService().getCombatEpisodes()) {
            CombatEpisode e = (CombatEpisode) o;
            episodes.add(e.getConflictLocation() + " " + e.getStartDate() + "-" + e.getEndDate());
        }
        return episodes.toString();
    }
}
