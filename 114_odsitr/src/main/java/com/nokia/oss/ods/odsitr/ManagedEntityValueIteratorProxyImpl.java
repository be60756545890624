package com.nokia.oss.ods.odsitr;

import java.rmi.RemoteException;

import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.oss.ManagedEntityValue;
import javax.oss.ManagedEntityValueIterator;
import javax.rmi.PortableRemoteObject;

/**
 * The ManagedEntityValueIterator implementation which is a proxy for a
 * remote <code>IteratorObject</code>, located through an EJB handle.
 */
public class ManagedEntityValueIteratorProxyImpl
  implements ManagedEntityValueIterator
{
  /** The handle from which the remote iterator is resolved. */
  private Handle handle;

  /** The underlying iterator, resolved if necessary for a client operation. */
  private IteratorObject iterator = null;

  /**
   * Constructor used internally to create a proxy.
   * @param iteratorBeanHandle
   *        the handle used to locate the remote iterator.
   */
  public ManagedEntityValueIteratorProxyImpl( Handle iteratorBeanHandle )
  {
    this.handle = iteratorBeanHandle;
  }
  
  /**
   * An iterator set here is used as is, and resolveHandle then skips the handle lookup.
   */
  protected void setIterator( IteratorObject iterator )
  {
    this.iterator = iterator;
  }

  /**
   * Returns the next values from the remote iterator.
   * @param howMany
   *        the number of values to return.
   * @return the next values
   * @exception java.rmi.RemoteException
   *            thrown if something goes wrong while iterating through the
   *            collection of objects.
   */
  @Override
  public ManagedEntityValue[] getNext( int howMany )
    throws RemoteException
  {
    // The handle is resolved on first use, so creating the proxy does not contact the server.
    resolveHandle();
    return iterator.getNext(howMany);
 }

  /**
   * Removes the remote iterator.
   * @exception javax.ejb.RemoveException
   *            thrown if an exception occurred.
   * @exception java.rmi.RemoteException
   *            if some system level error occurred.
   */
  @Override
  public void remove()
    throws RemoteException, RemoveException
  {
    resolveHandle();
    iterator.remove();
    // Clearing the reference makes a later call resolve the handle again.
    iterator = null;
  }

  /**
   * Resolve the remote iterator from the handle if needed.
   * @throws java.rmi.RemoteException
   */
  protected void resolveHandle()
    throws java.rmi.RemoteException
  {
    if (iterator == null) {
      Object obj = handle.getEJBObject();
      iterator = (IteratorObject) PortableRemoteObject.narrow
                   (obj, IteratorObject.class);
    }
  }
  
  @Override
  public String toString()
  {
    // This shows the handle until it is resolved, and the remote object's class name afterwards.
    return super.toString() + ": " + this.getClass().getName() + ": connected to remote iterator: " +
        (iterator == null ? handle.toString() : iterator.getClass().getName());
  }
}
