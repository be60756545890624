package com.nokia.oss.fm.ac.base;

/**
 * Thrown when a rule package is invalid.
 */
public class RulePackageInvalidException extends RulePackageException{
  private static final long serialVersionUID = 1L;

  /**
   * Creating a new RulePackageInvalidException Exception.
   * @param rpId the rule package Id
   * @param msg the detail message.
   */
  public RulePackageInvalidException(Long rpId, String msg){
    // The only constructor. The id is read back through getRulePackageId.
    super(rpId, msg);
  }//end constructor
}//end class RulePackageInvalidException
