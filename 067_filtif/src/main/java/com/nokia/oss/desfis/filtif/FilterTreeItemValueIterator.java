package com.nokia.oss.desfis.filtif;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.RemoveException;

/**
 * Serializable so it can be returned from the remote getFilterTreeItemsByTemplate call.
 */
public interface FilterTreeItemValueIterator extends Serializable 
{
    /**
     * @param maxCount maximum number of filter tree items to be returned in the array
     * @return Array of FilterTreeItemValue, the array may contain fewer elements then requested
     * @throws RemoteException 
    */
    public FilterTreeItemValue [] getNextFilterTreeItemValues(int maxCount) throws RemoteException;
    
    /**
    * @throws RemoveException 
    * @throws RemoteException 
    */
    public void remove() throws RemoteException, RemoveException;
}
