package com.jalrorio.oss.nasda.common.sql.stmt;

/**
 * SQL List of tuples of expressions.
 */
public interface SQLExprTupleList extends SQLItem
{
}
