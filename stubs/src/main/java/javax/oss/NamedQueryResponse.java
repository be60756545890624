// Stand-in for the OSS through Java API type javax.oss.NamedQueryResponse: the answer to a named query
package javax.oss;

import java.rmi.Remote;

public interface NamedQueryResponse extends Remote {
}
