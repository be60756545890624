package com.nokia.oss.fm.ac.base;

/**
 * Thrown when a rule fails to compile.
 */
public class RuleCompileException extends RuleException{
  private static final long serialVersionUID = 1L;

  /**
   * Creating a new RuleCompileException.
   * @param rId the rule Id
   * @param rpId the rule package Id
   * @param msg the detail message.
   */
  public RuleCompileException(Long rId, Long rpId, String msg){
    // Either id may be null; the getters return it unchanged.
    super(rId, rpId, msg);
  }//end constructor

  /**
   * Creating a new RuleCompileException.
   * @param rId the rule Id
   * @param rpId the rule package Id
   * @param msg the detail message.
   */
  public RuleCompileException(Long rId, Long rpId, String msg, StackTraceElement[] trace){
    // The given trace replaces the captured one. No cause is set.
    super(rId, rpId, msg, trace);
  }//end constructor
}//end class RuleCompileException
