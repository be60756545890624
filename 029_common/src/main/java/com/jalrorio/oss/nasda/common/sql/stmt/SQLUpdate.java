package com.jalrorio.oss.nasda.common.sql.stmt;

import java.util.List;

/**
 * SQL UPDATE statement of one qualified table.
 */
public interface SQLUpdate extends SQLStmt, SQLColumnValueSetter, SQLConditionSetter {

    QDbTable getQDbTable();

    /**
     * Sets the given columns from one subquery: SET (c1, c2) = (SELECT ...).
     */
    void addColumns(List<DbColumn> dbCols, SQLQuery subquery);
}
