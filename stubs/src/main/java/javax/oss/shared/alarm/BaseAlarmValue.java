// Stand-in for the OSS through Java API type javax.oss.shared.alarm.BaseAlarmValue: the attributes every alarm has
package javax.oss.shared.alarm;

public interface BaseAlarmValue extends javax.oss.ManagedEntityValue {
}
