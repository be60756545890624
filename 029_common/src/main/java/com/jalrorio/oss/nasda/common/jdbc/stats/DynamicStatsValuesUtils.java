package com.jalrorio.oss.nasda.common.jdbc.stats;

import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.HashMap;
import java.util.Map;

/**
 * Provides various operations for dynamic statistic values.
 */
public class DynamicStatsValuesUtils {
   
   /**
    * Calculates square of the specified dynamic statistic values.
    *
    * @param dsv dynamic statistics, not <code>null</code>
    *
    * @return result dynamic statistics, not <code>null</code>
    */
   public static DynamicStatsValues sqr(DynamicStatsValues dsv) {
      // Squaring goes through doubles, so the result is always Double even for Long input. Sums of
      // squares then stay Double as well.
      return op(dsv,dsv,Multiply.theOperator);
   }
   
   
   /**
    * Calculates sum of the specified dynamic statistic values.
    *
    * @param dsv1 dynamic statistics, not <code>null</code>
    * @param dsv2 dynamic statistics, not <code>null</code>
    * 
    * @return result dynamic statistics, not <code>null</code>
    */
   public static DynamicStatsValues add(DynamicStatsValues dsv1,DynamicStatsValues dsv2) {
      return op(dsv1,dsv2,Addition.theOperator);
   }
   
   
   /**
    * Calculates differences of the specified dynamic statistic values.
    *
    * @param dsv1 dynamic statistics, not <code>null</code>
    * @param dsv2 dynamic statistics, not <code>null</code>
    * 
    * @return result dynamic statistics, not <code>null</code>
    */
   public static DynamicStatsValues subtract(DynamicStatsValues dsv1,DynamicStatsValues dsv2) {
      return op(dsv1,dsv2,Subtraction.theOperator);
   }

   
   /**
    * Calculates the specified operation on the specified dynamic statistic values.
    *
    * @param dsv1 dynamic statistics, not <code>null</code>
    * @param dsv2 dynamic statistics, not <code>null</code>
    * @param operator operator to be used, not <code>null</code>
    *
    * @return result dynamic statistics, not <code>null</code>
    */
   private static DynamicStatsValues op(DynamicStatsValues dsv1,DynamicStatsValues dsv2,
      Operator operator)
   {
      ValidateArgument.notNull(dsv1);
      ValidateArgument.notNull(dsv2);
      
      // Only the sizes are compared. Values are then looked up by the keys of the first map.
      if (dsv1.getStatNameValueMap().size() != dsv2.getStatNameValueMap().size()) {
         throw new IllegalArgumentException("The specified arguments are not comparable");
      }
   
      // The result takes its keys from dsv1.
      Map<String,Number> statNameValueMap = new HashMap<String,Number>();
   
      Map<String,Number> map1 = dsv1.getStatNameValueMap();
      Map<String,Number> map2 = dsv2.getStatNameValueMap();
   
      for (Map.Entry<String,Number> entry : map1.entrySet()) {
         String statName = entry.getKey();
         Number value1 = entry.getValue();
         Number value2 = map2.get(statName);
         statNameValueMap.put(statName,operator.execute(value1,value2));
      }
   
      return new DynamicStatsValues(statNameValueMap);
   }
   
   
   /**
    * Common interface to calculate a certain operation
    * for two dynamic statistic values.
    */
   private interface Operator {
      
      /**
       * Executes the operator.
       *
       * @param v1 value, not <code>null</code>
       * @param v2 value, not <code>null</code>
       * @return result, not <code>null</code>
       */
      public Number execute(Number v1,Number v2);
   
   }
   
   
   /**
    * Subtraction
    */
   private static class Subtraction implements Operator {
      
      public static final Operator theOperator = new Subtraction();
   
   
      /**
       * {@inheritDoc}
       */
      public Number execute(Number v1,Number v2) {
         Number result;
      
         // Long minus Long stays Long. Any other mix uses double arithmetic, so Long 10 minus
         // Double 2.5 gives Double 7.5.
         if (v1 instanceof Long && v2 instanceof Long) {
            result = new Long(v1.longValue() - v2.longValue());
         }
         else {
            result = new Double(v1.doubleValue() - v2.doubleValue());
         }
      
         return result;
      }
   }
   
   
   /**
    * Addition
    */
   private static class Addition implements Operator {
      
      public static final Operator theOperator = new Addition();
   
   
      /**
       * {@inheritDoc}
       */
      public Number execute(Number v1,Number v2) {
         Number result;
      
         // This follows the same type rule as Subtraction: two Longs give a Long, anything else
         // gives a Double.
         if (v1 instanceof Long && v2 instanceof Long) {
            result = new Long(v1.longValue() + v2.longValue());
         }
         else {
            result = new Double(v1.doubleValue() + v2.doubleValue());
         }
      
         return result;
      }
   }
   
   
   /**
    * Multiplication
    */
   private static class Multiply implements Operator {
      
      public static final Operator theOperator = new Multiply();
      
      /**
       * {@inheritDoc}
       */
      public Number execute(Number v1,Number v2) {
         return new Double(v1.doubleValue() * v2.doubleValue());
      }
   
   }
}
