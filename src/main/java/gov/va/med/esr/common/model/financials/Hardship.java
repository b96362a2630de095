/*
 * Declares the class Hardship in the financials package, with no members.
 */
package gov.va.med.esr.common.model.financials;

public class Hardship {
}
