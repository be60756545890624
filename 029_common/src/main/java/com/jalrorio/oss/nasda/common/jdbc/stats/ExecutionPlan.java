/*
 * Serializable execution-plan type with one shared constant, NOT_SUPPORTED, carrying a fixed
 * message.
 */
package com.jalrorio.oss.nasda.common.jdbc.stats;

import java.io.Serializable;

/**
 * Execution plan.
 */
public interface ExecutionPlan extends Serializable {
   
   public static ExecutionPlan NOT_SUPPORTED = new ExecutionPlanImpl("Execution plan is not supported");
   
}
