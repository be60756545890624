// Stand-in for the OSS through Java API type javax.oss.cbe.EntityKeyResultIterator: pages through entity operation outcomes
package javax.oss.cbe;

public interface EntityKeyResultIterator extends java.rmi.Remote {
}
