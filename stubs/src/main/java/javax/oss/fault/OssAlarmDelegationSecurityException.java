// Stand-in for the OSS through Java API exception javax.oss.fault.OssAlarmDelegationSecurityException
package javax.oss.fault;

public class OssAlarmDelegationSecurityException extends Exception {
    public OssAlarmDelegationSecurityException() {
    }

    public OssAlarmDelegationSecurityException(String message) {
        super(message);
    }
}
