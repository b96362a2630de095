// Replacement for the framework library's entity key factory.
package gov.va.med.fw.model;

import java.math.BigDecimal;

public class EntityKeyFactory {

    public static EntityKey createEntityKey(BigDecimal keyValue, Class entityClass) {
        return new EntityKeyImpl(keyValue, entityClass);
    }
}
