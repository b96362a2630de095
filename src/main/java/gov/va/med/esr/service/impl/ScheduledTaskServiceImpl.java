package gov.va.med.esr.service.impl;

import gov.va.med.esr.common.clock.Clock;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.service.ScheduledTaskService;
import gov.va.med.fw.service.AbstractComponent;
import gov.va.med.fw.service.ServiceException;

import java.util.Collections;
import java.util.Date;

import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.SimpleScheduleBuilder;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;

/**
 * Stores the clocks as triggers of the clock job in the scheduler's database. A trigger's group
 * names the clock process, its job data hold the person id and the clock type.
 */
public class ScheduledTaskServiceImpl extends AbstractComponent implements ScheduledTaskService {

	private static final long DAY = 24L * 60 * 60 * 1000;

	private Scheduler scheduler;
	private JobDetail clockJob;

	public void startFutureDischargeDateClock(Person person) throws ServiceException {
		String personId = person.getIdentifier().toBigInteger().toString();
		long now = System.currentTimeMillis();
		// Fires on every 7th day for 90 days; a firing missed while the program was stopped runs at
		// the next start. The person's trigger replaces a clock started before.
		Trigger trigger = TriggerBuilder.newTrigger()
				.withIdentity(personId, Clock.Group.FDD_CLOCK_GROUP.getName())
				.usingJobData(Clock.Data.PERSON_ID.getName(), personId)
				.usingJobData(Clock.Data.CLOCK_TYPE.getName(), Clock.Type.FDD_7TH_DAY_FOR_90_DAYS_CLOCK.getName())
				.startAt(new Date(now + 7 * DAY))
				.endAt(new Date(now + 90 * DAY))
				.withSchedule(SimpleScheduleBuilder.simpleSchedule().withIntervalInHours(7 * 24).repeatForever()
						.withMisfireHandlingInstructionNowWithRemainingCount())
				.build();
		try {
			scheduler.scheduleJob(clockJob, Collections.singleton(trigger), true);
		} catch (SchedulerException e) {
			throw new ServiceException("Failed to start the future discharge date clock of person " + personId, e);
		}
	}

	public void setScheduler(Scheduler scheduler) {
		this.scheduler = scheduler;
	}

	public void setClockJob(JobDetail clockJob) {
		this.clockJob = clockJob;
	}
}
