package gov.va.med.esr.common.builder.comms;

/**
 * The data of one letter that the formatters read.
 */
public interface ITransmission {

    public String getFormNumber();
}
