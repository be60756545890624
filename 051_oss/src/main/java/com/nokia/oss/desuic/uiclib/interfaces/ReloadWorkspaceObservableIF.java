/*
 * Contract for an object that keeps workspace reload observers and asks each to update.
 */
package com.nokia.oss.desuic.uiclib.interfaces;

public interface ReloadWorkspaceObservableIF
{
  // ------------------------------------------------------------------
  // Methods
  public void register(ReloadWorkspaceObserver obj);

  public void unregister(ReloadWorkspaceObserver obj);

  public void notifyObservers();
}
