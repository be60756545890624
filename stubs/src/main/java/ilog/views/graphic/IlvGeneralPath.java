// Stand-in for ilog.views.graphic.IlvGeneralPath of the graphics framework: only what this project calls.
package ilog.views.graphic;

import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvPolyPointsInterface;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.io.IlvInputStream;
import ilog.views.io.IlvReadFileException;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.util.ArrayList;
import java.util.List;

/** A Java2D shape drawn with a stroke and, when fill is on, filled with the background colour. */
public class IlvGeneralPath extends IlvGraphic implements IlvPolyPointsInterface {

    private GeneralPath shape;
    private Stroke stroke = new BasicStroke(1f);
    private boolean fillOn = true;
    private boolean pointEditionAllowed;
    private Color foreground = Color.black;
    private Color background = Color.white;

    public IlvGeneralPath(Shape shape) {
        this.shape = new GeneralPath(shape);
    }

    public IlvGeneralPath(IlvGeneralPath source) {
        shape = new GeneralPath(source.shape);
        stroke = source.stroke;
        fillOn = source.fillOn;
        pointEditionAllowed = source.pointEditionAllowed;
        foreground = source.foreground;
        background = source.background;
    }

    /**
     * The stream is not read here, so the path starts empty; the library's class reads its path
     * back from the stream.
     */
    public IlvGeneralPath(IlvInputStream stream) throws IlvReadFileException {
        super(stream);
        shape = new GeneralPath();
    }

    public IlvGraphic copy() {
        return new IlvGeneralPath(this);
    }

    private static AffineTransform toAffine(IlvTransformer t) {
        return t == null ? new AffineTransform()
            : new AffineTransform(t.getx11(), t.getx21(), t.getx12(), t.getx22(), t.getx0(), t.gety0());
    }

    public void draw(Graphics g, IlvTransformer t) {
        Graphics2D g2 = (Graphics2D) g;
        Shape s = toAffine(t).createTransformedShape(shape);
        if (fillOn) {
            g2.setColor(background);
            g2.fill(s);
        }
        Stroke old = g2.getStroke();
        g2.setStroke(stroke);
        g2.setColor(foreground);
        g2.draw(s);
        g2.setStroke(old);
    }

    public IlvRect boundingBox(IlvTransformer t) {
        java.awt.geom.Rectangle2D r = toAffine(t).createTransformedShape(shape).getBounds2D();
        return new IlvRect((float) r.getX(), (float) r.getY(), (float) r.getWidth(), (float) r.getHeight());
    }

    public void applyTransform(IlvTransformer t) {
        shape.transform(toAffine(t));
    }

    private List<IlvPoint> points() {
        List<IlvPoint> points = new ArrayList<>();
        float[] c = new float[6];
        for (PathIterator it = shape.getPathIterator(null); !it.isDone(); it.next()) {
            int type = it.currentSegment(c);
            if (type != PathIterator.SEG_CLOSE) {
                int n = type == PathIterator.SEG_CUBICTO ? 4 : type == PathIterator.SEG_QUADTO ? 2 : 0;
                points.add(new IlvPoint(c[n], c[n + 1]));
            }
        }
        return points;
    }

    public int getPointsCardinal() {
        return points().size();
    }

    public IlvPoint getPointAt(int index, IlvTransformer t) {
        IlvPoint p = points().get(index);
        if (t != null) {
            t.apply(p);
        }
        return p;
    }

    public Shape getShape() {
        return shape;
    }

    public void setStroke(Stroke stroke) {
        this.stroke = stroke;
    }

    public Stroke getStroke() {
        return stroke;
    }

    public void setFillOn(boolean fillOn) {
        this.fillOn = fillOn;
    }

    public boolean isFillOn() {
        return fillOn;
    }

    /**
     * The flag is only stored and read back here; no other code in this stub uses it to allow or
     * refuse point editing, as the library's editing does.
     */
    public void setPointEditionAllowed(boolean allowed) {
        pointEditionAllowed = allowed;
    }

    public boolean isPointEditionAllowed() {
        return pointEditionAllowed;
    }

    public void setForeground(Color color) {
        foreground = color;
    }

    public void setBackground(Color color) {
        background = color;
    }

    /** The paint the shape is filled with: its background colour. */
    public java.awt.Paint getFillPaint() {
        return background;
    }
}
