// Stand-in for the OSS through Java API exception javax.oss.OssSetException
package javax.oss;

public class OssSetException extends Exception {
    public OssSetException() {
    }

    public OssSetException(String message) {
        super(message);
    }
}
