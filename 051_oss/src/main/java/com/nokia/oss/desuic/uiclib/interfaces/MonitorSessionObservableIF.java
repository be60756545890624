/*
 * Contract for an object that keeps monitor session observers and tells them to invalidate.
 */
package com.nokia.oss.desuic.uiclib.interfaces;

public interface MonitorSessionObservableIF
{
  // ------------------------------------------------------------------
  // Methods
  public void register(MonitorSessionObserver obj);

  public void unregister(MonitorSessionObserver obj);

  public void notifyInvalidate();
}
