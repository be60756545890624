package com.jalrorio.oss.nasda.common.jdbc;

import com.jalrorio.oss.nasda.common.util.LongArrayList;

import java.sql.SQLException;

/**
 * Collection all longs into an array list of longs. Most appropriate
 * subclass for result sets containing only one (long) column.
 *
 * @see PrimitiveArrayListReader
 */
public class LongArrayListRCH extends ResultSetReaderRCH<LongArrayList>
{
   /**
    * initialCapacity only presizes the list; it does not limit the number of rows read.
    */
   public LongArrayListRCH(final int initialCapacity)
   {
      super();
      myData = new LongArrayList(initialCapacity);
   }

   public LongArrayListRCH()
   {
      this(100);
   }

   // PRECONDITION: parIndex = 1
   @Override
   protected void processRow(ResultSetReader rs) throws SQLException
   {
      // Reads only column 1 of each row; any further columns are ignored.
      add(rs.getLong());
   }

   ///////////////////////////////////////////////////////////////////////////
   // Protected methods

   protected final void add(final long value)
   {
      myData.add(value);
   }
   
   @Override
   protected final LongArrayList getData()
   {
      // Returns the live list. A reused instance keeps appending to the same list.
      return myData;
   }

   ///////////////////////////////////////////////////////////////////////////
   // Private members

   private final LongArrayList myData;
}
