// Replacement for the framework library's lookup base: a row of a lookup table.
package gov.va.med.fw.model.lookup;

import gov.va.med.fw.model.AbstractKeyedEntity;

public abstract class AbstractLookup extends AbstractKeyedEntity implements Lookup {

    private String code;
    private String name;
    private String description;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String toString() {
        return code;
    }
}
