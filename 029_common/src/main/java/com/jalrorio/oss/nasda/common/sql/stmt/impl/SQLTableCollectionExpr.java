/*
 * A table expression made from a subquery, rendered as the TABLE keyword followed by the query in
 * parentheses. Like other DbTableExpr types, qualify wraps it with an alias for use in FROM and
 * joins. Equality and hashing depend only on the wrapped query.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableAlias;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.QDbTable;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLItem;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLObject;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLQuery;

public final class SQLTableCollectionExpr extends SQLObject 
implements DbTableExpr {
    public QDbTable qualify(DbTableAlias alias) {
        return new QDbTableImpl(this, alias);
    }
    
    public SQLTableCollectionExpr(SQLQuery subquery) {
        ValidateArgument.notNull(subquery);
        myExpr = subquery;
    }

    /**
     * SQLParenthesizedItem supplies the parentheses around the query.
     */
    public void appendTo(SQLBuffer buf) {
        buf.append(SQLWord.TABLE);
        SQLParenthesizedItem.appendTo(buf, myExpr);
    }

    public boolean equals(Object o) {
        return o == this ||
                (o instanceof SQLTableCollectionExpr &&
                 myExpr.equals(((SQLTableCollectionExpr) o).myExpr));
    }

    public int hashCode() {
        return myExpr.hashCode();
    }

    private final SQLItem myExpr;
}
