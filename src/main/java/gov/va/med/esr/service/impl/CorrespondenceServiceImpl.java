/*
 * Stores and reads the correspondence of persons through a DAO and HQL queries. A new
 * correspondence gets the template of its form number and a PENDING_TO_CMS status before it is
 * inserted. Each later change passes through updateACACorrespondence, which sets status and
 * comment only when they are given and then updates the row: associating a letter type, remailing
 * and cancelling all work this way. Status values are resolved through the lookup service, and
 * every status change also stamps the status date. The three collaborators are injected by setters
 * and must be set before any call.
 */
package gov.va.med.esr.service.impl;

import gov.va.med.esr.common.model.comms.CommsTemplate;
import gov.va.med.esr.common.model.comms.Correspondence;
import gov.va.med.esr.common.model.lookup.ComLetterTemplateType;
import gov.va.med.esr.common.model.lookup.CorrespondenceStatus;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.persistent.comms.CommsTemplateDAO;
import gov.va.med.esr.service.CorrespondenceService;
import gov.va.med.esr.service.LookupService;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;
import gov.va.med.fw.service.AbstractComponent;
import gov.va.med.fw.service.ServiceException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Keeps the ACA correspondence of persons in the database: queues new letters to CMS as pending
 * and records their mailing status, comment and document.
 */
public class CorrespondenceServiceImpl extends AbstractComponent implements CorrespondenceService {
	private static final long serialVersionUID = 1L;

	/**
	 * Base HQL query with one positional parameter, the person identifier. The other queries
	 * append "and" clauses to it, so the person id is always the first value passed.
	 */
	private static final String BY_PERSON = "from Correspondence c where c.person.identifier = ?";

	private DAOOperations correspondenceDAO;
	private CommsTemplateDAO commsTemplateDAO;
	private LookupService lookupService;

	/** Stores the correspondence with the template of the code, pending to CMS. */
	public void triggerNewCMSCorrespondence(Correspondence triggeringCorrespondence, ComLetterTemplateType.Code templateCode)
			throws ServiceException {
		// The template is resolved first, so an unknown form number throws before the
		// correspondence is changed or stored.
		CommsTemplate template = getTemplateByForm(templateCode);
		if (template == null) {
			throw new ServiceException("No template for form " + templateCode.getCode());
		}
		// Template and status are set on the object before the insert, so the stored row carries
		// both. A failing status lookup also throws before anything is written.
		triggeringCorrespondence.setTemplate(template);
		setStatus(triggeringCorrespondence, CorrespondenceStatus.PENDING_TO_CMS);
		try {
			correspondenceDAO.insert(triggeringCorrespondence);
		} catch (DAOException e) {
			throw new ServiceException("Unable to store correspondence", e);
		}
	}

	/** Sets the status when one is given and the comment when one is given, and stores the correspondence with its document. */
	public void updateACACorrespondence(Correspondence correspondence, CorrespondenceStatus.Code status, String comment)
			throws ServiceException {
		// A null status or a null comment leaves that field as it is. Passing both as null only
		// stores the object's current state.
		if (status != null) {
			setStatus(correspondence, status);
		}
		if (comment != null) {
			correspondence.setComment(comment);
		}
		try {
			correspondenceDAO.update(correspondence);
		} catch (DAOException e) {
			throw new ServiceException("Unable to update correspondence " + correspondence.getIdentifier(), e);
		}
	}

	/**
	 * Pending means the status code equals PENDING_TO_CMS. A null template code returns the
	 * person's pending letters of every template.
	 */
	public ArrayList<Correspondence> getPendingPersonCorrespondence(BigDecimal literalPersonId, ComLetterTemplateType.Code comLetterTemplateCode)
			throws ServiceException {
		return findByStatus(literalPersonId, "=", comLetterTemplateCode);
	}

	/** The person's correspondence that is no longer pending. */
	public ArrayList<Correspondence> getSentPersonCorrespondence(BigDecimal literalPersonId, ComLetterTemplateType.Code comLetterTemplateCode)
			throws ServiceException {
		return findByStatus(literalPersonId, "<>", comLetterTemplateCode);
	}

	public ArrayList<Correspondence> getPersonCorrespondence(BigDecimal literalPersonId, ArrayList<ComLetterTemplateType.Code> comLetterTemplateList)
			throws ServiceException {
		// Builds an IN clause from the codes. For two codes the query ends with "in (?, ?)" and
		// the values are personId, code1 and code2. A null list applies no template filter.
		StringBuilder query = new StringBuilder(BY_PERSON);
		List<Object> values = new ArrayList<Object>();
		values.add(literalPersonId);
		if (comLetterTemplateList != null) {
			query.append(" and c.template.commsTemplateFormNumber in (");
			for (int i = 0; i < comLetterTemplateList.size(); i++) {
				query.append(i == 0 ? "?" : ", ?");
				values.add(comLetterTemplateList.get(i).getCode());
			}
			query.append(")");
		}
		return find(query.toString(), values.toArray());
	}

	public CommsTemplate getTemplateByForm(ComLetterTemplateType.Code comLetterTemplateCode) throws ServiceException {
		try {
			// A form number with several templates yields the first one. None yields null, which
			// triggerNewCMSCorrespondence turns into an exception.
			List templates = commsTemplateDAO.findTemplateListByFormNumber(comLetterTemplateCode.getCode());
			return templates.isEmpty() ? null : (CommsTemplate) templates.get(0);
		} catch (DAOException e) {
			throw new ServiceException("Template search failed: " + comLetterTemplateCode.getCode(), e);
		}
	}

	/** Mail is suppressed for a person without a mailing address. */
	public boolean shouldSuppressMailCorrespondence(Person person) throws ServiceException {
		return person.getMailingAddress() == null;
	}

	public void associateACALetterType(Correspondence correspondence, ComLetterTemplateType.Code letterType) throws ServiceException {
		// Stores through updateACACorrespondence with null status and comment, so only the letter
		// type changes.
		correspondence.setLetterType(letterType.getCode());
		updateACACorrespondence(correspondence, null, null);
	}

	/** Counts one more regeneration and queues the correspondence to CMS again. */
	public void remailCorrespondence(BigDecimal correspondenceId) throws ServiceException {
		Correspondence correspondence = getCorrespondenceWithHistory(correspondenceId);
		Integer count = correspondence.getRegenerationCount();
		// A null count counts as zero, so the first remail stores 1 and a count of 2 becomes 3.
		// The status then returns to PENDING_TO_CMS with a new status date.
		correspondence.setRegenerationCount(count == null ? 1 : count + 1);
		updateACACorrespondence(correspondence, CorrespondenceStatus.PENDING_TO_CMS, null);
	}

	public Correspondence getCorrespondenceWithHistory(BigDecimal corrId) throws ServiceException {
		// An unknown id throws instead of returning null, so remail and cancel fail before any
		// update.
		List found = find("from Correspondence c where c.identifier = ?", corrId);
		if (found.isEmpty()) {
			throw new ServiceException("Unknown correspondence " + corrId);
		}
		return (Correspondence) found.get(0);
	}

	public void cancelCorrespondence(BigDecimal corrId) throws ServiceException {
		// Cancelling goes through the same update path, so the status date is stamped and the row
		// is updated.
		updateACACorrespondence(getCorrespondenceWithHistory(corrId), CorrespondenceStatus.CANCELLED, null);
	}

	private ArrayList<Correspondence> findByStatus(BigDecimal personId, String operator, ComLetterTemplateType.Code templateCode)
			throws ServiceException {
		// The operator comes from the two callers only: "=" selects pending letters and "<>"
		// selects the rest. For "=" the query reads "... c.person.identifier = ? and c.status.code
		// = ?", with the PENDING_TO_CMS code as the second value.
		String query = BY_PERSON + " and c.status.code " + operator + " ?";
		if (templateCode == null) {
			return find(query, personId, CorrespondenceStatus.PENDING_TO_CMS.getCode());
		}
		return find(query + " and c.template.commsTemplateFormNumber = ?", personId,
				CorrespondenceStatus.PENDING_TO_CMS.getCode(), templateCode.getCode());
	}

	private void setStatus(Correspondence correspondence, CorrespondenceStatus.Code code) throws ServiceException {
		// Every status change stamps the current time as the status date, including a change back
		// to the same status.
		correspondence.setStatus(lookupService.getCorrespondenceStatusByCode(code.getCode()));
		correspondence.setStatusDate(new Date());
	}

	private ArrayList find(String query, Object... values) throws ServiceException {
		try {
			// The DAO result is copied into a new ArrayList to match the ArrayList return types of
			// the public finders.
			return new ArrayList(correspondenceDAO.find(query, values));
		} catch (DAOException e) {
			throw new ServiceException("Correspondence search failed: " + query, e);
		}
	}

	public void setCorrespondenceDAO(DAOOperations correspondenceDAO) {
		this.correspondenceDAO = correspondenceDAO;
	}

	public void setCommsTemplateDAO(CommsTemplateDAO commsTemplateDAO) {
		this.commsTemplateDAO = commsTemplateDAO;
	}

	public void setLookupService(LookupService lookupService) {
		this.lookupService = lookupService;
	}
}
