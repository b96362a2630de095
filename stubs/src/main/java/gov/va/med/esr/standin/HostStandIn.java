// Stand-in for a host that can't be had here (the rules engine, the military service broker):
// a proxy over the host's service interfaces that logs each call with its arguments and hands
// back the argument of the return type where there is one, else nothing.
package gov.va.med.esr.standin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.util.ClassUtils;

public class HostStandIn implements FactoryBean<Object>, InvocationHandler {

    private static final Log logger = LogFactory.getLog(HostStandIn.class);

    private String hostName;
    private Class<?>[] serviceInterfaces;

    public Object getObject() {
        return Proxy.newProxyInstance(getClass().getClassLoader(), serviceInterfaces, this);
    }

    public Class<?> getObjectType() {
        return serviceInterfaces == null || serviceInterfaces.length != 1 ? null : serviceInterfaces[0];
    }

    public boolean isSingleton() {
        return true;
    }

    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getDeclaringClass() == Object.class) {
            return method.getName().equals("equals") ? Boolean.valueOf(proxy == args[0])
                    : method.getName().equals("hashCode") ? Integer.valueOf(System.identityHashCode(proxy))
                    : hostName + " stand-in";
        }
        logger.info(hostName + ": " + method.getName() + (args == null ? "()" : Arrays.asList(args)));
        Class<?> returnType = ClassUtils.resolvePrimitiveIfNecessary(method.getReturnType());
        if (args != null) {
            for (Object arg : args) {
                if (returnType.isInstance(arg)) {
                    return arg;
                }
            }
        }
        return null;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setServiceInterfaces(Class<?>[] serviceInterfaces) {
        this.serviceInterfaces = serviceInterfaces;
    }
}
