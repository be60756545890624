package com.jalrorio.oss.nasda.common.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Process a complete result set. In opposite a row mapper where each row is independent,
 * processing of one row as influence on subsequent rows.
 *
 * @param <R> Return value if any. <b>null</b> else.
 * @see RowMapper
 */
public abstract class RowCallbackHandler<R> implements ResultSetExtractor<R>
{
   ///////////////////////////////////////////////////////////////////////////
   // Public interface

   /**
    * Process the result set and return the result (if any).
    */
   @Override
   public final R extractData(final ResultSet rs) throws SQLException
   {
      // getData is called only after every row is processed. With no rows, it returns whatever the
      // subclass started with, which is null by default.
      processResultSet(rs);
      return getData();
   }

   @Override
   public String toString()
   {
      final String name = getClass().getName();
      // Keeps the text after the last dot. Without a package, lastIndexOf gives -1 and the whole
      // name is kept; nested classes keep their Outer$Inner form.
      return name.substring(name.lastIndexOf('.') + 1);
   }

   ///////////////////////////////////////////////////////////////////////////
   // Protected interface

   /**
    * Process one row. The result information and the values needed can normally
    * be collected from the instances members.
    * @param rs
    * @throws SQLException
    * @see #extractData(ResultSet)
    */
   protected abstract void processRow(final ResultSet rs) throws SQLException;

   /**
    * Subclasses should overwrite this method if they want to return a value
    * and implement {@link #processRow} filling a member variable.
    *
    * @return result (of type R) or <b>null</b>
    * @see #extractData(ResultSet)
    * @see #processRow(ResultSet)
    */
   protected R getData()
   {
      return null;
   }

   ///////////////////////////////////////////////////////////////////////////
   // Package protected interface
   
   void processResultSet(final ResultSet rs) throws SQLException
   {
      // Reads forward from the current cursor position to the end; rows already passed are not
      // revisited.
      while (rs.next())
         processRow(rs);
   }
}
