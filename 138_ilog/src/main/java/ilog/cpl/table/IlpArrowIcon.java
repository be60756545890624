package ilog.cpl.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.UIManager;

/**
 * This class represents an Icon for sorted table headers.
 *
 */
public class IlpArrowIcon
    implements Icon
{

    /**
     * This attribute indicates that the icon must draw an up arrow.
     */
    public final static int UP = 0;

    /**
     * This attribute indicates that the icon must draw an down arrow.
     */
    public final static int DOWN = 1;

    /**
     * Width and height in pixels used by the state-based constructor. The icon is always square.
     */
    public final static int DEFAULT_SIZE = 15;

    private Color edge1;
    private Color edge2;
    private Color fill;
    private int size;
    private int direction;
    private String labelNumber;
    private static final Font labelFont = new Font("sansserif",
                                                   Font.PLAIN,
                                                   8);

    /**
     * Constructor for IlpArrowIcon.
     */
    public IlpArrowIcon() {
        // Up arrow labelled "1", neither clicked nor pressed.
        this(UP,
             1,
             false,
             false);
    }

    /**
     * Creates a toggable icon with a given number, a direction, and highlighted / non-highlighted state.
     * @param direction the direction of the icon arrow
     * @param labelNumber the sort order, shown a number beside the icon
     */
    public IlpArrowIcon(int direction,
                        int labelNumber,
                        boolean clicked,
                        boolean pressed) {
        this.labelNumber = String.valueOf(labelNumber);
        // Clicked swaps the two edge colours relative to the unclicked state. Pressed uses the
        // stronger highlight and dark shadow, with a shadow fill instead of the control fill.
        if (clicked) {
            if (pressed) {
                init(UIManager.getColor("controlLtHighlight"),
                     UIManager.getColor("controlDkShadow"),
                     UIManager.getColor("controlShadow"),
                     DEFAULT_SIZE,
                     direction);
            } else {
                init(UIManager.getColor("controlHighlight"),
                     UIManager.getColor("controlShadow"),
                     UIManager.getColor("control"),
                     DEFAULT_SIZE,
                     direction);
            }
        } else if (pressed) {
            init(UIManager.getColor("controlDkShadow"),
                 UIManager.getColor("controlLtHighlight"),
                 UIManager.getColor("controlShadow"),
                 DEFAULT_SIZE,
                 direction);
        } else {
            init(UIManager.getColor("controlShadow"),
                 UIManager.getColor("controlHighlight"),
                 UIManager.getColor("control"),
                 DEFAULT_SIZE,
                 direction);
        }
    }

    /**
     * Creates a toggable icon with given color settings and direction.
     * @param edge1 the first border color
     * @param edge2 the second border color
     * @param fill the fill color
     * @param size the icon size
     * @param direction the direction of the icon arrow
     * @param number the number shown in the icon
     */
    public IlpArrowIcon(Color edge1,
                        Color edge2,
                        Color fill,
                        int size,
                        int direction,
                        int number) {
        init(edge1,
             edge2,
             fill,
             size,
             direction);
        labelNumber = String.valueOf(number);
    }

    /**
     * @see Icon#paintIcon(Component, Graphics, int, int)
     */
    public void paintIcon(Component label,
                          Graphics g,
                          int x,
                          int y) {
        // Any other direction value paints nothing.
        switch (direction) {
            case UP:
                drawUpArrow(g, x, y);
                break;
            case DOWN:
                drawDownArrow(g, x, y);
                break;
        }
    }

    /**
     * @see Icon#getIconWidth()
     */
    public int getIconWidth() {
        return size;
    }

    /**
     * @see Icon#getIconHeight()
     */
    public int getIconHeight() {
        return size;
    }

    /**
     * Get icon direction
     * @return int
     */
    public int getDirection() {
        return direction;
    }

    /**
     * Obtains the color filling the icon background.
     * @return the filling color
     */
    public Color getFillColor() {
        return fill;
    }

    /**
     * Obtains the first border color of the icon.
     * @return the first border color
     */
    public Color getBorderColor() {
        return edge1;
    }

    /**
     * Obtains the second border color of the icon.
     * @return the second border color
     */
    public Color getBorderColor2() {
        return edge2;
    }

    /**
     * Returns the label number .
     * @return String
     */
    public String getNumber() {
        return labelNumber;
    }

    protected void init(Color edge1,
                        Color edge2,
                        Color fill,
                        int size,
                        int direction) {
        this.edge1 = edge1;
        this.edge2 = edge2;
        this.fill = fill;
        this.size = size;
        this.direction = direction;
    }

    /**
     * Rows are two pixels high and narrow by two pixels per step. With size 15 there are six rows
     * at yo+2 to yo+13, with fill widths 9, 7, 5, 3, 1 and then none. The tip pixel lands at
     * (xo+7, yo+14).
     */
    protected void drawDownArrow(Graphics g,
                                 int xo,
                                 int yo) {
        g.setColor(edge1);
        g.drawLine(xo, yo, xo + size - 1, yo);
        g.drawLine(xo, yo + 1, xo + size - 3, yo + 1);
        g.setColor(edge2);
        g.drawLine(xo + size - 2, yo + 1, xo + size - 1, yo + 1);
        int xpoint = xo + 1;
        int ypoint = yo + 2;
        int fillPoint = size - 6;
        while (ypoint + 1 < yo + size) {
            g.setColor(edge1);
            g.drawLine(xpoint, ypoint, xpoint + 1, ypoint);
            g.drawLine(xpoint, ypoint + 1, xpoint + 1, ypoint + 1);
            // Fill is skipped once the row is too narrow, leaving only the edge pixels.
            if (0 < fillPoint) {
                g.setColor(fill);
                g.drawLine(xpoint + 2, ypoint, xpoint + 1 + fillPoint, ypoint);
                g.drawLine(xpoint + 2, ypoint + 1, xpoint + 1 + fillPoint, ypoint + 1);
            }
            g.setColor(edge2);
            g.drawLine(xpoint + fillPoint + 2, ypoint, xpoint + fillPoint + 3, ypoint);
            g.drawLine(xpoint + fillPoint + 2, ypoint + 1, xpoint + fillPoint + 3, ypoint + 1);
            xpoint += 1;
            ypoint += 2;
            fillPoint -= 2;
        }
        g.setColor(edge1);
        g.drawLine(xo + size / 2, yo + size - 1, xo + size / 2, yo + size - 1);
        g.setColor(edge2);
        // Drawn after the rows, so edge2 covers the top lines first drawn in edge1.
        g.drawLine(xo + 2, yo + 1, xo + size - 1, yo + 1);
        g.drawLine(xo, yo, xo + size, yo);

        // Draw the number
        g.setColor(Color.black);
        // The caller's font is saved and restored so the Graphics is returned unchanged.
        Font f = g.getFont();
        g.setFont(labelFont);
        // For size 15 the baseline is (xo+5, yo+9), inside the wide upper part.
        g.drawString(labelNumber, xo + size / 2 - 2, yo + size - 6);
        g.setFont(f);
    }

    /**
     * Starts from a single tip pixel at (xo+size/2, yo); rows then widen by two pixels per step.
     * With size 15 there are six rows at yo+1 to yo+12, with fill widths 0 (skipped), 2, 4, 6, 8,
     * 10. The base lines follow at yo+12 to yo+14.
     */
    protected void drawUpArrow(Graphics g,
                               int xo,
                               int yo) {
        g.setColor(edge1);
        int xpoint = xo + size / 2;
        int ypoint = yo;
        g.drawLine(xpoint, ypoint, xpoint, ypoint);
        xpoint = xpoint - 1;
        ypoint = ypoint + 1;
        int fillPoint = 0;
        while (ypoint + 3 < yo + size) {
            g.setColor(edge1);
            g.drawLine(xpoint, ypoint, xpoint + 1, ypoint);
            g.drawLine(xpoint, ypoint + 1, xpoint + 1, ypoint + 1);
            if (0 < fillPoint) {
                g.setColor(fill);
                g.drawLine(xpoint + 2, ypoint, xpoint + 1 + fillPoint, ypoint);
                g.drawLine(xpoint + 2, ypoint + 1, xpoint + 1 + fillPoint, ypoint + 1);
            }
            g.setColor(edge2);
            g.drawLine(xpoint + fillPoint + 2, ypoint, xpoint + fillPoint + 3, ypoint);
            g.drawLine(xpoint + fillPoint + 2, ypoint + 1, xpoint + fillPoint + 3, ypoint + 1);
            xpoint -= 1;
            ypoint += 2;
            fillPoint += 2;
        }
        g.setColor(edge1);
        g.drawLine(xo, yo + size - 3, xo + 1, yo + size - 3);
        g.setColor(edge2);
        g.drawLine(xo + 2, yo + size - 2, xo + size - 1, yo + size - 2);
        g.drawLine(xo, yo + size - 1, xo + size, yo + size - 1);

        // Draw the number
        g.setColor(Color.black);
        Font f = g.getFont();
        g.setFont(labelFont);
        // For size 15 the baseline is yo+12, on the base lines.
        g.drawString(labelNumber, xo + size / 2 - 2, yo + size - 3);
        g.setFont(f);
    }

}
