package gov.va.med.esr.common.rule.service;

import gov.va.med.esr.common.batchprocess.SSASSNVerificationData;
import gov.va.med.esr.common.infra.ImpreciseDate;
import gov.va.med.esr.common.model.ee.VerificationInfo;
import gov.va.med.esr.common.model.lookup.DeathDataSource;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.Relation;
import gov.va.med.esr.common.model.person.SSN;
import gov.va.med.fw.service.ServiceException;

import java.io.Serializable;
import java.util.Set;

/**
 * Demographic Rule Service.
 */
public interface DemographicRuleService extends Serializable {
    /**
     * Manages demographic information.
     * 
     * @param person PersonContext
     * @param originalPerson Person
     * @return Person - the updated Person 
     * @throws ServiceException ServiceException
     */
    Person manageDemographicInfo(final Person person, final Person originalPerson) 
    throws ServiceException;

    /**
     * Processes demographic information.
     * 
     * @param vaFacilityUI
     *            VAFacility
     * @param person
     *            Person
     * @param originalPerson for restore information
     * @param isNew
     *            Indicates new person.
     * @param informationSource
     *            The string representation of the information source type
     * @throws ServiceException
     *             ServiceException
     */
    void processDemographicInfo(final VAFacility vaFacilityUI, final Person person, 
            final Person originalPerson, final boolean isNew, final String informationSource)
    throws ServiceException; 
    
    /**
     * Processes demographic information with verification information.
     * 
     * @param vaFacilityUI
     *            VAFacility
     * @param person
     *            Person
     * @param originalPerson for restore information
     * @param verificationInfo
     *            Verification information
     * @throws ServiceException
     *             ServiceException
     */
    void processDemographicInfo(final VAFacility vaFacilityUI, final Person person,
            final Person originalPerson, final VerificationInfo verificationInfo) 
            throws ServiceException;

    /**
     * Processes socialSecurityInfo.
     * 
     * @param socialSecurityInfo SocialSecurityInfo
     * @param person PersonContext
     * @throws ServiceException ServiceException
     */
    void processSocialSecurityInfo(final SSN socialSecurityInfo, final Person person)
        throws ServiceException;

    /**
     * Manages identity traits changes between the new and old person objects.
     * @param person Person
     * @param originalPerson Person
     * @throws gov.va.med.fw.service.ServiceException ServiceException
     * 
     */
    void manageIdentityTraits(final Person person, final Person originalPerson) 
    throws ServiceException;

    /**
     * @param socialSecurityInfoColl Set
     * @param person PersonContext
     * @throws ServiceException ServiceException
     */
    void processSocialSecurityInfo(final Set socialSecurityInfoColl,
            final Person person) throws ServiceException;

    /**
     * Process the external demographic changes. 
     * 
     * @param changes
     *            A collection of the external demographic changes
     * @param personContext
     *            The person that has the external demographic changes
     */
    void processExternalDemographicChanges(final Set changes, 
        final Person personContext) 
        throws ServiceException;

    /**
     * @param ssnVerificationResponse
     *            The SSN verification response
     * @param person
     *            The associated Person record
     * @param verificationRequest
     *            The verification request data
     * @param syncSSARelation
     *            The relation the verification applies to
     * @throws ServiceException
     *             The service exception
     */
    void processSSNVerificationResponse(SSASSNVerificationData ssnVerificationResponse,
            final Person person, SSASSNVerificationData verificationRequest, final Relation syncSSARelation)
        throws ServiceException;

    /**
     * Attach death record.
     * 
     * @param person
     *            Person to attach the death record
     * @param dodDate
     *            an ImpreciseDate
     * @param dataSource
     *            a DeathDataSource
     * @throws ServiceException
     *             if attach death record throws a ServiceException.
     */
    void attachDeathRecordFromIdm(final Person person, final ImpreciseDate dodDate,
            final DeathDataSource dataSource) throws ServiceException;

    /**
     * @param vaFacilityUI
     * @param person
     * @param originalPerson
     * @param isNew
     * @param verify
     * @throws ServiceException
     */
    void processDemographicInfo(final VAFacility vaFacilityUI,
            final Person person, final Person originalPerson, final boolean isNew,
            final boolean verify) throws ServiceException;
}
