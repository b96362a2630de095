package gov.va.med.esr.common.batchprocess;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * One row of the Print Vendor error file: the letter's comms log id (empty for a letter not yet
 * logged), the veteran's VPID and the form number.
 */
public class PVMailingResponseErrorFileData {

	private String uniqueId;
	private String vpid;
	private String formNum;

	/**
	 * Names of the required fields that are empty; an empty list means the row can be applied.
	 */
	public List validateData() {
		List missing = new ArrayList();
		if (StringUtils.isBlank(vpid))
			missing.add("vpid");
		if (StringUtils.isBlank(formNum))
			missing.add("formNum");
		return missing;
	}

	/**
	 * The row's values, subclass fields included; it becomes the comms log entry's XML text.
	 */
	public String toString() {
		return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

	public String getVpid() {
		return vpid;
	}

	public void setVpid(String vpid) {
		this.vpid = vpid;
	}

	public String getFormNum() {
		return formNum;
	}

	public void setFormNum(String formNum) {
		this.formNum = formNum;
	}
}
