package com.nokia.oss.desfil.flclie.filter;

import com.nokia.oss.desfil.flclie.visitors.FilterVisitor;

/**
 * A <code>Filter</code> composite matching the <code>Filter</code>s it contains or.
 */
public class DisjointFilter extends CompositeFilter {

    /** Initialize with no contained filters. */
    public DisjointFilter() {
        super();
    }

    /**
     * Initialize to match a given set of event criteria.
     *
     * @param filters
     *            to be 'or'ed
     */
    public DisjointFilter(final Filter[] filters) {
        super(filters);
    }

    /** {@inheritDoc} */
    @Override
	public void accept(final FilterVisitor visitor) {
        // An 'or' node: the visitor decides how the contained filters are combined.
        visitor.visitDisjointFilter(this);
    }

    /** {@inheritDoc} */
    @Override
	public boolean equals(final Object obj) {
        // The class check keeps a DisjointFilter from equalling a ConjointFilter that has the same
        // children.
        boolean same = this == obj;
        if (! same && obj instanceof DisjointFilter) {
            same = super.equals(obj);
        }
        return same;
    }

    /** {@inheritDoc} */
    @Override
	public int hashCode() {
        return super.hashCode();
    }
}
