// Replacement for the application server's enterprise bean interface.
package weblogic.ejb.container.interfaces;

public interface WLEnterpriseBean {
}
