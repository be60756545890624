/*
 * Represents a query prefixed by a WITH clause: rendering writes the clause, a new line, then the
 * wrapped query. Equality needs both parts and the state compared by the base class to match,
 * while the hash is built from the two parts alone.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLQuery;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLWithClause;

public final class SQLWithQuery extends SQLQueryBase {

  private final SQLWithClause myWithClause;
  private final SQLQuery myQuery;


  public SQLWithQuery(SQLWithClause withClause, SQLQuery query) {
    ValidateArgument.notNull(withClause);
    ValidateArgument.notNull(query);
    myWithClause = withClause;
    myQuery = query;
  }


  @Override
  public boolean equals(Object o) {
    return o == this || (o instanceof SQLWithQuery && equalsInstance((SQLWithQuery) o));
  }


  @Override
  public int hashCode() {
    return ObjectUtils.hashCode(myWithClause.hashCode(), myQuery.hashCode());
  }


  @Override
  protected void doAppendTo(SQLBuffer buf) {
    myWithClause.appendTo(buf);
    buf.newLine();
    myQuery.appendTo(buf);
  }


  @Override
  public void setLimit(SQLExpr cntExpr, SQLExpr offsetExpr) {
    // Any attempt to set a row limit or offset on the combined query fails.
    throw new UnsupportedOperationException();
  }


  /**
   * Left empty, so no locking clause is ever written after the combined query.
   */
  @Override
  protected void appendForUpdateClause(SQLBuffer buf) {

  }


  private boolean equalsInstance(SQLWithQuery b) {
    return myWithClause.equals(b.myWithClause)
        && myQuery.equals(b.myQuery)
        && super.equalsInstance(b);
  }
}
