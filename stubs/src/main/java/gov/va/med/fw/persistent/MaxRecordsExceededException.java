// Replacement for the framework library's exception for a search that finds too many records.
package gov.va.med.fw.persistent;

public class MaxRecordsExceededException extends Exception {
}
