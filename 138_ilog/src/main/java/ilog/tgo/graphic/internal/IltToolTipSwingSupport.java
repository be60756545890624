/*
 * Puts off a tooltip manager's parent registration until the Swing component gains an ancestor.
 * When an ancestor is added, it calls registerParent and stops listening only if registration
 * succeeded. It clears the manager reference in every case, so later events do nothing until
 * setToolTipManager is called again.
 */
package ilog.tgo.graphic.internal;

import ilog.tgo.graphic.IltToolTipManager;

import javax.swing.JComponent;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

public class IltToolTipSwingSupport implements AncestorListener {
    IltToolTipManager toolTipManager;

    public void setToolTipManager(final IltToolTipManager toolTipManager) {
        this.toolTipManager = toolTipManager;
    }

    public void ancestorAdded(final AncestorEvent event) {
        if (toolTipManager == null) {
            return;
        }

        final JComponent comp = event.getComponent();
        toolTipManager.registerParent();
        if (toolTipManager.isRegistered()) {
            comp.removeAncestorListener(this);
        }
        toolTipManager = null;
    }

    public void ancestorMoved(final AncestorEvent event) {
    }

    public void ancestorRemoved(final AncestorEvent event) {
    }
}
