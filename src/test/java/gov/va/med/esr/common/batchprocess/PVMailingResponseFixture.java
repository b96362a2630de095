/*
 * Shared static helpers for the print vendor response tests: person and entry save the rows the
 * processes look up, and process and run write an input file and point a process bean at it.
 * entries, reload, assertEntry and address read back and check what a run stored; the helpers that
 * touch the database go through TestContext.
 */
package gov.va.med.esr.common.batchprocess;

import static org.junit.Assert.assertEquals;

import gov.va.med.esr.TestContext;
import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.comms.CommsTemplate;
import gov.va.med.esr.common.model.lookup.ComMailingStatusType;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.fw.batchprocess.AbstractDataFileSingleRowIncrementProcess;
import gov.va.med.fw.batchprocess.ProcessStatistics;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

/** Persons, comms log entries and input files for the print vendor response file tests. */
final class PVMailingResponseFixture {

	private PVMailingResponseFixture() {
	}

	static Person person(String vpid) {
		Person person = new Person();
		person.setVpidValue(vpid);
		TestContext.template().save(person);
		return person;
	}

	/** A letter on file for the person: form 650, mailed by the print vendor. */
	static CommsLogEntry entry(Person person) {
		CommsLogEntry entry = new CommsLogEntry();
		entry.setPersonId(person.getIdentifier());
		entry.setTemplate((CommsTemplate) TestContext.template()
				.find("from CommsTemplate t where t.commsTemplateFormNumber = ?", "650").get(0));
		// Each entry starts with the MAILED_BY_PRINT_VENDOR status, which the tests expect to see
		// first in the status list after an update.
		entry.addMailingStatus((ComMailingStatusType) TestContext.template()
				.find("from ComMailingStatusType t where t.code = ?", "MAILED_BY_PRINT_VENDOR").get(0));
		TestContext.template().save(entry);
		return entry;
	}

	/** The process bean, reading one file of the rows. */
	static AbstractDataFileSingleRowIncrementProcess process(String process, File folder, String fileName, String... rows) throws Exception {
		// Each process gets its own folder named after it, so several processes run in one test
		// never read each other's files.
		File input = new File(folder, process);
		input.mkdirs();
		Files.write(new File(input, fileName).toPath(), Arrays.asList(rows));
		AbstractDataFileSingleRowIncrementProcess bean = TestContext.bean(process, AbstractDataFileSingleRowIncrementProcess.class);
		bean.setInputFileLocation(input.getPath());
		return bean;
	}

	/** Runs the process bean once on one file of the rows. */
	static ProcessStatistics run(String process, File folder, String fileName, String... rows) throws Exception {
		return process(process, folder, fileName, rows).execute(new String[0]);
	}

	static List entries(Person person) {
		// Ordered by identifier, so index 1 is the entry inserted after the one on file.
		return TestContext.template().find("from CommsLogEntry e where e.personId = ? order by e.identifier", person.getIdentifier());
	}

	static CommsLogEntry reload(CommsLogEntry entry) {
		return (CommsLogEntry) TestContext.template().get(CommsLogEntry.class, entry.getIdentifier());
	}

	static void assertEntry(CommsLogEntry entry, Person person, String form, String statuses, String mailed) throws Exception {
		assertEquals(person.getIdentifier(), entry.getPersonId());
		assertEquals(form, entry.getTemplate().getCommsTemplateFormNumber());
		assertEquals(statuses, entry.getMailingStatuses().toString());
		// The expected time is the file name's yyyyMMddHHmmss timestamp read in the default time
		// zone, compared to the millisecond.
		assertEquals(new SimpleDateFormat("yyyyMMddHHmmss").parse(mailed).getTime(), entry.getMailingDate().getTime());
		assertEquals("ENROLLMENT", entry.getLetterType().getCode());
	}

	static String address(CommsLogEntry entry) {
		Address a = entry.getAddress();
		// Missing parts appear as the word null.
		return a.getLine1() + " " + a.getLine2() + " " + a.getCity() + " " + a.getState() + " " + a.getZipCode();
	}
}
