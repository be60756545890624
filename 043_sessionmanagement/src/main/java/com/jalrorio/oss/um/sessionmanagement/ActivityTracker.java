/*
 * Reports whether the application saw activity since the last clear.
 */
package com.jalrorio.oss.um.sessionmanagement;

public interface ActivityTracker {

  public boolean hasActivity();

  public void clear();

}
