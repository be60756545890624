package com.nokia.oss.mofcli.client.explorer;

import java.util.EventListener;

/**
 * <p>
 * Listener interface that gets notified of class selection changes in a
 * {@link ClassTree}.
 * </p>
 *
 */
public interface ClassSelectionListener extends java.util.EventListener {

    /**
     * <p>
     * Callback method called when the selection of the {@link ClassTree} has
     * been changed.
     * </p>
     * 
     * @param event
     *            The class selection event.
     */
    public void selectionChanged(ClassSelectionEvent event);
}
