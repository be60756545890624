package com.jalrorio.oss.nasda.common.sql.stmt;

/**
 * SQL list of expressions.
 */
public interface SQLExprList extends SQLItem
{
}
