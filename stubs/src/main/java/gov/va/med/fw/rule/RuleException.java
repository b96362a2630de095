// Replacement for the framework library's rule exception.
package gov.va.med.fw.rule;

public class RuleException extends Exception {

    public RuleException(String message) {
        super(message);
    }
}
