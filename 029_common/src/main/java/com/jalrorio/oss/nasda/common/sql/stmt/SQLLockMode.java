/*
 * Fixed set of table lock modes, each written as one to three SQL keywords in a set order.
 */
package com.jalrorio.oss.nasda.common.sql.stmt;

import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLWord;

public final class SQLLockMode extends SQLObject {
    public static final SQLLockMode ROW_SHARE = new SQLLockMode(SQLWord.ROW, SQLWord.SHARE);
    public static final SQLLockMode ROW_EXCLUSIVE = new SQLLockMode(SQLWord.ROW, SQLWord.EXCLUSIVE);
    public static final SQLLockMode SHARE = new SQLLockMode(SQLWord.SHARE);
    public static final SQLLockMode SHARE_ROW_EXCLUSIVE = new SQLLockMode(SQLWord.SHARE, SQLWord.ROW, SQLWord.EXCLUSIVE);
    public static final SQLLockMode EXCLUSIVE = new SQLLockMode(SQLWord.EXCLUSIVE);

    private final SQLWord[] myKeywords;

    @Override
    public void appendTo(SQLBuffer buf) {
	// Keywords are written in constructor order, so SHARE_ROW_EXCLUSIVE renders SHARE, ROW,
	// EXCLUSIVE.
	for (SQLWord keyword : myKeywords) {
	    keyword.appendTo(buf);
	}
    }

    /**
     * Private, so the five constants are the only instances.
     */
    private SQLLockMode(SQLWord... keywords) {
	myKeywords = keywords;
    }
}
