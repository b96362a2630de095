package gov.va.med.esr;

import gov.va.med.esr.common.clock.AbstractClockProcess;
import gov.va.med.fw.batchprocess.AbstractDataProcess;
import gov.va.med.fw.batchprocess.ProcessStatistics;

import java.util.Arrays;

import org.quartz.Scheduler;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Starts the batch side: loads the application context, then runs the named batch process once
 * with the remaining arguments and prints its statistics, or fires the named clock process now
 * for a person id, clock type and subject. With no arguments it starts the scheduler, so that
 * the stored clocks fire when due, and runs until stopped.
 */
public class BatchMain {

    public static final String CONTEXT = "applicationContext.xml";

    public static void main(String[] args) throws Exception {
        ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext(CONTEXT);
        if (args.length == 0) {
            context.registerShutdownHook();
            context.getBean("scheduler", Scheduler.class).start();
            Thread.currentThread().join();
        }
        try {
            Object bean = context.getBean(args[0]);
            if (bean instanceof AbstractClockProcess) {
                ((AbstractClockProcess) bean).executeClock(args[1], args[2], args[3]);
            } else {
                ProcessStatistics stats = ((AbstractDataProcess) bean).execute(Arrays.copyOfRange(args, 1, args.length));
                System.out.println(stats);
            }
        } finally {
            context.close();
        }
    }
}
