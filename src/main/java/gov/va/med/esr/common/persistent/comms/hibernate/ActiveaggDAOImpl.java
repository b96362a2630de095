package gov.va.med.esr.common.persistent.comms.hibernate;

import gov.va.med.esr.common.persistent.comms.ActiveaggDAO;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.hibernate.GenericDAOImpl;

import java.math.BigDecimal;
import java.util.List;

/**
 * This class manages the DB interface for the Activeagg object.
 */
public class ActiveaggDAOImpl
    extends GenericDAOImpl
    implements ActiveaggDAO {

  /**
   * Fixed value so serialized forms stay compatible across rebuilds.
   */
  private static final long serialVersionUID = -7523096165171457713L;

  public ActiveaggDAOImpl() {
  }

  /**
   * Find the list of AGGREGATE (AGG) records for a given person ID
   * 
   * @param personId BigDecimal PERSON ID
   * @return List of Active AGG Records based upon the given ID
   * @throws DAOException
   */
  @Override
  public List findActiveAggByPersonId(BigDecimal personId) throws DAOException {
    List agg = null;
    String queryString = "from Activeagg a where a.perid = ?";
    try {
      // toPlainString avoids exponent notation, so 1E+3 binds as "1000". A null personId throws
      // here and surfaces as the DAOException below.
      agg = super.getHibernateTemplate().find(queryString, personId.toPlainString());
    }

    catch (Exception ex) {
      throw new DAOException("Failed to find Activeagg based on person Id: " + personId, ex);
    }
    return agg;
  }
}
