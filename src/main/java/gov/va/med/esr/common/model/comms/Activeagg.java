package gov.va.med.esr.common.model.comms;

import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * An active aggregate (AGG) record of a person.
 */
public class Activeagg extends AbstractKeyedEntity {

    private static final long serialVersionUID = 1L;

    private String perid;

    public String getPerid() {
        return perid;
    }

    public void setPerid(String perid) {
        this.perid = perid;
    }
}
