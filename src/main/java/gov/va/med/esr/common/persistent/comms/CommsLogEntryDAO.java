package gov.va.med.esr.common.persistent.comms;

import gov.va.med.fw.persistent.DAOOperations;

/**
 * Reads and writes communication log entries.
 */
public interface CommsLogEntryDAO extends DAOOperations {
}
