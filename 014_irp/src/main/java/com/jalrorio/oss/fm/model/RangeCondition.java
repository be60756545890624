/*
 * An immutable pair of long bounds for a BETWEEN condition, printed with the low bound first.
 */
package com.jalrorio.oss.fm.model;

import java.io.Serializable;

/**
 * The bounds of a BETWEEN condition, both included, as long values.
 */
public class RangeCondition implements Serializable {

    private static final long serialVersionUID = 1L;

    private final long high;
    private final long low;

    /**
     * Takes the high bound first, so new RangeCondition(10, 3) has low 3 and high 10 and prints as
     * 3..10.
     */
    public RangeCondition(long high, long low) {
        this.high = high;
        this.low = low;
    }

    public long getHigh() {
        return high;
    }

    public long getLow() {
        return low;
    }

    @Override
    public String toString() {
        return low + ".." + high;
    }
}
