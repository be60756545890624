/*
 * Iterates view item values from a disconnected row set, adding only a typed batch method to the
 * inherited iterator.
 */
package com.nokia.oss.tpfvis.visdba;

import com.nokia.oss.ods.odsdaf.DisconnectedRowSet;
import com.nokia.oss.ods.odsitr.LocalManagedEntityValueIteratorImpl;
import com.nokia.oss.tpfvis.visirp.ViewItemValue;
import com.nokia.oss.tpfvis.visirp.ViewItemValueIterator;

import java.rmi.RemoteException;

public class LocalViewItemValueIteratorImpl extends LocalManagedEntityValueIteratorImpl implements ViewItemValueIterator {

  private static final long serialVersionUID = 1L;

  public LocalViewItemValueIteratorImpl(DisconnectedRowSet rowSet) {
    super(rowSet);
  }

  public ViewItemValue[] getNextViewItemValues(int howMany) throws RemoteException {
    // The array from getNext must really be a ViewItemValue array, or this cast fails.
    return (ViewItemValue[]) getNext(howMany);
  }

}
