// Replacement for the framework library's formatted file writer: appends objects to a file as '^'-separated lines.
package gov.va.med.fw.io.writer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Method;
import java.util.List;

public class FormattedFileWriter {

    private String fileName;
    private String[] fieldNames;

    /** Appends one line per object: the values of the field names read by their getters, or the object's text when no field names are set. */
    public void appendData(List data) {
        File file = new File(fileName);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (Writer writer = new FileWriter(file, true)) {
            for (Object item : data) {
                writer.write(format(item));
                writer.write(System.lineSeparator());
            }
        } catch (IOException e) {
            throw new IllegalStateException("Unable to write to file " + fileName, e);
        }
    }

    private String format(Object item) {
        if (fieldNames == null || fieldNames.length == 0) {
            return String.valueOf(item);
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < fieldNames.length; i++) {
            if (i > 0) {
                line.append('^');
            }
            String name = fieldNames[i].trim();
            try {
                Method getter = item.getClass().getMethod("get" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
                Object value = getter.invoke(item);
                line.append(value == null ? "" : value);
            } catch (Exception e) {
                throw new IllegalStateException("Unable to read " + name + " of " + item, e);
            }
        }
        return line.toString();
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFieldNames(String[] fieldNames) {
        this.fieldNames = fieldNames;
    }
}
