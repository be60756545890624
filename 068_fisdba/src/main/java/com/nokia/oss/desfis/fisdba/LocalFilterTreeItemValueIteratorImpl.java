/*
 * Iterates over a disconnected row set and hands out its rows in batches typed as filter tree item
 * values; all row handling comes from the inherited managed entity value iterator.
 */
package com.nokia.oss.desfis.fisdba;

import com.nokia.oss.desfis.filtif.FilterTreeItemValue;
import com.nokia.oss.desfis.filtif.FilterTreeItemValueIterator;
import com.nokia.oss.ods.odsdaf.DisconnectedRowSet;
import com.nokia.oss.ods.odsitr.LocalManagedEntityValueIteratorImpl;

import java.rmi.RemoteException;

public class LocalFilterTreeItemValueIteratorImpl extends
                                                  LocalManagedEntityValueIteratorImpl
                                                                                     implements
                                                                                         FilterTreeItemValueIterator

{

    private static final long serialVersionUID = 1L;

    /**
     * Creates an iterator over the given row set.
     */
    public LocalFilterTreeItemValueIteratorImpl(DisconnectedRowSet rowSet) {
        super(rowSet);
    }

    public FilterTreeItemValue[] getNextFilterTreeItemValues(int howMany) throws RemoteException {
        // The inherited getNext result is cast to a FilterTreeItemValue array, so a batch of any
        // other array type throws ClassCastException.
        return (FilterTreeItemValue[]) getNext(howMany);
    }

}
