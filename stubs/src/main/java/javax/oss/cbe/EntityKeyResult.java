// Stand-in for the OSS through Java API type javax.oss.cbe.EntityKeyResult: the outcome of an operation on one entity
package javax.oss.cbe;

public interface EntityKeyResult extends java.io.Serializable {
}
