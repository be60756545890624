/*
 * Holds immutable size bounds and a start index for a list, with value-based equality and a short
 * text form. The constructor requires a positive maximum and a non-negative minimum. It does not
 * compare the minimum with the maximum and places no limit on the start index. appendTo prints
 * only the fields that differ from their usual values and shows the maximum as unbounded when it
 * equals Integer.MAX_VALUE.
 */
package com.jalrorio.oss.nasda.access.model.metadata.impl;

import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.TextBuffer;

import java.io.Serializable;

public final class ListDef implements Serializable, TextBuffer.Writable {
    private static final long serialVersionUID = 1L;

    private final int myMaxSize;
    private final int myMinSize;
    private final int myStartIndex;

    public ListDef(final int maxSize, final int minSize, final int startIndex) {
        // For example, ListDef(0, 0, 1) throws IllegalArgumentException, while ListDef(10, 0, 1)
        // is accepted.
        if ((maxSize <= 0) || (minSize < 0)) {
            throw new IllegalArgumentException();
        }

        myMaxSize = maxSize;
        myMinSize = minSize;
        myStartIndex = startIndex;
    }

    /**
     * @return Returns the maxSize.
     */
    public final int getMaxSize() {
        return myMaxSize;
    }

    /**
     * @return Returns the minSize.
     */
    public final int getMinSize() {
        return myMinSize;
    }

    /**
     * @return Returns the startIndex.
     */
    public final int getStartIndex() {
        return myStartIndex;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof ListDef) {
            ListDef other = (ListDef) o;
            return (myMaxSize == other.myMaxSize)
                    && (myMinSize == other.myMinSize)
                    && (myStartIndex == other.myStartIndex);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // For example, max 10, min 2 and start 1 give (10*31+2)*31+1 = 9673.
        return (((myMaxSize * 31) + myMinSize) * 31) + myStartIndex;
    }

    @Override
    public String toString() {
        return TextBuffer.toString(this);
    }

    @Override
    public void appendTo(final TextBuffer buf) {
        final Stringifier s = new Stringifier();

        // A minimum of 0 and a start index of 1 count as defaults and are not printed. So
        // ListDef(Integer.MAX_VALUE, 0, 1) prints only a max of "unbounded".
        if (myMinSize != 0) {
            s.setName("min");
            s.add(myMinSize);
        }

        s.setName("max");

        if (myMaxSize == Integer.MAX_VALUE) {
            s.add("unbounded", false);
        } else {
            s.add(myMaxSize);
        }

        if (myStartIndex != 1) {
            s.setName("startIndex");
            s.add(myStartIndex);
        }

        s.appendTo(buf);
    }
}
