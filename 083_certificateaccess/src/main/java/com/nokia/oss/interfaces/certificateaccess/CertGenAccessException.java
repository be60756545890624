/*
 * An unchecked exception with an optional message, so throwing it needs no throws clause.
 */
package com.nokia.oss.interfaces.certificateaccess;

public class CertGenAccessException extends java.lang.RuntimeException {
  private static final long serialVersionUID = 4810691979608585311L;
  public CertGenAccessException() {super();}
  public CertGenAccessException(String s) {super(s);}
}
