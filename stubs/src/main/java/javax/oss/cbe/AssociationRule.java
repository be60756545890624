// Stand-in for the OSS through Java API type javax.oss.cbe.AssociationRule: a rule an association follows
package javax.oss.cbe;

public interface AssociationRule extends java.io.Serializable {
}
