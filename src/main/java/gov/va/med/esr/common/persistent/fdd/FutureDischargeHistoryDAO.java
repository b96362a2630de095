/*
 * Declares no members; every operation it offers comes from DAOOperations.
 */
package gov.va.med.esr.common.persistent.fdd;

import gov.va.med.fw.persistent.DAOOperations;

public interface FutureDischargeHistoryDAO extends DAOOperations {
}
