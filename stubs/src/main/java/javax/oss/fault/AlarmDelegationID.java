// Stand-in for the OSS through Java API type javax.oss.fault.AlarmDelegationID: names one alarm delegation
package javax.oss.fault;

public interface AlarmDelegationID extends java.io.Serializable, Cloneable {
}
