/*
 * Serializable iterator that returns view states in batches of a requested size, like
 * ViewItemValueIterator; remove may throw RemoveException.
 */
package com.nokia.oss.tpfvis.visirp;

import java.rmi.RemoteException;

import javax.ejb.RemoveException;
import javax.oss.ManagedEntityValueIterator;

public interface ViewStateIterator extends java.io.Serializable, ManagedEntityValueIterator
{
	public ViewState[] getNextViewStates(int number) throws RemoteException;
    public void remove() throws RemoteException, RemoveException;
}
