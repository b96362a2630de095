package gov.va.med.esr.common.clock;

import gov.va.med.fw.service.AbstractComponent;

/**
 * Base of the processes run when a clock expires. The scheduler's clock job calls executeClock
 * with the person, the clock type and the subject stored with the clock.
 */
public abstract class AbstractClockProcess extends AbstractComponent {

    /**
     * Runs the expired clock's work for the person.
     */
    public void executeClock(String personId, String clockType, String subject) throws Exception {
        logger.info("Clock " + clockType + " expired for person " + personId + " (" + subject + ")");
        processClock(personId, clockType, subject);
    }

    /**
     * The work done when the clock expires.
     */
    protected abstract void processClock(String personId, String clockType, String subject) throws Exception;

    /**
     * The clock type named by the string, or null when the process does not handle it.
     */
    protected abstract Clock.Type convertStrToClockType(String type);
}
