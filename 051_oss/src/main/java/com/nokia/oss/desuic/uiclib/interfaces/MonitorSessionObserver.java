package com.nokia.oss.desuic.uiclib.interfaces;

/**
 * Implemented by UI parts that refresh themselves when notifyInvalidate runs.
 */
public interface MonitorSessionObserver
{
  // ------------------------------------------------------------------
  // Methods
    /**
     * This method is called by the observable monitor session when the
     * content in the UI should be updated.
     */
    public void invalidate();
}
