package com.jalrorio.oss.nasda.common.jdbc.stats;

import com.jalrorio.oss.nasda.common.TextBuffer;
import com.jalrorio.oss.nasda.common.ValidateArgument;

/**
 * Oracle's execution plan. Prints an execution plan as a table of
 * operation, object name, rows, bytes and cost.
 */
final class OracleExecutionPlan implements ExecutionPlan
{
  private final OracleExecutionPlanItem myRootEPI;

  public OracleExecutionPlan(final OracleExecutionPlanItem rootEPI)
  {
    ValidateArgument.notNull(rootEPI);
    myRootEPI = rootEPI;
  }

  public String toString()
  {
    TextBuffer buf = new TextBuffer(1000);
    // Item rows start the object name at column 45 and right-align rows, bytes and cost to end at
    // columns 75, 85 and 95, matching this header.
    buf.append("Operation                                    Object name               Rows     Bytes      Cost\n");
    // The root prints at depth 0; children are indented below it.
    return myRootEPI.toString(buf, 0);
  }

  private static final long serialVersionUID = 1L;
}
