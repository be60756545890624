package com.nokia.oss.monfmt.fmtevl.quickFilter;

/**
 * Maps Filter Explorer Operators. It also maps operators used in Alarm
 * List(ArgOperationEnum values)
 * 
 */
public enum QuickFilterOperator {
    /**
     * These numbers are compared with AnchoredAttribute.getComparatorOperation(), so notEqual must
     * stay 2 for that match to hold.
     */
    equal(1), notEqual(2), lessThan(3), greaterThan(4), lessThanOrEqual(5), greaterThanOrEqual(6);

    private int value;

    private QuickFilterOperator(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
