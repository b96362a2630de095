// Replacement for the framework library's report data exception.
package gov.va.med.fw.report.data;

public class ReportDataException extends Exception {

    public ReportDataException(String message) {
        super(message);
    }
}
