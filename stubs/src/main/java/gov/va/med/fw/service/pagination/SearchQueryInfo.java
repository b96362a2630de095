// Replacement for the framework library's search query type.
package gov.va.med.fw.service.pagination;

public class SearchQueryInfo {
}
