package com.nokia.oss.desfil.flclie.filter;

import java.util.Arrays;

/**
 * Base for <code>Filter</code>s that contain other <code>Filter</code>s.
 *
 * @see Filter
 */
public abstract class CompositeFilter extends FilterBase {

    /** Property notifier for <code>setFilters</code>. */
    public static final String FILTERS_PROPERTY = "filters"; //$NON-NLS-0$

    /** The <code>Filter</code>s to which this is composed. */
    private Filter[] myFilters;

    /**
     * Initialize this instance with an empty <code>Filter</code> list.
     */
    public CompositeFilter() {
        this(new Filter[0]);
    }

    /**
     * Initialize this instance with a pre-determined <code>Filter</code> list.
     *
     * @param filters
     *            to be composed
     */
    public CompositeFilter(final Filter[] filters) {
        myFilters = filters;
    }

    /**
     * Gets all the <code>Filter</code>s.
     *
     * @return ditto
     */
    public Filter[] getFilters() {
        // The internal array itself is returned, not a copy. Writing into it changes this filter
        // without firing an event.
        return myFilters;
    }

    /**
     * Gets a single <code>Filter</code>.
     *
     * @param idx
     *            index of filter
     *
     * @return specific filter
     */
    public Filter getFilters(final int idx) {
        return myFilters[idx];
    }

    /**
     * Sets all this <code>Filter</code> composites.
     *
     * @param list
     *            all sub-filters
     */
    public void setFilters(final Filter[] list) {
        // If the same array instance is passed again, old equals new and PropertyChangeSupport
        // fires no event.
        final Filter[] old = myFilters;
        myFilters = list;
        firePropertyChange(FILTERS_PROPERTY, old, myFilters);
    }

    /**
     * Replaces single <code>Filter</code> composite.
     *
     * @param idx
     *            index of the replaced
     * @param filter
     *            to replace the one above
     */
    public void setFilters(final int idx, final Filter filter) {
        // A null-safe comparison: the event fires only when the element at idx really changes,
        // either to or from null or to an unequal filter.
        final Object o = myFilters[idx];
        final Object n = filter;
        if (o == null && n != null || n == null && o != null || n != null && ! n.equals(o)) {
            // The old array is cloned so that old and new are different instances. Otherwise
            // PropertyChangeSupport would treat them as equal and fire nothing.
            final Filter[] old = myFilters.clone();
            myFilters[idx] = filter;
            firePropertyChange(FILTERS_PROPERTY, old, myFilters);
        }
    }

    /** {@inheritDoc} */
    @Override
	public boolean equals(final Object obj) {
        boolean same = this == obj;
        if (! same && obj instanceof CompositeFilter) {
            final CompositeFilter other = (CompositeFilter) obj;
            // Filters are compared element by element in order, so {a, b} and {b, a} differ.
            // Subclasses add their own class check.
            same = myFilters.length == other.myFilters.length;
            for (int i = 0; i < myFilters.length && same; i ++) {
                same &= myFilters[i] == other.myFilters[i] || myFilters[i] != null && myFilters[i].equals(other.myFilters[i]);
            }
        }
        return same;
    }

    /** {@inheritDoc} */
    @Override
	public int hashCode() {
        // An element-wise hash, which matches the element-wise equals above.
        return Arrays.hashCode(myFilters);
    }
}
