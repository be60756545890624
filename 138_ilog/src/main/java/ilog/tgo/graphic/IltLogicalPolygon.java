package ilog.tgo.graphic;

import ilog.cpl.graphic.IlpPosition;
import ilog.cpl.graphic.views.IlpPolygon;
import ilog.tgo.grprim.IltPolygon;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.util.internal.IlvInternalError;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Arrays;

/**
 * 
 * Provides a concrete or full model implementation for a logical polygon object.
 * <p>
 * This class extends the abstract <code>IltLogicalPolyPoints</code> class, which is the abstract superclass for polygons and
 * polylines. As a result, instances of this class inherit the necessary methods and
 * instance variables to store and compute properties of "segmented-by-straight-line" shapes.
 * <p>
 * This concrete implementation enhances the abstract superclass by implementing methods that are
 * specific to polygons:
 *   <ul>
 *   <li>Changes to the set of managed points, such as adding, moving, or removing points.</li>
 *   <li>Optimization of retrieved points.</li>
 *   <li>Application of a transformation to all managed points.</li>
 *   <li>Computation of transformed geometrical data.</li>
 *   </ul>
 * 
 * @see ilog.tgo.graphic.IltLogicalPolyPoints
 * @see IltPolygon
 * 
 */
public class IltLogicalPolygon extends IltLogicalPolyPoints
    implements Shape, IlpPosition, Cloneable {
    
    
    /**
     * Constructs a <code>IltLogicalPolygon</code> managing no point at all. 
     * To create a non-empty logical polygon, use one of the other constructors.
     * 
     * @see #IltLogicalPolygon(IlvPoint[])
     * @see #IltLogicalPolygon(IlvPoint[], boolean)
     */
    public IltLogicalPolygon() {
        super();
    }

    /**
     * Sets the number of segments for this logical polygon.
     * <p>
     * If <code>num</code> equals the current number of segments, the
     * stored segments and points are cleared; otherwise new arrays
     * large enough to hold <code>num</code> segments and points are allocated.
     * 
     * @param num The number of segments in this logical polygon.
     */
    @Override
    public void setNumberOfSegments(int num) {
        // The same count keeps the arrays and only clears their first num entries. Any other count
        // allocates fresh arrays and drops every old entry. Either way no point is set afterwards.
        if (num == numberOfSegments) {
            for (int i = 0; i < num; i++) {
                segments[i] = null;
            }
            for (int i = 0; i < num; i++) {
                points[i] = null;
            }
        } else {
            segments = new IltLineSegment[num];
            points = new IlvPoint[num];
            numberOfSegments = num;
        }
    }

    /**
     * Creates a new segment with given vertices.
     * <p>
     * If the previous segment is already defined, <code>pfrom</code> must be
     * the very point it ends at; if the next segment is already defined,
     * <code>pto</code> must be the very point it starts from. Otherwise an
     * <code>Error</code> is thrown.
     * 
     * @param idx The index of the segment being defined.
     * @param pfrom The starting point for the segment.
     * @param pto The endpoint for the segment.
     * @see #setNumberOfSegments(int)
     */
    @Override
    public void setSegment(int idx, IlvPoint pfrom, IlvPoint pto) {
        IltLineSegment t = new IltLineSegment(pfrom, pto);
        segments[idx] = t;
        // Neighbours wrap around: segment 0 follows the last segment, and the last segment is
        // followed by segment 0.
        int prev = (idx == 0) ? numberOfSegments - 1 : idx - 1;
        int next = (idx == numberOfSegments - 1) ? 0 : idx + 1;
        // Points are compared by identity, not by equals. A segment must share the very IlvPoint
        // objects of its neighbours and of points, the rule that applyTransform, reverse and the
        // other rebuilds keep.
        if (segments[prev] != null && pfrom != segments[prev].getTo()) {
            throw new Error("starting point of new segment not the same as last point");
        }
        if (segments[next] != null && pto != segments[next].getFrom()) {
            throw new Error("end point of new segment not the same as next point");
        }
        // Segment idx starts at points[idx] and ends at points[next], which is point 0 for the
        // last segment.
        points[idx] = pfrom;
        points[next] = pto;
    }

    @Override
    public Object clone() {
        // The copy gets its own arrays but shares the point objects. Redundant points are kept, so
        // its indices match this polygon's.
        return new IltLogicalPolygon(Arrays.copyOf(points, numberOfSegments), false);
    }

    /**
     * Creates a logical polygon from an array of points.
     * <p>
     * Each point is joined to the next one, and the last point to the first one.
     * If <code>optimize</code> is <code>true</code>, redundant points
     * (points lying on the segment defined by their neighbors) are removed.
     * 
     * @param points The vertices of the polygon.
     * @param optimize Whether redundant points are removed.
     * @see #IltLogicalPolygon(IlvPoint[])
     */
    public IltLogicalPolygon(IlvPoint[] points, boolean optimize) {
        int l = points.length;
        setNumberOfSegments(l);
        for (int i = 0; i < l; i++) {
            int next = (i == l - 1) ? 0 : i + 1;
            // The last segment closes the polygon back to point 0.
            segments[i] = new IltLineSegment(points[i], points[next]);
        }
        // Only the array is copied: the segments and this.points share the caller's point objects.
        System.arraycopy(points, 0, this.points, 0, l);
        if (optimize) {
            removeRedundantPoints();
        }
    }

    /**
     * Creates a logical polygon from an array of points, removing
     * redundant points.
     * 
     * @param points The vertices of the polygon.
     * @see #IltLogicalPolygon(IlvPoint[], boolean)
     */
    public IltLogicalPolygon(IlvPoint[] points) {
        this(points, true);
    }

    /**
     * Converts this logical polygon into an <code>IlpPolygon</code> object.
     * 
     * @return The upgraded version of this logical polygon as an  
     * <code>IlpPolygon</code> object.
     */
    public IlpPolygon upgrade() {
        return new IlpPolygon(Arrays.copyOf(points, numberOfSegments), false);
    }

    /**
     * Returns the number of segments in this polygon.
     * 
     * @return The number of segments in this polygon.
     */
    @Override
    public int getNumberOfPoints() {
        // In a closed polygon the number of vertices equals the number of segments.
        return numberOfSegments;
    }

    // Sums signed crossings of the edges with the horizontal line through
    // (px, py). Returns 0 outside the bounds, 1 when the point lies on the
    // border, otherwise half of the accumulated (even) count.
    private int windingNumber(double px, double py) {
        double x;
        double y;
        double x1;
        double y1;
        double xy;
        int ccwRotation = 0;
        IlvRect bounds = (IlvRect) getBounds2D();
        // A point outside the bounding box, whose edges count as inside, gets 0 without walking
        // the edges.
        if (px < bounds.x
            || px > bounds.x + bounds.width
            || py < bounds.y
            || py > bounds.y + bounds.height) {
            return 0;
        }
        for (int i = 0; i < numberOfSegments; ++i) {
            // Each edge runs from the previous vertex to points[i]. For i = 0 this is the closing
            // edge from the last vertex.
            x = points[(i == 0) ? numberOfSegments - 1 : i - 1].x;
            y = points[(i == 0) ? numberOfSegments - 1 : i - 1].y;
            x1 = points[i].x;
            y1 = points[i].y;
            if (y > py) {
                if (y1 > py) { // both above
                    continue;
                } else if (y1 == py) {
                    if (x1 == px) {
                        return 1;
                    }
                    // A vertex exactly on the line is shared by two edges, and each of them adds
                    // half a crossing (±1). When the outline passes through the line the halves
                    // add up to ±2; when it only touches the line they cancel to 0.
                    ccwRotation += x1 < px ? 1 : -1;
                    continue;
                }
                // otherwise the edge crosses the line
            } else if (y < py) {
                if (y1 < py) { // both below
                    continue;
                } else if (y1 == py) {
                    if (x1 == px) {
                        return 1;
                    }
                    ccwRotation += x1 < px ? -1 : 1;
                    continue;
                }
            } else { // previous point is on the line
                if (x == px) {
                    return 1;
                }
                if (y1 < py) {
                    ccwRotation += x < px ? 1 : -1;
                    continue;
                } else if (y1 > py) {
                    ccwRotation += x < px ? -1 : 1;
                    continue;
                } else {
                    // horizontal edge on the line: on the border unless
                    // both ends are on the same side of px
                    if (!(x < px && x1 < px || x > px && x1 > px)) {
                        return 1;
                    }
                    continue;
                }
            }
            // Only edges whose ends lie strictly on opposite sides of the horizontal line reach
            // this point. The sign of this cross product tells whether the edge passes p
            // counterclockwise (+2) or clockwise (-2). Zero means p lies on the edge. Crossings on
            // both sides of p are counted, which doubles the total. For the unit square
            // (0,0),(1,0),(1,1),(0,1) and p = (0.5, 0.5), the two vertical edges each add +2, the
            // total is 4 and the method returns 2.
            xy = (x - px) * (y1 - py) - (x1 - px) * (y - py);
            if (xy == 0) {
                return 1; // on the border
            }
            ccwRotation += xy > 0 ? 2 : -2;
        }
        // Every vertex on the line is counted by both of its edges, so the total is even. An odd
        // value means one of those halves went unmatched.
        if ((ccwRotation & 1) != 0) {
            throw new IlvInternalError(
                "error in IltLogicalPolygon.windingNumber");
        }
        // The result is twice the winding number, so the border value 1 cannot be mistaken for an
        // interior or exterior result.
        return ccwRotation >> 1;
    }

    /**
     * Returns <code>true</code> if this polygon contains the point (<code>px</code>, <code>py</code>)
     * only if it is in the interior of the polygon (not on the border).
     * 
     * @param px The x location of the point.
     * @param py The y location of the point.
     * @return <code>true</code> if this polygon contains the point; 
     * <code>false</code> otherwise.
     */
    public boolean containsInInterior(double px, double py) {
        int ccwRotation = windingNumber(px, py);
        // Interior means an odd winding number, that is a result of 2, 6, 10 and so on. The
        // low-bit test excludes the border value 1. This is the even-odd rule, the same rule
        // getPathIterator reports.
        return ((ccwRotation & 1) == 0) && ((ccwRotation >> 1 & 1) != 0)
            ? true
            : false;
    }

    /**
     * Returns <code>true</code> if this polygon contains the point (<code>px</code>, <code>py</code>). The contained points
     * are both the interior points and the points on the border.
     * 
     * @param px The x location of the point.
     * @param py The y location of the point.
     * @return <code>true</code> if this polygon contains the point; 
     * <code>false</code> otherwise.
     */
    public boolean containsInClosure(double px, double py) {
        int ccwRotation = windingNumber(px, py);
        // The closure accepts the border value 1 as well as the interior values tested by
        // containsInInterior.
        return (ccwRotation & 1) != 0 || (ccwRotation >> 1 & 1) != 0;
    }

    /**
     * Returns <code>true</code> if this polygon contains the point (<code>px</code>, <code>py</code>).
     * A call to this method is equivalent to a call to 
     * {@link #containsInInterior(double,double) containsInInterior(double, double)}.  
     * @param px The x location of the point.
     * @param py The y location of the point.
     * @return <code>true</code> if this polygon contains the point; 
     * <code>false</code> otherwise.
     */
    public boolean contains(double px, double py) {
        // Only the strict interior counts: points on the border give false.
        return containsInInterior(px, py);
    }

    /**
     * Returns <code>true</code> if this polygon contains the point
     * <code>p</code> represented by the 
     * <code>java.awt.geom.Point2D</code> object.
     * 
     * @param p The point to be tested.
     * @return <code>true</code> if this polygon contains the point; 
     * <code>false</code> otherwise.
     */
    public boolean contains(Point2D p) {
        return contains(p.getX(), p.getY());
    }

    /**
     * Returns <code>true</code> if this logical polygon intersects the rectangle 
     * whose bounds are represented by <code>px</code>,&nbsp;<code>py</code>,
     * <code>pw</code>, and <code>ph</code>.
     * 
     * @param px The x location of the rectangle.
     * @param py The y location of the rectangle.
     * @param pw The width of the rectangle.
     * @param ph The height of the rectangle.
     * @return <code>true</code>
     */
    // Not implemented: always returns true.
    public boolean intersects(double px, double py, double pw, double ph) {
        return true;
    }

    /**
     * Returns <code>true</code> if this logical polygon intersects the 
     * rectangle represented by the <code>java.awt.geom.Rectangle2D</code>
     * object.
     * 
     * @param r The Rectangle2D over which the comparison is performed.
     * @return <code>true</code> if this polygon intersects the Rectangle2D 
     * denoted by <code>r</code>.
     */
    public boolean intersects(Rectangle2D r) {
        return intersects(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    /**
     * Returns <code>true</code> if the four corners of the rectangle whose
     * bounds are represented by the <code>px</code>, <code>py</code>,
     * <code>pw</code>, and <code>ph</code> parameters are contained in this polygon.
     * 
     * @param px The x location of the rectangle.
     * @param py The y location of the rectangle.
     * @param pw The width of the rectangle.
     * @param ph The height of the rectangle.
     * @return <code>true</code> if the rectangle is contained by this polygon;
     * <code>false</code> otherwise.
     */
    public boolean contains(double px, double py, double pw, double ph) {
        return contains(px, py)
            && contains(px + pw, py)
            && contains(px, py + ph)
            && contains(px + pw, py + ph);
    }

    /**
     * Returns <code>true</code> if the rectangle represented by the
     * <code>java.awt.geom.Rectangle2D</code> object is enclosed by 
     * this polygon.
     * 
     * @param r The Rectangle2D over which the comparison is performed.
     * @return <code>true</code> if the the Rectangle2D denoted by 
     * <code>r</code> is contained by this polygon; <code>false</code> otherwise.
     */
    public boolean contains(Rectangle2D r) {
        return contains(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    /**
     * Returns an instance of a <code>java.awt.geom.PathIterator</code> object.
     * 
     * @param at An optional transformation applied to the returned coordinates.
     * @return A new PathIterator object initialized to the beginning of the path.
     */
    public java.awt.geom.PathIterator getPathIterator(final AffineTransform at) {
        return new java.awt.geom.PathIterator() {
            private int index = 0;

            public int currentSegment(double[] seg) {
                if (index < numberOfSegments) {
                    seg[0] = points[index].x;
                    seg[1] = points[index].y;
                    if (at != null) {
                        // Only the one point pair that a MOVETO or LINETO needs is filled, and it
                        // is transformed in place.
                        at.transform(seg, 0, seg, 0, 1);
                    }
                    // The first vertex starts the path, and one extra step after the last vertex
                    // returns SEG_CLOSE. So 3 points give MOVETO, LINETO, LINETO, CLOSE, and an
                    // empty polygon gives CLOSE alone.
                    return index == 0 ? SEG_MOVETO : SEG_LINETO;
                }
                return SEG_CLOSE;
            }

            public int currentSegment(float[] seg) {
                if (index < numberOfSegments) {
                    seg[0] = points[index].x;
                    seg[1] = points[index].y;
                    if (at != null) {
                        at.transform(seg, 0, seg, 0, 1);
                    }
                    return index == 0 ? SEG_MOVETO : SEG_LINETO;
                }
                return SEG_CLOSE;
            }

            public int getWindingRule() {
                return WIND_EVEN_ODD;
            }

            public boolean isDone() {
                // The iterator is done only after the SEG_CLOSE step at index == numberOfSegments.
                return index > numberOfSegments;
            }

            public void next() {
                index++;
            }
        };
    }

    /**
     * Returns an instance of a <code>java.awt.geom.PathIterator</code> object. 
     * The flatness is ignored because the polygon is already flat.
     * 
     * @param at An optional transformation applied to the returned coordinates.
     * @param flatness Has no effect, as the Polygon is already flat
     * @return A new PathIterator object initialized to the beginning of the path.
     */
    public java.awt.geom.PathIterator getPathIterator(
        AffineTransform at,
        double flatness) {
        return getPathIterator(at);
    }

    /** Returns a value between 0 and 4 which increases with the angle
        of the vector (dx, dy) with the horizontal. */
    private static float pseudoAngle(float dx, float dy) {
        if (dx > 0 && dy >= 0) {
            return dy / (dx + dy);
        } else if (dy > 0 && dx <= 0) {
            return 1 + dx / (dx - dy);
        } else if (dx < 0 && dy <= 0) {
            return 2 + dy / (dx + dy);
        } else if (dy < 0 && dx >= 0) {
            return 3 + dx / (dx - dy);
        } else {
            throw new IlvInternalError("ilog.tgo.IltLogicalPolygon.Angle");
        }
    }

    private static float oppositeAngle(float alpha) {
        // Adds a half-turn modulo 4: 0.5 becomes 2.5 and 3 becomes 1.
        return alpha >= 2 ? alpha - 2 : alpha + 2;
    }

    /**
     * 
     * An internal class for interval of circular angles.
     * 
     */
    private static class CircularInterval {
        /**
         * An arc on the pseudo-angle circle [0, 4), running from start to end in increasing
         * direction. When start > end the arc wraps through 4 back to 0; for example start 3 and
         * end 1 hold 3.5 and 0.5. Before the first add the arc holds nothing.
         */
        private boolean initialized = false;
        private float start;
        private float end;

        public CircularInterval() {
        }

        public boolean contains(float x) {
            if (initialized) {
                if (start <= end) {
                    return start <= x && x <= end;
                } else {
                    return start <= x || x <= end;
                }
            } else {
                return false;
            }
        }

        public boolean containsInterval(float x, float y) {
            if (initialized) {
                if (start <= end) {
                    return start <= x && x <= y && y <= end;
                } else if (x <= y) {
                    return start <= x || y <= end;
                } else {
                    // Here both arcs wrap, so [x, y] must begin after start and finish before end.
                    return start <= x && y <= end;
                }
            } else {
                return false;
            }
        }

        /**
         * Extends the interval with [x, y]. Returns <code>true</code> when
         * both ends are already contained but the interval [x, y] is not.
         */
        public boolean add(float x, float y) {
            if (initialized) {
                boolean containsX = contains(x);
                boolean containsY = contains(y);
                if (!containsX && !containsY) {
                    // The arcs added by containsInConvexHull all span a half-turn. The stored arc
                    // is therefore never shorter than the new one, and at least one new end should
                    // fall inside it.
                    throw new IlvInternalError(
                        "ilog.tgo.graphic.IltLogicalPolygon.containsInConvexHull");
                } else if (containsX && containsY && !containsInterval(x, y)) {
                    // Both ends are inside but the arc between them is not, so together with the
                    // stored arc it closes the whole circle. The stored arc is left unchanged.
                    return true;
                }
                // The end that lies outside moves: the arc grows backward to x or forward to y. An
                // arc is only ever widened.
                if (!containsX) {
                    start = x;
                }
                if (!containsY) {
                    end = y;
                }
                return false;
            } else {
                initialized = true;
                start = x;
                end = y;
                return false;
            }
        }
    }

    /**
     * Checks whether a point <code>p</code> is contained in the 
     * convex hull of this polygon. A point equal to a vertex is contained.
     * 
     * @return <code>true</code> if <code>p</code> is contained in
     * the hull; <code>false</code> otherwise.
     */
    public boolean containsInConvexHull(IlvPoint p) {
        // Seen from p, each vertex contributes the half-turn arc that starts at its pseudo-angle.
        // While all vertex directions fit in less than a half-turn, these arcs merge into one arc
        // shorter than the circle. Once the arcs close around the circle, no line through p has
        // every vertex strictly on one side, and p is reported inside the hull. An empty polygon
        // gives false.
        float x = p.x;
        float y = p.y;
        CircularInterval ci = new CircularInterval();
        for (int i = 0; i < numberOfSegments; i++) {
            float dx = points[i].x - x;
            float dy = points[i].y - y;
            // A vertex equal to p counts as contained. This check also keeps the zero vector away
            // from pseudoAngle, which throws on it.
            if (dx == 0 && dy == 0) {
                return true;
            } else {
                float alpha = pseudoAngle(dx, dy);
                if (ci.add(alpha, oppositeAngle(alpha))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Computes the signed area of this polygon.
     * 
     * @return The area of this polygon, or 0 if it has at most two points.
     */
    public float getArea() {
        if (numberOfSegments <= 2) {
            return 0;
        }
        // Sums a fan of triangles from points[0] using cross products. For the square
        // (0,0),(1,0),(1,1),(0,1) each triangle adds 1 and the result is 1; listing the points in
        // reverse gives -1.
        float area = 0;
        float x0 = points[0].x;
        float y0 = points[0].y;
        for (int i = 2; i < numberOfSegments; i++) {
            float x1 = points[i - 1].x;
            float y1 = points[i - 1].y;
            float x2 = points[i].x;
            float y2 = points[i].y;
            area += (x1 - x0) * (y2 - y0) - (x2 - x0) * (y1 - y0);
        }
        return 0.5f * area;
    }

    /**
    *    Returns the area centroid of the polygon. When the area is
    *    close to zero, {@link #getGravity1() getGravity1()} is returned instead.
    *    <p>The point may lie outside the polygon; it can be checked using
    *    {@link #containsInConvexHull(IlvPoint)
    *    containsInConvexHull(IlvPoint)}.
    */
    public IlvPoint getGravity2() {
        float ptx0;
        float pty0;
        float ptx1;
        float pty1;
        float ptx2;
        float pty2;
        float o2;
        float twiceA2 = 0;
        float bx = 0;
        float by = 0;
        // points[0] is read before any count check, so the polygon needs at least one point. With
        // fewer than three points the loop adds nothing and getGravity1 is used.
        ptx0 = points[0].x;
        pty0 = points[0].y;
        for (int i = 2; i < numberOfSegments; i++) {
            ptx1 = points[i - 1].x;
            pty1 = points[i - 1].y;
            ptx2 = points[i].x;
            pty2 = points[i].y;
            ptx1 = ptx1 - ptx0;
            pty1 = pty1 - pty0;
            ptx2 = ptx2 - ptx0;
            pty2 = pty2 - pty0;
            // o2 is twice the signed area of the fan triangle (p0, p1, p2), with coordinates taken
            // relative to p0. That triangle's centroid relative to p0 is (p1 + p2) / 3, so bx / (3
            // × twiceA2) is the area-weighted mean. For the unit square starting at (0,0): o2 = 1
            // twice, bx = by = 3 and twiceA2 = 2, which gives (0.5, 0.5).
            o2 = ptx1 * pty2 - ptx2 * pty1;
            bx += (ptx1 + ptx2) * o2;
            by += (pty1 + pty2) * o2;
            twiceA2 += o2;
        }
        // A total area near zero, from collinear points or from regions of opposite orientation
        // cancelling out, would blow up the division.
        if (Math.abs(twiceA2) >= 1e-10) {
            float sixA = 3 * twiceA2;
            return new IlvPoint(ptx0 + bx / sixA, pty0 + by / sixA);
        } else {
            return getGravity1();
        }
    }

    /**
    *    Returns a point which represents the center of the polygon:
    *    {@link #getGravity2() getGravity2()} if it lies in the convex hull,
    *    {@link #getGravity1() getGravity1()} otherwise.
    *    <p>The <code>angle</code> field of
    *    <code>PointAndDirection</code> is set to <code>Float.NaN</code>.
    */
    @Override
    public IltLogicalPolyPoints.PointAndDirection getMedian() {
        IlvPoint areaCtr;
        areaCtr = getGravity2();
        if (!containsInConvexHull(areaCtr)) {
            areaCtr = getGravity1();
        }
        return new IltLogicalPolyPoints.PointAndDirection(
            areaCtr,
            0,
            Float.NaN); // no direction
    }

    /**
    *    Returns the parallel line to this polygon. 
    *    <p>The displacement of the line is specified by <code>displacement</code>, 
    *    that is, the distance between the obtained result and the original polygon.
    *    There must be at least two points with different locations in order for the 
    *    result to be meaningful.
    *    <p><code>maxSpikeRatio</code> determines whether an acute point is
    *    replaced by two points to avoid an overlong spike in case of a
    *    sharp direction change.   
    */
    public IltLogicalPolygon computeParallel(
        float displacement,
        float maxSpikeRatio) {
        // Zero displacement returns this very instance, not a copy, so changes to the result also
        // change this polygon.
        if (displacement == 0) {
            return this;
        }
        // collect the segments of non-zero length
        float m2a = maxSpikeRatio * maxSpikeRatio * 0.5f;
        IltLineSegment[] copysegs = new IltLineSegment[numberOfSegments];
        int cursor = 0;
        for (int i = 0; i < numberOfSegments; i++) {
            // A zero-length segment is written here and then overwritten by the next one, because
            // cursor does not advance. In the end copysegs[0..cursor) holds only segments whose
            // ends differ by equals.
            copysegs[cursor] = segments[i];
            if (!copysegs[cursor].getFrom().equals(copysegs[cursor].getTo())) {
                cursor++;
            }
        }
        // When every segment has zero length there is no direction to offset along, so an empty
        // polygon is returned.
        if (cursor == 0) {
            return new IltLogicalPolygon();
        }
        int size = cursor;
        // Create the directions as vector of elements
        int i = 0;
        float[] directions = new float[2 * size];
        for (i = 0; i < size; i++) {
            IlvPoint tmp1 = copysegs[i].getFrom();
            IlvPoint tmp2 = copysegs[i].getTo();
            directions[2 * i] = tmp2.x - tmp1.x;
            directions[2 * i + 1] = tmp2.y - tmp1.y;
        }
        // unit direction vectors
        float[] nvector = new float[2 * size];
        for (i = 0; i < size; i++) {
            float tmpdx = directions[2 * i];
            float tmpdy = directions[2 * i + 1];
            // Axis-aligned directions get exact ±1 components instead of going through the square
            // root.
            if (tmpdx == 0) {
                nvector[2 * i] = 0;
                nvector[2 * i + 1] = (tmpdy > 0) ? 1 : (tmpdy < 0) ? -1 : 0;
            } else if (tmpdy == 0) {
                nvector[2 * i] = tmpdx > 0 ? 1 : tmpdx < 0 ? -1 : 0;
                nvector[2 * i + 1] = 0;
            } else {
                float t = 1.0f / ((float) Math.sqrt(tmpdx * tmpdx + tmpdy * tmpdy));
                nvector[2 * i] = t * tmpdx;
                nvector[2 * i + 1] = t * tmpdy;
            }
        }
        // Each vertex yields one point, or two when a spike is split, hence 2 × size.
        IlvPoint[] decreaseRes = new IlvPoint[2 * size];
        int decreaseCount = 0;
        for (i = 0; i < size; i++) {
            // Offset each vertex along the bisector of the previous and next
            // directions, scaled by 1/(1 + A.B).
            IlvPoint tmp = copysegs[i].getFrom();
            float v2dx = nvector[i > 0 ? 2 * i - 2 : 2 * size - 2];
            float v2dy = nvector[i > 0 ? 2 * i - 1 : 2 * size - 1];
            float v1dx = nvector[2 * i];
            float v1dy = nvector[2 * i + 1];
            float dxwf = v2dx + v1dx;
            float dywf = v2dy + v1dy;
            // Opposite unit directions sum to zero and would make 1 + A·B zero in the division
            // below.
            if (dxwf == 0
                && dywf == 0) { // the direction reverses: keep the vertex
                decreaseRes[decreaseCount++] = tmp;
                continue;
            }
            // With unit directions A (incoming) and B (outgoing), lambde = 1 / (1 + A·B), and the
            // offset length is displacement × sqrt(2 × lambde), which is the miter distance. Going
            // straight: A·B = 1, lambde = 0.5 and the offset equals displacement. At a right
            // angle: A·B = 0, lambde = 1 and the offset is about 1.414 × displacement. The spike
            // test compares lambde with m2a = maxSpikeRatio² / 2, which is the same as asking
            // whether offset / displacement exceeds maxSpikeRatio. For a ratio of 2, m2a = 2, so
            // only turns sharper than 120° (A·B < -0.5) are split.
            float lambde = 1 / (1 + v2dx * v1dx + v2dy * v1dy);
            // (-dywf, dxwf) is the summed direction turned a quarter-turn, (dx, dy) to (-dy, dx).
            // A negative displacement offsets to the other side.
            decreaseRes[decreaseCount] =
                new IlvPoint(
                    tmp.x - displacement * (lambde * dywf),
                    tmp.y + displacement * (lambde * dxwf));
            decreaseCount++;
            // Replace a spike by two points, if criteria are met.
            if (lambde > m2a) {
                float cross = v2dx * v1dy - v2dy * v1dx;
                // 1 for a left turn, 2 for a right turn, 0 if collinear
                int crossSign = (cross > 0) ? 1 : cross < 0 ? 2 : 0;
                // Only handle the turn on the side of the displacement.
                if (crossSign == (displacement >= 0 ? 2 : 1)) {
                    // The single miter point is replaced by two points, each offset perpendicular
                    // to one of the two segments. crossSign 2 with a positive displacement, or 1
                    // with a negative one, is the turn whose outer side lies on the offset side.
                    decreaseRes[decreaseCount - 1] =
                        new IlvPoint(
                            tmp.x - displacement * v2dy,
                            tmp.y + displacement * v2dx);
                    decreaseRes[decreaseCount] =
                        new IlvPoint(
                            tmp.x - displacement * v1dy,
                            tmp.y + displacement * v1dx);
                    decreaseCount++;
                }
            }
        }
        // Avoid waste of memory
        if (decreaseRes.length > decreaseCount) {
            IlvPoint[] trimmedPoints = new IlvPoint[decreaseCount];
            System.arraycopy(decreaseRes, 0, trimmedPoints, 0, decreaseCount);
            decreaseRes = trimmedPoints;
        }
        // The one-argument constructor removes redundant points from the result.
        return new IltLogicalPolygon(decreaseRes);
    }

    /**
    *    Computes and returns the two sides of a thick shape built around
    *    this polygon, as two polygons. 
    *    <p><code>linkWidth</code> represents the distance between the two generated
    *    polygons. There must be at least two points with different locations in order for 
    *    the result to be meaningful.
    *    <p>The return value is an object of type
    *    <code>{@link ilog.tgo.graphic.IltLogicalPolyPoints.TwoPolylines 
    *    TwoPolylines}</code> specifying the result of the computation.
    *    <p><code>maxSpikeRatio</code> determines whether an acute point is
    *    replaced by two points to avoid an overlong spike in case of a
    *    sharp direction change.   
    *
    *    @see ilog.tgo.graphic.IltLogicalPolyPoints.TwoPolylines
    */
    @Override
    public IltLogicalPolyPoints.TwoPolylines computeThickLinkShape(
        float linkWidth,
        float maxSpikeRatio) {
        if (linkWidth == 0) {
            // Zero width returns this very instance as both sides.
            return new IltLogicalPolyPoints.TwoPolylines(this, this);
        }
        // Each side lies half the width away from the polygon.
        float displacement = linkWidth * 0.5f;
        // collect the segments of non-zero length
        float m2a = maxSpikeRatio * maxSpikeRatio * 0.5f;
        IltLineSegment[] copysegs = new IltLineSegment[numberOfSegments];
        int cursor = 0;
        for (int i = 0; i < numberOfSegments; i++) {
            copysegs[cursor] = segments[i];
            if (!copysegs[cursor].getFrom().equals(copysegs[cursor].getTo())) {
                cursor++;
            }
        }
        if (cursor == 0) {
            IltLogicalPolygon pol = new IltLogicalPolygon();
            // When all segments have zero length, one empty polygon is returned as both sides.
            return new IltLogicalPolyPoints.TwoPolylines(pol, pol);
        }
        int size = cursor;
        // Create the directions as vector of elements
        int i = 0;
        float[] directions = new float[2 * size];
        for (i = 0; i < size; i++) {
            IlvPoint tmp1 = copysegs[i].getFrom();
            IlvPoint tmp2 = copysegs[i].getTo();
            directions[2 * i] = tmp2.x - tmp1.x;
            directions[2 * i + 1] = tmp2.y - tmp1.y;
        }
        // unit direction vectors
        float[] nvector = new float[2 * size];
        for (i = 0; i < size; i++) {
            float tmpdx = directions[2 * i];
            float tmpdy = directions[2 * i + 1];
            if (tmpdx == 0) {
                nvector[2 * i] = 0;
                nvector[2 * i + 1] = (tmpdy > 0) ? 1 : (tmpdy < 0) ? -1 : 0;
            } else if (tmpdy == 0) {
                nvector[2 * i] = tmpdx > 0 ? 1 : tmpdx < 0 ? -1 : 0;
                nvector[2 * i + 1] = 0;
            } else {
                float t = 1.0f / ((float) Math.sqrt(tmpdx * tmpdx + tmpdy * tmpdy));
                nvector[2 * i] = t * tmpdx;
                nvector[2 * i + 1] = t * tmpdy;
            }
        }
        // Store the turn in each point: 1 left, 2 right, 0 collinear.
        int[] turn = new int[size];
        for (i = 0; i < size; i++) {
            // Raw directions are enough here because only the sign of the cross product is kept.
            float v2dx = directions[i > 0 ? 2 * i - 2 : 2 * size - 2];
            float v2dy = directions[i > 0 ? 2 * i - 1 : 2 * size - 1];
            float v1dx = directions[2 * i];
            float v1dy = directions[2 * i + 1];
            float v1crossp = v2dx * v1dy - v2dy * v1dx;
            turn[i] = v1crossp > 0 ? 1 : v1crossp < 0 ? 2 : 0;
        }
        IlvPoint[] left = new IlvPoint[2 * size];
        IlvPoint[] right = new IlvPoint[2 * size];
        int lcount = 0;
        int rcount = 0;
        for (i = 0; i < size; i++) {
            // Offset each vertex along the bisector of the previous and next
            // directions, scaled by 1/(1 + A.B).
            IlvPoint tmp = copysegs[i].getFrom();
            float v2dx = nvector[i > 0 ? 2 * i - 2 : 2 * size - 2];
            float v2dy = nvector[i > 0 ? 2 * i - 1 : 2 * size - 1];
            float v1dx = nvector[2 * i];
            float v1dy = nvector[2 * i + 1];
            float dxwf = v2dx + v1dx;
            float dywf = v2dy + v1dy;
            if (dxwf == 0
                && dywf == 0) { // the direction reverses: keep the vertex
                left[lcount++] = tmp;
                right[rcount++] = tmp;
                continue;
            }
            float lambde = 1 / (1 + v2dx * v1dx + v2dy * v1dy);
            left[lcount] =
                new IlvPoint(
                    tmp.x - displacement * (lambde * dywf),
                    tmp.y + displacement * (lambde * dxwf));
            // The right point mirrors the left point through the vertex.
            right[rcount] =
                new IlvPoint(
                    tmp.x + displacement * (lambde * dywf),
                    tmp.y - displacement * (lambde * dxwf));
            lcount++;
            rcount++;
            // Replace a spike by two points on the outer side, if criteria are met.
            if (lambde > m2a) {
                // A left turn (1) has its outer side on the right, so only the right side gets the
                // two points. A right turn (2) splits the left side instead, and a collinear
                // vertex (0) splits neither.
                if (turn[i] == 1) {
                    right[rcount - 1] =
                        new IlvPoint(
                            tmp.x + displacement * v2dy,
                            tmp.y - displacement * v2dx);
                    right[rcount] =
                        new IlvPoint(
                            tmp.x + displacement * v1dy,
                            tmp.y - displacement * v1dx);
                    rcount++;
                } else if (turn[i] == 2) {
                    left[lcount - 1] =
                        new IlvPoint(
                            tmp.x - displacement * v2dy,
                            tmp.y + displacement * v2dx);
                    left[lcount] =
                        new IlvPoint(
                            tmp.x - displacement * v1dy,
                            tmp.y + displacement * v1dx);
                    lcount++;
                }
            }
        }
        // Avoid waste of memory
        if (left.length > lcount) {
            IlvPoint[] trimmedPoints = new IlvPoint[lcount];
            System.arraycopy(left, 0, trimmedPoints, 0, lcount);
            left = trimmedPoints;
        }
        if (right.length > rcount) {
            IlvPoint[] trimmedPoints = new IlvPoint[rcount];
            System.arraycopy(right, 0, trimmedPoints, 0, rcount);
            right = trimmedPoints;
        }
        // The right side comes first, then the left.
        return new IltLogicalPolyPoints.TwoPolylines(
            new IltLogicalPolygon(right),
            new IltLogicalPolygon(left));
    }

    /**
     * Applies the transformation represented by <code>t</code> to this polygon.
     * If <code>t</code> is <code>null</code>, this method has no effect.
     * 
     * @param t The transformation to be applied.
     */
    @Override
    public void applyTransform(IlvTransformer t) {
        if (t != null) {
            for (int i = 0; i < numberOfSegments; i++) {
                // Each point is cloned before transforming because point objects may be shared:
                // clone() passes this.points to the constructor, whose arraycopy copies
                // references, not points.
                IlvPoint p = (IlvPoint) points[i].clone();
                t.apply(p);
                points[i] = p;
            }
            // rebuild all segments, then the closing segment
            for (int i = 1; i < numberOfSegments; i++) {
                // Segments hold point references, so every segment must be rebuilt after the
                // points are replaced.
                segments[i - 1] = new IltLineSegment(points[i - 1], points[i]);
            }
            segments[numberOfSegments - 1] =
                new IltLineSegment(points[numberOfSegments - 1], points[0]);
        }
    }

    /**
     * Reverses the points in this polygon and updates its segments.
     */
    @Override
    public void reverse() {
        IlvPoint tpoint;
        // Swaps pairs from the middle outward, and with an odd count the middle point stays put.
        // For 5 points the pairs are (1, 3), then (0, 4).
        for (int i = (numberOfSegments >> 1) - 1; i >= 0; i--) {
            tpoint = points[i];
            points[i] = points[numberOfSegments - 1 - i];
            points[numberOfSegments - 1 - i] = tpoint;
        }
        // rebuild all segments, then the closing segment
        for (int i = 1; i < numberOfSegments; i++) {
            segments[i - 1] = new IltLineSegment(points[i - 1], points[i]);
        }
        segments[numberOfSegments - 1] =
            new IltLineSegment(points[numberOfSegments - 1], points[0]);
    }

    //-----------------------------------------
    // Move, insert or remove points of the logical polygon.
    //-----------------------------------------

    /**
     * Inserts a new point into this polygon after the point at
     * <code>index</code>, splitting the segment starting there.
     * 
     * @param index The index of the point after which the new point
     * is inserted.
     * @param point The new point to be inserted.
     */
    @Override
    public void insertPoint(int index, IlvPoint point) {
        // The new point takes index + 1. Segment index is split into points[index] → point and
        // point → the old next point, which is point 0 when index is the last one. For 3 points
        // and index 2 the result is p0, p1, p2, point, with segments p2 → point and point → p0.
        // index must lie in 0..numberOfSegments - 1.
        IltLineSegment[] segs = new IltLineSegment[numberOfSegments + 1];
        IlvPoint[] pts = new IlvPoint[numberOfSegments + 1];
        System.arraycopy(points, 0, pts, 0, index + 1);
        pts[index + 1] = point;
        System.arraycopy(
            points,
            index + 1,
            pts,
            index + 2,
            numberOfSegments - index - 1);
        System.arraycopy(segments, 0, segs, 0, index);
        segs[index] = new IltLineSegment(pts[index], point);
        segs[index + 1] =
            new IltLineSegment(
                point,
                pts[index == numberOfSegments - 1 ? 0 : index + 2]);
        System.arraycopy(
            segments,
            index + 1,
            segs,
            index + 2,
            numberOfSegments - index - 1);
        segments = segs;
        points = pts;
        ++numberOfSegments;
    }

    /**
     * Adds a new point to this polygon in the closest segment.
     * <p>
     * If there are no defined points before this method call, the logical 
     * polygon is initialized with this new point as the only point and 
     * a single degenerate segment.
     * 
     * @see #getClosestSegment(IlvPoint)
     */
    @Override
    public void insertPoint(IlvPoint point) {
        if (numberOfSegments == 0) {
            IltLineSegment[] segs = new IltLineSegment[1];
            IlvPoint[] pts = new IlvPoint[1];
            pts[0] = point;
            segs[0] = new IltLineSegment(point, point);
            segments = segs;
            points = pts;
            numberOfSegments = 1;
            return;
        } // insert the point in the nearest segment.
        insertPoint(getClosestSegment(point), point);
    }

    /**
     * Moves the location of point <code>index</code>.
     * <p>
     * The corresponding entry <code>points[index]</code> is changed,
     * and the two segments touching this point (previous and next) are
     * rebuilt.
     */
    @Override
    public void movePoint(int index, IlvPoint point) {
        if (points != null) {
            points[index] = point;
        }
        if (segments != null) {
            int prev = index == 0 ? numberOfSegments - 1 : index - 1;
            int next = index == numberOfSegments - 1 ? 0 : index + 1;
            // prev equals index only for a single point, whose one segment is rebuilt below from
            // the point to itself.
            if (prev != index) {
                segments[prev] = new IltLineSegment(points[prev], points[index]);
            }
            segments[index] = new IltLineSegment(points[index], points[next]);
        }
    }

    /**
     * Removes the point at <code>index</code> from this polygon.
     * The previous segment is joined to the next point.
     * When the last point is removed, the points 
     * and <code>segments</code> arrays are set to <code>null</code>.
     * 
     * @param index The index of the point to be removed.
     */
    @Override
    public void removePoint(int index) {
        // Removing the only point leaves null arrays and a count of 0. insertPoint(IlvPoint)
        // starts over from that state.
        if (numberOfSegments == 1) {
            segments = null;
            points = null;
        } else {
            int prev = index == 0 ? numberOfSegments - 1 : index - 1;
            int next = index == numberOfSegments - 1 ? 0 : index + 1;
            IltLineSegment[] segs = new IltLineSegment[numberOfSegments - 1];
            IlvPoint[] pts = new IlvPoint[numberOfSegments - 1];
            // The previous segment is redirected to the next point before copying, so the copy
            // that drops segments[index] keeps the joined segment. Removing point 0 of 4 gives p1,
            // p2, p3 with segments p1 → p2, p2 → p3 and p3 → p1.
            segments[prev] = new IltLineSegment(points[prev], points[next]);
            System.arraycopy(segments, 0, segs, 0, index);
            System.arraycopy(
                segments,
                index + 1,
                segs,
                index,
                numberOfSegments - index - 1);
            System.arraycopy(points, 0, pts, 0, index);
            System.arraycopy(
                points,
                index + 1,
                pts,
                index,
                numberOfSegments - index - 1);
            segments = segs;
            points = pts;
        }
        --numberOfSegments;
    }

    /**
     * Removes redundant points in this polygon, that is, points lying on
     * the segment defined by the surrounding points, keeping only
     * significant points.
     */
    @Override
    public void removeRedundantPoints() {
        if (numberOfSegments < 2) {
            return;
        }
        // If point 0 is redundant, rotate the arrays so that they start
        // at a significant point.
        if (isPointOnSegment(
            points[numberOfSegments - 1],
            points[0],
            points[1])) {
            // Finds the first i whose point is significant. The compaction below always keeps
            // points[0] as its first point, so the arrays must start at a significant one.
            int i = 0;
            do {
                i++;
                if (i == numberOfSegments - 1) {
                    // All points are redundant: the polygon is degenerate.
                    if (isPointOnSegment(points[i - 1], points[i], points[0])) {
                        // Every point is redundant, so only point 0 is kept, with a zero-length
                        // segment. The arrays keep their length.
                        segments[0] = new IltLineSegment(points[0], points[0]);
                        numberOfSegments = 1;
                        return;
                    }
                    break;
                }
            } while (
                isPointOnSegment(
                    points[i - 1],
                    points[i],
                    points[i + 1]));
            // Rotate the arrays left by i, cycle by cycle.
            int k2 = 0;
            // Rotates in place by following cycles of step i. Each cycle starts at the next k2,
            // and counter ends the loop once all numberOfSegments slots are filled. For 6 points
            // and i = 2 the cycles are 0 ← 2 ← 4 ← 0, then 1 ← 3 ← 5 ← 1.
            int counter = 0;
            colcol : while (true) {
                int i1 = k2;
                
                IlvPoint saved = points[k2];
                IltLineSegment segsaved = segments[k2];
                while (true) {
                    // n is the source slot, i steps ahead, modulo the count.
                    int n = i1 + i;
                    if (n >= numberOfSegments) {
                        n -= numberOfSegments;
                    }
                    counter++;
                    if (n == k2) {
                        points[i1] = saved;
                        segments[i1] = segsaved;
                        k2++;
                        if (counter == numberOfSegments) {
                            break colcol;
                        }
                        break;
                    }
                    points[i1] = points[n];
                    segments[i1] = segments[n];
                    i1 = n;
                }
            }
        }
        // Compact the arrays, skipping points lying on the current segment.
        int thisindex = 0;
        // thisindex is the last kept point in the old numbering, col1 scans ahead of it, and
        // thatindex counts the kept segments. thatindex never exceeds thisindex, so every write
        // lands at or before the slot currently being read.
        int col1 = 0;
        int thatindex = 0;
        while (true) {
            if (col1 < numberOfSegments - 1
                && isPointOnSegment(points[thisindex], points[col1], points[col1 + 1])) {
                col1++;
                continue;
            }
            // The last case wraps around to point 0.
            if (col1 == numberOfSegments - 1
                && isPointOnSegment(points[thisindex], points[col1], points[0])) {
                col1++;
            }
            // The scan stops when col1 makes no progress past thisindex. The arrays are then cut
            // to thatindex segments.
            if (col1 - thisindex == 0) {
                if (thatindex < numberOfSegments) {
                    IltLineSegment[] s = new IltLineSegment[thatindex];
                    IlvPoint[] p = new IlvPoint[thatindex + 1];
                    System.arraycopy(segments, 0, s, 0, thatindex);
                    System.arraycopy(points, 0, p, 0, thatindex + 1);
                    segments = s;
                    points = p;
                    numberOfSegments = thatindex;
                }
                return;
            }
            if (col1 - thisindex == 1) {
                // No point skipped: the existing segment can be reused.
                if (thatindex < thisindex) {
                    // Shifting is needed only after an earlier point was dropped. Until then
                    // thatindex equals thisindex and both slots already hold the right entries.
                    points[thatindex + 1] =
                        points[col1 == numberOfSegments ? 0 : col1];
                    segments[thatindex] = segments[thisindex];
                }
            } else {
                points[thatindex + 1] =
                    points[col1 == numberOfSegments ? 0 : col1];
                // Skipping points changes where the segment ends, so a new segment joins the two
                // kept points.
                segments[thatindex] =
                    new IltLineSegment(points[thatindex], points[thatindex + 1]);
            }
            thisindex = col1;
            thatindex++;
        }
    }

    /**
    *   Not implemented; always returns <code>null</code>.
    */
    public IltLogicalPolygon computeHull() {
        return null;
    }

    /**
    *   Not implemented; always returns <code>null</code>.
    */
    public static IltLogicalPolygon computeUnionHull(
        IltLogicalPolygon p1,
        IltLogicalPolygon p2) {
        return null;
    }

    public IltPolygon floor() {
        int l = points.length;
        int[] xx = new int[l];
        int[] yy = new int[l];
        for (int i = 0; i < l; i++) {
            // Math.floor rounds toward negative infinity, so -0.5 becomes -1, where an int cast
            // would give 0.
            xx[i] = (int) Math.floor(points[i].x);
            yy[i] = (int) Math.floor(points[i].y);
        }
        return new IltPolygon(xx, yy, l);
    }
}
