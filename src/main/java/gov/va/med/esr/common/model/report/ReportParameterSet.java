/*
 * Serializable bean of a report's chosen parameters, which the report data layer reads to pick and
 * bind its query. Each field has a plain getter and setter except noVISNPresent. That field has
 * only a getter here, so within this class it keeps its default of false.
 */
package gov.va.med.esr.common.model.report;

import gov.va.med.esr.common.model.lookup.ReportFacilityDisplayBy;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

/**
 * The parameters chosen for a report: date range, form types (ReportFormType) and facilities
 * (ReportFacility) with how they are shown.
 */
public class ReportParameterSet implements Serializable {

    private static final long serialVersionUID = 1L;

    private Date fromDate;
    private Date toDate;
    /**
     * Raw Set, so the types of its elements are not checked.
     */
    private Set formTypes;
    private Set facilities;
    /**
     * Its code picks the named-query variant in AbstractStandardReportDataDAOImpl; when null or
     * empty, the base query name is used.
     */
    private ReportFacilityDisplayBy facilityDisplayBy;
    private boolean noVISNPresent;

    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public Set getFormTypes() {
        return formTypes;
    }

    public void setFormTypes(Set formTypes) {
        this.formTypes = formTypes;
    }

    public Set getFacilities() {
        return facilities;
    }

    public void setFacilities(Set facilities) {
        this.facilities = facilities;
    }

    public ReportFacilityDisplayBy getFacilityDisplayBy() {
        return facilityDisplayBy;
    }

    public void setFacilityDisplayBy(ReportFacilityDisplayBy facilityDisplayBy) {
        this.facilityDisplayBy = facilityDisplayBy;
    }

    public boolean isNoVISNPresent() {
        return noVISNPresent;
    }
}
