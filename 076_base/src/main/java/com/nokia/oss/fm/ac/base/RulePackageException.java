package com.nokia.oss.fm.ac.base;

/**
 * The generic exception related to Rule Package.
 */
public class RulePackageException extends RulException{
  private static final long serialVersionUID = 1L;
  /**
   * Holds only a package id. There is no rule id and no constructor taking a cause or a stack
   * trace.
   */
  private Long myRulePackageId;

  //========================= Constructors =========================================================
  /**
   * Constructor.
   * @param rpId the rule package Id
   * @param msg the exception message.
   */
  public RulePackageException(Long rpId, String msg){
    super(msg);
    myRulePackageId = rpId;
  }//end constructor

  /**
   * Getter for the rule package Id
   */
  public Long getRulePackageId() {
    return myRulePackageId;
  }//end getRulePackageId
}//end RulePackageException
