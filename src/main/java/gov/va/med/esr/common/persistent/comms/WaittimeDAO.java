package gov.va.med.esr.common.persistent.comms;

import gov.va.med.esr.common.model.comms.VCDeterminationHistoryForm;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;

import java.math.BigDecimal;
import java.util.List;

/**
 * This object manages the DB interface for the WaittimeService
 */
public interface WaittimeDAO
    extends DAOOperations {

  /**
   * find waittime information by person ID
   *
   * @param personId BigDecimal
   * @return List
   * @throws DAOException
   */
  public List findWaittimeByPersonId(BigDecimal personId) throws DAOException;

  /**
   * Get the VC Change time log for the person
   *
   * @param personId BigDecimal
   * @return List
   * @throws DAOException
   */
  public List findVCChangeTimeLog(BigDecimal personId) throws DAOException;
  
  /**
   * Get the VC Determination History for a person 
   * @param personId String
   * @return VCDeterminationHistoryForm
   * @throws DAOException
   */
  public VCDeterminationHistoryForm findVCDeterminationHistory(String personId) throws DAOException;


}
