package gov.va.med.esr.common.batchprocess;

/**
 * One row of the Print Vendor returned by USPS file: the letter's comms log id (empty for a
 * letter not yet logged), the veteran's VPID, the form number and the address the letter was
 * returned from.
 */
public class PVMailingResponseReturnedByUSPSFileData extends PVMailingResponseConfirmationFileData {
}
