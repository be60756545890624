// Stand-in for org.openide.EscapeKeySupportAction (an old openide helper that no registry serves): Escape closes the window of a root pane.
package org.openide;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

public class EscapeKeySupportAction extends AbstractAction {

    private static final String KEY = "escapeKeySupport";

    /** Binds Escape, anywhere in the root pane's window, to closing that window as its close box would. */
    public static void registerEscKey(JRootPane rootPane) {
        rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), KEY);
        rootPane.getActionMap().put(KEY, new EscapeKeySupportAction());
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Window window = SwingUtilities.getWindowAncestor((Component) e.getSource());
        if (window != null) {
            window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
        }
    }
}
