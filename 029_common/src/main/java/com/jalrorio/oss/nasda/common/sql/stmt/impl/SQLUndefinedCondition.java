/*
 * Provides one shared condition object that reports itself as undefined and renders as nothing.
 * Callers can hold UNDEF and test isUndefined() instead of using null for "no condition".
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLCondition;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLObject;

/**
 * <code>UNDEFINED</code> condition
 */
public class SQLUndefinedCondition extends SQLObject implements SQLCondition {

    /**
     * Singleton <code>UNDEFINED</code> condition
     */
    public static final SQLCondition UNDEF = new SQLUndefinedCondition();

    /**
     * @see SQLCondition#isUndefined
     */
    @Override
    public boolean isUndefined() {
        // This class returns true whatever the state or caller.
        return true;
    }

    /**
     * @see SQLObject#appendTo
     */
    @Override
    public void appendTo(SQLBuffer buf) {
    }

    /**
     * Private, so UNDEF is the only instance this class creates.
     */
    private SQLUndefinedCondition() {
    }
}
