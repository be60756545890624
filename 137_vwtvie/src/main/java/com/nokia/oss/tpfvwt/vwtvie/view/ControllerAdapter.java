package com.nokia.oss.tpfvwt.vwtvie.view;

import com.nokia.oss.tpfvwt.vwtvie.NetworkViewController;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

/**
 * Interface for a controller adapter
 *
 *
 */
public interface ControllerAdapter {
    /**
     * Checks whether the drop target is willing to accept the specified
     * type of transferable. The call must not have side-effects on the
     * transferable.
     * @param flavor Declared flavor
     * @return <code>true</code> if the specified flavor can be dropped on this
     *  controller, <code>false</code> otherwise
     */
    boolean accept( DataFlavor flavor );

    /**
     * Processes the specified transferable.
     * @param point Drop point, never <code>null</code> 
     * @param controller Controller this adapter is attached to, never <code>null</code>
     * @param transferable Declared transferable, never <code>null</code>
     * @return <code>true</code> if the drop was processed, <code>false</code>
     * otherwise
     */
    boolean drop( Point point, NetworkViewController controller, Transferable transferable );
}
