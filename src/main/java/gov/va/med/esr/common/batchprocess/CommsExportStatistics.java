/*
 * Declares an empty class with no fields, methods or behavior of its own.
 */
package gov.va.med.esr.common.batchprocess;

public class CommsExportStatistics {}
