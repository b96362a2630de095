// Replacement for the framework library's report configuration: the report and the criteria of one run.
package gov.va.med.fw.report;

import gov.va.med.fw.report.data.QueryCriteria;

public class ReportConfiguration {

    private String reportID;
    private QueryCriteria queryCriteria;

    public ReportConfiguration(String reportID, QueryCriteria queryCriteria) {
        this.reportID = reportID;
        this.queryCriteria = queryCriteria;
    }

    public String getReportID() {
        return reportID;
    }

    public QueryCriteria getQueryCriteria() {
        return queryCriteria;
    }
}
