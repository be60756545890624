// Stand-in for the OSS through Java API type javax.oss.cbe.EntitySpecificationValue: an entity specification
package javax.oss.cbe;

public interface EntitySpecificationValue extends javax.oss.ManagedEntityValue {
}
