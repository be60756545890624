/*
 * Paints a small black downward triangle outline as a square Swing icon whose width and height
 * both equal the size given at construction, 8 by default. Two icons are equal when their sizes
 * match, and the hash uses that size alone.
 */
package com.jalrorio.oss.opmprt.opmprd.tool;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.util.Objects;

import javax.swing.Icon;

/**
 * Sort down Icon external class
 *
 *
 */
public class SortDownIcon implements Icon {

    private int mySize;

    public SortDownIcon() {
        this(8);
    }
    public SortDownIcon(int size) {
        // Only sizes divisible by 4 pass, so the quarter and three-quarter offsets below are exact
        // integers.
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

        // With size 8 the flat top edge runs at y+2 from x to x+8, and both sides meet at the apex
        // (x+4, y+6).
        g.drawLine(x, y + mySize / 4, x + mySize, y + mySize / 4);
        g.drawLine(x, y + mySize / 4, x + mySize / 2, y + mySize * 3 / 4);
        g.drawLine(x + mySize, y + mySize / 4, x + mySize / 2, y + mySize * 3 / 4);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SortDownIcon)) {
            return false;
        }
        SortDownIcon other = (SortDownIcon) obj;
        return getIconHeight() == other.getIconHeight() && getIconWidth() == other.getIconWidth();
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mySize);
    }
}
