// Stand-in for the OSS through Java API exception javax.oss.fault.OssAlarmDelegationPatternDuplicateException
package javax.oss.fault;

public class OssAlarmDelegationPatternDuplicateException extends Exception {
    public OssAlarmDelegationPatternDuplicateException() {
    }

    public OssAlarmDelegationPatternDuplicateException(String message) {
        super(message);
    }
}
