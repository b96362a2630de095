package gov.va.med.esr.service;

import gov.va.med.esr.common.model.comms.CommsTemplate;
import gov.va.med.esr.common.model.comms.Correspondence;
import gov.va.med.esr.common.model.lookup.ComLetterTemplateType;
import gov.va.med.esr.common.model.lookup.CorrespondenceStatus;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.fw.service.ServiceException;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

/** @module Correspondence Module */

public interface CorrespondenceService extends Serializable {
	
	/**
	 * triggerNewCMSCorrespondence
	 *
	 *
	 * For new CMS messages that should be printed and queued immediately, 
	 *
	 * Constructs and queues correspondence for a message defined in an ESR trigger-based rule
	 * or other ESR new Correspondence rule. A Correspondence record is stored in DB 
	 * as well as being printed.
	 *
	 * @param triggeringCorrespondence : previous correspondence causing trigger to fire
	 * @param templateCode : code for template to use for generating letter
	 * 
	 * @throws ServiceException
	 */
	public void triggerNewCMSCorrespondence(Correspondence triggeringCorrespondence, ComLetterTemplateType.Code templateCode)
 		throws ServiceException;
	
	
	/**
	 * updateACACorrespondence
	 * 
	 * Updates persisted ACA correspondence given new status and optional comment.  
	 * If comment is null, existing comment text is left alone.
	 *
	 * @param correspondence
	 * @param status   per CorrespondenceStatus avail values
	 * @param comment
	 * @throws ServiceException
	 */
	public void updateACACorrespondence(Correspondence correspondence, CorrespondenceStatus.Code status, String comment)
			throws ServiceException;
	
	
	/**
	 * getPendingPersonCorrespondence
	 *
	 * Gets List of Correspondence objects for literalPersonId with ACA_STATUS_CODE of p.
	 * If comLetterTemplateCode, further filters by letter type as denoted by prefix of comm log entry.
	 * 
	 * @param literalPersonId 
	 * @param comLetterTemplateCode : com letter template code  ("N" means n/a)  
	 * @return List of Correspondence objects
	 * @throws ServiceException
	 */
	public ArrayList<Correspondence> getPendingPersonCorrespondence(BigDecimal literalPersonId, ComLetterTemplateType.Code comLetterTemplateCode)
			throws ServiceException;

	
	/**
	 * getSentPersonCorrespondence
	 *
	 * Gets List of sent (not p) Correspondence objects for literalPersonId.
	 * If comLetterTemplateCode, further filters by letter type as denoted by prefix of comm log entry.
	 * 
	 * @param literalPersonId 
	 * @param comLetterTemplateCode : com letter template code  ("N" means n/a)  
	 * @return List of Correspondence objects
	 * @throws ServiceException
	 */
	public ArrayList<Correspondence> getSentPersonCorrespondence(BigDecimal literalPersonId, ComLetterTemplateType.Code comLetterTemplateCode)
			throws ServiceException;

	/**
	 * getPersonCorrespondence
	 *
	 * Gets List of Correspondence objects for literalPersonId.
	 * If letterList is not null, further filters by letter type as denoted by prefix of comm log entry.
	 * 
	 * @param literalPersonId 
	 * @param comLetterTemplateList : null means we don't care about letter template code
	 *
	 * @return List of Correspondence objects
	 * @throws ServiceException
	 */
	public ArrayList<Correspondence> getPersonCorrespondence(BigDecimal literalPersonId, ArrayList<ComLetterTemplateType.Code> comLetterTemplateList)
			throws ServiceException;
	
	
	/**
	 * getTemplateByForm
	 *
	 * Get template by com_letter_template_type code.  It will scan for
	 *    ESR_COM_TEMPLATE_TYPE, VALUE field.
	 * 
	 * @param comLetterTemplateCode
	 * @return template
	 * @throws ServiceException
	 */
	public CommsTemplate getTemplateByForm(ComLetterTemplateType.Code comLetterTemplateCode) throws ServiceException;
	

	/**
	 * shouldSuppressMailCorrespondence
	 * 
	 * Returns true if mail correspondence should be suppressed for this person.
	 * 
	 * @param person
	 * @return true if mail correspondence should be suppressed
	 * @throws ServiceException
	 */
	public boolean shouldSuppressMailCorrespondence(Person person) throws ServiceException;

	/**
	 * Persist a relationship between this correspondence and the generating letter type (!= template type).
	 */
	public void associateACALetterType(Correspondence correspondence, ComLetterTemplateType.Code letterType) throws ServiceException;

	/**
	 * Advance a correspondence's regeneration count and submit it for remail.
	 */
	public void remailCorrespondence(BigDecimal correspondenceId) throws ServiceException;
	
	/**
	 * Gets a Correspondence and all LetterHistory for that Correspondence.
	 */
	public Correspondence getCorrespondenceWithHistory(BigDecimal corrId) throws ServiceException;

	/** 
	 * cancelCorrespondence
	 * 
	 * Cancels correspondence as identified by correspondence id.
	 * @param corrId
	 * @throws ServiceException
	 */
	public void cancelCorrespondence(BigDecimal corrId) throws ServiceException;
	
}
