/*
 * Holds the inputs of one letter, set through setters without checks. AbstractLetterFormatter
 * reads the template's form number and the comms log id, and casts the transmission to
 * GeneralTransmission, so all three must be set before format is called.
 */
package gov.va.med.esr.common.builder.comms;

import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.comms.CommsTemplate;

/**
 * The inputs of one letter: its data, its template, the print location and its comms log entry.
 */
public class GenerateValues {

    /**
     * The field is typed as the interface, but the formatters cast it to GeneralTransmission, so
     * any other implementation fails there with a ClassCastException.
     */
    private ITransmission transmission;
    private CommsTemplate origTemplate;
    private String printLocationCd;
    private CommsLogEntry commsLog;

    public ITransmission getTransmission() {
        return transmission;
    }

    public void setTransmission(ITransmission transmission) {
        this.transmission = transmission;
    }

    public CommsTemplate getOrigTemplate() {
        return origTemplate;
    }

    public void setOrigTemplate(CommsTemplate origTemplate) {
        this.origTemplate = origTemplate;
    }

    public String getPrintLocationCd() {
        return printLocationCd;
    }

    public void setPrintLocationCd(String printLocationCd) {
        this.printLocationCd = printLocationCd;
    }

    public CommsLogEntry getCommsLog() {
        return commsLog;
    }

    public void setCommsLog(CommsLogEntry commsLog) {
        this.commsLog = commsLog;
    }
}
