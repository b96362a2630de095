// Replacement for the framework library's user principal: the named user or process that makes a change.
package gov.va.med.fw.model;

import java.io.Serializable;

public class UserPrincipalImpl implements Serializable {

    private String name;

    public UserPrincipalImpl(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
