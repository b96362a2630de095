/*
 * Checks the print vendor confirmation file: each row's form and address are stored on the comms
 * log entry it names, or on a new entry when the identifier is empty, marked mailed by the print
 * vendor. The rule service is swapped for a recording proxy so the test can check which clock
 * calls the process makes.
 */
package gov.va.med.esr.common.batchprocess;

import static gov.va.med.esr.common.batchprocess.PVMailingResponseFixture.*;
import static org.junit.Assert.assertEquals;

import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.rule.service.EligibilityEnrollmentRuleService;
import gov.va.med.fw.batchprocess.ProcessStatistics;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PVMailingResponseConfirmationFileProcessTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void marksEntriesMailedWithTheirAddressAndStartsClockOfFirstMailing() throws Exception {
		Person person = person("PVCNF0001V1");
		CommsLogEntry onFile = entry(person);
		PVMailingResponseConfirmationFileProcess process = (PVMailingResponseConfirmationFileProcess) process(
				"PVMailingResponseConfirmationFileProcess", folder.getRoot(), "PV_CONFIRMATION_20261203120000.txt",
				onFile.getIdentifier() + "^PVCNF0001V1^652A^1 Main St^Apt 2^Austin^TX^78701",
				"^PVCNF0001V1^651^9 Elm Rd^^Dallas^TX^75201");
		List<String> clocks = new ArrayList<String>();
		// The proxy answers every interface call by noting the method name and the integer
		// identifier of the Person passed first, then returning null.
		process.setEligibilityEnrollmentRuleService((EligibilityEnrollmentRuleService) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] {EligibilityEnrollmentRuleService.class}, (proxy, method, args) -> {
					clocks.add(method.getName() + " " + ((Person) args[0]).getIdentifier().intValue());
					return null;
				}));

		ProcessStatistics stats = process.execute(new String[0]);

		assertEquals(2, stats.getNumberOfSuccessfulRecords());
		assertEquals(0, stats.getNumberOfErrorRecords());
		CommsLogEntry updated = reload(onFile);
		assertEntry(updated, person, "652A", "[MAILED_BY_PRINT_VENDOR, MAILED_BY_PRINT_VENDOR]", "20261203120000");
		assertEquals("1 Main St Apt 2 Austin TX 78701", address(updated));
		List entries = entries(person);
		assertEquals(2, entries.size());
		CommsLogEntry inserted = (CommsLogEntry) entries.get(1);
		assertEntry(inserted, person, "651", "[MAILED_BY_PRINT_VENDOR]", "20261203120000");
		// The empty second address field is stored as null.
		assertEquals("9 Elm Rd null Dallas TX 75201", address(inserted));
		// Two rows for the same person give exactly one clock call.
		assertEquals(Arrays.asList("processPersonIPN365Clock " + person.getIdentifier().intValue()), clocks);
	}
}
