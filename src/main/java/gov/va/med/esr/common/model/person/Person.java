/*
 * Entity gathering a person's legal name, official SSN, birth record, mailing address and military
 * service, plus financial statements and income tests kept per income year. The VPID is stored as
 * text and becomes a VPIDEntityKey only when asked for. Both year maps start empty and are filled
 * through the year-keyed setters. A second set for the same year replaces the value stored
 * earlier.
 */
package gov.va.med.esr.common.model.person;

import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.ee.MilitaryService;
import gov.va.med.esr.common.model.financials.FinancialStatement;
import gov.va.med.esr.common.model.financials.IncomeTest;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.common.model.person.id.VPIDEntityKey;
import gov.va.med.fw.model.AbstractKeyedEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * A veteran or other person known to the system; the identifier is the person id.
 */
public class Person extends AbstractKeyedEntity {
	private static final long serialVersionUID = 1L;

	private String vpidValue;
	private Name legalName;
	private SSN officialSsn;
	private BirthRecord birthRecord;
	private Address mailingAddress;
	private MilitaryService militaryService;
	// Keyed by income year
	private Map financialStatements = new HashMap();
	/**
	 * Keyed by income year like financialStatements, but holds IncomeTest values and is also
	 * handed out whole by getIncomeTests.
	 */
	private Map incomeTests = new HashMap();

	public String getVpidValue() {
		return vpidValue;
	}

	public void setVpidValue(String vpidValue) {
		this.vpidValue = vpidValue;
	}

	/**
	 * The key of the person's VPID, or null when the person has none.
	 */
	public VPIDEntityKey getVPIDEntityKey() {
		// Built through CommonEntityKeyFactory from the stored text on each call; with no text the
		// result is null.
		return vpidValue == null ? null : CommonEntityKeyFactory.createVPIDEntityKey(vpidValue);
	}

	public Name getLegalName() {
		return legalName;
	}

	public void setLegalName(Name legalName) {
		this.legalName = legalName;
	}

	public SSN getOfficialSsn() {
		return officialSsn;
	}

	public void setOfficialSsn(SSN officialSsn) {
		this.officialSsn = officialSsn;
	}

	public BirthRecord getBirthRecord() {
		return birthRecord;
	}

	public void setBirthRecord(BirthRecord birthRecord) {
		this.birthRecord = birthRecord;
	}

	/**
	 * The address letters are sent to.
	 */
	public Address getMailingAddress() {
		return mailingAddress;
	}

	public void setMailingAddress(Address mailingAddress) {
		this.mailingAddress = mailingAddress;
	}

	public MilitaryService getMilitaryService() {
		return militaryService;
	}

	public void setMilitaryService(MilitaryService militaryService) {
		this.militaryService = militaryService;
	}

	public FinancialStatement getFinancialStatement(Integer incomeYear) {
		// Null when nothing was stored for that year; HashMap also takes a null year as a key.
		return (FinancialStatement) financialStatements.get(incomeYear);
	}

	public void setFinancialStatement(Integer incomeYear, FinancialStatement statement) {
		financialStatements.put(incomeYear, statement);
	}

	public IncomeTest getIncomeTest(Integer incomeYear) {
		return (IncomeTest) incomeTests.get(incomeYear);
	}

	public void setIncomeTest(Integer incomeYear, IncomeTest incomeTest) {
		incomeTests.put(incomeYear, incomeTest);
	}

	/**
	 * The income tests keyed by income year.
	 */
	public Map getIncomeTests() {
		// Returns the field itself, so changes made through the map change this person.
		return incomeTests;
	}
}
