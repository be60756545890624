/*
 * Keeps a list of monitor session observers and calls invalidate on each when notifyInvalidate
 * runs. Register, unregister and notify all synchronize on one lock, so these calls do not
 * overlap.
 */
package com.nokia.oss.desuic.uiclib.impl;

import com.nokia.oss.desuic.uiclib.interfaces.MonitorSessionObservableIF;
import com.nokia.oss.desuic.uiclib.interfaces.MonitorSessionObserver;

import java.util.ArrayList;
import java.util.List;

public class MonitorSessionObservable implements MonitorSessionObservableIF
{
  // ------------------------------------------------------------------
  // Attributes
  private List<MonitorSessionObserver> monitorSessionObservers = new ArrayList<MonitorSessionObserver>();
  /**
   * Static, so every instance of this class shares this one lock.
   */
  private static final Object LOCK = new Object();

  // ------------------------------------------------------------------
  // Methods
  @Override
  public void register(MonitorSessionObserver obj)
  {
    synchronized(LOCK)
    {
      // An observer already in the list by equals is skipped, so each one is invalidated once per
      // notification.
      if (!monitorSessionObservers.contains(obj))
      {
        monitorSessionObservers.add(obj);
      }
    }
  }

  @Override
  public void unregister(MonitorSessionObserver obj)
  {
    synchronized(LOCK)
    {
      monitorSessionObservers.remove(obj);
    }
  }

  @Override
  public void notifyInvalidate()
  {
    synchronized(LOCK)
    {
      for (MonitorSessionObserver obj : monitorSessionObservers)
      {
        // Observers are called in registration order while the lock is still held.
        obj.invalidate();
      }
    }
  }

  public List<MonitorSessionObserver> getObservers()
  {
    return monitorSessionObservers;
  }
}
