package com.nokia.oss.tpfvwt.vwtvie.background;

import java.awt.AlphaComposite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.UIManager;

/**
 * A FontIcon is an image used to indicate a font.
 *
 * Rather than use a fixed image the FontIcon shows text using the
 * chosen font.
 * <p/>
 * The position and size of the characters of the text depends on the font
 * and font metrics.  The font is scaled down so that the text fits
 * completely into the icon.
 *
 */
public class FontIcon extends ImageIcon {

    /**
     * Lower bound for both icon dimensions. Smaller requested sizes are raised to 16.
     */
    private static int MIN_SIZE = 16;
    private static String DEFAULT_TEXT = "F";
    private int myWidth;
    private int myHeight;
    private Font myFont;
    private String myText;

    /**
     * Create an icon with the font shown as the text.  The Text to be a "F"
     * and have a width and a height of 16.
     *
     * @param font  the font to show
     */
    public FontIcon(Font font) {
        this(font, DEFAULT_TEXT, MIN_SIZE, MIN_SIZE);
    }

    /**
     * Create an icon with text letter a width and a height of 16.
     *
     * @param font  the font to show
     * @param text  the text to show
     */
    public FontIcon(Font font, String text) {
        this(font, text, MIN_SIZE, MIN_SIZE);
    }

    /**
     * Create an icon with text letter and a size specified by width and height.
     *
     * @param font  the font to show
     * @param text  the text to show
     * @param width the width of the icon
     * @param height  the height of the icon
     */
    public FontIcon(Font font, String text, int width, int height) {
        myWidth = Math.max(MIN_SIZE, width);
        myHeight = Math.max(MIN_SIZE, height);
        if (text == null) {
            myText = DEFAULT_TEXT;
        } else {
            myText = text;
        }
        setDescription("FontIcon " + myWidth + "x" + myHeight);
        // Must run last: setFont triggers repaint, which needs size and text already set.
        setFont(font);
    }

    /**
     * Set the current font for the icon.  If font is null the label font will
     * be used. The text in the icon will be scaled to fit the icon.
     *
     * @param font the new font.
     */
    public void setFont(Font font) {
        if (font == null) {
            font = UIManager.getFont("Label.font");
        }
        // An equal font skips the redraw.
        if (!font.equals(this.myFont)) {
            this.myFont = font;
            repaint(true);
        }
    }

    /**
     * Get the current font.
     *
     * @return the current font.
     */
    public Font getFont() {
        return myFont;
    }

    /**
     * Set the text to show in the image.  The text must be completely
     * contained in dimensions of the icon.  If the text is null, the default
     * text is used. If the new text is too long, the font is scaled down.
     *
     * @param text  the new text
     */
    public void setText(String text) {
        if (text == null) {
            text = DEFAULT_TEXT;
        }
        if (!text.equals(myText)) {
            myText = text;
            repaint(true);
        }
    }

    /**
     * Get the text to show in the image.
     *
     * @return the text to show
     */
    public String getText() {
        return myText;
    }

    private void repaint(boolean clear) {
        // The image is created on the first repaint, so its size is fixed from then on.
        BufferedImage image = (BufferedImage) getImage();
        if (image == null) {
            image = new BufferedImage(myWidth, myHeight,
                    BufferedImage.TYPE_INT_ARGB);
            setImage(image);
        }
        Graphics2D g = image.createGraphics();
        // The CLEAR composite zeroes every pixel, so no earlier glyph shows through.
        if (clear) {
            // Set the alpha of the image to zero
            AlphaComposite alphaComposite = AlphaComposite.getInstance(
                    AlphaComposite.CLEAR, 0.0f);
            g.setComposite(alphaComposite);
            Rectangle2D.Double rect = new Rectangle2D.Double(0, 0, myWidth, myHeight);
            g.fill(rect);

            // Restore the default composite.
            g.setComposite(AlphaComposite.SrcOver);
        }
        // Scale the text to fit the icon
        Font font = scaleHeight(myFont, g);
        font = scaleWidth(font, g);
        FontMetrics fontMetrics = g.getFontMetrics(font);
        g.setColor(UIManager.getColor("Button.foreground"));
        g.setFont(font);

        // Centred inside a 1-pixel margin. Example: width 16 and string width 8 give x = 1 + (14 -
        // 8) / 2 = 4. Height 16, font height 12 and ascent 9 give baseline y = 1 + 1 + 9 = 11.
        g.drawString(myText, 1 + ((myWidth - 2 - fontMetrics.stringWidth(
                myText)) / 2), 1 + ((myHeight - 2 - fontMetrics.getHeight())
                / 2) + fontMetrics.getAscent());
        g.dispose();
    }

    private Font scaleWidth(Font font, Graphics g) {
        FontMetrics fontMetrics = g.getFontMetrics(font);
        float width = fontMetrics.stringWidth(myText);
        // Example: 16 px icon, text 21 px wide at size 12 gives floor(12 * 14 / 21) = 8.
        if (width > myWidth - 2) {
            // reduce the font's size by the ratio of excess to allowed width.
            float size = fontMetrics.getFont().getSize2D();
            size = (float) Math.floor(size * (myWidth - 2) / width);
            font = font.deriveFont(size);
        }
        return font;
    }

    private Font scaleHeight(Font font, Graphics g) {
        FontMetrics fontMetrics = g.getFontMetrics(font);
        float height = fontMetrics.getHeight();
        if (height > myHeight - 2) {
            // reduce the font's size by the ratio of excess to allowed height.
            float size = fontMetrics.getFont().getSize2D();
            // Same rule for height: the allowed height is myHeight - 2.
            size = (float) Math.floor(size * (myHeight - 2) / height);
            font = font.deriveFont(size);
        }
        return font;
    }
}
