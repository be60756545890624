package ilog.tgo.graphic;

import ilog.tgo.awt.IltPopupMenuFactory;
import ilog.tgo.model.IltObject;
import ilog.tgo.swing.IltJPopupMenuFactory;
import ilog.views.IlvGraphic;
import ilog.views.IlvManagerView;
import ilog.views.IlvObjectInteractor;
import ilog.views.IlvObjectInteractorContext;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.PopupMenu;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * The default interactor dispatching events to type specific interactors or object specific objects.
 */
public class IltObjectInteractor extends IlvObjectInteractor {

    // Some type seperated events interactors.
    private IltFocusInteractor focusInteractor;
    /**
     * A null interactor means events of that kind are reported as unhandled.
     */
    private IltKeyInteractor keyInteractor;
    private IltMouseInteractor mouseInteractor;
    private IltMouseMotionInteractor mouseMotionInteractor;
    // Some factories for popup menues.
    private IltPopupMenuFactory popupMenuFactory;
    /**
     * Shared by all instances and created lazily on the first Swing factory assignment.
     */
    private static SwingTrampoline swingTrampoline;
    private IltJPopupMenuFactory jPopupMenuFactory;
    // A helper for diplaying a popup menu.
    private static PopupActive activePopup;

    /**
     * Returns the object selected focus interactor.
     * @return The object selected focus interactor.
     */
    public IltFocusInteractor getFocusInteractor() {
        return focusInteractor;
    }

    /**
     * Sets the object selected focus interactor.
     *
     * @param focusInteractor The object selected focus interactor.
     */
    public void setFocusInteractor(IltFocusInteractor focusInteractor) {
        this.focusInteractor = focusInteractor;
    }

    /**
     * Returns the object selected key interactor.
     * @return The object selected key interactor.
     */
    public IltKeyInteractor getKeyInteractor() {
        return keyInteractor;
    }

    /**
     * Sets the object selected key interactor.
     *
     * @param keyInteractor The object selected key interactor.
     */
    public void setKeyInteractor(IltKeyInteractor keyInteractor) {
        this.keyInteractor = keyInteractor;
    }

    /**
     * Returns the object selected mouse event interactor.
     * @return The object selected mouse event interactor.
     */
    public IltMouseInteractor getMouseInteractor() {
        return mouseInteractor;
    }

    /**
     * Sets the object selected mouse event interactor.
     *
     * @param mouseInteractor The object selected mouse event interactor.
     */
    public void setMouseInteractor(IltMouseInteractor mouseInteractor) {
        this.mouseInteractor = mouseInteractor;
    }

    /**
     * Returns the object selected mouse motion event interactor.
     * @return The object selected mouse motion event interactor.
     */
    public IltMouseMotionInteractor getMouseMotionInteractor() {
        return mouseMotionInteractor;
    }

    /**
     * Sets the object selected mouse motion event interactor.
     *
     * @param mouseMotionInteractor The object selected mouse motion event interactor.
     */
    public void setMouseMotionInteractor(IltMouseMotionInteractor mouseMotionInteractor) {
        this.mouseMotionInteractor = mouseMotionInteractor;
    }

    /**
     * Returns the object specific AWT menu popup menu factory.
     * @return The object specific AWT menu popup menu factory.
     */
    public IltPopupMenuFactory getPopupMenuFactory() {
        return this.popupMenuFactory;
    }

    /**
     * Sets the object specific AWT menu popup menu factory.
     *
     * @param popupMenuFactory The object specific AWT menu popup menu factory.
     */
    public void setPopupMenuFactory(IltPopupMenuFactory popupMenuFactory) {
        this.popupMenuFactory = popupMenuFactory;
    }

    /**
     * Returns the object specific Swing popup menu factory.
     * @return The object specific Swing popup menu factory.
     */
    public IltJPopupMenuFactory getJPopupMenuFactory() {
        return this.jPopupMenuFactory;
    }

    /**
     * Sets the object specific Swing popup menu factory.
     *
     * @param jPopupMenuFactory The object specific Swing popup menu factory.
     */
    public void setJPopupMenuFactory(IltJPopupMenuFactory jPopupMenuFactory) {
        // The trampoline is created only here, so it always exists whenever processMouseEvent
        // finds a non-null Swing factory.
        if (swingTrampoline == null) {
            swingTrampoline = new SwingTrampolineImpl();
        }
        this.jPopupMenuFactory = jPopupMenuFactory;
    }

    /**
     * Drag and move events go to the motion interactor; every other mouse event goes to
     * processMouseEvent. Non-focus, non-key, non-mouse events are reported as unhandled.
     */
    public boolean processEvent(IlvGraphic graphic,
                                AWTEvent event,
                                IlvObjectInteractorContext context) {
        boolean handled = false;

        if (event instanceof FocusEvent) {
            handled = processFocusEvent(graphic, (FocusEvent) event, context);
        } else if (event instanceof KeyEvent) {
            handled = processKeyEvent(graphic, (KeyEvent) event, context);
        } else if (event instanceof MouseEvent) {
            int id = event.getID();
            if (id == MouseEvent.MOUSE_DRAGGED || id == MouseEvent.MOUSE_MOVED) {
                handled = processMouseMotionEvent(graphic, (MouseEvent) event, context);
            } else {
                handled = processMouseEvent(graphic, (MouseEvent) event, context);
            }
        }

        return handled;
    }

    protected boolean processFocusEvent(IlvGraphic graphic,
                                        FocusEvent focusEvent,
                                        IlvObjectInteractorContext context) {
        if (focusInteractor != null) {
            return focusInteractor.processFocusEvent(graphic, focusEvent, context);
        }

        return false;
    }

    protected boolean processKeyEvent(IlvGraphic graphic,
                                      KeyEvent keyEvent,
                                      IlvObjectInteractorContext context) {
        if (keyInteractor != null) {
            return keyInteractor.processKeyEvent(graphic, keyEvent, context);
        }

        return false;
    }

    /**
     * A popup is shown only when a factory is set, the event is a press or release reported as the
     * popup trigger, and the source is a manager view or the context supplies a container.
     * Otherwise, or when no menu is produced, the event goes to the mouse interactor.
     */
    protected boolean processMouseEvent(IlvGraphic graphic,
                                        MouseEvent mouseEvent,
                                        IlvObjectInteractorContext context) {
        if ((popupMenuFactory != null || jPopupMenuFactory != null)
            && (mouseEvent.getID() == MouseEvent.MOUSE_PRESSED
                || mouseEvent.getID() == MouseEvent.MOUSE_RELEASED)
            && mouseEvent.isPopupTrigger()
            && (mouseEvent.getSource() instanceof IlvManagerView
                || context instanceof IltObjectInteractorContext
                )
            ) {
            // Find the container in which the menu is shown.
            Container container =
                (mouseEvent.getSource() instanceof IlvManagerView
                 ? (IlvManagerView) mouseEvent.getSource()
                 : (context instanceof IltObjectInteractorContext
                    ? ((IltObjectInteractorContext) context).getContainer()
                    : null));

            // If both factories are set, the Swing factory is used and the AWT factory is ignored.
            if (jPopupMenuFactory != null) {
                // We're using the Swing popup menu.
                int x = mouseEvent.getX();
                int y = mouseEvent.getY();

                // Without an IltObjectInteractorContext the factory receives null for the object,
                // graphic and element name.
                boolean created =
                    (context instanceof IltObjectInteractorContext)
                    ? swingTrampoline.showPopupMenu(
                        jPopupMenuFactory,
                        ((IltObjectInteractorContext) context).getObject(),
                        ((IltObjectInteractorContext) context).getGraphic(),
                        ((IltObjectInteractorContext) context).getElementName(),
                        container,
                        x,
                        y)
                    : swingTrampoline.showPopupMenu(jPopupMenuFactory,
                                                    null,
                                                    null,
                                                    null,
                                                    container,
                                                    x,
                                                    y);
                // When the factory returns no menu, the event falls through to the mouse
                // interactor.
                if (created) {
                    return true;
                }
            } else if (popupMenuFactory != null) {
                // We're using the AWT popup menu.
                PopupMenu menu = (context instanceof IltObjectInteractorContext)
                    ? popupMenuFactory.create(
                        ((IltObjectInteractorContext) context).getObject(),
                        ((IltObjectInteractorContext) context).getGraphic(),
                        ((IltObjectInteractorContext) context).getElementName())
                    : popupMenuFactory.create(null, null, null);
                if (menu != null) {
                    // Display the menu.
                    int x = mouseEvent.getX();
                    int y = mouseEvent.getY();

                    // At most one remembered AWT popup stays attached; the static field is cleared
                    // before the previous one is deactivated.
                    if (activePopup != null) {
                        PopupActive previousPopup = activePopup;
                        activePopup = null;
                        previousPopup.deactivate();
                    }

                    final PopupActive popupActive = new PopupActive(container, menu);

                    // A popup opened on release is removed when the next popup opens; one opened
                    // on press instead removes itself when the top-level window is activated or
                    // the mouse enters it.
                    if (mouseEvent.getID() == MouseEvent.MOUSE_RELEASED) {
                        activePopup = popupActive;
                    } else if (mouseEvent.getID() == MouseEvent.MOUSE_PRESSED) {
                        popupActive.listener = new PopupFrameListener() {
                            public void windowActivated(WindowEvent e) {
                                popupActive.deactivate();
                            }

                            public void mouseEntered(MouseEvent e) {
                                popupActive.deactivate();
                            }
                        };
                    }

                    // The menu must be added to the container before show, because show expects
                    // the origin to lie in the hierarchy of the menu's parent.
                    popupActive.activate();
                    menu.show(container, x, y);

                    return true;
                }
            }
        }

        if (mouseInteractor != null) {
            return mouseInteractor.processMouseEvent(graphic, mouseEvent, context);
        }

        return false;
    }

    protected boolean processMouseMotionEvent(IlvGraphic graphic,
                                              MouseEvent mouseEvent,
                                              IlvObjectInteractorContext context) {
        if (mouseMotionInteractor != null) {
            return mouseMotionInteractor.processMouseMotionEvent(graphic, mouseEvent, context);
        }

        return false;
    }

    /**
     * Ties an AWT popup menu to its container and, when the root is a Window, to listeners on that
     * window.
     */
    private static class PopupActive {

        private Container container;
        private PopupMenu menu;
        private Window window;
        // Listener instance for window and mouse events.
        PopupFrameListener listener;
        private boolean active = false;

        public PopupActive(Container container, PopupMenu menu) {
            super();
            this.container = container;
            this.menu = menu;
            // Walks to the root component; if the root is not a Window, no window listeners are
            // ever registered.
            Component c = container;
            while (c.getParent() != null) {
                c = c.getParent();
            }
            this.window = (c instanceof Window) ? (Window) c : null;
        }

        /**
         * Repeated calls do nothing; the listener must be assigned before this call to be
         * registered.
         */
        public void activate() {
            if (!active) {
                if (window != null) {
                    if (listener != null) {
                        window.addWindowListener(listener);
                        window.addMouseListener(listener);
                    }
                }
                container.add(menu);
                active = true;
            }
        }

        /**
         * Repeated calls do nothing; removes the menu and any listeners that activate added.
         */
        public synchronized void deactivate() {
            if (active) {
                container.remove(menu);
                if (window != null && listener != null) {
                    window.removeWindowListener(listener);
                    window.removeMouseListener(listener);
                }
                active = false;
            }
        }
    } // PopupActive

    // This class listens to the top-level window's activation and
    // mouse enter events, so that the popup menu can be removed.
    private static abstract class PopupFrameListener
        implements WindowListener, MouseListener {

        // From the MouseListener interface.

        public void mouseExited(MouseEvent e) {}
        public void mouseReleased(MouseEvent e) {}
        public void mousePressed(MouseEvent e) {}
        public void mouseClicked(MouseEvent e) {}
        public abstract void mouseEntered(MouseEvent e);

        // From the WindowListener interface.

        public abstract void windowActivated(WindowEvent e);
        public void windowDeactivated(WindowEvent e) {}
        public void windowDeiconified(WindowEvent e) {}
        public void windowIconified(WindowEvent e) {}
        public void windowClosed(WindowEvent e) {}
        public void windowClosing(WindowEvent e) {}
        public void windowOpened(WindowEvent e) {}
    } // End of the PopupFrameListener inner class.

    /**
     * All Swing popup display goes through this type, whose implementation is instantiated only
     * when a Swing factory is set.
     */
    private static abstract class SwingTrampoline {

        abstract boolean showPopupMenu(IltJPopupMenuFactory factory,
                                       IltObject object,
                                       IltCompositeGraphic graphic,
                                       IltGraphicElementName name,
                                       Component component,
                                       int x,
                                       int y);
    }

    private static class SwingTrampolineImpl extends SwingTrampoline {

        /**
         * Returns true as soon as the factory yields a menu; the menu itself appears later on the
         * event dispatch thread through invokeLater.
         */
        boolean showPopupMenu(IltJPopupMenuFactory factory,
                              IltObject object,
                              IltCompositeGraphic graphic,
                              IltGraphicElementName name,
                              final Component component,
                              final int x,
                              final int y) {
            final JPopupMenu popupMenu = factory.create(object, graphic, name);

            if (popupMenu != null) {
                Runnable runnable = new Runnable() {
                    public void run() {
                        popupMenu.show(component, x, y);
                    }
                };
                SwingUtilities.invokeLater(runnable);
                return true;
            }
            return false;
        }
    } // SwingTrampolineImpl
} // End of the IltObjectInteractor class.
