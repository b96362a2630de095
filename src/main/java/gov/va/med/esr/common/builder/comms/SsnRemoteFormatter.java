package gov.va.med.esr.common.builder.comms;

/**
 * Formats the data elements of SSN letters as a general letter.
 */
public class SsnRemoteFormatter extends AbstractLetterFormatter {

    private static IFormatter instance = new SsnRemoteFormatter();

    /**
     * Stateless class; returns single instance
     */
    public static IFormatter getInstance() {
        return instance;
    }

    private SsnRemoteFormatter() {
    }
}
