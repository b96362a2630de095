package gov.va.med.esr.service.trigger;

/**
 * Base of the trigger markers: where a trigger goes and how it is dispatched.
 */
public interface CommonTrigger
{
    /**
     * Destination of a trigger
     */
    static class DestinationType extends org.apache.commons.lang.enums.Enum
    {
        /**
         * The destination shared by the common triggers, such as bulletins
         */
        public static final DestinationType COMMON = new DestinationType("COMMON");

        private DestinationType(String destination)
        {
            super(destination);
        }
    }

    /**
     * How a trigger is dispatched
     */
    static class DispatchType extends org.apache.commons.lang.enums.Enum
    {
        /**
         * The trigger is sent on to its destination
         */
        public static final DispatchType SEND = new DispatchType("SEND");

        private DispatchType(String dispatch)
        {
            super(dispatch);
        }
    }
}
