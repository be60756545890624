package com.nokia.oss.fm.ac.base;

/**
 * Thrown when a generated rule fails to build.
 */
public class RuleBuildError extends RuleException{
  private static final long serialVersionUID = 1L;

  /**
   * Creating a new RuleBuildError Exception.
   * @param rId the rule Id
   * @param rpId the rule package Id
   * @param msg the detail message.
   */
  public RuleBuildError(Long rId, Long rpId, String msg){
    // Despite its name, this is a checked exception rather than a java.lang.Error, so callers must
    // catch or declare it.
    super(rId, rpId, msg);
  }//end constructor

  /**
   * Creating a new RuleBuildError Exception.
   * @param rId the rule Id
   * @param rpId the rule package Id
   * @param msg the detail message.
   */
  public RuleBuildError(Long rId, Long rpId, String msg, StackTraceElement[] trace){
    // The given trace replaces the one captured at construction.
    super(rId, rpId, msg, trace);
  }//end constructor
}//end class RuleBuildError
