package com.jalrorio.oss.nasda.common.jdbc.stats;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.util.Report;
import com.jalrorio.oss.nasda.common.util.ReportKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Execution plan report. Maps SQL String to {@link ExecutionPlan}.
 * Use factory method {@link #newReportKey(Object)} to obtain a {@link ReportKey}
 * to obtain this report from {@link com.jalrorio.oss.nasda.common.util.ReportRepository}
 * Implementation is not thread-safe.
 */
public class ExecutionPlanReport implements Report
{
  private static final long serialVersionUID = 1L;

  /**
   * Returns a report key given an id object. Example id objects include
   * test cases, use cases or test environments.
   * @param id the id object
   * @return the report key
   * @see ReportKey
   */
  public static ReportKey newReportKey(final Object id)
  {
    ValidateArgument.notNull(id);
    // Keys built from equal ids are equal, so they locate the same report in the repository.
    return new ExplainPlanReportKey(id);
  }

  /**
   * Creates a new {@code ExecutionPlanReport} object with given {@code id}
   * @param id the report id object
   */
  public ExecutionPlanReport(final Object id)
  {
    ValidateArgument.notNull(id);
    myId = id;
    // A HashMap, so the order of plans in getExecutionPlans and toString is unspecified.
    mySQLEPMap = new HashMap<String, ExecutionPlan>();
  }

  /**
   * Returns the report id
   * @return the report id
   */
  public Object getId()
  {
    return myId;
  }

  /**
   * Returns true if the given SQL statement {@code sqlStmt} exists in this report.
   * @param sqlStmt the SQL statement
   * @return true if the given SQL statement {@code sqlStmt} exists in this report.
   */
  public boolean containsSQLStmt(final String sqlStmt)
  {
    ValidateArgument.notNull(sqlStmt);
    return mySQLEPMap.containsKey(sqlStmt);
  }

  /**
   * Adds the given SQL statement {@code sqlStmt} and its execution plan {@code ep}.
   * @param sqlStmt the SQL statement
   * @param ep the execution plan
   */
  public void add(final String sqlStmt, final ExecutionPlan ep)
  {
    ValidateArgument.notEmpty(sqlStmt);
    ValidateArgument.notNull(ep);

    // Adding a statement again replaces its earlier plan.
    mySQLEPMap.put(sqlStmt, ep);
  }

  /**
   * Returns a list of execution plans
   * @return a list of execution plans
   */
  public List<ExecutionPlan> getExecutionPlans()
  {
    // A copy, so callers may change the list without affecting the report.
    return new ArrayList<ExecutionPlan>(mySQLEPMap.values());
  }

  public String toString()
  {
    // 1000 is only the initial capacity; the builder grows as needed.
    StringBuilder sb = new StringBuilder(1000);
    sb.append(myId);
    sb.append("\n\n");
    for (Map.Entry<String, ExecutionPlan> entry: mySQLEPMap.entrySet()) {
      String sqlStmt = entry.getKey();
      ExecutionPlan ep = entry.getValue();
      sb.append(sqlStmt);
      sb.append("\n\n");
      sb.append(ep);
      sb.append("\n\n");
    }

    return sb.toString();
  }

  private final Object myId;
  private final Map<String, ExecutionPlan> mySQLEPMap;

  private static class ExplainPlanReportKey implements ReportKey
  {
    private static final long serialVersionUID = 1L;

    public ExplainPlanReportKey(final Object id)
    {
      ValidateArgument.notNull(id);
      myId = id;
    }

    @Override
    public Report newReport()
    {
      // Each call creates a new, empty report for this id.
      return new ExecutionPlanReport(myId);
    }

    @Override
    public int hashCode()
    {
      // Hash code and equality both come from the id, as hash-based lookup requires. The id's own
      // equals and hashCode decide which report a key finds.
      return myId.hashCode();
    }

    @Override
    public boolean equals(final Object o)
    {
      if (o==this) {
        return true;
      }
      if (!(o instanceof ExplainPlanReportKey)) {
        return false;
      }
      ExplainPlanReportKey key = (ExplainPlanReportKey) o;
      return myId.equals(key.myId);
    }

    private final Object myId;
  }
}
