/*
 * Checks the print vendor code 1 reject file: a row carrying a comms log identifier updates that
 * entry, and a row with an empty identifier inserts a new one. Both get the rejected-address
 * status and the mailing date from the timestamp in the file name.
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

public class PVMailingResponseCode1RejectFileProcessTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void marksEntriesRejectedAddress() throws Exception {
		Person person = person("PVC1R0001V1");
		CommsLogEntry onFile = entry(person);

		// The form text IVM 651 is expected to be stored as 651.
		ProcessStatistics stats = run("PVMailingResponseCode1RejectFileProcess", folder.getRoot(), "PV_CODE1REJECT_20261202123000.txt",
				onFile.getIdentifier() + "^PVC1R0001V1^652", "^PVC1R0001V1^IVM 651");

		assertEquals(2, stats.getNumberOfSuccessfulRecords());
		assertEquals(0, stats.getNumberOfErrorRecords());
		assertEntry(reload(onFile), person, "652", "[MAILED_BY_PRINT_VENDOR, REJECTED_ADDRESS_BY_PRINT_VENDOR]", "20261202123000");
		List entries = entries(person);
		assertEquals(2, entries.size());
		assertEntry((CommsLogEntry) entries.get(1), person, "651", "[REJECTED_ADDRESS_BY_PRINT_VENDOR]", "20261202123000");
	}
}
