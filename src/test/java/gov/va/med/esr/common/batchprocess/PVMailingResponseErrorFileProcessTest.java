/*
 * Checks the print vendor error file: a row with a comms log identifier adds the error status to
 * that entry and sets its form, and a row without one inserts a new entry with form 651 taken from
 * IVM 651. Both are dated from the file name's timestamp.
 */
package gov.va.med.esr.common.batchprocess;

import static gov.va.med.esr.common.batchprocess.PVMailingResponseFixture.*;
import static org.junit.Assert.assertEquals;

import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.fw.batchprocess.ProcessStatistics;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PVMailingResponseErrorFileProcessTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void marksEntriesErrorByPrintVendor() throws Exception {
		Person person = person("PVERR0001V1");
		CommsLogEntry onFile = entry(person);

		ProcessStatistics stats = run("PVMailingResponseErrorFileProcess", folder.getRoot(), "PV_ERROR_20261201120000.txt",
				onFile.getIdentifier() + "^PVERR0001V1^652A", "^PVERR0001V1^IVM 651");

		assertEquals(2, stats.getNumberOfSuccessfulRecords());
		assertEquals(0, stats.getNumberOfErrorRecords());
		// The existing entry keeps its earlier status, with the new one added after it.
		assertEntry(reload(onFile), person, "652A", "[MAILED_BY_PRINT_VENDOR, ERROR_BY_PRINT_VENDOR]", "20261201120000");
		List entries = entries(person);
		assertEquals(2, entries.size());
		assertEntry((CommsLogEntry) entries.get(1), person, "651", "[ERROR_BY_PRINT_VENDOR]", "20261201120000");
	}
}
