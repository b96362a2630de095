/*
 * Abstract base of trigger events that passes the trigger identity object unchanged to the
 * TriggerEvent constructor.
 */
package gov.va.med.esr.service.trigger;

import gov.va.med.fw.service.trigger.TriggerEvent;

/**
 * Base of the application's trigger events
 */
public abstract class CommonTriggerEvent extends TriggerEvent
{
    private static final long serialVersionUID = -3316243416430964741L;

    protected CommonTriggerEvent(Object triggerIdentity)
    {
        super(triggerIdentity);
    }
}
