package com.nokia.oss.fm.ac.base;

import java.io.Serializable;

// mainly a object container that send back a Result to a client
public class Response implements Serializable {

  private static final long serialVersionUID = 1L;
  private Request myRequest;
  private Result myResult;

  /**
   * toString needs both request and result to be non-null.
   */
  public Response(Request request, Result result) {
    myRequest = request;
    myResult = result;
  }

  public Request getRequest() {
    return myRequest;
  }

  public Result getResult() {
    return myResult;
  }

  /**
   * Prints the request line, then the result tree.
   */
  public String toString() {
    return myRequest.toString() + Parameter.NEW_LINE + myResult.toString();
  }
}
