// Stand-in for the OSS through Java API type javax.oss.cbe.AssociationKeyResultIterator: pages through association operation outcomes
package javax.oss.cbe;

public interface AssociationKeyResultIterator extends java.rmi.Remote {
}
