// Replacement for the framework library's query batch process: the data of a run are the rows of a query.
package gov.va.med.fw.batchprocess;

import gov.va.med.fw.persistent.DAOOperations;

import java.util.List;

public abstract class AbstractDataQueryProcess extends AbstractDataProcess {

    private DAOOperations dao;
    private String query;

    protected List acquireData(DataProcessExecutionContext context) throws Exception {
        return dao.find(query);
    }

    public void setDao(DAOOperations dao) {
        this.dao = dao;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
