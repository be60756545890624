package ilog.tgo.grprim;

/**
 * IltColorModifier is a class which modifies the color.
 * <p> The IltColorModifier is used to draw different colors for each
 * data value.
 *
 * @see ilog.tgo.grprim.IltColorModifierContext
 */
public abstract class IltColorModifier {
    
    private static final int ALPHA_MASK = 0xFF000000;
    
    /**
     * Modifier that returns the background color when the pixel value lies
     * within a non-zero bar value, and the color otherwise.
     */
    public static final IltColorModifier Standard = new IltColorModifier() {
        @Override
        public int modify(int color,
                          int bgColor,
                          IltColorModifierContext cmc) {
            // Inside the bar the background shows, and outside it the given color; a bar value of
            // 0 always yields color. The test is !(p > bar) rather than p <= bar, so a NaN pixel
            // value counts as inside.
            float barValue = cmc.getBarValue();
            return barValue != 0 && !(cmc.getPixelValue() > barValue) ? bgColor : color;
        }
    };
    
    /**
     * Computes a color dependent on the provided parameters. 
     * <p> The passed <code>color</code> parameter contains the
     * modifier's maximal color and the actual color is calculated dependent on
     * the given parameters. The <code>bgColor</code> contains the background color before
     * the modification has been done.
     *
     * @param color The modifier's maximal color.
     * @param bgColor Color of the background.
     * @param cmc The context for the color modifier.
     * @return The resulting color.
     */
    public abstract int modify(int color,
                               int bgColor,
                               IltColorModifierContext cmc);
    
    /**
     * @return true if the bar value is non-zero and the pixel value does
     * not exceed it.
     */
    public static final boolean UseForegroundColor(IltColorModifierContext cmc) {
        // This matches the test in Standard, so a NaN pixel value also yields true here.
        float barValue = cmc.getBarValue();
        return (barValue != 0) && !(cmc.getPixelValue() > barValue);
    }
    
    public static final int Red(int color) {
        // The extractors read packed 0xAARRGGBB ints and ignore alpha: 0x80FF4020 gives red 0xFF,
        // green 0x40 and blue 0x20.
        return (color & 0x00FF0000) >> 16;
    }
    
    public static final int Green(int color) {
        return (color & 0x0000FF00) >> 8;
    }
    
    public static final int Blue(int color) {
        return color & 0x000000FF;
    }
    
    public static final int Color(int red, int green, int blue) {
        // Alpha is always set to 0xFF. Components are not masked, so each must be within 0..255 or
        // it spills into the next channel.
        return
                (0x00000000FF000000 & 0xFF000000)
                | (red << 16)
                | (green << 8)
                | blue;
    }
    
    /**
     * Composes this instance with the specified color modifier. 
     * <p> The returned modifier will first call the current
     * modifier and then call the specified modifier.
     */
    public IltColorModifier compose(IltColorModifier outerColorModifier) {
        // The returned modifier captures this instance as the inner one.
        final IltColorModifier innerColorModifier = this;
        return new IltColorModifier() {
            
            @Override
            public int modify(int color,
                               int bgColor,
                               IltColorModifierContext cmc) {
                
                // The outer modifier gets the original color, with the inner result as its
                // background. An outer Standard therefore shows the inner result inside the bar.
                int modiColor =
                        innerColorModifier.modify(color, bgColor, cmc);
                
                return outerColorModifier.modify(color, modiColor,
                        cmc);
            }
        };
    }
    
    /**
     * This class enables a multicolor representation of the data.
     * <p> Small values are represented in a green color tone, medium values in
     * yellow and large values in red. For that purpose the RGB values of the
     * original pixel are replaced with other RGB values.<br>
     * The modified pixel styles can be changed with the <code>modifiedColor</code>
     * property.
     */
    public static class MultiColor extends IltColorModifier {
        /**
         * Use the pixel value as relevant value.
         */
        public static final int USE_PIXEL_VALUE = 0;
        /**
         * Use the bar value as relevant value.
         */
        public static final int USE_BAR_VALUE = 1;
        /**
         * Use the last value as relevant value.
         */
        public static final int USE_LAST_VALUE = 2;
        /**
         * Use the max value as relevant value.
         */
        public static final int USE_MAX_VALUE = 3;
        
        /**
         * Modify the red component.
         */
        public static final int RED         = 1;
        /**
         * Modify the green component.
         */
        public static final int GREEN       = 1 << 1;
        /**
         * Modify the blue component.
         */
        public static final int BLUE        = 1 << 2;
        
        private int     relevantValue;
        private boolean redModified;
        private boolean greenModified;
        private boolean blueModified;
        
        /**
         * Creates an indexed color modifier.
         * @param relevantValue The modification is based on this value.
         */
        public MultiColor(int relevantValue) {
            this.relevantValue = relevantValue;
            redModified = true;
            greenModified = true;
            blueModified = true;
        }
        
        /**
         * Creates an indexed color modifier.
         * @param relevantValue The modification is based on this value.
         * @param modifiedColor Indicate the modified RGB components. Can be any
         * combination of RED, GREEN and BLUE.
         *
         * @see MultiColor#setModifiedColor(int)
         */
        public MultiColor(int relevantValue, int modifiedColor) {
            this.relevantValue = relevantValue;
            this.redModified =  (modifiedColor & MultiColor.RED) != 0;
            this.greenModified =  (modifiedColor & MultiColor.GREEN) != 0;
            this.blueModified =  (modifiedColor & MultiColor.BLUE) != 0;
        }
        
        /**
         * Creates an indexed color modifier.
         */
        public MultiColor() {
            this(MultiColor.USE_PIXEL_VALUE);
        }
        
        /**
         * Sets the relevant value.
         * <p> Small values are represented in a green color tone, medium values in
         * yellow and large values in red. For that purpose, the RGB values of
         * the original pixel are replaced with other RGB values.
         */
        public final void setRelevantValue(int relevantValue) {
            this.relevantValue = relevantValue;
        }
        
        /**
         * Gets the relevant value.
         */
        public final int getRelevantValue() {
            return relevantValue;
        }
        
        /**
         * Indicate the modified RGB components.
         * <p> The argument can be any combination of 
         * <code>MultiColor.RED</code>, <code>MultiColor.GREEN</code> and
         * <code>MultiColor.BLUE</code>.
         */
        public void setModifiedColor(int modifiedColors) {
            this.redModified =  (modifiedColors & MultiColor.RED) != 0;
            this.greenModified =  (modifiedColors & MultiColor.GREEN) != 0;
            this.blueModified =  (modifiedColors & MultiColor.BLUE) != 0;
        }
        
        @Override
        public int modify(int color,
                           int bgColor,
                           IltColorModifierContext cmc) {
            
            float pixelValue = cmc.getPixelValue();
            float barValue   = cmc.getBarValue();
            
            // Outside the bar, or with a zero bar, the input color is returned unchanged.
            if (barValue == 0 || pixelValue > barValue)
                return color;
            
            float value = 0;
            // An unknown relevantValue leaves value at 0, which maps to the green tone.
            switch (relevantValue) {
                case MultiColor.USE_PIXEL_VALUE:
                    value = pixelValue;
                    break;
                case MultiColor.USE_BAR_VALUE:
                    value = barValue;
                    break;
                case MultiColor.USE_MAX_VALUE:
                    value = cmc.getMaxValue();
                    break;
                case MultiColor.USE_LAST_VALUE:
                    value = cmc.getLastValue();
                    break;
            }
            
            // The channels are read from the background, not from color.
            int red   = (bgColor & 0x00FF0000) >> 16;
            int green = (bgColor & 0x0000FF00) >> 8;
            int blue  = (bgColor & 0x000000FF);
            
            int maxColor;
            int minColor;
            
            // Only a tinted hue is recoloured: one enabled channel above two equal others, tested
            // in the order green, blue, red. (40,200,40) gives max 200 and min 40. Grays and other
            // colors come back unchanged.
            if (greenModified && red == blue && green > red) {
                maxColor = green;
                minColor = red;
            } else if (blueModified && red == green && blue > red) {
                maxColor = blue;
                minColor = red;
            } else if (redModified && blue == green && red > blue) {
                maxColor = red;
                minColor = blue;
            } else {
                return bgColor;
            }
            
            // Below 0.5 gives green (min,max,min), below 0.75 orange, otherwise red (max,min,min).
            // For orange, shift binds looser than * and /, so max 200 gives green 204*200/255 =
            // 160.
            if (value < 0.5) {
                return 0xFF000000 | minColor << 16 | maxColor << 8 | minColor;
            } else if (value < 0.75) {
                // Add some orange component
                return 0xFF000000 | maxColor << 16 | 204*maxColor/255 << 8 | minColor;
            } else {
                return 0xFF000000 | maxColor << 16 | minColor << 8 | minColor;
            }
        }
    }
    
    /**
     * This class enables an error range representation of values.
     * <p> The color gets shaded dependent on its fractional value to represent
     * its likeliness. The shade factor can be set with the property
     * <code>percent</code>.
     */
    public static class Shade extends IltColorModifier {
        private float percent;
        
        /**
         * Creates a shading color modifier.
         * @param percent The percent shading.
         */
        public Shade(float percent) {
            this.percent = percent;
        }
        
        /**
         * Creates a shading color modifier.
         */
        public Shade() {
            this.percent = 0;
        }
        
        /**
         * Sets the percent shading.
         * <p> The color gets shaded dependent on its fractional value to represent
         * its likeliness. 
         */
        public final void setPercent(float percent) {
            this.percent = percent;
        }
        
        /**
         * Gets the percent shading.
         */
        public final float getPercent() {
            return percent;
        }
        
        @Override
        public int modify(int color,
                           int bgColor,
                           IltColorModifierContext cmc) {
            
            float pixelValue = cmc.getPixelValue();
            float barValue   = cmc.getBarValue();
            
            // Outside the bar, or with a zero bar, the input color is returned unchanged.
            if (barValue == 0 || pixelValue > barValue)
                return color;
            
            // barValue is non-zero here, so the division is defined.
            float factor     = pixelValue/barValue;
            
            // This is the weight of color against the background. It is 0 when the pixel reaches
            // the bar and equals percent at pixel 0: percent 0.6 with factor 0.5 gives 0.3.
            float shadeAmount = (1 - factor)*percent;
            float revShadeAmount = (1 - shadeAmount);
            
            // Blend each channel separately, masking out the other channels
            int red   = (int) (shadeAmount*(color & 0xFF0000)+revShadeAmount*(bgColor & 0xFF0000)) & 0xFF0000;
            int green = (int) (shadeAmount*(color & 0xFF00)+revShadeAmount*(bgColor & 0xFF00)) & 0xFF00;
            int blue  = (int) (shadeAmount*(color & 0xFF)+revShadeAmount*(bgColor & 0xFF)) & 0xFF;
            
            // The result is always opaque, whatever the inputs' alpha.
            return 0xFF000000 | red | green | blue;
        }
    }
    
}
