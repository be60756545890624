/*
 * Renders a table lock as LOCK TABLE, the table, IN, the lock mode and MODE, followed by NOWAIT
 * when waiting is not requested. Equality and hashing cover the table, the mode and the wait flag.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTable;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLLockMode;

/**
 * An internal implementation of the <code>SQLLockTable</code> statement.
 */
public final class SQLLockTable extends SQLStmtImpl {

    private final DbTable myDbTable;
    private final SQLLockMode myLockMode;
    private final boolean myWait;

    /**
     * Table and mode must be non-null; the wait flag only decides whether NOWAIT is written.
     */
    public SQLLockTable(DbTable dbTable, SQLLockMode lockMode, boolean wait) {
        ValidateArgument.notNull(dbTable);
        ValidateArgument.notNull(lockMode);
        myDbTable = dbTable;
        myLockMode = lockMode;
        myWait = wait;
    }

    @Override
    public boolean equals(Object o) {
        return o == this
               || (o instanceof SQLLockTable && equalsInstance((SQLLockTable) o));
    }

    @Override
    public int hashCode() {
        int c1 = myDbTable.hashCode();
        int c2 = myLockMode.hashCode();
        // Maps the flag to 1 or 0 before the 31-multiplier fold, so two locks that differ only in
        // waiting hash differently.
        int c3 = myWait ? 1 : 0;
        return 31 * (31 * c1 + c2) + c3;
    }

    public void appendTo(SQLBuffer buf){
        appendStatementName(buf, SQLWord.LOCK);
        buf.append(SQLWord.TABLE);
        buf.append(myDbTable);
        buf.append(SQLWord.IN);
        buf.append(myLockMode);
        buf.append(SQLWord.MODE);
        if (!myWait) {
            buf.append(SQLWord.NOWAIT);
        }
    }

    private boolean equalsInstance(SQLLockTable b) {
        return myDbTable.equals(b.myDbTable) && myLockMode.equals(b.myLockMode) && myWait == b.myWait;
    }
}
