// Stand-in for the identity index that correlates a person's records across systems:
// it logs the correlation of this system that it would add for the person.
package gov.va.med.esr.standin;

import gov.va.med.esr.common.model.person.Person;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IdentityIndex {

    private static final Log logger = LogFactory.getLog(IdentityIndex.class);

    public void addCorrelation(Person person) {
        logger.info("Identity index: correlation added for person " + person.getIdentifier() + " VPID " + person.getVpidValue());
    }
}
