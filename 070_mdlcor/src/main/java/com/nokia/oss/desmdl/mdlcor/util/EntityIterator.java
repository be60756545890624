/*
 * Iterates over domain entities one at a time, and may throw ModelException on a step; users such
 * as EntityCollator call release() when they are finished.
 */
package com.nokia.oss.desmdl.mdlcor.util;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;

import java.util.NoSuchElementException;

/**
 * An iterator over domain entities.
 */
public interface EntityIterator
{
	DomainEntity next()
		throws NoSuchElementException, ModelException;

	boolean hasNext();

	boolean isReady();

	void remove()
		throws UnsupportedOperationException;

	/**
	 * Release this iterator.
	 */
	void release();
}
