// Stand-in for the OSS through Java API type javax.oss.fault.AlarmCountRequestMask: which alarm counts are asked for
package javax.oss.fault;

public interface AlarmCountRequestMask extends java.io.Serializable, Cloneable {
}
