// Replacement for the framework library's process statistics: the counts and dates of one run of a batch process.
package gov.va.med.fw.batchprocess;

import java.util.Date;

public class ProcessStatistics {

    private String processName;
    private Date processingStartDate;
    private Date processingEndDate;
    private int numberOfTotalRecords;
    private int numberOfSuccessfulRecords;
    private int numberOfErrorRecords;

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public Date getProcessingStartDate() {
        return processingStartDate;
    }

    public void setProcessingStartDate(Date processingStartDate) {
        this.processingStartDate = processingStartDate;
    }

    public Date getProcessingEndDate() {
        return processingEndDate;
    }

    public void setProcessingEndDate(Date processingEndDate) {
        this.processingEndDate = processingEndDate;
    }

    public int getNumberOfTotalRecords() {
        return numberOfTotalRecords;
    }

    public void setNumberOfTotalRecords(int numberOfTotalRecords) {
        this.numberOfTotalRecords = numberOfTotalRecords;
    }

    public void incrementNumberOfTotalRecords() {
        numberOfTotalRecords++;
    }

    public int getNumberOfSuccessfulRecords() {
        return numberOfSuccessfulRecords;
    }

    public void incrementNumberOfSuccessfulRecords() {
        numberOfSuccessfulRecords++;
    }

    public int getNumberOfErrorRecords() {
        return numberOfErrorRecords;
    }

    public void incrementNumberOfErrorRecords() {
        numberOfErrorRecords++;
    }

    public String toString() {
        return "Process: " + processName
                + ", started: " + processingStartDate
                + ", ended: " + processingEndDate
                + ", total records: " + numberOfTotalRecords
                + ", successful: " + numberOfSuccessfulRecords
                + ", errors: " + numberOfErrorRecords;
    }
}
