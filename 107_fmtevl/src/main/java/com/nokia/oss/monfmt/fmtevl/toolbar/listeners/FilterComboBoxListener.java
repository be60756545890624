/*
 * Forwards content-change events from a Swing list model to a FilterComboBoxEntryProcessor,
 * together with the event's two indexes, the reactingOnEvent flag, the view's selected combo box
 * entry and the controller's dialog type. Interval additions and removals are ignored. Setting
 * reactingOnEvent to false suppresses filter application for as long as it stays false.
 */
package com.nokia.oss.monfmt.fmtevl.toolbar.listeners;

import com.nokia.oss.monfmt.fmtevl.interfaces.DesktopViewInterface;

import java.util.logging.Logger;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public class FilterComboBoxListener implements ListDataListener {
    private static final String CLASS_NAME = FilterComboBoxListener.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(FilterComboBoxListener.class.getName());
    
    /**
     * Starts as true; while false, events are still forwarded, but the processor skips applying
     * any filter.
     */
    private boolean reactingOnEvent = true;
    private DesktopViewInterface desktopViewInterface = null;
    private FilterComboBoxEntryProcessor filterComboBoxEntryProcessor = null;
    
    public FilterComboBoxListener(DesktopViewInterface desktopViewInterface) {
        this.desktopViewInterface = desktopViewInterface;
        this.filterComboBoxEntryProcessor = getFilterComboBoxEntryProcessor(desktopViewInterface);
    }

    public boolean isReactingOnEvent() {
        return reactingOnEvent;
    }

    public void setReactingOnEvent(boolean reactingOnEvent) {
        this.reactingOnEvent = reactingOnEvent;
    }

    /**
     * Package-private so a subclass can supply a different processor; the constructor calls it
     * once.
     */
    FilterComboBoxEntryProcessor getFilterComboBoxEntryProcessor(
            DesktopViewInterface desktopViewInterface) {
        return new FilterComboBoxEntryProcessor(desktopViewInterface);
    }
    
    public void intervalAdded(ListDataEvent listDataEvent) {
    }

    public void intervalRemoved(ListDataEvent listDataEvent) {
    }

    public void contentsChanged(ListDataEvent listDataEvent) {
        LOGGER.entering(CLASS_NAME, "contentsChanged");
        // A selection change in a combo box model arrives with index0 and index1 both -1, and only
        // that case makes the processor apply a filter.
        filterComboBoxEntryProcessor.filterComboBoxEntryChanged(listDataEvent
                .getIndex0(), listDataEvent.getIndex1(), reactingOnEvent,
                desktopViewInterface.getFilterComboBoxSelectedEntry(), desktopViewInterface
                        .getController().getDialogType());
        LOGGER.exiting(CLASS_NAME, "contentsChanged");
    }
}
