/*
 * Declares an empty public class with no fields or methods.
 */
package gov.va.med.esr.service.external.demographics;

public class DemographicsChangeSummary {}
