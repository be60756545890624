package com.nokia.oss.ods.odsitr;

import com.nokia.oss.ods.odsdaf.DisconnectedRowSet;

import java.rmi.RemoteException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.RemoveException;
import javax.oss.ManagedEntityValue;
import javax.oss.ManagedEntityValueIterator;

/**
 * The ManagedEntityValueIterator implementation that retrieves
 * records from a local <code>DisconnectedRowSet</code>.
 */
public class LocalManagedEntityValueIteratorImpl
  implements ManagedEntityValueIterator
{
  private static final long serialVersionUID = -7905784785123931409L;
  /** The logger */
  private static final Logger LOGGER = Logger.getLogger(LocalManagedEntityValueIteratorImpl.class.getName());
  
  /** The RowSet containing the data. */
  protected DisconnectedRowSet rowSet = null;

  /**
   * Constructor used internally to create a local iterator.
   * @param rowSet
   *        the RowSet from which to get the data.
   */
  public LocalManagedEntityValueIteratorImpl( DisconnectedRowSet rowSet )
  {
    this.rowSet = rowSet;
  }

  /**
   * Returns the next values from the row set.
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
    try {
      // Casting through Object lets the result be cast whatever getNext declares. A wrong runtime
      // type, or a null rowSet after remove, fails here and is reported as a RemoteException.
      return (ManagedEntityValue[]) (Object) rowSet.getNext(howMany);
    } catch (Exception e) {

      String msg = "iteration failed";
      LOGGER.log(Level.SEVERE,"MOFDODS0009"+" : "+"getNext method. {0} . Exception : {1}",
                 new Object[] {msg, e});

      throw new RemoteException(msg,e);
    }

 }

  /**
   * Releases the row set held by this iterator.
   * @exception javax.ejb.RemoveException
   *            thrown if an exception occurred.
   * @exception java.rmi.RemoteException
   *            if some system level error occurred.
   */
  @Override
  public void remove()
    throws RemoteException, RemoveException
  {
    // After this call getNext fails with "iteration failed" instead of returning data.
    rowSet = null;
  }
}
