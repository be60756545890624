package com.jalrorio.oss.nasda.common.sql.stmt;

import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLWord;

/**
 * Quantifier of a quantified comparison: expr op ANY (...) or expr op ALL (...).
 */
public final class SQLQuantifier extends SQLObject {

    public static final SQLQuantifier ANY = new SQLQuantifier(SQLWord.ANY);

    public static final SQLQuantifier ALL = new SQLQuantifier(SQLWord.ALL);

    private final SQLWord myWord;

    private SQLQuantifier(SQLWord word) {
        myWord = word;
    }

    public void appendTo(SQLBuffer buf) {
        buf.append(myWord);
    }
}
