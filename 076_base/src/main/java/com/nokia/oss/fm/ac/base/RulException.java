package com.nokia.oss.fm.ac.base;

/**
 * The generic exception in RUL. All other RUL exceptions are derived from this class.
 * One can catch RUL exception by catching this top level superclass.
 */
public class RulException extends Exception{
  /**
   * RuleException and RulePackageException extend this class and add the ids they carry.
   */
  private static final long serialVersionUID = 1L;

  //========================= Constructors =========================================================
  /**
   * Constructor. Calls super
   */
  public RulException(){
    super();
  }//end constructor

  /**
   * Constructor. Calls super
   * @param msg the exception message.
   */
  public RulException(String msg){
    super(msg);
  }//end constructor

  /**
   * Constructor. Calls super
   * so that stack trace information are kept
   * @param msg the exception message.
   * @param exp the exception that cause this exception.
   */
  public RulException(String msg, Throwable exp){
    // The cause is kept, so getCause returns exp.
    super(msg, exp);
  }//end constructor

  /**
   * Constructor. Calls super
   * @param exp the exception that cause this exception.
   */
  public RulException(Throwable exp){
    // The message is taken from exp, following Exception(Throwable).
    super(exp);
  }//end constructor
}//end RulException
