/*
 * Checks the print vendor returned-by-USPS file: each row sets its form and address on the comms
 * log entry it names, or on a new entry when the identifier is empty. The row also adds the
 * RETURN_BY_POST_OFFICE status, dated from the file name's timestamp.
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

public class PVMailingResponseReturnedByUSPSFileProcessTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void marksEntriesReturnedWithTheirAddress() throws Exception {
		Person person = person("PVUSP0001V1");
		CommsLogEntry onFile = entry(person);

		ProcessStatistics stats = run("PVMailingResponseReturnedByUSPSFileProcess", folder.getRoot(), "PV_USPS_20261204121500.txt",
				onFile.getIdentifier() + "^PVUSP0001V1^652A^1 Main St^Apt 2^Austin^TX^78701",
				"^PVUSP0001V1^651^9 Elm Rd^^Dallas^TX^75201");

		assertEquals(2, stats.getNumberOfSuccessfulRecords());
		assertEquals(0, stats.getNumberOfErrorRecords());
		CommsLogEntry updated = reload(onFile);
		assertEntry(updated, person, "652A", "[MAILED_BY_PRINT_VENDOR, RETURN_BY_POST_OFFICE]", "20261204121500");
		assertEquals("1 Main St Apt 2 Austin TX 78701", address(updated));
		List entries = entries(person);
		assertEquals(2, entries.size());
		CommsLogEntry inserted = (CommsLogEntry) entries.get(1);
		assertEntry(inserted, person, "651", "[RETURN_BY_POST_OFFICE]", "20261204121500");
		// The empty second address field comes back as null, so the joined address shows the word
		// null.
		assertEquals("9 Elm Rd null Dallas TX 75201", address(inserted));
	}
}
