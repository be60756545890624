// Stand-in for ilog.views.graphic.IlvPolygon of the graphics framework: only what this project calls.
package ilog.views.graphic;

import ilog.views.IlvPoint;
import ilog.views.IlvPolyPointsInterface;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.io.IlvInputStream;
import ilog.views.io.IlvReadFileException;

import java.awt.Color;
import java.awt.Graphics;

/** A closed polygon: its outline in the foreground colour, filled with the background colour. */
public class IlvPolygon extends ilog.views.IlvGraphic implements IlvPolyPointsInterface {

    private IlvPoint[] points = new IlvPoint[0];
    private Color foreground = Color.black;
    private Color background = Color.white;

    public IlvPolygon() {
    }

    public IlvPolygon(IlvPoint[] points1) {
        this(points1, true, true, true);
    }

    /**
     * The copy, strokeOn and fillOn arguments are ignored: points are always copied, and draw
     * always fills and outlines, whereas the library honours all three.
     */
    public IlvPolygon(IlvPoint[] points1, boolean copy, boolean strokeOn, boolean fillOn) {
        points = new IlvPoint[points1.length];
        for (int i = 0; i < points1.length; i++) {
            points[i] = new IlvPoint(points1[i]);
        }
    }

    public IlvPolygon(IlvPolygon source) {
        this(source.points);
        foreground = source.foreground;
        background = source.background;
    }

    /**
     * The stream is not read here, so the polygon has no points.
     */
    public IlvPolygon(IlvInputStream stream) throws IlvReadFileException {
        super(stream);
    }

    public ilog.views.IlvGraphic copy() {
        return new IlvPolygon(this);
    }

    public int getPointsCardinal() {
        return points.length;
    }

    public IlvPoint getPointAt(int n1, IlvTransformer t) {
        IlvPoint p = new IlvPoint(points[n1]);
        if (t != null) {
            t.apply(p);
        }
        return p;
    }

    public IlvRect boundingBox(IlvTransformer t) {
        IlvRect box = null;
        for (int i = 0; i < points.length; i++) {
            IlvPoint p = getPointAt(i, t);
            if (box == null) {
                box = new IlvRect(p.x, p.y, 0, 0);
            } else {
                box.add(p);
            }
        }
        return box == null ? new IlvRect() : box;
    }

    public void applyTransform(IlvTransformer t) {
        for (IlvPoint p : points) {
            t.apply(p);
        }
    }

    public void draw(Graphics g, IlvTransformer t) {
        int[] xs = new int[points.length];
        int[] ys = new int[points.length];
        for (int i = 0; i < points.length; i++) {
            IlvPoint p = getPointAt(i, t);
            xs[i] = p.xFloor();
            ys[i] = p.yFloor();
        }
        g.setColor(background);
        g.fillPolygon(xs, ys, points.length);
        g.setColor(foreground);
        g.drawPolygon(xs, ys, points.length);
    }

    public void setForeground(Color color) {
        foreground = color;
    }

    public void setBackground(Color color) {
        background = color;
    }
}
