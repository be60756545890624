/*
 * Checked exception for view scope failures, built from a message and a cause.
 */
package com.nokia.oss.tpfvis.viewscope.exception;

public class ViewScopeException extends Exception
{
  public ViewScopeException(String msg, Throwable cause)
  {
    super(msg, cause);
  }
}
