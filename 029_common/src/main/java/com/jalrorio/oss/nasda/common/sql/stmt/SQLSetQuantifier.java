package com.jalrorio.oss.nasda.common.sql.stmt;

import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLWord;

/**
 * Set quantifier of a SELECT list or an aggregate function: ALL or DISTINCT.
 */
public final class SQLSetQuantifier extends SQLObject {

    public static final SQLSetQuantifier ALL = new SQLSetQuantifier(SQLWord.ALL);

    public static final SQLSetQuantifier DISTINCT = new SQLSetQuantifier(SQLWord.DISTINCT);

    private final SQLWord myWord;

    private SQLSetQuantifier(SQLWord word) {
        myWord = word;
    }

    public void appendTo(SQLBuffer buf) {
        buf.append(myWord);
    }
}
