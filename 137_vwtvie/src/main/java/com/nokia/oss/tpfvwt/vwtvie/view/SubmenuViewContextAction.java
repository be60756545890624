package com.nokia.oss.tpfvwt.vwtvie.view;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.openide.util.actions.Presenter;

/**
 * Base class for all actions that create a dynamic submenu out of view contexts.
 * 
 *
 */
public abstract class SubmenuViewContextAction
        extends AbstractViewContextAction
        implements Presenter.Menu, Presenter.Popup {
    /**
     * Created lazily once per action instance and shared by the menu bar and popup presenters.
     */
    private JMenu myMenu;

    /**
     * Sets the enablement state of the action.
     */
    public void setEnabled( boolean enabled ) {
        super.setEnabled( enabled );
        if( myMenu != null ) {
            // Mirrors isEnabled() rather than the argument, so the menu follows the context rule
            // of the superclass.
            myMenu.setEnabled( isEnabled() );
        }
    }

    /**
     * Gets a cached version of an instantiated menu.
     *
     * @return the menu, will be added into the popup/menubar.
     */
    public JMenuItem getMenuPresenter() {
        return getMenu();
    }

    /**
     * Gets a cached version of an instantiated menu.
     *
     * @return the menu, will be added into the popup/menubar.
     */
    public JMenuItem getPopupPresenter() {
        return getMenu();
    }

    /**
     * Return the instance of menu for this action.
     * If the menu does not exist, this will create it.
     * 
     * @return the menu instance.
     */
    protected JMenu getMenu() {
        if( myMenu == null ) {
            // JMenu takes its text, icon and enabled state from this action.
            myMenu = new JMenu( this );
        }
        return myMenu;
    }
}
