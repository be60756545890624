/*
 * Paints a small black upward triangle outline as a square Swing icon, mirroring SortDownIcon: the
 * flat edge sits at three quarters of the height and the apex at one quarter. Size defaults to 8,
 * and equality and hash depend only on the size.
 */
package com.jalrorio.oss.opmprt.opmprd.tool;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.util.Objects;

import javax.swing.Icon;

/**
 * Sort Up Icon External Class
 *
 *
 */
public class SortUpIcon implements Icon {

    private int mySize;

    public SortUpIcon() {
        this(8);
    }
    public SortUpIcon(int size) {
        // Sizes not divisible by 4 are rejected, which keeps every offset below an exact integer.
        if (size % 4 != 0) {
            throw new IllegalArgumentException("Only multiplicity of 4 >0 is allowed");
        }
        mySize = size;
    }
    @Override
    public int getIconWidth() {
        return mySize;
    }

    @Override
    public int getIconHeight() {
        return mySize;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        g.setColor(Color.BLACK);
        // With size 8 the base runs at y+6 from x to x+8, and the sides rise to the apex (x+4,
        // y+2).
        g.drawLine(x, y + mySize * 3 / 4, x + mySize, y + mySize * 3 / 4);
        g.drawLine(x, y + mySize * 3 / 4, x + mySize / 2, y + mySize / 4);
        g.drawLine(x + mySize, y + mySize * 3 / 4, x + mySize / 2, y + mySize / 4);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SortUpIcon)) {
            return false;
        }
        SortUpIcon other = (SortUpIcon) obj;
        return getIconHeight() == other.getIconHeight() &&  getIconWidth() == other.getIconWidth();
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mySize);
    }
}
