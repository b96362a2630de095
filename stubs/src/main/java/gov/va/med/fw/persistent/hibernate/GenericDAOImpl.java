// Replacement for the framework library's generic Hibernate data access object.
package gov.va.med.fw.persistent.hibernate;

import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;

import java.io.Serializable;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class GenericDAOImpl extends HibernateDaoSupport implements DAOOperations {

    public Object getByKey(EntityKey key) throws DAOException {
        try {
            return getHibernateTemplate().get(key.getEntityClass(), (Serializable) key.getKeyValue());
        } catch (DataAccessException e) {
            throw new DAOException("Failed to get " + key.getEntityClass().getName() + " " + key.getKeyValueAsString(), e);
        }
    }

    public void insert(Object entity) throws DAOException {
        try {
            getHibernateTemplate().save(entity);
        } catch (DataAccessException e) {
            throw new DAOException("Failed to insert " + entity, e);
        }
    }

    public void update(Object entity) throws DAOException {
        try {
            getHibernateTemplate().update(entity);
        } catch (DataAccessException e) {
            throw new DAOException("Failed to update " + entity, e);
        }
    }

    public void delete(Object entity) throws DAOException {
        try {
            getHibernateTemplate().delete(entity);
        } catch (DataAccessException e) {
            throw new DAOException("Failed to delete " + entity, e);
        }
    }

    public List find(String query, Object... values) throws DAOException {
        try {
            return getHibernateTemplate().find(query, values);
        } catch (DataAccessException e) {
            throw new DAOException("Failed to run query " + query, e);
        }
    }
}
