package com.nokia.oss.tpfvwt.vwtvie.background;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.RGBImageFilter;

import javax.swing.ImageIcon;

import org.netbeans.spi.enode.NbIcon;

/**
 * The ColorImageIcon takes an existing Image, "recolors" it and uses this
 * new Image as it's icon implementation. It's ideal for icons, where certain
 * "areas" shall have different color values.
 *
 * The recoloring is done by creating a filter that recolors the image.
 */
public class ColorImageIcon extends javax.swing.ImageIcon {

    /**
     * Creates a new instance of ColorImageIcon. We take the RGB value of the
     * pixels in this image to identify the "areas" that shall be colored
     * differently.
     *
     * @param imageLocation the location of the image source, will be used for NbIcon
     * @param size src will be loaded as NbIcon with the given size
     * @param baseColor this color value is used as the base color of the icon.
     */
    public ColorImageIcon(String imageLocation, int size, Color baseColor) {
        this(NbIcon.loadIcon(imageLocation, size, "color icon").getImage(), baseColor); // NOI18N
    }

    /**
     * Creates a new instance of ColorImageIcon based on the given image
     *
     * @param image will set the Image of this instance
     * @param baseColor is the base color of the icon, new colors are derived from this
     */
    public ColorImageIcon(Image image, Color baseColor) {

        super(image);

        myBaseImage = image;
        // Compared as a full ARGB int, so alpha counts too. Opaque (255,170,170) gives 0xFFFFAAAA,
        // and only pixels with exactly that value are recoloured.
        myBaseColor = baseColor.getRGB();
    }

    /**
     * Sets the concerete color of this Icon. If it is set to null the image
     * turns transparent.
     *
     * @param col value to set or null for transparency
     */
    public void setColor(Color col) {

        myColor = col;
        // TRANSPARENT has 0 in the alpha byte, so matching pixels become fully transparent.
        int color = (col == null) ? TRANSPARENT : col.getRGB();

        ImageFilter recolor = new ColorFilter(myBaseColor, color);

        // Always filters the base image, not the current one, because after one recolouring no
        // pixel would still match the base colour.
        FilteredImageSource filteredSrc = new FilteredImageSource(myBaseImage.getSource(), recolor);
        setImage(Toolkit.getDefaultToolkit().createImage(filteredSrc));
    }

    /**
     * Gets the Color of this Icon. This should be the same color as handed over
     * by the last setColor call.
     *
     * @return color value currently used to recolor this Icon
     */
    public Color getColor() {
        return myColor;
    }
    private static final int TRANSPARENT = 0xffffff;
    /** the source image that gets recolored */
    private Image myBaseImage;
    /** this base color represents the area for the fill color */
    private int myBaseColor;
    /** current color the image is colored */
    private Color myColor;

    /**
     * This filter does recolor a image. That's why it extends the RGBImageFilter
     * class.
     */
    private class ColorFilter extends RGBImageFilter {

        /**
         * These fields shadow the outer class's myBaseColor and myColor. Here myColor is the
         * replacement ARGB int.
         */
        public ColorFilter(int copy, int color) {

            //remember
            myBaseColor = copy;
            myColor = color;

            //it is true that this filter can be applied to color map images
            canFilterIndexColorModel = true;
        }

        /**
         * Ignores x and y, which is what allows canFilterIndexColorModel: palette entries can be
         * filtered instead of each pixel.
         */
        @Override
        public int filterRGB(int x, int y, int rgb) {

            if (rgb == myBaseColor) {
                rgb = myColor;
            }

            return rgb;
        }
        private int myBaseColor;
        private int myColor;
    }
}
