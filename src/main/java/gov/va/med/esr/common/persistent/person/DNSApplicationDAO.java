/*
 * Declares an interface with no methods, so it adds no operations.
 */
package gov.va.med.esr.common.persistent.person;

public interface DNSApplicationDAO {}
