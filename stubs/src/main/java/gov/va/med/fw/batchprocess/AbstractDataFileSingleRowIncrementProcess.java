// Replacement for the framework library's file batch process: reads the files of its input folder one '^'-separated row at a time.
package gov.va.med.fw.batchprocess;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractDataFileSingleRowIncrementProcess extends AbstractDataProcess {

    private String inputFileLocation;
    private Class dataClass;
    private String[] fieldNames;
    private boolean keepProcessedData = false;

    protected DataProcessExecutionContext createExecutionContext() {
        return new DataFileProcessExecutionContext();
    }

    /** The files of the input folder, sorted by name. */
    protected List acquireData(DataProcessExecutionContext context) throws Exception {
        File[] files = new File(inputFileLocation).listFiles();
        if (files == null) {
            throw new FileNotFoundException("Input folder not found: " + inputFileLocation);
        }
        List acquired = new ArrayList();
        for (File file : files) {
            if (file.isFile()) {
                acquired.add(file);
            }
        }
        acquired.sort(null);
        return acquired;
    }

    /** Reads each file row by row and hands each row on as a bean of the data class. */
    protected void processData(DataProcessExecutionContext context, List acquiredData) throws Exception {
        DataFileProcessExecutionContext fileContext = (DataFileProcessExecutionContext) context;
        ProcessStatistics stats = context.getProcessStatistics();
        for (Object file : acquiredData) {
            fileContext.setCurrentFile((File) file);
            try (BufferedReader reader = new BufferedReader(new FileReader((File) file))) {
                String row;
                while ((row = reader.readLine()) != null) {
                    if (row.length() == 0) {
                        continue;
                    }
                    fileContext.setCurrentRowRawData(row);
                    stats.incrementNumberOfTotalRecords();
                    Object bean;
                    try {
                        bean = createBean(row);
                    } catch (Exception e) {
                        stats.incrementNumberOfErrorRecords();
                        if (!beanCreationFailure(fileContext, row, e)) {
                            return;
                        }
                        continue;
                    }
                    List beans = new ArrayList(1);
                    beans.add(bean);
                    processDataRecords(fileContext, beans);
                }
            }
        }
    }

    /** Sets the row's values, in file order, through the String setters of the field names; an empty value is set as null. */
    private Object createBean(String row) throws Exception {
        String[] values = row.split("\\^", -1);
        Object bean = dataClass.getDeclaredConstructor().newInstance();
        for (int i = 0; i < fieldNames.length; i++) {
            String name = fieldNames[i].trim();
            String value = i < values.length && values[i].length() > 0 ? values[i] : null;
            Method setter = dataClass.getMethod("set" + Character.toUpperCase(name.charAt(0)) + name.substring(1), String.class);
            try {
                setter.invoke(bean, value);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof Exception) {
                    throw (Exception) e.getCause();
                }
                throw e;
            }
        }
        return bean;
    }

    public void processDataRecords(DataFileProcessExecutionContext context, List acquiredData) {
        for (Object bean : acquiredData) {
            if (processDataRecord(context, bean)) {
                context.getProcessStatistics().incrementNumberOfSuccessfulRecords();
                if (isKeepProcessedData()) {
                    context.getProcessedData().add(bean);
                }
            } else {
                context.getProcessStatistics().incrementNumberOfErrorRecords();
            }
        }
    }

    protected boolean processDataRecord(DataFileProcessExecutionContext context, Object bean) {
        return true;
    }

    /** Called for a row that can't become a bean, after it is counted as an error; false stops the run. */
    public boolean beanCreationFailure(DataFileProcessExecutionContext context, String nextRowRawData, Exception e) {
        logger.error("Unable to read row " + nextRowRawData, e);
        return true;
    }

    public void setInputFileLocation(String inputFileLocation) {
        this.inputFileLocation = inputFileLocation;
    }

    public void setDataClass(Class dataClass) {
        this.dataClass = dataClass;
    }

    public void setFieldNames(String[] fieldNames) {
        this.fieldNames = fieldNames;
    }

    public boolean isKeepProcessedData() {
        return keepProcessedData;
    }
}
