// Stand-in for the OSS through Java API type javax.oss.shared.alarm.PerceivedSeverity: the perceived severity codes
package javax.oss.shared.alarm;

public interface PerceivedSeverity {
}
