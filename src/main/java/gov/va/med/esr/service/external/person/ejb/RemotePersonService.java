/*
 * EJB remote interface that adds no methods to those of EJBObject.
 */
package gov.va.med.esr.service.external.person.ejb;

import javax.ejb.EJBObject;

public interface RemotePersonService extends EJBObject {}
