// Stand-in for the OSS through Java API type javax.oss.cbe.AssociationKey: the key of an association
package javax.oss.cbe;

public interface AssociationKey extends javax.oss.ManagedEntityKey {
}
