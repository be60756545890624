package ilog.tgo.graphic.renderer.internal;

import java.awt.Color;

/**
 *
 * Utility methods for the renderers port
 *
 */
public class IltRendererUtilities {

    /**
     * Constructor.
     */
    private IltRendererUtilities() {}

    /**
     * Adjust a color between color1 and color2.
     * @param color1 The first color.
     * @param color2 The second color.
     * @param adjustColor The adjust color.
     * @return The adjusted color.
     */
    public static int adjustColor(int color1, int color2, Color adjustColor) {
        // Without an adjust color the result is 0.
        if (adjustColor == null)
            return 0;
        // Maps each channel of the adjust color from 0..255 onto the range between the two levels.
        // E.g. levels 100 and 200 give adjust 100 / 255; a channel of 255 gives 200 and 0 gives
        // 100. The result is opaque, and with both levels in 0..255 each channel stays in range.
        float adjust = (float) Math.abs(color2 - color1) / 255;
        int startColor = (color1 < color2) ? color1 : color2;

        int red = (int) (adjust * adjustColor.getRed() + startColor);
        int blue = (int) (adjust * adjustColor.getBlue() + startColor);
        int green = (int) (adjust * adjustColor.getGreen() + startColor);
        return 0xFF000000 + (red << 16) + (green << 8) + blue;
    }

    /**
     * Increase or decrease the intensity of color.
     * @param color the color to modify
     * @param intensityfactor the factor to adjust color intensity
     * @return the modified color int corresponding to the rgb value.
     */
    public static int modifyColor(int color, float intensityfactor) {
      // Input alpha is dropped and the result is always opaque. E.g. red 128 times 1.5 gives 192;
      // times 2.5 gives 320, clamped to 255.
      int newred   = (int) ((color >> 16 & 255) * intensityfactor);
      int newgreen = (int) ((color >> 8  & 255) * intensityfactor);
      int newblue  = (int) ((color       & 255) * intensityfactor);

      int maskA = 0xFF000000;

      if (intensityfactor > 1) {
        newred   = (newred>255)? 255: newred;
        newgreen = (newgreen>255)?255:newgreen;
        newblue  = (newblue>255)?255:newblue;
        return (maskA + (newred << 16) + (newgreen << 8) + (newblue));
      }
      else
        return (maskA + (newred << 16) + (newgreen << 8) + newblue);
    }

}
