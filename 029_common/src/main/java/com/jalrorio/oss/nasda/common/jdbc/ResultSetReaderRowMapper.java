package com.jalrorio.oss.nasda.common.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Implementations of this class should provide the method <code>mapRow</code>
 * taking a {@link ResultSetReader} instead of a result set.
 *
 * @param <E>
 */
public abstract class ResultSetReaderRowMapper<E> extends RowMapper<E>
{
   protected ResultSetReaderRowMapper(int initialCapacity)
   {
      // initialCapacity presizes the result list that RowMapper fills.
      super(initialCapacity);
   }

   protected ResultSetReaderRowMapper()
   {
      super();
   }

   @Override
   protected final E mapRow(ResultSet rs) throws SQLException
   {
      // A new reader per row restarts column counting at 1. Returning null drops the row from the
      // result list.
      return mapRow(new ResultSetReader(rs));
   }

   protected abstract E mapRow(ResultSetReader rs) throws SQLException;
}
