/*
 * Seeds DNS applications once for the class and checks the report DAO against them. The
 * applications use fixed form types, facilities and January 1990 received dates. Each test builds
 * criteria through a parameter set, report setup and StandardReportCriteria, then runs
 * dns1ReportDataDAO. It checks both the application ids returned, in order, and the descriptive
 * text the DAO writes back into the criteria map under voaFormTypes, facilities and visns. All
 * lookups depend on the seeded rows listed below.
 */
package gov.va.med.esr.common.report.data.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import gov.va.med.esr.TestContext;
import gov.va.med.esr.common.model.lookup.DNSFormType;
import gov.va.med.esr.common.model.lookup.ReportFacilityDisplayBy;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.person.DNSApplication;
import gov.va.med.esr.common.model.report.ReportFacility;
import gov.va.med.esr.common.model.report.ReportFormType;
import gov.va.med.esr.common.model.report.ReportParameterSet;
import gov.va.med.esr.common.model.report.ReportSetup;
import gov.va.med.esr.common.report.data.StandardReportCriteria;
import gov.va.med.fw.report.ReportConfiguration;
import gov.va.med.fw.report.data.ReportDataException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.orm.hibernate3.HibernateTemplate;

public class DNS1ReportDataDAOImplTest {

    // seed rows: form types 1 10-10EZ, 2 10-10EZR, 3 10-10CG; display-by 1 VISN, 2 FACILITY;
    // facilities 1 VISN 1, 2 VISN 2, 3 '402' and 4 '405' in VISN 1, 5 '518' in VISN 2
    private static final HibernateTemplate t = TestContext.template();
    /**
     * Generated ids of the applications the assertions expect; each name gives the form type and
     * facility code.
     */
    private static long ez402, ezr402, cg402, ez405, ez518;

    @BeforeClass
    public static void applications() {
        // Received days run from 10 to 21. Every query in these tests spans days 5 to 20, so the
        // applications received on day 4 and day 21 fall outside and are never returned.
        ez402 = app(1, 3, 10);
        ezr402 = app(2, 3, 11);
        cg402 = app(3, 3, 12);
        ez405 = app(1, 4, 13);
        ez518 = app(1, 5, 20);
        app(1, 3, 4);
        app(1, 4, 21);
    }

    private static <T> T get(Class<T> type, int id) {
        // Lookup rows are keyed by BigDecimal ids.
        return t.get(type, new BigDecimal(id));
    }

    private static Date day(int d) {
        // GregorianCalendar months start at 0, so this is January d, 1990.
        return new GregorianCalendar(1990, 0, d).getTime();
    }

    private static long app(int form, int facility, int d) {
        DNSApplication a = new DNSApplication();
        a.setFormType(get(DNSFormType.class, form));
        a.setFacility(get(VAFacility.class, facility));
        a.setReceivedDate(day(d));
        t.save(a);
        return a.getIdentifier().longValue();
    }

    /**
     * LinkedHashSet keeps the form types in the order given.
     */
    private static Set forms(int... ids) {
        Set set = new LinkedHashSet();
        for (int id : ids) {
            ReportFormType f = new ReportFormType();
            f.setLookup(get(DNSFormType.class, id));
            set.add(f);
        }
        return set;
    }

    private static Set facilities(int... ids) {
        Set set = new LinkedHashSet();
        for (int id : ids) {
            VAFacility v = new VAFacility();
            v.setIdentifier(new BigDecimal(id));
            ReportFacility f = new ReportFacility();
            // Ids up to 5 are seeded rows and are loaded. Higher ids get an unsaved VAFacility
            // that carries only that identifier, which is enough to make up the 24-VISN selection
            // below.
            f.setLookup(id <= 5 ? get(VAFacility.class, id) : v);
            set.add(f);
        }
        return set;
    }

    /**
     * Passing 0 for displayBy matches none of the seeded display-by rows, so HibernateTemplate.get
     * yields null there.
     */
    private static StandardReportCriteria criteria(Date from, Date to, Set forms, int displayBy, Set facilities) {
        ReportParameterSet p = new ReportParameterSet();
        p.setFromDate(from);
        p.setToDate(to);
        p.setFormTypes(forms);
        p.setFacilityDisplayBy(get(ReportFacilityDisplayBy.class, displayBy));
        p.setFacilities(facilities);
        ReportSetup setup = new ReportSetup();
        setup.setParameterSet(p);
        StandardReportCriteria c = new StandardReportCriteria();
        c.setReportSetup(setup);
        return c;
    }

    /**
     * Keeps the DAO's result order, so the assertions check ordering as well as membership.
     */
    private static List<Long> run(StandardReportCriteria c) throws ReportDataException {
        List<Long> ids = new ArrayList<Long>();
        for (Object a : TestContext.bean("dns1ReportDataDAO", DNS1ReportDataDAOImpl.class)
                .getData(new ReportConfiguration("DNS1", c))) {
            ids.add(((DNSApplication) a).getIdentifier().longValue());
        }
        return ids;
    }

    @Test
    public void retrievesApplicationsByFormTypeAndFacilityOrVisn() throws Exception {
        // Forms EZ and EZR at facility 402, displayed by facility: ez402 (day 10) and ezr402 (day
        // 11) match. cg402 is excluded by form and ez405 by facility.
        StandardReportCriteria c = criteria(day(5), day(20), forms(1, 2), 2, facilities(3));
        assertEquals(Arrays.asList(ez402, ezr402), run(c));
        assertEquals("10-10EZ,10-10EZR", c.getCriteria().get("voaFormTypes"));
        assertEquals("402", c.getCriteria().get("facilities"));

        // EZ in VISN 1: facilities 402 and 405 belong to VISN 1, giving ez402 and ez405. ez518 is
        // in VISN 2, and the day-21 application at 405 is outside the dates.
        c = criteria(day(5), day(20), forms(1), 1, facilities(1));
        assertEquals(Arrays.asList(ez402, ez405), run(c));
        assertEquals("VISN 1", c.getCriteria().get("visns"));
    }

    @Test
    public void missingParametersThrowAndEmptyChoicesMeanAll() throws Exception {
        // A criteria object with no report setup, then one missing the from date, then one missing
        // the to date, must each raise ReportDataException.
        assertThrows(ReportDataException.class, () -> run(new StandardReportCriteria()));
        assertThrows(ReportDataException.class, () -> run(criteria(null, day(20), null, 0, null)));
        assertThrows(ReportDataException.class, () -> run(criteria(day(5), null, null, 0, null)));

        // With no forms or facilities chosen, all five applications dated within the range come
        // back, and the form text reads "All".
        StandardReportCriteria c = criteria(day(5), day(20), null, 0, null);
        assertEquals(Arrays.asList(ez402, ezr402, cg402, ez405, ez518), run(c));
        assertEquals("All", c.getCriteria().get("voaFormTypes"));

        // With no facilities chosen under display by facility, only the form filter applies, and
        // the facility text reads "All".
        c = criteria(day(5), day(20), forms(3), 2, null);
        assertEquals(Arrays.asList(cg402), run(c));
        assertEquals("All", c.getCriteria().get("facilities"));

        int[] visns = new int[24];
        for (int i = 0; i < visns.length; i++) {
            // Yields 1 and 2, then 102 to 123 (i = 2 gives 102, i = 23 gives 123), for 24 VISN ids
            // in all.
            visns[i] = (i < 2) ? i + 1 : 100 + i;
        }
        c = criteria(day(5), day(20), forms(1), 1, facilities(visns));
        // All three EZ applications in range are returned, and with these 24 VISNs selected the
        // text reads "All" instead of a list.
        assertEquals(Arrays.asList(ez402, ez405, ez518), run(c));
        assertEquals("All", c.getCriteria().get("visns"));
    }
}
