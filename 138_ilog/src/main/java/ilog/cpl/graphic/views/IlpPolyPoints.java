/*
 * Holds a polyline's points and the segments between them, and computes geometry from them: the
 * closest segment to a point, integer and float bounding boxes, and two centres of gravity (a
 * plain point average and a length-weighted one). Subclasses own the shape-changing operations and
 * keep the point array, the segment array and the segment count consistent. The read-only methods
 * here only read that shared state. Equality, hashing and the string form are based on the point
 * coordinates, and the string form also reflects the segment count.
 */
package ilog.cpl.graphic.views;

import ilog.cpl.graphic.views.internal.IlpPolyPointAndDirection;
import ilog.cpl.graphic.views.internal.IlpPolyTwoPolylines;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

public abstract class IlpPolyPoints implements Cloneable {
    /**
     * Number of valid entries in segments; the loops here stop at this count rather than at the
     * array length.
     */
    int numberOfSegments;
    IlpLineSegment[] segments;
    IlvPoint[] points;

    protected IlpPolyPoints() {
    }

    public int getNumberOfSegments() {
        return this.numberOfSegments;
    }

    public IlpLineSegment getSegment(int i) {
        return this.segments[i];
    }

    public IlpLineSegment[] getSegments() {
        return this.segments;
    }

    public abstract int getNumberOfPoints();

    public IlvPoint getPoint(int i) {
        return this.points[i];
    }

    public IlvPoint[] getPoints() {
        return this.points;
    }

    public IlvPoint[] getPointsCloned() {
        int n = this.points.length;
        IlvPoint[] res = new IlvPoint[n];

        for(int i = 0; i < n; i++) {
            res[i] = (IlvPoint)this.points[i].clone();
        }

        return res;
    }

    /**
     * Scans every segment by squared distance, which ranks them the same as true distance. On a
     * tie the lowest index wins because the test is strictly less-than.
     */
    public int getClosestSegment(IlvPoint p) {
        if (this.numberOfSegments <= 0) {
            throw new Error("cannot call getClosestSegment() on empty IlpPolyPoints");
        } else {
            // Large sentinel, so any real distance replaces it on the first pass.
            float min = 1.0E35F;
            int si = 0;

            for(int i = 0; i < this.numberOfSegments; ++i) {
                float d = this.segments[i].sqdist(p);
                if (d < min) {
                    min = d;
                    si = i;
                }
            }

            return si;
        }
    }

    /**
     * Rounds outward so the integer rectangle covers fractional points: for x values 1.5 and 3.2
     * the minimum floors to 1 and the maximum ceils to 4, giving x 1 and width 3.
     */
    public Rectangle getBounds() {
        int np = this.getNumberOfPoints();
        // An empty shape has no box, so callers get null rather than an exception.
        if (np == 0) {
            return null;
        } else {
            int xmin = Integer.MAX_VALUE;
            int xmax = Integer.MIN_VALUE;
            int ymin = Integer.MAX_VALUE;
            int ymax = Integer.MIN_VALUE;

            for(int i = 0; i < np; ++i) {
                IlvPoint p = this.points[i];
                if (xmin > p.x) {
                    xmin = (int)Math.floor((double)p.x);
                }

                if (xmax < p.x) {
                    xmax = (int)Math.ceil((double)p.x);
                }

                if (ymin > p.y) {
                    ymin = (int)Math.floor((double)p.y);
                }

                if (ymax < p.y) {
                    ymax = (int)Math.ceil((double)p.y);
                }
            }

            return new Rectangle(xmin, ymin, xmax - xmin, ymax - ymin);
        }
    }

    /**
     * Same scan as getBounds but keeps float values. It returns an IlvRect, which is usable as a
     * Rectangle2D.
     */
    public Rectangle2D getBounds2D() {
        int np = this.getNumberOfPoints();
        if (np == 0) {
            return null;
        } else {
            // Sentinels of opposite sign, so the first point sets all four extremes.
            float xmin = 1.0E35F;
            float xmax = -1.0E35F;
            float ymin = 1.0E35F;
            float ymax = -1.0E35F;

            for(int i = 0; i < np; ++i) {
                IlvPoint p = this.points[i];
                if (xmin > p.x) {
                    xmin = p.x;
                }

                if (xmax < p.x) {
                    xmax = p.x;
                }

                if (ymin > p.y) {
                    ymin = p.y;
                }

                if (ymax < p.y) {
                    ymax = p.y;
                }
            }

            return new IlvRect(xmin, ymin, xmax - xmin, ymax - ymin);
        }
    }

    /**
     * Plain mean of the points, where every point counts once whatever the spacing between points.
     */
    public IlvPoint getGravity0() {
        int np = this.getNumberOfPoints();
        if (np <= 0) {
            throw new Error("cannot call getGravity0() on empty IlpPolyPoints");
        } else {
            float xg = 0.0F;
            float yg = 0.0F;

            for(int i = 0; i < np; ++i) {
                IlvPoint p = this.points[i];
                xg += p.x;
                yg += p.y;
            }

            return new IlvPoint(xg / (float)np, yg / (float)np);
        }
    }

    /**
     * Weights each segment's midpoint by the segment's length. The loop adds up (from+to)*length,
     * and dividing by 2*total length turns the endpoint sums into midpoints. For example,
     * (0,0)-(2,0) with length 2 and (2,0)-(2,1) with length 1 give x=(2*2+4*1)/6≈1.33 and
     * y=(0*2+1*1)/6≈0.17.
     */
    public IlvPoint getGravity1() {
        int ns = this.getNumberOfSegments();
        if (ns <= 0) {
            throw new Error("cannot call getGravity1() on empty IlpPolyPoints");
        } else {
            float xg = 0.0F;
            float yg = 0.0F;
            float ld = 0.0F;

            for(int i = 0; i < ns; ++i) {
                IlpLineSegment s = this.segments[i];
                float l = s.length();
                xg += (s.getFrom().x + s.getTo().x) * l;
                yg += (s.getFrom().y + s.getTo().y) * l;
                ld += l;
            }

            // If the total length is near zero, every segment is degenerate and the weighted mean
            // would divide by zero, so the code falls back to the point average.
            if (ld >= 1.0E-10) {
                xg /= 2.0F * ld;
                yg /= 2.0F * ld;
                return new IlvPoint(xg, yg);
            } else {
                return this.getGravity0();
            }
        }
    }

    public abstract IlpPolyPointAndDirection getMedian();

    public abstract IlpPolyTwoPolylines computeThickLinkShape(float width, float offset);

    abstract void invalidateSegment(int index);

    abstract void replaceSegment(int index, IlvPoint from, IlvPoint to);

    public abstract void applyTransform(IlvTransformer t);

    public abstract void reverse();

    public abstract void insertPoint(int index, IlvPoint point);

    public abstract void insertPoint(IlvPoint point);

    public abstract void movePoint(int index, IlvPoint point);

    public abstract void removePoint(int index);

    public abstract void removeRedundantPoints();

    // Tests whether d1 lies on the segment from p to d2.
    static boolean isOnSegment(IlvPoint p, IlvPoint d1, IlvPoint d2) {
        // A vertical or horizontal d2-p line is handled with exact coordinate tests and skips the
        // cross product. Otherwise, collinearity is checked by an exact cross-product equality,
        // and d1 must also lie between p and d2 on both axes.
        if (p.x == d2.x) {
            return p.x == d1.x && (p.y <= d1.y && d1.y <= d2.y || p.y >= d1.y && d1.y >= d2.y);
        } else if (p.y == d2.y) {
            return p.y == d1.y && (p.x <= d1.x && d1.x <= d2.x || p.x >= d1.x && d1.x >= d2.x);
        } else {
            return (p.x - d1.x) * (d2.y - d1.y) == (p.y - d1.y) * (d2.x - d1.x) && (p.x <= d1.x && d1.x <= d2.x || p.x >= d1.x && d1.x >= d2.x) && (p.y <= d1.y && d1.y <= d2.y || p.y >= d1.y && d1.y >= d2.y);
        }
    }

    /**
     * Two shapes are equal only if they have the same concrete class, the same segment count, and
     * pairwise-equal points in order.
     */
    public boolean equals(Object o) {
        if (o != null && this.getClass() == o.getClass()) {
            IlpPolyPoints sh = (IlpPolyPoints)o;
            if (this.getNumberOfSegments() != sh.getNumberOfSegments()) {
                return false;
            } else {
                IlvPoint[] tmp = sh.getPoints();
                int n = this.points.length;

                for(int i = 0; i < n; ++i) {
                    if (!this.points[i].equals(tmp[i])) {
                        return false;
                    }
                }

                return true;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        int n = this.points.length;
        // Seeds the hash from the point count. x bits and y bits go into separate accumulators,
        // and the y accumulator starts from the class hash before being shifted and added.
        int sum = -(n << 3);
        int cl1 = this.getClass().hashCode();

        for(int i = 0; i < n; ++i) {
            sum += Float.floatToIntBits(this.points[i].x);
            cl1 += Float.floatToIntBits(this.points[i].y);
        }

        return sum + (cl1 << 1);
    }

    public abstract Object clone();

    /**
     * Prints the class name followed by the points joined by dashes, such as
     * [(0.0,0.0)-(1.0,2.0)].
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(this.getClass().getName());
        buf.append("[");
        int n = this.points.length;

        for(int i = 0; i < n; ++i) {
            if (i > 0) {
                buf.append("-");
            }

            buf.append("(");
            buf.append(this.points[i].x);
            buf.append(",");
            buf.append(this.points[i].y);
            buf.append(")");
        }

        // A trailing dash is added when there are as many segments as points.
        if (this.getNumberOfSegments() == n) {
            buf.append("-");
        }

        buf.append("]");
        return buf.toString();
    }
}
