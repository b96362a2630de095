/*
 * Declares an empty class with no fields or methods of its own.
 */
package gov.va.med.esr.common.model.person;

public class Association {
}
