package ilog.tgo.grprim.internal;

/**
 * The <code>IltLine</code> class represents a line in the euclidean plane in
 * a format useful for efficiently calculating
 * intersections of half-planes.
 * The equation of the line is:
 * <br>
 * <b>a * x &nbsp;&nbsp;+&nbsp;&nbsp; b * y = c</b>
 * <br>
 * <br>
 * The vector <b>(a, b)</b> is a <i>unit</i> vector normal to the line.  This
 * has the convenient side effect that the scalar product between a point
 * <b>(xk, yk)</b> and the unit vector, minus c, is the <i>signed distance</i>
 * between the point and the line.
 */
public class IltLine {

    /** The x-coordinate of the <i>unit</i> normal vector. */
    public double normalX;
    /** The y-coordinate of the <i>unit</i> normal vector. */
    public double normalY;
    /** The constant term of the equation of the line. */
    public double offset;

    /** 
     *  Constructs a line from the normal and the offset, normalizing
     *  the normal in passing.
     *  @param nx The X coordinate of the normal.
     *  @param ny The Y coordinate of the normal.
     *  @param offset The offset.
     * */
    public IltLine(double nx, double ny, double offset) {
        // Axis-aligned normals skip the square root; only c is rescaled. For example, (0, -2, 6)
        // gives a = 0, b = -1, c = 3.
        if (nx == 0.) {
            this.normalX = 0.;
            this.normalY = (ny < 0) ? -1. : 1.;
            this.offset = offset / Math.abs(ny);
        } else if (ny == 0.) {
            this.normalX = (nx < 0) ? -1. : 1.;
            this.normalY = 0.;
            this.offset = offset / Math.abs(nx);
        } else {
            // For example, (3, 4, 10) gives factor 0.2, a = 0.6, b = 0.8, c = 2.
            double factor = 1./ Math.sqrt(nx * nx + ny * ny);
            this.normalX = factor * nx;
            this.normalY = factor * ny;
            this.offset = factor * offset;
        }
    }

    /**
     * Divides by b, so a vertical line (b == 0) yields an infinite or NaN result.
     */
    public double y(double x) {
        return (offset - normalX * x) / normalY;
    }

    public double x(double y) {
        return (offset - normalY * y) / normalX;
    }

    /**
     * Cramer's rule; the denominator is zero for parallel lines.
     */
    public double xIntersect(IltLine line) {
        return (line.normalY * offset - normalY * line.offset)
                / (line.normalY * normalX - normalY * line.normalX);
    }

    public double yIntersect(IltLine line) {
        return (line.offset * normalX - offset * line.normalX)
                / (line.normalY * normalX - normalY * line.normalX);
    }

    /**
     * Accepts the side the normal points to. The 1e-10 slack keeps points on the line inside
     * despite rounding.
     */
    public boolean containsInHalfplane(double x, double y) {
        return normalX * x + normalY * y >= offset - .0000000001;
    }

    @Override
    public String toString() {
        return getClass().getName() + "[ " + normalX + " x + "
                + normalY + " y = " + offset + " ]";
    }

    public static IltLine Reverse(IltLine line) {
        return new IltLine(-line.normalX, -line.normalY, -line.offset);
    }

    /**
     * Returns the line perpendicular to the given line that passes
     * through the given point, with its orientation reversed when
     * <code>inverse</code> is true.
     */
    public static IltLine Perpendicular(IltLine line, double x, double y, boolean inverse) {
        // (b, -a) is the given line's direction, used as the new normal. The offset makes the
        // result pass through (x, y).
        double rotatedNormalX = line.normalY;
        double rotatedNormalY = -line.normalX;
        double rotatedOffset = rotatedNormalX * x + rotatedNormalY * y;
        if (!inverse) {
            return new IltLine(rotatedNormalX, rotatedNormalY, rotatedOffset);
        }
        return new IltLine(-rotatedNormalX, -rotatedNormalY, -rotatedOffset);
    }

    /**
     * This method finds a line
     * passing through a given
     * point that bisects two lines.
     */
    public static IltLine Bisector(IltLine line1,
                                   IltLine line2,
                                   double x,
                                   double y,
                                   boolean inverse) {
        // The normal is the sum of the two normals rotated a quarter turn. It vanishes when the
        // normals are opposite, which the strip tests avoid by calling this only when cos > .866.
        double bisectorNormalX = line1.normalY + line2.normalY;
        double bisectorNormalY = -(line1.normalX + line2.normalX);
        double bisectorOffset = bisectorNormalX * x + bisectorNormalY * y;
        if (!inverse) {
            return new IltLine(bisectorNormalX, bisectorNormalY, bisectorOffset);
        }
        return new IltLine(-bisectorNormalX, -bisectorNormalY, -bisectorOffset);
    }

    /**
     * This method finds the bisector of two lines.
     */
    public static IltLine Bisector(IltLine line1,
                                   IltLine line2,
                                   boolean inverse) {
        double bisectorNormalX = line1.normalY + line2.normalY;
        double bisectorNormalY = -(line1.normalX + line2.normalX);
        // The denominator is the sine between the normals, so parallel lines divide by zero.
        double bisectorOffset = (line1.normalX * line2.normalX
                                 + line1.normalY * line2.normalY + 1.)
                                * (line1.offset - line2.offset)
                                / (line1.normalX * line2.normalY
                                   - line1.normalY * line2.normalX);
        if (!inverse) {
            return new IltLine(bisectorNormalX, bisectorNormalY, bisectorOffset);
        }
        return new IltLine(-bisectorNormalX, -bisectorNormalY, -bisectorOffset);
    }

    /**
     * This method finds the bevel line of the join between two lines,
     * shifted by the given width. Returns null when the two normals
     * cancel each other out.
     */
    public static IltLine BevelBoundary(IltLine line1,
                                        IltLine line2,
                                        double pixelWidth,
                                        boolean inverse) {
        // The normal is the sum of the two normals. The shift is (1 + cos) * pixelWidth;
        // perpendicular normals give exactly pixelWidth. Both orientations subtract the shift.
        double bevelNormalX = line1.normalX + line2.normalX;
        double bevelNormalY = line1.normalY + line2.normalY;
        if (bevelNormalX == 0. && bevelNormalY == 0.) {
            return null;
        }
        double bevelOffset = line1.offset + line2.offset;
        double bevelShift = (line1.normalX * line2.normalX
                             + line1.normalY * line2.normalY + 1.)
                            * pixelWidth;
        if (!inverse) {
            return new IltLine(bevelNormalX, bevelNormalY, bevelOffset - bevelShift);
        }
        return new IltLine(-bevelNormalX, -bevelNormalY, -bevelOffset - bevelShift);
    }

}
