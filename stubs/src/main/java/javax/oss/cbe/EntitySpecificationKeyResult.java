// Stand-in for the OSS through Java API type javax.oss.cbe.EntitySpecificationKeyResult: the outcome of an operation on one entity specification
package javax.oss.cbe;

public interface EntitySpecificationKeyResult extends java.io.Serializable {
}
