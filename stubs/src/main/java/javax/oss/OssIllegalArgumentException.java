// Stand-in for the OSS through Java API exception javax.oss.OssIllegalArgumentException
package javax.oss;

public class OssIllegalArgumentException extends Exception {
    public OssIllegalArgumentException() {
    }

    public OssIllegalArgumentException(String message) {
        super(message);
    }
}
