// Replacement for the framework library's file execution context: adds the file and row being read.
package gov.va.med.fw.batchprocess;

import java.io.File;

public class DataFileProcessExecutionContext extends DataProcessExecutionContext {

    private File currentFile;
    private String currentRowRawData;

    public File getCurrentFile() {
        return currentFile;
    }

    public void setCurrentFile(File currentFile) {
        this.currentFile = currentFile;
    }

    public String getCurrentRowRawData() {
        return currentRowRawData;
    }

    public void setCurrentRowRawData(String currentRowRawData) {
        this.currentRowRawData = currentRowRawData;
    }
}
