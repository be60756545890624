/*
 * Base class for statements that can carry an optional leading comment and an optimizer hint.
 * Subclasses call appendStatementName to write the comment, then the statement keyword, then the
 * hint, before their own clauses. getSQLStmt renders the whole statement for one DbEngine into a
 * new SQLBuffer. Only the hint takes part in equality and hashing; the comment does not.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.DbEngine;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLHint;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLObject;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLStmt;

public abstract class SQLStmtImpl extends SQLObject
implements SQLStmt, Cloneable {

    public void setComment(Object comment) {
        ValidateArgument.notNull(comment);
        myComment = comment;
    }
    
    public void setHint(SQLHint hint) {
        ValidateArgument.notNull(hint);
        myHint = hint;
    }
    
    /**
     * Each call renders afresh into a new buffer sized DEFAULT_SQL_BUF_LEN, so changes made to the
     * statement between calls show up in the result.
     */
    public String getSQLStmt(DbEngine dbEngine) {
        final SQLBuffer buf = new SQLBuffer(dbEngine, DEFAULT_SQL_BUF_LEN);
        appendTo(buf);
        return buf.toString();
    }

    /**
     * Comments are ignored here and in equalsInstance, so statements that differ only in their
     * comment are equal.
     */
    public int hashCode() {
        return myHint != null ? myHint.hashCode() : 0;
    }

    protected int getBufferSize() {
        return DEFAULT_SQL_BUF_LEN;
    }
    
    protected final void appendStatementName(final SQLBuffer buf, SQLWord name) {
        appendComment(buf);
        buf.append(name);
        appendHints(buf);
    }

    protected final void appendComment(final SQLBuffer buf) {
        if (myComment != null) {
            buf.append("/*");
            buf.appendSpace();
            buf.appendObject(myComment);
            buf.appendSpace();
            buf.append("*/");
            buf.newLine();
        }
    }
    
    private final void appendHints(final SQLBuffer buf) {
        if (myHint != null) {
            buf.append("/*+");
            buf.appendSpace();
            myHint.appendTo(buf);
            buf.appendSpace();
            buf.append("*/");
        }
    } 

    protected boolean equalsInstance(SQLStmtImpl b) {
        return (myHint == null ?
                b.myHint == null :
                myHint.equals(b.myHint));
    }
    
    private Object myComment;
    private SQLHint myHint;
    
    protected static final int DEFAULT_SQL_BUF_LEN = 2000;
    protected static final int DEFAULT_COND_BUF_LEN = 1000;
}
