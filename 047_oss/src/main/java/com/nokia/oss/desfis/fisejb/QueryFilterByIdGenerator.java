/*
 * Builds the SQL for counting FM.FM_FILTER rows whose DF_ID equals one filter's id.
 * getCountQueryStatement supplies the statement with its single placeholder, and
 * bindCountQueryStatement fills that placeholder from the filter passed to the constructor.
 */
package com.nokia.oss.desfis.fisejb;

import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.ods.odssql.QuerySQLStatementGenerator;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.oss.ManagedEntityValue;

public class QueryFilterByIdGenerator extends QuerySQLStatementGenerator
{
  private static final String COUNT_QUERY = "SELECT COUNT(*) FROM FM.FM_FILTER WHERE DF_ID=?";

  FilterValue filter = null;

  public QueryFilterByIdGenerator(final FilterValue item)
  {
    filter = item;
  }

  @Override
  public String getFullQueryStatement(final String[] attributeNames)
  {
    return null;
  }

  @Override
  public String getSliceQueryStatement(
    final String[] attributeNames,
    final ManagedEntityValue lastMEV,
    final int sliceSize)
  {
    return null;
  }

  @Override
  public String getCountQueryStatement()
  {
    return COUNT_QUERY;
  }

  @Override
  public PreparedStatement bindCountQueryStatement(final PreparedStatement ps) throws SQLException
  {
    // Index 1 is the only placeholder in COUNT_QUERY. A null filter here throws
    // NullPointerException before anything is bound.
    ps.setLong(1, this.filter.getFilterId());
    return ps;
  }

}
