// Stand-in for ilog.views.util.java2d.IlvLinearGradientPaint of the graphics framework: only what this project calls.
package ilog.views.util.java2d;

import java.awt.Color;
import java.awt.LinearGradientPaint;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;
import java.awt.geom.Point2D;

public class IlvLinearGradientPaint implements Paint {

    private final LinearGradientPaint paint;

    private final boolean adapting;

    /**
     * A gradient from (x1, y1) to (x2, y2); when adapting, the points are fractions of the box of
     * the shape it fills.
     */
    public IlvLinearGradientPaint(float x1, float y1, float x2, float y2, float[] fractions, Color[] colors,
                                  short spreadMethod, boolean adapting) {
        paint = new LinearGradientPaint(new Point2D.Float(x1, y1), new Point2D.Float(x2, y2), fractions, colors, java.awt.MultipleGradientPaint.CycleMethod.NO_CYCLE);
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
