// Stand-in for ilog.views.util.java2d.IlvPattern of the graphics framework: only what this project calls.
package ilog.views.util.java2d;

import java.awt.Color;
import java.awt.image.BufferedImage;

public class IlvPattern implements java.awt.Paint {

    public IlvPattern() {
    }

    public IlvPattern(int n1, Color color2, Color color3) {
    }

    public IlvPattern(BufferedImage bufferedImage1) {
    }

    public int type;

    public Color foreground;

    public Color background;

    public static BufferedImage createImage(int n1, int n2, Color color3) {
        return null;
    }

    public static BufferedImage makeImage(int n1, Color color2, Color color3) {
        return null;
    }

    private java.awt.Paint paint() {
        return foreground != null ? foreground : Color.black;
    }

    public java.awt.PaintContext createContext(java.awt.image.ColorModel cm, java.awt.Rectangle deviceBounds, java.awt.geom.Rectangle2D userBounds, java.awt.geom.AffineTransform xform, java.awt.RenderingHints hints) {
        return paint().createContext(cm, deviceBounds, userBounds, xform, hints);
    }

    public int getTransparency() {
        return paint().getTransparency();
    }
}
