package com.nokia.oss.ods.odsitr;

/**
 * A sliced iterator object interface.  A sliced iterator retrieves
 * records in increments.
 */
public interface SlicedIterator extends IteratorObject {
}
