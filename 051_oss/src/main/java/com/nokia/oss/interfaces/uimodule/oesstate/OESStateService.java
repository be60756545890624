package com.nokia.oss.interfaces.uimodule.oesstate;

/**
 * OESStateService provides the current OESState and notifies
 * registered listeners about state changes.
 */
public interface OESStateService{
    
    /**
     * Returns the current OESState.
     * 
     * @return the current OESState.
     */
    public OESState currentState();
    
    /**
     * Adds a OESStateListener.
     * 
     * @param aListener the to add listener.
     */
    public void addChangeListener(OESStateListener aListener);
    
    /**
     * removes a OESStateListener.
     * 
     * @param aListener the to remove listener.
     */
    public void removeChangeListener(OESStateListener aListener);
}
