// Stand-in for the OSS through Java API type javax.oss.cbe.AssociationValue: an association between entities
package javax.oss.cbe;

public interface AssociationValue extends javax.oss.ManagedEntityValue {
}
