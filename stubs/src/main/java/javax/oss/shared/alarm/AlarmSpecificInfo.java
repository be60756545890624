// Stand-in for the OSS through Java API type javax.oss.shared.alarm.AlarmSpecificInfo: information specific to an alarm type
package javax.oss.shared.alarm;

public interface AlarmSpecificInfo extends java.io.Serializable, Cloneable {
}
