package com.jalrorio.oss.nasda.relationshipservice.page;

import com.jalrorio.oss.nasda.common.Stringifier;

/**
 * Cursor determines from which relationship does read begin.
 * 
 * The cursor in not necessarily part of result set, so it is not immutable
 * 
 */
public class PageCursor {

    /**
     * No equals or hashCode is defined, so cursors compare by identity. PageSetup equality
     * therefore treats two cursors with the same gids as different.
     */
    private long mySourceGid;
    private long myTargetGid;

    /**
     * Constructor
     * 
     * Not thread safe
     * 
     * @param sourceGid
     * @param targetGid
     */
    public PageCursor(final long sourceGid, final long targetGid) {
        // Any gid values are accepted, including negatives. No ordering between source and target
        // is enforced.
        this.mySourceGid = sourceGid;
        this.myTargetGid = targetGid;
    }

    /**
     * Returns the gid of the source of the relationship that the cursor point
     * to.
     * 
     * @return the gid of the source of the relationship that the cursor point
     *         to.
     */
    public long getSourceGid() {
        return mySourceGid;
    }

    /**
     * Returns the gid of the target of the relationship that the cursor point
     * to.
     * 
     * @return the gid of the target of the relationship that the cursor point
     *         to.
     */
    public long getTargetGid() {
        return myTargetGid;
    }

    @Override
    public String toString() {
        final Stringifier stringifier = new Stringifier(PageCursor.class);
        stringifier.setName("Source GID");
        stringifier.add(getSourceGid());
        stringifier.setName("Target GID");
        stringifier.add(getTargetGid());
        return stringifier.toString();
    }

}
