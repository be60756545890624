package com.jalrorio.oss.nasda.common.sql.stmt;

/**
 * SQL tuple of expressions.
 */
public interface SQLExprTuple extends SQLItem
{
}
