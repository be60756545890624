package com.nokia.oss.tpfvwt.vwtvie.background;

import com.nokia.oss.desexp.expuil.ComboButton;
import com.nokia.oss.desexp.expuil.ComboButtonRenderer;
import com.nokia.oss.tpfvwt.vwtvie.DecorationsController;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.openide.util.NbBundle;

/**
 * A combo button for choosing background object's border line width. 
 *
 */
public class LineWidthBox
    extends ComboButton {
    /**
     * Icon width in pixels. The default height is 16 pixels. 
     */
    private static final int DEFAULT_ICON_WIDTH = 40;
    

    /**
     * Line width list.
     */
    private final static Float[] LINE_WIDTHS = {
        new Float(0.5f),
        new Float(1.0f),
        new Float(1.5f),
        new Float(2.0f),
        new Float(3.0f),
        new Float(4.5f),
        new Float(6.0f),
    };
    
    // Icon cache indexes: [plain, selected][width index]
    private static final int PLAIN_INDEX = 0;
    private static final int SELECTED_INDEX = 1;

    /**
     * A cache of labels for the standard line widths, filled lazily from
     * the resource bundle.
     */
    private static String[] theLabelCache = 
        new String[LINE_WIDTHS.length];

    /**
     * A cache with the width to draw the label allocated in theLabelCache.
     * A negative value means not yet computed.
     */
    private static int[] theLabelWidthCache = {-1, -1, -1, -1, -1, -1, -1};

    /**
     * A maximum label width in theLabelCache.
     * A negative value means not yet computed.
     */
    private static int theMaxLabelWidth = -1;
    
    /**
     * A cache for icns to be shown in the drop-down list and in the box 
     * itself. Only keep the actually used ones so it is created lazily. 
     */
    private static LineIcon[][] theIconCache = 
        new LineIcon[2][LINE_WIDTHS.length];

    private DecorationsController myController;

    /**
     * Find the index of a line width in {@link #LINE_WIDTHS}.
     *
     * @param width a line width to find the index of. 
     * @return index of the value in {@link #LINE_WIDTHS} or -1 if not found.
     */
    private static int getIndex(Float width) {
        int index = -1;
        for (int i = 0; index < 0 && i < LINE_WIDTHS.length; i++) {
            // Float.equals compares by value, so any Float equal to a listed width matches. A
            // width not in the list returns -1.
            if (LINE_WIDTHS[i].equals(width)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Return a label width using the global component's UI settings.
     */
    private static synchronized int getLabelWidth(Float width) {
        // theLabelWidthCache must have exactly one -1 entry per LINE_WIDTHS entry, or this
        // indexing goes out of range.
        int index = getIndex(width);
        if (theLabelWidthCache[index] < 0) {
            // A 1x1 image supplies a Graphics, so the menu font can be measured without a visible
            // component.
            Graphics g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB)
                .createGraphics();
            Font f = UIManager.getFont("Menu.font");
            FontMetrics metrics = g.getFontMetrics(f);
            // getWidthLabel locks the same class monitor; the lock is reentrant, so nesting is
            // allowed.
            String label = getWidthLabel(width);
            theLabelWidthCache[index] =
                SwingUtilities.computeStringWidth(metrics, label);
        }
        return theLabelWidthCache[index];
    }

    /**
     * Return icon with a specified line width. If the icon hasn't been
     * constructed before, create and cache a new icon instance.
     *
     * <p>
     * Maintain separate icons for plain and 'selected' combo button states
     * to handle the case when 2 or more combo buttons are present on the 
     * screen at a time.
     * </p>
     *
     * @param width line width. Must be one of {@link #LINE_WIDTHS} entries.
     * @param selected if true then return an icon representing currently
     *        selected button state (highlighted text); otherwise return
     *        an icon representing plain button state.
     */
    private static synchronized Icon getLineIcon(Float width, 
                                                 boolean selected) {
        int selectedOrPlain = selected ? SELECTED_INDEX : PLAIN_INDEX;

        int index = getIndex(width);

        LineIcon icon = theIconCache[selectedOrPlain][index];
        if (icon == null) {
            // Example: the 6.0 width gives lineStart 2 + 3 = 5, so the line spans x 5 to 35 in the
            // 40 pixel icon.
            icon = new LineIcon(DEFAULT_ICON_WIDTH, width.floatValue());
            // The colour is fixed when the icon is first cached, as in LineStyleBox.
            Color color = selected?
                    UIManager.getColor("Menu.selectionForeground"):
                    UIManager.getColor("Menu.foreground");
            icon.setColor(color);
            theIconCache[selectedOrPlain][index] = icon;
        }
        return icon;
        
    }

    /**
     * Return the max label width for all defined line widths.
     */
    private static synchronized int getMaxLabelWidth() {
        // Computed once. Each label width is cached on the way, and the -1 start is below any real
        // width, so Math.max picks the real maximum.
        if (theMaxLabelWidth < 0) {
            Graphics g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB)
                .createGraphics();
            for (int i = 0; i < LINE_WIDTHS.length; i++) {
                theMaxLabelWidth =
                    Math.max(theMaxLabelWidth, getLabelWidth(LINE_WIDTHS[i]));
            }
            g.dispose();
        }
        return theMaxLabelWidth;
    }

    
    /**
     * Return a label string for a givenline width.
     * @param width line width. 
     */
    private static synchronized String getWidthLabel(Float width) {
        int index = getIndex(width);
        if (theLabelCache[index] == null) {
            // The width is the message format argument. The bundle is read once per entry, then
            // served from the cache.
            theLabelCache[index] = NbBundle
                .getMessage(LineWidthBox.class,
                            "LineWidthBox.Label",
                            width);
            }
        return theLabelCache[index];
    }

    /**
     * Construct and initialize a LineThickness button.
     */
    public LineWidthBox(DecorationsController controller) {
        // The box starts with the first width's icon and label.
        super(getLineIcon(LINE_WIDTHS[0], false), getWidthLabel(LINE_WIDTHS[0]),
              5);

        // Text before icon, matching the popup entries.
        setHorizontalTextPosition(SwingConstants.LEADING);
                
        // Give combo-box a model so the combobox action can set entries
        setComboModel(new DefaultComboBoxModel<>(LINE_WIDTHS));

        setRenderer(new LineWidthCellRenderer());
        
        myController = controller;

        // Create an action for the button
        Action action = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                // Model entries are the LINE_WIDTHS Floats.
                Float width = (Float)getSelectedItem();
                // Update the toolbar entry
                setIcon(getLineIcon(width, false));
                // Update the label as well to stay consistent with the drop-down list.
                setText(getWidthLabel(width));
                myController.setLineWidth(width);
            }
            
            public boolean isEnabled() {
                return myController
                    .isOperationSupported("setLineWidth",
                                          getSelectedItem());
            }
        };
        // Copied before setAction for the same reason as in LineStyleBox: setAction replaces the
        // button's text and icon with the action's properties.
        action.putValue(Action.NAME, getText());
        action.putValue(Action.SMALL_ICON, getIcon());
        setAction(action);

    }

    /**
     * Prepares for removal. After disposal this object shall be garbage 
     * collectable so remove all references to outer objects.
     */
    public void dispose() {

        myController = null;

        // Remove references to outer objects
        setRenderer(null);
        setAction(null);
        
    }

    /**
     * A cell renderer used to show icons with aligned text.
     */
    private class LineWidthCellRenderer
        implements ComboButtonRenderer {

        /**
         * Create and return a new popup entry for a given value.
         *
         * @param value value to show in this menu item. Must not be
         *        null.
         * @param index list item index, not used.
         */
        public JMenuItem createPopupEntry(Object value, int index) {
            Float width = (Float)value;
            String label = getWidthLabel(width);
            Icon plainIcon = getLineIcon(width, false);
            Icon selectedIcon = getLineIcon(width, true);
            // Shows the label before the icon and swaps icons on highlight, as in LineStyleBox.
            JMenuItem menuItem = new JMenuItem(label, plainIcon) {
                public void menuSelectionChanged(boolean isIncluded) {
                    super.menuSelectionChanged(isIncluded);
                    // Swap icons depending on the selection state
                    if (isIncluded) {
                        setIcon(getSelectedIcon());
                    } else {
                        setIcon(getDisabledIcon());
                    }
                }
            };
            // Align the menu item icons horizontally
            int padding = getMaxLabelWidth() - getLabelWidth(width);
            menuItem.setSelectedIcon(selectedIcon);
            menuItem.setDisabledIcon(plainIcon);
            menuItem.setHorizontalTextPosition(SwingConstants.LEADING);
            // With the text leading, a wider gap pushes the icon right. Example: a 30 px widest
            // label and a 22 px label add 8 px, so all icons start at the same x.
            menuItem.setIconTextGap(menuItem.getIconTextGap() + padding);
            return menuItem;
        }
    }

}
