// Replacement for the framework library's rule data type.
package gov.va.med.fw.rule;

public interface RuleDataAware {
}
