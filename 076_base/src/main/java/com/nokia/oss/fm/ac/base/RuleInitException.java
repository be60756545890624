package com.nokia.oss.fm.ac.base;

/**
 * This exception is thrown when the rule system does not start properly.
 */
public class RuleInitException extends RulException{
  private static final long serialVersionUID = 1L;

  //========================= Constructors =========================================================
  /**
   * Constructor. Calls super.
   */
  public RuleInitException(){
    // Extends RulException directly, so it carries no rule or package id, unlike RuleException.
    super();
  }//end constructor

  /**
   * Constructor. Calls super.
   * @param msg the exception message.
   */
  public RuleInitException(String msg){
    super(msg);
  }//end constructor

  /**
   * Constructor. Calls super
   * so that stack trace information are kept
   * @param msg The exception message.
   * @param exp The exception that cause this exception.
   */
  public RuleInitException(String msg, Throwable exp) {
    // The cause is kept, so getCause returns exp and its stack stays reachable.
    super(msg, exp);
  }//end constructor

  /**
   * Constructor. Calls super.
   * @param exp The exception that cause this exception.
   */
  public RuleInitException(Throwable exp){
    // The message is taken from exp, following Exception(Throwable).
    super(exp);
  }//end constructor
}//end RuleInitException
