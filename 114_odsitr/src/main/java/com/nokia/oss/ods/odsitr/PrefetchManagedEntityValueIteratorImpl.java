package com.nokia.oss.ods.odsitr;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.ods.odsdaf.DBAccessFrameworkException;

import java.lang.reflect.Array;
import java.rmi.RemoteException;
import java.util.logging.Logger;

import javax.ejb.RemoveException;
import javax.oss.ManagedEntityValue;
import javax.oss.ManagedEntityValueIterator;

/**
 * This class implements the prefetch algorithm. On construction it fills a prefetch pool
 * from an underlying (hosting) iterator. Requests are served from the pool first; once the
 * pool is exhausted, the hosting iterator is called upon for the remaining elements.
 */
public class PrefetchManagedEntityValueIteratorImpl implements ManagedEntityValueIterator {

  /**
   * With the default size, construction fetches exactly one element up front.
   */
  private static final short DEFAULT_PREFETCH_SIZE = 1;
  private short prefetchSize = DEFAULT_PREFETCH_SIZE;
  private ManagedEntityValueIterator hostIterator;
  
  // prefetch (cache) pool of ManagedEntityValue objects
  private ManagedEntityValue[] prefetchPool;
  
  // keeps the ManagedEntityValue class of the first element on the prefetch pool
  // this info is required when constructing an empty array of ManagedEntityValue objects  
  private Class mevClass = null;
  
  private static final Logger theLogger = Logger.getLogger( PrefetchManagedEntityValueIteratorImpl.class.getPackage().getName() );  

  /**
   * Construct an iterator using the prefetching algorithm.
   * @param hostIterator
   *        underlying iterator
   * @throws DBAccessFrameworkException
   */
  public PrefetchManagedEntityValueIteratorImpl(final ManagedEntityValueIterator hostIterator)
  throws DBAccessFrameworkException
  {
    this(hostIterator, DEFAULT_PREFETCH_SIZE);
  }
   
  /**
   * Construct an iterator using the prefetching algorithm.
   * @param hostIterator
   *        underlying iterator
   * @param prefetchSize
   *        maximum number of elements (MOs) to prefetch
   * @throws DBAccessFrameworkException
   */
  public PrefetchManagedEntityValueIteratorImpl(final ManagedEntityValueIterator hostIterator, short prefetchSize) 
    throws DBAccessFrameworkException
  {
    
    try {
      // This is checked before the host iterator is contacted.
      if (prefetchSize < 1) {
        throw new DBAccessFrameworkException("prefetch size must be at least 1");
      }

      this.hostIterator = hostIterator;
      this.prefetchSize = prefetchSize;

      //Fill the prefetch pool with prefetched mevs
      try {
        // Construction reads from the host, so an empty result makes construction fail. A
        // prefetching iterator therefore never exists over no data.
        prefetchPool = hostIterator.getNext(this.prefetchSize);
      } catch (java.rmi.RemoteException e) {
        throw new DBAccessFrameworkException("Cannot get data from iterator:", e);
      }
      if (prefetchPool == null || prefetchPool.length <= 0) {
        throw new IteratorEmptyException("no data to iterate through");
      }
      // mevClass is set only here, and setPrefetchPool does not change it. makeNewMevArray depends
      // on it, so empty and partial results keep the same concrete array type as the data.
      mevClass = prefetchPool[0].getClass();

    } catch (DBAccessFrameworkException e) {
      try {
        // The host is released before rethrowing. A failure to remove is only logged at FINEST, so
        // the original exception is the one the caller sees.
        remove();
      }
      catch(Exception removeException) {
        theLogger.log(Level.FINEST," could not remove the iterator " + removeException.getLocalizedMessage());
      }

      throw e;
    }
  }

  /**
   * Reset the prefetch pool using the specified prefetched data.
   * @param prefetchPool
   */
  protected void setPrefetchPool(ManagedEntityValue[] prefetchPool) {
    this.prefetchPool = prefetchPool;
  }
  
  /**
   * Return an array of elements from this iterator. Elements are taken from the prefetch pool
   * first and the remainder is requested from the hosting iterator. A 0 length array is
   * returned if the requested number is not positive.
   *   
   * @param requestedNumber 
   *        the number of elements to return
   */
  @Override
  public ManagedEntityValue[] getNext( int requestedNumber )
    throws RemoteException
  {

    ManagedEntityValue[] results = null;
    
    // A zero or negative request returns an empty array without touching the host.
    if (requestedNumber > 0) {
    
      if (prefetchPool != null) {
        // Have data in the prefetch pool. Get the top requestedNumber of MOs from the prefetch pool (if avail)
        results = popPrefetchPool(requestedNumber);

        //If not enough MOs in prefetch pool then try to get the remaining from the hosting iterator
        if (results.length < requestedNumber) {
          // For example, with 1 element pooled and a request for 10, 1 comes from the pool and 9
          // are requested from the host. The host may return fewer or null, and joinTwoArrays
          // accepts either.
          ManagedEntityValue[] temp = 
            hostIterator.getNext(requestedNumber-results.length);
          results = joinTwoArrays(results, temp);
        }
      } else {
        // nothing in prefetch pool, try getting directly from the iterator!
        results = hostIterator.getNext(requestedNumber);
      }
    } else {
      results = makeNewMevArray(0);
    }
    
    return results;
  }
  
  /**
   * Returns the top number of records from the prefetch pool.  The <code>mevClass</code>
   * attribute is used to get the MEV type since prefetchPool can be null at the time this method is called.
   * @param requestedNumber the number to return
   * @return the records removed from the prefetch pool.
   */
  protected ManagedEntityValue[] popPrefetchPool(int requestedNumber)
  {
    ManagedEntityValue mevListTemp [] = null;
    ManagedEntityValue resultODSMEVList [] = null;
    
    if (prefetchPool != null && requestedNumber > 0) {
      if (requestedNumber > prefetchPool.length) {
        // For example, with 5 pooled: a request for 3 returns 3 and keeps 2, and a second request
        // for 3 returns 2 and leaves the pool null.
        requestedNumber = prefetchPool.length;
      }

      // Get the top array of MOs from the prefetch pool, leaving the remaining in prefetch pool
      resultODSMEVList = makeNewMevArray(requestedNumber);
      System.arraycopy(prefetchPool, 0, resultODSMEVList, 0, requestedNumber);

      requestedNumber = prefetchPool.length - requestedNumber;
      if (requestedNumber > 0) {
        // Have a remaining array of MOs, return the remaining elements from prefetch pool, return to prefetch pool
        mevListTemp = makeNewMevArray(requestedNumber);
        // The source offset is the number of elements just taken, so the remainder keeps its
        // order.
        System.arraycopy(prefetchPool, resultODSMEVList.length, mevListTemp, 0, requestedNumber);  
      }

      // the pool becomes null once it is exhausted
      prefetchPool = mevListTemp;
    }
    
    if (resultODSMEVList == null) {
      resultODSMEVList = makeNewMevArray(0);
    }
    
    return resultODSMEVList;
  }
  
  /**
   * This method creates a new instance of an array holding
   * the specified number of 'ManagedEntityValue' elements.
   * @param numberOfElementsWanted the number of elements to hold
   * @return an array of ManagedEntityValue elements
  */
  protected ManagedEntityValue[] makeNewMevArray(int numberOfElementsWanted) {
    return (ManagedEntityValue[])Array.newInstance(mevClass, numberOfElementsWanted);  
  }
  
  /**
   * This method creates a new array of ManagedEntityValue for a total size of 'firstArray.length' plus 'secondArray.length'.
   * The method then copies the content of 'firstArray' into the new array and then appends the content of 'secondArray'.
   * @param firstArray array to be at the first part of the new array
   * @param secondArray array to be appended in the second part of the new array
   * @return new array of ManagedEntityValue
   */
  protected ManagedEntityValue[] joinTwoArrays(final ManagedEntityValue[] firstArray, final ManagedEntityValue[] secondArray) {
  
    ManagedEntityValue[] newMEV = null;

    int totalLength = 0;

    totalLength += firstArray == null ? 
      0 : firstArray.length;
    totalLength += secondArray == null ? 
      0 : secondArray.length;

    // If both arrays are null or empty, a zero-length array of mevClass is returned, never null.
    if (totalLength > 0) {

      newMEV = makeNewMevArray(totalLength);

      int copyPos = 0;
      if (firstArray != null && firstArray.length > 0) {
        System.arraycopy(firstArray, 0, newMEV, copyPos, firstArray.length);
        copyPos = firstArray.length;
      }

      if (secondArray != null && secondArray.length > 0) {
        System.arraycopy(secondArray, 0, newMEV, copyPos, secondArray.length);
      }
    }
    
    if (newMEV == null) { 
      newMEV = makeNewMevArray(0);
    }
    
    return newMEV;
  }
  
  /**
   * Delegates to the host iterator and clears the prefetch pool.
   * 
   * @exception javax.ejb.RemoveException thrown if an exception occurred.
   * @exception java.rmi.RemoteException if some system level error occurred.
   */
  @Override
  public void remove() throws RemoteException, RemoveException
  {
    // Nulling the host makes a second remove a no-op on the host.
    if (hostIterator != null) {
      hostIterator.remove();
      hostIterator = null;
    }
    prefetchPool = null;
  }
}
