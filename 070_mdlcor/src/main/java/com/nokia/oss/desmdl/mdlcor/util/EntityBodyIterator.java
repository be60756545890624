package com.nokia.oss.desmdl.mdlcor.util;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;

import java.util.NoSuchElementException;

/**
 * This interface is modeled after {@link java.util.Iterator Iterator}, but does not throw any
 * implementation dependent checked exceptions.
 * <p>
 * Implementations must not have any io calls in their constructors or the constructor of any
 * superclass and must not start any work, which can throw an implementation dependant checked
 * exception. Otherwise only the methods of this interface must cause loading the data.
 * <p>
 *  
 */
public interface EntityBodyIterator {

  /**
   * Returns true if the iteration has more elements. This method is supposed to alway return true
   * if a call to {@link #isReady()} returns true. But it may possible that this assumption cannot
   * be guaranteed by some of its
   * implementations. Thus using this interface without a prior call to {@link #isReady()} can be an
   * insecure way to read the next node.
   * 
   * @return true if the iterator has more elements, false otherwise. A value of true one has to
   *         follow by a call to {@link #next()}.
   * @see java.util.Iterator#hasNext()
   */
  boolean hasNext();

  /**
   * Returns true if this iterator contains yet loaded data.
   * 
   * @return true if this iterator contains yet loaded data, false otherwise
   */
  boolean isReady();

  /**
   * Returns the next element in the iteration. Calling this method repeatedly until the
   * {@link #hasNext()} method returns false will return each element in the underlying collection
   * exactly once.
   * 
   * @return The next element in the iteration.
   * @exception java.util.NoSuchElementException iteration has no more elements.
   * @see java.util.Iterator#next()
   */
  DomainEntityBody next() throws NoSuchElementException;

  /**
   * Removes from the underlying collection the last element returned by the iterator (optional
   * operation).
   * 
   * @throws UnsupportedOperationException Operation not supported on iterators.
   * @see java.util.Iterator#remove()
   */
  void remove() throws UnsupportedOperationException;

  /**
   * Release resources of this Iterator.
   */
  void release();
}
