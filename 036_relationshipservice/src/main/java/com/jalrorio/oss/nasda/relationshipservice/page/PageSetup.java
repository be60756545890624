package com.jalrorio.oss.nasda.relationshipservice.page;

import com.jalrorio.oss.nasda.common.Stringifier;

/**
 * Setup used to define pagination of list.
 * 
 */
public class PageSetup {

    /**
     * Sentinel marking the end of paging. Any setup with limit -1 and no cursor equals it, so new
     * PageSetup(-1) also counts as finished.
     */
    public static final PageSetup END = new PageSetup(-1, null);

    private int myLimit;
    private PageCursor myCursor;

    /**
     * Constructor
     * 
     * @param limit max elements by page.
     */
    public PageSetup(final int limit) {
        this(limit, null);
    }

    /**
     * Constructor
     * 
     * @param limit max number of records to be read
     * @param cursor determines from which relationship does read begin.
     */
    public PageSetup(final int limit, final PageCursor cursor) {
        myLimit = limit;
        myCursor = cursor;
    }

    /**
     * Returns the max number of records to be read.
     * 
     * @return the max number of records to be read
     */
    public int getLimit() {
        return myLimit;
    }

    /**
     * Return the cursor. The cursor determines from which relationship does
     * read begin
     * 
     * @return the cursor. The cursor determines from which relationship does
     *         read begin
     */
    public PageCursor getPageCursor() {
        return myCursor;
    }

    @Override
    public String toString() {
        final Stringifier stringifier = new Stringifier(PageSetup.class);
        stringifier.setName("Cursor");
        stringifier.add(getPageCursor());
        stringifier.setName("Limit");
        stringifier.add(getLimit());
        return stringifier.toString();
    }

    /**
     * Determine if this setup marks the end of paging
     * 
     * @return true if there is no more page.
     */
    public boolean isFinished() {
        return this.equals(END);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null cursor hashes as 0 to match the null handling in equals. A non-null cursor
        // contributes its identity hash.
        result = prime * result + ((myCursor == null) ? 0 : myCursor.hashCode());
        result = prime * result + myLimit;
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // An exact class match keeps equals symmetric if subclasses are added, since the class is
        // not final.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final PageSetup other = (PageSetup) obj;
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

}
