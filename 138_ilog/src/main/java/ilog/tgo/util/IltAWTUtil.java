/*
 * Static helpers that attach AWT listeners to windows and components: two close handlers that hide
 * and dispose a window (one of them also ends the JVM), a set of focus listeners that keep pulling
 * keyboard focus back to an IlvManagerView, and a tracer that prints every event a component
 * receives. The focus helpers share state: one KeepFocusFrameListener records whether the frame is
 * active and iconified, and the view's resize listener reads those flags before asking for focus.
 * Each helper only registers listeners and returns; the rest happens as events arrive.
 */
package ilog.tgo.util;

import ilog.views.IlvManagerView;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * Class IltAWTUtil<br>
 * The AWT utility class
 */
public class IltAWTUtil {

    /**
     * Used to add a <code>WindowListener</code> on the window for closing
     * applet
     */
    public static void AddWindowCloseAppletListener(final Window window) {
        window.addWindowListener(new WindowListener() {
            public void windowOpened(WindowEvent wev) {
            }

            // Only a close request is handled; the window is hidden first and then disposed, which
            // releases its native resources, but the JVM keeps running.
            public void windowClosing(WindowEvent wev) {
                window.setVisible(false);
                window.dispose();
            }

            public void windowClosed(WindowEvent wev) {
            }

            public void windowIconified(WindowEvent wev) {
            }

            public void windowDeiconified(WindowEvent wev) {
            }

            public void windowActivated(WindowEvent wev) {
            }

            public void windowDeactivated(WindowEvent wev) {
            }
        });
    }

    /**
     * Used to add a <code>WindowListener</code> on the window for closing a
     * java standalone application program
     */
    public static void AddWindowCloseProgramListener(final Window window) {
        window.addWindowListener(new WindowListener() {
            public void windowOpened(WindowEvent wev) {
            }

            // Same steps as the applet variant, then System.exit(0) ends the whole JVM, so every
            // other open window goes with it.
            public void windowClosing(WindowEvent wev) {
                window.setVisible(false);
                window.dispose();
                System.exit(0);
            }

            public void windowClosed(WindowEvent wev) {
            }

            public void windowIconified(WindowEvent wev) {
            }

            public void windowDeiconified(WindowEvent wev) {
            }

            public void windowActivated(WindowEvent wev) {
            }

            public void windowDeactivated(WindowEvent wev) {
            }
        });
    }

    /**
     * Used to keep the focus on an <code>IlvManagerView</code> within a
     * frame
     */
    public static void AddKeepFocusListener(Frame frame, Component tree,
            IlvManagerView ilog) {
        // One panel listener instance is shared by every container on the path; whichever of them
        // gains focus hands it straight to the view.
        FocusListener task1 = new KeepFocusPanelListener(ilog);
        // The walk starts at the view's parent and stops only after reaching tree, which also gets
        // the listener, so tree must be that parent or one of its ancestors.
        for (Component node = ilog.getParent();; node = node.getParent()) {
            node.addFocusListener(task1);
            if (node == tree)
                break;
        }
        // The frame listener is registered for both focus and window events: frame focus is
        // forwarded to the view through the inherited panel behavior, and activation or deiconify
        // updates the flags it shares with the view listener below.
        KeepFocusFrameListener l2 = new KeepFocusFrameListener(ilog);
        frame.addFocusListener(l2);
        frame.addWindowListener(l2);
        // The view listener holds this same l2 instance, so a resize asks for focus only while the
        // frame is active and not iconified.
        ilog.addComponentListener(new KeepFocusViewListener(l2, ilog));
    }

    /**
     * Used to trace all the events taken place for a component object
     */
    public static void AddDebugListener(Frame frame, Component component,
            String prefix, boolean logowner) {
        // A single listener object receives component, focus, key and mouse events, plus window
        // events when the component is itself a Window.
        DebugListener debug = new DebugListener(frame, prefix, logowner);
        component.addComponentListener(debug);
        component.addFocusListener(debug);
        component.addKeyListener(debug);
        component.addMouseListener(debug);
        if (component instanceof Window)
            ((Window) component).addWindowListener(debug);
    }

    /**
     * No instances; every helper is static.
     */
    private IltAWTUtil() {
    }

    private static class DebugListener implements ComponentListener,
            FocusListener, KeyListener, MouseListener, WindowListener {
        /**
         * Prints the event with the prefix on standard output; with showFocusOwner set it also
         * prints the frame's current focus owner, which is null while the frame holds no focus.
         */
        private void logEvent(AWTEvent e) {
            System.out.println(prefix + ": " + e);
            if (showFocusOwner)
                System.out.println(prefix + ": focusOwner = "
                        + frame.getFocusOwner());
        }

        public void componentResized(ComponentEvent e) {
            logEvent(e);
        }

        public void componentMoved(ComponentEvent e) {
            logEvent(e);
        }

        public void componentShown(ComponentEvent e) {
            logEvent(e);
        }

        public void componentHidden(ComponentEvent e) {
            logEvent(e);
        }

        public void focusGained(FocusEvent e) {
            logEvent(e);
        }

        public void focusLost(FocusEvent e) {
            logEvent(e);
        }

        public void keyTyped(KeyEvent e) {
            logEvent(e);
        }

        public void keyPressed(KeyEvent e) {
            logEvent(e);
        }

        public void keyReleased(KeyEvent e) {
            logEvent(e);
        }

        public void mouseClicked(MouseEvent e) {
            logEvent(e);
        }

        public void mousePressed(MouseEvent e) {
            logEvent(e);
        }

        public void mouseReleased(MouseEvent e) {
            logEvent(e);
        }

        public void mouseEntered(MouseEvent e) {
            logEvent(e);
        }

        public void mouseExited(MouseEvent e) {
            logEvent(e);
        }

        public void windowOpened(WindowEvent e) {
            logEvent(e);
        }

        public void windowClosing(WindowEvent e) {
            logEvent(e);
        }

        public void windowClosed(WindowEvent e) {
            logEvent(e);
        }

        public void windowIconified(WindowEvent e) {
            logEvent(e);
        }

        public void windowDeiconified(WindowEvent e) {
            logEvent(e);
        }

        public void windowActivated(WindowEvent e) {
            logEvent(e);
        }

        public void windowDeactivated(WindowEvent e) {
            logEvent(e);
        }

        DebugListener(Frame frame, String prefix, boolean logowner) {
            this.frame = frame;
            this.prefix = prefix;
            showFocusOwner = logowner;
        }

        private Frame frame;
        private String prefix;
        private boolean showFocusOwner;
    }

    /**
     * Reacts only to resizes; the other component events are ignored.
     */
    private static class KeepFocusViewListener implements ComponentListener {
        public void componentResized(ComponentEvent e) {
            // Both flags are read from the shared frame listener; focus is requested on the view's
            // parent before the view, the same two-step order the frame listener uses.
            if (frameListener.active && !frameListener.iconified) {
                view.getParent().requestFocus();
                view.requestFocus();
            }
        }

        public void componentMoved(ComponentEvent e) {
        }

        public void componentShown(ComponentEvent e) {
        }

        public void componentHidden(ComponentEvent e) {
        }

        KeepFocusViewListener(KeepFocusFrameListener frameListener,
                IlvManagerView view) {
            this.frameListener = frameListener;
            this.view = view;
        }

        private final KeepFocusFrameListener frameListener;
        private final IlvManagerView view;
    }

    /**
     * Tracks frame state in two flags read by KeepFocusViewListener and, through the inherited
     * focusGained, passes frame focus on to the view.
     */
    private static class KeepFocusFrameListener extends
            KeepFocusPanelListener implements FocusListener, WindowListener {
        public void windowOpened(WindowEvent e) {
        }

        public void windowClosing(WindowEvent e) {
        }

        public void windowClosed(WindowEvent e) {
        }

        public void windowIconified(WindowEvent e) {
            iconified = true;
        }

        /**
         * Leaving the iconified state re-focuses the view only if the frame is still active; an
         * inactive frame waits for windowActivated.
         */
        public void windowDeiconified(WindowEvent e) {
            iconified = false;
            if (active) {
                super.view.getParent().requestFocus();
                super.view.requestFocus();
            }
        }

        /**
         * active is set before the check, so an iconified frame only records activation and leaves
         * the focus request to windowDeiconified.
         */
        public void windowActivated(WindowEvent e) {
            active = true;
            if (!iconified) {
                super.view.getParent().requestFocus();
                super.view.requestFocus();
            }
        }

        public void windowDeactivated(WindowEvent e) {
            active = false;
        }

        KeepFocusFrameListener(IlvManagerView view) {
            super(view);
            iconified = false;
            active = false;
        }

        /**
         * Both flags start false in the constructor and have package access so
         * KeepFocusViewListener reads them directly.
         */
        boolean iconified;
        boolean active;
    }

    /**
     * Forwards any focus gained by the component it is registered on to the view; focus loss is
     * ignored.
     */
    private static class KeepFocusPanelListener implements FocusListener {
        public void focusGained(FocusEvent e) {
            view.requestFocus();
        }

        public void focusLost(FocusEvent focusevent) {
        }

        KeepFocusPanelListener(IlvManagerView view) {
            this.view = view;
        }

        final IlvManagerView view;
    }
}
