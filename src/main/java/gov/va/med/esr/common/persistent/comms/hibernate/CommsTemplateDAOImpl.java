/*
 * Finds letter templates through GenericDAOImpl with one HQL query on the form number.
 */
package gov.va.med.esr.common.persistent.comms.hibernate;

import gov.va.med.esr.common.persistent.comms.CommsTemplateDAO;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.hibernate.GenericDAOImpl;

import java.util.List;

/**
 * Reads letter templates by their form number.
 */
public class CommsTemplateDAOImpl extends GenericDAOImpl implements CommsTemplateDAO {

	public List findTemplateListByFormNumber(String formNumber) throws DAOException {
		// The form number is bound as the one positional parameter, not spliced into the query
		// text.
		return find("from CommsTemplate t where t.commsTemplateFormNumber = ?", formNumber);
	}
}
