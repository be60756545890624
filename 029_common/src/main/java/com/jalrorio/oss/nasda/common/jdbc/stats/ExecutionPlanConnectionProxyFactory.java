package com.jalrorio.oss.nasda.common.jdbc.stats;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.util.ReportKey;
import com.jalrorio.oss.nasda.common.util.ReportRepository;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;

/**
 * Produces a connection that obtains and stores an execution plan for every
 * SQL statement prepared to the {@link com.jalrorio.oss.nasda.common.util.Report} repository defined by
 * {@link ReportRepository#theRepository}.
 */
public class ExecutionPlanConnectionProxyFactory
{
  /**
   * Given connection {@code conn}, returns a connection wrapper that obtains
   * and stores an execution plan for every SQL statement prepared.
   * @param conn the connection to wrap
   * @return a Connection wrapper object
   */
  public Connection getConnectionProxy(final Connection conn)
  {
    ValidateArgument.notNull(conn);
    // Every proxy uses a key with the same id, and keys compare by id, so all wrapped connections
    // share one report and each statement is explained once across them.
    ReportKey reportKey = ExecutionPlanReport.newReportKey("Execution Plans");
    Connection proxyConnection =
      (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(),
        new Class[] {Connection.class}, new ExplainPlanConnectionInvocationHandler(conn, myEPProvider,
          reportKey));
    return proxyConnection;
  }

  /**
   * Creates a new {@code ExecutionPlanConnectionProxyFactory} object with given {@code epProvider}
   * @param epProvider the {@code ExecutionPlanProvider}
   */
  public ExecutionPlanConnectionProxyFactory(final ExecutionPlanProvider epProvider)
  {
    ValidateArgument.notNull(epProvider);
    myEPProvider = epProvider;
  }

  private final ExecutionPlanProvider myEPProvider;

  private static class ExplainPlanConnectionInvocationHandler implements InvocationHandler
  {
    private final Object myTarget;
    private final ExecutionPlanProvider myEPProvider;
    private final ReportKey myReportKey;

    public ExplainPlanConnectionInvocationHandler(final Object target, final ExecutionPlanProvider epProvider,
      final ReportKey reportKey)
    {
      ValidateArgument.notNull(target);
      ValidateArgument.notNull(epProvider);
      ValidateArgument.notNull(reportKey);
      myTarget = target;
      myEPProvider = epProvider;
      myReportKey = reportKey;
    }

    public Object invoke(final Object target, final Method method, final Object[] args) throws Throwable
    {
      if (myTarget instanceof Connection) {
        String methodName = method.getName();
        if (methodName.equals("prepareStatement") || methodName.equals("prepareCall")) {
          // All prepareStatement and prepareCall overloads take the SQL text first. The plan is
          // requested before the real call, so it is stored even if preparing then fails.
          String sqlStmt = (String) args[0];
          explainPlan(sqlStmt);
        }
      }

      Object returnValue = null;
      try {
        returnValue = method.invoke(myTarget, args);
      }
      catch (InvocationTargetException e) {
        // Unwrap so the caller sees the exception from the real connection, such as SQLException,
        // not the reflection wrapper.
        throw (e.getTargetException());
      }

      return returnValue;
    }

    private void explainPlan(final String sqlStmt)
    {
      ValidateArgument.notNull(sqlStmt);
      ExecutionPlanReport report =
        (ExecutionPlanReport) ReportRepository.theRepository.getReport(myReportKey);
      // Lookup is by exact text, so statements differing only in whitespace or case are explained
      // separately.
      if (!report.containsSQLStmt(sqlStmt)) {
        try {
          ExecutionPlan ep = myEPProvider.explainPlan(sqlStmt);
          report.add(sqlStmt, ep);
        }
        catch (Exception e) {
          // a plan that cannot be explained is skipped
        }
      }
    }
  }
}
