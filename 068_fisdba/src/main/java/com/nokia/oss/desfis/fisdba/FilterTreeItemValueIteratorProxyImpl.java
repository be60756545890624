package com.nokia.oss.desfis.fisdba;

import com.nokia.oss.desfis.filtif.FilterTreeItemValue;
import com.nokia.oss.desfis.filtif.FilterTreeItemValueIterator;
import com.nokia.oss.ods.odsitr.ManagedEntityValueIteratorProxyImpl;

import java.rmi.RemoteException;

import javax.ejb.Handle;

/**
 * Client-side proxy that forwards calls to the iterator bean behind the handle and narrows the
 * results to FilterTreeItemValue.
 */
public class FilterTreeItemValueIteratorProxyImpl
                         extends ManagedEntityValueIteratorProxyImpl
                         implements FilterTreeItemValueIterator {

    /** Standard constructor.
     *
     * @param iteratorBeanHandle Handle to the iterator bean in the server that actually implements the methods of this iterator interface.
     * @throws RemoteException Thrown if there is a system failure.
     */
    public FilterTreeItemValueIteratorProxyImpl(Handle iteratorBeanHandle) throws RemoteException
    {
        super(iteratorBeanHandle);
    }

    /** Used to get the next <i>numRequested</i> results from this iterator.
     *
     * @param numRequested Indicates the number of objects the method should return.
     * @return A FilterTreeItemValue[] containing the next fetched instances.
     * @throws RemoteException Thrown if there is a system failure.
     */
    public FilterTreeItemValue[] getNextFilterTreeItemValues(int numRequested)
                            throws RemoteException
    {
        // The cast succeeds only if getNext returns an array created as FilterTreeItemValue[] or a
        // subtype. A plain Object[] throws ClassCastException even when every element fits.
        return (FilterTreeItemValue[])getNext(numRequested);
    }
    private static final long serialVersionUID = 1L;
}
