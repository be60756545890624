// Stand-in for the OSS through Java API type javax.oss.cbe.EntitySpecificationValueIterator: pages through entity specifications
package javax.oss.cbe;

public interface EntitySpecificationValueIterator extends javax.oss.ManagedEntityValueIterator {
}
