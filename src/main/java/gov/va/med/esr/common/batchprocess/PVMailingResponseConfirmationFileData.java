package gov.va.med.esr.common.batchprocess;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * One row of the Print Vendor confirmation file: the letter's comms log id (empty for a letter
 * not yet logged), the veteran's VPID, the form number and the address the letter was mailed to.
 */
public class PVMailingResponseConfirmationFileData extends PVMailingResponseErrorFileData {

	private String addressline1;
	private String addressline2;
	private String city;
	private String state;
	private String zip;

	/**
	 * Names of the required fields that are empty; an empty list means the row can be applied.
	 */
	public List validateData() {
		List missing = super.validateData();
		if (StringUtils.isBlank(addressline1))
			missing.add("addressline1");
		if (StringUtils.isBlank(city))
			missing.add("city");
		if (StringUtils.isBlank(state))
			missing.add("state");
		if (StringUtils.isBlank(zip))
			missing.add("zip");
		return missing;
	}

	public String getAddressline1() {
		return addressline1;
	}

	public void setAddressline1(String addressline1) {
		this.addressline1 = addressline1;
	}

	public String getAddressline2() {
		return addressline2;
	}

	public void setAddressline2(String addressline2) {
		this.addressline2 = addressline2;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}
}
