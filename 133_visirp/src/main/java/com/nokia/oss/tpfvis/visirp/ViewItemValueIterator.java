/*
 * Serializable iterator that hands out view item values in batches of a size the caller picks;
 * remove may throw RemoveException.
 */
package com.nokia.oss.tpfvis.visirp;

import java.rmi.RemoteException;

import javax.ejb.RemoveException;
import javax.oss.ManagedEntityValueIterator;

public interface ViewItemValueIterator extends java.io.Serializable, ManagedEntityValueIterator
{
	public ViewItemValue[] getNextViewItemValues(int argNumber) throws RemoteException;
    public void remove() throws RemoteException, RemoveException;
}
