/*
 * Renders a bar chart into an icon image by blending two same-sized images. Pixel by pixel, inside
 * the changing region (diffRect), it picks the minimum image color or the maximum image color from
 * the current values. setValues stores the values in a fixed-size buffer sized by the axis
 * directions, then updatePixels rewrites the pixel array and pushes the changed region through an
 * animated MemoryImageSource. An optional color modifier replaces the plain min or max choice,
 * reading the position and the value through the inner context. setDirections must keep the two
 * axes orthogonal and resizes the buffer when the value count changes.
 */
package ilog.tgo.graphic.internal.decoration;

import ilog.tgo.graphic.internal.IltGaugeUtil;
import ilog.tgo.grprim.IltColorModifier;
import ilog.tgo.grprim.IltColorModifierContext;

import java.awt.Image;
import java.awt.image.MemoryImageSource;

/**
 * A specialized icon that renders an updatable chart.
 *
 */
public class IltChart extends IltIcon {

    /**
     * The values actually in use.
     */
    float[] values;

    private MemoryImageSource imageSource;

    private int width = -1;

    private int height = -1;

    private int[] pixels;

    private int[] minimum;

    private int[] maximum;

    private IltGaugeUtil.Rect diffRect;

    private IltColorModifier colorModifier;

    protected IltChart.ColorModifierContext _modifierContext;

    private int yDirection;

    private int xDirection;

    private class ColorModifierContext implements IltColorModifierContext {

        protected float _current;

        protected float _value;

        protected float _factor;

        private float cachedFraction;

        private float cachedValue;

        /**
         * Converts a pixel position into a value fraction. Example: value 0.37 with factor 10
         * gives a fractional part of 0.7, so position 2 returns (2 + 0.7) / 10 = 0.27. The
         * fraction is cached until the value changes.
         */
        public final float getPixelValue() {
            if (_value != cachedValue) {
                cachedFraction = _value * _factor % 1;
                cachedValue = _value;
            }
            return (_current + cachedFraction) / _factor;
        }

        public final float getBarValue() {
            return _value;
        }

        public final float getLastValue() {
            return values[values.length - 1];
        }

        /**
         * Starts from 0, so if every value is negative the result is 0.
         */
        public final float getMaxValue() {
            float[] modelValues = values;
            float result = 0;
            for (int i = modelValues.length - 1; i >= 0; --i) {
                if (result < modelValues[i]) {
                    result = modelValues[i];
                }
            }
            return result;
        }
    }

    /**
     * Values are fractions of the bar length. If fewer new values than slots arrive, the old
     * values scroll toward index 0 and the new ones fill the tail. Example: 5 slots holding
     * a,b,c,d,e and new values x,y give c,d,e,x,y. If as many or more arrive, only the first
     * slots' worth of new values is kept. A buffer of the wrong size is replaced by a zeroed one
     * first.
     */
    public void setValues(float[] newValues) {
        int actualLength = getValuesCount();
        int iconLength = newValues.length;
        if (values == null || values.length != actualLength) {
            values = new float[actualLength];
        }
        if (actualLength > iconLength) {
            System.arraycopy(values, iconLength, values, 0, actualLength - iconLength);
            System.arraycopy(newValues, 0, values, actualLength - iconLength, iconLength);
        } else {
            System.arraycopy(newValues, 0, values, 0, actualLength);
        }
        updatePixels();
    }

    /**
     * Allocates a zeroed buffer on first use and returns a copy, so callers cannot change the
     * chart's values in place.
     */
    public float[] getValues() {
        if (values == null) {
            values = new float[getValuesCount()];
        }
        int actualLength = values.length;
        float[] toReturn = new float[actualLength];
        System.arraycopy(values, 0, toReturn, 0, actualLength);
        return toReturn;
    }

    /**
     * When the bars run along a vertical axis (y direction 4 or 8) the bar length is the height of
     * the region; otherwise it is the width.
     */
    public int getBarSize() {
        return ((yDirection == 4) || (yDirection == 8)) ?
                diffRect.ymax - diffRect.ymin + 1 :
                diffRect.xmax - diffRect.xmin + 1;
    }

    /**
     * One value per column of the changing region, or per row when the x axis is vertical (4 or
     * 8). Example: xmin 2 and xmax 11 give 10 values.
     */
    public final int getValuesCount() {
        return ((xDirection == 4) ||
                (xDirection == 8)) ?
                diffRect.ymax - diffRect.ymin + 1 :
                diffRect.xmax - diffRect.xmin + 1;
    }

    /**
     * The context is created once and kept even if the modifier is later set to null.
     */
    public void setColorModifier(IltColorModifier colorModifier1) {
        colorModifier = colorModifier1;
        if ((colorModifier != null) && (_modifierContext == null)) {
            _modifierContext = new IltChart.ColorModifierContext();
        }
    }

    public IltColorModifier getColorModifier() {
        return colorModifier;
    }

    /**
     * Unknown y directions fall back to 4 and unknown x directions to 2. The axes must lie one in
     * {1,2} and the other in {4,8}, or an IllegalArgumentException is thrown. An existing value
     * buffer is replaced by a zeroed one if the value count changes.
     */
    public void setDirections(int xdirection, int ydirection) {
        if ((ydirection == 1) ||
                (ydirection == 2) ||
                (ydirection == 4) ||
                (ydirection == 8)) {
            yDirection = ydirection;
        } else {
            yDirection = 4;
        }
        xDirection = xdirection;
        if ((xDirection == 1) ||
                (xDirection == 2) ||
                (xDirection == 4) ||
                (xDirection == 8)) {
            xDirection = xdirection;
        } else {
            xDirection = 2;
        }

        boolean horizontal1 = (xDirection == 1) ||
                (xDirection == 2);
        boolean horizontal2 = (yDirection == 1) ||
                (yDirection == 2);
        if (horizontal1 == horizontal2) {
            throw new IllegalArgumentException("Axis must be orthogonal");
        }
        int actualLength = getValuesCount();
        if ((values != null) && (values.length != actualLength)) {
            values = new float[actualLength];
        }
    }

    public int getXAxisDirection() {
        return xDirection;
    }

    public int getYAxisDirection() {
        return yDirection;
    }

    /**
     * Starts the pixels as a copy of the minimum image when there is one. The animated source lets
     * updatePixels push later changes into the same image. The default directions (2,4) put one
     * value per column, with bars growing from the bottom row.
     */
    public IltChart(Image minimumImage, Image maximumImage) {
        super((Image) null, IltGaugeUtil.checkImages(minimumImage, maximumImage));
        width = (int) getDefinitionRect().width;
        height = (int) getDefinitionRect().height;
        IltGaugeUtil.ImageData data = IltGaugeUtil.getImageData(minimumImage, maximumImage);
        minimum = data.minimum;
        maximum = data.maximum;
        diffRect = data.diff;
        int size = width * height;
        pixels = new int[width * height];
        if (minimum != null) {
            System.arraycopy(minimum, 0, pixels, 0, size);
        }
        imageSource = new MemoryImageSource(width, height, pixels, 0, width);
        imageSource.setAnimated(true);
        setImage(IltGaugeUtil.createImage(imageSource));
        setDirections(2, 4);
    }

    /**
     * Walks every pixel of the changing region from its last row and column backward. idx starts
     * at column xmax of the row and counts down to xmin. Pixels where the maximum image is 0 are
     * never written. Without a modifier a pixel takes the maximum color when its position over
     * factor is at most a nonzero value. Example: w=10 and a value of 0.5 light positions 0 to 5.
     * The changevd flags flip which end of each axis counts as position 0.
     */
    private void updatePixels() {
        int idx;
        int w = diffRect.xmax - diffRect.xmin;
        int h = diffRect.ymax - diffRect.ymin;
        boolean horizontal = (yDirection == 2) || (yDirection == 1);
        boolean changevd1 = horizontal ? (yDirection == 1) : (yDirection == 4);
        boolean changevd2 = horizontal ? (xDirection == 4) : (xDirection == 1);
        boolean hasmin = minimum != null;
        boolean hascolors = colorModifier != null;
        float factor = horizontal ? w : h;
        if (hascolors) {
            _modifierContext._factor = factor;
        }
        float jValue = 0;
        float iValue = 0;
        int mincolor = 0;
        for (int j = h; j >= 0; --j) {
            if (horizontal) {
                iValue = values[changevd2 ? h - j : j];
            } else {
                jValue = changevd1 ? h - j : j;
            }
            idx = (j + diffRect.ymin) * width + diffRect.xmax;
            for (int i = w; i >= 0; --i) {
                int maxcolor = maximum[idx];
                if (maxcolor != 0) {
                    if (hasmin) {
                        mincolor = minimum[idx];
                    }
                    if (horizontal) {
                        jValue = changevd1 ? w - i : i;
                    } else {
                        iValue = values[changevd2 ? w - i : i];
                    }
                    if (hascolors) {
                        _modifierContext._value = iValue;
                        _modifierContext._current = jValue;
                        pixels[idx] = colorModifier.modify(mincolor, maxcolor, _modifierContext);
                    } else {
                        // Zero values always show the minimum color, even at position 0.
                        pixels[idx] = iValue != 0 && jValue / factor <= iValue ? maxcolor : mincolor;
                    }
                }
                --idx;
            }
        }
        // Only the changing region is sent to consumers; pixels outside it keep their first
        // contents.
        imageSource.newPixels(diffRect.xmin, diffRect.ymin, w + 1, h + 1); // update only these pixels
    }

}
