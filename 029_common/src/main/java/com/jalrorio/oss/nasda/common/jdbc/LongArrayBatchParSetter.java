package com.jalrorio.oss.nasda.common.jdbc;

import com.jalrorio.oss.nasda.common.sql.stmt.SQLParameter;

/**
 * Defines the value of one SQL statement order number in a batch update/insert.
 * For this a single long parameter is set. The values for setting the parameter
 * a taken from a long array.
 * 
 * @see BatchReader
 * @see SQLUpdaterBatch
 */
public class LongArrayBatchParSetter implements BatchNamedParameterSetter
{
   @Override
   public final boolean hasNext()
   {
      // Bounded by size, not values.length, so only the first size entries are used and the array
      // may be larger.
      return myPos < mySize;
   }

   @Override
   public void setValues(final NamedParameterValueSetter vs)
   {
      // Each call consumes one value. The position is never reset, so an instance serves a single
      // pass over the array.
      final long value = myValues[myPos++];
      vs.setLong(mySqlParName, value);
   }
   
   public LongArrayBatchParSetter(final String sqlParName, final long[] values, final int size)
   {
      mySqlParName = sqlParName;
      // The array is kept by reference, so changes made by the caller before the batch runs are
      // seen.
      myValues = values;
      mySize = size;
      myPos = 0;
   }

   public LongArrayBatchParSetter(final String sqlParName, final long[] values)
   {
      this(sqlParName, values, values.length);
   }

   public LongArrayBatchParSetter(final SQLParameter sqlPar, final long[] values, final int size)
   {
      this(sqlPar.getName(), values, size);
   }

   public LongArrayBatchParSetter(final SQLParameter sqlPar, final long[] values)
   {
      this(sqlPar.getName(), values);
   }

   private final String mySqlParName;
   
   private final long[] myValues;

   private final int mySize;

   private int myPos;
}
