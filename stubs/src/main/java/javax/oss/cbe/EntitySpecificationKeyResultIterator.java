// Stand-in for the OSS through Java API type javax.oss.cbe.EntitySpecificationKeyResultIterator: pages through entity specification operation outcomes
package javax.oss.cbe;

public interface EntitySpecificationKeyResultIterator extends java.rmi.Remote {
}
