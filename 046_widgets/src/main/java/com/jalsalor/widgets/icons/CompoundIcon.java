package com.jalsalor.widgets.icons;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.SwingConstants;

/**
 * An icon drawn with a second, inner icon over it (e.g. a status icon over a node icon). The
 * margin widens the area around the main icon; the inner icon is placed horizontally in that
 * whole area as set (LEFT, CENTER or RIGHT) and centered vertically.
 */
public class CompoundIcon implements Icon {

    private final Icon icon;
    private final Icon innerIcon;
    private Insets margin = new Insets(0, 0, 0, 0);
    private int innerIconHorizontalAlignment = SwingConstants.CENTER;

    public CompoundIcon(Icon icon, Icon innerIcon) {
        this.icon = icon;
        this.innerIcon = innerIcon;
    }

    public void setMargin(Insets margin) {
        this.margin = margin;
    }

    public void setInnerIconHorizontalAlignment(int alignment) {
        this.innerIconHorizontalAlignment = alignment;
    }

    @Override
    public int getIconWidth() {
        return margin.left + width(icon) + margin.right;
    }

    @Override
    public int getIconHeight() {
        return margin.top + Math.max(height(icon), height(innerIcon)) + margin.bottom;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        if (icon != null) {
            icon.paintIcon(c, g, x + margin.left, y + margin.top);
        }
        if (innerIcon != null) {
            int innerX = x;
            if (innerIconHorizontalAlignment == SwingConstants.RIGHT) {
                innerX = x + getIconWidth() - innerIcon.getIconWidth();
            } else if (innerIconHorizontalAlignment == SwingConstants.CENTER) {
                innerX = x + (getIconWidth() - innerIcon.getIconWidth()) / 2;
            }
            innerIcon.paintIcon(c, g, innerX, y + (getIconHeight() - innerIcon.getIconHeight()) / 2);
        }
    }

    private static int width(Icon i) {
        return i == null ? 0 : i.getIconWidth();
    }

    private static int height(Icon i) {
        return i == null ? 0 : i.getIconHeight();
    }
}
