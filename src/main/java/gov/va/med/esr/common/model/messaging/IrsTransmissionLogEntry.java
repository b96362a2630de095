/*
 * Declares an empty class with no fields, constructors or methods.
 */
package gov.va.med.esr.common.model.messaging;

public class IrsTransmissionLogEntry {}
