package gov.va.med.esr.common.builder.comms;

/**
 * Formats the data elements of enrollment letters printed at the AAC print location as a general letter.
 */
public class EnrollRemoteFormatter extends AbstractLetterFormatter {

    private static IFormatter instance = new EnrollRemoteFormatter();

    /**
     * Stateless class; returns single instance
     */
    public static IFormatter getInstance() {
        return instance;
    }

    private EnrollRemoteFormatter() {
    }
}
