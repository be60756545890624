/*
 * Client-side iterator proxy built from an EJB handle of the iterator bean; it returns the
 * inherited getNext batches as view item value arrays.
 */
package com.nokia.oss.tpfvis.visdba;

import com.nokia.oss.ods.odsitr.ManagedEntityValueIteratorProxyImpl;
import com.nokia.oss.tpfvis.visirp.ViewItemValue;
import com.nokia.oss.tpfvis.visirp.ViewItemValueIterator;

import java.rmi.RemoteException;

import javax.ejb.Handle;

public class ViewItemValueIteratorProxyImpl extends ManagedEntityValueIteratorProxyImpl implements ViewItemValueIterator {

  private static final long serialVersionUID = 1L;

  public ViewItemValueIteratorProxyImpl(Handle iteratorBeanHandle) throws RemoteException {
    super(iteratorBeanHandle);
  }

  public ViewItemValue[] getNextViewItemValues(int howMany) throws RemoteException {
    // Fails with ClassCastException unless the batch array is a ViewItemValue array.
    return (ViewItemValue[]) getNext(howMany);
  }

}
