// Stand-in for the OSS through Java API type javax.oss.cbe.EntitySpecificationKey: the key of an entity specification
package javax.oss.cbe;

public interface EntitySpecificationKey extends javax.oss.ManagedEntityKey {
}
