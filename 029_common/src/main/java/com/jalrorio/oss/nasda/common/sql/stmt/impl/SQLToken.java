/*
 * Represents a fixed piece of SQL text, such as a keyword, an operator symbol or punctuation, that
 * is written to the buffer exactly as given. Shared constants cover the common keywords and
 * symbols, and the public constructor allows tokens with any other text. Equality and the hash
 * code depend only on the text, so a newly built token with the same text as a constant is
 * interchangeable with it. Tokens add no spacing and no quoting of their own.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLObject;

import java.io.Serializable;

/**
 * SQL semantic unit (or a token)
 */
public final class SQLToken extends SQLObject implements Serializable {

    /**
     * Keyword constants: each renders the uppercase word that matches its field name.
     */
    public static final SQLToken ALL = new SQLToken("ALL");
    public static final SQLToken AND = new SQLToken("AND");
    public static final SQLToken ANY = new SQLToken("ANY");
    public static final SQLToken AS = new SQLToken("AS");
    public static final SQLToken ASC = new SQLToken("ASC");
    public static final SQLToken BETWEEN = new SQLToken("BETWEEN");
    public static final SQLToken BY = new SQLToken("BY");
    public static final SQLToken CASE = new SQLToken("CASE");
    public static final SQLToken CONNECT = new SQLToken("CONNECT");
    public static final SQLToken CREATE = new SQLToken("CREATE");
    public static final SQLToken DELETE = new SQLToken("DELETE");
    public static final SQLToken DESC = new SQLToken("DESC");
    public static final SQLToken DISTINCT = new SQLToken("DISTINCT");
    public static final SQLToken ELSE = new SQLToken("ELSE");
    public static final SQLToken END = new SQLToken("END");
    public static final SQLToken ESCAPE = new SQLToken("ESCAPE");
    public static final SQLToken EXCEPT = new SQLToken("EXCEPT");
    public static final SQLToken EXCLUSIVE = new SQLToken("EXCLUSIVE");
    public static final SQLToken EXISTS = new SQLToken("EXISTS");
    public static final SQLToken FETCH = new SQLToken("FETCH");
    public static final SQLToken FIRST = new SQLToken("FIRST");
    public static final SQLToken FOR = new SQLToken("FOR");
    public static final SQLToken FROM = new SQLToken("FROM");
    public static final SQLToken FULL = new SQLToken("FULL");
    public static final SQLToken GROUP = new SQLToken("GROUP");
    public static final SQLToken HAVING = new SQLToken("HAVING");
    public static final SQLToken IN = new SQLToken("IN");
    public static final SQLToken INDEX = new SQLToken("INDEX");
    public static final SQLToken INNER = new SQLToken("INNER");
    public static final SQLToken INSERT = new SQLToken("INSERT");
    public static final SQLToken INTERSECT = new SQLToken("INTERSECT");
    public static final SQLToken INTO = new SQLToken("INTO");
    public static final SQLToken IS = new SQLToken("IS");
    public static final SQLToken JOIN = new SQLToken("JOIN");
    public static final SQLToken KEY = new SQLToken("KEY");
    public static final SQLToken LEFT = new SQLToken("LEFT");
    public static final SQLToken LIKE = new SQLToken("LIKE");
    public static final SQLToken LIMIT = new SQLToken("LIMIT");
    public static final SQLToken LOCK = new SQLToken("LOCK");
    /**
     * The keyword MINUS renders as the word, while MINUS_TOKEN below renders as the symbol "-".
     * Their texts differ, so the two tokens are never equal.
     */
    public static final SQLToken MINUS = new SQLToken("MINUS");
    public static final SQLToken MODE = new SQLToken("MODE");
    public static final SQLToken NOT = new SQLToken("NOT");
    public static final SQLToken NOWAIT = new SQLToken("NOWAIT");
    public static final SQLToken NULL = new SQLToken("NULL");
    public static final SQLToken OF = new SQLToken("OF");
    public static final SQLToken OFFSET = new SQLToken("OFFSET");
    public static final SQLToken ON = new SQLToken("ON");
    public static final SQLToken ONLY = new SQLToken("ONLY");
    public static final SQLToken OR = new SQLToken("OR");
    public static final SQLToken ORDER = new SQLToken("ORDER");
    public static final SQLToken PRIOR = new SQLToken("PRIOR");
    public static final SQLToken PRIMARY = new SQLToken("PRIMARY");
    public static final SQLToken RIGHT = new SQLToken("RIGHT");
    public static final SQLToken RECURSIVE = new SQLToken("RECURSIVE");
    public static final SQLToken ROW = new SQLToken("ROW");
    public static final SQLToken ROWS = new SQLToken("ROWS");
    public static final SQLToken SELECT = new SQLToken("SELECT");
    public static final SQLToken SET = new SQLToken("SET");
    public static final SQLToken SHARE = new SQLToken("SHARE");
    public static final SQLToken START = new SQLToken("START");
    public static final SQLToken SYSDATE = new SQLToken("SYSDATE");
    public static final SQLToken TABLE = new SQLToken("TABLE");
    /**
     * SQLTimestampLiteral writes this token in front of its quoted date-time text.
     */
    public static final SQLToken TIMESTAMP = new SQLToken("TIMESTAMP");
    public static final SQLToken TEXT = new SQLToken("TEXT");
    public static final SQLToken THEN = new SQLToken("THEN");
    public static final SQLToken TO = new SQLToken("TO");
    public static final SQLToken TRUNCATE = new SQLToken("TRUNCATE");
    public static final SQLToken UNION = new SQLToken("UNION");
    public static final SQLToken UNIQUE = new SQLToken("UNIQUE");
    public static final SQLToken UPDATE = new SQLToken("UPDATE");
    public static final SQLToken VALUES = new SQLToken("VALUES");
    public static final SQLToken WHEN = new SQLToken("WHEN");
    public static final SQLToken WHERE = new SQLToken("WHERE");
    public static final SQLToken WITH = new SQLToken("WITH");
    /**
     * Symbol constants carry a _TOKEN suffix and cover arithmetic, concatenation, comparison,
     * bitwise operators, the statement terminator and the parameter marker.
     */
    public static final SQLToken PLUS_TOKEN = new SQLToken("+");
    public static final SQLToken MINUS_TOKEN = new SQLToken("-");
    public static final SQLToken ASTERISK_TOKEN = new SQLToken("*");
    public static final SQLToken SLASH_TOKEN = new SQLToken("/");
    /**
     * Concatenation "||" and BITWISE_OR_TOKEN "|" are separate tokens, and comparing by text keeps
     * them unequal.
     */
    public static final SQLToken CONCAT_TOKEN = new SQLToken("||");
    public static final SQLToken EQUAL_TOKEN = new SQLToken("=");
    /**
     * Inequality renders as "!="; no constant with the "<>" spelling is defined here.
     */
    public static final SQLToken NOT_EQUAL_TOKEN = new SQLToken("!=");
    public static final SQLToken LESS_TOKEN = new SQLToken("<");
    public static final SQLToken LESS_EQUAL_TOKEN = new SQLToken("<=");
    public static final SQLToken GREATER_TOKEN = new SQLToken(">");
    public static final SQLToken GREATER_EQUAL_TOKEN = new SQLToken(">=");
    public static final SQLToken BITWISE_AND_TOKEN = new SQLToken("&");
    public static final SQLToken BITWISE_OR_TOKEN = new SQLToken("|");
    public static final SQLToken BITWISE_NOT_TOKEN = new SQLToken("~");
    public static final SQLToken SEMICOLON_TOKEN = new SQLToken(";");
    /**
     * A bare "?" is how JDBC prepared statements mark a bind parameter; it is written without any
     * change.
     */
    public static final SQLToken QUESTION_MARK_TOKEN = new SQLToken("?");

    /**
     * The exact text to render. The constructor keeps it non-null, and equals and hashCode rely on
     * that.
     */
    private final String myValue;

    private static final long serialVersionUID = 1L;

    /**
     * @see SQLObject#appendTo
     */
    @Override
    public void appendTo(SQLBuffer buf) {
        // The text is appended without quoting or escaping, unlike SQLTextLiteral, so only text
        // meant as SQL syntax belongs in a token.
        buf.append(myValue);
    }

    /**
     * Rejects null, so that every token, including the constants above, has text that equals and
     * hashCode can use.
     */
    public SQLToken(String value) {
        ValidateArgument.notNull(value);

        myValue = value;
    }

    @Override
    public boolean equals(Object o) {
        // Comparison by text, case-sensitive: new SQLToken("AND") equals AND, but new
        // SQLToken("and") does not.
        return ((o == this) || ((o instanceof SQLToken) && myValue.equals(((SQLToken) o).myValue)));
    }

    @Override
    public int hashCode() {
        // Uses the same text as equals, so equal tokens always share a hash code.
        return myValue.hashCode();
    }
}
