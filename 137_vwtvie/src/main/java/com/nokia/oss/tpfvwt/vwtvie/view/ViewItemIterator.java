package com.nokia.oss.tpfvwt.vwtvie.view;

import java.util.NoSuchElementException;

/**
 * Interface for an iterator of view items.
 *
 *
 */
public interface ViewItemIterator {

  /**
   * Test whether the traversal has other items.
   *
   * @return <code>true</code> if there are any other items; otherwise <code>false</code>.
   */
  public boolean hasNext();

  /**
   * Get the next available traversal item.
   *
   * @return the next ViewItem.
   * @throws NoSuchElementException if there are no more items.
   */
  public ViewItem next()
          throws NoSuchElementException;

  /**
   * Remove the current item from the traversal.
   *
   * @throws UnsupportedOperationException if removal is not supported.
   * @see java.util.Iterator#remove()
   */
  public void remove() throws UnsupportedOperationException;

  /**
   * This method releases all the datas of the current traversal.
   * Once invoked, the iterator is no longer valid and must not be reused.
   */
  public void release();
}
