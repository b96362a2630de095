package gov.va.med.esr.service;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Search result data for DNS applications
 *
 */
public class DNSSearchResultBean implements Serializable {
	 
	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 4156723125347101355L;
	

	private String firstName = null;
	private String lastName = null;
	private BigDecimal applicationId = null;
	private String fullQualifiedId = null;
	/**
	 * The received date is kept as a String. The From/To bounds below are Dates. Both
	 * getReceiveTimeStamp/setReceiveTimeStamp and getReqRecdDate/setReqRecdDate read and write
	 * this one field, so a value set through either pair shows up in both.
	 */
	private String reqRecdDate = null;  //AtlasSearchResultBeanSet.receiveTimeStamp
	private Date reqRecdDateFrom = null;
	private Date reqRecdDateTo = null;
	
	/**
	 * Shared by getDateOfBirth/setDateOfBirth and getDob/setDob. Setting either one changes what
	 * both getters return.
	 */
	private Date dateOfBirth = null;
	private String gender = null; //AtlasSearchResultBeanSet.genderCode
	private String formPendingReason = null;
	private String formTypeValue = null;
	private BigDecimal formType = null;
	private String errorText = null;
	private String ssn = null;
	private boolean pendingSubmissions = false;

	/**
	 * Every field starts as null and pendingSubmissions starts as false. A bean built here and
	 * never populated returns null from each getter.
	 */
	public DNSSearchResultBean(){
		super();
	}
	
	/**
	 * @return the lastName
	 */
	public String getLastName() {
		return lastName;
	}

	/**
	 * @param lastName the lastName to set
	 */
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	/**
	 * @return the firstName
	 */
	public String getFirstName() {
		return firstName;
	}

	/**
	 * @param firstName the firstName to set
	 */
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	
	/**
	 * @return the fullQualifiedId
	 */
	public String getFullQualifiedId() {
		return fullQualifiedId;
	}
	

	/**
	 * @param fullQualId the fullQualifiedId to set
	 */
	public void setFullQualifiedId(String fullQualId) {
		this.fullQualifiedId = fullQualId;
	}
	
	/**
	 * @return the applicationId
	 */
	public BigDecimal getApplicationId() {
		return applicationId;
	}

	/**
	 * @param applicationId the applicationId to set
	 */
	public void setApplicationId(BigDecimal applicationId) {
		this.applicationId = applicationId;
	}

	/**
	 * @return the reqRecdDate
	 */
	public String getReceiveTimeStamp() {
		return reqRecdDate;
	}

	/**
	 * @param reqRecdDate the reqRecdDate to set
	 */
	public void setReceiveTimeStamp(String reqRecdDate) {
		this.reqRecdDate = reqRecdDate;
	}

	/**
	 * @return the dob
	 */
	public Date getDateOfBirth() {
		return dateOfBirth;
	}

	/**
	 * @param dob the dob to set
	 */
	public void setDateOfBirth(Date dob) {
		this.dateOfBirth = dob;
	}

	/**
	 * @return the ssn
	 */
	public String getSsn() {
		return ssn;
	}

	/**
	 * @param ssn the ssn to set
	 */
	public void setSsn(String ssn) {
		this.ssn = ssn;
	}

	public String getFormPendingReason() {
		return formPendingReason;
	}

	public void setFormPendingReason(String formPendingReason) {
		this.formPendingReason = formPendingReason;
	}


	public Date getDob() {
		return dateOfBirth;
	}

	public void setDob(Date dob) {
		this.dateOfBirth = dob;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getReqRecdDate() {
		return reqRecdDate;
	}

	public void setReqRecdDate(String reqRecdDate) {
		this.reqRecdDate = reqRecdDate;
	}

	public BigDecimal getFormType() {
		return formType;
	}

	public void setFormType(BigDecimal formType) {
		this.formType = formType;
	}

	public String getFormTypeValue() {
		return formTypeValue;
	}

	public void setFormTypeValue(String formTypeValue) {
		this.formTypeValue = formTypeValue;
	}

	public String getErrorText() {
		return errorText;
	}

	public void setErrorText(String errorText) {
		this.errorText = errorText;
	}

	public Date getReqRecdDateFrom() {
		return reqRecdDateFrom;
	}

	public void setReqRecdDateFrom(Date reqRecdDateFrom) {
		this.reqRecdDateFrom = reqRecdDateFrom;
	}

	public Date getReqRecdDateTo() {
		return reqRecdDateTo;
	}

	public void setReqRecdDateTo(Date reqRecdDateTo) {
		this.reqRecdDateTo = reqRecdDateTo;
	}


	

}
