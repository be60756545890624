// Stand-in for the OSS through Java API exception javax.oss.trouble.CloseException
package javax.oss.trouble;

public class CloseException extends Exception {
    public CloseException() {
    }

    public CloseException(String message) {
        super(message);
    }
}
