// Stand-in for the OSS through Java API exception javax.oss.OssIllegalStateException
package javax.oss;

public class OssIllegalStateException extends Exception {
    public OssIllegalStateException() {
    }

    public OssIllegalStateException(String message) {
        super(message);
    }
}
