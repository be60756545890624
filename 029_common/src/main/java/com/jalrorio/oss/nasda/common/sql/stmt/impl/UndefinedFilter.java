/*
 * Filter that ignores the table it is given and always answers with SQLCondition.UNDEF; the
 * private constructor makes UNDEF its only instance.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.sql.stmt.DbTableExprFilter;
import com.jalrorio.oss.nasda.common.sql.stmt.QDbTable;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLCondition;

public final class UndefinedFilter implements DbTableExprFilter {

  public static final DbTableExprFilter UNDEF = new UndefinedFilter();


  @Override
  public SQLCondition getCondition(QDbTable qTbl) {
    return SQLCondition.UNDEF;
  }


  private UndefinedFilter() {
  }
}
