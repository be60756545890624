/*
 * Factory for SQL literal expressions of numbers, text and timestamps. Int values from -1 to 5
 * come from shared constants, and every other value creates a new literal on each call. The char,
 * char-array and Date overloads reduce to the String and long forms.
 */
package com.jalrorio.oss.nasda.common.sql.stmt;

import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLFloatLiteral;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLIntegerLiteral;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLLongLiteral;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLTextLiteral;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLTimestampLiteral;

import java.io.Serializable;
import java.util.Date;

public abstract class SQLLiteral extends SQLObject implements SQLExpr, Serializable {
    public static final SQLLiteral VALUE_0 = new SQLIntegerLiteral(0);
    public static final SQLLiteral VALUE_1 = new SQLIntegerLiteral(1);
    public static final SQLLiteral VALUE_2 = new SQLIntegerLiteral(2);
    public static final SQLLiteral VALUE_3 = new SQLIntegerLiteral(3);
    public static final SQLLiteral VALUE_4 = new SQLIntegerLiteral(4);
    public static final SQLLiteral VALUE_5 = new SQLIntegerLiteral(5);
    public static final SQLLiteral VALUE_MINUS_1 = new SQLIntegerLiteral(-1);

    @SuppressWarnings("compatibility")
    private static final long serialVersionUID = 1L;

    /**
     * Shared instances save allocation for common small values, e.g. getNumber(3) returns VALUE_3
     * each time while getNumber(6) builds a new SQLIntegerLiteral(6), so identity can only be
     * relied on from -1 to 5.
     */
    public static SQLLiteral getNumber(int value) {
	SQLLiteral sqlValue;
	switch (value) {
	case -1:
	    sqlValue = VALUE_MINUS_1;
	    break;
	case 0:
	    sqlValue = VALUE_0;
	    break;
	case 1:
	    sqlValue = VALUE_1;
	    break;
	case 2:
	    sqlValue = VALUE_2;
	    break;
	case 3:
	    sqlValue = VALUE_3;
	    break;
	case 4:
	    sqlValue = VALUE_4;
	    break;
	case 5:
	    sqlValue = VALUE_5;
	    break;
	default:
	    sqlValue = new SQLIntegerLiteral(value);
	}
	return sqlValue;
    }

    /**
     * Always allocates, even inside the cached int range, so getNumber(1L) is a long literal and
     * never VALUE_1.
     */
    public static SQLLiteral getNumber(long value) {
	return new SQLLongLiteral(value);
    }

    public static SQLLiteral getNumber(float value) {
	return new SQLFloatLiteral(value);
    }

    public static SQLLiteral getText(String value) {
	return new SQLTextLiteral(value);
    }

    /**
     * Builds a new String from the array and delegates to the String overload.
     */
    public static SQLLiteral getText(char[] value) {
	return getText(new String(value));
    }

    public static SQLLiteral getText(char value) {
	return getText(new char[]{value});
    }

    public static SQLLiteral getTimestamp(long value) {
        return new SQLTimestampLiteral(value);
    }

    /**
     * Converts the Date to epoch milliseconds; a null Date fails here with a NullPointerException.
     */
    public static SQLLiteral getTimestamp(Date value) {
	return getTimestamp(value.getTime());
    }
}
