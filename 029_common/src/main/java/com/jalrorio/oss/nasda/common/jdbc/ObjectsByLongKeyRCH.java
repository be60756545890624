package com.jalrorio.oss.nasda.common.jdbc;

import com.jalrorio.oss.nasda.common.util.LongHashMap;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Read data into a one long key and several objects value type (map) structure.
 * In principle the objects are read into a list of V depending on the same long
 * key.
 *
 * @param <V>
 */
public abstract class ObjectsByLongKeyRCH<V> extends ResultSetReaderRCH<LongHashMap<List<V>>>
{
   protected ObjectsByLongKeyRCH(final int expectedKeyCnt, final int expectedObjectCnt)
   {
      // expectedKeyCnt presizes the map and expectedObjectCnt presizes each per-key list. The
      // defaults are 25 keys and 20 objects.
      super();
      myData = new LongHashMap<List<V>>(expectedKeyCnt);
      myExpectedObjectCnt = expectedObjectCnt;
   }

   protected ObjectsByLongKeyRCH(final int expectedKeyCnt)
   {
      this(expectedKeyCnt, 20);
   }

   protected ObjectsByLongKeyRCH()
   {
      this(25);
   }

   // PRECONDITION: parIndex = 1
   @Override
   protected final void processRow(final ResultSetReader rs) throws SQLException
   {
      // The key must be read before the value. Both use the same advancing reader, so doGetValue
      // starts at the column after the key.
      final long key   = doGetKey(rs);
      final V    value = doGetValue(key, rs);

      // Rows with the same key are appended in result-set order and need not be adjacent. The
      // first row for a key creates its list.
      List<V> values = myData.get(key);
      if (values == null)
      {
         values = new ArrayList<V>(myExpectedObjectCnt);
         myData.put(key, values);
      }
      values.add(value);
   }

   ///////////////////////////////////////////////////////////////////////////
   // Protected methods for subclasses

   protected long doGetKey(final ResultSetReader rs) throws SQLException
   {
      // Assume the key is the first column
      return rs.getLong();
   }

   protected abstract V doGetValue(long key, final ResultSetReader rs) throws SQLException;

   @Override
   protected LongHashMap<List<V>> getData()
   {
      return myData;
   }

   ///////////////////////////////////////////////////////////////////////////
   // Private members

   private final LongHashMap<List<V>> myData;

   private final int myExpectedObjectCnt;
}
