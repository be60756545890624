package com.jalrorio.oss.nasda.common.sql.stmt;

/**
 * SQL DELETE statement representation class.
 */
public interface SQLDelete extends SQLStmt, SQLConditionSetter
{
}
