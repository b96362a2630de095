package gov.va.med.esr.common.persistent.messaging;

import gov.va.med.esr.common.model.messaging.MessageLogEntry;
import gov.va.med.esr.common.model.messaging.MessageLogEntryLite;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;
import gov.va.med.fw.persistent.MaxRecordsExceededException;
import gov.va.med.fw.service.pagination.SearchQueryInfo;

import java.math.BigDecimal;
import java.util.List;

/**
 * This interface manages the DB interface for the Message Log Entry object.
 */
public interface MessageLogEntryDAO
    extends DAOOperations {

  /**
   * Query name to find an entry by identifier.
   */
  static final String FIND_BY_IDENTIFIER = "messageLogEntryQuery_Identifier";

  /**
   * Query name to find a message entry lite by identifier.
   */

  static final String FIND_MESSAGE_LOG_ENTRY_LITE_BY_IDENTIFIER = "messageLogEntryQueryLite_Identifier";

  /**
   * Query name to find an entry by control identifier.
   */
  static final String FIND_BY_CONTROL_IDENTIFIER = "messageLogEntryQuery_ControlIdentifier";

  /**
   * Query name to find an entry by batch control identifier.
   */
  static final String FIND_BY_BATCH_CONTROL_IDENTIFIER = "messageLogEntryQuery_BatchControlIdentifier";

  /**
   * Parameter name 'identifier.
   */
  static final String PARAM_IDENTIFIER = "identifier";

  /**
   * Parameter name 'controlIdentifier'.
   */
  static final String PARAM_CONTROL_IDENTIFIER = "controlIdentifier";

  /**
   * Bind name for the station number. The string is identical to the one in
   * ArchivedMessageLogEntryDAO, so code that binds parameters works against either table. It must
   * match the placeholder spelling in the named queries.
   */
  static final String PARAM_STATION_NUMBER = "stationNumber";

  /**
   * Named query for lookups by person in the live message log. ArchivedMessageLogEntryDAO uses the
   * same name with an arc_ prefix; renaming one does not rename the other.
   */
  static final String FIND_BY_PERSON = "messageLogEntryQuery_FindByPerson";

  /**
   * Named query that filters by person and site-received eligibility status. The status is bound
   * under PARAM_ELGBTY_STATUS.
   */
  static final String FIND_BY_ELGBTY_STATUS_AND_PERSON =
      "messageLogEntryQuery_ElgbtyStatusAndPerson";

  /**
   * The bound name is spelled out in full as siteReceivedEligibilityStatus, even though the
   * constant name is abbreviated. The query placeholder uses this spelling.
   */
  static final String PARAM_ELGBTY_STATUS = "siteReceivedEligibilityStatus";

  /**
   * Named query for a site's last transmitted message. The name must match the query declared in
   * the mapping exactly.
   */
  static final String FIND_SITE_LAST_TRANSMITTED_MSG =
      "messageLogEntryQuery_findSiteLastTransmittedMsg";

  /**
   * Bind name for the person identifier in the person-based queries.
   */
  static final String PARAM_PERSON_ID = "personId";


  /**
   * Query name to find messagelog entries by retransmission wait period and count.
   */
  static final String FIND_BY_RETRANSMISSION_WAIT_PERIOD_AND_COUNT =
      "messageLogEntryQuery_FindByRetransmissionWaitPeriodAndCount";

  /**
   * Separate named query for the EGT case of the retransmission lookup. It differs from
   * FIND_BY_RETRANSMISSION_WAIT_PERIOD_AND_COUNT only by the ForEGT suffix, so both must be
   * declared in the mapping.
   */
  static final String FIND_BY_RETRANSMISSION_WAIT_PERIOD_AND_COUNT_FOR_EGT =
      "messageLogEntryQuery_FindByRetransmissionWaitPeriodAndCountForEGT";
  /**
   * Find a list of inbound messages in order to look for a specific message with the same control
   * identifier and message type to see if it was processed before.
   */
  static final String FIND_INBOUND_MESSAGES = "messageLogEntryQuery_findInboundMessages";

  /**
   * Parameter name 'retransmissionCount'.
   */
  static final String PARAM_RETRANSMISSION_COUNT = "retransmissionCount";

  /**
   * Parameter name 'retransmissionWaitPeriod'.
   */
  static final String PARAM_RETRANSMISSION_WAIT_PERIOD = "retransmissionWaitPeriod";

  /**
   * Parameter name 'messageType'.
   */
  static final String PARAM_MESSAGE_TYPE = "messageType";

  /**
   * Parameter name 'messageStatus'.
   */
  static final String PARAM_MESSAGE_STATUS = "messageStatus";

  /**
   * Query name to find the AA/ACK log entries of a person.
   */
  static final String FIND_DNS_AA_ACK_BY_PERSON_ID =
      "messageLogEntryQuery_findVoaAaAckLogEntryByPersonId";

  /**
   * Gets an MessageLogEntry by its Logging Identifier.
   *
   * @param identifier Logging Identifier
   * @return MessageLogEntry
   * @throws DAOException
   */
  public MessageLogEntry getById(BigDecimal identifier)
  throws DAOException;

  /**
   * Gets an MessageLogEntryLite by its Identifier.
   *
   * @param identifier Logging Identifier
   * @return MessageLogEntryLite
   * @throws DAOException
   */
  public MessageLogEntryLite getMessageLogEntryLiteById(BigDecimal identifier)
  throws DAOException;

  /**
   * Gets an MessageLogEntry by its control Identifier.
   *
   * @param controlIdentifier Control Identifier.
   * @return MessageLogEntry
   * @throws DAOException
   */
  public MessageLogEntry getByControlId(String controlIdentifier)
  throws DAOException;

  /**
   * Get an MEssageLogEntry by its Batch Control Id.
   *
   * @param batchControlIdentifier String
   * @return MessageLogEntry
   * @throws DAOException
   */
  public MessageLogEntry getByBatchControlId(String batchControlIdentifier)
  throws DAOException;


  /**
   * Find a List of MessageLogEntry by a Person.
   *
   * @param person Person
   * @return List
   * @throws DAOException
   */
  public List find(Person person)
  throws DAOException;

  /**
   * Find the message log entry for given person and status.
   *
   * @param person Person
   * @param eligibilityStatus String
   * @return MessageLogEntry
   * @throws DAOException
   */
  public MessageLogEntry findByReceivedEligiblityStatus(Person person,
      String eligibilityStatus)
  throws DAOException;

  /**
   * Find messagelog entry based on specified query
   *
   * @param searchQueryInfo SearchQueryInfo
   * @return List
   * @throws DAOException
   * @throws MaxRecordsExceededException
   */
  public List find(SearchQueryInfo searchQueryInfo)
  throws DAOException, MaxRecordsExceededException;

  /**
   * Method to return the last transmitted message for a site
   *
   * @param siteKey EntityKey
   * @return String
   * @throws DAOException
   */
  public String findSiteLastTransmittedMsg(EntityKey siteKey)
  throws DAOException;

  /**
   * Find messagelog entries for retransmissions for a given retransmission count and specified
   * retransmission waiting period. Used for batch processing.
   *
   * @param retransmissionCount Integer Retransmission count
   * @param retransmissionWaitPeriod Integer The last retransmission retry time must be greater than
   * or equal to retransmission waiting period
   * @param messageType String
   * @param forEgt boolean
   * @return List List of message log entries with retransmission count and retransmission wait
   * period.
   */
  public List findByRetransmissionWaitPeriodAndCount(Integer retransmissionCount,
      Integer retransmissionWaitPeriod,
      String messageType,
      boolean forEgt)
  throws DAOException;

  /**
   * Perform a database query using values from the message log entries and use them to query the
   * message log table to determine if the given values match to at least one.
   *
   * @param transactionId String
   * @param senderIdentifier String
   * @return boolean
   * @throws DAOException Indicates in-frastructure failure.
   */
  public boolean hasProcessedInboundMessage(String transactionId, String senderIdentifier)
  throws DAOException;


  /**
   * Find the list of AA/ACK message for a given PERSON
   *
   * @param personId EntityKey PERSON ID
   * @return List of AA/ACK messages based upon the given ID
   * @throws DAOException
   */
  public List findVoaAaAckLogEntryByPersonId(EntityKey personId)
  throws DAOException;


}
