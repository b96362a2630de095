package gov.va.med.esr.common.batchprocess;

/**
 * One row of the Print Vendor Code1 reject file: the letter's comms log id (empty for a letter
 * not yet logged), the veteran's VPID and the form number.
 */
public class PVMailingResponseCode1RejectFileData extends PVMailingResponseErrorFileData {
}
