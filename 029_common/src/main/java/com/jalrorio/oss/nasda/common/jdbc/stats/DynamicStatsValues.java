package com.jalrorio.oss.nasda.common.jdbc.stats;

import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds derivation of dynamic statistics.
 */
public class DynamicStatsValues {
   
   /**
    * Creates a new instance.
    *
    * @param statNameValueMap map statistic name -> value
    */
   public DynamicStatsValues(Map<String,Number> statNameValueMap) {
      ValidateArgument.notNull(statNameValueMap);
      
      // The map is kept by reference, not copied. The returned view is read-only, but changes made
      // through the caller's own reference still show.
      myStatNameValueMap = statNameValueMap;
   }

   
   /**
    * Gets statistic name -&gt; value map.
    *
    * @return immutable map statistic name -&gt; value
    */
   public Map<String,Number> getStatNameValueMap() {
      return Collections.unmodifiableMap(myStatNameValueMap);
   }
   
   
   /**
    * {@inheritDoc}
    */
   @Override
   public String toString() {
      List<String> statNames = new ArrayList<String>(myStatNameValueMap.keySet());
      // Sorted by statistic id, not by name. A name with no id gets -1 and sorts ahead of every
      // known statistic.
      Collections.sort(statNames,StatComparatorById.theComparator);
      
      StringBuilder sb = new StringBuilder(1000);
          
      for (String statName : statNames) {
         Number statValue = myStatNameValueMap.get(statName);
         
         if (sb.length() > 0) {
            sb.append('\n'); 
         }
         
         sb.append(statValue).append("  =  ").append(statName);
      }
      
      return sb.toString();
   }
      
   
   /**
    * Compares statistic names based on their Ids.
    */
   private static class StatComparatorById implements Comparator<String> {
      
      public static final StatComparatorById theComparator = new StatComparatorById();
      
      /**
       * {@inheritDoc}
       */
      public int compare(String s1,String s2) {
         long id1 = getStatId(s1);
         long id2 = getStatId(s2);
         
         if (id1 < id2) {
            return -1;
         }
         else
         if (id1 == id2) {
            return 0;
         }
         else {
            return 1;
         }
      }
   }

      
   /**
    * Gets all <code>DynamicStatsValues</code> names.
    *
    * @return immutable set of <code>DynamicStatsValues</code> names
    */
   public static Set<String> getAllStatNames() {
      // The single-argument DynamicStatsValuesProvider constructor uses this set as its filter.
      return theStatsMap.keySet();
   }

   
   /**
    * Gets statistic number for the specified statistic name.
    *
    * @param statName statistic name
    * 
    * @return statistic number or -1 if the statistic number 
    *       cannot be retrived for the specified statistic name
    */
   public static long getStatId(String statName) {
      ValidateArgument.notNull(statName);
      
      Long statId = theStatsMap.get(statName);
      // Unknown names give -1. DynamicStatsValuesProvider puts that value into its IN list
      // unchanged.
      return statId == null ? -1 : statId;
   }
   

   /**
    * Gets statistic name for the specified statistic number.
    *
    * @param id statistic number
    * 
    * @return statistic name or <code>null</code> if the statistic 
    *            cannot be retrived for the specified statistic 
    *            number
    */
   public static String getStatName(long id) {
      // A linear scan of a small table. The == unboxes the Long, so it compares values, not
      // references.
      for (Map.Entry<String,Long> entry : theStatsMap.entrySet()) {
         if (entry.getValue() == id) {
            return entry.getKey();
         }
      }
      
      return null;
   }
   
   
   private final Map<String,Number> myStatNameValueMap;
   
   /**
    * <ul>
    * <li>dynamic statistics name to Id map
    * </ul>
    */
   private static final Map<String,Long> theStatsMap;

   public static final String USER_COMMITS = "user commits";
   public static final String USER_ROLLBACKS = "user rollbacks";
   public static final String RECURSIVE_CALLS = "recursive calls";
   public static final String DB_BLOCK_GETS = "db block gets";
   public static final String CONSISTENT_GETS = "consistent gets";
   public static final String PHYSICAL_READS = "physical reads";
   public static final String REDO_SIZE = "redo size";
   public static final String PARSE_TIME_CPU = "parse time cpu";
   public static final String PARSE_TIME_ELAPSED = "parse time elapsed";
   public static final String PARSE_COUNT_TOTAL = "parse count (total)";
   public static final String PARSE_COUNT_HARD = "parse count (hard)";
   public static final String BYTES_SENT_VIA_SQLNET_TO_CLIENT = "bytes sent via SQL*Net to client";
   public static final String BYTES_RECEIVED_VIA_SQLNET_FROM_CLIENT = "bytes received via SQL*Net from client";
   public static final String SQLNET_ROUNDTRIPS_TOFROM_CLIENT = "SQL*Net roundtrips to/from client";
   public static final String SORTS_MEMORY = "sorts (memory)";
   public static final String SORTS_DISK = "sorts (disk)";
   
   static {
      // Ids are matched against the statistic# column of the provider's query. Names and ids must
      // stay one-to-one, because getStatName returns the first match.
      theStatsMap = new HashMap<String,Long>();
      theStatsMap.put(USER_COMMITS,new Long(4));
      theStatsMap.put(USER_ROLLBACKS,new Long(5));
      theStatsMap.put(RECURSIVE_CALLS,new Long(7));
      theStatsMap.put(DB_BLOCK_GETS,new Long(38));
      theStatsMap.put(CONSISTENT_GETS,new Long(39));
      theStatsMap.put(PHYSICAL_READS,new Long(40));
      theStatsMap.put(REDO_SIZE,new Long(101));
      theStatsMap.put(PARSE_TIME_CPU,new Long(177));
      theStatsMap.put(PARSE_TIME_ELAPSED,new Long(178));
      theStatsMap.put(PARSE_COUNT_TOTAL,new Long(179));
      theStatsMap.put(PARSE_COUNT_HARD,new Long(180));
      theStatsMap.put(BYTES_SENT_VIA_SQLNET_TO_CLIENT,new Long(182));
      theStatsMap.put(BYTES_RECEIVED_VIA_SQLNET_FROM_CLIENT,new Long(183));
      theStatsMap.put(SQLNET_ROUNDTRIPS_TOFROM_CLIENT,new Long(184));
      theStatsMap.put(SORTS_MEMORY,new Long(188));
      theStatsMap.put(SORTS_DISK,new Long(189));
   }
}
