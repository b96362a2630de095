/*
 * Checked exception type that adds no members to Exception.
 */
package gov.va.med.esr.service.external;

public class ESRException extends Exception {}
