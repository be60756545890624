/*
 * Binds each string of a collection with setString. When the base class asks for an undefined
 * element, the placeholder given at construction is bound instead; the one-argument constructor
 * uses an empty string.
 */
package com.jalrorio.oss.nasda.common.jdbc;

import java.sql.SQLException;
import java.util.Collection;

public class StringSQLListParameterSetter extends AbstractCollectionSQLListParameterSetter<String> {

    public StringSQLListParameterSetter(Collection<String> values, String undefValue) {
        super(values);
        myUndefValue = undefValue;
    }

    public StringSQLListParameterSetter(Collection<String> values) {
        this(values, "");
    }

    @Override
    protected void doSetElement(SQLParameterSetter parSetter, String value) throws SQLException {
        parSetter.setString(value);
    }


    @Override
    protected void doSetUndefinedElement(SQLParameterSetter parSetter) throws SQLException {
        parSetter.setString(myUndefValue);
    }


    private final String myUndefValue;
}
