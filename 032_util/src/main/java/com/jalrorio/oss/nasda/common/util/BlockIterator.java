package com.jalrorio.oss.nasda.common.util;

import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * BlockIterator
 * 
 */
public final class BlockIterator<T> implements Iterator<List<T>> {
    
    /**
     * @see java.util.Iterator#next()
     */
    public List<T> next() {
        // Checking before allocating makes an exhausted source throw instead of returning an empty
        // block, so every returned block holds at least one element.
        if (!myIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        List<T> list = new ArrayList<T>(myBlockSize);
        // Only the last block can be shorter than myBlockSize; e.g. 7 elements with block size 3
        // give blocks of 3, 3 and 1.
        for (int i = 0; i < myBlockSize && myIterator.hasNext(); ++i) {
            list.add(myIterator.next());
        }
        return list;
    }
    
    /**
     * @see java.util.Iterator#remove()
     */
    public void remove() {
        // Blocks are fresh lists, so there is no single source element to remove.
        throw new UnsupportedOperationException();
    }
    
    /**
     * @see java.util.Iterator#hasNext()
     */
    public boolean hasNext() {
        return myIterator.hasNext();
    }
    
    /**
     * Constructor.
     * 
     * @param blockSize -
     *            The number of elements in each block, must be at least one
     * @param col -
     *            The Collection over which to iterate, must be non-null
     * @throws NullPointerException -
     *             Iff the parameter col is <code>null</code>
     * @throws IllegalArgumentException -
     *             Iff blockSize is less than one
     */
    public BlockIterator(int blockSize, Collection<T> col) {
        this(blockSize, col.iterator());
    }
    
    /**
     * Constructor.
     * 
     * @param blockSize -
     *            The number of elements in each block, must be at least one
     * @param iterator -
     *            The Iterator over which to iterate, must be non-null
     * @throws NullPointerException -
     *             Iff the parameter iterator is <code>null</code>
     * @throws IllegalArgumentException -
     *             Iff blockSize is less than one
     */
    public BlockIterator(int blockSize, Iterator<T> iterator) {
        ValidateArgument.notNull(iterator);
        // A block size below one could never fill a block.
        if (blockSize < 1) {
            throw new IllegalArgumentException("invalid blockSize: " + blockSize);
        }
        myBlockSize = blockSize;
        myIterator = iterator;
    }              
    
    private final int myBlockSize;
    private final Iterator<T> myIterator;
}
