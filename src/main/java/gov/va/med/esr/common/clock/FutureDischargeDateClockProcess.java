package gov.va.med.esr.common.clock;

import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.id.PersonEntityKey;
import gov.va.med.esr.common.model.person.id.PersonIdEntityKeyImpl;
import gov.va.med.esr.service.EligibilityEnrollmentService;
import gov.va.med.esr.service.MessagingService;
import gov.va.med.esr.service.PersonService;

/**
 * This Process is used when a clock has expired.
 */
public class FutureDischargeDateClockProcess extends AbstractClockProcess {

    /**
     * All three services are injected through setters and stay null until set. processClock needs
     * all of them.
     */
    private PersonService personService = null;
    private MessagingService messagingService = null;
    private EligibilityEnrollmentService eligibilityEnrollmentService = null;
    @Override
    protected void processClock(String personId, String clockType, String subject) throws Exception {
		logger.info(clockType + "******** FutureDischargeDateClockProcess.processClock activated ********" + personId + " * " + subject);
		PersonEntityKey key = new PersonIdEntityKeyImpl(personId);

		// The lookup runs outside the try; its failures propagate to the caller.
		Person person = getPersonService().getPerson(key);

		try {
            logger.info("Querying the military service broker for the personId " + personId);
            // The broker query runs before eligibility is assessed, and both act on the same
            // person object.
            getMessagingService().processTriggerBroker(person);
            logger.info("Done querying the military service broker");

            //FDD occurred - trigger the determine eligiblity use case
            logger.info("Triggering the Determine Eligibility Use Case...");
            Person calculatedPerson = getEligibilityEnrollmentService().assessEEImpact(person);
            logger.info("Done triggering the Determine Eligibility Use Case " +  calculatedPerson);
		} catch (Exception e) {
			// Exceptions from the broker query or the assessment are printed and passed on, so the
			// clock fails like a failed person lookup.
			e.printStackTrace();
			throw e;
		}
    }

    @Override
    protected Clock.Type convertStrToClockType(String type) {
        // Only the FDD clock name maps to a type. Any other string, including null, gives null
        // without an exception.
        if (Clock.Type.FDD_7TH_DAY_FOR_90_DAYS_CLOCK.getName().equals(type)) {

            return Clock.Type.FDD_7TH_DAY_FOR_90_DAYS_CLOCK;
        }
        return null;
    }
    /**
     * @return the personService
     */
    public PersonService getPersonService() {
        return personService;
    }

    /**
     * @param personService the personService to set
     */
    public void setPersonService(PersonService personService) {
        this.personService = personService;
    }
    
    
/**
     * @return the messagingService
     */
    public MessagingService getMessagingService() {
        return messagingService;
    }

    /**
     * @param messagingService the messagingService to set
     */
    public void setMessagingService(MessagingService messagingService) {
        this.messagingService = messagingService;
    }
    
     /**
     * @return the eligibilityEnrollmentService
     */
    public EligibilityEnrollmentService getEligibilityEnrollmentService() {
        return eligibilityEnrollmentService;
    }

    /**
     * @param eligibilityEnrollmentService the eligibilityEnrollmentService to set
     */
    public void setEligibilityEnrollmentService(EligibilityEnrollmentService eligibilityEnrollmentService) {
        this.eligibilityEnrollmentService = eligibilityEnrollmentService;
    }
}
