package gov.va.med.esr.common.rule.service;

import gov.va.med.esr.common.model.ee.MedicaidFactor;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.fw.service.ServiceException;
import gov.va.med.fw.validation.ValidationMessages;

import java.io.Serializable;
import java.util.Set;

/**
 * Insurance Rule Service.
 */
public interface InsuranceRuleService extends Serializable {

    /**
     * @param medicaidFactorCollection MedicaidFactor
     * @param personContext PersonContext
     * @throws ServiceException ServiceException
     */
    void processMedicaidFactor(final MedicaidFactor medicaidFactorCollection,
    		final Person personContext) throws ServiceException;

    /**
     * @param medicaidFactorCollection MedicaidFactor
     * @param personContext PersonContext
     * @throws ServiceException ServiceException
     */
    void manageMedicaidFactor(final MedicaidFactor medicaidFactorCollection,
            final Person personContext) throws ServiceException;
	
	/**
	 * Manages the insurance policies of the person.
	 * 
	 * @param insurancePolicies the set of policies
	 * @param provider the person
	 * @param manageForFacilityUI the VAFacility
	 */
	ValidationMessages manageInsurancePolicies(final Set insurancePolicies,
			final Person provider,final VAFacility manageForFacilityUI) 
	throws ServiceException;

	/**
	 * Processes the insurance policies of the person.
     * @param insurancePolicies Set
     * @param person Person
     * @param vaFacility
     * @throws gov.va.med.fw.service.ServiceException ServiceException
     *
     */
    void processInsurancePolicies(Set insurancePolicies, Person person, VAFacility vaFacility) 
        throws ServiceException;

    /**
     * Post processes the DNS submissions of the insurance policies.
     * @param insurancePolicies Set
     * @param person Person
     * @param facility VAFacility
     * @throws ServiceException ServiceException
     */
	void postProcessDNSSubmissions(Set insurancePolicies, Person person, VAFacility facility) throws ServiceException;

}
