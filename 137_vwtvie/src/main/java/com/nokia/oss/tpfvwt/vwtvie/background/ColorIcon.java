package com.nokia.oss.tpfvwt.vwtvie.background;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.plaf.ColorUIResource;

/**
 * ColorIcon is very simple icon displaying a line and a fill "color".
 * Depending on the current settings, it can be tranpsarent, i.e. no fill
 * and no line.
 *
 * Do handle the fill representation correctly the color settings for
 * mycolor SHOULD be with alpha in order to be able to distinguish the
 * full transparent from all fill colors
 */
public class ColorIcon extends ImageIcon {

    /**
     * At 8 the outer rim width (size - 5) is 3, while the inner rim width (size - 9) is negative
     * and is not drawn.
     */
    private static int MIN_SIZE = 8;
    private Color myColor;
    private boolean myFilled;
    private int mySize;
    private int mySizey;

    public ColorIcon(Color colr, boolean filled) {
        this(colr, filled, 16);
    }

    public ColorIcon(Color colr, boolean filled, int size) {

        super();

        //take minimum of 8 pixels
        mySize = Math.max(MIN_SIZE, size);
        mySizey = mySize;

        //set filled directly, we do not want
        //to trigger a repaint now
        myFilled = filled;
        myColor = colr;
        setDescription("ColorIcon " + mySize + "x" + mySize); // NOI18N

        // A fresh ARGB image starts fully transparent, so no clearing is needed.
        repaint(false);
    }

    public ColorIcon(Color colr, boolean filled, int x, int y) {

        super();

        //take minimum of 8 pixels
        mySize = Math.max(MIN_SIZE, x);
        mySizey = Math.max(MIN_SIZE, y);

        //set filled directly, we do not want
        //to trigger a repaint now
        myFilled = filled;
        myColor = colr;
        setDescription("ColorIcon " + mySize + "x" + mySizey); // NOI18N

        repaint(false);
    }

    public boolean isFilled() {
        return myFilled;
    }

    public void setFilled(boolean value) {
        if (myFilled != value) {
            myFilled = value;
            // Clears, because filled and outline drawings differ in shape and would otherwise
            // overlap.
            repaint(true);
        }
    }

    /**
     * Repaints only on a real change. The image is cleared on every change, because a new colour
     * may be transparent or change the drawing's shape (double rim versus fill or line).
     */
    public void setColor(Color colr) {
        if ((myColor == null && colr != null)
                || (myColor != null && !myColor.equals(colr))) {
            myColor = colr;
            repaint(true);
        }
    }

    public Color getColor() {
        return myColor;
    }

    /**
     * Repaints the icon. If clear is set to true then
     * the complete image is cleaned up (set transparent).
     * This will cost more effort, but is necessary if the transparenc has changed
     * @param clear
     */
    private void repaint(boolean clear) {

        //no image so far?
        BufferedImage img = (BufferedImage) getImage();
        // The image is created on the first repaint and reused afterwards, so later calls draw
        // over earlier content unless clear is set.
        if (img == null) {
            img = new BufferedImage(mySize, mySizey, BufferedImage.TYPE_INT_ARGB);
            setImage(img);
        }

        Graphics2D g = img.createGraphics();

        if (clear) {
            //clean the whole image
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.CLEAR, 0.0f));
            Rectangle2D.Double rect = new Rectangle2D.Double(0, 0, mySize, mySizey);
            g.fill(rect);
            g.setComposite(AlphaComposite.SrcOver);
        }

        if (myFilled) {

            //first fill the rect with the color
            if (!isTransparent()) {
                g.setColor(myColor);
                g.fillRect(2, 2, mySize - 5, mySizey - 5);
            }

            //then draw a rim always as line color is transparent at this point of time
            g.setColor(new ColorUIResource(0, 0, 0));
            // drawRect covers x to x+width, so at size 16 the rim spans pixels 2 to 13, a 2-pixel
            // margin. The fill ends at 12, inside the rim.
            g.drawRect(2, 2, mySize - 5, mySizey - 5);

        } else {

            // At size 16 the outer rim spans pixels 2 to 13 and the inner one spans 4 to 11.
            if (isTransparent()) {
                //we draw a double rect
                g.setColor(new ColorUIResource(0, 0, 0));
                //outer rim
                g.drawRect(2, 2, mySize - 5, mySizey - 5);
                //inner rim
                g.drawRect(4, 4, mySize - 9, mySizey - 9);
            } else {
                g.setColor(myColor);
                g.drawRect(2, 2, mySize - 5, mySizey - 5);
            }
        }

        g.dispose();
    }

    /**
     * A colour with alpha 0 counts as transparent, as does null.
     */
    private boolean isTransparent() {
        return (myColor == null || myColor.getAlpha() == 0);
    }
}
