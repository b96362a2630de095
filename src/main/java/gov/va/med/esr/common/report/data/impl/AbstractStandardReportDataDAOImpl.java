package gov.va.med.esr.common.report.data.impl;

import gov.va.med.esr.common.model.lookup.ReportFacilityDisplayBy;
import gov.va.med.esr.common.model.report.ReportParameterSet;
import gov.va.med.esr.common.model.report.ReportSetup;
import gov.va.med.esr.common.report.data.StandardReportCriteria;
import gov.va.med.fw.report.ReportConfiguration;
import gov.va.med.fw.report.data.QueryCriteria;
import gov.va.med.fw.report.data.ReportDataException;
import gov.va.med.fw.util.StringUtils;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Base of the data access of standard reports. A report's data is the rows of its named query,
 * built by the subclass from the report configuration.
 */
public abstract class AbstractStandardReportDataDAOImpl extends HibernateDaoSupport {

    private String queryName;

    /** The configuration of the retrieval running on this thread. */
    private final ThreadLocal<ReportConfiguration> currentConfig = new ThreadLocal<ReportConfiguration>();

    /**
     * Retrieves the rows of a report: prepares the criteria, then runs the query built for them.
     * @param config
     * @return List of rows, empty when no query applies to the criteria
     * @throws ReportDataException
     */
    public List getData(ReportConfiguration config) throws ReportDataException {
        preDataRetrieval(config);
        currentConfig.set(config);
        Session session = getSession();
        try {
            Query query = buildQuery(config, session);
            return (query != null) ? query.list() : Collections.EMPTY_LIST;
        } finally {
            currentConfig.remove();
            releaseSession(session);
        }
    }

    /**
     * Prepares the criteria before the query runs; nothing by default.
     */
    public void preDataRetrieval(ReportConfiguration config) throws ReportDataException {
    }

    /**
     * Builds the query of the report and binds its parameters.
     */
    protected abstract Query buildQuery(ReportConfiguration config, Session session) throws ReportDataException;

    /**
     * The from date (start) or to date of the report parameters, or null when none is set.
     */
    protected Date getDate(ReportConfiguration config, boolean start) {
        ReportParameterSet parameters = getParameterSet(config);
        if (parameters != null) {
            return start ? parameters.getFromDate() : parameters.getToDate();
        }
        return null;
    }

    /**
     * The named query of the report: queryName, or queryName + "." + the facility display-by code
     * when the report is shown by facility or VISN, as each takes its own parameters.
     */
    protected Query getNamedQuery(Session session) {
        ReportParameterSet parameters = getParameterSet(currentConfig.get());
        ReportFacilityDisplayBy displayBy = (parameters != null) ? parameters.getFacilityDisplayBy() : null;
        String code = (displayBy != null) ? displayBy.getCode() : null;
        return session.getNamedQuery(StringUtils.isEmpty(code) ? queryName : queryName + "." + code);
    }

    private ReportParameterSet getParameterSet(ReportConfiguration config) {
        QueryCriteria criteria = (config != null) ? config.getQueryCriteria() : null;
        if (criteria instanceof StandardReportCriteria) {
            ReportSetup setup = ((StandardReportCriteria) criteria).getReportSetup();
            return (setup != null) ? setup.getParameterSet() : null;
        }
        return null;
    }

    public void setQueryName(String queryName) {
        this.queryName = queryName;
    }
}
