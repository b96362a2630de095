package gov.va.med.esr.common.model.report;

import java.io.Serializable;

/**
 * The setup of a report run, holding the parameters chosen for it.
 */
public class ReportSetup implements Serializable {

    private static final long serialVersionUID = 1L;

    private ReportParameterSet parameterSet;

    public ReportParameterSet getParameterSet() {
        return parameterSet;
    }

    public void setParameterSet(ReportParameterSet parameterSet) {
        this.parameterSet = parameterSet;
    }
}
