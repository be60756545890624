/*
 * Pages filter values out of a locally held disconnected row set, using the inherited iterator and
 * narrowing each batch to FilterValue[].
 */
package com.nokia.oss.desfis.fisdba;

import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desfis.filtif.FilterValueIterator;
import com.nokia.oss.ods.odsdaf.DisconnectedRowSet;
import com.nokia.oss.ods.odsitr.LocalManagedEntityValueIteratorImpl;

import java.rmi.RemoteException;

public class FilterValueIteratorImpl 
extends LocalManagedEntityValueIteratorImpl
implements FilterValueIterator {

	public FilterValueIteratorImpl ( DisconnectedRowSet rowSet ) {
		super( rowSet );
	}

	public FilterValue[] getNextFilterValues( int numRequested ) throws RemoteException {
		// The cast needs getNext to return an array whose runtime type is FilterValue[]; a plain
		// Object[] throws ClassCastException.
		return (FilterValue[])this.getNext( numRequested );
	}
    private static final long serialVersionUID = 1L;
}
