/*
 * Home interface that EJB clients use to create a remote person service.
 */
package gov.va.med.esr.service.external.person.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface PersonServiceHome extends EJBHome {
	
	public RemotePersonService create() throws CreateException, RemoteException;

}
