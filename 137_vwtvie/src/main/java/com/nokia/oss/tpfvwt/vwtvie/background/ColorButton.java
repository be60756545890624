package com.nokia.oss.tpfvwt.vwtvie.background;

import com.nokia.oss.desexp.expuil.ComboButton;
import com.nokia.oss.tpfvwt.vwtvie.DecorationsController;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;

/**
 * The ColorButton presents a ComboButton where the selected entry is the Color.
 * Instead of displaying a text, a filled rectangle illustrates the current
 * Color. When the dropdown arrow is clicked, a popup menu lets the user
 * select a Color.
 */
public class ColorButton extends ComboButton {

    private static Color getBaseColor() {
        Color result = DEFAULT_BASE_COLOR;
        try {
            // A parse failure is only logged at informational level and the default colour is
            // kept, so it does not stop class initialisation.
            String base = "0xFFAAAA";
            result = ColorPopup.parseColor(base, DEFAULT_BASE_COLOR);
        } catch (Exception xcp) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt").notify(ErrorManager.INFORMATIONAL, xcp);
        }
        return result;
    }

    /**
     * type must be LINE_TYPE, FILL_TYPE or TEXT_TYPE; any other value leaves name null and
     * MessageFormat.format fails. The {0} takes the state flavor, e.g. "pressed" gives
     * select_line_color_pressed_16.png.
     */
    private static ColorImageIcon getColorIcon(int type, String flavor) {
        String name = null;

        switch (type) {
            case LINE_TYPE:
                name = "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/select_line_color_{0}_16.png";
                break;
            case FILL_TYPE:
                name = "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/select_fill_color_{0}_16.png";
                break;
            case TEXT_TYPE:
                name = "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/select_text_color_{0}_16.png";
                break;
        }
        String icon = MessageFormat.format(name, flavor);
        return new ColorImageIcon(icon, 16, BASE_COLOR);
    }

    private static String getTooltipText(int type) {

        // Same precondition as getColorIcon: an unknown type leaves the key null.
        String key = null;
        switch (type) {
            case LINE_TYPE:
                key = "ColorButton.LineTooltip";
                break;
            case FILL_TYPE:
                key = "ColorButton.FillTooltip";
                break;
            case TEXT_TYPE:
                key = "ColorButton.TextTooltip";
                break;
        }
        return NbBundle.getMessage(ColorButton.class, key);
    }
    private static final String NORMAL_ICON = "normal";
    private static final String PRESSED_ICON = "pressed";
    private static final String ROLLOVER_ICON = "rollover";
    private static final String DISABLED_ICON = "disabled";

    /** The type of this color button, it can be of fill, line or text type. */
    public static final int FILL_TYPE = 2;
    public static final int LINE_TYPE = 1;
    public static final int TEXT_TYPE = 4;
    private static final Color BASE_COLOR = getBaseColor();
    private static final Color DEFAULT_BASE_COLOR = new Color(0xFF, 0xAA, 0xAA);

    private ColorSelectionListener myColorChangeListener;
    private ColorPopup myChoicePopup;
    private DecorationsController myController;
    /** The type of this color button, can be LINE_TYPE, FILL_TYPE or TEXT_TYPE*/
    private int myType;
    /**
     * Creates a new instance of the button. The passed controller will sync
     * Color changes of this instance.
     *
     * @param controller The controller to sync with
     * @param type FILL_TYPE for the fill color button, LINE_TYPE for the line color button, TEXT_TYPE for the text color button
     * @param color Color to initialize the button with
     *
     */
    public ColorButton(DecorationsController controller, int type, Color color) {

        super(getColorIcon(type, NORMAL_ICON));


        myType = type;

        setToolTipText(getTooltipText(myType));

        // All four state icons must be ColorImageIcon instances, because getColor and setColor
        // cast them, and they must exist before setColor is called below.
        setPressedIcon(getColorIcon(type, PRESSED_ICON));
        setRolloverIcon(getColorIcon(type, ROLLOVER_ICON));
        setDisabledIcon(getColorIcon(type, DISABLED_ICON));

        // The controller must be set before setAction, because setAction asks the action's
        // isEnabled, which calls into it.
        myController = controller;
        myColorChangeListener = new ColorSelectionListener();

        Action action = new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                //trigger change of model
                switch (myType) {
                    case FILL_TYPE:
                        myController.setFillColor(getColor());
                        break;
                    case LINE_TYPE:
                        myController.setLineColor(getColor());
                        break;
                    case TEXT_TYPE:
                        myController.setTextColor(getColor());
                        break;
                }
            }

            @Override
            public boolean isEnabled() {
                String operation = null;
                Object newValue = null;
                switch (myType) {
                    case FILL_TYPE:
                        operation = "setFillOn";
                        // Fill and stroke are checked for being switched on (true) or off (null,
                        // the transparent choice); text is checked against the current font.
                        newValue = getColor() != null;
                        break;
                    case LINE_TYPE:
                        operation = "setStrokeOn";
                        newValue = getColor() != null;
                        break;
                    case TEXT_TYPE:
                        operation = "setFont";
                        newValue = myController.getTextFont();
                        break;
                }
                return myController.isOperationSupported(operation, newValue);
            }
        };

        // Colours every state icon before the icon is handed to the action below.
        setColor(color);

        // setAction copies name, icon and tooltip from the action onto the button. Without these
        // values it would set the icon to null and getColor would fail.
        action.putValue(Action.NAME, getText());
        action.putValue(Action.SMALL_ICON, getIcon());
        action.putValue(Action.SHORT_DESCRIPTION, getToolTipText());

        //set the action to handle enabling logic
        setAction(action);
    }

    /**
     * Frees resources used by this instance. The instance should not be used
     * anymore after this call.
     */
    public void dispose() {
        // After this the icon and controller are null, so getColor, setColor and the action must
        // not be used again.
        disposePopup();
        setIcon(null);
        myController = null;
    }

    /**
     * Gets the currently selected Color.
     *
     * @return The currently selected Color or null, when the transparent value
     * is selected.
     */
    public Color getColor() {
        ColorImageIcon icon = (ColorImageIcon) getIcon();
        return icon.getColor();
    }

    /**
     * Returns always 0.
     *
     * @return the selected index.
     */
    public int getSelectedIndex() {
        return 0;
    }

    /**
     * Gets the currently selected Item.
     *
     * @return Currently selected Color.
     */
    @Override
    public Object getSelectedItem() {
        return getColor();
    }

    /**
     * Gets the type of this color button.
     *
     * @return The type of this button. Can be FILL_TYPE, LINE_TYPE or TEXT_TYPE.
     */
    public int getType() {
        return myType;
    }

    /**
     * Method to internally set the selected Color.
     *
     * @param color Color to set on the icon, if null, transparency will be
     * shown
     */
    public void setColor(Color color) {
        // Every state icon gets the same colour, so pressed, rollover and disabled states all show
        // the current colour.
        ColorImageIcon icon = (ColorImageIcon) getIcon();
        icon.setColor(color);

        //update the other icons as well
        icon = (ColorImageIcon) getPressedIcon();
        icon.setColor(color);
        icon = (ColorImageIcon) getRolloverIcon();
        icon.setColor(color);
        icon = (ColorImageIcon) getDisabledIcon();
        icon.setColor(color);

        repaint();
    }

    /** Releases the resources used by the popup. */
    protected void disposePopup() {
        if (myChoicePopup != null) {
            myChoicePopup.removeColorListener(myColorChangeListener);
            myChoicePopup = null;
        }
    }

    /**
     * Creates the ChoicePopup used by this ComboButton to display entries.
     *
     * @return The component displayed inside the Popup
     */
    protected Component makeChoicePopup() {

        // A new popup is built on each call, seeded with the current colour; disposePopup detaches
        // the listener from the one held here.
        myChoicePopup = new ColorPopup(this, getDirection(), getColor());
        myChoicePopup.addColorListener(myColorChangeListener);

        return myChoicePopup;
    }

    /**
     * Applies the selected color to the button and fires an action event.
     */
    private class ColorSelectionListener implements ColorListener {

        public void colorSelected(ColorEvent event) {
            Color colr = event.getColor();
            // The icons are updated before firing, so handlers that read getColor(), like the
            // action, see the new colour.
            setColor(colr);
            // A null (transparent) selection uses the command "void"; otherwise Color.toString(),
            // e.g. java.awt.Color[r=255,g=0,b=0].
            String cmd = (colr == null) ? "void" : colr.toString(); // NOI18N
            fireActionPerformed(cmd);
        }

        /**
         * Cancelling keeps the current colour and fires nothing.
         */
        public void dialogCancelled(ColorEvent event) {
        }
    }
}
