package gov.va.med.esr.common.batchprocess;

import static gov.va.med.esr.common.batchprocess.PVMailingResponseFixture.*;
import static org.junit.Assert.assertEquals;

import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.fw.batchprocess.AbstractDataFileSingleRowIncrementProcess;
import gov.va.med.fw.batchprocess.ProcessStatistics;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The bad rows that the four print vendor response files share: each is an error, the rows after it go through, in each run. */
public class PVMailingResponseFileErrorsTest {

	private static final String[] PROCESSES = { "PVMailingResponseErrorFileProcess", "PVMailingResponseCode1RejectFileProcess",
			"PVMailingResponseConfirmationFileProcess", "PVMailingResponseReturnedByUSPSFileProcess" };

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void badRowsAreCountedAndSkipped() throws Exception {
		Person person = person("PVBAD0001V1");
		String address = "^1 Main St^^Austin^TX^78701";
		for (int i = 0; i < PROCESSES.length; i++) {
			AbstractDataFileSingleRowIncrementProcess process = process(PROCESSES[i], folder.getRoot(), "PV_" + i + "_20261205100000.txt",
					"^PVBAD0001V1^" + address,          // missing form number
					"987654321^PVBAD0001V1^650" + address, // unknown unique id
					"^PVBAD9999V9^650" + address,       // unknown VPID
					"^PVBAD0001V1^999" + address,       // unknown form number
					"^PVBAD0001V1^650" + address);

			// the same bean run again reads the file again and counts into its new statistics
			for (int run = 1; run <= 2; run++) {
				ProcessStatistics stats = process.execute(new String[0]);
				assertEquals(PROCESSES[i], 5, stats.getNumberOfTotalRecords());
				assertEquals(PROCESSES[i], 4, stats.getNumberOfErrorRecords());
				assertEquals(PROCESSES[i], 1, stats.getNumberOfSuccessfulRecords());
				List entries = entries(person);
				assertEquals(PROCESSES[i], 2 * i + run, entries.size());
				assertEquals("650", ((CommsLogEntry) entries.get(2 * i + run - 1)).getTemplate().getCommsTemplateFormNumber());
			}
		}
	}
}
