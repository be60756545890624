/*
 * Serializable record of one OES state change: the target state, whether it succeeded, a message,
 * and start and stop times, from which the elapsed milliseconds are derived.
 */
package com.nokia.oss.mwsuite.adaptmgr.irp;

import java.io.Serializable;
import java.util.Date;

/**
 * Contains all information about the most recent change of the OES Manager state.
 */
public class OESStateChangeStatus implements Serializable {

  private static final long serialVersionUID = -4226715592388216565L;
  
  private OESState oesState;
  /**
   * Defaults to true, so an object from the no-argument constructor reports success.
   */
  private boolean success = true;
  private String message;
  private Date startTime;
  private Date stopTime;
  
  public OESStateChangeStatus() {
    // intentionally left empty
  }
  
  public OESStateChangeStatus(OESState oesState, String message, Date startTime, Date stopTime, boolean success) {
    this.oesState = oesState;
    this.message = message;
    this.startTime = startTime;
    this.stopTime = stopTime;
    this.success = success;
  }
  
  /**
   * Stamps the stop time with the current time at construction.
   */
  public OESStateChangeStatus(OESState oesState, String message, Date startTime, boolean success) {
    this(oesState, message, startTime, new Date(), success);
  }

  public OESState getOesState() {
    return oesState;
  }

  public String getMessage() {
    return message;
  }

  /**
   * Replaces each newline with <br/> for HTML display, e.g. "a\nb" becomes "a<br/>b"; a carriage
   * return before a newline stays, and null passes through.
   */
  public String getMessageWithHtmlLineBreaks() {
    if (message != null) {
      return message.replaceAll("\n", "<br/>");
    }
    return message;
  }

  public Date getStartTime() {
    return startTime;
  }

  public Date getStopTime() {
    return stopTime;
  }
  
  /**
   * Stop minus start in milliseconds, e.g. start 1000 and stop 1250 give 250; both times must be
   * set.
   */
  public long getOperationElapsed() {
    return stopTime.getTime() - startTime.getTime();
  }

  public boolean isSuccess() {
    return success;
  }
  
  /**
   * Same as {@link #isSuccess()}, with a "get" prefix.
   * 
   * @return true if the last operation was successful.
   */
  public boolean getSuccess() {
    return success;
  }
  
  @Override
  public String toString() {
    // Requires oesState and both times to be set, since it reads the state name and the elapsed
    // time.
    return "OESStateChangeStatus [" + getOesState().getName() + ", success=" 
      + isSuccess() + ", msg=\"" + getMessage() 
        + "\", time elapsed=" + getOperationElapsed() + "ms]";
  }
}
