/*
 * Feeds long values one at a time to the list-parameter handling of its superclass, which also
 * receives the undefined value. Every constructor ends at the array constructor. Those taking
 * collections sort the values ascending first, while a raw array keeps the given order. A position
 * counter moves forward on each getValue, so one instance walks its values only once.
 */
package com.jalrorio.oss.nasda.common.jdbc;

import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.util.LongArrayList;
import com.jalrorio.oss.nasda.common.util.LongHashMap;
import com.jalrorio.oss.nasda.common.util.LongHashSet;

import java.util.Arrays;

/**
 * Implementation of {@link SQLListParameterSetter} with parameter type long.
 *
 */
public class LongSQLListParameterSetter extends AbstractLongSQLListParameterSetter
{
   /**
    * The array is held by reference, so later changes the caller makes to it show up here.
    */
   public LongSQLListParameterSetter(final long[] values, final long undefValue)
   {
      super(undefValue);
      myValues = values;
      myPos = 0;
   }

   public LongSQLListParameterSetter(final LongArrayList values, final long undefValue)
   {
      this(getSortedValues(values.toArray()), undefValue);
   }

   public LongSQLListParameterSetter(final LongHashSet values, final long undefValue)
   {
      this(getSortedValues(values.toArray()), undefValue);
   }

   public LongSQLListParameterSetter(final LongHashMap<?> values, final long undefValue)
   {
      this(getSortedValues(values.keys()), undefValue);
   }

   @Override
   public final boolean hasNext()
   {
      return myPos < myValues.length;
   }

   @Override
   protected final long getValue()
   {
      // Callers must check hasNext first; a call past the end throws
      // ArrayIndexOutOfBoundsException.
      return myValues[myPos++];
   }

   @Override
   public String toString()
   {
      final Stringifier s = new Stringifier(getClass());
      s.add(myValues);
      return s.toString();
   }

   ///////////////////////////////////////////////////////////////////////////
   // Private methods

   private static long[] getSortedValues(final long[] values)
   {
      Arrays.sort(values);   // Sorts the given array in place
      return values;
   }

   ///////////////////////////////////////////////////////////////////////////
   // Private members

   private final long[] myValues;

   private int myPos;
}
