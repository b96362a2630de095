package gov.va.med.esr.common.batchprocess;

import gov.va.med.esr.common.infra.ImpreciseDate;
import gov.va.med.esr.common.model.ee.CombatEpisode;

import java.text.SimpleDateFormat;

import org.apache.commons.lang.StringUtils;

/**
 * One row of the VSSC combat data file: the veteran's ICN, SSN, last and first name and date of
 * birth, then the combat episode's conflict location, start date and end date. Dates are
 * "yyyy", "yyyyMM" or "yyyyMMdd". Each setter checks its field as the row is read: the SSN, date
 * of birth and start date are required, and the end date, when given, may not be before the start
 * date. A failed check throws a LoadVSSCDataException with the reason.
 */
public class VSSCFileData {

	private String icn;
	private String ssn;
	private String lastName;
	private String firstName;
	private ImpreciseDate dateOfBirth;
	private String conflictLocation;
	private ImpreciseDate combatStartDate;
	private ImpreciseDate combatEndDate;

	/**
	 * The combat episode of the row.
	 */
	public CombatEpisode getCombatEpisode() {
		CombatEpisode episode = new CombatEpisode();
		episode.setConflictLocation(conflictLocation);
		episode.setStartDate(combatStartDate);
		episode.setEndDate(combatEndDate);
		return episode;
	}

	public String getIcn() {
		return icn;
	}

	public void setIcn(String icn) {
		this.icn = StringUtils.trimToNull(icn);
	}

	public String getSsn() {
		return ssn;
	}

	/**
	 * Nine digits, dashes allowed.
	 */
	public void setSsn(String ssn) throws LoadVSSCDataException {
		if (ssn == null || !ssn.trim().replaceAll("-", "").matches("\\d{9}")) {
			throw new LoadVSSCDataException(LoadVSSCDataResult.EXP_REQUIRED_FIELDS_MISSING_INVALID);
		}
		this.ssn = ssn.trim();
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = StringUtils.trimToNull(lastName);
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = StringUtils.trimToNull(firstName);
	}

	public ImpreciseDate getDateOfBirth() {
		return dateOfBirth;
	}

	public void setDateOfBirth(String dateOfBirth) throws LoadVSSCDataException {
		this.dateOfBirth = toDate(dateOfBirth);
	}

	public void setConflictLocation(String conflictLocation) {
		this.conflictLocation = StringUtils.trimToNull(conflictLocation);
	}

	public void setCombatStartDate(String combatStartDate) throws LoadVSSCDataException {
		this.combatStartDate = toDate(combatStartDate);
	}

	/**
	 * The last field of the row, so it also checks the end date against the start date.
	 */
	public void setCombatEndDate(String combatEndDate) throws LoadVSSCDataException {
		if (StringUtils.isBlank(combatEndDate)) {
			this.combatEndDate = null;
			return;
		}
		this.combatEndDate = toDate(combatEndDate);
		// compared only as far as both dates are known, so "2004" is not before "200405"
		String start = combatStartDate.toString();
		String end = this.combatEndDate.toString();
		int length = Math.min(start.length(), end.length());
		if (end.substring(0, length).compareTo(start.substring(0, length)) < 0) {
			throw new LoadVSSCDataException(LoadVSSCDataResult.EXP_CONSISTENCY_CHECKS_FAILED);
		}
	}

	/**
	 * Parses a required date, rejecting an empty text and a month or day out of range.
	 */
	private static ImpreciseDate toDate(String text) throws LoadVSSCDataException {
		try {
			String value = text.trim();
			ImpreciseDate date = new ImpreciseDate(value);
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd".substring(0, value.length()));
			format.setLenient(false);
			format.parse(value);
			return date;
		} catch (Exception e) {
			throw new LoadVSSCDataException(LoadVSSCDataResult.EXP_REQUIRED_FIELDS_MISSING_INVALID);
		}
	}
}
