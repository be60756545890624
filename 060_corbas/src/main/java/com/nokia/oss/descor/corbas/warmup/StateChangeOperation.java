package com.nokia.oss.descor.corbas.warmup;

import com.nokia.oss.interfaces.uimodule.oesstate.OESState;

/**
 * StateChangeOperation is a EventThreadOperation that allows the OESStateChangeListener to check for state formally with setState method before calling operate method.
 * 
 * 
 */
public interface StateChangeOperation extends EventThreadOperation
{
    /**
     * Set state to the operation for it to know what operation to run.
     * @param OESState state 
     */
    public void setState(OESState OESState);
}
