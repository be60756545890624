// Stand-in for the OSS through Java API type javax.oss.fault.AlarmKey: the key of an alarm held by the fault service
package javax.oss.fault;

public interface AlarmKey extends javax.oss.shared.alarm.BaseAlarmKey {
}
