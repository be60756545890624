package com.jalrorio.oss.nasda.common.jdbc;

import java.sql.SQLException;

/**
 * A helper class to simplify the use of int values in SQLList commands, with a
 * default value for undefined fields.
 */
public abstract class AbstractIntSQLListParameterSetter implements SQLListParameterSetter {

    /**
     * Used for every slot past the last real value.
     */
    private final int myUndefValue;

    /**
     * @param undefValue
     *            the value to use when
     *            {@link #setParameter(SQLParameterSetter)} gets called but the
     *            implementation of {@link #hasNext()} returns {@code false}.
     */
    protected AbstractIntSQLListParameterSetter(int undefValue) {
        myUndefValue = undefValue;
    }

    /**
     * Adds exactly one element to <code>parSetter</code> .
     * 
     * @throws SQLException
     */
    @Override
    public void setParameter(SQLParameterSetter parSetter) throws SQLException {
        // getValue is called only while hasNext is true. Otherwise the undefined value fills the
        // slot, so each call sets exactly one int.
        int value = hasNext() ? getValue() : myUndefValue;
        parSetter.setInt(value);
    }

    /**
     * Extracts and returns the next internal value.<br/>
     * This method will only be called when there exist more internal values, it
     * may throw an exception otherwise.
     * 
     * @return the next internal value
     */
    protected abstract int getValue();

}
