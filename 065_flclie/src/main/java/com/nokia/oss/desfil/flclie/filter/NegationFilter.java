package com.nokia.oss.desfil.flclie.filter;

import com.nokia.oss.desfil.flclie.visitors.FilterVisitor;

/**
 * A <code>Filter</code> that negates its only contained <code>Filter</code>.
 *
 * @see CompositeFilter
 */
public class NegationFilter extends SingleCompositeFilter {

    /** Initialize with no contained filter. */
    public NegationFilter() {
        super();
    }

    /** {@inheritDoc} */
    @Override
	public void accept(final FilterVisitor visitor) {
        // Overrides the single-composite visit, so visitors can treat negation separately.
        visitor.visitNegationFilter(this);
    }

    /** {@inheritDoc}. */
    @Override
	public boolean equals(final Object obj) {
        // Equal only to another NegationFilter whose single child is equal.
        boolean same = this == obj;
        if (! same && obj instanceof NegationFilter) {
            same = super.equals(obj);
        }
        return same;
    }

    /**
     * @see Object#hashCode()
     */
    @Override
	public int hashCode() {
        return super.hashCode();
    }
}
