// Replacement for the framework library's validation messages type.
package gov.va.med.fw.validation;

public class ValidationMessages {
}
