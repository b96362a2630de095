package gov.va.med.esr.common.persistent.comms;

import gov.va.med.fw.persistent.DAOException;

import java.util.List;

/**
 * Reads letter templates.
 */
public interface CommsTemplateDAO {

	/**
	 * The CommsTemplates of the form number.
	 */
	List findTemplateListByFormNumber(String formNumber) throws DAOException;
}
