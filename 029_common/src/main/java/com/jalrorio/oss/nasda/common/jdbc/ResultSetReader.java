package com.jalrorio.oss.nasda.common.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Read (a row of) a result set column by column in column order. Columns
 * can be skipped.
 *
 * @see RowMapper
 */
public final class ResultSetReader
{
   public final int getInt() throws SQLException
   {
      return myResultSet.getInt(next());
   }

   public final long getLong() throws SQLException
   {
      return myResultSet.getLong(next());
   }

   public final String getString() throws SQLException
   {
      return myResultSet.getString(next());
   }

   public final Date getDate() throws SQLException
   {
      final Timestamp timestamp = myResultSet.getTimestamp(next());
      // SQL NULL gives null. Copying into a plain Date keeps millisecond precision only.
      return timestamp != null ? new Date(timestamp.getTime()) : null;
   }

   public final long getTime() throws SQLException
   {
      final Timestamp timestamp = myResultSet.getTimestamp(next());
      // SQL NULL gives 0, which cannot be told apart from a stored epoch value.
      return timestamp != null ? timestamp.getTime() : 0;
   }

   public final boolean getBoolean() throws SQLException
   {
      // SQL NULL reads as 0 and so gives false.
      return getInt() != 0;
   }

   public final byte[] getBytes() throws SQLException
   {
      return myResultSet.getBytes(next());
   }

   /**
    * Factory method to create a Integer (object) using the int from the result set.
    * <p>
    * Uses {@link #wasNull()} to detect <b>null</b> values.
    * 
    * @return result set value (wrapped into an Integer) or <b>null</b>
    */
   public final Integer getIntObj() throws SQLException
   {
      final int val = getInt();
      // wasNull reports on the last column read, so it must follow the getter directly.
      return (wasNull()) ? null : new Integer(val);
   }

   /**
    * Factory method to create a Long (object) using the long from the result set.
    * <p>
    * Uses {@link #wasNull()} to detect <b>null</b> values.
    * 
    * @return result set value (wrapped into an Long) or <b>null</b>
    */
   public final Long getLongObj() throws SQLException
   {
      final long val = getLong();
      return (wasNull()) ? null : new Long(val);
   }

   public final boolean wasNull() throws SQLException
   {
      return myResultSet.wasNull();
   }

   public final void skip()
   {
      // Advances without reading. On a fresh reader, skip(2) followed by getLong reads column 3.
      myColIndex++;
   }

   public final void skip(final int cnt)
   {
      myColIndex += cnt;
   }

   ///////////////////////////////////////////////////////////////////////////
   // Constructor

   public ResultSetReader(final ResultSet rs)
   {
      // The index only grows, so each row needs a new reader.
      myResultSet = rs;
      myColIndex = 0;
   }

   ///////////////////////////////////////////////////////////////////////////
   // Private

   private int next()
   {
      // Pre-increment from 0 makes the first read hit column 1, the first index JDBC accepts.
      return ++myColIndex;
   }

   ///////////////////////////////////////////////////////////////////////////
   // Private members

   private final ResultSet myResultSet;

   private int myColIndex;
}
