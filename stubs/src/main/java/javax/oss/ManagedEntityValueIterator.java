// Stand-in for the OSS through Java API type javax.oss.ManagedEntityValueIterator: pages through the values a query found
package javax.oss;

import java.rmi.RemoteException;

import javax.ejb.RemoveException;

public interface ManagedEntityValueIterator extends NamedQueryResponse {
    ManagedEntityValue[] getNext(int howMany) throws RemoteException;

    void remove() throws RemoteException, RemoveException;
}
