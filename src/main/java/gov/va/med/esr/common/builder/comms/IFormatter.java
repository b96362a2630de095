package gov.va.med.esr.common.builder.comms;

import gov.va.med.esr.common.model.person.Person;

import java.util.List;

/**
 * Builds the data elements of a letter for one print location.
 */
public interface IFormatter {

    /**
     * Builds the data elements of the letter for the person.
     *
     * @param person
     * @param inputValues
     * @return the letter data
     * @throws InsufficientDataException when the letter lacks data it must print
     */
    public List format(Person person, GenerateValues inputValues) throws InsufficientDataException;
}
