/*
 * Callback contract for code that must react when the OESState changes.
 */
package com.nokia.oss.interfaces.uimodule.oesstate;

public interface OESStateListener {

    /**
     * Receives the state just entered, one of ONLINE or ADMIN.
     */
    public void oesStateChanged(OESState newState);
}
