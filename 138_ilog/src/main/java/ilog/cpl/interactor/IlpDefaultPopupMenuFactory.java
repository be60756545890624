package ilog.cpl.interactor;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * A basic implementation of the interface <code>IlpPopupMenuFactory</code>.
 *
 * <p>
 * This popup menu is unique and it is not dependant of the selection set. It 
 * is just a simple concatenation of menu items and
 * separators (null entries array). To do more sophisticated popup menus,
 * prefer to implement the {@link IlpPopupMenuFactory} interface
 * </p>
 */
public class IlpDefaultPopupMenuFactory implements IlpPopupMenuFactory {

    /**
     * The menu is built on first request and cached. setMenuItem sets it back to null so that the
     * next createPopupMenu rebuilds it.
     */
    private JPopupMenu popupMenu;
    /**
     * A null entry stands for a separator.
     */
    private JMenuItem[] menuItems;
    private String label;

    /**
     * Always builds a new menu, in array order. With no items, the menu is empty.
     */
    private void buildPopupMenu() {
        popupMenu = new JPopupMenu();
        if (label != null) {
            popupMenu.setLabel(label);
        }
        if (menuItems != null) {
            for (int i = 0; i < menuItems.length; i++) {
                if (menuItems[i] == null) {
                    popupMenu.addSeparator();
                } else {
                    popupMenu.add(menuItems[i]);
                }
            }
        }
    }

    /**
     * Allows to set a label on the popup menu.
     * @param label a label.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Queries  the current popup menu's label.
     * @return The label on the popup menu.
     */
    public String getLabel() {
        return label;
    }

    /**
     * Sets all menu items in the popup menu represented by this
     * factory. The menu items contained in the array parameter should not
     * be attached to other popup menu (you'd run into normal Swing problems,
     * see JMenuItem javadoc).
     * @param menuItems An array of menu items. A "null" value represents a separator.
     */
    public void setMenuItem(JMenuItem[] menuItems) {
        // The array reference itself is stored, and getMenuItem() returns that same array.
        this.menuItems = menuItems;
        popupMenu = null;
    }

    /**
     * Sets a single menu item in the pop up menu represented
     * by this factory. The array of menu items is enlarged if needed,
     * the new entries being separators. If no menu item was set yet,
     * the item becomes the only one of the menu.
     * Negative positions are ignored.
     * @param pos the position of the menu item in the popup menu (begins at 0).
     * @param item the menu item.
     */
    public void setMenuItem(int pos, JMenuItem item) {
        if (pos >= 0) {
            // With no array yet, the item becomes the single entry whatever pos is: setMenuItem(3,
            // item) gives a one-element array.
            if (menuItems == null) {
                menuItems = new JMenuItem[1];
                menuItems[0] = item;
            } else {
                if (pos < menuItems.length) {
                    menuItems[pos] = item;
                } else {
                    // The array grows to exactly pos + 1. With three items and pos 5, the array
                    // has six elements and positions 3 and 4 are separators.
                    JMenuItem[] exMenuItems = menuItems;
                    menuItems = new JMenuItem[pos + 1];
                    System.arraycopy(exMenuItems, 0, menuItems, 0, exMenuItems.length);
                    for (int i = exMenuItems.length; i <= pos; i++) {
                        menuItems[i] = null;
                    }
                    menuItems[pos] = item;
                }
            }
            // Any accepted change drops the cached menu; a negative position changes nothing.
            popupMenu = null;
        }
    }

    /**
     * Get all menu items  contained in this popup menu.
     * @return An array of menu items.
     */
    public JMenuItem[] getMenuItem() {
        return menuItems;
    }

    /**
     * Get a single menu item contained in this popup menu.
     * @param pos the position of the menu item in the popup menu (begins at 0).
     * @return The menu item.
     */
    public JMenuItem getMenuItem(int pos) {
        // Negative and out-of-range positions return null, the same value a separator entry holds.
        if (menuItems == null || pos < 0 || pos >= menuItems.length) {
            return null;
        }
        return menuItems[pos];
    }

    /**
     * The context is ignored. Every call returns the same menu instance until the items change.
     */
    public JPopupMenu createPopupMenu(IlpInteractionContext context) {
        if (popupMenu == null) {
            buildPopupMenu();
        }
        return popupMenu;
    }
}
