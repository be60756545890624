// Stand-in for the OSS through Java API exception javax.oss.OssResyncRequiredException
package javax.oss;

public class OssResyncRequiredException extends Exception {
    public OssResyncRequiredException() {
    }

    public OssResyncRequiredException(String message) {
        super(message);
    }

    public OssResyncRequiredException(ManagedEntityKey managedEntityKey, String message) {
        super(message);
    }
}
