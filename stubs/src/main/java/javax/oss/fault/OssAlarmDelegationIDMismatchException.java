// Stand-in for the OSS through Java API exception javax.oss.fault.OssAlarmDelegationIDMismatchException
package javax.oss.fault;

public class OssAlarmDelegationIDMismatchException extends Exception {
    public OssAlarmDelegationIDMismatchException() {
    }

    public OssAlarmDelegationIDMismatchException(String message) {
        super(message);
    }
}
