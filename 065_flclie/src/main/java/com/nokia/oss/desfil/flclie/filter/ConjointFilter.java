package com.nokia.oss.desfil.flclie.filter;

import com.nokia.oss.desfil.flclie.visitors.FilterVisitor;

/**
 * A <code>Filter</code> composite matching the <code>Filter</code>s it contains and.
 */
public class ConjointFilter extends CompositeFilter {

    /**
     * Initialize to match the given <code>Filter</code>s.
     *
     * @param filters
     *            to be 'and'ed
     */
    public ConjointFilter(final Filter[] filters) {
        super(filters);
    }

    /** Initialize with no contained filters. */
    public ConjointFilter() {
        super();
    }

    /** {@inheritDoc} */
    @Override
	public void accept(final FilterVisitor visitor) {
        // An 'and' node: the visitor decides how the contained filters are combined.
        visitor.visitConjointFilter(this);
    }

    /** {@inheritDoc} */
    @Override
	public boolean equals(final Object obj) {
        // The class check keeps a ConjointFilter from equalling a DisjointFilter that has the same
        // children.
        boolean same = this == obj;
        if (! same && obj instanceof ConjointFilter) {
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
