/*
 * Runs a query-driven job over future discharge records: for each record it starts the clock for
 * the person of the record's military service site record, then deletes the record. Start time,
 * end time, total count and each record's outcome go into the execution's statistics.
 */
package gov.va.med.esr.common.batchprocess;

import gov.va.med.esr.common.model.ee.fdd.FutureDischarge;
import gov.va.med.esr.service.FutureDischargeDateService;
import gov.va.med.esr.service.ScheduledTaskService;
import gov.va.med.fw.batchprocess.AbstractDataQueryProcess;
import gov.va.med.fw.batchprocess.DataProcessExecutionContext;
import gov.va.med.fw.batchprocess.ProcessStatistics;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.service.ServiceException;

import java.util.Date;
import java.util.List;

/**
 * Starts the future discharge date clock for each queried future discharge
 * record and then removes that future discharge date.
 *
 */
public class FutureDischargeDate120DayClockProcess extends AbstractDataQueryProcess {
	
    private FutureDischargeDateService futureDischargeDateService;
    
    private ScheduledTaskService scheduledTaskService;
    
    /**
     * Statistics of the current execution, taken from the context at the start of processData.
     */
    ProcessStatistics stats;

	
	@SuppressWarnings("unchecked")
	protected void processData(DataProcessExecutionContext context,
			List acquiredData) {
		logger.info("****************FutureDischargeDate120DayClockProcess.processData****************");
		
		// Start date and process name are set before the empty check, so an empty run records them
		// but returns without a total count or end date.
		stats = context.getProcessStatistics();
		stats.setProcessingStartDate(new Date());
		stats.setProcessName("scheduledJob.FutureDischargeDate120DayClockProcess");
		
		
		if (acquiredData.isEmpty()) {
			logger.info("FutureDischargeDate120DayClockProcess found no records");
			return;
		}
		stats.setNumberOfTotalRecords(acquiredData.size());
			
		for (int i = 0; i < acquiredData.size(); i++) {
			FutureDischarge fdd = (FutureDischarge) acquiredData.get(i);
			// The removal runs only if starting the clock did not throw, so a failed record keeps
			// its future discharge date; service and DAO failures are counted as errors and the
			// loop continues, while other exceptions end the batch.
			try {
				getScheduledTaskService().startFutureDischargeDateClock(fdd.getMilitaryServiceSiteRecord().getPerson());
				futureDischargeDateService.removeFutureDischargeDate(fdd);
				stats.incrementNumberOfSuccessfulRecords();
			} catch (ServiceException e) {
				e.printStackTrace();
				stats.incrementNumberOfErrorRecords();
			} catch (DAOException e) {
				e.printStackTrace();
				stats.incrementNumberOfErrorRecords();
			}	
		}
		
		// Reached only for a non-empty batch, after every record has been tried.
		stats.setProcessingEndDate(new Date());
		
	}

	public FutureDischargeDateService getFutureDischargeDateService() {
		return futureDischargeDateService;
	}

	public void setFutureDischargeDateService(
			FutureDischargeDateService futureDischargeDateService) {
		this.futureDischargeDateService = futureDischargeDateService;
	}

	public ScheduledTaskService getScheduledTaskService() {
		return scheduledTaskService;
	}

	public void setScheduledTaskService(ScheduledTaskService scheduledTaskService) {
		this.scheduledTaskService = scheduledTaskService;
	}
}
