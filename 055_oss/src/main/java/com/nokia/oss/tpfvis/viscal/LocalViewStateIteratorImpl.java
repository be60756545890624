package com.nokia.oss.tpfvis.viscal;

import com.nokia.oss.ods.odsdaf.DisconnectedRowSet;
import com.nokia.oss.ods.odsitr.LocalManagedEntityValueIteratorImpl;
import com.nokia.oss.tpfvis.visirp.ViewState;
import com.nokia.oss.tpfvis.visirp.ViewStateIterator;

import java.rmi.RemoteException;

/**
 * ViewState LocalIterator implementation.
 */
public class LocalViewStateIteratorImpl
    extends LocalManagedEntityValueIteratorImpl
    implements ViewStateIterator
{
	private static final long serialVersionUID = -407797526864970931L;

    /**
     * @param rowSet the rows to iterate over
     */
    public LocalViewStateIteratorImpl(DisconnectedRowSet rowSet){
        super(rowSet); 
    } 
    
    /**
     * Retrieves a number of ViewState objects.
     * @param howMany The number of the objects.
     * @return The objects.
     * @throws RemoteException if an error occurs.
     */
    public ViewState[] getNextViewStates(int howMany) throws RemoteException {
         // The cast only works if getNext returns an array whose runtime type is ViewState[].
         // Otherwise it throws ClassCastException.
         return(ViewState[])getNext(howMany);
     }
     
}
