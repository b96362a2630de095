package gov.va.med.esr.common.model.person;

import gov.va.med.esr.common.model.lookup.DNSFormType;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.fw.model.AbstractKeyedEntity;

import java.util.Date;

/**
 * An application received through DNS: its form type, the facility it was sent to and the date
 * it was received.
 */
public class DNSApplication extends AbstractKeyedEntity {

    private static final long serialVersionUID = 1L;

    private DNSFormType formType;
    private VAFacility facility;
    private Date receivedDate;

    public DNSFormType getFormType() {
        return formType;
    }

    public void setFormType(DNSFormType formType) {
        this.formType = formType;
    }

    public VAFacility getFacility() {
        return facility;
    }

    public void setFacility(VAFacility facility) {
        this.facility = facility;
    }

    public Date getReceivedDate() {
        return receivedDate;
    }

    public void setReceivedDate(Date receivedDate) {
        this.receivedDate = receivedDate;
    }
}
