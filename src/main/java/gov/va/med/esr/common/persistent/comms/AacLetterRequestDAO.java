package gov.va.med.esr.common.persistent.comms;

import gov.va.med.esr.common.model.comms.AacLetterRequest;
import gov.va.med.fw.persistent.DAO;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;

import java.math.BigDecimal;
import java.util.List;

/**
 * Persistence contract for AacLetterRequest records. Identifiers are passed as BigDecimal, and the
 * list finders return a raw List whose elements callers must cast. The batch range finder takes
 * the same lower and upper functional-id bounds as the plain one plus a per-batch record count.
 * setDao supplies the DAOOperations the implementation works through, so it must be called before
 * any finder or write.
 */
public interface AacLetterRequestDAO
    extends DAO {
  /**
   * Set DAOOperations
   *
   * @param dao DAOOperations
   */
  public void setDao(DAOOperations dao);

  /**
   * Gets an AacLetterRequest by id
   *
   * @param id id
   * @return AacLetterRequest
   * @throws DAOException
   */
  public AacLetterRequest findAacLetterRequestById(BigDecimal id) throws DAOException;

  /**
   * Get AacLetterRequest by uniquecode
   *
   * @param uniquecode uniquecode
   * @return AacLetterRequest
   */
  public AacLetterRequest findAacLetterRequestByUniqueCode(String uniquecode) throws DAOException;

  /**
   * Get AacLetterRequests by party id
   *
   * @param personid personid
   * @return List
   */
  public List findAacLetterRequestByPartyId(BigDecimal personid) throws DAOException;

  /**
   * Get AacLetterRequest between funtional ids lower and higher
   *
   * @param flower bigdecimal
   * @param fhigher bigdecimal
   * @return List
   */
  public List findAacLetterRequestBetweenRequestIds(BigDecimal flower,
      BigDecimal fhigher) throws DAOException;

  /**
   * Find, based on the functional id of the letter request record
   *
   * @param flower BigDecimal
   * @param fhigher BigDecimal
   * @param recordsPerBatch int
   * @return List
   * @throws DAOException
   */
  public List findAacLetterRequestBetweenRequestIdsByBatch(BigDecimal flower,
      BigDecimal fhigher,
      int recordsPerBatch) throws DAOException;

  /**
   * Get AacLetterRequest by a log_id
   *
   * @param parentRequestLogId bigdecimal
   * @return List
   */
  public List findAacLetterRequestsByLogId(BigDecimal parentRequestLogId) throws DAOException;

  /**
   * Insert AAC Letter Request
   *
   * @param o Object (AacLetterRequest)
   * @throws DAOException
   */
  public void insert(AacLetterRequest o) throws DAOException;

  /**
   * Deletes an AAC Letter Request by its id
   *
   * @param o AacLetterRequest
   * @exception DAOException DAO Exception
   */
  public void deleteById(AacLetterRequest o) throws DAOException;

  /**
   * Merge AacLetterRequest
   *
   * @param u AacLetterRequest
   * @throws DAOException
   */
  public void mergeObject(AacLetterRequest u) throws DAOException;


  /**
   * Method to find all letter requests that need to be generated for CMS
   * @return List of  AacLetterRequest objects
   * @throws DAOException
   */
  public List findCmsLetterRequests() throws DAOException;

  /**
   * Method to find all letter requests that need to be generated for PLC
   * @return List of AacLetterRequest objects
   * @throws DAOException
   */
  public List findPlcLetterRequests() throws DAOException;
}
