/*
 * Wraps an icon so that it reports a fixed width and height and paints the wrapped icon stretched
 * to fill them. The create methods make a wrapper only when the sizes differ.
 */
package com.nokia.oss.interfaces.uimodule.uicomponents.utilities.lookandfeel;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

/**
 * An icon painted scaled to another size.
 */
public class ScaledIcon implements Icon {
    /** The size of the status icons. */
    public static final int DEFAULT_SIZE = 20;

    private final Icon icon;

    private final int width;

    private final int height;

    public ScaledIcon(Icon icon, int width, int height) {
        this.icon = icon;
        this.width = width;
        this.height = height;
    }

    /** The icon scaled to the status icon size. */
    public static Icon create(Icon icon) {
        return create(icon, DEFAULT_SIZE, DEFAULT_SIZE);
    }

    public static Icon create(Icon icon, int width, int height) {
        // A 16x16 icon requested at 20x20 gets a wrapper, while one requested at 16x16 comes back
        // as the same object.
        if (icon.getIconWidth() == width && icon.getIconHeight() == height) {
            return icon;
        }
        return new ScaledIcon(icon, width, height);
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        // An empty source icon is skipped, because its width or height would be a zero divisor in
        // the scale factors below.
        if (icon.getIconWidth() <= 0 || icon.getIconHeight() <= 0) {
            return;
        }
        // The transform and the rendering hint go on a copy of the Graphics that is disposed
        // afterwards, so the caller's Graphics is left unchanged.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g2.translate(x, y);
        // A 16x16 icon at 20x20 is scaled by 1.25 on each axis. The translate comes first, so the
        // painted image starts at x, y and is not itself shifted by the scale.
        g2.scale((double) width / icon.getIconWidth(), (double) height / icon.getIconHeight());
        icon.paintIcon(c, g2, 0, 0);
        g2.dispose();
    }

    public int getIconWidth() {
        return width;
    }

    public int getIconHeight() {
        return height;
    }
}
