/*
 * Walks a component tree depth-first: each container's children are destroyed, and the container
 * is emptied, before its own listeners are touched. Then the component's AWT listeners, a button's
 * action and a Swing component's transfer handler are cleared. The class keeps no state; the
 * caller passes the root of the tree to destroyComponent once.
 */
package com.nokia.oss.interfaces.uimodule.uicomponents.utilities.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ComponentListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelListener;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;
import javax.swing.JComponent;

/**
 * Frees a closed component tree: listeners that keep it reachable from longer-lived objects are
 * removed, and each container is emptied, from the leaves up.
 */
public final class SwingMemoryUtilities {
    private SwingMemoryUtilities() {
    }

    public static void destroyComponent(Component component) {
        // A null component is ignored, whether it is the root or a child.
        if (component == null) {
            return;
        }
        if (component instanceof Container) {
            Container container = (Container) component;
            // getComponents returns an array, so the loop is not disturbed when removeAll empties
            // the container afterwards.
            for (Component child : container.getComponents()) {
                destroyComponent(child);
            }
            container.removeAll();
        }
        // Each getXListeners call returns an array, so listeners can be removed while that array
        // is looped over.
        for (ComponentListener l : component.getComponentListeners()) {
            component.removeComponentListener(l);
        }
        for (FocusListener l : component.getFocusListeners()) {
            component.removeFocusListener(l);
        }
        for (KeyListener l : component.getKeyListeners()) {
            component.removeKeyListener(l);
        }
        for (MouseListener l : component.getMouseListeners()) {
            component.removeMouseListener(l);
        }
        for (MouseMotionListener l : component.getMouseMotionListeners()) {
            component.removeMouseMotionListener(l);
        }
        for (MouseWheelListener l : component.getMouseWheelListeners()) {
            component.removeMouseWheelListener(l);
        }
        for (PropertyChangeListener l : component.getPropertyChangeListeners()) {
            component.removePropertyChangeListener(l);
        }
        // Setting a null action drops the button's reference to its Action along with the listener
        // the button had placed on it.
        if (component instanceof AbstractButton) {
            ((AbstractButton) component).setAction(null);
        }
        // A null transfer handler drops the component's drag-and-drop handler.
        if (component instanceof JComponent) {
            ((JComponent) component).setTransferHandler(null);
        }
    }
}
