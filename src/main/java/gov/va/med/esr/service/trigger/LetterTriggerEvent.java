/*
 * Holds an empty nested MailType class inside an otherwise empty LetterTriggerEvent.
 */
package gov.va.med.esr.service.trigger;

public class LetterTriggerEvent
{
    public static class MailType
    {
    }
}
