/*
 * Wraps a table expression so that every qualified form of it carries an extra filter condition.
 * qualify first lets the wrapped expression build its qualified table, then decorates the result
 * with a FilteredQDbTable. Each qualification therefore gets its condition built against that
 * call's alias.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableAlias;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableExprDecorator;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableExprFilter;
import com.jalrorio.oss.nasda.common.sql.stmt.QDbTable;

/**
 * Table filtered by a filter.
 *
 */
public class FilteredDbTableExpr extends DbTableExprDecorator {

  private final DbTableExprFilter myFilter;

  @Override
  public QDbTable qualify(final DbTableAlias alias) {
    // The super call must come first, because the filter condition is built against the qualified
    // table it returns.
    final QDbTable qTbl = super.qualify(alias);
    return new FilteredQDbTable(qTbl, myFilter);
  }

  /**
   * Constructor.
   *
   * @param dbTable filtered table expression
   * @param filter filter
   */
  public FilteredDbTableExpr(final DbTableExpr dbTable,
      final DbTableExprFilter filter) {
    super(dbTable);
    ValidateArgument.notNull(filter);
    myFilter = filter;
  }

}
