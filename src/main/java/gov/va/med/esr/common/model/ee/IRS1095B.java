/*
 * Declares the class IRS1095B in the ee package, with no members.
 */
package gov.va.med.esr.common.model.ee;

public class IRS1095B {}
