/*
 * Holds a DNS application id and its person, set only in the constructor and exposed only through
 * toString.
 */
package gov.va.med.esr.service.trigger;

import gov.va.med.esr.common.model.person.Person;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Identifies the trigger of a DNS application: the application id and its person.
 */
public class DNSTriggerIdentity implements Serializable
{
    private static final long serialVersionUID = -6024518093560727383L;

    private BigDecimal applicationId;
    private Person person;

    public DNSTriggerIdentity(BigDecimal applicationId, Person person)
    {
        this.applicationId = applicationId;
        this.person = person;
    }

    public String toString()
    {
        // The person is rendered by its own toString, so the output depends on how Person formats
        // itself.
        return new ToStringBuilder(this).append("applicationId", applicationId).append("person", person).toString();
    }
}
