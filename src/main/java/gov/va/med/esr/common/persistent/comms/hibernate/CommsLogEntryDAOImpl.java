package gov.va.med.esr.common.persistent.comms.hibernate;

import gov.va.med.esr.common.persistent.comms.CommsLogEntryDAO;
import gov.va.med.fw.persistent.hibernate.GenericDAOImpl;

/**
 * Reads and writes communication log entries with their addresses and mailing statuses.
 */
public class CommsLogEntryDAOImpl extends GenericDAOImpl implements CommsLogEntryDAO {
}
