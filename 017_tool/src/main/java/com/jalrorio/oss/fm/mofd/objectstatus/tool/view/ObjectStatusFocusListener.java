package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.text.JTextComponent;

/**
 *
 * This class is for making the focus traverse from one component to another in
 * the pop up menu. For Ex, After the tab is selected for the first time, the
 * focus should traverse to the menu item instead of the frame.
 *
 *
 */
public class ObjectStatusFocusListener implements FocusListener {

    /**
     * Gives focus to the first element on the selected menu path that accepts it, then clears the
     * path. A text component that gains focus gets all its text selected, so typing replaces it.
     */
    @Override
    public void focusGained(FocusEvent evt) {
        MenuSelectionManager defaultManager = getDefaultManager();
        MenuElement[] elements = defaultManager.getSelectedPath();
        for (MenuElement element : elements) {
            boolean requestFocusInWindow =element.getComponent().requestFocusInWindow();
            if (requestFocusInWindow) {
                defaultManager.clearSelectedPath();
                break;
            }
        }
        Object source = evt.getSource();
        if (source instanceof JTextComponent) {
            JTextComponent comp = (JTextComponent) source;
            comp.selectAll();
        }
    }

    /**
     * Package-private so the menu selection manager can be swapped within this package.
     */
    MenuSelectionManager getDefaultManager() {
        return MenuSelectionManager.defaultManager();
    }

    @Override
    public void focusLost(FocusEvent evt) {
    }
}
