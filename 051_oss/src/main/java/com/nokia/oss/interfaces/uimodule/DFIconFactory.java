/*
 * Supplies shared Swing icons for small radio buttons, small check boxes and slider thumbs; each
 * icon is built on its first request and reused afterwards. The radio button and check box icons
 * share one painter that picks images by the button model's selected, enabled, focused, pressed
 * and rollover state. Subclasses fill that painter's image fields from image resources under
 * uicomponents/icons, relative to this class's package. The slider icon reuses the image loading
 * but paints from the slider's enabled state, its focus and two boolean client properties.
 */
package com.nokia.oss.interfaces.uimodule;

import com.jalsalor.widgets.util.ClientPropertyUtil;

import java.awt.Component;
import java.awt.Graphics;
import java.io.Serializable;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.plaf.UIResource;

public class DFIconFactory {

    private DFIconFactory() {
        // Factory class, not instantiated
    }

    /**
     * Each of these holds null until its getter first runs; from then on every caller gets the
     * same icon object.
     */
    private static Icon theSmallRadioButtonIcon;
    private static Icon theSmallCheckBoxIcon;
    private static Icon theSliderIcon;

    /**
     * The images are loaded only on the first call, when the icon is constructed; later calls
     * return the stored instance.
     */
    public static Icon getSmallRadioButtonIcon() {
        if (theSmallRadioButtonIcon == null) {
            theSmallRadioButtonIcon = new SmallRadioButtonIcon();
        }
        return theSmallRadioButtonIcon;
    }

    public static Icon getSmallCheckBoxIcon() {
        if (theSmallCheckBoxIcon == null) {
            theSmallCheckBoxIcon = new SmallCheckBoxIcon();
        }
        return theSmallCheckBoxIcon;
    }

    public static Icon getSliderIcon() {
        if (theSliderIcon == null) {
            theSliderIcon = new SliderIcon();
        }
        return theSliderIcon;
    }

    /**
     * Base painter for the radio button and check box icons. It stays square at SIZE unless a
     * subclass overrides a size getter. Every image field that paintIcon can reach must be set by
     * initIcons.
     */
    private static class RadioButtonIcon implements Icon, UIResource, Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Reported as both width and height here; the small radio (13 wide, 15 tall) and small
         * check box (14 wide, 17 tall) override only the height.
         */
        private final int SIZE;
        protected Icon basicIcon;

        protected Icon rolloverIcon;
        protected Icon pressedIcon;
        protected Icon disabledIcon;
        protected Icon unselectedFocusedIcon;
        protected Icon unselectedFocusedPressedIcon;

        protected Icon checkNormalIcon;
        protected Icon disabledCheck;
        protected Icon selectedHoverIcon;
        protected Icon selectedPressedIcon;
        protected Icon selectedFocusedIcon;
        protected Icon selectedFocusedPressedIcon;

        /**
         * initIcons runs inside this constructor, before any subclass field initializers. A
         * subclass field given an initializer in its declaration would therefore overwrite what
         * initIcons stored, so image fields are declared without one.
         */
        RadioButtonIcon(final int iconSize) {
            SIZE = iconSize;
            initIcons();
        }

        /**
         * SliderIcon has no constructor of its own and comes through here with 20, but it
         * overrides both size getters with 9 by 19.
         */
        RadioButtonIcon() {
            this(20);
        }

        /**
         * Does nothing here, so a plain RadioButtonIcon has no images; each subclass sets the
         * fields it paints.
         */
        protected void initIcons() {
        }

        /**
         * The path is relative to DFIconFactory's package, so the images must sit in a
         * uicomponents/icons folder beside that class on the classpath.
         */
        protected static Icon loadIcon(final String fileName) {
            return new ImageIcon(DFIconFactory.class.getResource("uicomponents/icons/" + fileName));
        }

        @Override
        public int getIconHeight() {

            return SIZE;
        }

        @Override
        public int getIconWidth() {

            return SIZE;
        }

        @Override
        public void paintIcon(final Component comp, final Graphics g, final int x, final int y) {
            // The icon must be installed on an AbstractButton; any other component makes this cast
            // throw.
            final AbstractButton btn = (AbstractButton) comp;
            final ButtonModel model = btn.getModel();

            if (model.isSelected()) {
                // An absent Table.isEditable property counts as editable. Only an explicit
                // Boolean.FALSE gives an enabled, selected button the disabled check look.
                if (model.isEnabled() && !Boolean.FALSE.equals(btn.getClientProperty("Table.isEditable"))) {
                    // Focus is tested before pressed, so a focused button uses the focused images.
                    // For example, selected, focused and hovered but not pressed paints
                    // selectedFocusedIcon and then overlays selectedHoverIcon.
                    if (btn.isFocusOwner()) {
                        if (model.isPressed()) {
                            selectedFocusedPressedIcon.paintIcon(comp, g, x, y);
                        } else {
                            selectedFocusedIcon.paintIcon(comp, g, x, y);
                            if (model.isRollover()) {
                                selectedHoverIcon.paintIcon(comp, g, x, y);
                            }
                        }
                    } else {
                        if (model.isPressed()) {
                            selectedPressedIcon.paintIcon(comp, g, x, y);
                        } else {
                            checkNormalIcon.paintIcon(comp, g, x, y);
                            if (model.isRollover()) {
                                selectedHoverIcon.paintIcon(comp, g, x, y);
                            }
                        }
                    }
                } else {
                    disabledCheck.paintIcon(comp, g, x, y);
                }

            } else if (model.isEnabled() && !Boolean.FALSE.equals(btn.getClientProperty("Table.isEditable"))) {
                if (btn.isFocusOwner()) {
                    if (model.isPressed()) {
                        // Paint icon
                        unselectedFocusedPressedIcon.paintIcon(comp, g, x, y);
                    } else {
                        // Paint icon
                        rolloverIcon.paintIcon(comp, g, x, y);
                        // The rollover image is painted first and then covered by the focus image
                        // unless the mouse is over the button. A focused, hovered, unpressed
                        // button therefore shows only the rollover image.
                        if (!model.isRollover()) {
                            // Paint icon
                            unselectedFocusedIcon.paintIcon(comp, g, x, y);
                        }
                    }
                } else {
                    // Without focus, the pressed image replaces the normal one, and hover adds the
                    // rollover image on top of basicIcon.
                    if (model.isPressed()) {
                        // Paint icon
                        pressedIcon.paintIcon(comp, g, x, y);
                    } else {
                        // Paint icon
                        basicIcon.paintIcon(comp, g, x, y);
                        if (model.isRollover()) {
                            // Paint icon
                            rolloverIcon.paintIcon(comp, g, x, y);
                        }
                    }
                }
            } else {
                // Paint icon
                disabledIcon.paintIcon(comp, g, x, y);
            }
        }
    }

    /**
     * Icon is 13 pixels wide and 15 tall; the extra height is set by the override below.
     */
    private static class SmallRadioButtonIcon extends RadioButtonIcon {

        private static final long serialVersionUID = 1L;

        @Override
        public int getIconHeight() {

            return 15;
        }

        SmallRadioButtonIcon() {
            super(13);
        }

        @Override
        protected void initIcons() {
            basicIcon = loadIcon("radiobutton_small_unselected_normal.png");
            rolloverIcon = loadIcon("nokia_radio_unselected_hover.png");
            pressedIcon = loadIcon("radiobutton_small_unselected_pressed.png");
            disabledIcon = loadIcon("radiobutton_small_unselected_disabled.png");
            unselectedFocusedIcon = loadIcon("radiobutton_small_unselected_infocus.png");
            unselectedFocusedPressedIcon = loadIcon("radiobutton_small_unselected_infocuspressed.png");
            checkNormalIcon = loadIcon("radiobutton_small_selected_normal.png");
            selectedHoverIcon = loadIcon("nokia_radio_selected_hover.png");
            selectedPressedIcon = loadIcon("radiobutton_small_selected_pressed.png");
            disabledCheck = loadIcon("radiobutton_small_selected_disabled.png");
            selectedFocusedIcon = loadIcon("radiobutton_small_selected_infocus.png");
            selectedFocusedPressedIcon = loadIcon("radiobutton_small_selected_infocuspressed.png");
        }
    }

    /**
     * Uses the same state logic as the radio icon, with check box images at 14 wide and 17 tall.
     */
    private static class SmallCheckBoxIcon extends RadioButtonIcon {

        private static final long serialVersionUID = 1L;

        @Override
        public int getIconHeight() {

            return 17;
        }

        SmallCheckBoxIcon() {
            super(14);
        }

        @Override
        protected void initIcons() {
            basicIcon = loadIcon("action_small_unselected_normal.png");
            rolloverIcon = loadIcon("nokia_check_unselected_hover.png");
            pressedIcon = loadIcon("action_small_unselected_pressed.png");
            disabledIcon = loadIcon("action_small_unselected_disabled.png");
            unselectedFocusedIcon = loadIcon("action_small_unselected_infocus.png");
            unselectedFocusedPressedIcon = loadIcon("action_small_unselected_infocuspressed.png");
            checkNormalIcon = loadIcon("action_small_selected_normal.png");
            selectedHoverIcon = loadIcon("nokia_check_selected_hover.png");
            selectedPressedIcon = loadIcon("action_small_selected_pressed.png");
            disabledCheck = loadIcon("action_small_selected_disabled.png");
            selectedFocusedIcon = loadIcon("action_small_selected_infocus.png");
            selectedFocusedPressedIcon = loadIcon("action_small_selected_infocuspressed.png");
        }
    }

    /**
     * Loads only five images and paints with its own override, so the selected and focused-pressed
     * fields inherited from the base class stay null and are never used.
     */
    private static class SliderIcon extends RadioButtonIcon {

        private static final long serialVersionUID = 1L;
        private static final int WIDTH = 9;
        private static final int HEIGHT = 19;
        /**
         * No initializer on purpose: it is assigned in initIcons during the base constructor, and
         * an initializer would reset it afterwards.
         */
        protected Icon focusIcon;

        @Override
        protected void initIcons() {
            basicIcon = loadIcon("slider_thumb_normal.gif");
            rolloverIcon = loadIcon("slider_thumb_rollover.gif");
            pressedIcon = loadIcon("slider_thumb_pressed.gif");
            disabledIcon = loadIcon("slider_thumb_disabled.gif");
            focusIcon = loadIcon("slider_thumb_focus.gif");
        }

        @Override
        public void paintIcon(final Component c, final Graphics g, final int x, final int y) {
            final JSlider comp = (JSlider) c;
            final boolean horizontal = comp.getOrientation() == SwingConstants.HORIZONTAL;
            // Vertical sliders draw the thumb one pixel further right than the x they are given.
            final int fixedX = horizontal ? x : x + 1;
            if (!comp.isEnabled()) {
                disabledIcon.paintIcon(c, g, fixedX, y);
            } else {
                // Pressed and hover states come from client properties rather than the slider
                // model. Priority runs pressed, then mouse over, then focus, then normal; for
                // example, a pressed slider that also has focus shows the pressed image.
                final boolean pressed = ClientPropertyUtil.booleanValue(comp, "componentPressed");
                final boolean mouseOver = ClientPropertyUtil.booleanValue(comp, "componentMouseOver");
                if (pressed) {
                    pressedIcon.paintIcon(c, g, fixedX, y);
                } else if (mouseOver) {
                    rolloverIcon.paintIcon(c, g, fixedX, y);
                } else if (comp.hasFocus()) {
                    focusIcon.paintIcon(c, g, fixedX, y);
                } else {
                    basicIcon.paintIcon(c, g, fixedX, y);
                }
            }
        }

        @Override
        public int getIconHeight() {
            return HEIGHT;
        }

        @Override
        public int getIconWidth() {
            return WIDTH;
        }
    }

}
