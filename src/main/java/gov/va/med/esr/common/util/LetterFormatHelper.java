package gov.va.med.esr.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

/**
 * Formats the values written to the letter data files of the print vendors.
 */
public class LetterFormatHelper {

    private static final String AAC_DATE_FORMAT = "MM/dd/yyyy";

    /**
     * The form number as the print vendor reads it: trimmed, empty when there is none.
     */
    public static String toAACFormNumber(String formNumber) {
        return StringUtils.trimToEmpty(formNumber);
    }

    /**
     * The date as MM/dd/yyyy, empty when there is none.
     */
    public static String toAACDate(Date date) {
        return (date == null) ? "" : new SimpleDateFormat(AAC_DATE_FORMAT).format(date);
    }

    /**
     * The value, or an empty string for null.
     */
    public static String getString(String value) {
        return (value == null) ? "" : value;
    }

    /**
     * The barcode between the '*' start and stop characters of a Code 39 barcode, empty when
     * there is none.
     */
    public static String formatBarcode(String barcode) {
        return StringUtils.isBlank(barcode) ? "" : "*" + barcode.trim() + "*";
    }
}
