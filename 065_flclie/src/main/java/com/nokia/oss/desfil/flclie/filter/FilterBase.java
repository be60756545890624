/*
 * Gives every filter a textual form built by visiting it.
 */
package com.nokia.oss.desfil.flclie.filter;

import com.nokia.oss.desfil.flclie.visitors.StringifyFilterVisitor;

/**
 * Minimum implementation for <code>Filter</code>.
 *
 * @see Filter
 */
public abstract class FilterBase extends AbstractEventSupport implements Filter {

    /** {@inheritDoc} */
    @Override
	public String toString() {
        final StringifyFilterVisitor visitor = new StringifyFilterVisitor();
        // The subclass's accept picks which visitor method runs; the text is read back through
        // getResult.
        accept(visitor);
        return visitor.getResult();
    }
}
