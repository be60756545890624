package ilog.tgo.grprim.internal;

import ilog.util.IlGraphicPrim;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The IltTableImage class provides an easy access for image pixel indices so that
 * translation can be performed faster than by manipulation the image pixel representation.
 */
public class IltTableImage {
    
    /**
     * Shared by all instances and fetched on the first createImage call.
     */
    private static Toolkit toolkit;
    private int width;
    private int height;
    /**
     * One byte per pixel in row-major order (index x + y * width). It is always read with & 0xff
     * so that indices 128..255 are not taken as negative.
     */
    private byte[] pixelIndices; // The pixel indices.
    /**
     * A palette value of exactly 0 means transparent: the masks and shading code test for 0. An
     * opaque color is never 0 because its alpha byte is 0xFF.
     */
    private int[] palette; // The palette color.
    /**
     * Set only between savePalette and restorePalette; null otherwise.
     */
    private int[] savedPalette; // Save the original palette so that image color manipulation like normalize can be done.
    
    /**
     * Creates an IltTableImage from an image.
     * @param image the desired image.
     * @throws IllegalArgumentException if someone try to create an image using a null image.
     */
    public IltTableImage(Image image) {
        // The image has no default, so a null argument is rejected before any pixel grabbing
        // starts.
        if (image == null)
            throw new IllegalArgumentException("Image can not be null.");
        
        Dimension size = IlGraphicPrim.GetSize(image);
        int[] argbPixels = IlGraphicPrim.GrabImage(image, size.width, size.height);
        height = size.height;
        width = size.width;
        // check alpha channel, if alpha is not opaque this means the pixel is transparent.
        // in an IltTableImage this will be represented by the value 0.
        for (int i = 0; i < argbPixels.length; i++) {
            // Any alpha below 0xFF, even 0xFE, makes the pixel fully transparent. All such pixels
            // collapse to the single value 0 and so share one palette entry.
            if ((argbPixels[i] & 0xFF00_0000) != 0xFF00_0000)
                argbPixels[i] = 0;
        }
        buildPalette(argbPixels);
    }
    
    /**
     * Creates a new TableImage of uniform color.
     * @param value
     * @param w
     * @param h
     */
    public IltTableImage(Color value, int w, int h) {
        // All indices start at 0, so every pixel uses palette[0]. With a null color, palette[0]
        // stays 0, the transparent value.
        pixelIndices = new byte[w * h];
        width = w;
        height = h;
        palette = new int[1];
        if (value != null)
            palette[0] = value.getRGB();
    }
    
    /**
     * Creates a new empty TableImage
     * @param w
     * @param h
     */
    public IltTableImage(int w, int h) {
        this(null, w, h);
    }
    
    /**
     * Creates a copy of another IltTableImage.
     * @param tableImage image to be copied.
     */
    public IltTableImage(IltTableImage tableImage) {
        this.pixelIndices = new byte[tableImage.pixelIndices.length];
        System.arraycopy(tableImage.pixelIndices, 0, this.pixelIndices, 0,
                this.pixelIndices.length);
        this.palette = new int[tableImage.palette.length];
        System.arraycopy(tableImage.palette, 0, this.palette, 0, this.palette.length);
        width = tableImage.width;
        height = tableImage.height;
    }
    
    /**
     * Returns the width of the image.
     * @return the width of the image.
     */
    public int getWidth() {
        return width;
    }
    
    /**
     * Returns the height of the image.
     * @return the height of the image.
     */
    public int getHeight() {
        return height;
    }
    
    /**
     * Returns the size of the rendered image represented by the TableImage.
     * @return the size of the rendered image represented by the TableImage.
     */
    public Dimension getSize() {
        return new Dimension(width, height);
    }
    
    /**
     * Returns the color indexed by the pixel at (x, y).
     * @param x x coordinate of the desired pixel
     * @param y y coordinate of the desired pixel
     */
    public int valueAt(int x, int y) {
        // Only the flat index is bounds-checked. With width 10, (12, 0) reads the pixel at (2, 1).
        return palette[pixelIndices[x + (y * width)] & 0xff];
    }
    
    // called by constructor when dealing with a color image.
    private void buildPalette(int[] argbPixels) {
        // Colors are numbered in order of first appearance. The table and the vector grow
        // together, so vector element n is the color with index n.
        Hashtable colorIdxTable = new Hashtable(256);
        Vector vector = new Vector(256);
        boolean moreThan256Colors = false;
        pixelIndices = new byte[argbPixels.length];
        for (int i = 0; i < argbPixels.length; i++) {
            Object col = new Integer(argbPixels[i]);
            Object o = colorIdxTable.get(col);
            if (o != null) {
                pixelIndices[i] = (byte) (((Integer) o).intValue() & 0xff);
            } else {
                int colorIdx = vector.size();
                // A byte index can address only 256 colors (0..255). A later new color gets index
                // 0, the color of the first pixel scanned.
                if (colorIdx < 256) {
                    pixelIndices[i] = (byte) (colorIdx & 0xff);
                    colorIdxTable.put(col, new Integer(colorIdx));
                    vector.addElement(col);
                } else {
                    pixelIndices[i] = 0;
                    moreThan256Colors = true;
                }
            }
        }
        
        // The palette length equals the number of distinct colors kept, at most 256. An image with
        // no pixels gives an empty palette.
        palette = new int[vector.size()];
        for (int i = 0; i < palette.length; i++)
            palette[i] = ((Integer) vector.elementAt(i)).intValue();
        
        if (moreThan256Colors)
            System.out.println("Warning: More than 256 colors, only the 256 first colors found will be used, others will be mapped to the first color.");
    }
    
    // Convert color image to gray scale.
    private IltTableImage toGrayPalette() {
        int blue, grn, rd, avg;
        for (int no = 0; no < palette.length; ++no)
            if (palette[no] == 0)
                continue;
            else {
                // Entries equal to 0 stay transparent. The gray level is the integer mean of R, G
                // and B: (200, 100, 0) gives 100, stored opaque as 0xFF646464. This changes this
                // image's palette in place.
                blue = palette[no] & 0xff;
                grn = (palette[no] >> 8) & 0xff;
                rd = (palette[no] >> 16) & 0xff;
                avg = (rd + grn + blue) / 3;
                palette[no] = 0xff000000 + (avg << 16) + (avg << 8) + avg;
            }
        return this;
    }
    
    /**
     * Converts the TableImage to a normalized gray scale image where by each pixel 
     * gets a color ranging from 0 to 255 depending on its grayness.
     */
    public IltTableImage toNormalizedGrayScale() {
        // Changes the palette in place. getThresholdMask saves the palette first and restores it
        // afterwards.
        toGrayPalette();
        int maxg = Integer.MIN_VALUE;
        int ming = Integer.MAX_VALUE;
        int contLev, gr;
        for (int no = 0; no < palette.length; ++no)
            if (palette[no] == 0)
                continue;
            else {
                // After gray conversion R, G and B are equal, so the low byte alone is the level.
                gr = palette[no] & 0xff;
                ming = (gr < ming) ? gr : ming;
                maxg = (gr > maxg) ? gr : maxg;
            }
        // A single level (max == min) would divide by zero below, and a range already spanning
        // 0..255 needs no stretch. If every entry is transparent, the loop below skips them all
        // and never divides.
        if ((maxg == ming) || (maxg == 255 && ming == 0))
            return this;
        for (int no = 0; no < palette.length; ++no) {
            if (palette[no] == 0)
                continue;
            else {
                gr = palette[no] & 0xff;
                // Linear stretch to 0..255 with integer division: with min 50 and max 150, level
                // 100 becomes 255 * 50 / 100 = 127.
                contLev = 255 * (gr - ming) / (maxg - ming);
                palette[no] = 0xff000000 + (contLev << 16) + (contLev << 8) + contLev;
            }
        }
        return this;
    }
    
    // To save and restore the original palette so that image
    // color manipulation like normalize can be done.
    private void savePalette() {
        // Overwrites any earlier saved copy, so saves do not nest. Each save must be paired with
        // one restore.
        savedPalette = new int[palette.length];
        System.arraycopy(palette, 0, savedPalette, 0, palette.length);
    }
    
    private void restorePalette() {
        // Copies savedPalette.length entries, so the palette must not change length between the
        // save and the restore.
        System.arraycopy(savedPalette, 0, palette, 0, savedPalette.length);
        savedPalette = null;
    }
    
    /**
     * Creates image based on the parameters passed.
     * @return  the image created
     */
    public Image createImage() {
        // Offset 0 and scan stride width: pixelIndices must hold exactly width * height entries.
        MemoryImageSource mis = new MemoryImageSource(width, height, toArgbPixels(), 0, width);
        // get system's (jdk's) toolkit.
        if (toolkit == null)
            toolkit = Toolkit.getDefaultToolkit();
        return toolkit.createImage(mis);
    }
    
    // convert pixel indices to ARGB pixels, called by createImage.
    private int[] toArgbPixels() {
        int[] argbPixels = new int[pixelIndices.length];
        for (int i = 0; i < argbPixels.length; i++) {
            int pixelIndex = pixelIndices[i] & 0xff;
            argbPixels[i] = palette[pixelIndex];
        }
        return argbPixels;
    }
    
    /**
     * Creates a 2-Color Shading Image.
     * <p>
     * Images created via this method keep the transparency of the original image.
     * For each pixel the color is determined by linear interpolation between the
     * from and the to color. Equal gray parts would result in a monochrome image,
     * whereas an image showing both black and white gets a range from from color
     * to the to color. 
     * @param from The color to shade from
     * @param to the color of shading to
     * @return the image with linear color shading
     */
    public Image createColorShadeImage(Color from, Color to) {
        // The palette is rewritten only to render the image and is restored after createImage.
        // There is no finally, so an exception in between leaves the shaded palette in place.
        savePalette();
        int fromRed, toRed, fromGrn, toGrn, fromBlue, toBlue, fromAlpha, toAlpha;
        fromRed = from.getRed();
        toRed = to.getRed();
        fromGrn = from.getGreen();
        toGrn = to.getGreen();
        fromBlue = from.getBlue();
        toBlue = to.getBlue();
        fromAlpha = from.getAlpha();
        toAlpha = to.getAlpha();
        for (int no = 0; no < palette.length; ++no)
            if (palette[no] == 0)
                continue;
            else if ((fromAlpha == 0) && (toAlpha == 0))
                palette[no] = 0;
            else {
                // The low byte is used as the gray level, which fits a gray palette. Gray 255
                // gives the from color and 0 gives the to color. With from red 255, to red 0 and
                // gray 128, red is 0 + 255 * 128 / 255 = 128. Output is always opaque; the alphas
                // matter only when both are 0, which makes every entry transparent.
                int gray = (palette[no] & 0x00ff);
                palette[no] = 0xff000000 + ((toRed + (fromRed - toRed) * gray / 255) << 16)
                        + ((toGrn + (fromGrn - toGrn) * gray / 255) << 8)
                        + ((toBlue + (fromBlue - toBlue) * gray / 255));
            }
        Image image = createImage();
        restorePalette();
        return image;
    }
    
    /**
     * Creates a 3-Color Shading Image.
     * <p>
     * The 3-Color-Shaded image preserves the transparency of the original image.
     * This method allows to specify 3 colors: a foreground (fromForeground),
     * a middlepoint (thresholdColor), and a background color (toBackground).
     * The threshold value defines the middle point.
     * </p>
     * <p>
     * The image will shaded between the fromForeground and toBackground color,
     * whereas the pixel with the threshold level gets the thresholdColor.
     * </p>
     * <p>
     * Hence a threshold or min-max-threshold mask (see 2-Thresh, detect objects)
     * creates a binary image whose white parts will shaded with a wide range of
     * colors ranging from fromForeground to toBackground color:
     * </p>
     * <pre>
     *  fromForeground ..... thresholdColor .. toBackground
     * </pre>
     * @param thresholdColor     The color of the threshold (mid point)
     * @param fromForeground    The color of the foreground (range start)
     * @param toBackground      The color of teh background (range end)
     * @param threshold  The middle point of the range.
     * @return the the image with 3-Color Shading
     */
    public Image createColorShadeImage(Color fromForeground, Color thresholdColor, Color toBackground, int threshold) {
        // Special cases: if the threshold is outside the range
        // use 2-color-shade.
        if (threshold <= 0)
            return createColorShadeImage(fromForeground, thresholdColor);
        // The divisions below need 0 < threshold < 255, so the edge values fall back to two-color
        // shading.
        if (threshold >= 255)
            return createColorShadeImage(thresholdColor, toBackground);
        savePalette();
        int fromForegroundRed, thresholdRed, toBackgroundRed;
        int fromForegroundGrn, thresholdGrn, toBackgroundGrn;
        int fromForegroundBlue, thresholdBlue, toBackgroundBlue;
        int fromForegroundAlpha, thresholdAlpha, toBackgroundAlpha;
        fromForegroundRed = fromForeground.getRed();
        thresholdRed = thresholdColor.getRed();
        toBackgroundRed = toBackground.getRed();
        fromForegroundGrn = fromForeground.getGreen();
        thresholdGrn = thresholdColor.getGreen();
        toBackgroundGrn = toBackground.getGreen();
        fromForegroundBlue = fromForeground.getBlue();
        thresholdBlue = thresholdColor.getBlue();
        toBackgroundBlue = toBackground.getBlue();
        fromForegroundAlpha = fromForeground.getAlpha();
        thresholdAlpha = thresholdColor.getAlpha();
        toBackgroundAlpha = toBackground.getAlpha();
        for (int no = 0; no < palette.length; ++no) {
            if (palette[no] == 0)
                continue;
            else if ((fromForegroundAlpha == 0) && (thresholdAlpha == 0) && (toBackgroundAlpha == 0))
                palette[no] = 0;
            else {
                int gray = (palette[no] & 0x00ff);
                // Below the threshold, the range 0..threshold-1 is rescaled toward 0..255 and
                // blended from toBackground to thresholdColor. With threshold 100, gray 50 becomes
                // 127.
                if (gray < threshold) {
                    gray = (255 * gray) / threshold;
                    palette[no] = 0xff000000 + ((toBackgroundRed + (thresholdRed - toBackgroundRed) * gray / 255) << 16)
                            + ((toBackgroundGrn + (thresholdGrn - toBackgroundGrn) * gray / 255) << 8)
                            + ((toBackgroundBlue + (thresholdBlue - toBackgroundBlue) * gray / 255));
                } else {
                    // At or above the threshold, the range threshold..255 is rescaled to 0..255
                    // and blended from thresholdColor to fromForeground. Gray equal to the
                    // threshold gives exactly thresholdColor.
                    gray = (255 * (gray - threshold)) / (255 - threshold);
                    palette[no] = 0xff000000 + ((thresholdRed + (fromForegroundRed - thresholdRed) * gray / 255) << 16)
                            + ((thresholdGrn + (fromForegroundGrn - thresholdGrn) * gray / 255) << 8)
                            + ((thresholdBlue + (fromForegroundBlue - thresholdBlue) * gray / 255));
                }
            }
        }
        Image image = createImage();
        restorePalette();
        return image;
    }
    
    /**
     * Returns a mask indicating the translation of images containing transparency.
     * This method creates a (Boolean)array that is used as a mask to indicate the 
     * transparency of images containing transparency.
     * @return mask depending on transparency.
     */
    public IltMask getTransparentMask() {
        int size = width * height;
        boolean[] boolArray = new boolean[size];
        for (int i = 0; i < size; i++) {
            boolArray[i] = (palette[pixelIndices[i] & 0xff] == 0);
        }
        return new IltMask(width, height, boolArray, false);
    }
    
    /**
     * Returns a mask indicating the non-transparent pixels.
     * @return mask indicating the pixels whose color is not transparent.
     */
    public IltMask getOpaqueMask() {
        int size = width * height;
        boolean[] boolArray = new boolean[size];
        for (int i = 0; i < size; i++) {
            boolArray[i] = (palette[pixelIndices[i] & 0xff] != 0);
        }
        return new IltMask(width, height, boolArray, false);
    }
    
    /**
     * Returns a mask indicating that pixels that are outside the level lowerLevel/upperLevel range.
     * @param upperThreshold  the higher level that will be used in computing the binary mask.
     * @param lowerThreshold  the lowest level that will be used in computing the binary mask.
     * @return mask indicating that pixel that are outside a computed level range.
     */
    public IltMask getThresholdMask(int upperThreshold, int lowerThreshold) {
        // Normalizing rewrites the palette in place, so the palette is saved here and restored
        // before returning.
        savePalette();
        toNormalizedGrayScale();
        int size = width * height;
        boolean[] boolArray = new boolean[size];
        for (int i = 0; i < size; i++) {
            int pixel = palette[pixelIndices[i] & 0xff];
            // Transparent pixels stay false. Levels are compared after normalization, and both
            // bounds are exclusive, so a level equal to a threshold counts as inside the range.
            if (pixel != 0) {
                int grey = pixel & 0xff;
                boolArray[i] = (grey < lowerThreshold || grey > upperThreshold);
            }
        }
        restorePalette();
        return new IltMask(width, height, boolArray, false);
    }
    
    /**
     * Sets the translation of image that corresponds to the opaque translation of a mask for a given color.
     * This adds the color into the table of colors and increase consequently the color indexing map.
     * @param mask  the mask
     * @param color the color to use to assign the translation indices
     */
    public void add(IltMask mask, Color color) {
        // A null color adds the value 0, which makes the masked pixels transparent.
        int rgbValue = (color == null) ? 0 : color.getRGB();
        int colIdx = -1;
        // An existing entry is reused, so the same color is never added twice.
        for (int i = 0; i < palette.length; i++) {
            if (palette[i] == rgbValue) {
                colIdx = i;
                break;
            }
        }
        
        if (colIdx == -1) {
            colIdx = palette.length;
            // A byte index allows at most 256 entries. When the palette is full and the color is
            // absent, nothing is changed and no error is raised.
            if (colIdx > 255)
                return; // max of 256 colors
            int[] newPalette = new int[colIdx + 1];
            System.arraycopy(palette, 0, newPalette, 0, colIdx);
            newPalette[colIdx] = rgbValue;
            palette = newPalette;
        }
        byte newIdx = (byte) (colIdx & 0xff);
        for (int i = 0; i < pixelIndices.length; i++) {
            // The mask is read by flat pixel index, in the same order as pixelIndices.
            if (mask.valueAt(i))
                pixelIndices[i] = newIdx;
        }
    }
    
}
