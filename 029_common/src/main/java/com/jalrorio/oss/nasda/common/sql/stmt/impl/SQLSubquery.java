/*
 * Wraps an SQLQuery so that it can be used as an expression, tuple, list, tuple list or inline
 * view in another statement. Rendering puts the query in brackets on a new, indented line. The
 * inline flag switches the buffer into inline mode for the duration of the query and then restores
 * the previous mode. The nested subclasses differ only in the interface they implement. Their
 * equals methods need the same concrete subclass, the same query and the same inline flag.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableAlias;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.QDbTable;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLDatatype;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExprList;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExprTuple;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExprTupleList;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLObject;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLQuery;

public abstract class SQLSubquery extends SQLObject {
    
    public SQLSubquery(SQLQuery sql, boolean inline) {
        ValidateArgument.notNull(sql);
        mySql = sql;
        myInline = inline;
    }
    
    public SQLSubquery(SQLQuery sql) {
        this(sql, false);
    }
    
    public void appendTo(SQLBuffer buf) {
        appendTo(buf, mySql, myInline);
    }
    
    /**
     * The bracket opens on the current line, the query starts on a new line one indent level
     * deeper, and the indent is lowered again after the closing bracket.
     */
    public static void appendTo(SQLBuffer buf, SQLQuery sql) {
        buf.appendBracketStart();
        buf.newLine();
        buf.incrIndent();
        sql.appendTo(buf);
        buf.appendBracketEnd();
        buf.decrIndent();
    }
    
    public static void appendTo(SQLBuffer buf, SQLQuery sql, 
            boolean inline) {
        // setInline returns the buffer's previous mode, which is put back afterwards, so nested
        // subqueries do not leave the outer buffer inline.
        if (inline) {
            boolean oldVal = buf.setInline(inline);
            appendTo(buf, sql);
            buf.setInline(oldVal);
        } else {
            appendTo(buf, sql);
        }
    }
    
    /**
     * Hashes only the query; equalsInstance also compares the inline flag, which keeps equal
     * objects at equal hashes.
     */
    public int hashCode() {
        return mySql.hashCode();
    }
    
    private boolean equalsInstance(SQLSubquery b) {
        return mySql.equals(b.mySql) && myInline == b.myInline;
    }
    
    private final SQLQuery mySql;
    private final boolean myInline;
    
    /**
     * A subquery used as a single value; its datatype is reported as ANY because it is not derived
     * from the query.
     */
    public static final class ScalarSubquery extends SQLSubquery
    implements SQLExpr {
        
        public ScalarSubquery(SQLQuery sql, boolean inline) {
            super(sql, inline);
        }
        
        @Override
        public SQLDatatype getDatatype() {
            return SQLDatatype.ANY;
        }
        
        public boolean equals(Object o) {
            return o == this ||
                    (o instanceof ScalarSubquery &&
                     super.equalsInstance((ScalarSubquery) o));
        }
    }
    
    public static final class ExprTupleSubquery extends SQLSubquery
    implements SQLExprTuple {
        
        public ExprTupleSubquery(SQLQuery sql, boolean inline) {
            super(sql, inline);
        }
        
        public boolean equals(Object o) {
            return o == this ||
                    (o instanceof ExprTupleSubquery &&
                     super.equalsInstance((ExprTupleSubquery) o));
        }
    }
    
    public static final class ExprListSubquery extends SQLSubquery
    implements SQLExprList {
        
        public ExprListSubquery(SQLQuery sql, boolean inline) {
            super(sql, inline);
        }
        
        public boolean equals(Object o) {
            return o == this ||
                    (o instanceof ExprListSubquery &&
                     super.equalsInstance((ExprListSubquery) o));
        }
    }
    
    public static final class ExprTupleListSubquery extends SQLSubquery
    implements SQLExprTupleList {
        
        public ExprTupleListSubquery(SQLQuery sql, boolean inline) {
            super(sql, inline);
        }
        
        public boolean equals(Object o) {
            return o == this ||
                    (o instanceof ExprTupleListSubquery &&
                     super.equalsInstance((ExprTupleListSubquery) o));
        }
    }
    
    /**
     * A subquery used as a table in FROM; qualify gives it an alias so that columns can be
     * referenced through it.
     */
    public static final class InlineView extends SQLSubquery 
    implements DbTableExpr {
        public InlineView(SQLQuery sql, boolean inline) {
            super(sql, inline);
        }
        
        public QDbTable qualify(DbTableAlias alias) {
            return new QDbTableImpl(this, alias);
        }
        
        public boolean equals(Object o) {
            return o == this ||
                    (o instanceof InlineView &&
                     super.equalsInstance((InlineView) o));
        }
    }
}
