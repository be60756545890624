// Stand-in for the OSS through Java API type javax.oss.cbe.EntityValueIterator: pages through entities
package javax.oss.cbe;

public interface EntityValueIterator extends javax.oss.ManagedEntityValueIterator {
}
