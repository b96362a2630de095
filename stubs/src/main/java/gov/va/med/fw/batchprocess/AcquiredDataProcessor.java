// Replacement for the framework library's acquired data processor type.
package gov.va.med.fw.batchprocess;

import java.util.List;

public interface AcquiredDataProcessor {

    void processAcquiredData(DataProcessExecutionContext context, List acquiredData) throws Exception;
}
