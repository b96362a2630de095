package gov.va.med.esr.common.report.data;

import gov.va.med.esr.common.model.report.ReportSetup;
import gov.va.med.fw.report.data.QueryCriteria;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Query criteria of a standard report: the report setup with its parameters, the date range of
 * the run, and the display values of the chosen filters keyed by ReportConstants names.
 */
public class StandardReportCriteria implements QueryCriteria {

    private static final long serialVersionUID = 1L;

    private ReportSetup reportSetup;
    private Date startDate;
    private Date endDate;
    private Map criteria = new HashMap();

    public ReportSetup getReportSetup() {
        return reportSetup;
    }

    public void setReportSetup(ReportSetup reportSetup) {
        this.reportSetup = reportSetup;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Map getCriteria() {
        return criteria;
    }
}
