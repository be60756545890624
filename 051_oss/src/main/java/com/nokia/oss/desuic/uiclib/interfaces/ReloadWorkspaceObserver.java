package com.nokia.oss.desuic.uiclib.interfaces;

/**
 * Each registered observer receives one call per notifyObservers invocation.
 */
public interface ReloadWorkspaceObserver
{
  // ------------------------------------------------------------------
  // Methods
  /**
   * This method will be called from the observable in order to
   * update the content.
   */
  public void update();
}
