// Stand-in for ilog.views.graphic.IlvRectangle of the graphics framework: only what this project calls.
package ilog.views.graphic;

import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Keeps one rectangle, maps it through any non-null transformer for bounds and hit tests, and
 * draws only its outline.
 */
public class IlvRectangle extends ilog.views.IlvGraphic {

    /**
     * The rectangle drawn, in manager coordinates.
     */
    protected IlvRect drawrect = new IlvRect();

    private Color foreground = Color.black;

    public IlvRectangle() {
    }

    public IlvRectangle(IlvRect rect) {
        drawrect.setRect(rect);
    }

    @Override
    public void draw(Graphics g, IlvTransformer t) {
        IlvRect r = boundingBox(t);
        g.setColor(foreground);
        g.drawRect(r.xFloor(), r.yFloor(), r.widthFloor(), r.heightFloor());
    }

    @Override
    public IlvRect boundingBox(IlvTransformer t) {
        IlvRect r = new IlvRect(drawrect);
        if (t != null) {
            t.apply(r);
        }
        return r;
    }

    @Override
    public void applyTransform(IlvTransformer t) {
        t.apply(drawrect);
    }

    @Override
    public void moveResize(IlvRect rect) {
        drawrect.setRect(rect);
    }

    @Override
    public boolean contains(IlvPoint p, IlvPoint tp, IlvTransformer t) {
        return boundingBox(t).contains(tp);
    }

    @Override
    public void setForeground(Color color) {
        foreground = color;
    }
}
