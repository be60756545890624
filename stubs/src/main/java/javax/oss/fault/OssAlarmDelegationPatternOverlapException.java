// Stand-in for the OSS through Java API exception javax.oss.fault.OssAlarmDelegationPatternOverlapException
package javax.oss.fault;

public class OssAlarmDelegationPatternOverlapException extends Exception {
    public OssAlarmDelegationPatternOverlapException() {
    }

    public OssAlarmDelegationPatternOverlapException(String message) {
        super(message);
    }
}
