package gov.va.med.esr.service.trigger;

/**
 * Base of the trigger events raised about a person
 */
public abstract class PersonTriggerEvent extends CommonTriggerEvent
{
    private static final long serialVersionUID = 5190270985520717423L;

    protected PersonTriggerEvent(Object triggerIdentity)
    {
        super(triggerIdentity);
    }
}
