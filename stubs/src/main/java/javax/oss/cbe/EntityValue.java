// Stand-in for the OSS through Java API type javax.oss.cbe.EntityValue: an entity
package javax.oss.cbe;

public interface EntityValue extends javax.oss.ManagedEntityValue {
}
