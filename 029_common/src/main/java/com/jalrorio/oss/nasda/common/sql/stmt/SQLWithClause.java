package com.jalrorio.oss.nasda.common.sql.stmt;

/**
 * SQL WITH clause: named queries that the main query can use as tables.
 */
public interface SQLWithClause extends SQLItem {

    void addQuery(DbTable dbTable, SQLQuery query);

    void addRecursiveQuery(DbTable dbTable, SQLQuery anchorQuery, SQLQuery recursiveQuery);
}
