// Stand-in for the OSS through Java API type javax.oss.shared.alarm.AlarmType: the alarm type codes
package javax.oss.shared.alarm;

public interface AlarmType {
}
