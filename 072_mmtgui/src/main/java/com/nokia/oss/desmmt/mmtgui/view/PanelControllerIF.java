package com.nokia.oss.desmmt.mmtgui.view;

/**
 *  The PanelControllerIF is used in communication/cooperation between
 *  a panel implementing this interface and the panel that owns the panel implementing
 *  this interface.
 *  This could e.g. be used by the panel owning the panel implementing this interface
 *  in order to disable the contents (or parts of it) of the later panel.
 */
public interface PanelControllerIF {
    /**
     * Enable panel's main feature item.
     */
    void enablePanelItem();

    /**
     * Disable panel's main feature item, ie. disabling any double clicking activation behaviour etc.
     */
    void disablePanelItem();
}
