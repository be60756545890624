package com.nokia.oss.desexp.expuil;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;
import javax.swing.JLabel;

import org.netbeans.spi.enode.NbIcon;

/**
 * Shows a user hint label.
 *
 */
public class UserHintLabel extends JLabel {
    /*------------------------------------------------------------------------*
                            CLASS VARIABLES
     *------------------------------------------------------------------------*/
    private static final long serialVersionUID = 1L;

    /**
     * Any level other than CRITICAL_LEVEL or WARNING_LEVEL is stored as OK_LEVEL.
     */
    public static final int OK_LEVEL = 0;
    public static final int CRITICAL_LEVEL = 1;
    public static final int WARNING_LEVEL = 2;

    /*------------------------------------------------------------------------*
                            INSTANCE VARIABLES
     *------------------------------------------------------------------------*/
    private int myLevel;

    /*------------------------------------------------------------------------*
                            CONSTRUCTORS
     *------------------------------------------------------------------------*/
    /**
     * Create a user hint message with the specified string and its level.
     *
     * @param message   a user hint message
     * @param level     user hint message level
     */
    public UserHintLabel(String message, int level) {
        super(message);
        setLevel(level);
    }

    /*------------------------------------------------------------------------*
                            INSTANCE METHODS
     *------------------------------------------------------------------------*/
    /**
     * Get the warning level.
     *
     * @return warning level
     */
    public int getLevel() {
        return myLevel;
    }

    /**
     * Paint its component and icon.
     *
     * @param graphic graphics
     */
    @Override
    public void paintComponent(Graphics graphic) {
        // At OK_LEVEL nothing extra is painted and the label looks like a plain JLabel.
        if (getLevel() != OK_LEVEL) {
            Graphics2D g2 = (Graphics2D) graphic;
            Color backgroud = getBackground();
            Color warning = getLevel() == CRITICAL_LEVEL ? Color.RED.brighter() : Color.YELLOW.brighter();
            // The gradient is horizontal: it starts at full warning colour at x=0 and fades to the
            // background at the right edge. At a width of 200, the middle is about halfway between
            // the two colours.
            GradientPaint paint = new GradientPaint(0, 0, warning, getWidth(), 0, backgroud);

            g2.setColor(backgroud);
            g2.fillRect(0, 0, getWidth(), getHeight());
            g2.setPaint(paint);
            // Leaving out the last 2 pixels leaves a strip of plain background below the gradient.
            g2.fillRect(0, 0, getWidth(), getHeight() - 2);
        }

        // This is called last so text and icon draw over the gradient. If the label were opaque,
        // the UI delegate's background fill would cover the gradient.
        super.paintComponent(graphic);
    }

    /**
     * Set the warning level.
     *
     * @param level warning level
     */
    public void setLevel(int level) {
        myLevel = (level == WARNING_LEVEL || level == CRITICAL_LEVEL) ? level : OK_LEVEL;

        // The raw level is passed on, but unknown levels also map to no icon, so the result
        // matches the stored level.
        setIcon(getIcon(level));
    }

    /**
     * Get an icon depending on the warning level.
     *
     * @param level warning level
     */
    private Icon getIcon(int level) {
        Icon icon = null;

        switch (level) {
            case CRITICAL_LEVEL:
                icon = NbIcon.loadIcon("com/nokia/oss/interfaces/uimodule/imagelibrary/dialogs/error.gif", 16,
                        "critical");
                break;
            case WARNING_LEVEL:
                icon = NbIcon.loadIcon("com/nokia/oss/interfaces/uimodule/imagelibrary/dialogs/dialog_warning.gif", 16,
                        "warning");
                break;
            default:
                icon = null;
                break;
        }

        return icon;
    }
}
