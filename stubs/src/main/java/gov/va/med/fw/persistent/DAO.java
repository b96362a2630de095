// Replacement for the framework library's data access object type.
package gov.va.med.fw.persistent;

public interface DAO {
}
