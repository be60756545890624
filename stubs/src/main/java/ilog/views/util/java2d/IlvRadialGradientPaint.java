// Stand-in for ilog.views.util.java2d.IlvRadialGradientPaint of the graphics framework: only what this project calls.
package ilog.views.util.java2d;

import java.awt.Color;
import java.awt.RadialGradientPaint;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

public class IlvRadialGradientPaint implements Paint {

    private final RadialGradientPaint paint;

    private final boolean adapting;

    /**
     * A gradient round (cx, cy); when adapting, centre and radius are fractions of the box of the
     * shape it fills.
     */
    public IlvRadialGradientPaint(float cx, float cy, float radius, float[] fractions, Color[] colors, boolean adapting) {
        paint = new RadialGradientPaint(cx, cy, radius, fractions, colors);
        this.adapting = adapting;
    }

    public boolean isAdapting() {
        return adapting;
    }

    public PaintContext createContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds,
                                      AffineTransform xform, RenderingHints hints) {
        if (adapting) {
            xform = new AffineTransform(xform);
            xform.translate(userBounds.getX(), userBounds.getY());
            xform.scale(userBounds.getWidth(), userBounds.getHeight());
        }
        return paint.createContext(cm, deviceBounds, userBounds, xform, hints);
    }

    public int getTransparency() {
        return paint.getTransparency();
    }
}
