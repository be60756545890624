package com.nokia.oss.tpfvwt.vwtvie.background;

import com.nokia.oss.desexp.expuil.ComboButton;
import com.nokia.oss.desexp.expuil.ComboButtonRenderer;
import com.nokia.oss.tpfvwt.vwtvie.DecorationsController;

import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * A ComboButton that represents dash styles for line drawing.
 *
 */
public class LineStyleBox
    extends ComboButton {
    
    /**
     * Icon width in pixels. The default height is 16 pixels. 
     */
    private static final int DEFAULT_ICON_WIDTH = 60;

    /**
     * Line styles list. Consists of arrays passed to BasicStroke 
     * as "dash_array" parameter. The styles are identified by reference
     * in getIndex().
     */
    private static final float[][] LINE_STYLES = {
        {10.0f, 0.0f},
        {2.0f, 5.0f},
        {4.0f, 8.0f},
        {10.0f, 10.0f},
        {10.0f, 10.0f, 2.0f, 10.0f},
    };

    // Icon cache indexes: [plain, selected][style index]
    private static final int PLAIN_INDEX = 0;
    private static final int SELECTED_INDEX = 1;

    /**
     * A cache for icns to be shown in the drop-down list and in the box 
     * itself. Only keep the actually used ones so it is created lazily. 
     */
    private static LineIcon[][] theIconCache = 
        new LineIcon[2][LINE_STYLES.length];

    /**
     * Set to null by dispose(); actionPerformed and isEnabled read it on every call.
     */
    private DecorationsController myController;

    /**
     * Find the index of a line style array in {@link #LINE_STYLES}.
     *
     * @param style a line style array to find the index of. Is is identified
     *              by reference rather than by content.
     * @return index of the array in {@link #LINE_STYLES} or -1 if not found.
     */
    private static int getIndex(float[] style) {
        // Stops at the first match. Entries are matched with ==, so an array that only has equal
        // values returns -1.
        int index = -1;
        for (int i = 0; index < 0 && i < LINE_STYLES.length; i++) {
            if (LINE_STYLES[i] == style) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Return icon with a specified line style. If the icon hasn't been
     * constructed before, create and cache a new icon instance.
     *
     * <p>
     * Maintain separate icons for plain and 'selected' combo button states
     * to handle the case when 2 or more combo buttons are present on the 
     * screen at a time.
     * </p>
     *
     * @param style line style. Must be one of {@link #LINE_STYLES} entries
     *        identified by their reference rather than content
     *        (<code>==</code>).
     * @param selected if true then return an icon representing currently
     *        selected button state (highlighted text); otherwise return
     *        an icon representing plain button state.
     */
    private static synchronized Icon getLineIcon(float[] style, 
                                                 boolean selected) {
        int selectedOrPlain = selected ? SELECTED_INDEX : PLAIN_INDEX;

        // The style must be one of the LINE_STYLES arrays themselves. Any other array gives -1,
        // and the cache access below then throws ArrayIndexOutOfBoundsException.
        int index = getIndex(style);

        LineIcon icon = theIconCache[selectedOrPlain][index];
        // The cache is static and shared by every box, hence the synchronized method. Each icon is
        // built at most once per state and style.
        if (icon == null) {
            icon = new LineIcon(DEFAULT_ICON_WIDTH, style);
            // The colour is read from the look and feel only when the icon is first built; cached
            // icons keep it.
            Color color = selected?
                    UIManager.getColor("Menu.selectionForeground"):
                    UIManager.getColor("Menu.foreground");
            icon.setColor(color);
            theIconCache[selectedOrPlain][index] = icon;
        }
        return icon;

    }

    /**
     * Construct and initialize an LineStyle button.
     */
    public LineStyleBox(DecorationsController controller) {
        // The box starts out showing the first style.
        super(getLineIcon(LINE_STYLES[0], false));

        // Give combo-box a model so the combobox action can set entries
        setComboModel(new DefaultComboBoxModel<>(LINE_STYLES));

        setRenderer(new LineStyleCellRenderer());
       
        myController = controller;

        // Create an action for the button
        Action action = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                // Model entries are the LINE_STYLES arrays themselves, so the reference lookup in
                // getLineIcon finds them.
                float[] style = (float[])getSelectedItem();
                // Update toolbar icon
                setIcon(getLineIcon(style, false));
                // The controller receives the shared static array itself, not a copy.
                myController.setLineStyle(style);
            }
            
            // Enablement follows whether the controller supports the currently selected style.
            public boolean isEnabled() {
                return myController.isOperationSupported(
                           "setLineStyle",
                           getSelectedItem());
            }
        };
        // setAction sets the button's text and icon from the action's properties, so both are
        // copied onto the action first. Without this the button would lose its icon.
        action.putValue(Action.NAME, getText());
        action.putValue(Action.SMALL_ICON, getIcon());
        setAction(action);
    }

    /**
     * Prepares for removal. After disposal this object must be garbage 
     * collectable so remove all reference to outer objects.
     */
    public void dispose() {

        myController = null;
        
        // Remove references to outer objects
        setRenderer(null);
        // Detaches the action, which is an inner object of this box, from the button.
        setAction(null);
        
    }

    /**
     * A cell renderer showing an Icon.
     */
    private class LineStyleCellRenderer
        implements ComboButtonRenderer {

        /**
         * Create and return a new popup entry for a given value.
         *
         * @param value value to show in this menu item. Must not be
         *        null.
         * @param index list item index, not used.
         */
        public JMenuItem createPopupEntry(Object value, int index) {
            float[] style = (float[])value;

            // Create menu item for the style
            Icon plainIcon = getLineIcon(style, false);
            // Both icons come from the shared cache, so every box and popup uses the same
            // instances.
            Icon selectedIcon = getLineIcon(style, true);
            JMenuItem menuItem = new JMenuItem(plainIcon) {
                public void menuSelectionChanged(boolean isIncluded) {
                    super.menuSelectionChanged(isIncluded);
                    // Swap icons depending on the selection state
                    if (isIncluded) {
                        // While the item is highlighted it shows the icon drawn in the selection
                        // colour.
                        setIcon(getSelectedIcon());
                    } else {
                        setIcon(getDisabledIcon());
                    }
                }
            };
            menuItem.setSelectedIcon(selectedIcon);
            // The disabled icon slot holds the plain icon so menuSelectionChanged can restore it;
            // a disabled item shows the plain icon as well.
            menuItem.setDisabledIcon(plainIcon);
            menuItem.setHorizontalTextPosition(SwingConstants.LEADING);
            return menuItem;
        }
    }

}
