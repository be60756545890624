package com.nokia.oss.monfmc.fmclie.agent;

/**
 * Interface for observable, registering observers, removing observers
 * as well as notification api
 */
public interface TaskNotifier {
    /**
     * Observers are attached and detached through this interface; notifyObservers reaches the
     * attached ones.
     */
    public <T extends TaskObserver> void attach( final T task );

    public <T extends TaskObserver> void detach( final T task );

    public void notifyObservers();

    /**
     * Polls task status separately from notification.
     */
    public void pollForTaskStatus();
}
