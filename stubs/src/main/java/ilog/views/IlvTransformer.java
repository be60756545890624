// Stand-in for ilog.views.IlvTransformer of the graphics framework: only what this project calls.
package ilog.views;

/**
 * An affine transformation: x' = x11 x + x12 y + x0, y' = x21 x + x22 y + y0.
 */
public class IlvTransformer implements Cloneable {

    private double x11 = 1, x12, x21, x22 = 1, x0, y0;

    public IlvTransformer() {
    }

    public IlvTransformer(double x11, double x12, double x21, double x22, double x0, double y0) {
        setValues(x11, x12, x21, x22, x0, y0);
    }

    public IlvTransformer(IlvTransformer t) {
        setValues(t.x11, t.x12, t.x21, t.x22, t.x0, t.y0);
    }

    /**
     * A translation by the point.
     */
    public IlvTransformer(IlvPoint translation) {
        setValues(1, 0, 0, 1, translation.x, translation.y);
    }

    /**
     * A rotation by the angle, in degrees, round the center.
     */
    public IlvTransformer(IlvPoint center, double angle) {
        double r = Math.toRadians(angle), cos = Math.cos(r), sin = Math.sin(r);
        setValues(cos, -sin, sin, cos, center.x - cos * center.x + sin * center.y,
                  center.y - sin * center.x - cos * center.y);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }

    public void setValues(double x11, double x12, double x21, double x22, double x0, double y0) {
        this.x11 = x11;
        this.x12 = x12;
        this.x21 = x21;
        this.x22 = x22;
        this.x0 = x0;
        this.y0 = y0;
    }

    /**
     * Sets the translation part.
     */
    public void setValues(double x0, double y0) {
        this.x0 = x0;
        this.y0 = y0;
    }

    public float getx11() {
        return (float) x11;
    }

    public float getx12() {
        return (float) x12;
    }

    public float getx21() {
        return (float) x21;
    }

    public float getx22() {
        return (float) x22;
    }

    public double getx0() {
        return x0;
    }

    public double gety0() {
        return y0;
    }

    public void apply(IlvPoint p) {
        double x = p.x, y = p.y;
        p.x = (float) (x11 * x + x12 * y + x0);
        p.y = (float) (x21 * x + x22 * y + y0);
    }

    /**
     * Replaces the rectangle by the box of its transformed corners.
     */
    public void apply(IlvRect r) {
        IlvPoint p1 = new IlvPoint(r.x, r.y), p2 = new IlvPoint(r.x + r.width, r.y);
        IlvPoint p3 = new IlvPoint(r.x, r.y + r.height), p4 = new IlvPoint(r.x + r.width, r.y + r.height);
        apply(p1);
        apply(p2);
        apply(p3);
        apply(p4);
        r.setRect(p1.x, p1.y, 0, 0);
        r.add(p2);
        r.add(p3);
        r.add(p4);
    }

    public void applyFloor(IlvPoint p) {
        apply(p);
        p.floor();
    }

    public void applyFloor(IlvRect r) {
        apply(r);
        r.floor();
    }

    /**
     * Makes this transformer do first what it did, then t.
     */
    public void compose(IlvTransformer t) {
        setValues(t.x11 * x11 + t.x12 * x21, t.x11 * x12 + t.x12 * x22,
                  t.x21 * x11 + t.x22 * x21, t.x21 * x12 + t.x22 * x22,
                  t.x11 * x0 + t.x12 * y0 + t.x0, t.x21 * x0 + t.x22 * y0 + t.y0);
    }

    /** Adds a translation to this transformer. */
    public void translate(float dx, float dy) {
        setValues(getx0() + dx, gety0() + dy);
    }

    public double getDeterminant() {
        return x11 * x22 - x12 * x21;
    }

    /**
     * Puts the inverse of this transformer into t; false when there is none.
     */
    public boolean computeInverse(IlvTransformer t) {
        double det = getDeterminant();
        if (det == 0) {
            return false;
        }
        t.setValues(x22 / det, -x12 / det, -x21 / det, x11 / det, (x12 * y0 - x22 * x0) / det,
                    (x21 * x0 - x11 * y0) / det);
        return true;
    }

    /**
     * Takes a transformed point back; the point stays as it is when the transformer has no
     * inverse.
     */
    public void inverse(IlvPoint p) {
        IlvTransformer t = new IlvTransformer();
        if (computeInverse(t)) {
            t.apply(p);
        }
    }

    public void inverse(IlvRect r) {
        IlvTransformer t = new IlvTransformer();
        if (computeInverse(t)) {
            t.apply(r);
        }
    }

    public boolean isIdentity() {
        return x11 == 1 && x12 == 0 && x21 == 0 && x22 == 1 && x0 == 0 && y0 == 0;
    }

    /**
     * No rotation or shear: only scaling and translation.
     */
    public boolean isScale() {
        return x12 == 0 && x21 == 0;
    }

    public double zoomXFactor() {
        return Math.sqrt(x11 * x11 + x21 * x21);
    }

    public double zoomYFactor() {
        return Math.sqrt(x12 * x12 + x22 * x22);
    }

    public double zoomFactor() {
        return Math.sqrt(Math.abs(getDeterminant()));
    }

    /**
     * Scales by sx and sy round the point (cx, cy), after what this transformer does.
     */
    public void scale(double cx, double cy, double sx, double sy) {
        compose(new IlvTransformer(sx, 0, 0, sy, cx - sx * cx, cy - sy * cy));
    }

    /**
     * Sets t to the transformer that maps the first rectangle onto the second.
     */
    public static void computeTransformer(IlvRect from, IlvRect to, IlvTransformer t) {
        double sx = from.width == 0 ? 1 : to.width / (double) from.width;
        double sy = from.height == 0 ? 1 : to.height / (double) from.height;
        t.setValues(sx, 0, 0, sy, to.x - sx * from.x, to.y - sy * from.y);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof IlvTransformer)) {
            return false;
        }
        IlvTransformer t = (IlvTransformer) o;
        return x11 == t.x11 && x12 == t.x12 && x21 == t.x21 && x22 == t.x22 && x0 == t.x0 && y0 == t.y0;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(x11, x12, x21, x22, x0, y0);
    }
}
