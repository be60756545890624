/*
 * Pairs a list of columns with a subquery and renders them as an assignment: the columns in
 * parentheses, the assignment operator, then the subquery. equals and hashCode compare the column
 * list and the subquery.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.DbColumn;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLObject;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLQuery;

import java.util.List;

final class SQLSubquerySetClauseItem extends SQLObject {
    public SQLSubquerySetClauseItem(final List<DbColumn> dbCols,
            final SQLQuery subquery) {
        // Every element must be a DbColumn; the list is stored as given, not copied, so later
        // changes by the caller reach this item.
        ValidateArgument.elementsInstanceOf(dbCols, DbColumn.class);
        ValidateArgument.notNull(subquery);
        myDbCols = dbCols;
        mySubquery = subquery;
    }

    public boolean equals(final Object o) {
        return o == this ||
                (o instanceof SQLSubquerySetClauseItem &&
                 equalsInstance((SQLSubquerySetClauseItem) o));
    }

    public int hashCode() {
        return myDbCols.hashCode() * 31 + mySubquery.hashCode();
    }

    public void appendTo(final SQLBuffer buf) {
        buf.appendParenthesizedList(myDbCols);
        buf.appendObject(SQLOperator.ASSIGN);
        buf.appendSubquery(mySubquery);
    }
    
    private boolean equalsInstance(final SQLSubquerySetClauseItem b) {
        return myDbCols.equals(b.myDbCols) &&
               mySubquery.equals(b.mySubquery);
    }

    private final List<DbColumn> myDbCols;
    private final SQLQuery mySubquery;
}
