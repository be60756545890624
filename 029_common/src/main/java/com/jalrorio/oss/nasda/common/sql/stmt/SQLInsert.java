/*
 * Joins statement rendering with column-value setting for INSERT statements.
 */
package com.jalrorio.oss.nasda.common.sql.stmt;

public interface SQLInsert extends SQLStmt, SQLColumnValueSetter {}
