package com.jalrorio.oss.nasda.common.jdbc.stats;

/**
 * Simple execution plan implementation. Class produces the same string
 * as the {@code String} parameter passed to its constructor.
 */
public final class ExecutionPlanImpl implements ExecutionPlan
{
  /**
   * Creates a new {@code ExecutionPlanImpl} object with given execution plan string
   * @param executionPlan the execution plan in textual format
   */
  public ExecutionPlanImpl(final String executionPlan)
  {
    myExecutionPlan = executionPlan;
  }

  /**
   * Returns the constructor argument unchanged, null included.
   */
  public String toString()
  {
    return myExecutionPlan;
  }

  private final String myExecutionPlan;

  private static final long serialVersionUID = 1L;
}
