/*
 * Declares the WebLogic enterprise bean contract for a session bean that receives demographics
 * change notifications, together with its EJB lifecycle callbacks and the bean factory locator
 * settings it is configured through.
 */
package gov.va.med.esr.service.external.demographics.ejb;

import gov.va.med.esr.service.external.ESRException;
import gov.va.med.esr.service.external.demographics.DemographicsChangeSummary;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import org.springframework.beans.factory.access.BeanFactoryLocator;

import weblogic.ejb.container.interfaces.WLEnterpriseBean;

public interface DemographicsServiceBean_hphw4g_Intf extends WLEnterpriseBean
{
    public void ejbActivate() throws EJBException;
    public void ejbCreate() throws CreateException;
    public void ejbPassivate() throws EJBException;
    public void ejbRemove();
    public SessionContext getSessionContext();
    /**
     * Accepts a demographics change summary, and reports any failure as ESRException.
     */
    public void notifyOfDemographicsChange(DemographicsChangeSummary summary) throws ESRException;
    /**
     * Receive the locator and the key it is looked up by.
     */
    public void setBeanFactoryLocator(BeanFactoryLocator bfLocator);
    public void setBeanFactoryLocatorKey(String beanFactoryLocatorKey);
    public void setSessionContext(SessionContext ctx);
}
