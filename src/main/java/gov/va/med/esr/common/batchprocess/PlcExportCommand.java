package gov.va.med.esr.common.batchprocess;

import gov.va.med.esr.common.model.comms.AacLetterRequest;
import gov.va.med.esr.common.persistent.comms.AacLetterRequestDAO;
import gov.va.med.esr.common.persistent.comms.CommsLogEntryDAO;
import gov.va.med.esr.common.persistent.comms.CommsTemplateDAO;
import gov.va.med.esr.common.persistent.comms.CommsTransLogDAO;
import gov.va.med.esr.common.persistent.comms.ExportFileDAO;
import gov.va.med.esr.service.EligibilityEnrollmentService;
import gov.va.med.esr.service.PersonHelperService;
import gov.va.med.fw.batchprocess.DataProcessExecutionContext;
import gov.va.med.fw.io.writer.FormattedFileWriter;

import java.io.Serializable;

/**
 * A letter export step run on behalf of an InitiatePLCLetterExportProcess. Because the interface
 * extends Serializable, every implementation must be serializable, and so must the collaborators
 * it holds.
 */
public interface PlcExportCommand extends Serializable {

	/**
	 * Runs a whole export with the given arguments and returns the statistics gathered during the
	 * run.
	 */
	public abstract CommsExportStatistics execute(final String[] args,
			DataProcessExecutionContext context, InitiatePLCLetterExportProcess process) throws Exception;

	/**
	 * Exports one AacLetterRequest. Counts go into the caller's stats and output goes under
	 * outPath, so one statistics object can span many calls.
	 */
	public abstract void executeSingle(final DataProcessExecutionContext context, 
			InitiatePLCLetterExportProcess process, AacLetterRequest request, CommsExportStatistics stats, String outPath) throws Exception;
	
	public abstract CommsLogEntryDAO getCommsLogDAO();

	public abstract void setCommsLogDAO(CommsLogEntryDAO commsLogDAO);

	/**
	 * @return the requestDAO
	 */
	public abstract AacLetterRequestDAO getRequestDAO();

	/**
	 * @param requestDAO the requestDAO to set
	 */
	public abstract void setRequestDAO(AacLetterRequestDAO requestDAO);

	/**
	 * @return the transDAO
	 */
	public abstract CommsTransLogDAO getTransDAO();

	/**
	 * @param transDAO the transDAO to set
	 */
	public abstract void setTransDAO(CommsTransLogDAO transDAO);

	/**
	 * @return the fileDAO
	 */
	public abstract ExportFileDAO getFileDAO();

	/**
	 * @param fileDAO the fileDAO to set
	 */
	public abstract void setFileDAO(ExportFileDAO fileDAO);

	/**
	 * @return the eligibilityEnrollmentService
	 */
	public abstract EligibilityEnrollmentService getEligibilityEnrollmentService();

	/**
	 * @param eligibilityEnrollmentService the eligibilityEnrollmentService to set
	 */
	public abstract void setEligibilityEnrollmentService(
			EligibilityEnrollmentService eligibilityEnrollmentService);

	/**
	 * @return the templateDAO
	 */
	public abstract CommsTemplateDAO getTemplateDAO();

	/**
	 * @param templateDAO the templateDAO to set
	 */
	public abstract void setTemplateDAO(CommsTemplateDAO templateDAO);

	/**
	 * @return the personHelperService
	 */
	public abstract PersonHelperService getPersonHelperService();

	/**
	 * @param personHelperService the personHelperService to set
	 */
	public abstract void setPersonHelperService(
			PersonHelperService personHelperService);

	/**
	 * @return the batchSize
	 */
	public abstract int getBatchSize();

	/**
	 * @param batchSize the batchSize to set
	 */
	public abstract void setBatchSize(int batchSize);

	/**
	 * @return the fileWriter
	 */
	public abstract FormattedFileWriter getFileWriter();

	/**
	 * @param fileWriter the fileWriter to set
	 */
	public abstract void setFileWriter(FormattedFileWriter fileWriter);

}
