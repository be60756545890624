/*
 * Builds one SQL condition that joins the conditions of several filters with AND. Each filter is
 * evaluated against the same qualified table, so all column references share that table's alias.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.sql.stmt.DbTableExprFilter;
import com.jalrorio.oss.nasda.common.sql.stmt.QDbTable;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLCondition;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Condition out of several filter conditions built using AND operator.
 *
 */
public final class AndFilter implements DbTableExprFilter {

  /**
   * Filters in the order their conditions are combined. The list given to the constructor is kept
   * as is, not copied.
   */
  private final List<DbTableExprFilter> myFilters;

  @Override
  public SQLCondition getCondition(final QDbTable qTbl) {
    // One condition is collected per filter, in list order, then handed to the AND helper in a
    // single call.
    final List<SQLCondition> conditions = new ArrayList<>(myFilters.size());
    for (final DbTableExprFilter filter : myFilters) {
      conditions.add(filter.getCondition(qTbl));
    }
    return SQLUtils.andCondition(conditions);
  }

  /**
   * Constructor.
   *
   * @param filters list of filters
   */
  public AndFilter(final List<DbTableExprFilter> filters) {
    // No null check is made here, so a null list fails only when getCondition iterates it.
    myFilters = filters;
  }

}
