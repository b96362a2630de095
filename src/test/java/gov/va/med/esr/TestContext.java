package gov.va.med.esr;

import org.hibernate.SessionFactory;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.orm.hibernate3.HibernateTemplate;

/**
 * The program's application context on an in-memory database, loaded once for all tests.
 */
public final class TestContext {

    private static ClassPathXmlApplicationContext context;

    private TestContext() {
    }

    public static synchronized <T> T bean(String name, Class<T> type) {
        if (context == null) {
            System.setProperty("db.url", "jdbc:h2:mem:esr;DB_CLOSE_DELAY=-1");
            context = new ClassPathXmlApplicationContext(BatchMain.CONTEXT);
        }
        return context.getBean(name, type);
    }

    /** Saves and reads test rows directly. */
    public static HibernateTemplate template() {
        return new HibernateTemplate(bean("sessionFactory", SessionFactory.class));
    }
}
