// Stand-in for the OSS through Java API type javax.oss.cbe.AssociationKeyResult: the outcome of an operation on one association
package javax.oss.cbe;

public interface AssociationKeyResult extends java.io.Serializable {
}
