/*
 * Fixed set of join kinds, each rendered as a single SQL keyword.
 */
package com.jalrorio.oss.nasda.common.sql.stmt;

import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLWord;

public final class SQLJoinType extends SQLObject {
    public static final SQLJoinType INNER = new SQLJoinType(SQLWord.INNER);
    public static final SQLJoinType LEFT_OUTER = new SQLJoinType(SQLWord.LEFT);
    public static final SQLJoinType RIGHT_OUTER = new SQLJoinType(SQLWord.RIGHT);
    public static final SQLJoinType FULL_OUTER = new SQLJoinType(SQLWord.FULL);

    private final SQLWord myJoinType;

    @Override
    public void appendTo(SQLBuffer buf) {
        // Writes only the join keyword; the surrounding JOIN syntax is left to the caller.
        myJoinType.appendTo(buf);
    }

    /**
     * Private, so the four constants are the only instances, and with equals not overridden,
     * equality means identity.
     */
    private SQLJoinType(SQLWord joinType) {
        myJoinType = joinType;
    }
}
