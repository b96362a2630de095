// Replacement for the framework library's paginated search service type.
package gov.va.med.fw.service.pagination;

import gov.va.med.fw.service.ServiceException;

import java.util.List;

public interface PaginatedSearchService {

    List search(SearchQueryInfo searchQueryInfo) throws ServiceException;
}
