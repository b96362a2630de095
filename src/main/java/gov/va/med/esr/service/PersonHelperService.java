/*
 * Declares an empty interface with no methods of its own.
 */
package gov.va.med.esr.service;

public interface PersonHelperService {
}
