package com.nokia.oss.fm.ac.base;

/**
 * Thrown when a rule fails to load.
 */
public class RuleLoadException extends RuleException{
  private static final long serialVersionUID = 1L;

  /**
   * Creating a new RuleLoadException Exception.
   * @param rId the rule Id
   * @param rpId the rule package Id
   * @param msg the detail message.
   */
  public RuleLoadException(Long rId, Long rpId, String msg){
    // The ids are passed unchanged and read back through the RuleException getters.
    super(rId, rpId, msg);
  }//end constructor

  /**
   * Creating a new RuleLoadException Exception.
   * @param rId the rule Id
   * @param rpId the rule package Id
   * @param msg the detail message.
   */
  public RuleLoadException(Long rId, Long rpId, String msg, StackTraceElement[] trace){
    // The given trace replaces the captured one. No cause is set.
    super(rId, rpId, msg, trace);
  }//end constructor
}//end class RuleLoadException
