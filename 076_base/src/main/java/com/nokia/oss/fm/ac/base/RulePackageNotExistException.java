package com.nokia.oss.fm.ac.base;

/**
 * Thrown when a rule package does not exist.
 */
public class RulePackageNotExistException extends RulePackageException{
  private static final long serialVersionUID = 1L;

  /**
   * Creating a new RulePackageNotExistException Exception.
   * @param rpId the rule package Id
   * @param msg the detail message.
   */
  public RulePackageNotExistException(Long rpId, String msg){
    // The only constructor. The id may be null and is read back through getRulePackageId.
    super(rpId, msg);
  }//end constructor
}//end class RulePackageNotExistException
