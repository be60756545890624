package com.nokia.oss.monfmc.fmclie.agent;

/**
 * Interface for registering Observable, observers and observer details
 */
public interface TaskObserver {
    /**
     * Called on each attached observer when the notifier notifies observers.
     */
    public void refresh();
}
