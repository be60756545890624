package com.nokia.oss.desfis.filtif;

import java.rmi.RemoteException;

import javax.oss.ManagedEntityValueIterator;

public interface FilterValueIterator extends ManagedEntityValueIterator
{
    /**
     * Retrieves the specified number of FilterValues
     * 
     * @param count The requested number. There is no guarantee that the returned
     *            array holds exactly the given number of entities, because there is no
     *            guaranty that there are so much objects.
     * @return array of FilterValues.
     *         At the end of the iteration list, return null.
     */
    public FilterValue[] getNextFilterValues(int count) throws RemoteException;
}
