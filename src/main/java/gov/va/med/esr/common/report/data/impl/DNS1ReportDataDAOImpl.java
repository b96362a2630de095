/*
 * Prepares and builds a report query filtered by a date range, form types, and either facilities
 * or VISNs. preDataRetrieval writes human-readable text, such as comma-joined names or "All", into
 * the criteria map and sets the criteria's start and end dates. buildQuery binds the named query's
 * parameters with lookup identifiers. Both methods read the ReportParameterSet from the
 * StandardReportCriteria's ReportSetup and throw ReportDataException when it is missing. When a
 * selection is empty, buildQuery still binds its list parameter with a single 0 and sets a
 * companion flag string so the query can tell "all" from a real selection. The private helpers
 * convert sets of ReportFacility or ReportFormType into id lists or comma-joined strings.
 */
package gov.va.med.esr.common.report.data.impl;

import gov.va.med.esr.common.model.lookup.DNSFormType;
import gov.va.med.esr.common.model.lookup.ReportFacilityDisplayBy;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.report.ReportFacility;
import gov.va.med.esr.common.model.report.ReportFormType;
import gov.va.med.esr.common.model.report.ReportParameterSet;
import gov.va.med.esr.common.model.report.ReportSetup;
import gov.va.med.esr.common.report.data.ReportConstants;
import gov.va.med.esr.common.report.data.StandardReportCriteria;
import gov.va.med.fw.report.ReportConfiguration;
import gov.va.med.fw.report.data.QueryCriteria;
import gov.va.med.fw.report.data.ReportDataException;
import gov.va.med.fw.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.hibernate.Query;
import org.hibernate.Session;

public class DNS1ReportDataDAOImpl extends AbstractStandardReportDataDAOImpl {

    /**
     * Serial Version Id
     */
    private static final long serialVersionUID = -5657439440961807171L;

    
    /**
     * preprocess data elements
     */
    @Override
    public void preDataRetrieval(ReportConfiguration config) throws ReportDataException  {
        // Criteria of any other type leave the method with no effect.
        QueryCriteria reportCriteria = config.getQueryCriteria();

        if (reportCriteria instanceof StandardReportCriteria) {
            StandardReportCriteria criteria = (StandardReportCriteria) reportCriteria;

            ReportSetup setup = criteria.getReportSetup();
            // A null setup and a null parameter set both lead to the same exception, which names
            // the report id.
            ReportParameterSet parameters = (setup != null) ? setup.getParameterSet() : null;
            if (parameters == null) {
                throw new ReportDataException("Missing report parameters in report " + config.getReportID());
            }
            // getDate is inherited; true asks for the start date and false for the end date.
            criteria.setStartDate(getDate(config, true));
            criteria.setEndDate(getDate(config, false));
            // For example, two selected types named A and B store "A,B"; no selection stores
            // "All".
            Set voaFormTypes = parameters.getFormTypes();
            if (voaFormTypes != null && !voaFormTypes.isEmpty()) {
                criteria.getCriteria().put(ReportConstants.REPORT_PARAM_DNS_FORM_TYPES, getVoaFormTypeNames(voaFormTypes));
                
            } else {
                criteria.getCriteria().put(ReportConstants.REPORT_PARAM_DNS_FORM_TYPES, "All");
            }
            
            // Without a display-by code, neither the "visns" key nor the "facilities" key is
            // written.
            ReportFacilityDisplayBy facilityDisplayBy = parameters.getFacilityDisplayBy();
            if(facilityDisplayBy != null && !StringUtils.isEmpty(facilityDisplayBy.getCode())) {
                if(StringUtils.equals(facilityDisplayBy.getCode(), ReportFacilityDisplayBy.CODE_VISN.getCode())) {
                    Set visns = parameters.getFacilities();
                    // An empty VISN selection writes no "visns" entry at all, unlike the facility
                    // branch, which writes "All" for both keys.
                    if (visns != null && !visns.isEmpty()) {
                        // More than 23 selected VISNs are shown as "All"
                        if (visns.size() > 23) {
                            criteria.getCriteria().put("visns", "All");
                        } else {
                            criteria.getCriteria().put("visns", getVisnNames(visns));
                        }
                        
                    }
                } else {
                    // Any display-by code other than VISN falls here, so facilities are shown by
                    // their comma-joined codes.
                    Set reportFacilities = parameters.getFacilities();
                    if(reportFacilities != null && !reportFacilities.isEmpty()) {
                        criteria.getCriteria().put("facilities", getFacilitityCodes(reportFacilities ));
                    } else {
                        criteria.getCriteria().put("facilities", "All");
                        criteria.getCriteria().put("visns", "All");
                    }
                }
            }
        }  
    }
    /**
     * Builds the named query and binds the report parameters.
     * @param config
     * @param session
     * @return Query
     * @throws ReportDataException
     */
    @Override
    protected Query buildQuery(ReportConfiguration config, Session session) throws ReportDataException {
        // The method stays null and returns null when the criteria is not a
        // StandardReportCriteria.
        Query query = null;
        QueryCriteria reportCriteria = config.getQueryCriteria();

        if (reportCriteria instanceof StandardReportCriteria) {
            query = getNamedQuery(session);
            
            StandardReportCriteria criteria = (StandardReportCriteria) reportCriteria;

            ReportSetup setup = criteria.getReportSetup();
            ReportParameterSet parameters = (setup != null) ? setup.getParameterSet() : null;
            if (parameters == null) {
                throw new ReportDataException("Missing report parameters in report "
                        + config.getReportID());
            }
            // Unlike preDataRetrieval, the dates come straight from the parameter set, and each
            // must be non-null.
            Date startDate = parameters.getFromDate();
            if(startDate == null)
                throw new ReportDataException("Missing Start Date in report "
                        + config.getReportID());
            Date endDate = parameters.getToDate();
            if(endDate == null)
                throw new ReportDataException("Missing End Date in report "
                        + config.getReportID());
            
            // setDate binds with Hibernate's DATE type, so only the date part is passed to the
            // query.
            query.setDate("startDate", startDate);
            query.setDate("endDate", endDate);
            Set voaFormTypes = parameters.getFormTypes();
            if (voaFormTypes != null && !voaFormTypes.isEmpty()) {
                // The ids come from the DNSFormType lookups; "notAll" tells the query to filter by
                // them.
                query.setParameterList("voaFormTypes", this.getVoaFormTypeIds(voaFormTypes));
                query.setString("allFormTypes", "notAll");
            } else {
                // A list is still bound so the named parameter is set; the single 0 acts as a
                // placeholder, and "all" is the flag the query receives.
                List dummyVoaFormTypes = new ArrayList();
                dummyVoaFormTypes.add(new Integer(0));
                query.setParameterList("voaFormTypes", dummyVoaFormTypes);
                query.setString("allFormTypes", "all");
            }
            ReportFacilityDisplayBy facilityDisplayBy = parameters.getFacilityDisplayBy();
            if(facilityDisplayBy != null && !StringUtils.isEmpty(facilityDisplayBy.getCode())) {
                if(StringUtils.equals(facilityDisplayBy.getCode(), ReportFacilityDisplayBy.CODE_VISN.getCode())) {
                    // getFacilitityIds returns an empty list for a null set, so this null check is
                    // only defensive.
                    List visns = this.getFacilitityIds(parameters.getFacilities());
                    if (visns != null && !visns.isEmpty()) {
                        query.setParameterList("visns", visns.toArray());
                    } else {
                        List facilities = new ArrayList();
                        facilities.add(new Integer(0));
                        query.setParameterList("visns", facilities);
                    }
                    // The no-VISN flag is set independently of the list, so it can accompany
                    // either real ids or the 0 placeholder.
                    if(parameters.isNoVISNPresent()) {
                        query.setString("noVISN","noVISN");
                    } else {
                        query.setString("noVISN","VISN");
                    }
                    
                } else {
                    Set reportFacilities = parameters.getFacilities();
                    if(reportFacilities != null && !reportFacilities.isEmpty()) {
                        // The companion flag for facilities is named "is_all", not "allFormTypes"
                        // or "noVISN".
                        query.setParameterList("facilities", getFacilitityIds(reportFacilities));
                        query.setString("is_all","notAll");
                    } else {
                        List facilities = new ArrayList();
                        facilities.add(new Integer(0));
                        query.setParameterList("facilities", facilities);
                        query.setString("is_all","all");
                    }
                }
            }
        }  
        return query;
    }
    
    /**
     * A null set yields an empty list and null elements are skipped. The lookup is cast to
     * VAFacility, so a lookup of another type throws ClassCastException.
     */
    private List getFacilitityIds(Set facilities) {
        Iterator i = (facilities != null) ? facilities.iterator() : null;
        
        ArrayList list = new ArrayList();
        while( (i != null) && i.hasNext()) {
            ReportFacility rFacility = (ReportFacility)i.next();
            if(rFacility != null)
                list.add(((VAFacility)rFacility.getLookup()).getIdentifier());
        }
        return list;
    }
    
    /**
     * A comma is added whenever another element follows, even after a skipped null element. For
     * example, a set iterating as F1, null, F2 gives "F1,,F2". The order follows the set's
     * iterator.
     */
    private String getFacilitityCodes(Set facilities) {
        Iterator i = (facilities != null) ? facilities.iterator() : null;
        StringBuilder list = new StringBuilder();
        while( (i != null) && i.hasNext()) {
            ReportFacility rFacility = (ReportFacility)i.next();
            if(rFacility != null)
                list.append(((VAFacility)rFacility.getLookup()).getCode());
            if(i.hasNext())
                list.append(",");
        }
        return list.toString();
    }
    
    /**
     * Builds the same shape of string as getFacilitityCodes, but from the lookup names;
     * preDataRetrieval uses it for VISN display text.
     */
    private String getVisnNames(Set facilities) {
        Iterator i = (facilities != null) ? facilities.iterator() : null;
        StringBuilder list = new StringBuilder();
        while( (i != null) && i.hasNext()) {
            ReportFacility rFacility = (ReportFacility)i.next();
            if(rFacility != null)
                list.append(((VAFacility)rFacility.getLookup()).getName());
            if(i.hasNext())
                list.append(",");
        }
        return list.toString();
    }
    
    /**
     * Mirrors getFacilitityIds for form types, casting each lookup to DNSFormType and collecting
     * its identifier.
     */
    private List getVoaFormTypeIds(Set voaFormTypes) {
        Iterator i = (voaFormTypes != null) ? voaFormTypes.iterator() : null;
        ArrayList list = new ArrayList();
        while( (i != null) && i.hasNext()) {
            ReportFormType rFormType = (ReportFormType)i.next();
            if(rFormType != null)
                list.add(((DNSFormType)rFormType.getLookup()).getIdentifier());
        }
        return list;
    }
    
    /**
     * Joins the DNSFormType names with commas in the set's iteration order; a null element still
     * gets a following comma.
     */
    private String getVoaFormTypeNames(Set voaFormTypes) {
        Iterator i = (voaFormTypes != null) ? voaFormTypes.iterator() : null;
         StringBuilder list = new StringBuilder();
        while( (i != null) && i.hasNext()) {
            ReportFormType rFormType = (ReportFormType)i.next();
            if(rFormType != null)
                list.append(((DNSFormType)rFormType.getLookup()).getName());

            if(i.hasNext())
                list.append(",");
        }
        return list.toString();
    }
}
