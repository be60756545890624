package com.nokia.oss.monfmt.fmtevl.util;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Allows to use immutable icon belongs to different resources to be mergered
 * into one icon
 *
 */
public class MergedIcon implements Icon {
    /**
     * Both icons must be non-null, since every method dereferences them.
     */
    private Icon myFirstIcon;
    private Icon mySecondIcon;

    /**
     * Creates a new instance of MergedIcon
     *
     * @param firstIcon icon to be merged first
     * @param secondIcon icon to be merged second
     */
    public MergedIcon(Icon firstIcon,Icon secondIcon) {
        myFirstIcon = firstIcon;
        mySecondIcon = secondIcon;
    }

    /**
     * Both icons share the top edge y, and the second starts where the first ends. For example, a
     * 16-wide first icon at x=10 puts the second at x=26.
     */
    public synchronized void paintIcon(Component c, Graphics g, int x, int y) {
        myFirstIcon.paintIcon(c, g, x, y);
        mySecondIcon.paintIcon(c, g,x + myFirstIcon.getIconWidth(), y);
    }

    public int getIconWidth() {
        // Width is the sum and height is the larger of the two. Icons of heights 16 and 12 give
        // 16.
        return myFirstIcon.getIconWidth() + mySecondIcon.getIconWidth();
    }

    public int getIconHeight() {
        return myFirstIcon.getIconHeight() > mySecondIcon.getIconHeight() ?
            myFirstIcon.getIconHeight() : mySecondIcon.getIconHeight();
    }

    /**
     * Retrieves the first icon being merged.
     *
     * @return the first icon
     */
    public Icon getFirstIcon() {
        return myFirstIcon;
    }

    /**
     * Retrieves the second icon being merged.
     *
     * @return the second icon
     */
    public Icon getSecondIcon() {
        return mySecondIcon;
    }
}
