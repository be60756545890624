/*
 * Iterator that wraps another managed entity value iterator, passed to the inherited prefetching
 * base class, and hands out its results as view item value arrays.
 */
package com.nokia.oss.tpfvis.visdba;

import com.nokia.oss.ods.odsdaf.DBAccessFrameworkException;
import com.nokia.oss.ods.odsitr.PrefetchManagedEntityValueIteratorImpl;
import com.nokia.oss.tpfvis.visirp.ViewItemValue;
import com.nokia.oss.tpfvis.visirp.ViewItemValueIterator;

import java.rmi.RemoteException;

import javax.oss.ManagedEntityValueIterator;

public class PrefetchedLocalViewItemValueIteratorImpl
  extends PrefetchManagedEntityValueIteratorImpl implements ViewItemValueIterator {

  private static final long serialVersionUID = 1L;

  public PrefetchedLocalViewItemValueIteratorImpl(
    ManagedEntityValueIterator hostIterator) throws DBAccessFrameworkException {

    super(hostIterator);
  }

  public ViewItemValue[] getNextViewItemValues(int howMany) throws RemoteException {
    // howMany goes unchanged to getNext; the cast fails unless the returned array is a
    // ViewItemValue array.
    return (ViewItemValue[]) getNext(howMany);
  }

}
