package com.nokia.oss.desfil.flclie.filter;

import com.nokia.oss.desfil.flclie.visitors.FilterVisitor;

/**
 * <code>CompositeFilter</code> that contains at most one <code>Filter</code>.
 */
public abstract class SingleCompositeFilter extends CompositeFilter {

    /** Ensure this filter is empty. */
    public SingleCompositeFilter() {
        super();
    }

    /**
     * Ensure this filter contains no more than one contained <code>Filter</code>.
     *
     * @param filter
     *            to contain
     */
    public SingleCompositeFilter(final Filter filter) {
        super();
        // Goes through the trimming setter. The event fired here reaches no one, because no
        // listener can be registered yet.
        setFilters(new Filter[] { filter });
    }

    /**
     * {@inheritDoc}
     */
    @Override
	public void accept(final FilterVisitor visitor) {
        visitor.visitSingleCompositeFilter(this);
    }

    /**
     *  Keeps only the first <code>Filter</code> of the given list.
     *  {@inheritDoc}
     */
    @Override
	public void setFilters(final Filter[] list) {
        // A longer list is cut to its first element, for example {a, b, c} becomes {a}. An empty
        // list is kept, and a null list throws NullPointerException.
        Filter[] localList = list;
        if (localList.length > 1) {
            localList = new Filter[] { localList[0] };
        }
        super.setFilters(localList);
    }

    /**
     * Replaces a filter if the index is valid.
     *
     * @param idx index of the filter to replace
     * @param filter the filter that wil replace the one there before
     *
     * @throws ArrayIndexOutOfBoundsException if <code>idx</code> is not 0
     *
     * @see Filter
     */
    @Override
	public void setFilters(final int idx, final Filter filter) {
        // Only index 0 exists for a single composite; any other index throws even when the array
        // is empty.
        if (idx == 0) {
            super.setFilters(idx, filter);
        } else {
            throw new ArrayIndexOutOfBoundsException(idx);
        }
    }
}
