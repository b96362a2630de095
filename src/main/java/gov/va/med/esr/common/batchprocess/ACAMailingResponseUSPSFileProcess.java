/*
 * Reads rows of a returned-mail data file and, for each valid row, either copies it to an output
 * file or marks the matching sent correspondence as returned by USPS. processDataRecords opens one
 * output writer per run, named after the current input file, and passes each row to
 * processDataRecord. handleDataProcessCompleted closes that writer, deletes the file when no line
 * was written, and clears the writer so the next run opens a new one. The stats, rawData,
 * cpeWriter and cpeCount fields carry per-run state between these methods, so processDataRecords
 * must set them before processDataRecord uses them.
 */
package gov.va.med.esr.common.batchprocess;

import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.comms.Correspondence;
import gov.va.med.esr.common.model.lookup.ComLetterTemplateType;
import gov.va.med.esr.common.model.lookup.CorrespondenceStatus;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.id.PersonIdEntityKey;
import gov.va.med.esr.common.model.person.id.VPIDEntityKey;
import gov.va.med.esr.common.persistent.comms.CommsTemplateDAO;
import gov.va.med.esr.service.CommsLogService;
import gov.va.med.esr.service.CorrespondenceService;
import gov.va.med.esr.service.DemographicService;
import gov.va.med.esr.service.LookupService;
import gov.va.med.esr.service.PersonService;
import gov.va.med.fw.batchprocess.AbstractDataFileSingleRowIncrementProcess;
import gov.va.med.fw.batchprocess.DataFileProcessExecutionContext;
import gov.va.med.fw.batchprocess.DataProcessExecutionContext;
import gov.va.med.fw.batchprocess.ProcessStatistics;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.Validate;
import org.apache.tools.ant.util.FileUtils;

/**
 *USPS File inbound reader sets returned mailed attempts in the comslog table
 * 
 */

public class ACAMailingResponseUSPSFileProcess extends AbstractDataFileSingleRowIncrementProcess {


    protected PersonService personService;

	private CorrespondenceService correspondenceService;

	private LookupService lookupService;

	private DemographicService demographicService;

	private CommsLogService commsLogService;
	
	private CommsTemplateDAO templDAO;
	
	/**
	 * Raw text of the row most recently passed to processDataRecord, kept so error logs in both
	 * processing methods can show the row.
	 */
	private String rawData = null;
	
	/**
	 * Statistics of the running execution; processDataRecords sets it, and processDataRecord and
	 * updateJobResultsLast read it, so it stays null until the first non-empty batch.
	 */
	ProcessStatistics stats;
	
	private String outputFileLocation;
	
	/**
	 * Output writer for form 801 rows; created on the first non-empty batch of a run and set back
	 * to null at completion.
	 */
	private Writer cpeWriter;
		
	/**
	 * Number of lines written to the output file in this run; a count of zero at completion causes
	 * the file to be deleted.
	 */
	private int cpeCount = 0;
	
	File cpeFile;

	@SuppressWarnings("unchecked")
	public void processDataRecords(DataFileProcessExecutionContext context,
			List acquiredData) {
		
		// An empty batch returns before the writer is opened, so a run whose batches are all empty
		// creates no output file.
		if (acquiredData.isEmpty()) {
			logger.info("ACA USPS File Response Job found no records");
			return;
		}
		
		// The statistics object of the running execution is kept and reused when validation errors
		// are counted.
		stats = context.getProcessStatistics();
		
		// The writer is opened once per run, so later batches of the same run write to the same
		// file; cpeFile keeps the path for the delete at completion.
		if(cpeWriter == null){	
		    cpeFile = new File(getOutputFileLocation(), context.getCurrentFile().getName());
			cpeWriter = getOutputWriter(getOutputFileLocation(), context.getCurrentFile().getName());
		    cpeCount = 0;
		}
	
		for (int i = 0; i < acquiredData.size(); i++) {
			try {
				Object obj = acquiredData.get(i);
	            if (! processDataRecord(context, obj)) {
	                // halt further row processing			
	                updateJobResultsLast(context);
	                return;
	            }
	            // process successful
	            if (isKeepProcessedData()) {
	                context.getProcessedData().add(obj);
	            } else {
	                // this updates Job statistics etc
	                updateJobResultsLast(context);
	            }
			} catch (RuntimeException e) {
		       // A runtime failure on one row is logged with the last raw row, and the loop goes
		       // on to the next row.
		       if (logger.isErrorEnabled()) logger.error("RuntimeException in ACA USPS File processDataRecords^" + e.getMessage() + "^" + rawData);
			}
		}
	}
	/**
	 * Create output file writer with the default encoding
	 * @param fileLocation the directory of the file to create
	 * @param fileName the name of the file to create
	 * @return BufferedWriter
	 */
	private Writer getOutputWriter(String fileLocation, String fileName) {
		// FileWriter uses the platform default encoding and overwrites an existing file of that
		// name; an IOException is rethrown unchecked, and because the writer is opened outside the
		// per-row try it ends processDataRecords.
		try {
            File file = new File(fileLocation, fileName);
            return new BufferedWriter(new FileWriter(file));
		} catch(IOException e) {
			throw new RuntimeException("ACA USPS File Process is unable to generate file to CPE. File= "+ fileLocation + fileName +"Exception: " +e);  
		}
	}


   protected boolean processDataRecord(DataFileProcessExecutionContext context, Object bean) {
	
		ACAMailingResponseUSPSFileData dataRecord = (ACAMailingResponseUSPSFileData) bean;

		boolean success = true;
		
		// Stored before validation so that every error path below can log the row's raw text.
		rawData = context.getCurrentRowRawData();

		try {

			// A row with any validation message is counted as an error but still returns true, so
			// the batch continues; each message gets a leading caret, e.g. messages A and B give
			// ^A^B.
			if (dataRecord.validateData().size() > 0) {
				List invalidData = dataRecord.validateData();
				String errMsg = "";
				for (int i = 0; i < invalidData.size(); i++) {					
						errMsg = errMsg +  "^" + invalidData.get(i);
				}
				logger.error("ACA USPS File Record Failed - Missing Required Fields: " + errMsg);
	   			stats.incrementNumberOfErrorRecords();
				return success;
			}

			//generate record to send to cpe file
			if (dataRecord.getFormNumText().contains("801")) {
				// Write, flush and count happen under the writer's lock, so one row's line and its
				// cpeCount increment are not interleaved with another thread's, and each line
				// reaches the file before the next row.
				synchronized (cpeWriter) {
	                cpeWriter.write(dataRecord.getFormNumText() + "^" + dataRecord.getVPID() + "^" + dataRecord.getName() + "^" + dataRecord.getAddressline1() + "^" + dataRecord.getAddressline2() + "^" + dataRecord.getCity() + "^" + dataRecord.getState() + "^" + dataRecord.getZip() + "^" + dataRecord.getDatemailed() + "^" + dataRecord.getDatereturned() + "\n");
	   			    cpeWriter.flush();
	   			    cpeCount++;
				}
			    context.getProcessStatistics().incrementNumberOfSuccessfulRecords();
				return true;							
			}

			String reasonType = "Returned by Post Office on " + dataRecord.getDatereturned();
			
			//update the comslog to Returned By Mail.
			
			try {

				    // A missing person id for the VPID becomes an exception caught further down,
				    // which counts the row as an error and returns true.
				    VPIDEntityKey key = CommonEntityKeyFactory.createVPIDEntityKey(dataRecord.getVPID());
				
				    PersonIdEntityKey personkey = getPersonService().getPersonIdByVPID(key);
				
				    if(personkey == null) {
					    throw(new Exception("failed to retrieve person id by VPID in ACA USPS File process"));
				    }
				
				    
					ComLetterTemplateType.Code formType;
					// 800D is tested before 800A, so a form text containing both is treated as
					// 800D; text containing neither is an error.
					if (dataRecord.getFormNumText().contains("800D")) {
					    formType = ComLetterTemplateType.FORM_NUMBER_800D; 
					} else if (dataRecord.getFormNumText().contains("800A")) {
					    formType = ComLetterTemplateType.FORM_NUMBER_800A;
					} else {
					    throw (new Exception("Unknown Form Type in ACA USPS File Process:" + dataRecord.getFormNumText()));
												
					}
				
				
					// Two lookups for the same person: sent letters of the row's form type, and
					// sent form 800 records; each result is updated on its own below.
					List<Correspondence> ltrResults = getCorrespondenceService().getSentPersonCorrespondence(new BigDecimal(personkey.getKeyValueAsString()), formType);
				
				    List<Correspondence> formResults = getCorrespondenceService().getSentPersonCorrespondence(new BigDecimal(personkey.getKeyValueAsString()), ComLetterTemplateType.FORM_NUMBER_800);

				    // When no letter of the form type was sent, a new correspondence with a fixed
				    // effective date is triggered for the person and marked returned by USPS at
				    // once; ltrResults stays empty, so only a form 800 record can still be updated
				    // below.
				    if (ltrResults == null || ltrResults.isEmpty()) {

						Person person = getPersonService().getPersonWithoutIdentityTraits(key);
						if (person != null) {
						    Correspondence ltr = new Correspondence(person);
						
						    DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
						    Date date = formatter.parse("2016-01-01");
						    ltr.setEffectiveDate(date);
												    
						    getCorrespondenceService().triggerNewCMSCorrespondence(ltr, formType);
						
							getCorrespondenceService().updateACACorrespondence(ltr, CorrespondenceStatus.RETURN_BY_USPS, reasonType);
						}   
							
						 
				    }
				    Correspondence corr = null;
				    Correspondence form = null;
				    try {
						if (ltrResults != null) {
						
						    // With several letters, the list is sorted ascending by status date
						    // and the first is taken, so the earliest status date wins; e.g.
						    // records dated day 7 and day 3 select the day-3 record.
						    if (ltrResults.size() == 1)
						 	    corr = ltrResults.get(0);
						    else if (ltrResults.size() > 1) {
							
							    //two or more
							    Collections.sort(ltrResults, new Comparator<Correspondence>() {
							        public int compare(Correspondence o1, Correspondence o2) {
								        return (o1.getStatusDate().compareTo(o2.getStatusDate()));
							       }
						        });
							
							    corr = ltrResults.get(0);						
						    }
						}
						
						// Form 800 records are chosen the same way, earliest status date first.
						if (formResults != null) {
							
						    if (formResults.size() == 1)
						 	    form = formResults.get(0);
						    else if (formResults.size() > 1) {
							
							    //two or more
							    Collections.sort(formResults, new Comparator<Correspondence>() {
							        public int compare(Correspondence o1, Correspondence o2) {
								        return (o1.getStatusDate().compareTo(o2.getStatusDate()));
							       }
						        });
							
							    form = formResults.get(0);						
						    }
						}
						
						if (corr != null)
					        getCorrespondenceService().updateACACorrespondence(corr, CorrespondenceStatus.RETURN_BY_USPS, reasonType);
						
						if (form != null) 
					        getCorrespondenceService().updateACACorrespondence(form, CorrespondenceStatus.RETURN_BY_USPS, reasonType);	
				    
						context.getProcessStatistics().incrementNumberOfSuccessfulRecords();


				    }catch (Exception ex) {
					    // If choosing or updating fails, each record already chosen is marked
					    // enrollment reject instead, and the failure is rethrown to the outer
					    // handler, which counts the row as an error.
					    if (corr != null)
							getCorrespondenceService().updateACACorrespondence(corr, CorrespondenceStatus.ENROLLMENT_REJECT, "Error Processing CMS Mailing Response. Mail Sent but Status is Unknown");
						if (form != null)
							getCorrespondenceService().updateACACorrespondence(form, CorrespondenceStatus.ENROLLMENT_REJECT, "Error Processing CMS Mailing Response. Mail Sent but Status is Unknown");
				    
					    throw (new Exception("Failed to process ACA USPS File update", ex));		    
				    }

	      } catch (Exception ex) {
			    logger.error("Exception in ACA USPS File Process " + ex);
				context.getProcessStatistics().incrementNumberOfErrorRecords();
				return true;

		  }
	
		} catch (Exception ex) {
			logger.error("processDataRecord in ACA USPS File process- Exception processing data record: " + rawData, ex);
			context.getProcessStatistics().incrementNumberOfErrorRecords();
		}
     
		return success;
	}
   
	protected void handleDataProcessCompleted(DataProcessExecutionContext context)  {
        try {
        	
     		// Flush and close failures are only logged, so the empty-file check and the framework
     		// completion below still run.
     		if (cpeWriter != null) {		
	   			cpeWriter.flush();
	   			cpeWriter.close();            			
   			}		

		} catch (Exception ex) {
			logger.error ("Unknown Exception in Process ACA USPS File:" + ex.getMessage());
		}
		// A file that received no 801 rows is deleted, so a run leaves an output file only when it
		// wrote lines.
		if( (cpeCount == 0) && (cpeFile != null))
			FileUtils.delete(cpeFile);
			
		// Clearing the writer makes processDataRecords open a new file on the next run.
		cpeWriter =null;
				
        super.handleDataProcessCompleted(context);

	}
		

    /**
     * Set the job result to the last data result row
     * @param context
     */
   private void updateJobResultsLast(DataFileProcessExecutionContext context) {
       // The end date is stamped with the current time on every call, so after each row it
       // reflects the latest processed row.
       stats.setProcessingEndDate(new Date());
       updateJobResult(context);
   }

	@Override
	public void afterPropertiesSet() {
		// Only personService and correspondenceService are checked at startup; the other services
		// may be left unset.
		super.afterPropertiesSet();
		Validate
				.notNull(personService, "personService is required");
		
		Validate
    	.notNull(correspondenceService, "correspondenceService is required");
		
	}


    public PersonService getPersonService() {
        return personService;
    }


    public void setPersonService(PersonService personService) {
        this.personService = personService;
    }

    public CorrespondenceService getCorrespondenceService() {
        return correspondenceService;
    }

    public void setCorrespondenceService(CorrespondenceService correspondenceService) {
        this.correspondenceService = correspondenceService;
    }

    public LookupService getLookupService() {
        return lookupService;
    }

    public void setLookupService(LookupService lookupService) {
        this.lookupService = lookupService;
    }

    public DemographicService getDemographicService() {
        return demographicService;
    }

    public void setDemographicService(DemographicService demographicService) {
        this.demographicService = demographicService;
    }

    public CommsLogService getCommsLogService() {
        return commsLogService;
    }

    public void setCommsLogService(CommsLogService commsLogService) {
        this.commsLogService = commsLogService;
    }

    public CommsTemplateDAO getTemplDAO() {
		return templDAO;
	}

	public void setTemplDAO(CommsTemplateDAO templDAO) {
		this.templDAO = templDAO;
	}

	public String getOutputFileLocation() {
		return outputFileLocation;
	}

	public void setOutputFileLocation(String outputFileLocation) {
		this.outputFileLocation = outputFileLocation;
	}


}
