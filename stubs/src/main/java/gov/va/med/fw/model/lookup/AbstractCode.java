// Replacement for the framework library's lookup code constant.
package gov.va.med.fw.model.lookup;

import org.apache.commons.lang.enums.Enum;

public abstract class AbstractCode extends Enum {

    protected AbstractCode(String code) {
        super(code);
    }

    public String getCode() {
        return getName();
    }
}
