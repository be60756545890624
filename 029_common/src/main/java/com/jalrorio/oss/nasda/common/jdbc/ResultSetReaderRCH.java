/*
 * Wraps each row's result set in a fresh ResultSetReader, so column reading restarts at column 1
 * for every row.
 */
package com.jalrorio.oss.nasda.common.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;

public abstract class ResultSetReaderRCH<R> extends RowCallbackHandler<R>
{
   @Override
   protected final void processRow(final ResultSet rs) throws SQLException
   {
      processRow(new ResultSetReader(rs));
   }

   protected abstract void processRow(final ResultSetReader rs) throws SQLException;
}
