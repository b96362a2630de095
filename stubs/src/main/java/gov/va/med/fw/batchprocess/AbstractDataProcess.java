// Replacement for the framework library's batch process base: acquires the data of a run, processes it and records the statistics.
package gov.va.med.fw.batchprocess;

import gov.va.med.fw.service.AbstractComponent;

import java.util.Date;
import java.util.List;

public abstract class AbstractDataProcess extends AbstractComponent {

    /** Runs the process once and returns the statistics of the run. */
    public ProcessStatistics execute(String[] args) throws Exception {
        DataProcessExecutionContext context = createExecutionContext();
        ProcessStatistics stats = createProcessStatistics();
        stats.setProcessName(getProcessName());
        stats.setProcessingStartDate(new Date());
        context.setProcessStatistics(stats);
        List acquiredData = acquireData(context);
        processData(context, acquiredData);
        if (stats.getProcessingEndDate() == null) {
            stats.setProcessingEndDate(new Date());
        }
        handleDataProcessCompleted(context);
        return stats;
    }

    protected DataProcessExecutionContext createExecutionContext() {
        return new DataProcessExecutionContext();
    }

    protected ProcessStatistics createProcessStatistics() {
        return new ProcessStatistics();
    }

    protected abstract List acquireData(DataProcessExecutionContext context) throws Exception;

    protected abstract void processData(DataProcessExecutionContext context, List acquiredData) throws Exception;

    protected void handleDataProcessCompleted(DataProcessExecutionContext context) {
        updateJobResult(context);
    }

    /** Records the statistics of the run so far. */
    protected void updateJobResult(DataProcessExecutionContext context) {
        if (logger.isInfoEnabled()) {
            logger.info(String.valueOf(context.getProcessStatistics()));
        }
    }

    /** True when the thread running the process was asked to stop. */
    protected boolean isInterrupted(DataProcessExecutionContext context) {
        return Thread.currentThread().isInterrupted();
    }

    public String getProcessName() {
        return getBeanName();
    }

    protected void throwIllegalStateException(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }
}
