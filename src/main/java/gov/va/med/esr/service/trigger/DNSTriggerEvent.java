package gov.va.med.esr.service.trigger;

import gov.va.med.esr.common.model.person.Person;

import java.math.BigDecimal;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Trigger event for a DNS application of a person
 */
public class DNSTriggerEvent extends CommonTriggerEvent
{
    private static final long serialVersionUID = 8272849730019891406L;

    /**
     * @param applicationId
     * @param person
     */
    public DNSTriggerEvent(BigDecimal applicationId, Person person)
    {
        // The identity is built from the application id and the person, passed through as given.
        super(new DNSTriggerIdentity(applicationId, person));

    }

    /**
     * @param toStringBuilder
     */
    @Override
    protected void buildToString(ToStringBuilder toStringBuilder)
    {
        // Adds nothing of its own, so the output is exactly the parent's.
        super.buildToString(toStringBuilder);
    }

}
