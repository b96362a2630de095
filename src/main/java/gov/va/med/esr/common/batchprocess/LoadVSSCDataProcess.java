/*
 * Loads rows of a VSSC data file, one bean per row, matches each row to a person and replaces that
 * person's combat episodes with the row's episode. Matching finds a person by SSN, then confirms
 * by ICN or by the name and birth year rules in matchPerson and match. Rows that fail to parse or
 * match are written to an exception file with a reason. All rows are counted in
 * LoadVSSCDataProcessStatistics, using LoadVSSCDataResult objects built per row or returned by the
 * military service.
 */
package gov.va.med.esr.common.batchprocess;

import gov.va.med.esr.common.model.lookup.SSNType;
import gov.va.med.esr.common.model.person.Name;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.SSN;
import gov.va.med.esr.common.model.person.id.VPIDEntityKey;
import gov.va.med.esr.service.LookupService;
import gov.va.med.esr.service.MilitaryInfoService;
import gov.va.med.esr.service.PersonIdentityTraits;
import gov.va.med.esr.service.PersonService;
import gov.va.med.fw.batchprocess.AbstractDataFileSingleRowIncrementProcess;
import gov.va.med.fw.batchprocess.DataFileProcessExecutionContext;
import gov.va.med.fw.batchprocess.ProcessStatistics;
import gov.va.med.fw.io.writer.FormattedFileWriter;

import java.util.ArrayList;

public class LoadVSSCDataProcess extends AbstractDataFileSingleRowIncrementProcess
{
    private FormattedFileWriter exceptionFileWriter;
    private MilitaryInfoService militaryService = null;
    private PersonService  personService = null;
    private LookupService lookupService = null;
    
    /**
     * use the extended object to track statistics of different types
     * 
     * @return statistics - use the extended object to track statistics of different types
     * 
     */
    protected ProcessStatistics createProcessStatistics()
    {
        // The subclass is needed because processDataRecord and beanCreationFailure cast the
        // context's statistics to it.
        return new LoadVSSCDataProcessStatistics();
    }

    /**
     * Matches the record to a person and replaces the person's combat episodes.
     * 
     * @param context - context
     * @param bean - bean
     * 
     */
    protected boolean processDataRecord( DataFileProcessExecutionContext context, Object bean )
    {
        try
        {
            //get the person by matching
        	VSSCFileData fileData = (VSSCFileData) bean;
            LoadVSSCDataResult result = null;
            LoadVSSCDataProcessStatistics statistics = (LoadVSSCDataProcessStatistics) context.getProcessStatistics();
            // Null when no person has the SSN or when the person found fails both the ICN and the
            // name checks.
            Person person = getMathcingPerson(fileData);
            getPersonService().checkAndAddESRCorrelation(person);
            
            if (person == null) {
            	// A non-matching row is written out with reason EXCEPTION_REASON_NO_MATCH and
            	// counted as a no-match rejection, and false is returned instead of the true of an
            	// updated row.
            	writeExceptionToFile(context, "EXCEPTION_REASON_NO_MATCH");   
                result = new LoadVSSCDataResult();
            	result.incrementCountNoMatchRejected();
            	setStatisticalData(result,statistics);
                return false;

            }
            //if found then update with the person
            //remove the old comb episode before adding new information
            person.getMilitaryService().removeAllCombatEpisodes();
            person.getMilitaryService().addCombatEpisode(fileData.getCombatEpisode());
            // The military service applies the updated person and returns the counts that are
            // merged into the statistics.
            result = militaryService.processVSSCData(person);
            setStatisticalData(result,statistics);
            
            return true;
        }
        catch ( Exception e )
        {
            logger.error("Unable to process VSSC file record ", e);
            // Any failure, including a failed cast of the bean or a lookup error, is logged and
            // passed to throwIllegalStateException.
            throwIllegalStateException( "Unable to process VSSC file record ", e );
            //the above throws an exception, return statement is not executed;
            return true;
        }
    }

    /**
     * get exception file writer
     * 
     * @return exceptionFileWriter - get exception file writer
     * 
     */
    public FormattedFileWriter getExceptionFileWriter()
    {
        return exceptionFileWriter;
    }

    /**
     * set exception file writer
     * 
     * @param exceptionFileWriter - set exception file writer
     * 
     */
    public void setExceptionFileWriter( FormattedFileWriter exceptionFileWriter )
    {
        this.exceptionFileWriter = exceptionFileWriter;
    }

    public MilitaryInfoService getMilitaryService() {
		return militaryService;
	}

	public void setMilitaryService(MilitaryInfoService militaryService) {
		this.militaryService = militaryService;
	}

	public PersonService getPersonService() {
		return personService;
	}

	public void setPersonService(PersonService personService) {
		this.personService = personService;
	}

	public LookupService getLookupService() {
		return lookupService;
	}

	public void setLookupService(LookupService lookupService) {
		this.lookupService = lookupService;
	}
	
    public boolean beanCreationFailure( DataFileProcessExecutionContext context, String nextRowRawData, Exception e )
    {
        LoadVSSCDataProcessStatistics statistics = (LoadVSSCDataProcessStatistics) context.getProcessStatistics();
        LoadVSSCDataResult result = new LoadVSSCDataResult();
        String reason = e.getMessage();
        // The reason is the parse exception's message; consistency-check failures get their own
        // count, and every other reason, known or not, counts as missing or invalid fields.
        if (LoadVSSCDataResult.EXP_CONSISTENCY_CHECKS_FAILED.equals(reason )) {
        	result.incrementCountCCRejected();
        } else if (LoadVSSCDataResult.EXP_REQUIRED_FIELDS_MISSING_INVALID.equals(reason)){
            result.incrementCountMissingInvalidRejected();
        } else {
        	result.incrementCountMissingInvalidRejected();
        }
        
        // The raw exception message is written as the reason for the current row.
        writeExceptionToFile(context, reason);            	        
        setStatisticalData(result,statistics);        
        //increment the error count and continue
        return true;
    }

    private void setStatisticalData(LoadVSSCDataResult result, LoadVSSCDataProcessStatistics statistics) {
        statistics.updateStatistics(result);        
    }

    private void writeExceptionToFile(DataFileProcessExecutionContext context, String exceptionReason) {
        LoadVSSCDataException exceptionData = new LoadVSSCDataException();
        exceptionData.setInputRawData(context.getCurrentRowRawData());
        exceptionData.setExceptionReason(exceptionReason);
        // The writer takes a list, so the single exception record is wrapped in a one-element
        // list.
        ArrayList exceptionOutputDataList = new ArrayList();
        exceptionOutputDataList.add(exceptionData);
        exceptionFileWriter.appendData(exceptionOutputDataList);
    }
    
    private Person getMathcingPerson(VSSCFileData data) throws Exception {
    	//check if the ICN number matches.  if not check if the name is the same
    	PersonIdentityTraits traits = new PersonIdentityTraits();
    	SSN officialSSN = new SSN();
    	// Dashes are removed so a dashed SSN from the file can match a stored SSN without dashes,
    	// and the SSN is tagged with the active SSN type before the search.
    	officialSSN.setSsnText(data.getSsn().replaceAll("-", ""));
    	officialSSN.setType(getLookupService().getSSNTypeByCode(SSNType.CODE_ACTIVE.getCode()));
    	traits.setSsn(officialSSN);
    	Person person = getPersonService().find(traits);
        // A person found by SSN is still rejected unless matchPerson confirms it.
        return person != null && matchPerson(person, data) ? person : null;
    
    }
    
    /**
     * Regex character class of comma, period, apostrophe and backtick, stripped from names before
     * they are compared.
     */
    public static final String PUNCTUATION_CHARS = "[,.'`]";
    private boolean matchPerson(Person person, VSSCFileData data) {
    	// An ICN match accepts the person at once, without checking names or birth year.
    	if (getICN(person.getVPIDEntityKey()).equals(data.getIcn()))
    		return true;
    	
    	// Missing names become empty strings, so two missing names compare as equal.
    	String firstNamefromFile = data.getFirstName() == null ? "":data.getFirstName();
    	String lastNamefromFile = data.getLastName() == null ? "":data.getLastName();
    	String yearFromFile = data.getDateOfBirth().getYear();
    	
    	Name name = person.getLegalName();
    	String firstNamefromDB = name.getGivenName() == null ? "":name.getGivenName();
    	String lastNamefromDB = name.getFamilyName() == null ? "":name.getFamilyName();
    	String yearFromDB = person.getBirthRecord().getBirthDate().getYear();
    	
    	//remove all punctuation characters
    	firstNamefromFile = firstNamefromFile.toUpperCase().replaceAll(PUNCTUATION_CHARS, "");
    	// Names are uppercased and stripped of punctuation, so "O'Neil" and "oneil" both become
    	// ONEIL.
    	firstNamefromDB = firstNamefromDB.toUpperCase().replaceAll(PUNCTUATION_CHARS, "");
    	lastNamefromFile = lastNamefromFile.toUpperCase().replaceAll(PUNCTUATION_CHARS, "");
    	lastNamefromDB = lastNamefromDB.toUpperCase().replaceAll(PUNCTUATION_CHARS, "");
    	//match on first name and birth year, last name and birth year, or both names
    	if (match(firstNamefromFile, firstNamefromDB) && yearFromFile.equals(yearFromDB)) return true;
    	if (match(lastNamefromFile, lastNamefromDB) && yearFromFile.equals(yearFromDB)) return true;
     	if (match(lastNamefromFile, lastNamefromDB)  && match(firstNamefromFile, firstNamefromDB))return true;

    	return false;
    }
   
    private boolean match(String src, String dest){
    	if (src.equals(dest)) return true;
    	
    	//handle hyphenation 
       	String srcList[] = src.split("-");
    	String destList[] = dest.split("-");
    	// Two different hyphenated names never match, even when they share a part.
    	if (srcList.length > 1 && destList.length > 1)
    		return false;
    	// A two-part hyphenated name matches the other name when that name equals either part, so
    	// SMITH-JONES matches JONES; a three-part name such as A-B-C matches only an exact copy.
    	if (srcList.length == 2 && (dest.equals(srcList[0]) || dest.equals(srcList[1])))
    		return true;
    	if (destList.length == 2 && (src.equals(destList[0]) || src.equals(destList[1])))
    		return true;
    	
    	return false;
    }

    private String getICN(VPIDEntityKey vpidKey) {
    	// The ICN is the short VPID up to but not including the first 'V', so 1234V56 gives 1234.
    	String vpid = vpidKey.getShortVPID();
    	int loc = vpid.indexOf('V');
    	return vpid.substring(0, loc);
    }
    
}
