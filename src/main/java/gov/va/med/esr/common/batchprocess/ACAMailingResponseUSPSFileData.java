package gov.va.med.esr.common.batchprocess;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * One row of the ACA USPS returned mail file: the form number text, the veteran's VPID, name and
 * mailing address, and the dates the letter was mailed and returned. Empty name, address and
 * mailed date fields are kept as empty text, so a row written to the CPE file reads as it came.
 */
public class ACAMailingResponseUSPSFileData {

	private String formNumText;
	private String VPID;
	private String name;
	private String addressline1;
	private String addressline2;
	private String city;
	private String state;
	private String zip;
	private String datemailed;
	private String datereturned;

	/**
	 * Names of the required fields that are empty; an empty list means the row can be applied.
	 */
	public List validateData() {
		List missing = new ArrayList();
		if (StringUtils.isBlank(formNumText))
			missing.add("formNumText");
		if (StringUtils.isBlank(VPID))
			missing.add("VPID");
		if (StringUtils.isBlank(datereturned))
			missing.add("datereturned");
		return missing;
	}

	public String getFormNumText() {
		return formNumText;
	}

	public void setFormNumText(String formNumText) {
		this.formNumText = formNumText;
	}

	public String getVPID() {
		return VPID;
	}

	public void setVPID(String VPID) {
		this.VPID = VPID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = StringUtils.defaultString(name);
	}

	public String getAddressline1() {
		return addressline1;
	}

	public void setAddressline1(String addressline1) {
		this.addressline1 = StringUtils.defaultString(addressline1);
	}

	public String getAddressline2() {
		return addressline2;
	}

	public void setAddressline2(String addressline2) {
		this.addressline2 = StringUtils.defaultString(addressline2);
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = StringUtils.defaultString(city);
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = StringUtils.defaultString(state);
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = StringUtils.defaultString(zip);
	}

	public String getDatemailed() {
		return datemailed;
	}

	public void setDatemailed(String datemailed) {
		this.datemailed = StringUtils.defaultString(datemailed);
	}

	public String getDatereturned() {
		return datereturned;
	}

	public void setDatereturned(String datereturned) {
		this.datereturned = datereturned;
	}
}
