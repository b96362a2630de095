/*
 * Declares the class UndeliverableMailInfo in the comms package, with no members.
 */
package gov.va.med.esr.common.model.comms;

public class UndeliverableMailInfo {}
