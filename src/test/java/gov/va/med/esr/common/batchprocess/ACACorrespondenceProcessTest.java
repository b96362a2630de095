/*
 * Runs two ACA batch process beans against the shared in-memory database: the USPS returned-mail
 * file process and the 1095-B/LTR PDF import. Each test saves persons and correspondence rows,
 * writes input files into a JUnit temporary folder and points the bean at that folder. It then
 * calls execute and checks the returned statistics, the files left on disk and the correspondence
 * rows read back by identifier or by VPID and form number.
 */
package gov.va.med.esr.common.batchprocess;

import static org.junit.Assert.*;

import gov.va.med.esr.TestContext;
import gov.va.med.esr.common.model.comms.CommsTemplate;
import gov.va.med.esr.common.model.comms.Correspondence;
import gov.va.med.esr.common.model.lookup.CorrespondenceStatus;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.fw.batchprocess.ProcessStatistics;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.orm.hibernate3.HibernateTemplate;

/**
 * The ACA USPS returned-mail file and the 1095-B/LTR PDF import on the person's correspondence.
 */
public class ACACorrespondenceProcessTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * TestContext builds the context only once, so rows saved by earlier tests stay in the
	 * database; each test therefore uses its own VPID and looks rows up by it.
	 */
	private final HibernateTemplate db = TestContext.template();

	@Test
	public void uspsFileWrites801RowToCpeFileAndReturnsSentLetter() throws Exception {
		Person person = person("4001V1");
		Correspondence sent = correspondence(person, "800A", "MAILED_BY_CMS");
		String row801 = "801^4001V1^JOHN DOE^1 MAIN ST^^AUSTIN^TX^78701^20230105^20230120";
		// The file holds one 801 row and one 800A row for the same person; the test expects the
		// 801 row to be copied out and the 800A row to mark the letter sent earlier as returned.
		ProcessStatistics stats = runUsps(row801 + "\n800A^4001V1^JOHN DOE^1 MAIN ST^^AUSTIN^TX^78701^20230105^20230121\n");

		assertEquals(2, stats.getNumberOfSuccessfulRecords());
		// The output keeps the input's file name and contains only the 801 row, with its trailing
		// newline.
		assertEquals(row801 + "\n", new String(Files.readAllBytes(new File(tmp.getRoot(), "out/aca.txt").toPath())));
		Correspondence returned = (Correspondence) db.get(Correspondence.class, sent.getIdentifier());
		assertEquals("RETURN_BY_USPS", returned.getStatus().getCode());
		assertEquals("Returned by Post Office on 20230121", returned.getComment());
	}

	@Test
	public void uspsRowWithoutSentLetterCreatesReturnedOneAndUnknownPersonOrMissingFieldIsError() throws Exception {
		person("4002V1");
		// Three 800D rows: a known VPID with no earlier 800D letter, an unknown VPID and an empty
		// VPID; only the first is expected to succeed, by creating a correspondence already in
		// returned status.
		ACAMailingResponseUSPSFileProcess process = usps("800D^4002V1^A^B^^C^TX^1^20230105^20230122\n"
				+ "800D^4002V9^A^B^^C^TX^1^20230105^20230122\n800D^^A^B^^C^TX^1^20230105^20230122\n");
		ProcessStatistics stats = process.execute(new String[0]);

		assertEquals(1, stats.getNumberOfSuccessfulRecords());
		assertEquals(2, stats.getNumberOfErrorRecords());
		Correspondence created = only("4002V1", "800D");
		assertEquals("RETURN_BY_USPS", created.getStatus().getCode());
		// The expected effective date is 2016-01-01, whatever dates the row carries.
		assertEquals("2016-01-01", created.getEffectiveDate().toString());
		// no 801 row: the CPE file is removed
		assertEquals(0, new File(tmp.getRoot(), "out").list().length);
		// the same bean run again counts into the statistics of its new run
		assertEquals(2, process.execute(new String[0]).getNumberOfErrorRecords());
	}

	@Test
	public void pdfFolderAttaches1095BToOpenCorrespondenceAndLtrToNewOne() throws Exception {
		Person person = person("4003V1");
		Correspondence open = correspondence(person, "800", "PENDING_TO_CMS");
		File in = tmp.newFolder("pdf");
		// File names here follow ESR_<vpid>_A_B_<type>_<year>.pdf; the 1095B file is expected to
		// attach to the open 800 correspondence without changing its status, and the LTR file to
		// create an 800A correspondence.
		File form = pdf(in, "ESR_4003V1_A_B_1095B_2023.pdf", "%PDF1");
		File letter = pdf(in, "ESR_4003V1_A_B_LTR_2022.pdf", "%PDF2");
		ProcessStatistics stats = runPdf(in);

		assertEquals(2, stats.getNumberOfSuccessfulRecords());
		assertFalse(form.exists() || letter.exists());
		Correspondence attached = (Correspondence) db.get(Correspondence.class, open.getIdentifier());
		assertEquals("PENDING_TO_CMS", attached.getStatus().getCode());
		assertEquals("2550444631", attached.getCorrespondenceDocument().getDocumentFile());
		assertEquals("1095B.pdf", attached.getCorrespondenceDocument().getFileName());
		Correspondence created = only("4003V1", "800A");
		assertEquals("MAILED_BY_CMS", created.getStatus().getCode());
		// The effective date 2022-01-01 matches January 1 of the year in the LTR file name.
		assertEquals("2022-01-01", created.getEffectiveDate().toString());
		assertEquals("2550444632", created.getCorrespondenceDocument().getDocumentFile());
	}

	@Test
	public void pdfWithBadNameStaysAndUnknownTypeIsErrorAndDeleted() throws Exception {
		person("4004V1");
		File in = tmp.newFolder("pdf");
		// Expects the short name ESR_1095B_4004V1.pdf to be left in place and the name with type
		// W2 to be deleted, both counted as errors, with no correspondence saved for the person.
		File badName = pdf(in, "ESR_1095B_4004V1.pdf", "%PDF");
		File unknown = pdf(in, "LTR_4004V1_A_B_W2_2023.pdf", "%PDF");
		ProcessStatistics stats = runPdf(in);

		assertEquals(0, stats.getNumberOfSuccessfulRecords());
		assertEquals(2, stats.getNumberOfErrorRecords());
		assertTrue(badName.exists());
		assertFalse(unknown.exists());
		assertTrue(db.find("from Correspondence c where c.person.vpidValue = ?", "4004V1").isEmpty());
	}

	private ProcessStatistics runUsps(String rows) throws Exception {
		return usps(rows).execute(new String[0]);
	}

	/**
	 * Creates the in and out folders; TemporaryFolder.newFolder fails on a name that already
	 * exists, so usps can be called only once per test.
	 */
	private ACAMailingResponseUSPSFileProcess usps(String rows) throws Exception {
		File in = tmp.newFolder("in");
		tmp.newFolder("out");
		Files.write(new File(in, "aca.txt").toPath(), rows.getBytes());
		ACAMailingResponseUSPSFileProcess process = TestContext.bean("ACAMailingResponseUSPSFileProcess", ACAMailingResponseUSPSFileProcess.class);
		process.setInputFileLocation(in.getPath());
		process.setOutputFileLocation(new File(tmp.getRoot(), "out").getPath());
		return process;
	}

	private ProcessStatistics runPdf(File in) throws Exception {
		Import1095BResponsesPDF process = TestContext.bean("Import1095BResponsesPDF", Import1095BResponsesPDF.class);
		process.setInputFileLocation(in.getPath());
		return process.execute(new String[0]);
	}

	private File pdf(File folder, String name, String text) throws Exception {
		return Files.write(new File(folder, name).toPath(), text.getBytes()).toFile();
	}

	private Person person(String vpid) {
		Person person = new Person();
		person.setVpidValue(vpid);
		db.save(person);
		return person;
	}

	private Correspondence correspondence(Person person, String form, String status) {
		Correspondence corr = new Correspondence(person);
		// Reads the template and status lookup rows by form number and code; get(0) throws if the
		// database has none.
		corr.setTemplate((CommsTemplate) db.find("from CommsTemplate t where t.commsTemplateFormNumber = ?", form).get(0));
		corr.setStatus((CorrespondenceStatus) db.find("from CorrespondenceStatus s where s.code = ?", status).get(0));
		corr.setStatusDate(new Date());
		db.save(corr);
		return corr;
	}

	/**
	 * Fails the test unless exactly one correspondence matches, so a duplicate or a missing row is
	 * caught.
	 */
	private Correspondence only(String vpid, String form) {
		List found = db.find("from Correspondence c where c.person.vpidValue = ? and c.template.commsTemplateFormNumber = ?", vpid, form);
		assertEquals(1, found.size());
		return (Correspondence) found.get(0);
	}
}
