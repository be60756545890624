/*
 * Reads the current session's statistic counters with one query, filtered to a fixed set of
 * statistic numbers, and returns them as a name-to-value map. The constructor turns names into ids
 * and builds the IN list. It then measures what one snapshot query itself adds to the counters, by
 * taking two snapshots back to back on a pool connection; callers subtract this overhead. Each
 * snapshot prepares, runs and closes its own statement on the connection it is given.
 */
package com.jalrorio.oss.nasda.common.jdbc.stats;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.jdbc.ConnectionPool;
import com.jalrorio.oss.nasda.common.jdbc.JDBCHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Provides dynamic statistics for the invocator.
 */
public class DynamicStatsValuesProvider {

   /**
    * Creates a new instance.
    *
    * @param connPool connection pool
    * @param statsFilter set of statistic names, not empty
    */
   public DynamicStatsValuesProvider(ConnectionPool connPool,Set<String> statsFilter) {
      ValidateArgument.notNull(connPool);
      ValidateArgument.notNull(statsFilter);
      
      // An empty filter would produce the SQL "IN ()".
      if (statsFilter.isEmpty()) {
         throw new IllegalArgumentException("Filter cannot be empty");
      }
      
      myStats = new long[statsFilter.size()];
      int j = 0;
      
      for (String statName : statsFilter) {
         // An unknown name gets the id -1 in the list.
         myStats[j++] = DynamicStatsValues.getStatId(statName);
      }
      
      StringBuilder sb = new StringBuilder(1000);
      // Example: the filter {user commits, user rollbacks} gives "... where statistic# IN (4,5)",
      // in set order.
      sb.append(theGetDynamicStatsValuesSQL).append(" IN (");
      
      for (int i=0 ; i < myStats.length ; ++i) {
         sb.append(myStats[i]);
         
         if (i < myStats.length - 1) {
            sb.append(",");
         }
      }
      
      sb.append(")");
      
      myGetDynamicStatsValuesSQL = sb.toString();
      // This must come after the SQL is assigned, because the snapshot calls read
      // myGetDynamicStatsValuesSQL.
      myOverheadDynamicStatsValues = getInternalOverheadDynamicStatsValues(connPool);
   }
   
   
   /**
    * Creates a new instance.
    *
    * @param connPool connection pool
    */
   public DynamicStatsValuesProvider(ConnectionPool connPool) {
      // With no filter, all known statistic names are used.
      this(connPool,DynamicStatsValues.getAllStatNames());
   }
      
    
   /**
    * Retrieves dynamic statistics for the invocator.
    *
    * @param conn connection
    * 
    * @return dynamic statistics for the invocator
    */
   public DynamicStatsValues getDynamicStatsValues(Connection conn) {
      ValidateArgument.notNull(conn);
      
      String sql = myGetDynamicStatsValuesSQL;
      
      PreparedStatement pstmt = null;
      ResultSet rs = null;
      
      try {
         pstmt = conn.prepareStatement(sql);
         rs = pstmt.executeQuery();
         
         Map<String,Number> statNameValueMap = new HashMap<String,Number>();
         
         while (rs.next()) {
            // The columns follow the select list: 1 sid, 2 statistic#, 3 value.
            long statId = rs.getLong(2);
            long value = rs.getLong(3);
            // Ids are mapped back to names, and values are stored as Longs, so sums and
            // differences stay Long.
            statNameValueMap.put(DynamicStatsValues.getStatName(statId),new Long(value));
         }
         
         return new DynamicStatsValues(statNameValueMap);
      }
      catch (SQLException e) {
         // The failing SQL is passed along with the exception.
         throw JDBCHelper.getDbException(e,sql);
      }
      finally {
         // The result set is closed before its statement.
         JDBCHelper.close(rs);
         JDBCHelper.close(pstmt);
      }   
   }
   
   
   /**
    * Gets internal overhead dynamic statistics.
    *
    * @return inrernal overhead dynamic statistics, 
    *            not <code>null</code>
    */
   public DynamicStatsValues getOverheadDynamicStatsValues() {
      return myOverheadDynamicStatsValues;
   }
   
   
   private DynamicStatsValues getInternalOverheadDynamicStatsValues(ConnectionPool connPool) {
      ValidateArgument.notNull(connPool);

      Connection conn = connPool.getConnection();
      
      try {
         DynamicStatsValues statsBeforeExec = getDynamicStatsValues(conn);
         DynamicStatsValues statsAfterExec = getDynamicStatsValues(conn);
         // The second snapshot minus the first is the counter change caused by running the first
         // snapshot query.
         return DynamicStatsValuesUtils.subtract(statsAfterExec,statsBeforeExec);
      }
      finally {
         // The pool connection is closed even if a snapshot fails.
         JDBCHelper.close(conn);
      }
   }
   
   
   private final long[] myStats;
   private final String myGetDynamicStatsValuesSQL;
   private final DynamicStatsValues myOverheadDynamicStatsValues;
   
   /**
    * The constructor appends the IN list to this prefix.
    */
   public static final String theGetDynamicStatsValuesSQL =
      "select sid, statistic#, value" +
      " from v$mystat where statistic#";
   
}
