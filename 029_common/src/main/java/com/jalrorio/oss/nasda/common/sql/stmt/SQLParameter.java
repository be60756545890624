/*
 * Named, typed bind parameter, rendered as ':' followed by its name. Factories either fix the
 * datatype or take both name and type from a column. equals needs name and datatype to match.
 * hashCode and compareTo use the name alone, so two parameters that differ only in type share a
 * hash and compare as 0.
 */
package com.jalrorio.oss.nasda.common.sql.stmt;

import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.Serializable;

public final class SQLParameter extends SQLObject implements SQLExpr, Comparable<SQLParameter>, Serializable {
    public static final char JDBC_PARAMETER_MARKER = '?';
    public static final char PREFIX = ':';

    private final String myName;
    private final SQLDatatype myDatatype;

    @SuppressWarnings("compatibility")
    private static final long serialVersionUID = 1L;

    public final String getName() {
	return myName;
    }

    @Override
    public SQLDatatype getDatatype() {
	return myDatatype;
    }

    public static SQLParameter getParameter(String name) {
	return new SQLParameter(name, SQLDatatype.ANY);
    }

    public static SQLParameter getNumberParameter(String name) {
	return new SQLParameter(name, SQLDatatype.NUMBER);
    }

    public static SQLParameter getStringParameter(String name) {
	return new SQLParameter(name, SQLDatatype.STRING);
    }

    public static SQLParameter getTimestampParameter(String name) {
	return new SQLParameter(name, SQLDatatype.TIMESTAMP);
    }

    public static SQLParameter getBinaryParameter(String name) {
	return new SQLParameter(name, SQLDatatype.BINARY);
    }

    public static SQLParameter getParameter(DbColumn dbCol) {
	return new SQLParameter(dbCol.getName(), dbCol.getDatatype());
    }

    /**
     * Orders by name only, so it can return 0 for two parameters that equals treats as different.
     */
    @Override
    public int compareTo(SQLParameter o) {
	return myName.compareTo(o.myName);
    }

    @Override
    public boolean equals(Object o) {
	return ((o == this) || (o instanceof SQLParameter) && equalsInstance((SQLParameter) o));
    }

    @Override
    public int hashCode() {
	// Name only; this stays consistent with equals, because parameters that are equal always share
	// a name.
	return myName.hashCode();
    }

    @Override
    public void appendTo(SQLBuffer buf) {
	buf.append(PREFIX);
	buf.append(myName);
    }

    /**
     * Validates the name as non-empty and the datatype as non-null before storing them.
     */
    protected SQLParameter(String name, SQLDatatype datatype) {
	ValidateArgument.notEmpty(name);
	ValidateArgument.notNull(datatype);

	myName = name;
	myDatatype = datatype;
    }

    protected boolean equalsInstance(SQLParameter b) {
	return myName.equals(b.myName) && myDatatype.equals(b.myDatatype);
    }
}
