/*
 * Picks a letter formatter from the print location code and the template's letter type, then hands
 * the person and input values to it to build the letter's data elements. build first checks that
 * the transmission and the original template are present, then sends codes "01", "03" and "04" to
 * one of three selector methods. Each selector throws ServiceException when the template's letter
 * type has no formatter at that location. Any other print location code, including null, gives a
 * null result instead of an exception.
 */
package gov.va.med.esr.common.builder.comms;

import gov.va.med.esr.common.model.comms.CommsTemplate;
import gov.va.med.esr.common.model.lookup.ComLetterType;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.fw.service.AbstractComponent;
import gov.va.med.fw.service.ServiceException;

import java.util.List;

/**
 * Hides the differences between the letter formats by picking the formatter
 * that matches the print location and the letter type of the template. <br>
 *
 *
 *
 */
public class DocumentBuilder extends AbstractComponent {

    /**
     * Uses formatters to build the data elements for the letter.
     *
     * @param person
     * @param inputValues
     * @return
     * @throws ServiceException
     * @throws InsufficientDataException
     */
    public List build(Person person, GenerateValues inputValues)throws ServiceException, InsufficientDataException  {
        ITransmission trans = inputValues.getTransmission();
        if (trans == null) {
            throw new ServiceException("Data Oject (ITransmission) empty in DocumentBuilder.build()!");
        }
        // The template is checked after the transmission so that this error message can include
        // the transmission's form number without a null failure.
        if (inputValues.getOrigTemplate() == null) {
            throw new ServiceException("Form Number: " + trans.getFormNumber() + " can not be found! (in DocumentBuilder.build())");
        }
        IFormatter formatter = null;

        //TODO: This should be on an enum, instead of a Magick Number
        if (inputValues.getPrintLocationCd() != null && inputValues.getPrintLocationCd().equals("01")) {
            formatter = getAACLetterFormatter(inputValues.getOrigTemplate());
        } else
        if (inputValues.getPrintLocationCd()!= null && inputValues.getPrintLocationCd().equals("03")) {
            formatter = getCMSLetterFormatter(inputValues.getOrigTemplate());
        } else
        if (inputValues.getPrintLocationCd()!= null && inputValues.getPrintLocationCd().equals("04")) {
            formatter = getPLCLetterFormatter(inputValues.getOrigTemplate());
        }

        // A null return, rather than an exception, signals that no print location matched, so
        // callers must handle null.
        return (formatter != null) ? formatter.format(person, inputValues) : null;
    }

    /**
     * Enrollment and SSN letter types map to their formatter singletons. A null or any other
     * letter type throws, and the message shows that type or "null".
     */
    protected IFormatter getAACLetterFormatter( CommsTemplate template ) throws ServiceException {
        IFormatter formatter = null;
        ComLetterType letterType = template.getLetterType();

        if (letterType != null) {
            // Compares code strings rather than object identity, so a letter type loaded apart
            // from the constant still matches when its code is equal.
            if ( ComLetterType.CODE_ENROLLMENT.getCode().equals(letterType.getCode()) ) {
                formatter = gov.va.med.esr.common.builder.comms.EnrollRemoteFormatter.getInstance();
            }
            else if ( ComLetterType.CODE_SSN.getCode().equals(letterType.getCode()) )  {
                formatter = gov.va.med.esr.common.builder.comms.SsnRemoteFormatter.getInstance();
            }
        }

        if (formatter == null) {
            throw new ServiceException( "Document Builder encountered an unsupported letter type type: " +  letterType );
        }
        return formatter;
    }

    /**
     * Only the IVM letter type is supported at this location, and any other type, including null,
     * throws.
     */
    protected IFormatter getCMSLetterFormatter( CommsTemplate template ) throws ServiceException {
        IFormatter formatter = null;
        ComLetterType letterType = template.getLetterType();

        if (letterType != null) {
            if ( ComLetterType.CODE_IVM.getCode().equals(letterType.getCode()) ) {
                formatter = gov.va.med.esr.common.builder.comms.CmsRemoteFormatter.getInstance();
            }
        }

        if (formatter == null) {
            throw new ServiceException( "Document Builder encountered an unsupported letter type type: " +  letterType );
        }
        return formatter;
    }

    /**
     * Follows the same rule as the "01" selector, but enrollment letters get PLCRemoteFormatter,
     * while SSN letters use the same SsnRemoteFormatter as that location.
     */
    protected IFormatter getPLCLetterFormatter( CommsTemplate template ) throws ServiceException {
        IFormatter formatter = null;
        ComLetterType letterType = template.getLetterType();
        if (letterType != null) {
            if ( ComLetterType.CODE_ENROLLMENT.getCode().equals(letterType.getCode()) ) {
                formatter = gov.va.med.esr.common.builder.comms.PLCRemoteFormatter.getInstance();
            }
            else if ( ComLetterType.CODE_SSN.getCode().equals(letterType.getCode()) )  {
                formatter = gov.va.med.esr.common.builder.comms.SsnRemoteFormatter.getInstance();
            }
        }
        if (formatter == null) {
            throw new ServiceException( "Document Builder encountered an unsupported letter type type: " +  letterType );
        }
        return formatter;
    }
}
