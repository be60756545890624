// Stand-in for the OSS through Java API exception javax.oss.inventory.SemanticRuleViolationException
package javax.oss.inventory;

public class SemanticRuleViolationException extends Exception {
    public SemanticRuleViolationException() {
    }

    public SemanticRuleViolationException(String message) {
        super(message);
    }
}
