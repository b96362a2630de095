package gov.va.med.esr.common.model.ee.fdd;

import gov.va.med.esr.common.model.ee.MilitaryServiceSiteRecord;
import gov.va.med.fw.model.AbstractKeyedEntity;

import java.util.Date;

/**
 * A discharge date in the future, reported on a site's military service record. It is removed
 * once the future discharge date clock has started for the person.
 */
public class FutureDischarge extends AbstractKeyedEntity {
	private static final long serialVersionUID = 1L;

	private Date futureDischargeDate;
	private MilitaryServiceSiteRecord militaryServiceSiteRecord;

	public Date getFutureDischargeDate() {
		return futureDischargeDate;
	}

	public void setFutureDischargeDate(Date futureDischargeDate) {
		this.futureDischargeDate = futureDischargeDate;
	}

	public MilitaryServiceSiteRecord getMilitaryServiceSiteRecord() {
		return militaryServiceSiteRecord;
	}

	public void setMilitaryServiceSiteRecord(MilitaryServiceSiteRecord militaryServiceSiteRecord) {
		this.militaryServiceSiteRecord = militaryServiceSiteRecord;
	}
}
