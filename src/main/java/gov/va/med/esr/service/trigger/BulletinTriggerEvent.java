package gov.va.med.esr.service.trigger;

import java.util.Collections;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

/**
 * Trigger to generate Bulletins when there is no actual trigger but rather just a data request
 */
public class BulletinTriggerEvent extends PersonTriggerEvent
{
    /**
     * This constant to used to be station number field for LETTER_NAME application communication
     */
    public static final String STATION_NUMBER = "SITE";

    private static final long serialVersionUID = -1212656129408570235L;

    /**
     * Hashtable rejects null keys and null values, so a field with no value must be left out
     * rather than added as null. Keys are plain strings, so constants in different field
     * interfaces that share a string, such as "VPID" or "DateOfChange", address the same entry.
     */
    private Hashtable dataTable = new Hashtable();

    /**
     * Constructor 
     * 
     * @param messageType
     */
    public BulletinTriggerEvent(BulletinTrigger.DataType messageType)
    {
        // Every bulletin identity uses the COMMON destination, SEND dispatch and a null second
        // argument. Only the data type differs from one bulletin to another.
        super(new BulletinTriggerIdentity(CommonTrigger.DestinationType.COMMON, null, CommonTrigger.DispatchType.SEND, messageType));
    }

    /**
     * Constructor for Trigger Event to support old style letter_name communications
     * 
     * @param letterName
     */
    public BulletinTriggerEvent(String letterName)
    {
        // The letter name does not reach the identity. The data type passed on is null, exactly as
        // in the int constructor below.
        super(new BulletinTriggerIdentity(CommonTrigger.DestinationType.COMMON, null, CommonTrigger.DispatchType.SEND, null));
        
    }
    
    /**
     * Constructor for Trigger Event to support old style letter_number communications
     * 
     * @param letterNumber
     */
    public BulletinTriggerEvent(int letterNumber)
    {
        super(new BulletinTriggerIdentity(CommonTrigger.DestinationType.COMMON, null, CommonTrigger.DispatchType.SEND, null));
    }
    /**
     * Add field and value to the event data table.
     * 
     * @param fieldName Name of a field in the {@link HecNotifyPersonAddedFields}
     * @param value Value of the field in the trigger
     */
    public void addField(String fieldName, Object value)
    {
        // A later call with the same name replaces the earlier value. A null name or value throws
        // NullPointerException from the Hashtable.
        dataTable.put(fieldName, value);
    }

    public void removeField(String fieldName)
    {
        dataTable.remove(fieldName);
    }

    public void removeAllFields()
    {
        dataTable.clear();
    }

    public Object getField(String fieldName)
    {
        // Returns null when the field was never added or has since been removed.
        return dataTable.get(fieldName);
    }

    public Set getFieldKeySet()
    {
        // This is the table's live key view rather than a snapshot. It reflects later changes, and
        // removing a key through it removes that field from the event.
        return dataTable.keySet();
    }

    public Map getFieldMap()
    {
        // Read-only wrapper over the same table, not a copy, so later addField or removeField
        // calls show through it. Any attempt to modify it throws UnsupportedOperationException.
        return Collections.unmodifiableMap(dataTable);
    }

    /**
     * Data fields for {@link BulletinTrigger.DataType#HEC_NOTIFY_SITE_PERSON_ADDED}
     */
    public interface HecNotifyPersonAddedFields
    {
        /**
         * Veteran Person Identifier
         */
        public static final String VPID = "VPID";
        /**
         * Site-specific identifier
         */
        public static final String DFN = "DFN";
        /**
         * Station ID.
         */
        public static final String STATION_ID = "STN";
        /**
         * Station name
         */
        public static final String PREFERRED_FACILITY = "SITE NAME";
    }

    /**
     * Data fields for {@link BulletinTrigger.DataType#HEC_NOTIFY_SC_VA_PENSION_TERMINATE}
     */
    public interface HecNotificationOfTerminatedVAPensionSC
    {
        public static final String SC_PERCENTAGE = "XX";
    }

    /**
     * Data fields for {@link BulletinTrigger.DataType#DNS_SPINAL_CORD_INJURY}
     */
    public interface DNSSpinalCordFields
    {
        /**
         * Veteran Person Identifier
         */
        public static final String VPID = "VPID";
        /**
         * Site-specific identifier
         */
        public static final String DFN = "DFN";
        /**
         * Station ID.
         */
        public static final String STATION_ID = "StationNumber";
        /**
         * Station name
         */
        public static final String PREFERRED_FACILITY = "PreferredFacility";
    }

    /**
     * Data fields for {@link BulletinTrigger.DataType#INCONS_CONFLICT_DATA_FROM_SITE}
     */
    public interface InconsistentConflictDatafromSite
    {
        /**
         * Field that indicates OEF/OIF Episodes Dates updated by VBA in data repository
         */
        public static final String OEFOIF_EPISODES = "OEIFEpisodes";
    }

    /**
     * Data fields identifying a person
     */
    public interface PersonIdentityFields {
        /**
         * Veteran Person Identifier
         */
        public static final String VPID = "VPID";        
    }

    public interface HecNotifySsaRecordNotMatchHecInternalId
    {
    }

    /**
     * Data fields for a signature-in-error notification
     */
    public interface NotifySignatureInError
    {
        public static final String IMAGE_INDEX_NUMBER = "ImageIndexNumber";
        /**
         * "StationId" is a different key from "STN" in HecNotifyPersonAddedFields and
         * "StationNumber" in DNSSpinalCordFields. A reader has to use the key of the field set it
         * expects.
         */
        public static final String STATION_ID = "StationId";
    }

    /**
     * Data fields for {@link BulletinTrigger.DataType#HEC_NOTIFY_POW_DISCREPANCY_NOT_MATCH}
     */
    public interface HecNotifyPowDiscrepancyNotMatch
    {
        /**
         * This field is the POW From Date
         */
        public static final String POW_FROM_DATE = "PowFromDate";
        /**
         * This field is the POW To Date
         */
        public static final String POW_TO_DATE = "PowToDate";
        /**
         * This field is the POW Confinement Location
         */
        public static final String POW_CONFINEMENT_LOCATION = "PowConfinementLocation";
        /**
         * This field is to store discrepany episodes for the audit ExecutionData
         */
        public static final String POW_EPISODES = "POWEpisodes";
    }

    /**
     * Data fields in {@link BulletinTrigger.DataType#HEC_NOTIFY_SITE_VETERAN_VERIFICATION}
     */
    public interface HecNotifySiteVeteranVerification
    {
        /**
         * Same key string as DNSSpinalCordFields.PREFERRED_FACILITY. The key differs from
         * HecNotifyPersonAddedFields.PREFERRED_FACILITY, which is "SITE NAME".
         */
        public static final String PREFERRED_FACILITY = "PreferredFacility";
        public static final String SITES_VETERAN_VISITED = "SitesVeteranVisited";
    }

    /**
     * Data fields in {@link BulletinTrigger.DataType#HEC_NOTIFY_PURPLE_HEART_NO_DECISION}
     */
    public interface HecNotifyPurplseHeartNoDecision
    {
        public static final String EFFECTIVE_DATE = "EffectiveDate";
        public static final String REJECTED_REMARK = "RejectedRemark";
    }

    /**
     * Data fields for a rated disability removal notification
     */
    public interface HecNotifyRatedDisabilityRemovedField
    {
        /**
         * "DateOfChange" is shared with the rated disability added, pension status change and
         * service connected percentage field sets. One event can therefore hold only one such
         * date.
         */
        public static final String DATE_OF_CHANGE = "DateOfChange";
        public static final String SC_CODES_AND_DESCRIPTIONS_REMOVED = "SCCodesAndDescriptionsRemoved";
    }

    /**
     * Data fields for a rated disability addition notification
     */
    public interface HecNotifyRatedDisabilityAddedField
    {
        public static final String DATE_OF_CHANGE = "DateOfChange";
        public static final String SC_CODES_AND_DESCRIPTIONS_ADDED = "SCCodesAndDescriptionsAdded";
    }

    /**
     * Data fields in {@link BulletinTrigger.DataType#HEC_NOTIFY_VA_PENSION_TO_AA}
     */
    public interface HecNotifyVaPensionStatusChangeField
    {
        public static final String DATE_OF_CHANGE = "DateOfChange";
        public static final String PENSION_IND_CHANGED_FROM = "PensionIndChangedFrom";
        public static final String PENSION_IND_CHANGED_TO = "PensionIndChangedTo";
    }

    /**
     * Data fields for a service connected percentage change notification
     */
    public interface HecNotifyServiceConnectedPercentageChangeField
    {
        public static final String DATE_OF_CHANGE = "DateOfChange";
        public static final String SC_CHANGED_FROM = "SCChangedFrom";
        public static final String SC_CHANGED_TO = "SCChangedTo";
    }

    /**
     * Data fields in {@link BulletinTrigger.DataType#BAD_ADDRESS_NOTIFY}
     */
    public interface HecNotifyBadAddressField
    {
        public static final String BAD_ADDRESS_REASON = "BadAddressRsn";
    }

    /**
     * Data fields in {@link BulletinTrigger.DataType#HEC_NOTIFY_APPLICATION_CONVERSION_COMPLETE}
     */
    public interface HecNotifyApplicationConversionComplete
    {
        public static final String CANCELDECLINE_COUNT = "canceldeclineCount";
        public static final String REJECTED_COUNT = "rejectedCount";
    }
}
