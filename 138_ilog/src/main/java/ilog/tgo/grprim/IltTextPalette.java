/*
 * Holds the font, text color, optional background color and antialiasing flag used to render text.
 * Three constructors and matching static NewTextPalette factories set growing subsets of these
 * values, leaving the rest null or false, and each value can be changed later through its setter.
 * toString appends the values to the default Object description, leaving out a null background and
 * a false antialiasing flag.
 */
package ilog.tgo.grprim;

import java.awt.Color;
import java.awt.Font;

public class IltTextPalette
{
    /**
     * The font used to render the text
     */
    private Font font;
    public Font getFont() {return font;}
    public void setFont(Font font) {this.font = font;}

    /**
     * The text color
     */
    private Color foreground;
    public Color getForeground() {return foreground;}
    public void setForeground(Color foreground) {this.foreground = foreground;}

    /**
     * The text background color
     */
    private Color background;
    public Color getBackground() {return background;}
    public void setBackground(Color background) {this.background = background;}

    /**
     * The antialiasing mode used to render the text
     */
    private boolean antialiasing;
    public boolean isAntialiasing() {return antialiasing;}
    public void setAntialiasing(boolean antialiasing)
    {
        this.antialiasing = antialiasing;
    }

    /**
     * Background stays null and antialiasing false.
     */
    public IltTextPalette(Font font, Color foreground)
    {
        this.font = font;
        this.foreground = foreground;
    }

    /**
     * Antialiasing stays false.
     */
    public IltTextPalette(Font font, Color foreground, Color background)
    {
        this.font = font;
        this.foreground = foreground;
        this.background = background;
    }

    public IltTextPalette(Font font, Color foreground, Color background, boolean antialiasing)
    {
        this.font = font;
        this.foreground = foreground;
        this.background = background;
        this.antialiasing = antialiasing;
    }

    @Override
    public String toString()
    {
        // With no background and antialiasing off, only the font and foreground appear inside the
        // brackets.
        return super.toString()
            + "[font=" + font
            + ",foreground=" + foreground
            + (background!=null ? ",background=" + background : "")
            + (antialiasing ? ",antialiasing" : "")
            + "]";
    }

    /**
     * Each factory only passes its arguments to the constructor with the same parameters.
     */
    public static IltTextPalette NewTextPalette(Font font, Color foreground)
    {
        return new IltTextPalette(font, foreground);
    }

    public static IltTextPalette NewTextPalette(Font font, Color foreground, Color background)
    {
        return new IltTextPalette(font, foreground, background);
    }

    public static IltTextPalette NewTextPalette(Font font, Color foreground, Color background, boolean antialiasing)
    {
        return new IltTextPalette(font, foreground, background, antialiasing);
    }

}
