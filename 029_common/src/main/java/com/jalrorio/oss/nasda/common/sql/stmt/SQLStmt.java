package com.jalrorio.oss.nasda.common.sql.stmt;

/**
 * SQL statement: an SQL item that can carry a leading comment and an optimizer hint, and that
 * renders itself for a given database engine.
 */
public interface SQLStmt extends SQLItem {

    void setComment(Object comment);

    void setHint(SQLHint hint);

    String getSQLStmt(DbEngine dbEngine);
}
