/*
 * Declares the class EGTSetting in the ee package, with no members.
 */
package gov.va.med.esr.common.model.ee;

public class EGTSetting {}
