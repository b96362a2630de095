// Replacement for the framework library's lookup type: a coded reference value.
package gov.va.med.fw.model.lookup;

import java.io.Serializable;

public interface Lookup extends Serializable {

    String getCode();

    String getName();
}
