package gov.va.med.esr.service.trigger;

/**
 * Marker for bulletin triggers. Its only content is the DataType set below. Events such as
 * BulletinTriggerEvent pass one of these constants into the trigger identity to say which bulletin
 * is wanted.
 */
public interface BulletinTrigger extends CommonTrigger
{
    /**
     * Data type enum for this trigger
     */
    static class DataType extends org.apache.commons.lang.enums.Enum
    {
        /**
         * Kept fixed so DataType instances written by one build can still be read by another. On
         * deserialization the commons-lang Enum base resolves the object back to the registered
         * constant of the same name, so identity comparisons with == still hold after a round
         * trip.
         */
        private static final long serialVersionUID = -8642524494852076964L;

        /**
         * This constant represents a S&L/MECM change to the PURPLE_HEART_INDICATOR.
         */
        public static final DataType HEC_NOTIFY_PURPLE_HEART_NO_DECISION =
            new DataType("HEC_NOTIFY_PURPLE_HEART_NO_DECISION");
        /**
         * This constant represents when we have received a processable enrollment
         */
        public static final DataType ENROLLMENT_LETTER_PROCESSING = new DataType("ENROLLMENT_LETTER_PROCESSING");
        /**
         * This constant represents the ESR to HEC Activity to Notify Veteran Verification
         */
        public static final DataType HEC_NOTIFY_SITE_VETERAN_VERIFICATION =
            new DataType("HEC_NOTIFY_SITE_VETERAN_VERIFICATION");

        /**
         * This constant represents the ESR to HEC Activity to notify sites of Ineligible Periods
         */
        public static final DataType HEC_NOTIFY_SITE_SEND_INELIGIBLE_INFO =
            new DataType("HEC_NOTIFY_SITE_SEND_INELIGIBLE_INFO");

        /**
         * This constant represents a NIST/MECM change to the VETERAN_DECEASED_IND.
         */
        public static final DataType HEC_NOTIFY_SITE_VERIFY_DOD_DELETION =
            new DataType("HEC_NOTIFY_SITE_VERIFY_DOD_DELETION");

        /**
         * This constant represents when received a transaction from ESR with an indication the veteran is
         * Not a Prisoner of War (POW) that does not agree with ASSIST (the VPID count for Veteran that claim
         * to Not be a POW and have a POW Indicator value = Not Imprisoned in their VPID record is > 0)
         */
        public static final DataType HEC_NOTIFY_POW_DISCREPANCY_NOT_POW =
            new DataType("HEC_NOTIFY_POW_DISCREPANCY_NOT_POW");

        /**
         * This constant represents when the ESR determines that a potential discrepancy exists in the POW
         * indicator and the POW dates as provided by SSA against the POW indicator and POW dates in the
         * VPID.
         */
        public static final DataType HEC_NOTIFY_POW_DISCREPANCY_NOT_MATCH =
            new DataType("HEC_NOTIFY_POW_DISCREPANCY_NOT_MATCH");

        /**
         * This constant represents when the ESR determines that a record returned as potential match to
         * SSA/IRS SSN does not contain the correct HEC Internal ID.
         */
        public static final DataType HEC_NOTIFY_SSA_RECORD_NOT_MATCH_HEC_INTERNAL_ID =
            new DataType("HEC_NOTIFY_SSA_RECORD_NOT_MATCH_HEC_INTERNAL_ID");

        /**
         * This constant represents a solicited Z11 for which no match was found
         */
        public static final DataType SOLICITED_Z11_NO_MATCH = new DataType("SOLICITED_Z11_NO_MATCH");

        /**
         * This constant represents eligibility that could not be verified, requiring a call to HEC
         */
        public static final DataType ELIG_NOT_VERIFIED_CALL_HEC = new DataType("ELIG_NOT_VERIFIED_CALL_HEC");

        /**
         * This constant represents an sending notification to the sites on the values in a POW field to no
         * from yes by MECM for this veteran
         */
        public static final DataType HEC_NOTIFY_POW_NO = new DataType("HEC_NOTIFY_POW_NO");
        /**
         * This constant represents the Inconsistent Conflict Data from Site Activity sent by ESR:
         */
        public static final DataType INCONS_CONFLICT_DATA_FROM_SITE =
            new DataType("INCONS_CONFLICT_DATA_FROM_SITE");

        /**
         * This constant represents the National Change of Address Process Ended
         */
        public static final DataType NCOA_PROCESS_ENDED = new DataType("NCOA_PROCESS_ENDED");

        /**
         * This constant represents the MECM's OPP for each facility has been created and distributed to
         * each of the sites successfully
         */
        public static final DataType OPP_EXTRACT_COMPLETED = new DataType("OPP_EXTRACT_COMPLETED");

        /**
         * This constant represents a bad address or a returned address
         */
        public static final DataType BAD_ADDRESS_NOTIFY = new DataType("BAD_ADDRESS_NOTIFY");

        /**
         * This constant represents the ESR to HEC Activity to Notify Application Conversion Complete
         */
        public static final DataType HEC_NOTIFY_APPLICATION_CONVERSION_COMPLETE =
            new DataType("HEC_NOTIFY_APPLICATION_CONVERSION_COMPLETE");

        /**
         * This constant represents the ESR to HEC Activity to Notify DNS Spinal-Cord Injury
         */
        public static final DataType DNS_SPINAL_CORD_INJURY = new DataType("DNS_SPINAL_CORD_INJURY");

        /**
         * This constant represents the ESR to HEC Activity to Notify VA Pension status change to Actively
         * Counted
         */
        public static final DataType HEC_NOTIFY_VA_PENSION_TO_AA = new DataType("HEC_NOTIFY_VA_PENSION_TO_AA");

        /**
         * This constant represents the ESR to HEC Activity to notify Service Connected VA Pension Terminated
         */
        public static final DataType HEC_NOTIFY_SC_VA_PENSION_TERMINATE =
            new DataType("HEC_NOTIFY_SC_VA_PENSION_TERMINATE");

        /**
         * This constant represents the ESR to HEC Activity to notify Non-Service Connected VA Pension
         * Terminated
         */
        public static final DataType HEC_NOTIFY_NSC_VA_PENSION_TERMINATE =
            new DataType("HEC_NOTIFY_NSC_VA_PENSION_TERMINATE");

        /**
         * This constant represents the ESR to HEC Activity to Notify VA Pension status change to Health
         * Benefits
         */
        public static final DataType HEC_NOTIFY_VA_PENSION_TO_HB = new DataType("HEC_NOTIFY_VA_PENSION_TO_HB");

        /**
         * This constant represents the ESR to HEC Activity to notify Service Connected VA Pension awarded
         */
        public static final DataType HEC_NOTIFY_SC_TO_VA_PENSION =
            new DataType("HEC_NOTIFY_SC_TO_VA_PENSION");

        /**
         * This constant represents the ESR to HEC Activity to notify Non-Service Connected VA Pension
         * awarded
         */
        public static final DataType HEC_NOTIFY_NSC_TO_VA_PENSION =
            new DataType("HEC_NOTIFY_NSC_TO_VA_PENSION");

        /**
         * This constant represents when the letter to be sent is an Enrollment Handbook.
         */
        public static final DataType HANDBOOK_LETTER_PROCESSING = new DataType("HANDBOOK_LETTER_PROCESSING");

        /**
         * This constant represents when a letter needs to be printed which does not result in an enrollment
         * or Enrollment Handbook being sent.
         */
        public static final DataType MEC_LETTER_PROCESSING = new DataType("MEC_LETTER_PROCESSING");

        /**
         * This constant represents an Public_Services_MECM message that provides Change of MPI Info: VPID
         * Value, DFN, Station, Preferred Facility
         */
        public static final DataType HEC_NOTIFY_SITE_PERSON_ADDED =
            new DataType("HEC_NOTIFY_SITE_PERSON_ADDED");

        /**
         * This constant represents the Delivery Preference Change from Mail to Online
         */
        public static final DataType DELIVERY_PREFERENCE_CHANGE_MAIL_TO_ONLINE =
            new DataType("Delivery_Preference_Change_Mail_To_Online");

        /**
         * This constant represents the Delivery Preference Change from Online to Mail
         */
        public static final DataType DELIVERY_PREFERENCE_CHANGE_ONLINE_TO_MAIL =
            new DataType("Delivery_Preference_Change_Online_To_Mail");

        /**
         * This constant represents a trigger to send a Handbook based on outputs defined in metadata.
         */
        public static final DataType TRIGGER_HANDBOOK_COMMUNICATION =
            new DataType("TRIGGER_HANDBOOK_COMMUNICATION");

        /**
         * This constant represents that no person was found for a Veteran submitted in DNS
         */
        public static final DataType Person_Not_Found_for_Veteran_submitted_in_DNS =
            new DataType("Person_Not_Found_for_Veteran_submitted_in_DNS");

        /**
         * This constant represents the workflow for when the person for Veteran in DNS is not found
         */
        public static final DataType Person_Not_Found_for_Veteran_submitted_in_DNS_WORKFLOW =
            new DataType("Person_Not_Found_for_Veteran_submitted_in_DNS_WORKFLOW");

        /**
         * This Constant represents the confirmation of an initial submission
         */
        public static final DataType Initial_Submission_Confirmation =
            new DataType("Initial_Submission_Confirmation");

        /**
         * This Constant represents workflow necessary to determine if a Communication is needed to
         * be sent to the Veteran.
         */
        public static final DataType DNS_NOTIFY_VET_NEED_MORE_INFO =
            new DataType("DNS_NOTIFY_VET_NEED_MORE_INFO");

        /**
         * This Constant is used in the communication for transactions with Rejected or Canceled/Declined
         * status and the Veteran has not responded to a request for additional data
         */
        public static final DataType IRS_SUBMISSION_FAILURE = new DataType("IRS_SUBMISSION_FAILURE");

        /**
         * This Constant represents the expiry of an IRS acknowledgement
         */
        public static final DataType IRS_ACKNOWLEDGEMENT_EXPIRY =
            new DataType("IRS_ACKNOWLEDGEMENT_EXPIRY");

        /**
         * Private, so the constants declared in this class are the complete set and no other code
         * can add a data type. The string passed in is the enum name that equals, hashCode,
         * toString and lookups by name all use. It need not match the Java field name:
         * DELIVERY_PREFERENCE_CHANGE_MAIL_TO_ONLINE is registered as
         * "Delivery_Preference_Change_Mail_To_Online", and name matching is case-sensitive.
         */
        private DataType(String backingType)
        {
            // Registers the constant under DataType by name while the class initialises. The base
            // constructor throws IllegalArgumentException for a null or empty name, or for a name
            // already registered for this class. An exception there stops DataType from
            // initialising at all, so every new constant needs its own distinct, non-empty string.
            super(backingType);
        }
    }
}
