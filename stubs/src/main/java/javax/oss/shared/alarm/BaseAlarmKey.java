// Stand-in for the OSS through Java API type javax.oss.shared.alarm.BaseAlarmKey: the key of an alarm
package javax.oss.shared.alarm;

public interface BaseAlarmKey extends javax.oss.ManagedEntityKey {
}
