// Stand-in for the OSS through Java API exception javax.oss.inventory.ReportScopeException
package javax.oss.inventory;

public class ReportScopeException extends Exception {
    public ReportScopeException() {
    }

    public ReportScopeException(String message) {
        super(message);
    }
}
