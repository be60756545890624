/*
 * Wraps a condition in a logical NOT and simplifies it when rendering. Lists that reduce to a
 * single condition are unwrapped, and a double negation is written as the inner condition alone. A
 * list that remains is parenthesized after NOT.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLCondition;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLObject;

/**
 * An internal implementation of a SQL NOT condition.
 */
public final class SQLNotCondition extends SQLObject implements SQLCondition {

    private final SQLCondition myCondition;

    /**
     * An undefined inner condition makes this one undefined, and appendTo then writes nothing.
     */
    @Override
    public final boolean isUndefined() {
        return myCondition.isUndefined();
    }

    public SQLNotCondition(SQLCondition condition) {
        ValidateArgument.notNull(condition);
        myCondition = condition;
    }

    public void appendTo(SQLBuffer buf){
        if (isUndefined()) {
            return;
        }
        SQLCondition cond = getNormalizedCondition(myCondition);
        if (cond instanceof SQLNotCondition) {
            buf.append(((SQLNotCondition) cond).myCondition);
        }
        else {
            buf.append(SQLWord.NOT);
            if (cond instanceof SQLConditionList) {
                SQLParenthesizedItem.appendTo(buf, cond);
            }
            else {
                buf.append(cond);
            }
        }
    }

    /**
     * Recurses while getSingleCondition returns non-null. For example, a list holding a list whose
     * single condition is c yields c.
     */
    static SQLCondition getNormalizedCondition(SQLCondition cond) {
        if (cond instanceof SQLConditionList) {
            SQLCondition singleCond = ((SQLConditionList) cond).getSingleCondition();
            if (singleCond != null) {
                cond = getNormalizedCondition(singleCond);
            }
        }
        return cond;
    }

    @Override
    public boolean equals(Object o) {
        return o == this
               || (o instanceof SQLNotCondition
               && myCondition.equals(((SQLNotCondition) o).myCondition));
    }

    @Override
    public int hashCode() {
        // Uses the inner condition's hash, so a condition and its negation hash alike; equals
        // still tells them apart.
        return myCondition.hashCode();
    }

}
