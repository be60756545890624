package com.nokia.oss.desfil.flclie.visitors;

import com.nokia.oss.desfil.flclie.filter.Filter;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;

import java.util.NoSuchElementException;

/**
 * This is a kind of decorator implementation for an domain entitiy iterator,
 * wich wraps another iterator and exports only the results which match the
 * given filter, results not matching the filter will not be exported.
 */
public class FilteringEntityBodyIterator implements EntityBodyIterator {

    /**
     * The encapsulated iterator to be wrapped.
     */
    private EntityBodyIterator myIterator;

    /**
     * This is the pre-evaluated wrapped iterator result.
     */
    private DomainEntityBody myNext;

    /**
     * Tells whether myNext holds the evaluated result for the current position.
     */
    private boolean myNextEvaluated;

    /**
     * This is the evalutator for the entity bodies against the given filter.
     */
    private EvaluateBodyFilterVisitor myEvaluator;

    public FilteringEntityBodyIterator(final EntityBodyIterator iterator, final Filter filter) {
        myIterator = iterator;
        myEvaluator = new EvaluateBodyFilterVisitor(filter);
        // The first match is looked up at construction, so hasNext() is correct before the first
        // next(). Non-matching bodies at the front are consumed here.
        myNext = nextFiltered();
        myNextEvaluated = true;
    }

    /*
     * Returns the pre-evaluated matched entity body.
     */
    public DomainEntityBody next() throws NoSuchElementException {
        // Once the matches are used up, this returns null and does not throw.
        final DomainEntityBody next = hasNext() ? myNext : null;
        myNext = null;
        myNextEvaluated = false;
        return next;
    }

    /*
     * Returns if the pre-evaluation has a match left.
     */
    public boolean hasNext() {
        if (!myNextEvaluated) {
            myNext = nextFiltered();
            myNextEvaluated = true;
        }
        return (myNext != null);
    }

    /*
     * Returns if the pre-evaluation has a match left.
     */
    public boolean isReady() {
        return hasNext();
    }

    /*
     * Delegates to the encapsulated iterator.
     */
    public void remove() throws UnsupportedOperationException {
        myIterator.remove();
    }

    /*
     * Drops the pre-evaluated state and releases the encapsulated iterator.
     */
    public void release() {
        myNext = null;
        myNextEvaluated = true;
        myEvaluator = null;
        myIterator.release();
    }

    /**
     * this method pre-evaluates the next matching entity body.
     * @return  the next entity body fitting the criterias defined by the given filter  
     */
    protected DomainEntityBody nextFiltered() {
        DomainEntityBody next = null;
        // Skips bodies until one matches the filter or the wrapped iterator is exhausted. Null
        // means no further match, and it ends iteration.
        while (myIterator.hasNext() && (next == null)) {
            next = myIterator.next();
            if (! myEvaluator.matchFilter(next)) {
                next = null;
            }
        }
        return next;
    }
}
