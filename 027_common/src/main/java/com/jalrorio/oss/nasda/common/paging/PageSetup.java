/*
 * Value object for a page request, made of a maximum count and an optional cursor of type T, with
 * equality and hashing over both fields.
 */
package com.jalrorio.oss.nasda.common.paging;

import com.jalrorio.oss.nasda.common.Stringifier;

import java.io.Serializable;

/**
 * @param <T>
 *         The type of the pageCursor used to get the page
 */
public final class PageSetup<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    public PageSetup(int limit) {
        this(limit, null);
    }

    /**
     * Neither value is checked, so any int limit is accepted; serializing the setup fails unless
     * the cursor is Serializable.
     */
    public PageSetup(int limit, T cursor) {
        myLimit = limit;
        myCursor = cursor;
    }

    public int getLimit() {
        return myLimit;
    }

    public T getPageCursor() {
        return myCursor;
    }

    @Override
    public String toString() {
        Stringifier stringifier = new Stringifier(PageSetup.class);

        stringifier.setName("Cursor");
        stringifier.add(getPageCursor());

        stringifier.setName("Limit");
        stringifier.add(getLimit());

        return stringifier.toString();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null cursor hashes as 0: a null cursor with limit 10 gives 31 * 1 + 0 = 31, then 31 *
        // 31 + 10 = 971.
        result = prime * result + ((myCursor == null) ? 0 : myCursor.hashCode());
        result = prime * result + myLimit;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        @SuppressWarnings("unchecked")
        PageSetup<T> other = (PageSetup<T>) obj;
        // Cursors are compared with equals, and two null cursors count as equal.
        if (myCursor == null) {
            if (other.myCursor != null) {
                return false;
            }
        } else if (!myCursor.equals(other.myCursor)) {
            return false;
        }
        if (myLimit != other.myLimit) {
            return false;
        }
        return true;
    }

    private int myLimit;
    private T myCursor;

}
