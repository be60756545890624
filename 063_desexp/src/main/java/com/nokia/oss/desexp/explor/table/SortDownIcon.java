package com.nokia.oss.desexp.explor.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * The <code>SortDownIcon</code> class represents sorting down icon which 
 * will be showed in the header of the table 
 */
public class SortDownIcon implements Icon {
    
    /** Preset size of the icon.
     */
    private int mySize;
    
    /** Constructs a triangular icon using default size of 8.
     */
    public SortDownIcon() {
        this(8);
    }
    
    /** Constructs a triangular icon using provided size parameter
     */
    public SortDownIcon(int size) {
        // The size must divide by 4 so the quarter and three-quarter offsets are whole pixels.
        if (size%4 !=0) 
            throw new IllegalArgumentException(
                    "Only multiplicity of 4 >0 is allowed"); // NOI18N
        mySize = size;
    }
    
    /**
     * Returns the icon's width.
     */
    public int getIconWidth() {
        return mySize;
    }
    
    /**
     * Returns the icon's height.
     */
    public int getIconHeight() {
        return mySize;
    }
    
    /**
     * Draw the icon at the specified location.
     */
    public void paintIcon(Component c, Graphics g, int x, int y) {
    	g.setColor(Color.BLACK);
        
        // triangle shape
        g.drawLine(x, y+mySize/4, x+mySize, y+mySize/4);
        // With size 8 the top edge runs from x to x+8 at y+2 and the point is at x+4, y+6.
        g.drawLine(x, y+mySize/4, x+mySize/2, y+mySize*3/4);
        g.drawLine(x+mySize, y+mySize/4, x+mySize/2, y+mySize*3/4);
        
    }
} // end of SortDownIcon
