package gov.va.med.esr.common.clock;

import java.io.Serializable;

/**
 * Clock types, clock groups and the keys of the clock data.
 *
 */
public interface Clock extends Serializable {

    /**
     * Commons Lang Enum identifies each constant by its name. Names must be unique within the
     * class, and deserialization resolves back to the registered constant.
     */
    static class Type extends org.apache.commons.lang.enums.Enum {
        private static final long serialVersionUID = -3804703029814849737L;
        /**
         * Clock processes match incoming type strings against these names with getName().equals.
         * Renaming a constant changes the string they recognise.
         */
        public static final Type PH_37_DAY_CLOCK = new Type("PH_37_DAY_CLOCK");
        public static final Type PH_14_DAY_CLOCK = new Type("PH_14_DAY_CLOCK");
        public static final Type IP_4_DAY_CLOCK = new Type("IP_4_DAY_CLOCK");
        public static final Type IP_30_DAY_CLOCK = new Type("IP_30_DAY_CLOCK");
        public static final Type IP_365_DAY_CLOCK = new Type("IP_365_DAY_CLOCK");
        public static final Type SSN_30_DAY_VALIDATION_CLOCK = new Type("SSN_30_DAY_VALIDATION_CLOCK");
        public static final Type SSN_30_DAY_PSEUDO_SSN_REASON_CLOCK = new Type("SSN_30_DAY_PSEUDO_SSN_REASON_CLOCK");
        public static final Type SSN_30_DAY_PSEUDO_SSN_VERIFICATION_CLOCK = new Type("SSN_30_DAY_PSEUDO_SSN_VERIFICATION_CLOCK");
        public static final Type SSN_45_DAY_CLOCK = new Type("SSN_45_DAY_CLOCK");
        public static final Type DNS_3_DAY_CLOCK = new Type("DNS_3_DAY_CLOCK");
        public static final Type WF_72_HOUR_CLOCK = new Type("WF_72_HOUR_CLOCK");
        public static final Type Z11_10_MIN_CLOCK = new Type("Z11_10_MIN_CLOCK");
        public static final Type FDD_7TH_DAY_FOR_90_DAYS_CLOCK = new Type("FDD_7TH_DAY_FOR_90_DAYS_CLOCK");//FUTURE DISCHARGE DATE CLOCK

        /**
         * Private constructor. This is to ensure there are no other instances
         * of this class created.
         *
         * @param name
         */
        private Type(String name) {
            // Private, so the constants declared here are the only Type instances.
            super(name);
        }
    }

    /**
     * Same pattern as Type. Each group name must be unique within Group.
     */
    static class Group extends org.apache.commons.lang.enums.Enum {
        private static final long serialVersionUID = 2933992807165009127L;
        public static final Group PH_CLOCK_GROUP = new Group("PH_CLOCK_GROUP");
        public static final Group IP_CLOCK_GROUP = new Group("IP_CLOCK_GROUP");
        public static final Group SSN_CLOCK_GROUP = new Group("SSN_CLOCK_GROUP");
        public static final Group DNS_CLOCK_GROUP = new Group("DNS_CLOCK_GROUP");
        public static final Group WF_CLOCK_GROUP = new Group("WF_CLOCK_GROUP");
        public static final Group Z11_CLOCK_GROUP = new Group("Z11_CLOCK_GROUP");
        public static final Group FDD_CLOCK_GROUP = new Group("FDD_CLOCK_GROUP");
        /**
         * Private constructor. This is to ensure there are no other instances
         * of this class created.
         *
         * @param name
         */
        private Group(String name) {
            super(name);
        }
    }
    /**
     * The serialVersionUID is per class, so sharing Group's value does not link the two classes.
     */
    static class Data extends org.apache.commons.lang.enums.Enum {
        private static final long serialVersionUID = 2933992807165009127L;
        /**
         * These names are the keys the clock data is stored under.
         */
        public static final Data PERSON_ID = new Data("PERSON_ID");
        public static final Data CLOCK_TYPE = new Data("CLOCK_TYPE");

        /**
         * Private constructor. This is to ensure there are no other instances
         * of this class created.
         *
         * @param name
         */
        private Data(String name) {
            super(name);
        }
    }
}
