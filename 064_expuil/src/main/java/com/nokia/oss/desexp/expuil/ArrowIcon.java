package com.nokia.oss.desexp.expuil;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

import org.openide.util.NbBundle;

/**
 * ArrowIcon An icon containing a black arrow.
 */
public class ArrowIcon extends ImageIcon
{
    /** The version ID used for serialization */
    private static final long serialVersionUID = 1L;

    /** The minimum size of the arrow box */
    private static final int MIN_SIZE = 2;

    /** A cache for the arrow icons */
    private static Map theIconCache = new HashMap();

    /**
     * The direction of the arrow. One of SwingConstants.NORTH or
     * SwingConstants.SOUTH.
     */
    private int myDirection;

    /**
     * Get an arrow icon
     * 
     * @param direction the direction of the arrow. One of SwingConstants.NORTH
     *            or SwingConstants.SOUTH.
     * @param width the width of the icon. Must be greater than 0.
     * @param height the height of the icon. Must be greater than 0.
     * @return ArrowIcon
     */
    public static synchronized ArrowIcon getArrowIcon(int direction, int width, int height)
    {
        ArrowIcon icon;

        // Make sure we have enough size to draw
        width = Math.max(MIN_SIZE, width);
        height = Math.max(MIN_SIZE, height);
        // Clamping happens before the key is built, so requests for 0x0 and for 2x2 share one
        // cached icon. Every caller asking for the same key gets the same instance. The method is
        // synchronized because HashMap is not thread-safe.
        Key key = new Key(direction, width, height);
        icon = (ArrowIcon)theIconCache.get(key);
        if (icon == null)
        {
            icon = new ArrowIcon(direction, width, height);
            // Entries are never removed, so the cache holds one icon per distinct direction and
            // size for the life of the class.
            theIconCache.put(key, icon);
        }
        return icon;
    }

    /**
     * Draw an arrow pointing in the given direction within a box of given size.
     * 
     * @param direction the requested direction for the arrow. One of
     *            SwingConstants.NORTH or SwingConstants.SOUTH.
     * @param width the requested width of the arrow box. Must be greater than
     *            MIN_SIZE.
     * @param height the requested height of the arrow box. Must be greater than
     *            MIN_SIZE.
     * @return Image the image for the arrow.
     */
    private static Image drawArrow(int direction, int width, int height)
    {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        // The arrow is drawn in a square whose side is the smaller dimension. The translate below
        // centres that square in the image.
        int size = Math.max(MIN_SIZE, Math.min(width, height));
        // size / 2 is integer division, done before the 1.5 factor. Size 8 gives 4 * 1.5 = 6, and
        // size 5 gives 2 * 1.5 = 3. So h never exceeds size.
        int h = (int)Math.ceil(size / 2 * 1.5);
        Graphics2D g = (Graphics2D)image.getGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        GeneralPath path = new GeneralPath();

        switch (direction)
        {
        case SwingConstants.NORTH:
            // Apex at top centre, base along y = h.
            path.moveTo(size / 2, (float)0);
            path.lineTo((float)0, h);
            path.lineTo(size, h);
            path.closePath();
            break;

        case SwingConstants.SOUTH:
            path.moveTo(size / 2, h);
            path.lineTo((float)0, (float)0);
            path.lineTo(size, (float)0);
            path.closePath();
            break;

        default:
            // An unknown direction throws before the constructor returns, so the cache never gains
            // an entry for it.
            throw new IllegalArgumentException(NbBundle.getMessage(ArrowIcon.class,
                "ArrowIcon.invalidDirection", String.valueOf(direction)));
        }
        // The translate must come before fill because the path coordinates are relative to the
        // square. A 20x10 image gives size 10 and offset (5, 0).
        g.translate((width - size) / 2, (height - size) / 2);
        g.setColor(Color.BLACK);
        g.fill(path);
        g.dispose();
        return image;
    }

    /**
     * Create the icon.
     * 
     * @param direction the direction of the arrow. One of SwingConstants.NORTH
     *            or SwingConstants.SOUTH.
     * @param width the width of the icon.
     * @param height the height of the icon.
     */
    private ArrowIcon(int direction, int width, int height)
    {
        // drawArrow is static because the image must exist before super() runs.
        super(drawArrow(direction, width, height));
        myDirection = direction;
    }

    /**
     * Get the direction of the arrow.
     * 
     * @return int Returns the direction.
     */
    public int getDirection()
    {
        return myDirection;
    }

    /**
     * Key A key for the arrow icon cache. Encapsulates direction and size of
     * an arrow icon.
     * 
     */
    private static class Key
    {
        /** The direction of the arrow */
        private int myDirection;

        /** The height of the arrow */
        private int myHeight;

        /** The width of the arrow */
        private int myWidth;

        /**
         * Create a key with the specified direction and size.
         * 
         * @param direction the direction of the arrow. One of SwingConstants.NORTH
         *            or SwingConstants.SOUTH.
         * @param width the width of the icon.
         * @param height the height of the icon.
         */
        private Key(int direction, int width, int height)
        {
            myDirection = direction;
            myWidth = width;
            myHeight = height;
        }

        /**
         * Overridden for comparison
         * 
         * @see java.lang.Object#equals(java.lang.Object)
         */
        public boolean equals(Object object)
        {
            boolean equal;

            // A key equals another only when direction, width and height all match, the same
            // fields hashCode uses.
            equal = object == this;
            if (equal == false && object instanceof Key)
            {
                Key key = (Key)object;
                equal =
                    myDirection == key.myDirection &&
                        myWidth == key.myWidth &&
                        myHeight == key.myHeight;
            }
            return equal;
        }

        /**
         * Overridden to keep hashCode functionality with equals
         * 
         * @see java.lang.Object#hashCode()
         */
        public int hashCode()
        {
            int hash = 16;

            // Each step works out to hash = hash * 14 + field. With SOUTH (5), width 8 and height
            // 16: 16*14+5 = 229, 229*14+8 = 3214, 3214*14+16 = 45012.
            hash += hash * 13 + myDirection;
            hash += hash * 13 + myWidth;
            hash += hash * 13 + myHeight;
            return hash;
        }
    }
}
