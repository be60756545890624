// Stand-in for the OSS through Java API exception javax.oss.OssUnsupportedOperationException
package javax.oss;

public class OssUnsupportedOperationException extends Exception {
    public OssUnsupportedOperationException() {
    }

    public OssUnsupportedOperationException(String message) {
        super(message);
    }
}
