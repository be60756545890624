// Stand-in for the OSS through Java API type javax.oss.fault.AlarmDelegationResult: the outcome of a delegation request
package javax.oss.fault;

public interface AlarmDelegationResult extends java.io.Serializable, Cloneable {
}
