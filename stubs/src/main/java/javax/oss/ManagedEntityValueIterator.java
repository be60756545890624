// Stand-in for the OSS through Java API type javax.oss.ManagedEntityValueIterator: pages through the values a query found
package javax.oss;

import java.rmi.RemoteException;

public interface ManagedEntityValueIterator extends NamedQueryResponse {
    ManagedEntityValue[] getNext(int howMany) throws RemoteException;

    void remove() throws RemoteException, javax.ejb.RemoveException;
}
