/*
 * Logging sink with four severity levels; warning and severe can also carry the throwable that
 * caused them.
 */
package com.jalrorio.oss.um.sessionmanagement;

public interface SessionTrackerLogger {

  public void fine(String aMessage);

  public void info(String aMessage);

  public void warning(String aMessage);

  public void warning(String aMessage, Throwable t);

  public void severe(String aMessage);

  public void severe(String aMessage, Throwable t);
}
