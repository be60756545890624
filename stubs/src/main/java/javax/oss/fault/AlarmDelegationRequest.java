// Stand-in for the OSS through Java API type javax.oss.fault.AlarmDelegationRequest: asks to delegate alarms
package javax.oss.fault;

public interface AlarmDelegationRequest extends java.io.Serializable, Cloneable {
}
