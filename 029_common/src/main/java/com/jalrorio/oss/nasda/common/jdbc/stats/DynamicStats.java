package com.jalrorio.oss.nasda.common.jdbc.stats;

import com.jalrorio.oss.nasda.common.ValidateArgument;

/**
 * Holds dynamic statistics for one SQLStatement.
 */
public class DynamicStats {
   
   /**
    * Creates a new instance.
    *
    * @param sqlStmt SQL statement
    * @param dynamicStatsValues dynamic statistics
    * @param rowsProcessed number of processed rows
    */
   public DynamicStats(String sqlStmt,DynamicStatsValues dynamicStatsValues,
      long rowsProcessed)
   {
      // The statement text and values must not be null. The row count is stored as given, and
      // statements with no result set report zero.
      ValidateArgument.notNull(sqlStmt);
      ValidateArgument.notNull(dynamicStatsValues);
      
      mySQLStmt = sqlStmt;
      myDynamicStatsValues = dynamicStatsValues;
      myRowsProcessed = rowsProcessed;
   }
       
   
   /**
    * Gets the SQL statement.
    *
    * @return SQL statement   
    */
   public String getSQLStmt() {
      return mySQLStmt;
   }
   
   
   /**
    * Gets the dynamic statistics.
    *
    * @return dynamic statistics, not <code>null</code>
    */
   public DynamicStatsValues getDynamicStatsValues(){
      return myDynamicStatsValues;
   }
   
   
   /**
    * Gets the number of processed rows.
    *
    * @return number of rows
    */
   public long getRowsProcessed() {
      return myRowsProcessed;
   }
   
   
   /**
    * {@inheritDoc}
    */
   @Override
   public String toString() {
      return mySQLStmt + "\n\n" + myDynamicStatsValues + "\nrows processed: " + myRowsProcessed;
   }
   
   
   /**
    * All fields are final, so the instance cannot be changed once built. Aggregation builds new
    * instances instead of updating these.
    */
   private final String mySQLStmt;
   private final DynamicStatsValues myDynamicStatsValues;
   private final long myRowsProcessed;
  
}
