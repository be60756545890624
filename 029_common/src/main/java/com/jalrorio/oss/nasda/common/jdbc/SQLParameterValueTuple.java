/*
 * Records parameter values passed in through the SQLParameterSetter methods, wrapping each with a
 * SQLParameterValue factory and appending it to a list. setValues later replays them onto another
 * setter in the same order. Values are never removed, so each call lengthens the tuple.
 */
package com.jalrorio.oss.nasda.common.jdbc;

import com.jalrorio.oss.nasda.common.Stringifier;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public final class SQLParameterValueTuple implements SQLParameterSetter {

    @Override
    public void setInt(int val) {
        add(SQLParameterValue.getInt(val));
    }

    @Override
    public void setLong(long val) {
        add(SQLParameterValue.getLong(val));
    }

    @Override
    public void setString(String val) {
        add(SQLParameterValue.getString(val));
    }

    @Override
    public void setTimestamp(long val) {
        add(SQLParameterValue.getTimestamp(val));
    }

    @Override
    public void setBytes(byte[] val) {
        add(SQLParameterValue.getBytes(val));
    }

    @Override
    public void setObject(Object val) {
        add(SQLParameterValue.getObject(val));
    }

    @Override
    public void setNull(int sqlType) {
        add(SQLParameterValue.getNull(sqlType));
    }

    @Override
    public String toString() {
        // A single value prints on its own; zero or several values print as a list, so an empty
        // tuple still shows as a list.
        if (myValues.size() == 1) {
            return Stringifier.valueOf(myValues.get(0));
        } else {
            return Stringifier.valueOf(myValues);
        }
    }

    void setValues(SQLParameterSetter parSetter) throws SQLException {
        for (SQLParameterValue val : myValues) {
            val.doSetValue(parSetter);
        }
    }

    private void add(SQLParameterValue val) {
        myValues.add(val);
    }

    private final List<SQLParameterValue> myValues = new ArrayList<SQLParameterValue>();
}
