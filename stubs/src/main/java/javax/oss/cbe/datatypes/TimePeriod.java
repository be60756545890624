// Stand-in for the OSS through Java API type javax.oss.cbe.datatypes.TimePeriod: a period between two instants
package javax.oss.cbe.datatypes;

public interface TimePeriod extends java.io.Serializable, Cloneable {
}
