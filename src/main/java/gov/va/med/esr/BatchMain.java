package gov.va.med.esr;

import gov.va.med.fw.batchprocess.AbstractDataProcess;
import gov.va.med.fw.batchprocess.ProcessStatistics;

import java.util.Arrays;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Starts the batch side: loads the application context, then runs the named batch process once
 * with the remaining arguments and prints its statistics.
 */
public class BatchMain {

    public static final String CONTEXT = "applicationContext.xml";

    public static void main(String[] args) throws Exception {
        ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext(CONTEXT);
        try {
            AbstractDataProcess process = context.getBean(args[0], AbstractDataProcess.class);
            ProcessStatistics stats = process.execute(Arrays.copyOfRange(args, 1, args.length));
            System.out.println(stats);
        } finally {
            context.close();
        }
    }
}
