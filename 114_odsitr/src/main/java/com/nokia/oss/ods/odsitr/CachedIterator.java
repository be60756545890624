package com.nokia.oss.ods.odsitr;

/**
 * <p>Title: CachedIterator extends IteratorObject</p>
 * <p>Description: CachedIterator </p>
 */
public interface CachedIterator extends IteratorObject {
    // no specific methods implemented
}
