package ilog.tgo.grprim;

import ilog.tgo.resource.IltrColor;
import ilog.util.IlPattern;
import ilog.views.util.IlvImageUtil;
import ilog.views.util.java2d.IlvLinearGradientPaint;
import ilog.views.util.java2d.IlvRadialGradientPaint;

import java.awt.Color;
import java.awt.Image;
import java.awt.Paint;

/**
 * Describes how a 2D area is filled. The style code selects the paint that getPaint builds: 1
 * solid, 2 linear gradient, 3 radial gradient, 4 image texture, 5 pattern. 0 and any other value
 * are treated like 1.
 */
public class Ilt2DPalette
    implements IltPalette {

    // Pattern
    private IltPattern pattern;

    // Style
	private int style;

	public int getStyle() {
		return style;
	}

     // Foreground
    private Color foreground;

    /**
     * Paints already cached by getPaint are rebuilt on its next call. The change also alters
     * equals and hashCode.
     */
    public void setForeground(Color foreground) {
        this.foreground = foreground;
        paintOnOn = paintOnOff = paintOffOn = paintOffOff = null;
    }
    /**
     * Returns palette foreground.
     * @return Palette foreground.
     */
    public Color getForeground() {
        return foreground;
    }

    // Background
   private Color background;

    /**
     * Returns palette background.
     * @return Palette background.
     */
    public Color getBackground() {
        return background;
    }

    /**
     * Creates a new Ilt2DPalette object with default settings.
     */
    public Ilt2DPalette() {
        // With style 0, getPaint takes the default branch, which paints the foreground that reset
        // sets to IltrColor.TransparentColor.
        reset();
        this.style = 0;
    }

    /**
     * Creates a new solid fill palette.
     * @param foreground The foreground color.
     */
    public Ilt2DPalette(Color foreground) {
        reset();
        this.style = 1;
        this.foreground = foreground;
    }

    /**
     * Creates a new Ilt2DPalette object.
     * @param foreground The foreground color.
     * @param background The background color.
     * @param pattern The pattern.
     */
    public Ilt2DPalette(Color foreground, Color background, IltPattern pattern) {
        reset();
        // Only the IltPattern.Solid instance, compared by identity, becomes a plain solid fill
        // that ignores the pattern. Every other value uses style 5, which calls pattern.getPaint
        // and so needs a non-null pattern.
        this.style = (pattern == IltPattern.Solid) ?
                            1 : 5;
        this.foreground = foreground;
        this.background = background;
        this.pattern = pattern;
    }

    /**
     * Creates a new Ilt2DPalette fill image style.
     * @param foreground The foreground color.
     * @param background The background color.
     * @param image The image.
     */
    public Ilt2DPalette(Color foreground, Color background, Image image) {
        reset();
        // If the image is null, getPaint falls back to the foreground colour.
        style = 4;
        this.foreground = foreground;
        this.background = background;
        this.image = image;
    }

    /**
     * Creates a new Ilt2DPalette object.
     * @param gradStyle The gradient style.
     * @param foreground The color at the start point position.
     * @param background The color at the end point position.
     * @param gradStart The start position in the gradient.
     * @param gradEnd The end position in the gradient.
     * @param gradAngle The gradient angle.
     */
    public Ilt2DPalette(int gradStyle,
                       Color foreground,
                       Color background,
                       float gradStart,
                       float gradEnd,
                       float gradAngle) {
        this(gradStyle, foreground, background, gradStart, gradEnd, gradAngle, null, null);
    }

    /**
     * Creates a new Ilt2DPalette object.
     * @param gradStyle The gradient style.
     * @param foreground The color of the start point.
     * @param background The color of the end point.
     * @param gradStart The start position in the gradient.
     * @param gradEnd The end position in the gradient.
     * @param gradAngle The angle.
     * @param pattern The pattern.
     * @param image The image.
     */
    public Ilt2DPalette(int gradStyle,
                       Color foreground,
                       Color background,
                       float gradStart,
                       float gradEnd,
                       float gradAngle,
                       IltPattern pattern,
                       Image image) {
        // reset is not called here; every field is assigned directly. The style is stored
        // unchecked, so an unknown value renders through the default branch of getPaint.
        this.style = gradStyle;
        this.foreground = foreground;
        this.background = background;
        this.angle = gradAngle;
        this.start = gradStart;
        this.end = gradEnd;
        this.image = image;
        this.pattern = pattern;
    }

	/**
	 * Returns the palette which best represents the current state of the palette.
	 * @return the palette to be used at render time.
	 */
	public Ilt2DPalette getCurrentPalette() {
		// The copy starts with empty paint caches, so its first getPaint rebuilds from the
		// resolved, non-blinking colours.
		boolean changed = false;
		Color newForeground = foreground, newBackground = background;
		if (foreground instanceof IltBlinkingColor) {
			newForeground = ((IltBlinkingColor) foreground).getCurrentColor();
			changed = true;
		}
		if (background instanceof IltBlinkingColor) {
			newBackground = ((IltBlinkingColor) background).getCurrentColor();
			changed = true;
		}
		if (changed)
			return new Ilt2DPalette(this.style,
			                            newForeground,
			                            newBackground,
			                            this.start,
			                            this.end,
			                            this.angle,
			                            this.pattern,
			                            this.image);
		return this;
	}

    /**
     * Returns a string representation of the palette.
     */
    public String toString() {
        return super.toString() + "[" + "style=" + style + "," +
               "color1=" + foreground + "," + "color2=" + background + "," +
               "start=" + start + "," + "end=" + end + "," + "angle=" + angle + "," +
               "pattern=" + pattern + "]";
    }

    /**
     * Compares this palette with another palette.
     * @param o The palette to be compared to the current palette.
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object o) {
        boolean retValue = false;

        if (o instanceof Ilt2DPalette) {
            Ilt2DPalette that = (Ilt2DPalette) o;

            // Float fields use ==, so 0.0 equals -0.0 and a NaN value never matches. hashCode uses
            // only background, foreground and pattern, a subset of these fields, which keeps the
            // two methods consistent.
            retValue = ((this.foreground == that.foreground) ||
                        ((this.foreground != null) &&
                         this.foreground.equals(that.foreground))) &&
                       ((this.background == that.background) ||
                        ((this.background != null) &&
                         this.background.equals(that.background))) &&
                       this.style == that.style &&
                       this.start == that.start &&
                       this.end == that.end &&
                       this.angle == that.angle &&
                       ((this.image == that.image) ||
                        ((this.image != null) &&
                         this.image.equals(that.image))) &&
                       (this.pattern == that.pattern ||
                        ((this.pattern != null) && this.pattern.equals(that.pattern)));
        }
        return retValue;
    }

    /**
     * Returns the hash code value for this object.
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        return Float.floatToIntBits((this.background != null ? this.background.hashCode() : 0) +
                                       5.42276f *
                                       (this.foreground != null ? this.foreground.hashCode() : 0)) +
                                       (this.pattern != null ? this.pattern.hashCode() : 0);
    }

    /**
     * Build a simple fill style with filling color.
     * @param foreground The color.
     */
    public static Ilt2DPalette NewSimple2DPalette(Color foreground) {
        return new Ilt2DPalette(foreground);
    }

    /**
     * Build a basic fill style with a filling color and a pattern.
     * @param pattern The pattern.
     * @param foreground The filling color.
     * @param background The filling color used by the background.
     */
    public static Ilt2DPalette New2DPalette(IlPattern pattern, Color foreground,
                                                   Color background) {
        // Only IltPattern implementations are accepted; any other IlPattern, including null,
        // throws IllegalArgumentException.
        if (pattern instanceof IltPattern)
            return new Ilt2DPalette(foreground, background,
                                        (IltPattern)pattern);
        else
            throw new IllegalArgumentException("Unsupported pattern implementation. "+
                                               "Starting on JTGO 4.0, IlPattern implementations "+
                                               "must also extend IltPattern. "+
                                               "Please refer to the release notes for further information.");
    }

    /**
     * Build a basic fill style with a filling color and a pattern.
     * @param pattern The pattern.
     * @param foreground The filling color.
     * @param background The filling color used by the background.
     */
    public static Ilt2DPalette New2DPalette(IltPattern pattern, Color foreground,
                                                   Color background) {
		return new Ilt2DPalette(foreground, background,
                                    pattern);
    }

    /**
     * Builds a filling style with colors and a gradient.
     * @param gradStyle The gradient style.
     * @param foreground The filling color.
     * @param background The filling color used by the background.
     * @param gradStart The start position in the gradient.
     * @param gradEnd The end position in the gradient.
     * @param gradAngle The gradient angle.
     */
    public static Ilt2DPalette New2DPalette(int gradStyle,
                                                   Color foreground, Color background,
                                                   float gradStart, float gradEnd,
                                                   float gradAngle) {
        return new Ilt2DPalette(gradStyle, foreground, background,
                                    gradStart, gradEnd,
                                    gradAngle);
    }

    /**
     * Builds a fill style with an image.
     * @param foreground The foreground color.
     * @param background The background color.
     * @param image The image.
     */
    public static Ilt2DPalette New2DPalette(Color foreground, Color background,
                                                   Image image) {
        return new Ilt2DPalette(foreground, background, image);
    }

    // use a single float array for Linear & Center gradients:
    private static final float gradientFractions[] = new float[]{0, 1.0f};

    // Angle
    private float angle;

    // Start
    private float start;

    // End
    private float end;

    private Image image;

    // Paints (cached for dynamics)
    private Paint paintOnOn;
    private Paint paintOnOff;
    private Paint paintOffOn;
    private Paint paintOffOff;

    /**
     * Cache names give the foreground phase first and the background phase second: paintOffOn is
     * foreground off with background on. A non-blinking side always counts as "on", so only the
     * combinations that can occur are built. The on flags are read on every call, so one cached
     * set follows the blink without rebuilding.
     */
    private Paint selectPaint() {
	    if (foreground instanceof IltBlinkingColor) {
		    if (background instanceof IltBlinkingColor) {
			    if (((IltBlinkingColor) foreground).on)
				    return ((IltBlinkingColor) background).on ? paintOnOn : paintOnOff;
			    else
				    return ((IltBlinkingColor) background).on ? paintOffOn : paintOffOff;
		    } else {
			    return (((IltBlinkingColor) foreground).on) ? paintOnOn : paintOffOn;
		    }
	    } else if (background instanceof IltBlinkingColor)
		    return (((IltBlinkingColor) background).on) ? paintOnOn : paintOnOff;
	    else
		    return paintOnOn;
    }

    /**
     * Returns a paint that fits current palette settings.
     * @return a paint that fits current palette settings.
     */
    public Paint getPaint() {
        // All paints are built together on the first call, and paintOnOn being null marks "not
        // built yet". If the result for paintOnOn is null, as with a null foreground in style 1,
        // the switch runs again on every call.
        if (null == paintOnOn) {
            double r, cosine, sine, halfExtent;
            float x1, y1, x2, y2;
            float radius;
            switch (style) {
                case 1:
	                if (foreground instanceof IltBlinkingColor) {
		                paintOnOn = ((IltBlinkingColor) foreground).onColor;
		                paintOffOn = ((IltBlinkingColor) foreground).offColor;
	                } else {
		                paintOnOn = foreground; // a Color instance
	                }
                    break;
                case 5:
	                if (foreground instanceof IltBlinkingColor) {
		                if (background instanceof IltBlinkingColor) {
			                // Both colours blink, so all four phase combinations are prebuilt.
			                paintOnOn = pattern.getPaint(((IltBlinkingColor) foreground).onColor, ((IltBlinkingColor) background).onColor);
			                paintOffOn = pattern.getPaint(((IltBlinkingColor) foreground).offColor, ((IltBlinkingColor) background).onColor);
			                paintOnOff = pattern.getPaint(((IltBlinkingColor) foreground).onColor, ((IltBlinkingColor) background).offColor);
			                paintOffOff = pattern.getPaint(((IltBlinkingColor) foreground).offColor, ((IltBlinkingColor) background).offColor);
		                } else {
			                // Only the foreground blinks, so only the two foreground phases are
			                // needed.
			                paintOnOn = pattern.getPaint(((IltBlinkingColor) foreground).onColor, background);
			                paintOffOn = pattern.getPaint(((IltBlinkingColor) foreground).offColor, background);
		                }
	                } else {
		                if (background instanceof IltBlinkingColor) {
			                paintOnOn = pattern.getPaint(foreground, ((IltBlinkingColor) background).onColor);
			                paintOnOff = pattern.getPaint(foreground, ((IltBlinkingColor) background).offColor);
		                } else {
			                paintOnOn = pattern.getPaint(foreground, background);
		                }
	                }
                    break;
                case 2:
                    // Axis through the centre of the unit square at the given angle. halfExtent
                    // stretches it to the square's edge. start and end are fractions along that
                    // axis. Example: angle 0, start 0, end 1 gives (0, 0.5) to (1, 0.5). Angle 45
                    // gives halfExtent ≈ 0.7071 and runs corner to corner, (0, 0) to (1, 1). Start
                    // 0.25 at angle 0 moves x1 to 0.25.
                    r = Math.toRadians(angle);
                    cosine = Math.cos(r);
                    sine = Math.sin(r);
                    halfExtent = 0.5 / Math.max(Math.abs(cosine), Math.abs(sine));
                    x1 = (float) (0.5 - halfExtent * (1.0f - 2.0f * start) * cosine);
                    y1 = (float) (0.5 - halfExtent * (1.0f - 2.0f * start) * sine);
                    x2 = (float) (0.5 + halfExtent * (2.0f * end - 1.0f) * cosine);
                    y2 = (float) (0.5 + halfExtent * (2.0f * end - 1.0f) * sine);
                    // gradientFractions holds two stops, 0 and 1, so colour 0 sits at the start
                    // point and colour 1 at the end point. The array is shared by every palette.
                    Color gradColors[] = new Color[2];

                    if (foreground instanceof IltBlinkingColor) {
                        if (background instanceof IltBlinkingColor) {
                            gradColors[0] = ((IltBlinkingColor)foreground).onColor;
                            gradColors[1] = ((IltBlinkingColor)background).onColor;
                            paintOnOn = new IlvLinearGradientPaint(x1, y1, x2, y2, gradientFractions, gradColors,
                                    (short) 2, true);

                            gradColors[0] = ((IltBlinkingColor)foreground).offColor;
                            paintOffOn = new IlvLinearGradientPaint(x1, y1, x2, y2, gradientFractions, gradColors,
                                    (short) 2, true);

                            gradColors[0] = ((IltBlinkingColor)foreground).onColor;
                            gradColors[1] = ((IltBlinkingColor)background).offColor;
                            paintOnOff = new IlvLinearGradientPaint(x1, y1, x2, y2, gradientFractions, gradColors,
                                    (short) 2, true);

                            gradColors[0] = ((IltBlinkingColor)foreground).offColor;
                            paintOffOff = new IlvLinearGradientPaint(x1, y1, x2, y2, gradientFractions, gradColors,
                                    (short) 2, true);
                        } else {
                            gradColors[0] = ((IltBlinkingColor)foreground).onColor;
                            // In gradients a null non-blinking colour is replaced by black. Styles
                            // 1 and 5 pass null through unchanged.
                            gradColors[1] = (background != null) ? background : Color.BLACK;
                            paintOnOn = new IlvLinearGradientPaint(x1, y1, x2, y2, gradientFractions, gradColors,
                                    (short) 2, true);

                            gradColors[0] = ((IltBlinkingColor)foreground).offColor;
                            paintOffOn = new IlvLinearGradientPaint(x1, y1, x2, y2, gradientFractions, gradColors,
                                    (short) 2, true);
                        }
                    } else {
                        if (background instanceof IltBlinkingColor) {
                            gradColors[0] = (foreground != null) ? foreground : Color.BLACK;
                            gradColors[1] = ((IltBlinkingColor)background).onColor;
                            paintOnOn = new IlvLinearGradientPaint(x1, y1, x2, y2, gradientFractions, gradColors,
                                    (short) 2, true);

                            gradColors[1] = ((IltBlinkingColor)background).offColor;
                            paintOnOff = new IlvLinearGradientPaint(x1, y1, x2, y2, gradientFractions, gradColors,
                                    (short) 2, true);
                        } else {
                            gradColors[0] = (foreground != null) ? foreground : Color.BLACK;
                            gradColors[1] = (background != null) ? background : Color.BLACK;
                            paintOnOn = new IlvLinearGradientPaint(x1, y1, x2, y2, gradientFractions, gradColors,
                                    (short) 2, true);
                        }
                    }
                    break;
                case 3:
                    r = Math.toRadians(angle);
                    cosine = Math.cos(r);
                    sine = Math.sin(r);
                    halfExtent = 0.5 / Math.max(Math.abs(cosine), Math.abs(sine));
                    x1 = (float) (0.5 - halfExtent * (1.0f - 2.0f * start) * cosine);
                    y1 = (float) (0.5 - halfExtent * (1.0f - 2.0f * start) * sine);
                    x2 = (float) (0.5 + halfExtent * (2.0f * end - 1.0f) * cosine);
                    y2 = (float) (0.5 + halfExtent * (2.0f * end - 1.0f) * sine);
                    // The radial gradient is centred on the start point, with a radius equal to
                    // its distance from the end point. Example: angle 0, start 0, end 1 gives
                    // centre (0, 0.5) and radius 1.
                    radius = (float) Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
                    Color radGradColors[] = new Color[2];
                    if (foreground instanceof IltBlinkingColor) {
                        if (background instanceof IltBlinkingColor) {
                            radGradColors[0] = ((IltBlinkingColor)foreground).onColor;
                            radGradColors[1] = ((IltBlinkingColor)background).onColor;
                            paintOnOn = new IlvRadialGradientPaint(x1, y1, radius, gradientFractions,
                                                                radGradColors, true);

                            radGradColors[0] = ((IltBlinkingColor)foreground).offColor;
                            paintOffOn = new IlvRadialGradientPaint(x1, y1, radius, gradientFractions,
                                                                radGradColors, true);

                            radGradColors[0] = ((IltBlinkingColor)foreground).onColor;
                            radGradColors[1] = ((IltBlinkingColor)background).offColor;
                            paintOnOff = new IlvRadialGradientPaint(x1, y1, radius, gradientFractions,
                                                                radGradColors, true);

                            radGradColors[0] = ((IltBlinkingColor)foreground).offColor;
                            paintOffOff = new IlvRadialGradientPaint(x1, y1, radius, gradientFractions,
                                                                radGradColors, true);

                        } else {
                            radGradColors[0] = ((IltBlinkingColor)foreground).onColor;
                            radGradColors[1] = (background != null) ? background : Color.BLACK;
                            paintOnOn = new IlvRadialGradientPaint(x1, y1, radius, gradientFractions,
                                                                radGradColors, true);

                            radGradColors[0] = ((IltBlinkingColor)foreground).offColor;
                            paintOffOn = new IlvRadialGradientPaint(x1, y1, radius, gradientFractions,
                                                                radGradColors, true);
                        }
                    } else {
                        if (background instanceof IltBlinkingColor) {
                            radGradColors[0] = (foreground != null) ? foreground : Color.BLACK;
                            radGradColors[1] = ((IltBlinkingColor)background).onColor;
                            paintOnOn = new IlvRadialGradientPaint(x1, y1, radius,
                            gradientFractions,
                            radGradColors, true);

                            radGradColors[1] = ((IltBlinkingColor)background).offColor;
                            paintOnOff = new IlvRadialGradientPaint(x1, y1, radius,
                            gradientFractions,
                            radGradColors, true);
                        } else {
                            radGradColors[0] = (foreground != null) ? foreground : Color.BLACK;
                            radGradColors[1] = (background != null) ? background : Color.BLACK;
                            paintOnOn = new IlvRadialGradientPaint(x1, y1, radius,
                            gradientFractions,
                            radGradColors, true);
                        }
                    }
                    break;
                case 4:
                    if (image != null) {
                        // The image is converted to ARGB. The texture tile spans the image's pixel
                        // size from the origin, so the image repeats every width × height units.
                        java.awt.image.BufferedImage bufferedImage =
                            IlvImageUtil.createBufferedImage(image,
                                                             java.awt.image.BufferedImage.TYPE_INT_ARGB);
                        paintOnOn = new java.awt.TexturePaint(
                                    bufferedImage,
                                    new java.awt.geom.Rectangle2D.Float(0, 0,
                                                                  bufferedImage.getWidth(),
                                                                  bufferedImage.getHeight()));
                    } else {
                        paintOnOn = foreground;
                    }
                    break;
	            // Covers style 0 and any unrecognised style, with the same behaviour as case 1.
	            default:
		            if (foreground instanceof IltBlinkingColor) {
			            paintOnOn = ((IltBlinkingColor) foreground).onColor;
			            paintOffOn = ((IltBlinkingColor) foreground).offColor;
		            } else {
			            paintOnOn = foreground; // a Color instance
		            }
            }
        }
        return selectPaint();
    }


    // reset style attributes
    private void reset() {
        // The foreground defaults to the transparent colour rather than null.
        foreground = IltrColor.TransparentColor;
        background = null;
        pattern = null;
        start = 0;
        end = 0;
        angle = 0;
        image = null;
    }

   /**
    * @return pattern to be used to render the object associated with this palette.
    */
   IltPattern resolvePattern() {
      return IltPattern.resolve(pattern);
   }
}
