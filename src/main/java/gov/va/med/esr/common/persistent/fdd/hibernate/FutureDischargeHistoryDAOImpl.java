/*
 * An empty class: all its FutureDischargeHistoryDAO operations are inherited, with GenericDAOImpl
 * as its superclass.
 */
package gov.va.med.esr.common.persistent.fdd.hibernate;

import gov.va.med.esr.common.persistent.fdd.FutureDischargeHistoryDAO;
import gov.va.med.fw.persistent.hibernate.GenericDAOImpl;

public class FutureDischargeHistoryDAOImpl extends GenericDAOImpl implements FutureDischargeHistoryDAO {
}
