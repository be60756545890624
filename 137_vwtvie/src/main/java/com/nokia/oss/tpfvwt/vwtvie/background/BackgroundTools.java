/*
 * Logs an INFO-level dump of the manager layers behind a view, framed by the given debug message.
 */
package com.nokia.oss.tpfvwt.vwtvie.background;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.views.IlvManager;
import ilog.views.IlvManagerView;

import java.util.logging.Level;
import java.util.logging.Logger;

public class BackgroundTools {
    private static final Logger LOGGER =
            Logger.getLogger(BackgroundTools.class.getPackage().getName());
    
    public static void dumpLayers(IlpViewsView view, String debugMessage) {
        LOGGER.log(Level.INFO, "----------- " + debugMessage + " -----------");
        IlvManagerView mv = view.getManagerView();
        IlvManager manager = mv.getManager();
        // Layers are listed from the highest index down to 0. Each line shows B if the layer has
        // the EDITABLE_BACKGROUND property and J otherwise, then the layer's name, visibility and
        // object count, e.g. "3 B: name: visible: 12".
        for (int i = (manager.getLayersCount()-1); i >= 0; i--) {
            Object value = manager.getManagerLayer(i).getProperty("EDITABLE_BACKGROUND");
            char marker = (value != null)? 'B' : 'J';
            String visible = (manager.isVisible(i))? "visible" : "invisible";
            int count = manager.getManagerLayer(i).getCardinal();
            LOGGER.log(Level.INFO, i + " " + marker + ": " +
                    manager.getManagerLayer(i).getName() + ": " + visible + ": " + count);
        }
        // The insertion layer index follows, showing which layer receives newly added objects.
        LOGGER.log(Level.INFO, "Insertion Layer = " + manager.getInsertionLayer());
        LOGGER.log(Level.INFO, "------------------------------------------");
    }
}
