// Replacement for the framework library's entity key: the class of an entity and its key value.
package gov.va.med.fw.model;

import java.io.Serializable;

public interface EntityKey extends Serializable {

    Object getKeyValue();

    String getKeyValueAsString();

    Class getEntityClass();
}
