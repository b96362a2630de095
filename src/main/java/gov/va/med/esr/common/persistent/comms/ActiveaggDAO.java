package gov.va.med.esr.common.persistent.comms;

import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;

import java.math.BigDecimal;
import java.util.List;

/**
 * This object manages the DB interface for the Activeagg object.
 */
public interface ActiveaggDAO
    extends DAOOperations {

  /**
   * Find the active AGG records of a person
   *
   * @param personId BigDecimal
   * @return List
   * @throws DAOException
   */
  public List findActiveAggByPersonId(BigDecimal personId) throws DAOException;
}
