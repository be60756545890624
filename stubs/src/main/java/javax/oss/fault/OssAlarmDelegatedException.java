// Stand-in for the OSS through Java API exception javax.oss.fault.OssAlarmDelegatedException
package javax.oss.fault;

public class OssAlarmDelegatedException extends Exception {
    public OssAlarmDelegatedException() {
    }

    public OssAlarmDelegatedException(String message) {
        super(message);
    }
}
