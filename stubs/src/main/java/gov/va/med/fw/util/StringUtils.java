// Replacement for the framework library's string utilities: those of commons-lang plus a search in an array of strings.
package gov.va.med.fw.util;

import org.apache.commons.lang.ArrayUtils;

public class StringUtils extends org.apache.commons.lang.StringUtils {

    /** True when the array holds the value. */
    public static boolean contains(String[] array, String value) {
        return ArrayUtils.contains(array, value);
    }
}
