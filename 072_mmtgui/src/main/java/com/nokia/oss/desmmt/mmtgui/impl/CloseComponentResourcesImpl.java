/*
 * Releases the resources of each open TerminalWindow by walking the components the window registry
 * reports as opened; other component types are skipped, and the registry is reached only through
 * getRegistry.
 */
package com.nokia.oss.desmmt.mmtgui.impl;

import com.nokia.oss.desmmt.mmtgui.view.TerminalWindow;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.windows.CloseComponentResources;
import org.openide.windows.TopComponent;

public class CloseComponentResourcesImpl implements CloseComponentResources  {
    private static final Logger LOGGER = Logger.getLogger(CloseComponentResourcesImpl.class.getName());
    
    public void closeResources() {
        try{
            Set openedTools = getRegistry().getOpened();
            // Iterates over a snapshot copy, so changes to the opened set made while windows close
            // do not disturb the loop.
            Iterator iter = new HashSet(openedTools).iterator();
            while (iter.hasNext()) {
                TopComponent topComponent = (TopComponent) iter.next();
                if (topComponent instanceof TerminalWindow) {
                    ((TerminalWindow)topComponent).closeResources();
                }
            }
        } catch (Exception e){
            // One exception ends the loop, so the remaining windows are skipped; the failure is
            // only logged, never rethrown.
            LOGGER.log(Level.WARNING,"Failed to invoking terminal window resources " +
                "close.{0}", e);
        }
    }

    TopComponent.Registry getRegistry() {
        return TopComponent.getRegistry();
    }
}
