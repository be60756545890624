package ilog.cpl.table.internal;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * A class to merge 2 icons.
 * The right icon is draw on the right of the left icon.
 */
public class IlpIconMerger implements Icon {
    /**
     * The leftIcon
     */
    protected Icon leftIcon;

    /**
     * The rightIcon
     */
    protected Icon rightIcon;

    /**
     * the number of pixels between leftIcon and rightIcon
     */
    protected int gap;

    /**
     * Creates a new instance of IlpIconMerger
     * @param left the left icon to merge
     * @param right the right icon to merge
     * @param nbPixels the gap between the 2 icons
     */
    public IlpIconMerger(Icon left, Icon right, int nbPixels) {
        // Both icons are dereferenced in every size and paint call, so a null icon is rejected
        // here rather than failing later while painting.
        if (left == null || right == null) throw new IllegalArgumentException("Cannot merge 2 icons if one is null");
        leftIcon = left;
        rightIcon = right;
        gap = nbPixels;

    }
    /**
     * Returns the width of the merged icon
     * @return the width of the merged icon
     */
    public int getIconWidth() {
        // For example, left 16, gap 4 and right 10 give 30. A negative gap is not rejected and
        // makes the icons overlap.
        return leftIcon.getIconWidth() + gap + rightIcon.getIconWidth();
    }

    /**
     * Returns the height of the merged icon : the biggest height between the 2 icons
     * @return the height of the merged icon
     */
    public int getIconHeight() {
        return Math.max(leftIcon.getIconHeight(), rightIcon.getIconHeight());
    }

    /**
     * Draws the icon at the specified location.
     * @param c The component the icon is associated with.
     * @param g The graphic object to draw with.
     * @param x X Coordinate the icon will be drawn
     * @param y Y Coordinate the icon will be drawn
     */
    public void paintIcon(Component c, Graphics g, int x, int y) {
        leftIcon.paintIcon(c, g, x, y);
        // Both icons share the top y, so the shorter one is top-aligned, not centered.
        rightIcon.paintIcon(c, g, x + leftIcon.getIconWidth() + gap, y);
    }
}
