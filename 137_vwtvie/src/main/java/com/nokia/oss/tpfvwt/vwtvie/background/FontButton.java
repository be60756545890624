package com.nokia.oss.tpfvwt.vwtvie.background;

import com.nokia.oss.desexp.expuil.ComboButton;
import com.nokia.oss.desexp.expuil.DefaultComboButtonRenderer;
import com.nokia.oss.interfaces.uimodule.uicomponents.fontchooser.FontChooser;
import com.nokia.oss.tpfvwt.vwtvie.DecorationsController;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ComboBoxModel;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;

/**
 *
 * FontButton is a button which allows selection of the font. The button shows
 * a label in the current font.  The button can be pushed
 * to change the font.  Also given an affordance to change the selection.
 *
 */
public class FontButton extends ComboButton {

    private DecorationsController myController;

    /**
     * Create a FontButton
     *
     * @param controller DecorationController to control setting the font
     */
    public FontButton(final DecorationsController controller) {
        // A null font makes the icon fall back to the label font.
        super(new FontIcon(null, NbBundle.getMessage(FontButton.class,
                "FontButton.Label")));

        // Each button gets its own model, but all models share one static delegate, so the font
        // history is common to every FontButton.
        ComboBoxModel fontModel = new FontButtonModel();
        setComboModel(fontModel);
        setRenderer(new FontMenuRenderer());
        // Must be assigned before setSelectedFont, which passes the font on to the controller.
        myController = controller;
        // Element 0 is the most recent font in the shared history, or the default font at first
        // use.
        setSelectedFont((Font) fontModel.getElementAt(0));

        Action action = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent event) {
                Font selection = null;
                // Font entries are applied directly. The non-font entry opens the chooser, and a
                // null result (dialog cancelled) leaves the font unchanged.
                if (FontButton.this.getSelectedItem() instanceof Font) {
                    selection = (Font) FontButton.this.getSelectedItem();
                } else {
                    selection = fontSelectionDialog();
                }
                if (selection != null) {
                    FontButton.this.setSelectedFont(selection);
                }
            }

            @Override
            public boolean isEnabled() {
                // Enabled state is asked of the controller on each query, for the font currently
                // shown.
                return myController.isOperationSupported("setFont",
                        getSelectedFont());
            }
        };
        // setAction takes name, icon and tooltip from the action, so the button's current values
        // are copied into it first.
        action.putValue(Action.NAME, getText());
        action.putValue(Action.SMALL_ICON, getIcon());
        action.putValue(Action.SHORT_DESCRIPTION, getToolTipText());
        setAction(action);
    }

    /**
     * After dispose, setSelectedFont must not be called, because it dereferences the controller.
     */
    public void dispose() {
        setAction(null);
        myController = null;
    }

    /**
     * Get the selected font
     *
     * @return the selected font
     */
    public Font getSelectedFont() {
        FontIcon icon = (FontIcon) getIcon();
        return icon.getFont();
    }

    /**
     * Set the selected font.  The text in the button will also change.
     *
     * @param font  the new font
     */
    public void setSelectedFont(Font font) {
        // Moves a font to the front of the shared history.
        setSelectedItem(font);

        FontIcon icon = (FontIcon) getIcon();
        icon.setFont(font);
        // Re-read from the icon, which substitutes the label font for null, so the tooltip and the
        // controller always get a non-null font.
        font = icon.getFont();

        Object[] arg = new Object[]{font.getFontName(), font.getSize()};
        String tip = NbBundle.getMessage(getClass(), "FontButton.Tooltip", arg);
        setToolTipText(tip);
        repaint();

        myController.setTextFont(font);
    }

    private Font fontSelectionDialog() {
        Component tool = SwingUtilities.getAncestorOfClass(TopComponent.class,
                FontButton.this);
        String title = NbBundle.getMessage(getClass(),
                "FontButton.ChooserTitle");
        return FontChooser.showDialog(tool, title, getSelectedFont());
    }

    private class FontMenuRenderer extends DefaultComboButtonRenderer {
        /**
         * Creates a JMenuItem whose name is the font name of values.
         *
         * @param value item value
         * @param pos  index of the value within the model
         */
        @Override
        public JMenuItem createPopupEntry(Object value, int pos) {
            JMenuItem menu;
            if (value instanceof Font) {
                Font fontValue = (Font) value;
                Object[] arg = new Object[]{fontValue.getName(),
                            fontValue.getStyle(), fontValue.getSize()};
                String message = NbBundle.getMessage(FontButton.class,
                        "FontButton.Menuformat", arg);
                menu = new JMenuItem(message);
                fontValue = scaleHeight(fontValue, FontButton.this.getGraphics());
                menu.setFont(fontValue);
            } else {
                menu = super.createPopupEntry(value, pos);
            }
            return menu;
        }

        private Font scaleHeight(Font font, Graphics g) {
            FontMetrics fontMetrics = g.getFontMetrics(font);
            float height = fontMetrics.getHeight();

            // Example: metrics height 20 at size 16 gives floor(16 * 14 / 20) = 11.
            if (height > 14) {  // 14 is a reasonable max font height for menu.
                // reduce the font size by the ratio of excess to allowed height.
                float size = fontMetrics.getFont().getSize2D();
                size = (float) Math.floor((size * 14) / height);
                font = font.deriveFont(size);
            }
            return font;
        }
    }
}
