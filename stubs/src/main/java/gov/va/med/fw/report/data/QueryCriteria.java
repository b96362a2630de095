// Replacement for the framework library's report query criteria type.
package gov.va.med.fw.report.data;

import java.io.Serializable;

public interface QueryCriteria extends Serializable {
}
