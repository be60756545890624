package com.jalrorio.oss.nasda.common.jdbc.stats;

/**
 * Provider to provide an execution plan given a SQL statement
 */
public interface ExecutionPlanProvider
{
  /**
   * Returns an execution plan given a SQL statement.
   * @param sql the SQL statement
   * @return an execution plan
   */
  ExecutionPlan explainPlan(final String sql);
}
