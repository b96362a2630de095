package gov.va.med.esr.common.clock;

import org.apache.commons.logging.LogFactory;
import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.SchedulerContext;
import org.quartz.Trigger;
import org.springframework.context.ApplicationContext;

/**
 * The scheduler's job of every clock. When a clock's trigger fires, it hands the person id and
 * clock type of the trigger's job data and the subject (the trigger's description) to the clock
 * process that the scheduler context names for the trigger's group.
 */
public class ClockJob implements Job {

	/** The scheduler context key of the application context. */
	public static final String APPLICATION_CONTEXT = "applicationContext";

	public void execute(JobExecutionContext context) throws JobExecutionException {
		Trigger trigger = context.getTrigger();
		JobDataMap data = context.getMergedJobDataMap();
		String personId = data.getString(Clock.Data.PERSON_ID.getName());
		String clockType = data.getString(Clock.Data.CLOCK_TYPE.getName());
		try {
			SchedulerContext schedulerContext = context.getScheduler().getContext();
			ApplicationContext applicationContext = (ApplicationContext) schedulerContext.get(APPLICATION_CONTEXT);
			AbstractClockProcess process = applicationContext.getBean(
					schedulerContext.getString(trigger.getKey().getGroup()), AbstractClockProcess.class);
			process.executeClock(personId, clockType, trigger.getDescription());
		} catch (Exception e) {
			String message = "Clock " + trigger.getKey() + " failed for person " + personId + ", clock type " + clockType;
			// the scheduler's own report of a failed job does not reach the program's log
			LogFactory.getLog(ClockJob.class).error(message, e);
			throw new JobExecutionException(message, e);
		}
	}
}
