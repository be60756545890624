package ilog.tgo.grprim.internal;

import ilog.tgo.resource.IltrColor;
import ilog.views.util.java2d.IlvPattern;

import java.awt.Color;
import java.awt.image.BufferedImage;

/**
 * Subclass of the Views IlvPattern class.
 * <p>
 * This class greatly improves the Views IlvPattern class by adding 
 * optimized patterns especially for small view sizes.
 */
public class IltViewsPattern extends IlvPattern {

    public static final int SOLID = 69;
    
    /**
     * A pattern of single pixels drawn on a field like the following:
     * <pre>
     *             X   X   X   X
     *             
     *             X   X   X   X
     *             
     *             X   X   X   X
     * </pre>
     * The background is transparent, the pixels are drawn in <em>frontColor</em>.
     * @see #makeImage
     * @see #getImage
     */
    public static final int CUSTOM_GRID = 70;
    
    /**
     * A pattern of single pixels drawn on a field like the following
     * (both horizontal and vertical pixel count are even, the rise per row is
     * halve the vertical pixel count):
     * <pre>
     *        X       X       X
     *        
     *            X       X      ...
     * </pre>
     * (in this case the vertical pixel count is two, the horizontal count is six;
     * the pixels in the upper row are somewhat favored due to the subversion of the
     * pattern but that's only the case when the right h/v canvas size ratio is running
     * out of sync!)
     * One of both dimensions odd, the other one even (by definition here: the overall field is squared):
     * <pre>
     *     X       X       X       X
     *
     *          X       X       X       X  ...
     * </pre>
     * - or -
     * <pre>
     *       X      X      X
     *      
     *                  X      X      X  ...
     * </pre>
     * (in this case the field is squared, therefore the resulting field may not be exactly squared)
     * Both dimensions odd is rejected.
     * The background is transparent, the pixels are drawn in <em>frontColor</em>.
     * @see #makeImage
     * @see #getImage
     */
    public static final int CUSTOM_SKEWGRID = 71;
    
    /**
     * -1 for patterns built by the three-argument constructor. equals compares these fields, so
     * patterns that differ only in grid size are unequal.
     */
    private int gridWidth;
    private int gridHeight;

    /**
     * This constructor is like the constructor of the same name of the base class,
     * but because of <code>gridWidth</code> and <code>gridHeight</code> not being set
     * here it simply falls back to the base class' behaviour:
     * @param type
     * @param frontColor
     * @param backColor
     */
    public IltViewsPattern(int type, Color frontColor, Color backColor) {
        super(type, frontColor, backColor);
        this.gridWidth = -1;
        this.gridHeight = -1;
    }

    /**
     * This constructor is like the constructor of the parent class,
     * with the exception that the image property is explicitly set.
     * @param type 
     * @param gridWidth must be &gt;=1
     * @param gridHeight must be &gt;=1
     * @param frontColor must not be <em>null</em>
     * @param backColor can be <em>null</em>, then a transparent background is used for the image
     */
    public IltViewsPattern(int type, int gridWidth, int gridHeight, Color frontColor, Color backColor) {
        // An argument to super may only call static code, so the image is built by a static
        // helper. Type and colors are assigned after the super call.
        super(IltViewsPattern.createPatternImage(type, gridWidth, gridHeight, frontColor, backColor));
        // set the pattern fields explicitly after building from the image:
        super.type = type;
        super.foreground = frontColor;
        super.background = backColor;
        this.gridWidth = gridWidth;
        this.gridHeight = gridHeight;
    }

    private static BufferedImage createPatternImage(int type, int gridWidth, int gridHeight, Color foreground, Color background) {
        BufferedImage image = null;
        if (null == foreground) throw new IllegalArgumentException("foreground cannot be null");
        // Only the image uses the transparent color. super.background still receives the null that
        // was passed in.
        if (null == background) background = IltrColor.TransparentColor;
        // A 1x1 grid or SOLID gives a 2x2 image filled with the foreground color. The background
        // and other sizes are ignored.
        if ((gridWidth == 1 && gridHeight == 1) || type == SOLID) {
            // we can make this short cut here:
            image = IlvPattern.createImage(2,2,foreground);
        } else {
            switch (type) {
                case CUSTOM_GRID:
                    if (gridWidth > 0 && gridHeight > 0) {
                        image = IlvPattern.createImage(gridWidth, gridHeight, background);
                        int foregroundARGB = foreground.getRGB();
                        for (int x=0; x<gridWidth; x+=gridWidth, ++x) {
                            for (int y=0; y<gridHeight; y+=gridHeight, ++y) {
                                image.setRGB(x,y,foregroundARGB);
                            }
                        }
                    } else {
                        throw new Error("CUSTOM_GRID: invalid arguments");
                    }
                    break;
                case CUSTOM_SKEWGRID:
                    // Both sizes must be positive and must not both be odd.
                    if (gridWidth <= 0 || gridHeight <= 0 || ((gridWidth&1) != 0 && (gridHeight&1) != 0)) {
                        throw new Error("CUSTOM_SKEWGRID: invalid arguments");
                    }
                    if ((gridWidth == 1 && gridHeight == 2) || (gridHeight == 1 && gridWidth == 2)) {
                        // we can make this short cut here:
                        image = IlvPattern.createImage(2,2,foreground);
                    } else {
                        
                        int dx=0;
                        int dy=0;
                        int width=0;
                        int height=0;
                        // gridWidth 2, gridHeight 4 gives dx 1, dy 3 and a 4x4 image. The pixels
                        // fall at (0,0), (1,1), (2,2) and (3,3) after the vertical wrap.
                        if (gridWidth == 2) {
                            dx = 1;
                            dy = gridHeight-1;
                            width = gridHeight;
                            height = width;
                        } else if (gridHeight == 2) {
                            // gridWidth 4 gives a 4x4 image with pixels at (0,0), (1,3), (2,2) and
                            // (3,1).
                            dx = 1;
                            dy = 1;
                            width = gridWidth;
                            height = width;
                        } else if (((gridHeight&1) == 0) && gridHeight < gridWidth) {
                            // gridHeight 4, gridWidth 6 gives dx 2, dy 2 and a 12x6 image, with
                            // pixels at x = 0, 2, 4 ... and y cycling 0, 4, 2.
                            dx = ((gridHeight&1)==0)?gridHeight/2:(gridHeight+1)/2;
                            dy = gridHeight-dx;
                            width = gridWidth * dx;
                            height = gridWidth;
                        } else {
                            dx = ((gridWidth&1)==0)?gridWidth/2:(gridWidth-1)/2;
                            dy = gridHeight-dx;
                            width = gridHeight*dx;
                            height = gridHeight;
                        }
                        // dx can be 0 (gridWidth 1), giving width 0. The max keeps the image at
                        // least one pixel wide, and the loop below does not run.
                        image = IlvPattern.createImage(Math.max(1,width), Math.max(1,height), background);
                        int y=0, x=0;
                        int foregroundARGB = foreground.getRGB();
                        // step right by dx and up by dy, wrapping vertically
                        while (x < width) {
                            image.setRGB(x, y, foregroundARGB);
                            x += dx;
                            y -= dy;
                            if (y < 0 || y >= height)
                                y = ((y % height) + height) % height;
                        }
                    }
                    break;
                default:
                    // Other types use the base pattern image. The grid sizes play no part.
                    image = IlvPattern.makeImage(type, foreground, background);
                    break;
            }
        }
        return image;
    }
    
    @Override
    public boolean equals(Object other) {
        return super.equals(other) == true
            && other instanceof IltViewsPattern
            && ((IltViewsPattern) other).gridWidth == this.gridWidth
            && ((IltViewsPattern) other).gridHeight == this.gridHeight;
    }

}
