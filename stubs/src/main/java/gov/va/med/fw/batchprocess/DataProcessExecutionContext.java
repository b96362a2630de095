// Replacement for the framework library's execution context: the state of one run of a batch process.
package gov.va.med.fw.batchprocess;

import java.util.ArrayList;
import java.util.List;

public class DataProcessExecutionContext {

    private ProcessStatistics processStatistics;
    private List processedData = new ArrayList();

    public ProcessStatistics getProcessStatistics() {
        return processStatistics;
    }

    public void setProcessStatistics(ProcessStatistics processStatistics) {
        this.processStatistics = processStatistics;
    }

    public List getProcessedData() {
        return processedData;
    }
}
