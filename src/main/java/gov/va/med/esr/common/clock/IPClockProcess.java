/*
 * Handles a fired IP clock for one person. It loads the person by id, turns the clock type name
 * into one of the three IP Clock.Type constants, and passes both, with the subject, to the comms
 * log service to process pending application requests. Both services come in through setters and
 * must be set before processClock runs.
 */
package gov.va.med.esr.common.clock;

import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.service.CommsLogService;
import gov.va.med.esr.service.PersonService;

/**
 * This Process is used when a clock has expired.
 */
public class IPClockProcess extends AbstractClockProcess {

    private CommsLogService commsLogService = null;
    private PersonService personService = null;

    @Override
    protected void processClock(String personId, String clockType, String subject) throws Exception {
        Person person = getPersonService().getPerson(CommonEntityKeyFactory.createPersonIdEntityKey(personId));
        // A name other than the three IP type names gives null here, and that null is still passed
        // to the comms log service.
        Clock.Type firedClockType = convertStrToClockType(clockType);
        getCommsLogService().processPendingApplicationRequests(person, firedClockType, subject);
    }

    @Override
    protected Clock.Type convertStrToClockType(String type) {
        // Names must match Clock.Type.getName() exactly. For example, "IP_30_DAY_CLOCK" returns
        // IP_30_DAY_CLOCK, while a null or lower-case name falls through to null.
        if (Clock.Type.IP_4_DAY_CLOCK.getName().equals(type)) {

            return Clock.Type.IP_4_DAY_CLOCK;
        } else if (Clock.Type.IP_30_DAY_CLOCK.getName().equals(type)) {

            return Clock.Type.IP_30_DAY_CLOCK;
        } else if (Clock.Type.IP_365_DAY_CLOCK.getName().equals(type)) {

            return Clock.Type.IP_365_DAY_CLOCK;
        }
        return null;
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
}
