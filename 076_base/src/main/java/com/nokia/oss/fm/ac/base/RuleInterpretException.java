package com.nokia.oss.fm.ac.base;

/**
 * Thrown when a rule fails for interpreter errors.
 */
public class RuleInterpretException extends RuleException{
  private static final long serialVersionUID = 1L;

  /**
   * Creating a new RuleInterpretException Exception.
   * @param rId the rule Id
   * @param rpId the rule package Id
   * @param msg the detail message.
   */
  public RuleInterpretException(Long rId, Long rpId, String msg){
    // The ids are passed unchanged to RuleException and read back through its getters.
    super(rId, rpId, msg);
  }//end constructor

  /**
   * Creating a new RuleInterpretException Exception.
   * @param rId the rule Id
   * @param rpId the rule package Id
   * @param msg the detail message.
   */
  public RuleInterpretException(Long rId, Long rpId, String msg, StackTraceElement[] trace){
    // The given trace replaces the one captured here, and no cause is set.
    super(rId, rpId, msg, trace);
  }//end constructor
}//end class RuleInterpretException
