package com.jalrorio.oss.nasda.common.sql.stmt;

/**
 * Base of conditions that always render something (comparison, LIKE, IN, BETWEEN, ...);
 * such a condition is never undefined.
 */
public abstract class SQLSimpleCondition extends SQLObject implements SQLCondition {

    public boolean isUndefined() {
        return false;
    }
}
