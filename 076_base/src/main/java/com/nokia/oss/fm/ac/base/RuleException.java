package com.nokia.oss.fm.ac.base;

/**
 * The generic exception related to a rule. It carries the rule Id and the rule package Id.
 */
public class RuleException extends RulException{
  private static final long serialVersionUID = 1L;
  /**
   * Either id may be null; the getters return it as given.
   */
  private Long myRuleId;
  private Long myRulePackageId;

  //========================= Constructors =========================================================
  /**
   * Constructor.
   * @param rId the rule Id
   * @param rpId the rule package Id
   * @param msg the exception message.
   */
  public RuleException(Long rId, Long rpId, String msg){
    super(msg);
    myRuleId = rId;
    myRulePackageId = rpId;
  }//end constructor

  /**
   * Constructor.
   * @param rId the rule Id
   * @param rpId the rule package Id
   * @param msg the exception message.
   */
  public RuleException(Long rId, Long rpId, String msg, StackTraceElement[] trace){
    // No cause is recorded. setStackTrace throws NullPointerException if trace or any of its
    // elements is null.
    super(msg);
    myRuleId = rId;
    myRulePackageId = rpId;
    // Replaces the stack captured when this exception was created.
    setStackTrace(trace);
  }//end constructor

  /**
   * Getter for the rule Id
   */
  public Long getRuleId() {
    return myRuleId;
  }//end getRuleId

  /**
   * Getter for the rule package Id
   */
  public Long getRulePackageId() {
    return myRulePackageId;
  }//end getRulePackageId
}//end RuleException
