// Replacement for the framework library's component base: a Spring bean that knows its name and can look up other beans.
package gov.va.med.fw.service;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanNameAware;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public abstract class AbstractComponent implements InitializingBean, BeanNameAware, ApplicationContextAware {

    protected Log logger = LogFactory.getLog(getClass());

    private String beanName;
    private ApplicationContext applicationContext;

    public void afterPropertiesSet() {
    }

    public void setBeanName(String beanName) {
        this.beanName = beanName;
    }

    public String getBeanName() {
        return beanName;
    }

    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

    /** Returns the bean of the given name from the application context. */
    public Object getComponent(String name) throws ServiceException {
        if (applicationContext == null || !applicationContext.containsBean(name)) {
            throw new ServiceException("Unknown component: " + name);
        }
        try {
            return applicationContext.getBean(name);
        } catch (BeansException e) {
            throw new ServiceException("Unable to get component: " + name, e);
        }
    }
}
