/*
 * Applies a print vendor's error-return response file to the communications log. Each parsed row
 * is validated and its VPID is resolved to a person id. The row's log entry is then either loaded
 * by its unique id and updated, or created and inserted, and in both cases marked with the
 * error-by-print-vendor mailing status. processDataRecords drives the rows, and processDataRecord
 * calls validate, init and updatePVResponseErrorReturnedCommsLog in that order. The stats and
 * rawData fields are set per batch and per row and read by the helpers, and the mailing date comes
 * from the timestamp in the file name.
 */
package gov.va.med.esr.common.batchprocess;

import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.comms.CommsTemplate;
import gov.va.med.esr.common.model.lookup.ComLetterTemplateType;
import gov.va.med.esr.common.model.lookup.ComLetterType;
import gov.va.med.esr.common.model.lookup.ComMailingStatusType;
import gov.va.med.esr.common.model.person.id.PersonIdEntityKey;
import gov.va.med.esr.common.model.person.id.VPIDEntityKey;
import gov.va.med.esr.common.persistent.comms.CommsLogEntryDAO;
import gov.va.med.esr.common.persistent.comms.CommsTemplateDAO;
import gov.va.med.esr.service.CommsLogService;
import gov.va.med.esr.service.DemographicService;
import gov.va.med.esr.service.LookupService;
import gov.va.med.esr.service.PersonService;
import gov.va.med.fw.batchprocess.AbstractDataFileSingleRowIncrementProcess;
import gov.va.med.fw.batchprocess.DataFileProcessExecutionContext;
import gov.va.med.fw.batchprocess.ProcessStatistics;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.model.EntityKeyFactory;
import gov.va.med.fw.model.UserPrincipalImpl;
import gov.va.med.fw.service.ServiceException;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PVMailingResponseErrorFileProcess extends AbstractDataFileSingleRowIncrementProcess{

	/**
	 * Object Data Process to upload data extract file Print Vendor provided for letter mesponse for returned Error files
	 * Update to AAC Comms Log table
	 */
	
	private PersonService personService;
	private CommsLogService commsLogService;
	private DemographicService demographicService;
	private LookupService lookupService;
	private CommsTemplateDAO comsTemplDAO;
	private CommsLogEntryDAO commsLogEntryDAO;
	/**
	 * Shared by every instance of the class; it stays null until init runs for the first valid
	 * row, and init reloads it for each valid row before it is added to the entry.
	 */
	private static ComMailingStatusType ERROR_BY_PRINT_VENDOR = null;
	/**
	 * Taken from the context of each batch that reaches processDataRecords, and used by validate
	 * and updateJobResultsLast.
	 */
	ProcessStatistics stats;
	/**
	 * Raw text of the row being processed, kept so getCodeByFormNumber can include it in its error
	 * log.
	 */
	private String rawData = null;
	/**
	 * Fourteen-character timestamp pattern applied to the text cut from the file name by
	 * convertStringToDate.
	 */
	private String DATE_FORMAT = "yyyyMMddHHmmss";




	public void processDataRecords(final DataFileProcessExecutionContext context, final List acquiredData)
	{
		
		// An empty batch is only logged: stats is not set and no job result is written.
		if (acquiredData.isEmpty())
		{
			this.logger.info("Mailing Response Returned By Error File process Job found no records");
			return;
		}
		
		// Stored before the loop because validate and updateJobResultsLast read the statistics
		// from this field, not from the context.
		stats= context.getProcessStatistics();

		for (int i = 0; i < acquiredData.size(); i++)
		{
			try
			{
				final Object obj = acquiredData.get(i);

				// processDataRecord returns true on every path, failed rows included, so each row
				// of the batch is tried; a false result would write the job result and end the
				// batch.
				if (!this.processDataRecord(context, obj))
				{
					updateJobResultsLast(context);
					return;
				}
				
				// When processed rows are not kept, the end date and job result are rewritten
				// after every row rather than once at the end.
				if (this.isKeepProcessedData())
				{
					context.getProcessedData().add(obj);
				} else
				{
					updateJobResultsLast(context);
				}
			} catch (RuntimeException e)
			{
				// A runtime exception escaping one row is logged with that row's raw text, and the
				// loop goes on with the next row.
				if (this.logger.isErrorEnabled())
				{
					this.logger.error("RuntimeException in Error File processDataRecords^" + e.getMessage() + "^"
							+ context.getCurrentRowRawData());
				}
			}
		}
	}
	
	/**
	 * Handles one row and counts it in the context's statistics as a success or an error; a row
	 * that fails validate is already counted there and skipped here. Any exception from the
	 * lookups, update or insert is logged and counted as an error, and the row still reports true.
	 */
	protected boolean processDataRecord(final DataFileProcessExecutionContext context, final Object bean)
	{
			// Initialize return
			boolean success = true;
			
			final PVMailingResponseErrorFileData dataRecord = (PVMailingResponseErrorFileData) bean;
			rawData = context.getCurrentRowRawData();
			
			try{
				// Validation comes first, so init loads the lookup service and status type only
				// for rows that will be written.
				if(validate(dataRecord, stats))  {  
					
					init();
					String fileName = context.getCurrentFile().getName();
					

				// A non-empty unique id names an existing entry; for example "1234" becomes a
				// BigDecimal key, while non-numeric text throws NumberFormatException, which the
				// catch below counts as an error record.
				if(dataRecord.getUniqueId() != null && !dataRecord.getUniqueId().isEmpty() )  {  //try to retieve existing log
					EntityKey uniqueId = EntityKeyFactory.createEntityKey(new BigDecimal(dataRecord.getUniqueId()), CommsLogEntry.class);
					CommsLogEntry onFileComsLogEntry = (CommsLogEntry) getCommsLogEntryDAO().getByKey(uniqueId);	
					
					// An id with no stored entry is an error for this row and does not lead to
					// creating a new entry.
					if(onFileComsLogEntry == null) {
						throw new Exception("Error retrun mail response from Print Vendor unable to find uniqueID= " + dataRecord.getUniqueId()+fileName + "Exception: ");  
					}
					
					if(onFileComsLogEntry != null) {
						onFileComsLogEntry = updatePVResponseErrorReturnedCommsLog(onFileComsLogEntry, dataRecord, fileName);
					    getCommsLogEntryDAO().update(onFileComsLogEntry);
					    context.getProcessStatistics().incrementNumberOfSuccessfulRecords();					}
					
					}
					else if (dataRecord.getUniqueId() == null || dataRecord.getUniqueId().isEmpty() ) {
						// Without a unique id, a new entry is built and inserted; the fill method
						// changes the passed entry in place, so its return value is not needed.
						CommsLogEntry newCommsLogEntry = new CommsLogEntry();
					    updatePVResponseErrorReturnedCommsLog(newCommsLogEntry, dataRecord, fileName);
					    getCommsLogEntryDAO().insert(newCommsLogEntry);
					    context.getProcessStatistics().incrementNumberOfSuccessfulRecords();
					}
			}
			}//try
			catch(Exception  ex){
				logger.error("Exception in Print Vendor Data Extract File Process " + ex);
				context.getProcessStatistics().incrementNumberOfErrorRecords();
				return success;
			}
			return success;
	
	}//processRecord
	
	/**
	 * Joins every message from validateData into one log line, each prefixed with '^'; for example
	 * the messages "vpid" and "formNum" give "^vpid^formNum". Any message makes the method count
	 * an error record and return false.
	 */
	private boolean validate(PVMailingResponseErrorFileData dataRecord, ProcessStatistics stats)  {
		if (dataRecord.validateData().size() > 0){
			List invalidData =  dataRecord.validateData();
			String errMsg = "";
			for (int i=0; i<invalidData.size() ; i++){
				errMsg = errMsg + "^" + invalidData.get(i);
			}
			logger.error("Mail Response from Print Vendor from returned Error files cleanup process Failed - Missing Required Fields: " + errMsg); 
			stats.incrementNumberOfErrorRecords();
			return false;
		}
		return true;
	}
		
	// The mailing date is the timestamp between the last '_' and the extension of the file name
	private Date convertStringToDate (String fileName)  {
		
		// The name must have the form <prefix>_<yyyyMMddHHmmss>.<ext>. The date is the text
		// between the last '_' and the last '.'.
		int startIndex = fileName.lastIndexOf("_");
		// Both separators must be present and '_' must not be the first character; otherwise, or
		// when parsing throws, the method returns null and the entry gets no mailing date.
		int lastIndex = fileName.lastIndexOf(".");		
		Date date = null;
		if( startIndex > 0 && lastIndex >0) {
				String tempDate = fileName.substring(startIndex+1, lastIndex);
				DateFormat df = new SimpleDateFormat(DATE_FORMAT);
				try{
					date = df.parse(tempDate);

				}
				catch(Exception ex)	 {
					System.out.println(ex);
				}
			} 
		return date;						
}
	
	/**
	 * Fills the given entry in place and returns that same instance. An unresolved VPID throws
	 * here, and an unknown form number (null code) or an empty template list also throws;
	 * processDataRecord counts any of these as an error record.
	 */
	private CommsLogEntry updatePVResponseErrorReturnedCommsLog (CommsLogEntry onFileComsLogEntry, PVMailingResponseErrorFileData dataRecord, String fileName) throws Exception  {
		
		VPIDEntityKey vpid = CommonEntityKeyFactory.createVPIDEntityKey(dataRecord.getVpid());
		PersonIdEntityKey personId = getPersonService().getPersonIdByVPID(vpid);
		if (personId == null) {
			throw new Exception("failed to retrieve person id by VPID in Print Vendor Data response for Error returned process");
		}
		onFileComsLogEntry.setPersonId(new BigDecimal(personId.getKeyValueAsString()));
		onFileComsLogEntry.setRecipient("Veteran");
		onFileComsLogEntry.setLetterType(getLookupService().getComLetterTypeByCode(ComLetterType.CODE_ENROLLMENT.getCode()));	
		Date mailingDate = convertStringToDate(fileName);
		onFileComsLogEntry.setMailingDate(mailingDate);
		UserPrincipalImpl createdBy = new UserPrincipalImpl(getProcessName());
		onFileComsLogEntry.setCreatedBy(createdBy);				
		onFileComsLogEntry.setLogXML(dataRecord.toString());
		onFileComsLogEntry.setTemplate((CommsTemplate)getComsTemplDAO().findTemplateListByFormNumber(getCodeByFormNumber(dataRecord.getFormNum()).getCode()).get(0));	
		onFileComsLogEntry.addMailingStatus(ERROR_BY_PRINT_VENDOR);
		return onFileComsLogEntry;
	}
	
	
	 /**
	  * Maps form number text to a template code by substring. "652A" is tested before "652"
	  * because any text containing "652A" also contains "652": "VA-652A" gives FORM_NUMBER_652A
	  * and "VA-652" gives FORM_NUMBER_652. Text matching none is logged with the current raw row,
	  * and null is returned.
	  */
	 private ComLetterTemplateType.Code getCodeByFormNumber (String formNum)	{
			ComLetterTemplateType.Code formType = null;

			try{
				if(formNum.contains("650") ) {
					formType = ComLetterTemplateType.FORM_NUMBER_650;
				}
				else if (formNum.contains("651") ) {
					formType = ComLetterTemplateType.FORM_NUMBER_651;
				}
				else if (formNum.contains("652A") ) {
					formType = ComLetterTemplateType.FORM_NUMBER_652A;
				}
				else if (formNum.contains("652") ) {
					formType = ComLetterTemplateType.FORM_NUMBER_652;
				}		
				else {
					throw  new Exception ("Unknown Form Type in Data Extract File Process: " + formNum);
				}
			}
			catch(Exception ex) {
				this.logger.error("processDataRecord in Print File process- "  + "Exception processing data record: "+ rawData, ex);
			}
			return formType;	
		}
	
	
	/**
	 * Reads the stats field, so it must run only after processDataRecords has set it; it stamps
	 * the end time and then writes the job result.
	 */
	private void updateJobResultsLast(final DataFileProcessExecutionContext context)
	{
		// Update Process Statistics
		stats.setProcessingEndDate(new Date());
		updateJobResult(context);
	}
	
	/**
	 * Fetches the lookup service through getComponent when none was injected, then reloads the
	 * error-by-print-vendor status into the static field on every call.
	 */
	private void init() throws ServiceException {
		if (this.lookupService == null){
			lookupService = (LookupService) getComponent("lookupService");	
		}
		ERROR_BY_PRINT_VENDOR = lookupService.getComMailingStatusTypeByCode(ComMailingStatusType.ERROR_BY_PRINT_VENDOR.getCode());		
	}
	

	
	public PersonService getPersonService() {
		return personService;
	}

	public void setPersonService(PersonService personService) {
		this.personService = personService;
	}
	
	public CommsLogService getCommsLogService() {
		return commsLogService;
	}

	public void setCommsLogService(CommsLogService commsLogService) {
		this.commsLogService = commsLogService;
	}

	public DemographicService getDemographicService() {
		return demographicService;
	}

	public void setDemographicService(DemographicService demographicService) {
		this.demographicService = demographicService;
	}

	public LookupService getLookupService() {
		return lookupService;
	}

	public void setLookupService(LookupService lookupService) {
		this.lookupService = lookupService;
	}

	public CommsTemplateDAO getComsTemplDAO() {
		return comsTemplDAO;
	}

	public void setComsTemplDAO(CommsTemplateDAO comsTemplDAO) {
		this.comsTemplDAO = comsTemplDAO;
	}

	public CommsLogEntryDAO getCommsLogEntryDAO() {
		return commsLogEntryDAO;
	}

	public void setCommsLogEntryDAO(CommsLogEntryDAO commsLogEntryDAO) {
		this.commsLogEntryDAO = commsLogEntryDAO;
	}

}
