// Replacement for the framework library's keyed entity: the database identifier of a mapped object.
package gov.va.med.fw.model;

import java.io.Serializable;
import java.math.BigDecimal;

public abstract class AbstractKeyedEntity implements Serializable {

    private BigDecimal identifier;

    public BigDecimal getIdentifier() {
        return identifier;
    }

    public void setIdentifier(BigDecimal identifier) {
        this.identifier = identifier;
    }
}
