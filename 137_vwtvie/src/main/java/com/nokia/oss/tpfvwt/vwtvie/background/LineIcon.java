package com.nokia.oss.tpfvwt.vwtvie.background;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.UIManager;

/**
 * An Icon element that draws lines of a given color, style and width.
 *
 * <p>Lines are drawn using the Color obtained from <code>getColor()</code>, a
 * <code>BasicStroke</code> constructed with <code>getLineStyle()</code> and
 * <code>getLineWidth()</code> and the CAP_SQUARE, JOIN_MITER and miterlimit=10
 * stroke attributes. A gap of 2 pixels plus half the line width is left
 * between the ends of the line and the edges of the icon.
 *
 */
public class LineIcon
    extends ImageIcon {

    /**
     * Default line style. To be used when <code>null</code> is passed to
     * <code>setLineStyle()</code>.
     */
    private final static float[] DEFAULT_STYLE = {100.0f, 0.0f};

    /**
     * Width of the icon in pixels. This is a BufferedImage image width.
     */
    private int myWidth = 60;

    /**
     * Height of the icon in pixels. This is a BufferedImage image height.
     */
    private int myHeight = 20;

    /**
     * Line width.
     *
     * @see setLineWidth
     */
    private float myLineWidth;

    /**
     * Line style.
     *
     * @see setLineStyle
     */
    private float[] myLineStyle;

    /**
     * Line color. Defaults to the button text color and is set
     * to black if null is specified by user.
     *
     * @see setColor
     */
    private Color myColor = UIManager.getColor("Button.foreground");

    /**
     * Construct a line icon of the given width and line style. The default
     * height is 16 pixels.
     *
     * @param iconWidth icon width in pixels. Must be positive.
     * @param style line style passed to a BasicStroke constructor. Defaults
     *        to <tt>dash[] = {100.0f, 0f}</tt> (solid line) if null.
     */
    public LineIcon(int iconWidth, float[] style) {
        // Uses a 16 pixel high icon with a 1 pixel line; a null style falls back to DEFAULT_STYLE
        // in setLineStyle.
        this(iconWidth, 16, 1.0f, style);
    }

    /**
     * Construct a line icon of the given width and line width. The default
     * height is 16 pixels.
     *
     * @param iconWidth icon width in pixels. Must be positive.
     * @param lineWidth line width. Must be non-negative.
     */
    public LineIcon(int iconWidth, float lineWidth) {
        this(iconWidth, 16, lineWidth, DEFAULT_STYLE);
    }

    /**
     * Construct a line icon of the given width and line style.
     *
     * @param iconWidth icon width in pixels. Must be positive.
     * @param iconHeight icon height in pixels. Must be positive.
     * @param style line style passed to a BasicStroke constructor. Defaults
     *        to <tt>dash[] = {100.0f, 0f} (solid line)</tt> if null.
     */
    public LineIcon(int iconWidth, int iconHeight, float lineWidth, float[] style) {
        // Size and line width must be set before setLineStyle, because its repaint creates the
        // image from myWidth and myHeight and strokes with myLineWidth.
        myWidth = iconWidth;
        myHeight = iconHeight;
        myLineWidth = lineWidth;
        // myLineStyle starts null and the style is never null here, so this call always repaints
        // and the image exists once construction ends.
        setLineStyle(style);
    }

    /**
     * Set the line colour.
     *
     * <p>The default value is the button text color.</p>
     *
     * @param color line color. Must be actual color rather than an Icon.
     *        Set to {@link Color#BLACK} when <code>null</code> is passed here.
     *
     * @see #getColor
     */
    public void setColor(Color color) {
        if (color == null) {
            color = Color.BLACK;
        }
        // Repaint only on a real change; Color.equals compares the RGBA value, not the instance.
        if (!myColor.equals(color)) {
            myColor = color;
            repaint();
        }

    }

    /**
     * Return currently set line color.
     */
    public Color getColor() {
        return myColor;
    }

    /**
     * Set line style to use.
     *
     * @param style line style passed to a BasicStroke constructor as
     *              "dash_array" parameter. Defaults to
     *              <tt>dash[] = {100.0f, 0f}</tt> (solid line) if null.
     */
    public void setLineStyle(float[] style) {
        if (style == null) {
            style = DEFAULT_STYLE;
        }
        // Compared by reference and stored without copying: a new array with equal content still
        // repaints, but editing the stored array in place and passing it again does not.
        if (myLineStyle != style) {
            myLineStyle = style;
            repaint();
        }
    }

    /**
     * Return currently set line style.
     *
     * <p>
     * Returns the same array passed to <code>setLineStyle</code> or the
     * default style if <code>null</code> was passed.
     * </p>
     */
    public float[] getLineStyle() {
        return myLineStyle;
    }

    /**
     * Set the line width.
     *
     * @param width line width. Must be positive.
     *
     * @see #getLineWidth
     */
    public void setLineWidth(float width) {

        // Exact float comparison; any different value, however small the difference, triggers a
        // repaint.
        if (width != myLineWidth) {
            myLineWidth = width;
            repaint();
        }
    }

    /**
     * Return currently set line width.
     */
    public float getLineWidth() {
        return myLineWidth;
    }

    /**
     * Regenerate the icon image to match the latest settings.
     *
     */
    private void repaint() {
        // The image is created once, on the first repaint, and is redrawn in place on later calls.
        // The cast holds for the BufferedImage set just below.
        BufferedImage image = (BufferedImage)getImage();
        if (image == null) {
            image = new BufferedImage(myWidth, myHeight,
                                      BufferedImage.TYPE_INT_ARGB);
            setImage(image);
        }

        // Draw into image
        Graphics2D g = image.createGraphics();

        // Clear the image
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.CLEAR, 0.0f));
        // The CLEAR composite makes every pixel transparent whatever the paint, so the previous
        // line does not show through the reused image.
        Rectangle2D.Double rect = new Rectangle2D.Double(0.0, 0.0, myWidth,
                                                         myHeight);
        g.fill(rect);
        // Back to normal blending so the line is drawn over the cleared image.
        g.setComposite(AlphaComposite.SrcOver);

        // Leave a gap between the line's ends and the edges, wide enough for the line caps
        int lineStart = 2 + (int)Math.ceil(myLineWidth / 2f);

        g.setColor(getColor());
        // CAP_SQUARE extends each end by half the line width, which lineStart allows for. A dash
        // phase of 0 starts the pattern at lineStart. With {100, 0} the gaps are zero length, so
        // the line is solid.
        BasicStroke stroke =
            new BasicStroke(myLineWidth, BasicStroke.CAP_SQUARE,
                            BasicStroke.JOIN_MITER, 10f, myLineStyle, 0f);
        g.setStroke(stroke);
        // Worked example: a 60x16 icon with a 1.0 line gives lineStart 2 + ceil(0.5) = 3, so the
        // line runs from x 3 to 57 at y 8. Its caps reach 2.5 and 57.5, which leaves the 2 pixel
        // gap.
        g.drawLine(lineStart, myHeight / 2, myWidth - lineStart, myHeight / 2);

        // Only the graphics context is released; the drawing stays in the image.
        g.dispose();
    }

}
