/*
 * Imports PDF files for 1095B forms and letters from a configured folder and attaches each one to
 * a person's correspondence record. acquireData sets the shared folder, picks file names
 * containing "1095B_" or "LTR_" and hands them straight to processData, which runs
 * processDataRecord per file and moves on to the next file after a RuntimeException. Each record
 * parses the person's VPID, form type and tax year from the file name and reads the bytes. It then
 * links them to the earliest matching correspondence that has no document yet, or creates a new
 * correspondence when none exists. A file that gets past the name check is deleted afterwards,
 * whether it succeeded or failed.
 */
package gov.va.med.esr.common.batchprocess;

import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.comms.Correspondence;
import gov.va.med.esr.common.model.comms.CorrespondenceDocument;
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
import gov.va.med.fw.batchprocess.AbstractDataProcess;
import gov.va.med.fw.batchprocess.AcquiredDataProcessor;
import gov.va.med.fw.batchprocess.DataProcessExecutionContext;
import gov.va.med.fw.batchprocess.ProcessStatistics;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.Validate;

public class Import1095BResponsesPDF extends AbstractDataProcess implements AcquiredDataProcessor{

	 private CorrespondenceService correspondenceService;
	 private PersonService personService;
	 private LookupService lookupService;
	 private DemographicService demographicService;
	 private String inputFileLocation;
	 private int numberOfTotalRecords = 0;
	 /**
	  * Taken from the context on the first processData call; the per-record code reads statistics
	  * from the context directly instead.
	  */
	 ProcessStatistics stats;
	 private CommsTemplateDAO templDAO;
	 private CommsLogService commsLogService;
	 /**
	  * Set by acquireData and read by processDataRecord to rebuild each file's full path, so
	  * acquireData must run before any record is processed.
	  */
	 File folder ;

	 /**
	     * Acquire 1095 B or LTR PDF files from input location
	     *
	     * @param context - context
	     *
	     * @exception Exception - exception
	     *
	     */

	    protected List acquireData( DataProcessExecutionContext context ) throws Exception
	    {

		    folder = new File(getInputFileLocation());
		    List PDF_files = listFilesForFolder(folder);
		    // Records are processed here, during acquisition, and the list is then emptied, so the
		    // framework receives nothing to process afterwards; processAcquiredData accordingly
		    // does nothing.
		    processData( context, PDF_files);

		    PDF_files.clear();

		     return PDF_files;
	       }

	    /**
	     * Return all 1095B and LTR files in a folder
	     *
	     * @param folder
	     *
	     */
	    private List listFilesForFolder(File folder) {


	    	ArrayList combined = new ArrayList();
	    	    // list() yields bare names without the folder path, and a name qualifies if either
	    	    // marker appears anywhere in it, not only at the start.
	    	    for (String fileEntry : folder.list()) {
	    	    	if (fileEntry.contains("1095B_") || fileEntry.contains("LTR_")){
	    	    		combined.add(fileEntry);
	    	    	}
	    	    }

	   return(combined);

	    }

	    /**
	     * implementation of processData (required implementation of abstract method in AbstractDataProcess.
	     * processes List or Arrays of acquired data
	     * @param context
	     * @param acquiredData
	     */

	    public void processData( DataProcessExecutionContext context, List acquiredData )
	    {
	        if ( acquiredData.isEmpty() )
	        {
	            logger.info( "Import 1095B PDF Job is missing input PDF files");
	            return;
	        }

	        if( stats == null )
	        {
	            stats = context.getProcessStatistics();
	        }

	        for ( int j = 0; j < acquiredData.size(); j++ )
	        {
	            try
	            {
	                // An interrupt stops the run before the next file; files not yet reached are
	                // not deleted and stay in the folder.
	                if ( isInterrupted( context ) )
	                {
	                    return;
	                }
	                else
	                {
	                    processDataRecord( context, acquiredData.get( j ));
	                }
	            }
	            catch ( RuntimeException e )
	            {
	                // A RuntimeException from one file is logged and the loop continues with the
	                // next file; it is not added to the error statistics here.
	                if ( logger.isErrorEnabled() ){
	                    logger.error( "RuntimeException in Import 1095B processDataRecords^" + e.getMessage() );

	                }

	            }

	        }

	    }





	    /**
	     * Process one acquired PDF file
	     * @param context
	     * @param acquiredData
	     */

	 protected void processDataRecord( DataProcessExecutionContext context, Object acquiredData ) {

		 // acquiredData is a bare file name, so this File carries no directory and only its name
		 // is used.
		 File currentPDFFile = new File(acquiredData.toString());
		 String fileName = currentPDFFile.getName();
		 // the name must have six "_" separated parts: vpid is the second, form type the fifth
		 // and the tax year starts the sixth

		 String[] values = fileName.split("_");
		 // Example: a name splitting into X, 123V456, a, b, LTR, 2016.pdf gives vpid 123V456, type
		 // LTR and tax year 2016; a name with five or seven parts is counted as an error and the
		 // file is left in place.
		 if (values == null || values.length != 6) {
			 logger.error("Invalid pdf file name: " + fileName);
			 context.getProcessStatistics().incrementNumberOfErrorRecords();
			 return;
		 }

		 String vpid = values[1];
		 String type = values[4];
		 String taxYear = values[5];
		 // Keeps only the first four characters, dropping the extension; a sixth part shorter than
		 // four characters makes substring throw, which processData logs.
		 taxYear = taxYear.substring(0,4);

		 StringBuilder builder = new StringBuilder();
		 // The full path is rebuilt from the folder because the bare name would otherwise resolve
		 // against the working directory.
		 builder.append(folder.getAbsolutePath());
 		 builder.append(folder.separatorChar);
 		 builder.append(currentPDFFile.getName());
 		 File processingFile = new File(builder.toString());

 		 FileInputStream fileInputStream = null;
 		 // The buffer is sized from the file length and filled by a single read call.
 		 byte[] PDFByteArray = new byte[(int) processingFile.length()];


		 try {
				fileInputStream = new FileInputStream(processingFile);
				fileInputStream.read(PDFByteArray);
				fileInputStream.close();
 		 } catch (Exception fex)   {
     		logger.error("unable to read pdf file:" + fileName);

 			context.getProcessStatistics().incrementNumberOfErrorRecords();
 			if (fileInputStream != null ) {
 					IOUtils.closeQuietly(fileInputStream);
 			}
 			// A file that cannot be read is deleted and counted as an error, so it is not picked
 			// up again.
 			processingFile.delete();
 			return;
         }

         try  {

	            VPIDEntityKey key = CommonEntityKeyFactory.createVPIDEntityKey(vpid);
	            // The VPID is resolved to the internal person id, whose string value becomes the
	            // BigDecimal key for the correspondence lookups below.
	            PersonIdEntityKey personkey = getPersonService().getPersonIdByVPID(key);

	            ComLetterTemplateType.Code formType = null;
	            // The type part is matched case-insensitively: 1095B maps to FORM_NUMBER_800 and
	            // LTR to FORM_NUMBER_800A; any other type throws, and the outer catch counts an
	            // error and deletes the file.
	            if (type.equalsIgnoreCase("1095B")) {
	            	formType = ComLetterTemplateType.FORM_NUMBER_800;
	            } else if (type.equalsIgnoreCase("LTR")) {
	            	formType = ComLetterTemplateType.FORM_NUMBER_800A;
	            } else {
            		throw new Exception("Unknown Form Type in Import 1095B Process:" + currentPDFFile.getName());
            	}

 		        ArrayList<ComLetterTemplateType.Code> formNumbers = new ArrayList<ComLetterTemplateType.Code>();
 		        formNumbers.add(formType);
 		        List<Correspondence> linkDoc = new ArrayList<Correspondence>();
 		        List<Correspondence> corrResults = getCorrespondenceService().getPersonCorrespondence(new java.math.BigDecimal(personkey.getKeyValueAsString()), formNumbers);
 		        // Only correspondence with no document attached is eligible, so a record that
 		        // already holds a PDF is not overwritten here.
 		        if (corrResults != null ) {
 		        	for( int i = 0; i < corrResults.size(); i++){
 		        		if (corrResults.get(i).getCorrespondenceDocument() == null) {
 		        			linkDoc.add(corrResults.get(i));
 		        		}

 		        	}
 		        }

 		        // If no eligible record of the file's own form type exists, the search falls back
 		        // to FORM_NUMBER_800D, and the loop below collects eligible records from those
 		        // results instead.
 		        if (linkDoc == null || linkDoc.isEmpty()) {
 		        	formNumbers.clear();
 		        	formNumbers.add(ComLetterTemplateType.FORM_NUMBER_800D);
 		        	corrResults = getCorrespondenceService().getPersonCorrespondence(new java.math.BigDecimal(personkey.getKeyValueAsString()), formNumbers);
 		        }

 		        if( corrResults != null && linkDoc.isEmpty() ) {
 		        	for( int i = 0; i < corrResults.size(); i++){
 		        		if (corrResults.get(i).getCorrespondenceDocument() == null) {
 		        			linkDoc.add(corrResults.get(i));
 		        		}

 		        	}
 		        }

 		        // With still no eligible record, a new correspondence is created, effective 1
 		        // January of the tax year (2016 gives 2016-01-01), triggered with the file's form
 		        // type and saved with MAILED_BY_CMS status.
 		        if (linkDoc == null || linkDoc.isEmpty()) {
 		        	Person person  = getPersonService().getPersonWithoutIdentityTraits(key);
 		        	// If no person is found, nothing is created and linkDoc stays empty, so get(0)
 		        	// below throws and the record ends in the outer catch as an error with its
 		        	// file deleted.
 		        	if( person != null ) {
 		        		Correspondence ltr = new Correspondence(person);
     					DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
     					Date date = formatter.parse(taxYear + "-01-01");
                        ltr.setEffectiveDate(date);
    					getCorrespondenceService().triggerNewCMSCorrespondence(ltr, formType);

    					CorrespondenceDocument cd = new CorrespondenceDocument();
        				// The PDF is stored as uppercase hex text, two characters per byte, so a
        				// 1,000-byte file becomes 2,000 characters; the stored name is only the
        				// type plus ".pdf", such as LTR.pdf.
        				cd.setDocumentFile(DatatypeConverter.printHexBinary(PDFByteArray));
        				cd.setFileName(type + ".pdf");
        				ltr.setCorrespondenceDocument(cd);

        				getCorrespondenceService().updateACACorrespondence(ltr, CorrespondenceStatus.MAILED_BY_CMS, null);
            			context.getProcessStatistics().incrementNumberOfSuccessfulRecords();
            		    processingFile.delete();
            		    cd = null;

            		    // The job result is refreshed after every hundredth success (100, 200, and
            		    // so on); this path returns early, so it does its own check.
            		    if(context.getProcessStatistics().getNumberOfSuccessfulRecords() % 100 == 0){
        					updateJobResult(context);
        				  }
            		    return;
 		        	}

 		        }
 		        Correspondence corr = null;

 		        try  {
	 		        if (linkDoc.size() == 1) {
	 		        	corr = linkDoc.get(0);
	 		        } else {
	 		        	// With several eligible records, sorting by status date in ascending order
	 		        	// makes get(0) the earliest one.
	 		        	Collections.sort(linkDoc, new Comparator<Correspondence>() {
	 		        	    public int compare(Correspondence o1, Correspondence o2) {
	 		        	    	return o1.getStatusDate().compareTo( o2.getStatusDate());

	 		        	    }
	 		        	});

	 		        	corr = linkDoc.get(0);
	 		        }

 		        	CorrespondenceDocument cd = new CorrespondenceDocument();
 		        	cd.setDocumentFile(DatatypeConverter.printHexBinary(PDFByteArray));
 		        	cd.setFileName(type + ".pdf");
 		       		corr.setCorrespondenceDocument(cd);
 		        	// No status and no error text are passed, so this call only saves the attached
 		        	// document.
 		        	getCorrespondenceService().updateACACorrespondence(corr, null, null);
 					processingFile.delete();
 					context.getProcessStatistics().incrementNumberOfSuccessfulRecords();
 					cd = null;

 		       } catch (Exception ex) {
 		    	    // When a record was already picked, it is updated with an error message before
 		    	    // the failure is rethrown to the outer catch.
 		    	    if (corr != null) {
 					   getCorrespondenceService().updateACACorrespondence(corr, null, "Unknown Error Importing PDF document");
 					}
 		        	throw new Exception("Failed to import PDF file" , ex);
 		         }

         } catch (Exception ex) {
        	 // Any failure in linking is logged, counted as an error and the file deleted; the
        	 // early return means the progress check below runs only after a successful link.
        	 logger.error("Exception in Import 1095B Process " + ex);
        	 context.getProcessStatistics().incrementNumberOfErrorRecords();
         	 processingFile.delete();
        	 return;
         }
	     currentPDFFile = null;
	     processingFile = null;
	     fileName = null;
	     values = null;
	     PDFByteArray = null;
	     fileInputStream = null;
         // Same hundredth-success check as in the new-correspondence path.
         if(context.getProcessStatistics().getNumberOfSuccessfulRecords() % 100 == 0){
				updateJobResult(context);
			  }


    }

	 public void afterPropertiesSet()
	    {
	        super.afterPropertiesSet();
	        // Only these two services are checked at startup; the others may be left unset.
	        Validate.notNull( personService, "personService is required" );
	        Validate.notNull( correspondenceService, "correspondenceService is required" );

	    }


	    public PersonService getPersonService()
	    {
	        return personService;
	    }

	    public void setPersonService( PersonService personService )
	    {
	        this.personService = personService;
	    }

	    public CorrespondenceService getCorrespondenceService()
	    {
	        return correspondenceService;
	    }

	    public void setCorrespondenceService( CorrespondenceService correspondenceService )
	    {
	        this.correspondenceService = correspondenceService;
	    }

	    public LookupService getLookupService()
	    {
	        return lookupService;
	    }

	    public void setLookupService( LookupService lookupService )
	    {
	        this.lookupService = lookupService;
	    }


		/**
		 * @return the inputFileLocation
		 */
		public String getInputFileLocation() {
			return inputFileLocation;
		}


		/**
		 * @param inputFileLocation the inputFileLocation to set
		 */
		public void setInputFileLocation(String inputFileLocation) {
			this.inputFileLocation = inputFileLocation;
		}


		/**
		 * @return the numberOfTotalRecords
		 */
		public int getNumberOfTotalRecords() {
			return numberOfTotalRecords;
		}


		/**
		 * @param numberOfTotalRecords the numberOfTotalRecords to set
		 */
		public void setNumberOfTotalRecords(int numberOfTotalRecords) {
			this.numberOfTotalRecords = numberOfTotalRecords;
		}


		/**
		 * don't need implementation for this one
		 */
		@Override
		public void processAcquiredData(DataProcessExecutionContext context, List acquiredData) throws Exception {

		}


		/**
		 * @return the demographicService
		 */
		public DemographicService getDemographicService() {
			return demographicService;
		}


		/**
		 * @param demographicService the demographicService to set
		 */
		public void setDemographicService(DemographicService demographicService) {
			this.demographicService = demographicService;
		}


		/**
		 * @return the templDAO
		 */
		public CommsTemplateDAO getTemplDAO() {
			return templDAO;
		}


		/**
		 * @param templDAO the templDAO to set
		 */
		public void setTemplDAO(CommsTemplateDAO templDAO) {
			this.templDAO = templDAO;
		}


		/**
		 * @return the commsLogService
		 */
		public CommsLogService getCommsLogService() {
			return commsLogService;
		}


		/**
		 * @param commsLogService the commsLogService to set
		 */
		public void setCommsLogService(CommsLogService commsLogService) {
			this.commsLogService = commsLogService;
		}
	}
