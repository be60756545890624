// Stand-in for the OSS through Java API type javax.oss.fault.Comment: a comment on an alarm
package javax.oss.fault;

public interface Comment extends java.io.Serializable, Cloneable {
}
