/*
 * Declares an empty public class with no fields or methods.
 */
package gov.va.med.esr.service;

public class IVMFinancialInfo {
}
