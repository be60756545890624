package com.nokia.oss.tpfvis.viscal.util;

/**
 * Interface class for state(depending on configuration) rebuilder
 */
public interface ViewStateRebuilderIF
{
    /**
     * Updates the states in the vis.state table.
     */
    public void updateStates();
}
