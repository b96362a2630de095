package gov.va.med.esr.common.builder.comms;

/**
 * Formats the data elements of IVM letters printed at the CMS print location as a general letter.
 */
public class CmsRemoteFormatter extends AbstractLetterFormatter {

    private static IFormatter instance = new CmsRemoteFormatter();

    /**
     * Stateless class; returns single instance
     */
    public static IFormatter getInstance() {
        return instance;
    }

    private CmsRemoteFormatter() {
    }
}
