package com.nokia.oss.desmdl.mdlcor.util;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;

import java.util.NoSuchElementException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class implements an {@link EntityBodyIterator} by decorating a
 * {@link BulkEntityBodyIterator}.
 * <p>
 * On instantiation of this class the given {@link BulkEntityBodyIterator} is wrapped and not used.
 * Only on a call to {@link #hasNext()}, {@link #isReady()} or {@link #next()} the wrapped
 * {@link BulkEntityBodyIterator} is interrogated for the first time which may then do some work and
 * may throw an exception.
 * <p>
 * The getNextDomainEntityBodies() method of the wrapped
 * {@link BulkEntityBodyIterator} is called again only when all bodies returned by the previous
 * call have been consumed. This implementation might
 * not throw an exception from {@link #hasNext()} or {@link #next()} due to normal usage but all
 * exceptions thrown from an underlying {@link BulkEntityBodyIterator} will be propagated by either
 * of these methods.
 * <p>
 * This implementation may buffer some {@link DomainEntityBody}s internally and thus {@link #release()} should be
 * called at the end of using this iterator. If the end of iteration has been reached the underlying
 * {@link BulkEntityBodyIterator} is automatically released.
 * <p>
 */
public class CachingEntityBodyIterator implements EntityBodyIterator {

  private static final DomainEntityBody[] EMPTY_CACHE = new DomainEntityBody[0];

  /**
   * Hint for the first bulk call. Later calls double it up to MAX_CACHE_SIZE, so the hints go 256,
   * 512, 512 and so on.
   */
  private static final int INITIAL_CACHE_SIZE = 256;

  private static final int MAX_CACHE_SIZE = 512;

  private DomainEntityBody[] myCachedResults;

  private int myCacheIndex;

  private int myCacheSize;

  private boolean myIsInitialized = false;

  private BulkEntityBodyIterator myBulkIterator;

  private static final Logger getLogger() {
    return Logger.getLogger(CachingEntityBodyIterator.class.getPackage().getName());
  }

  /**
   * Instantiate this class with the given {@link BulkEntityBodyIterator}. Note that on instantiation
   * of this class the given {@link BulkEntityBodyIterator} is wrapped and not used. Only at the
   * first call to {@link #hasNext()}, {@link #isReady()} or {@link #next()} the wrapped
   * {@link BulkEntityBodyIterator} is interrogated for the first time which may then do some work
   * and may throw an exception.
   * 
   * @param bulkIterator the iterator to wrap
   */
  public CachingEntityBodyIterator(BulkEntityBodyIterator bulkIterator) {
    super();
    myBulkIterator = bulkIterator;
    getLogger().finer("EntityBodyIteratorAdapter instantiated.");
  }

  protected void initialize() {
    // An empty cache with index 0 makes loadCache fetch immediately.
    myCachedResults = EMPTY_CACHE;
    myCacheIndex = 0;
    myCacheSize = INITIAL_CACHE_SIZE;
    myIsInitialized = true;
    loadCache();
  }

  /**
   * Override this template-like method to implement a different algorithm for caching. For example
   * an implementation may choose not to use a bulk iteration but an iteration with a fixed cache
   * size.
   */
  protected int computeNewCacheSize(final int oldCacheSize) {
    // For example, 256 gives 512, and 512 stays at 512.
    int newCacheSize = 2 * oldCacheSize;
    if (newCacheSize > MAX_CACHE_SIZE) {
      newCacheSize = MAX_CACHE_SIZE;
    }
    return newCacheSize;
  }

  /**
   * Returns <code>true</code> if the iteration has more elements. (In other words, returns
   * <code>true</code> if {@link #next()} would return an element rather than throwing an
   * exception.)
   * <p>
   * If this method is called and the underlying {@link BulkEntityBodyIterator} is not initialized
   * yet it is initialized and may throw an exception.
   * <p>
   * Note that a return value of <code>true</code> of this method must be always followed by a call
   * to the method {@link #next()}
   * 
   * @return <code>true</code> if the iterator has more elements, <code>false</code> otherwise.
   */
  public boolean hasNext() {
    if (!myIsInitialized) {
      initialize();
    }
    // loadCache refills whenever the index reaches the end, so a non-empty cache always has an
    // unread body at myCacheIndex. An empty cache means the end was reached or the iterator was
    // released.
    return myCachedResults.length != 0;
  }

  /**
   * This implementation returns <code>true</code> if there are cached objects which a subsequent
   * call to {@link #next()} will return. Note that returning
   * <code>true</code> does not assure, that a call to {@link #hasNext()} would not retrieve data
   * from the underlying {@link BulkEntityBodyIterator}.
   * <p>
   * If this method is called and the underlying {@link BulkEntityBodyIterator} is not initialized
   * yet it is initialized and may throw an exception.
   * 
   * @return <code>true</code> if there are objects in the cache, <code>false</code> otherwise.
   */
  public boolean isReady() {
    if (!myIsInitialized) {
      initialize();
    }
    // True only while the current batch has unread bodies. Beyond initialization, this never
    // fetches.
    return myCacheIndex < myCachedResults.length;
  }

  /**
   * Load the cache from the underlying bulk iterator and increase the cache size
   * 
   * @throws NoSuchElementException if the underlying bulk iterator has no more elements
   */
  protected void loadCache() throws NoSuchElementException {
    // Fetches only once the current batch is fully consumed.
    if (myCacheIndex >= myCachedResults.length) {
      myCachedResults = myBulkIterator.getNextDomainEntityBodies(myCacheSize);
      // An empty batch is the bulk iterator's end signal, so the iterator is released at once.
      if (myCachedResults.length == 0) {
        getLogger().finer("EntityBodyIteratorAdapter no more elements available");
        // Automatic release at the end of iteration
        release();
      }
      else if (getLogger().isLoggable(Level.FINE)) {
        StringBuilder sb = new StringBuilder();
        sb.append("EntityBodyIteratorAdapter ").append(myCachedResults.length).append(
            " read from iterator");
        getLogger().finer(sb.toString());
      }
      myCacheIndex = 0;
      myCacheSize = computeNewCacheSize(myCacheSize);
    }
  }

  /**
   * Returns the next element in the iteration. Calling this method repeatedly until the {@link #hasNext()}
   * method returns false will return each element in the underlying collection exactly once.
   * <p>
   * This method should always do something different than throwing an exception if a previous call
   * to {@link #hasNext()} has returned <code>true</code>. That means if {@link #hasNext()}
   * initializes the underlying {@link BulkEntityBodyIterator} and this throws an exception the
   * exception will be propagated with calls to {@link #hasNext()} but not with a call to
   * {@link #next()}. But if a call to {@link #hasNext()} returned <code>true</code>, the
   * {@link #next()} method should not throw any exception (not counting the
   * <code>UnsupportedOperationException</code>), since all necessary work is already done within
   * the previous call to {@link #hasNext()}.
   * <p>
   * If this method is called instead of {@link #hasNext()} first and the underlying
   * {@link BulkEntityBodyIterator} is not initialized it is initialized and may of course throw an
   * exception.
   * 
   * @return The next element in the iteration.
   * @exception java.util.NoSuchElementException iteration has no more elements.
   */
  public DomainEntityBody next() throws NoSuchElementException {
    if (!myIsInitialized) {
      initialize();
    }
    DomainEntityBody next = myCachedResults[myCacheIndex];
    // The index is advanced before loadCache, so consuming the last cached body fetches the next
    // batch right away and hasNext() never has to fetch.
    myCacheIndex++;
    loadCache();
    return next;
  }

  /**
   * Release resources of this Iterator. Current implementation removes the reference to the
   * underlying {@link BulkEntityBodyIterator}.
   */
  public void release() {
    if (myBulkIterator != null) {
      // remove() tells the bulk iterator that iteration is over. Nulling it makes a second
      // release() skip this call.
      myBulkIterator.remove();
      myBulkIterator = null;
    }
    // Marked initialized so later calls do not run initialize() against the released bulk
    // iterator; hasNext() then returns false.
    myIsInitialized = true;
    myCachedResults = EMPTY_CACHE;
    myCacheIndex = 0;
  }

  /**
   * Removes from the underlying collection the last element returned by the iterator (optional
   * operation).
   * <p>
   * This implementation does not implement this optional operation and thus the
   * {@link UnsupportedOperationException} is thrown.
   * 
   * @exception UnsupportedOperationException always
   */
  public void remove() throws UnsupportedOperationException {
    throw new UnsupportedOperationException();
  }

}
