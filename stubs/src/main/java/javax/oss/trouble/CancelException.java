// Stand-in for the OSS through Java API exception javax.oss.trouble.CancelException
package javax.oss.trouble;

public class CancelException extends Exception {
    public CancelException() {
    }

    public CancelException(String message) {
        super(message);
    }
}
