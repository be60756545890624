package ilog.tgo.graphic.internal.decoration;

import ilog.tgo.graphic.internal.IltGaugeUtil;
import ilog.tgo.grprim.IltColorModifier;
import ilog.tgo.grprim.IltColorModifierContext;
import ilog.util.IlGraphicPrim;

import java.awt.Image;
import java.awt.image.MemoryImageSource;

/**
 * An icon whose pixels are a mix of a minimum and a maximum image, chosen by a value from 0 to 1
 * and a fill direction.
 */
public class IltGauge extends IltIcon {

    /**
     * Pixels of the maximum image.
     */
    private int maximum[];

    /**
     * Pixels of the minimum image.
     */
    private int minimum[];

    /**
     * Pixels.
     */
    private int pixels[];

    /**
     * Width of the image.
     */
    private int width = -1;

    /**
     * Height of the image.
     */
    private int height = -1;

    /**
     * Image source.
     */
    private MemoryImageSource imageSource;

    /**
     * Difference between the images.
     */
    private IltGaugeUtil.Rect diff;

    /**
     * Direction in which the gauge will be filled.
     */
    private int direction = 4;

    /**
     * Value of this gauge in the range from 0 to 1. 
     */
    protected float _value = 0.0f;

    /**
     * Color modifier to use to redraw the gauge.
     */
    private IltColorModifier colorModifier;

    private ColorModifierContext modifierContext;

  /**
   * Constructs a new gauge from two images. The images must be the same
   * size and mark the minimum and the maximum of the gauge. The gauge will
   * smoothly go from minimum to maximum image.
   * @param minImage The minimum image.
   * @param maxImage The maximum image.
   */
  public IltGauge(Image minImage, Image maxImage) {
    // The rectangle returned by checkImages becomes the definition rect. Width and height are read
    // from it, so every pixel array holds width * height entries.
    super((Image) null, IltGaugeUtil.checkImages(minImage, maxImage));

    width = (int)getDefinitionRect().width;
    height = (int)getDefinitionRect().height;

    IltGaugeUtil.ImageData result =
            IltGaugeUtil.getImageData(minImage, maxImage);

    minimum = result.minimum;
    maximum = result.maximum;
    diff = result.diff;

    int size = width * height;
    pixels = new int[size];

    // Without minimum pixels, the buffer starts as all zeros.
    if (minimum != null)
      System.arraycopy(minimum, 0, pixels, 0, size);

    imageSource = new MemoryImageSource(width, height, pixels, 0, width);
    // Animated mode lets newPixels push later changes into the created image.
    imageSource.setAnimated(true);

    setImage(IlGraphicPrim.createImage(imageSource));
  }

  /**
   * Sets the value of this gauge. The Value has to be given in the range from
   * <code>0</code> to <code>1</code>.
   * @param value The value of this bar. Has to be between
   * <code>0</code> and <code>1</code>.
   */
  public void setValue(float value) {
    // Clamps to 0..1, for example 1.5 gives 1 and -0.2 gives 0. Pixels are recomputed only when
    // the clamped value changes.
    final float newval = (value > 1f) ? 1f : (value < 0f ? 0f: value);
    if (_value !=newval) {
       _value = newval;
       updatePixels();
    }
  }

  /**
   * Returns the current value of this gauge.
   * @return The current gauge value.
   */
  public float getValue() {
    return _value;
  }

  /**
   * Returns the size in pixels of the gauge along it's axis. If
   * the direction is <code>4</code> or <code>8</code> then its height
   * is returned, otherwise its width in pixels is returned.
   * @return The size of the gauge along it's axis,
   *         <code>height</code> or <code>width</code>
   *         of the gauge in pixels depending on the drawing
   *         direction.
   */
  public int getAnimatedSize() {
    if (direction == 4 || direction == 8) {
      // The bounds are inclusive, for example ymin 2 and ymax 11 give 10 pixels.
      return diff.ymax - diff.ymin + 1;
    }
    return diff.xmax - diff.xmin + 1;
  }

  /**
   * Sets the drawing direction of this gauge. The
   * defined drawing directions are:
   * <code>4</code> - filled from bottom to top
   * <code>8</code> - filled from top to bottom
   * <code>2</code> - filled from left to right
   * <code>1</code> - filled from right to left
   * @param direction The new direction. If a direction
   * is specified, that is not one of the above values, it
   * will default to <code>4</code>.
   */
  public void setDirection(int direction) {
    this.direction = direction;

    // Any value other than 1, 2, 4 or 8 falls back to 4.
    if (this.direction != 1 &&
        this.direction != 2 &&
        this.direction != 4 &&
        this.direction != 8)
      this.direction = 4;
  }

  /**
   * Returns the drawing direction of this gauge. 
   * @return The direction of the gauge. It can be one of the following
   * values:
   * <code>4</code> - filled from bottom to top
   * <code>8</code> - filled from top to bottom
   * <code>2</code> - filled from left to right
   * <code>1</code> - filled from right to left
   */
  public int getDirection() {
    return direction;
  }

  /**
   * Sets the color modifier to use to redraw this gauge. Setting a non-null
   * modifier immediatly creates an <code>IltColorModifierContext</code>
   * that will always return <code>_value</code> as the maximum, the last 
   * and the current bar value.
   * <p>
   * Setting a null modifier resets the default drawing strategy.
   * @see #getColorModifier()
   */
  public void setColorModifier(IltColorModifier modifier) {
    colorModifier = modifier;
    // A null modifier keeps the old context, which is then unused because updatePixels checks
    // colorModifier.
    if (colorModifier != null)
      modifierContext = new ColorModifierContext();
  }

  /**
   * Gets the color modifier, or null if the default drawing strategy is used.
   * @see #setColorModifier(IltColorModifier)
   */
  public IltColorModifier getColorModifier() {
    return colorModifier;
  }

  private void updatePixels() {
    final int wdiff = diff.xmax - diff.xmin;
    final int hdiff = diff.ymax - diff.ymin;
    final boolean hor = direction == 2
      || direction == 1;
    final boolean opp = (hor) ?
      direction == 1 : direction == 4;
    final boolean check_min = minimum != null;
    final boolean color_mod = colorModifier != null;
    final float factor = (hor) ? wdiff : hdiff;
    int max, min = 0, pos;
    if (color_mod) {
      modifierContext._factor = factor;
      // The fractional part of value * factor, for example 0.5 * 9 = 4.5 gives 0.5. getPixelValue
      // adds it to each pixel position.
      modifierContext._hack = _value * factor % 1f;
    }
    float constpos = 0f;
    boolean compare = _value > 0f;
    for (int y = hdiff; y >= 0; y--) {
      if (!hor)
        constpos = (opp) ? hdiff - y : y;
      // The offset starts at the right end of row y inside the diff rectangle and moves left as x
      // counts down, so x = wdiff is diff.xmax.
      int offset = (y + diff.ymin) * width + diff.xmax;
      for (int x = wdiff; x >= 0; x--) {
        // Pixels that are zero in the maximum image are never written.
        if ((max = maximum[offset]) != 0) {
          if (check_min) min = minimum[offset];
          // constpos counts from the start of the fill. For direction 1, x = wdiff, the rightmost
          // column, gives 0, so filling starts at the right. Vertically, direction 4 gives 0 at
          // the bottom row.
          if (hor)
            constpos = (opp) ? wdiff - x : x;
          if (color_mod) {
            modifierContext._current = constpos;
            pixels[offset] = colorModifier.modify(min, max, modifierContext);
          }
          else
            pixels[offset] = (compare && constpos / factor <= _value) ? max : min;
        }
        offset--;
      }
    }
    // Only the diff rectangle is sent again.
    imageSource.newPixels(diff.xmin, diff.ymin, wdiff + 1, hdiff + 1);
  }

  private
  class ColorModifierContext
  implements IltColorModifierContext {
    protected float _factor, _current, _hack;
      
    public final
    float getPixelValue() {
      return (_current + _hack) / _factor;
    }

    public final
    float getBarValue() {
      // Bar, last and max values are all the current gauge value.
      return _value;
    }

    public final
    float getLastValue() {
      return _value;
    }

    public final
    float getMaxValue() {
      return _value;
    }
  }

}
