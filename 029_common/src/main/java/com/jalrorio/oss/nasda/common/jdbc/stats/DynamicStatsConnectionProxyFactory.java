/*
 * Wraps a JDBC connection in a dynamic proxy that measures session statistics around each prepared
 * statement and records the difference in a shared report. A call to prepareStatement or
 * prepareCall takes a baseline snapshot and returns a statement proxy. An execute method that
 * returns a ResultSet returns a result-set proxy, which counts next calls and records when closed;
 * any other execute method records at once. Every proxy made from one connection shares the raw
 * connection, the provider and the report key, and the snapshots run on the raw connection, so
 * those queries are never intercepted. Statements from createStatement are returned unwrapped and
 * not measured.
 */
package com.jalrorio.oss.nasda.common.jdbc.stats;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.jdbc.ConnectionPool;
import com.jalrorio.oss.nasda.common.util.ReportKey;
import com.jalrorio.oss.nasda.common.util.ReportRepository;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Creates a connection proxy object capable of collecting dynamic
 * statistics for SQL statements that were executed on this
 * connection proxy object of interface type
 * <code>java.sql.Connection</code>.
 */
public class DynamicStatsConnectionProxyFactory {
   
   /**
    * Creates a new instance.
    *
    * @param connPool connection pool
    */
   public DynamicStatsConnectionProxyFactory(ConnectionPool connPool)  {
      // Building the provider already queries the database once, through a pool connection, to
      // measure the snapshot overhead.
      ValidateArgument.notNull(connPool);
      
      myDSVProvider = new DynamicStatsValuesProvider(connPool);
   }
     
   
   /**
    * Gets a dynamic statistics connection.
    * 
    * @param conn Connection.
    * @return Connection proxy.
    */
   public Connection getConnectionProxy(Connection conn) {
      ValidateArgument.notNull(conn);
      
      // Every key has the same id, and report keys compare by id, so all connections proxied here
      // feed the same report.
      ReportKey reportKey = DynamicStatsReport.newReportKey("SQL Dynamic Statistics");
      
      // The raw connection is both the statistics connection and the call target of this top-level
      // handler.
      return (Connection) Proxy.newProxyInstance(
         Connection.class.getClassLoader(),
         new Class[]{  Connection.class  },
         new DynamicStatsConnectionInvocationHandler(conn,conn,myDSVProvider,reportKey,null,null));
   }
   
   
   /**
    * Invocation handler wrapping connections, prepared statements and
    * result sets to collect dynamic statistics per SQL statement.
    */
   private final static class DynamicStatsConnectionInvocationHandler implements InvocationHandler {
            
      /**
       * conn is the raw connection used for snapshots, and target is the connection, statement or
       * result set that calls go to. sqlStmt and statsBeforeExec are null for the connection-level
       * handler.
       */
      public DynamicStatsConnectionInvocationHandler(Connection conn,Object target,
         DynamicStatsValuesProvider dsvProvider,ReportKey reportKey, 
         String sqlStmt, DynamicStatsValues statsBeforeExec) 
      {
         ValidateArgument.notNull(conn);
         ValidateArgument.notNull(target);
         ValidateArgument.notNull(dsvProvider);
         ValidateArgument.notNull(reportKey);
         
         myConn = conn;
         myTarget = target;
         myDSVProvider = dsvProvider;
         myReportKey = reportKey;
         mySQLStmt = sqlStmt;
         myDSVBeforeExec = statsBeforeExec;
      }
   
      
      /**
       * {@inheritDoc}
       */
      public Object invoke(Object target,Method method,Object[] args)
         throws Throwable 
      {
         String methodName = method.getName();
         
         DynamicStatsValues dsvBeforeExec = null;
         
         // The snapshot is taken before the prepare call so that parse work falls inside the
         // measured delta.
         if (myTarget instanceof Connection &&
            (methodName.equals("prepareStatement") ||
            methodName.equals("prepareCall")))
         {                        
            dsvBeforeExec = myDSVProvider.getDynamicStatsValues(myConn);
         }
         else
         if (myTarget instanceof PreparedStatement && methodName.startsWith("execute")) {
            // Repeated executions start from a fresh baseline so earlier ones are not counted again.
            if (myExecuted) {
               myDSVBeforeExec = myDSVProvider.getDynamicStatsValues(myConn);
            }
            // Set only after the check, so the first execution keeps the baseline taken at prepare
            // time.
            myExecuted = true;
         }
      
         Object retVal;
         
         try {
            // The call goes to the wrapped object, not to the proxy passed in, which would
            // re-enter this handler.
            retVal = method.invoke(myTarget,args);
         }
         catch (InvocationTargetException e) {
            // Unwrapping rethrows the target's own exception, such as SQLException, instead of the
            // reflection wrapper.
            throw e.getTargetException();
         }
      
         if (myTarget instanceof Connection) {
            if (methodName.equals("prepareStatement") ||
                 methodName.equals("prepareCall"))
            {
               // In every JDBC overload of these two methods, the SQL text is the first argument.
               String sqlStmt = (String) args[0];
               // The declared return type is used so that a CallableStatement from prepareCall
               // keeps its interface.
               retVal = Proxy.newProxyInstance(
                  PreparedStatement.class.getClassLoader(),
                  new Class[] {  method.getReturnType()  },
                  new DynamicStatsConnectionInvocationHandler(myConn,retVal,
                     myDSVProvider,myReportKey,sqlStmt,dsvBeforeExec));
            }         
         }
         else
         if (myTarget instanceof PreparedStatement) {
            if (methodName.startsWith("execute")) {
               // Only result-returning executes defer recording. For execute, executeUpdate or
               // executeBatch, the row count recorded is 0, because rows are counted only in
               // result-set handlers.
               if (method.getReturnType().equals(ResultSet.class)) {
                  // The result-set handler inherits the statement's baseline, so the delta also
                  // covers fetching.
                  retVal = Proxy.newProxyInstance(
                     ResultSet.class.getClassLoader(),
                     new Class[] {  ResultSet.class  },
                     new DynamicStatsConnectionInvocationHandler(myConn,retVal,
                        myDSVProvider,myReportKey,mySQLStmt,myDSVBeforeExec));
               }
               else {
                  calculateDynamicStats();
               }            
            }         
         }
         else
         if (myTarget instanceof ResultSet) {
            if (methodName.equals("next")) {
               // This counts calls to next, whatever they return.
               myRowsProcessed++;
            }
            else
            if (methodName.equals("close")) {
               // A result set that is never closed records nothing.
               calculateDynamicStats();
            }
         }
      
         return retVal;  
      }
   
      
      /**
       * Example for one statistic: after 150, baseline 100, overhead 5 gives 45 for this run.
       */
      private void calculateDynamicStats() {
         DynamicStatsValues dsAfterExec = myDSVProvider.getDynamicStatsValues(myConn);
         // The delta runs from the baseline taken at prepare time, or just before a repeated
         // execution, to now. It spans prepare (first execution only), execute and fetch.
         DynamicStatsValues dsExec = DynamicStatsValuesUtils.subtract(dsAfterExec,myDSVBeforeExec);
         DynamicStatsValues minusOverhead = DynamicStatsValuesUtils.subtract(dsExec,
            myDSVProvider.getOverheadDynamicStatsValues());
         // The cast holds because keys from DynamicStatsReport.newReportKey create
         // DynamicStatsReport instances.
         DynamicStatsReport report = (DynamicStatsReport) ReportRepository.theRepository
            .getReport(myReportKey);
         report.add(mySQLStmt,minusOverhead,myRowsProcessed);
      }
   
      
      private final Connection myConn;
      private final Object myTarget;
      private final DynamicStatsValuesProvider myDSVProvider;
      private final ReportKey myReportKey;
      private final String mySQLStmt;
      /**
       * Mutable, because a repeated execution replaces the baseline.
       */
      private DynamicStatsValues myDSVBeforeExec;
      private boolean myExecuted = false;
      /**
       * Kept per handler, so each result set counts only its own next calls.
       */
      private long myRowsProcessed = 0;
     
   }
   
   
   /**
    * Shared by every proxy from this factory. Its overhead is measured once, at construction.
    */
   private final DynamicStatsValuesProvider myDSVProvider;
}
