// Replacement for the framework library's generic data access operations.
package gov.va.med.fw.persistent;

import gov.va.med.fw.model.EntityKey;

import java.util.List;

public interface DAOOperations extends DAO {

    Object getByKey(EntityKey key) throws DAOException;

    void insert(Object entity) throws DAOException;

    void update(Object entity) throws DAOException;

    void delete(Object entity) throws DAOException;

    List find(String query, Object... values) throws DAOException;
}
