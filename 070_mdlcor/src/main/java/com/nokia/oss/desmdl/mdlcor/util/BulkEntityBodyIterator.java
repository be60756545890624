package com.nokia.oss.desmdl.mdlcor.util;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;

import java.util.NoSuchElementException;

/**
 * An interface for an iterator that can provide a bulk of {@link DomainEntityBody}s.
 * <p>
 * Any implementation of this interface <i>must have no io calls in its constructor or the
 * constructor of any superclass and must not start any work</i>, which can throw a checked
 * exception. Starting work like performing io is not
 * allowed within an instance of this interface until the method {@link #getNextDomainEntityBodies}
 * is called.
 * <p>
 * Note that this interface does not provide a <code>hasNext()</code> method. Thus implementers
 * should return an empty array of
 * <code>DomainEntityBody</code> if no more bodies are available and all callers must check for this
 * return value if they have finished processing of what they got before from a call to
 * {@link #getNextDomainEntityBodies}.
 * <p>
 */
public interface BulkEntityBodyIterator {

    /**
     * Return the next DomainEntityBodies as an array.
     * 
     * @param capacity - Hints about the number of DomainEntityBodies which should be returned. This
     *            method is allowed to return more or less than this.
     * @throws NoSuchElementException Iteration has no more elements.
     */
    DomainEntityBody[] getNextDomainEntityBodies(int capacity) throws NoSuchElementException;

    /**
     * Remove this iterator from the set of iterators used internally by the model so that
     * it "knows" that the end of iteration has been reached.
     * 
     * @see java.util.Iterator
     */
    void remove();
}
