/*
 * Groups recorded runs by exact SQL text and keeps, for each statement, a running sum and sum of
 * squares of every statistic and of the row count. toString prints each statement with its run
 * count and, per statistic, the accumulated value, the mean and the sample standard deviation.
 * Keys from newReportKey compare by id and create a fresh report of this type, which lets a
 * repository look up or build the report from a key.
 */
package com.jalrorio.oss.nasda.common.jdbc.stats;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.util.Report;
import com.jalrorio.oss.nasda.common.util.ReportKey;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Reports SQL statements' dynamic statistics.
 */
public class DynamicStatsReport implements Report {
   
   /**
    * Creates a new instance.
    *
    * @param id unique id to identify the report
    */
   public DynamicStatsReport(Object id) {
      ValidateArgument.notNull(id);
      
      myId = id;
      // Keys are exact SQL strings, so texts that differ only in spacing or case are aggregated
      // separately.
      mySQLDSMap = new HashMap<String,DynamicStatsAggregate>();
   }
    
   
   /**
    * Adds SQL dynamic statistic values to the report.
    *
    * @param sqlStmt SQL statement
    * @param dynamicStatsValues dynamic statistics
    * @param processedRows number of processed rows
    */
   public void add(String sqlStmt,DynamicStatsValues dynamicStatsValues,
      long processedRows)
   {
      ValidateArgument.notNull(sqlStmt);
      ValidateArgument.notNull(dynamicStatsValues);
      
      DynamicStats ds = new DynamicStats(sqlStmt,dynamicStatsValues,
         processedRows);
         
      // The first run of a statement creates its aggregate; later runs reuse it.
      DynamicStatsAggregate dsa = mySQLDSMap.get(sqlStmt);
      
      if (dsa == null) {
         dsa = new DynamicStatsAggregate();
         mySQLDSMap.put(sqlStmt,dsa);
      }

      dsa.add(ds);
   }
   
   
   /**
    * Gets report id.
    *
    * @return report id, not <code>null</code>
    */
   public Object getId() {
      return myId;
   }
   
   
   /**
    * Creates new report key that supports the current report implementation.
    *
    * @param id unique id to identify the report
    *  
    * @return report key, not <code>null</code>
    */
   public static ReportKey newReportKey(Object id) {
      ValidateArgument.notNull(id);
      
      // The key keeps only the id, and equal ids give equal keys.
      return new DynamicStatsReportKey(id);
   }
   
   
   /**
    * {@inheritDoc}
    */
   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder(1000);
      sb.append(myId).append("\n\n");
      
      // HashMap order, so statements appear in no fixed order.
      for (DynamicStatsAggregate sqlDS : mySQLDSMap.values()) {
         sb.append(sqlDS).append("\n\n");
      }
      
      return sb.toString();
   }


   
   
   /**
    * Helper class to accumulate dynamic statistics.
    */
   private final static class DynamicStatsAggregate {
      
      /**
       * Adds SQL dynamic statistics.
       *
       * @param ds SQL dynamic statistics
       */
      public void add(DynamicStats ds) {
         ValidateArgument.notNull(ds);
         
         String sqlStmt = ds.getSQLStmt();
         DynamicStatsValues dsValue1 = ds.getDynamicStatsValues();
         // Multiply always yields Double values, so the sum-of-squares values are Doubles.
         DynamicStatsValues dsValueSQR1 = DynamicStatsValuesUtils.sqr(dsValue1);
         long rowsProcessed1 = ds.getRowsProcessed();
         long rowsProcessedSQR1 = rowsProcessed1 * rowsProcessed1;
         
         if (myAccumulatedDS == null) {
            // The first run is stored as the sum itself, and its squares start the sum of squares.
            myAccumulatedDS = ds;
            myAccumulatedDSSQR = new DynamicStats(sqlStmt,dsValueSQR1,rowsProcessedSQR1);
         }
         else {
            // sum
            DynamicStatsValues dsSum = DynamicStatsValuesUtils.add(dsValue1,
               myAccumulatedDS.getDynamicStatsValues());
            long rowsProcessedSum = rowsProcessed1 + myAccumulatedDS.getRowsProcessed();
            // DynamicStats is immutable, so each run builds a new running total.
            myAccumulatedDS = new DynamicStats(sqlStmt,dsSum,rowsProcessedSum);
      
            // sum(x^2)
            DynamicStatsValues dsSQRSum = DynamicStatsValuesUtils.add(dsValueSQR1,
               myAccumulatedDSSQR.getDynamicStatsValues());
            // Row squares are summed as longs, while statistic squares are summed as doubles.
            long rowsProcessedSQRSum = rowsProcessedSQR1 + myAccumulatedDSSQR.getRowsProcessed();
            myAccumulatedDSSQR = new DynamicStats(sqlStmt,dsSQRSum,rowsProcessedSQRSum);
         }

         // This is the n used for mean and variance.
         ++myExecCnt;
      }
   
      
      /**
       * {@inheritDoc}
       */
      @Override
      public String toString() {    
         StringBuilder sb = new StringBuilder(1000);
         sb.append(myAccumulatedDS.getSQLStmt()).append("\n\n");
         sb.append("number of runs: ").append(myExecCnt).append("\n");
         
         StringBuilder headerSB = new StringBuilder(100);
         headerSB.append("  statistic name");
         // Pads to a fixed column. A name already past the column gets no padding, so the
         // following columns shift.
         fill(headerSB,50);
         headerSB.append("accumulated");
         fill(headerSB,65);
         headerSB.append("average");
         fill(headerSB,80);
         headerSB.append("standard deviation");
         headerSB.append("\n");
      
         sb.append(headerSB);
         
         DynamicStatsValues accDSV = myAccumulatedDS.getDynamicStatsValues();
         Map<String,Number> statNameValueMap = accDSV.getStatNameValueMap();
         DynamicStatsValues accDSVSQR = myAccumulatedDSSQR.getDynamicStatsValues();
         Map<String,Number> statNameValueSQRMap = accDSVSQR.getStatNameValueMap();
      
         // Both maps share the same names when every run reported the same statistics, since add
         // and sqr copy the first map's names.
         for (String statName : statNameValueMap.keySet()) {
            Number accValue = statNameValueMap.get(statName);
            Number accValueSQR = statNameValueSQRMap.get(statName);
            // The accumulated value is printed as a long, and its square sum is kept as a double.
            append(sb,statName,accValue.longValue(),accValueSQR.doubleValue());
         }
      
         long accRows = myAccumulatedDS.getRowsProcessed();
         long accRowsSQR = myAccumulatedDSSQR.getRowsProcessed();
         append(sb,"processed rows",accRows,accRowsSQR);
         
         return sb.toString();
      }
      

      private void append(StringBuilder sb,String statName,long accValue,
         double accValueSQR)
      {
         StringBuilder rowSB = new StringBuilder();
         rowSB.append("  ").append(statName);
         fill(rowSB,50);
         rowSB.append(accValue);
         fill(rowSB,65);
         // Example: two runs with values 2 and 4 give an accumulated 6 and a mean of 3.
         double mean = (double) accValue / myExecCnt;
         rowSB.append(theDecimalFormat.format(mean));
         fill(rowSB,80);
         // Sample variance (Σx² − n·mean²)/(n − 1). For runs 2 and 4: (20 − 2·9)/1 = 2, so the
         // standard deviation is about 1.41.
         double variance = (accValueSQR - myExecCnt * mean * mean) / (myExecCnt - 1);
         double standardDeviation = Math.sqrt(variance);
         rowSB.append(theDecimalFormat.format(standardDeviation));
         rowSB.append('\n');
         
         sb.append(rowSB);
      }
   

      /**
       * Appends spaces until the builder is n characters long; it never truncates.
       */
      private void fill(StringBuilder sb,int n) {
         if (sb.length() > n) {
            return;
         }
      
         for (int i=sb.length() ; i < n ; ++i) {	
            sb.append(' ');
         }
      }

   
      /**
       * Up to two decimals with no trailing zeros, so 3.0 prints as "3".
       */
      private static final DecimalFormat theDecimalFormat = new DecimalFormat("#.##");
      
      private DynamicStats myAccumulatedDS;
      /**
       * Holds the squares of every run, summed with the same sum and copy steps as
       * myAccumulatedDS.
       */
      private DynamicStats myAccumulatedDSSQR;
      private long myExecCnt;
      
   }
       
      
   /**
    * Seriazable report key.
    */
   private final static class DynamicStatsReportKey implements ReportKey {
      
      /**
       * Creates a report key.
       *
       * @param id report id
       */
      public DynamicStatsReportKey(Object id) {
         ValidateArgument.notNull(id);
         
         myId = id;
      }
   
      
      /**
       * {@inheritDoc}
       */
      public Report newReport() {
         // Each call creates a new, empty report carrying this key's id.
         return new DynamicStatsReport(myId);
      }

      
      /**
       * {@inheritDoc}
       */
      @Override
      public int hashCode() {
         // hashCode and equals both use only the id, which keeps them consistent.
         return myId.hashCode();
      }

      
      /**
       * {@inheritDoc}
       */
      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         }
         else
         if (!(o instanceof DynamicStatsReportKey)) {
            return false;
         }
         
         DynamicStatsReportKey key = (DynamicStatsReportKey) o;
      
         return myId.equals(key.myId);
      }
   
   
      private final Object myId;   
      private static final long serialVersionUID = 1L;
      
   }
    
   
   private final Object myId;
   /**
    * Maps SQL text to its running aggregate.
    */
   private final Map<String,DynamicStatsAggregate> mySQLDSMap ;
   private static final long serialVersionUID = 1L;
}
