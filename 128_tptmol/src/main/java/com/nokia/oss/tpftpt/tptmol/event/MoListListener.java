package com.nokia.oss.tpftpt.tptmol.event;

import java.io.Serializable;
import java.util.EventListener;

/**
 * Used for notifying about changes in MoLists.
 */
public interface MoListListener extends EventListener, Serializable {
    
    /**
     * Called for every MoListEvent; use getID() to tell which change happened. Implementations
     * must be serializable.
     */
    public void stateChanged(MoListEvent e);
    
}
