package com.jalrorio.oss.nasda.common.sql.stmt.view;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.DbColumn;
import com.jalrorio.oss.nasda.common.sql.stmt.DbColumnDecorator;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExpr;

/**
 * A column owned by a view. It decorates a db column with its id
 * within the view and the provider of its column expression.
 */
final class ViewColumn extends DbColumnDecorator {

    ViewColumn(int id, DbColumn dbCol, ColumnExprProvider colExprProvider) {
        super(dbCol);
        ValidateArgument.notNull(colExprProvider);
        myId = id;
        myColExprProvider = colExprProvider;
    }

    /**
     * Index of this column's slot in the column cache of QSQLView.
     */
    int getDbColId() {
        return myId;
    }

    /**
     * The provider may join view tables of the qualified view while building the expression.
     */
    SQLExpr getColumnExpr(QDbColumnProvider qDbColProvider) {
        return myColExprProvider.getColumnExpr(qDbColProvider);
    }

    private static final long serialVersionUID = 1L;
    private final int myId;
    private final ColumnExprProvider myColExprProvider;
}
