/*
 * Keeps workspace reload observers and calls update on each when notifyObservers runs; register,
 * unregister and notify synchronize on one lock, so they do not overlap.
 */
package com.nokia.oss.desuic.uiclib.impl;

import com.nokia.oss.desuic.uiclib.interfaces.ReloadWorkspaceObservableIF;
import com.nokia.oss.desuic.uiclib.interfaces.ReloadWorkspaceObserver;

import java.util.ArrayList;
import java.util.List;

public class ReloadWorkspaceObservable implements ReloadWorkspaceObservableIF
{
  // ------------------------------------------------------------------
  // Attributes
  private List<ReloadWorkspaceObserver> observers = new ArrayList<ReloadWorkspaceObserver>();
  /**
   * Static, so all instances of this class share this one lock.
   */
  private static final Object LOCK = new Object();

  // ------------------------------------------------------------------
  // Methods
  @Override
  public void register(ReloadWorkspaceObserver observer)
  {
    synchronized(LOCK)
    {
      // An observer already in the list by equals is not added again.
      if (!observers.contains(observer))
      {
        observers.add(observer);
      }
    }
  }

  @Override
  public void unregister(ReloadWorkspaceObserver observer)
  {
    synchronized(LOCK)
    {
      observers.remove(observer);
    }
  }

  @Override
  public void notifyObservers()
  {
    synchronized(LOCK)
    {
      // Observers are updated in registration order, while the lock is still held.
      for (ReloadWorkspaceObserver observer : observers)
      {
        observer.update();
      }
    }
  }

  public List<ReloadWorkspaceObserver> getObservers()
  {
    return observers;
  }
}
