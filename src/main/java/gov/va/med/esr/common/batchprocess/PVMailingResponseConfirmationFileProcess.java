/*
 * Reads print-vendor mailing confirmation rows and records each one in the comms log as mailed by
 * the print vendor, together with the mailing address from the row. processDataRecords stores the
 * context's statistics in a field and passes each row to processDataRecord. processDataRecord
 * validates the row, reloads the shared status through init, and then updates the entry named by
 * the row's unique id or inserts a new entry. updatePVResponseConfirmationReturnedCommsLog fills
 * the entry from the person found by VPID, the file name's timestamp and the template matched by
 * form number. When an updated entry had no mailing date before, the eligibility enrollment rule
 * service also starts the person's 365-day IPN clock.
 */
package gov.va.med.esr.common.batchprocess;

import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.comms.CommsTemplate;
import gov.va.med.esr.common.model.lookup.ComLetterTemplateType;
import gov.va.med.esr.common.model.lookup.ComLetterType;
import gov.va.med.esr.common.model.lookup.ComMailingStatusType;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.id.PersonIdEntityKey;
import gov.va.med.esr.common.model.person.id.VPIDEntityKey;
import gov.va.med.esr.common.persistent.comms.CommsLogEntryDAO;
import gov.va.med.esr.common.persistent.comms.CommsTemplateDAO;
import gov.va.med.esr.common.rule.service.EligibilityEnrollmentRuleService;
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

/**
 * Processes mailing confirmation files from the print vendor and records the
 * mailed status in the comms log.
 */
public class PVMailingResponseConfirmationFileProcess extends AbstractDataFileSingleRowIncrementProcess 
{
  private PersonService personService;
  /**
   * Used only when an updated entry gets its first mailing date, to start the 365-day IPN clock.
   */
  private EligibilityEnrollmentRuleService eligibilityEnrollmentRuleService; 
  private CommsLogService commsLogService;
  private DemographicService demographicService;
  private LookupService lookupService;
  
  private CommsTemplateDAO comsTemplDAO;
  private CommsLogEntryDAO commsLogEntryDAO;
 
  /**
   * Static, so every instance of this class shares it. init overwrites it for each valid row,
   * before the update method adds it as the entry's mailing status.
   */
  private static ComMailingStatusType MAILED_BY_PRINT_VENDOR = null;
  ProcessStatistics stats;
  
  /**
   * Raw text of the current row. getCodeByFormNumber includes it when it logs an unknown form
   * number.
   */
  private String rawData = null;
  
  /**
   * Pattern for the timestamp in the file name: 14 digits running from year to seconds.
   */
  private String DATE_FORMAT = "yyyyMMddHHmmss";
  
  public void processDataRecords(DataFileProcessExecutionContext context, List acquiredData)
  {
  	if(acquiredData.isEmpty()){
  		logger.info("Mailing Response Returned By confirmation File process Job found no records");
    	return;  		
  	}
  	// Statistics come from the batch's context. validate and updateJobResultsLast use this field.
  	stats = context.getProcessStatistics();
  		
    for( int i = 0; i < acquiredData.size(); i++) 
    {
      try 
      {
        Object obj = acquiredData.get(i); 
        
        if (!processDataRecord(context, obj))
        {
          updateJobResultsLast(context);
          return;
        }
        
        // When processed data is kept, each row object is collected on the context. Otherwise the
        // end date is stamped and the job result is updated after every single row.
        if(isKeepProcessedData())
        {
          context.getProcessedData().add(obj);
        } 
        else
        {
          updateJobResultsLast(context);
        }
      } 
      catch (RuntimeException e)
      {
        // A runtime failure that escapes processDataRecord's own handling is logged with the raw
        // row, and the loop goes on to the next row.
        if (logger.isErrorEnabled()){
          logger.error("RuntimeException in confirmation File processDataRecords^" + e.getMessage() + "^" + context.getCurrentRowRawData());
        }
      }
    }
  }
  
  
  /**
   * Updates the comms log entry matching the record's unique id, or inserts a
   * new one when the record has none. Errors are logged and counted; the
   * method always returns true so processing continues.
   */
  protected boolean processDataRecord(DataFileProcessExecutionContext context, Object bean) 
  {	
  	PVMailingResponseConfirmationFileData dataRecord = (PVMailingResponseConfirmationFileData) bean;
  	boolean success = true;
  	rawData = context.getCurrentRowRawData();

  	try{
  		// A record that fails validate has already been counted as an error there. It is skipped
  		// without touching the comms log or the success count.
  		if(validate(dataRecord, stats)){
			  // init must run before the update method, because that method adds the status init
			  // loads.
			  init();
			  String fileName =  context.getCurrentFile().getName();
			  
			  // if confirmation  has uniqueID	  
			  if(dataRecord.getUniqueId()!=null&&!dataRecord.getUniqueId().isEmpty()){
			    // The unique id is the comms log entry's key in numeric form. A non-numeric value
			    // makes BigDecimal throw, and the catch below counts the row as an error.
			    EntityKey uniqueId = EntityKeyFactory.createEntityKey(new BigDecimal(dataRecord.getUniqueId()), CommsLogEntry.class);
					CommsLogEntry onFileComsLogEntry = (CommsLogEntry)getCommsLogEntryDAO().getByKey(uniqueId);
					// A missing entry becomes an exception, so the row is counted as an error
					// instead of being inserted.
					if(onFileComsLogEntry==null)
					  throw new Exception("Confirmation retrun mail response from Print Vendor unable to find uniqueID= "+dataRecord.getUniqueId()+fileName+"Exception: ");
					if(onFileComsLogEntry!=null){
						// The clock starts when the entry had no mailing date before this
						// confirmation; the update below sets it from the file name.
						Date onFileMailingDate = onFileComsLogEntry.getMailingDate();
						onFileComsLogEntry = updatePVResponseConfirmationReturnedCommsLog(onFileComsLogEntry, dataRecord, fileName);
						// An entry that already had a mailing date is updated without restarting
						// the clock, even when this file carries a different date.
						boolean startnew365DayClock = false; 
						if(onFileMailingDate==null){
							onFileComsLogEntry.setMailingDate(onFileComsLogEntry.getMailingDate());
							startnew365DayClock = true;
							
						}
		  				getCommsLogEntryDAO().update(onFileComsLogEntry);
		  				// initiate 365 IPN clock directly
		  				if(startnew365DayClock&&onFileComsLogEntry.getPersonId()!=null){
		  					// The person is reloaded by the entry's person id. The same Person
		  					// object is passed as both of the first two arguments, and the
		  					// remaining arguments are null.
		  					Person onfileperson = getPersonService().getPerson(CommonEntityKeyFactory.createPersonIdEntityKey(onFileComsLogEntry.getPersonId()));
							getEligibilityEnrollmentRuleService().processPersonIPN365Clock(onfileperson, onfileperson, null, null, null);
		  				}
		  				// Success is counted only after the update call and any clock start. If
		  				// the clock call throws, the catch counts the row as an error even though
		  				// the update call has already been made.
		  				context.getProcessStatistics().incrementNumberOfSuccessfulRecords();
					}			
			  }
			  
			  else if(dataRecord.getUniqueId()==null||dataRecord.getUniqueId().isEmpty()){
			    // 1.create CommsLogEntry
			    // 2.populate fields + LetterTemp, and no new 365 IPN clock initiated
			    // 3.insert CommsLogEntry
			    CommsLogEntry newCommsLogEntry = new CommsLogEntry();
			    // The return value is not needed, because the method fills and returns the same
			    // entry it was given.
			    updatePVResponseConfirmationReturnedCommsLog(newCommsLogEntry, dataRecord, fileName);
			    getCommsLogEntryDAO().insert(newCommsLogEntry);
			    context.getProcessStatistics().incrementNumberOfSuccessfulRecords();
			  }
  	    }
  	  	 return success;
		}catch(Exception ex){
		  // Failures such as a missing person id or an empty template list end up here. The row is
		  // logged and counted as an error, and the batch goes on.
		  logger.error("Exception in Print Vendor Data Extract File Process "+ex);
		  context.getProcessStatistics().incrementNumberOfErrorRecords();
		  return true;
		}	
  }
  
  private boolean validate(PVMailingResponseConfirmationFileData dataRecord, ProcessStatistics stats) 
  {
  	// validateData is called twice, once to test the list and once to read it. Each missing-field
  	// entry gets a '^' prefix, so a list holding a and b gives '^a^b'. The record is counted as an
  	// error and skipped.
  	if(dataRecord.validateData().size()>0){
		  List invalidData = dataRecord.validateData();
		  String errMsg = "";
		  for(int i=0; i< invalidData.size(); i++){
			  errMsg += "^"+invalidData.get(i);
		  }
		  logger.error("Mail Response from Print Vendor from returned confirmation files cleanup process Failed - Missing Required Fields: "+errMsg);
		  stats.incrementNumberOfErrorRecords();
		  return false;
    }
  	return true;
  }
  
  private Date convertStringToDate(String fileName){
	  // The timestamp is the text between the last underscore and the last dot. For example,
	  // 'resp_<14 digits>.dat' yields those 14 digits, which are parsed with DATE_FORMAT. The
	  // result stays null when the underscore or dot is missing or at index 0, or when parsing
	  // fails; a parse failure is only printed.
	  int startIndex = fileName.lastIndexOf("_");
	  int lastIndex = fileName.lastIndexOf(".");
	  Date date = null;
	  if(startIndex>0&&lastIndex>0){
		  String tempDate = fileName.substring(startIndex+1,lastIndex);
		  DateFormat df = new SimpleDateFormat(DATE_FORMAT);
		  try{
			  date = df.parse(tempDate);
		  } catch(Exception ex){
		    System.out.println(ex);
		  }
	  }
	  return date;
  }
  
  private CommsLogEntry updatePVResponseConfirmationReturnedCommsLog(CommsLogEntry onFileComsLogEntry,PVMailingResponseConfirmationFileData dataRecord, String fileName) throws Exception{
	  	VPIDEntityKey vpid = CommonEntityKeyFactory.createVPIDEntityKey(dataRecord.getVpid());
		// The row's VPID resolves to the person id stored on the entry. When there is no match,
		// the row is aborted with an exception.
		PersonIdEntityKey personId = getPersonService().getPersonIdByVPID(vpid);
		if(personId==null)
		  throw new Exception("failed to retrieve person id by VPID in Print Vendor Data response for confirmation returned process"); 
		// 1.populate fields ==> CommsLogEntry
	    onFileComsLogEntry.setPersonId(new BigDecimal(personId.getKeyValueAsString()));
	    
	    // Recipient and letter type are the same for every row: the veteran and the enrollment
	    // letter type.
	    onFileComsLogEntry.setRecipient("Veteran");
	    onFileComsLogEntry.setLetterType(getLookupService().getComLetterTypeByCode(ComLetterType.CODE_ENROLLMENT.getCode()));
	    
	    // Confirmation entries also carry the address the vendor mailed to, which the Code1 reject
	    // process does not set.
	    Address confReturnAddress = createMailingAddressFromResponseFile(dataRecord);
	    onFileComsLogEntry.setAddress(confReturnAddress);
	    // mailingDate from the file name
	    Date mailingDate = convertStringToDate(fileName);
	    // The date is null when the file name has no parsable timestamp. It always replaces the
	    // entry's previous mailing date.
	    onFileComsLogEntry.setMailingDate(mailingDate);
	    
	    // createdBy = Process name
	    UserPrincipalImpl createdBy = new UserPrincipalImpl(getProcessName());
	    onFileComsLogEntry.setCreatedBy(createdBy);
	    
	    // The row's full string form is kept as the log text.
	    onFileComsLogEntry.setLogXML(dataRecord.toString());
	    
	    // 2. comms_template_id
	    onFileComsLogEntry.setTemplate((CommsTemplate)getComsTemplDAO().findTemplateListByFormNumber(this.getCodeByFormNumber(dataRecord.getFormNum()).getCode()).get(0));
		// 3. mailing_status_id
	    onFileComsLogEntry.addMailingStatus(MAILED_BY_PRINT_VENDOR);
		
		// The template is the first match for the form code. An empty list makes get(0) throw, and
		// processDataRecord counts that row as an error.
		return onFileComsLogEntry;
  }
  
  private Address createMailingAddressFromResponseFile(PVMailingResponseConfirmationFileData fileData){
	  // Built only from the row's two address lines, city, state and zip. No other address fields
	  // are set.
	  Address address = new Address();
	  address.setLine1(fileData.getAddressline1());
	  address.setLine2(fileData.getAddressline2());
	  address.setCity(fileData.getCity());
	  address.setState(fileData.getState());
	  address.setZipCode(fileData.getZip());
	  return address;
  }
  
  /**
   * Matches by substring in a fixed order, so '650' wins over any later number in the same string.
   * For example, '10-652A' misses 650 and 651 and then matches 652A. When nothing matches, the
   * error is logged with the raw row and null is returned.
   */
  private ComLetterTemplateType.Code getCodeByFormNumber(String formNum){
		ComLetterTemplateType.Code formType = null;
		try{
			 // 652A is checked before 652 since it contains it
			 if(formNum.contains("650"))
	             formType =  ComLetterTemplateType.FORM_NUMBER_650;
			 else if(formNum.contains("651"))
				formType = ComLetterTemplateType.FORM_NUMBER_651;
			 else if(formNum.contains("652A"))
				 formType = ComLetterTemplateType.FORM_NUMBER_652A;
			 else if(formNum.contains("652"))
				 formType = ComLetterTemplateType.FORM_NUMBER_652;
			 else
					throw new Exception("Unknown Form Type in Data Extract File Process: "+formNum);
		}catch(Exception ex) {
			 logger.error("processDataRecord in Print File process- Exception processing data record: " + rawData, ex);
		}
		 return formType;
	  }
 
  private void updateJobResultsLast(DataFileProcessExecutionContext context)
  {
    // Stamps the processing end date on the shared stats, then calls the inherited
    // updateJobResult.
    stats.setProcessingEndDate(new Date());
    updateJobResult(context);
  }
  
  private void init() throws ServiceException
  {
    // The lookup service is fetched from the component registry only when it was not injected.
    // Later calls reuse it.
    if( lookupService == null )
    {
      lookupService = (LookupService)getComponent("lookupService");
    }
    MAILED_BY_PRINT_VENDOR = lookupService.getComMailingStatusTypeByCode(ComMailingStatusType.MAILED_BY_PRINT_VENDOR.getCode());
  }
  
  
  public PersonService getPersonService() {
	return personService;
  }

  public void setPersonService(PersonService personService) {
	this.personService = personService;
  }
  
  /**
   * Must be injected for the clock path, because init fetches only the lookup service.
   */
  public EligibilityEnrollmentRuleService getEligibilityEnrollmentRuleService() {
	return eligibilityEnrollmentRuleService;
  }
  
  public void setEligibilityEnrollmentRuleService(EligibilityEnrollmentRuleService eligibilityEnrollmentRuleService) {
	this.eligibilityEnrollmentRuleService = eligibilityEnrollmentRuleService;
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
  /**
   * The DAOs are used only as injected and must be set before a batch runs.
   */
  public CommsLogEntryDAO getCommsLogEntryDAO() {
		return commsLogEntryDAO;
	}

  public void setCommsLogEntryDAO(CommsLogEntryDAO commsLogEntryDAO) {
		this.commsLogEntryDAO = commsLogEntryDAO;
	}

}
