// Replacement for the framework library's entity key implementation.
package gov.va.med.fw.model;

public class EntityKeyImpl implements EntityKey {

    private final Object keyValue;
    private final Class entityClass;

    public EntityKeyImpl(Object keyValue, Class entityClass) {
        this.keyValue = keyValue;
        this.entityClass = entityClass;
    }

    public Object getKeyValue() {
        return keyValue;
    }

    public String getKeyValueAsString() {
        return keyValue == null ? null : keyValue.toString();
    }

    public Class getEntityClass() {
        return entityClass;
    }
}
