// Stand-in for the OSS through Java API type javax.oss.cbe.AssociationValueIterator: pages through associations
package javax.oss.cbe;

public interface AssociationValueIterator extends javax.oss.ManagedEntityValueIterator {
}
