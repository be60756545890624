// Stand-in for the OSS through Java API exception javax.oss.OssUnsupportedAttributeException
package javax.oss;

public class OssUnsupportedAttributeException extends RuntimeException {
    public OssUnsupportedAttributeException() {
    }

    public OssUnsupportedAttributeException(String message) {
        super(message);
    }
}
