package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import static org.junit.jupiter.api.Assertions.assertFalse;

import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;

import org.junit.jupiter.api.Test;

/**
 * A selection in a site view asks the window system for the Properties window by its id
 * (PropertiesToolTopComponent, in 073's layer) and leaves it alone while it is closed.
 */
class ObjectStatusListSelectionListenerTest {

    @Test
    void aSelectionFindsThePropertiesWindowClosed() throws Exception {
        ObjectStatusListSelectionListener listener = new ObjectStatusListSelectionListener();
        boolean[] opened = new boolean[] { true };
        SwingUtilities.invokeAndWait(() -> {
            listener.valueChanged(new ListSelectionEvent(this, 0, 0, false));
            opened[0] = listener.getPropertyToolTopComponent().isOpened();
        });
        assertFalse(opened[0]);
    }
}
