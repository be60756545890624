/*
 * Decorates a qualified table with one condition, built once by the filter at construction time
 * against the wrapped table. That condition is added to whatever the wrapped table already
 * contributes. It is ANDed onto the wrapped filter condition, and appended after the wrapped join
 * conditions.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableExprFilter;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableReference;
import com.jalrorio.oss.nasda.common.sql.stmt.QDbTable;
import com.jalrorio.oss.nasda.common.sql.stmt.QDbTableDecorator;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLCondition;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLUtils;

import java.util.List;

/**
 * Decorator of <code>QDbTable</code> instance with filter condition.
 *
 */
public final class FilteredQDbTable extends QDbTableDecorator {

  /**
   * Set only in the constructor, so repeated calls reuse the same condition object.
   */
  private SQLCondition myCond;

  @Override
  public SQLCondition getFilterCondition() {
    return SQLUtils.andCondition(super.getFilterCondition(), myCond);
  }

  @Override
  public void addJoinInfo(final List<DbTableReference> tblRefs,
      final List<SQLCondition> conditions) {
    super.addJoinInfo(tblRefs, conditions);
    // Runs after the wrapped table has added its own entries, so this condition comes last in the
    // list.
    conditions.add(myCond);
  }

  /**
   * Constructor.
   *
   * @param qTbl qualified table expression
   * @param filter filter based on which condition will be created
   */
  public FilteredQDbTable(final QDbTable qTbl, final DbTableExprFilter filter) {
    super(qTbl);
    // Built from the wrapped qTbl rather than this decorator, so column references use that
    // table's alias.
    myCond = filter.getCondition(qTbl);
  }

  @Override
  public String toString() {
    final Stringifier s = new Stringifier(FilteredQDbTable.class.getSimpleName(), 
        Stringifier.Format.SEPARATE_LINES);
    // The wrapped table's text is added first, then the condition.
    s.add(super.toString(), false);
    s.add(myCond);
    return s.toString();
  }
}
