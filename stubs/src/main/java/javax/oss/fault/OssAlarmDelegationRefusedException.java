// Stand-in for the OSS through Java API exception javax.oss.fault.OssAlarmDelegationRefusedException
package javax.oss.fault;

public class OssAlarmDelegationRefusedException extends Exception {
    public OssAlarmDelegationRefusedException() {
    }

    public OssAlarmDelegationRefusedException(String message) {
        super(message);
    }
}
