// Stand-in for the OSS through Java API type javax.oss.cbe.EntityKey: the key of an entity
package javax.oss.cbe;

public interface EntityKey extends javax.oss.ManagedEntityKey {
}
