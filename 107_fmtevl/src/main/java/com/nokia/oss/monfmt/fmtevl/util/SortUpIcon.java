package com.nokia.oss.monfmt.fmtevl.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public class SortUpIcon implements Icon {
    private int mySize;

    /**
     * Creates a new instance of SortUpIcon
     */
    public SortUpIcon() {

        this(8);
    }

    /**
     * Creates a new instance of SortUpIcon,
     * which size of the triangle is specified by parameter
     *
     * @param size size of the triangle shown by the icon
     */
    public SortUpIcon(int size) {

        // The size must be divisible by 4 so the quarter points are whole pixels. For example, 8
        // gives 2 and 6.
        if (size % 4 != 0) {

            throw new IllegalArgumentException("Only multiplicity of 4 >0 is allowed");
        }

        mySize = size;
    }

    public int getIconWidth() {

        return mySize;
    }

    public int getIconHeight() {

        return mySize;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {

        g.setColor(Color.BLACK);

        // Draws an upward triangle whose base sits three quarters down and whose apex is centred
        // at quarter height. At size 8 the base is at y+6 and the apex at (x+4, y+2).
        g.drawLine(x,y + mySize * 3 / 4,x + mySize,y + mySize * 3 / 4);
        g.drawLine(x,y + mySize * 3 / 4,x + mySize / 2,y + mySize / 4);
        g.drawLine(x + mySize,y + mySize * 3 / 4,x + mySize / 2,y + mySize / 4);
    }
}
