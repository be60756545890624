// Stand-in for NetBeans' org.netbeans.modules.openide.util.AWTBridge (no longer in the served openide util modules): makes menu, popup and toolbar presenters of actions.
package org.netbeans.modules.openide.util;

import java.awt.Component;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.openide.awt.Actions;
import org.openide.awt.DynamicMenuContent;
import org.openide.util.Lookup;
import org.openide.util.actions.Presenter;

/**
 * Builds the Swing components for actions. The first bridge in the default Lookup is the default
 * one; this class registers a plain bridge (DefaultAWTBridge) behind any other.
 */
public abstract class AWTBridge {

    public static AWTBridge getDefault() {
        AWTBridge bridge = Lookup.getDefault().lookup(AWTBridge.class);
        return bridge != null ? bridge : new DefaultAWTBridge();
    }

    public abstract JMenuItem createMenuPresenter(Action action);

    public abstract JMenuItem createPopupPresenter(Action action);

    public abstract Component createToolbarPresenter(Action action);

    public abstract JPopupMenu createEmptyPopup();

    /** The components a menu component stands for: its dynamic presenters, or itself. */
    public abstract Component[] convertComponents(Component input);

    /** Presenters of the action itself when it offers them, else plain items bound to it. */
    public static class DefaultAWTBridge extends AWTBridge {

        public JMenuItem createMenuPresenter(Action action) {
            if (action instanceof Presenter.Menu) {
                return ((Presenter.Menu) action).getMenuPresenter();
            }
            return new Actions.MenuItem(action, true);
        }

        public JMenuItem createPopupPresenter(Action action) {
            if (action instanceof Presenter.Popup) {
                return ((Presenter.Popup) action).getPopupPresenter();
            }
            return new Actions.MenuItem(action, false);
        }

        public Component createToolbarPresenter(Action action) {
            if (action instanceof Presenter.Toolbar) {
                return ((Presenter.Toolbar) action).getToolbarPresenter();
            }
            JButton button = new JButton();
            Actions.connect(button, action);
            return button;
        }

        public JPopupMenu createEmptyPopup() {
            return new JPopupMenu();
        }

        public Component[] convertComponents(Component input) {
            if (input instanceof DynamicMenuContent) {
                return ((DynamicMenuContent) input).getMenuPresenters();
            }
            return new Component[] { input };
        }
    }
}
