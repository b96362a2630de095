/*
 * Keyed entity holding a postal address as plain strings: three street lines, city, state, ZIP
 * code with its plus-four part, a separate postal code, province, county and country. The
 * accessors only read and write their fields. isUSAddress is the one method that derives a value,
 * and it counts an address with no usable country as domestic.
 */
package gov.va.med.esr.common.model.party;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A postal address.
 */
public class Address extends AbstractKeyedEntity {
	private static final long serialVersionUID = 1L;

	/**
	 * Country code of the United States; an address with no country is also a US one.
	 */
	public static final String USA = "USA";

	private String line1;
	private String line2;
	private String line3;
	private String city;
	private String state;
	private String zipCode;
	/**
	 * Kept apart from zipCode; nothing in this class joins the two parts.
	 */
	private String zipPlus4;
	private String postalCode;
	private String province;
	private String county;
	private String country;

	public String getLine1() {
		return line1;
	}

	public void setLine1(String line1) {
		this.line1 = line1;
	}

	public String getLine2() {
		return line2;
	}

	public void setLine2(String line2) {
		this.line2 = line2;
	}

	public String getLine3() {
		return line3;
	}

	public void setLine3(String line3) {
		this.line3 = line3;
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

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getZipPlus4() {
		return zipPlus4;
	}

	public void setZipPlus4(String zipPlus4) {
		this.zipPlus4 = zipPlus4;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCounty() {
		return county;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	/**
	 * True for a null, empty or all-blank country, and for USA in any letter case once trimmed;
	 * e.g. " usa " trims to "usa" and matches, while "CAN" gives false.
	 */
	public boolean isUSAddress() {
		return country == null || country.trim().length() == 0 || USA.equalsIgnoreCase(country.trim());
	}
}
