package ilog.cpl.graphic.views;

import ilog.cpl.graphic.IlpPosition;
import ilog.cpl.graphic.views.internal.IlpPolyPointAndDirection;
import ilog.cpl.graphic.views.internal.IlpPolyTwoPolylines;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.util.internal.IlvInternalError;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * A class representing polygons.
 */
public class IlpPolygon
    extends IlpPolyPoints
    implements Shape, IlpPosition, Cloneable {

    // Constructor
    public IlpPolygon() {
    }

    // IlpPolyPoints implementation
  
    @Override
    void invalidateSegment(int numberOfSegments) {
        // Slots are cleared when the size is unchanged because replaceSegment checks neighbors for
        // null.
        if (numberOfSegments == this.numberOfSegments) {
            for (int i = 0; i < numberOfSegments; i++) {
                segments[i] = null;
            }
            for (int i = 0; i < numberOfSegments; i++) {
                points[i] = null;
            }
        } 
        else {
            segments = new IlpLineSegment[numberOfSegments];
            points = new IlvPoint[numberOfSegments];
            this.numberOfSegments = numberOfSegments;       
        }
    }

    @Override
    void replaceSegment(int j, IlvPoint p0, IlvPoint p1) {
        IlpLineSegment newSegJ = new IlpLineSegment(p0, p1);
        segments[j] = newSegJ;
        int prev = (j == 0 ? numberOfSegments - 1 : j - 1);
        int next = (j == numberOfSegments - 1 ? 0 : j + 1);
        // Endpoints are compared by identity, so neighboring segments must share the same IlvPoint
        // instances, not just equal coordinates.
        if (segments[prev] != null) {
            if (p0 != segments[prev].getTo()) {
                throw new Error("starting point of new segment not the same as last point");
            }
        }
        if (segments[next] != null) {
            if (p1 != segments[next].getFrom())
                throw new Error("end point of new segment not the same as next point");
        }
        points[j] = p0;
        points[next] = p1;
    }

    @Override
    public Object clone()
    {
        // The copy shares the IlvPoint instances and skips redundant point removal.
        IlvPoint[] pts = new IlvPoint[numberOfSegments];
        System.arraycopy(points, 0, pts, 0, numberOfSegments);
        return new IlpPolygon(pts,false);
    }
  
    // IlpPolygon constructors

    /**
     * Initializes a IlpPolygon object from an array of points.
     */
    public IlpPolygon(IlvPoint[] pts, boolean remove)
    {
        int n = pts.length;
        invalidateSegment(n);
        for (int i = 0; i < n; i++)
	{
            int j = (i == n - 1 ? 0 : i + 1);
            segments[i] = new IlpLineSegment(pts[i], pts[j]);
        }
        // Only the array is copied; the IlvPoint objects are shared with the caller.
        System.arraycopy(pts, 0, points, 0, n);
        if (remove) removeRedundantPoints();
    }

    public IlpPolygon(IlvPoint[] pts) {
        this(pts, true);
    }
  
    // IlpPosition implementation

    /**
     * Get the number of points defining this IlpPosition object.
     * <P>
     * For a IlpPosition which is composed of line segments, this will be the
     * number of extremities of these segments.
     */
    @Override
    public int getNumberOfPoints() {
        return numberOfSegments;
    }

    /**
     * Returns 1 as soon as the point lies on a vertex or an edge, 0 outside the bounding box, and
     * otherwise the accumulated crossing count halved.
     */
    private int windingNumber(double x, double y) {
        IlvRect bbox = (IlvRect) getBounds2D();
        // Points outside the bounding box cannot be enclosed, so the edge loop is skipped.
        if (x < bbox.x ||
            x > bbox.x + bbox.width ||
            y < bbox.y ||
            y > bbox.y + bbox.height) {
            return 0;
        }
        int wind = 0;
        for (int i=0; i<numberOfSegments; i++) {
            int j = (i==0 ? numberOfSegments-1 : i-1);
            // test intersection of extremity j with X = p
            float xj = points[j].x;
            float yj = points[j].y;
            float xi = points[i].x;
            float yi = points[i].y;
            // Edges entirely above or below the horizontal line through the point are skipped.
            // When a vertex lies exactly on that line, each of the two edges meeting there adds
            // plus or minus 1, so a real crossing totals 2 and a touch totals 0.
            if (yj>y) {
                if (yi>y) continue;
                if (yi==y) {
                    if (xi==x) return 1;
                    else {
                        wind += (xi<x ? 1 : -1);
                        continue;
                    }
                }
            } 
            else if (yj<y) {
                if (yi<y) continue;
                if (yi==y) {
                    if (xi==x) return 1;
                    else {
                        wind += (xi < x ? -1 : 1);
                        continue;
                    }
                }
            } 
            else { // yj == y
                if (xj==x) return 1;
                else if (yi < y) {
                    wind += (xj < x ? 1 : -1);
                    continue;
                }
                else if (yi > y) {
                    wind += (xj < x ? -1 : 1);
                    continue;
                }
                else { // segment i horizontal
                    // A horizontal edge on the line through the point only counts when it spans x;
                    // then the point lies on it and 1 is returned.
                    if ((xj < x && xi < x) ||
                        (xj > x && xi > x)) {
                        continue;
                    }
                    return 1;
                }
            }
            // Cross product of the two vertex vectors taken from the point: its sign gives the
            // side of the edge the point is on, and zero means the point lies on the edge.
            double cNum = (xj - x) * (yi - y) - (xi - x) * (yj - y);
            if (cNum == 0) return 1;
            else if (cNum>0) wind += 2; // anti-clock wise 
            else wind += -2;
        }
        // Each full crossing adds 2 and each half crossing adds 1, so the sum must be even; an odd
        // total means the half crossings did not pair up.
        if ((wind & 1) != 0) 
            throw new IlvInternalError("error in IlpPolygon.windingNumber");
        return wind>>1;
    }

    /*****************************************************************************
     Java2D Shape Support
     *****************************************************************************/


    /**
     * Tests if the interior of the polygon intersects the interior 
     * of the specified rectangular area.
     */
    public boolean intersects(double x, double y, double w, double h) {
        return true;
    }

    /**
     * Tests if the interior of the polygon intersects the interior 
     * of the specified Rectangle2D.
     */
    public boolean intersects(Rectangle2D r) {
        return intersects(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }
  
    /**
     * Tests the interior of the specified rectangular area is entirely
     * contained in the interior of the polygon.
     */
    public boolean contains(double x, double y, double w, double h) {  
        return (contains(x,y) &&
                contains(x + w, y) &&
                contains(x, y + h) &&
                contains(x + w, y + h));
    }
  
    /**
     * Tests the interior of the specified Rectangle2D is entirely 
     * contained in the interior of the polygon.
     */
    public boolean contains(Rectangle2D r) {
        return contains(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    /**
     * Tests if the closed area of the polygon contains a specified coordinate.
     */
    public boolean containsInClosure(double x, double y) {
        int wind = windingNumber(x,y);
        if ((wind&1)!=0) 
            return true;
        return (((wind>>1)&1)!=0); // returns oddity
    }

    /**
     * Tests if the open area of the polygon contains a specified coordinate.
     */
    public boolean containsInInterior(double x, double y) {
        int wind = windingNumber(x,y);
        if ((wind&1)!=0) return false;
        return (((wind>>1)&1)!=0); // returns oddity
    }

    /**
     * Tests if the interior of the polygon contains a specified coordinate.
     */
    public boolean contains(double x, double y) { 
        return containsInInterior(x,y);
    }

    /**
     * Tests if the interior of the polygon contains the specified Point2D.
     */
    public boolean contains(Point2D pt) {
        return contains(pt.getX(), pt.getY());
    }

    public PathIterator getPathIterator(final AffineTransform at) {
        PathIterator pi = new PathIterator() {
	        private int index = 0;
      
	        public int currentSegment(double[] coords) {
                    // Point 0 is a MOVETO and the rest are LINETOs; one SEG_CLOSE follows, since
                    // isDone only turns true past numberOfSegments. A triangle gives MOVETO, LINETO,
                    // LINETO, CLOSE. Points are read live, not from a snapshot.
                    if (index < numberOfSegments) {
                        coords[0] = points[index].x;
                        coords[1] = points[index].y;
                        if (at !=null) {
                            at.transform(coords, 0, coords, 0, 1);
                        }
                        return (index == 0 ? SEG_MOVETO : SEG_LINETO);
                    }
                    else return SEG_CLOSE;
	        }

	        public int currentSegment(float[] coords) {
                    if (index < numberOfSegments) {
                        coords[0] = points[index].x;
                        coords[1] = points[index].y;
                        if (at !=null) {
                            at.transform(coords, 0, coords, 0, 1);
                        }
                        return (index == 0 ? SEG_MOVETO : SEG_LINETO);
                    }
                    return SEG_CLOSE;
	        }
      
	        public int getWindingRule() {
                    return WIND_EVEN_ODD;
	        }

	        public boolean isDone() {
	            return (index > numberOfSegments);
	        }

	        public void next() {
	            index++;
	        }
        };
        return pi;
    }

    /**
     * Get a PathIterator object that iterates along the shape boundary and 
     * provides access to the geometry of the Shape outline. The flatness
     * is ignored since the outline is made of straight segments only.
     */
    public PathIterator getPathIterator(AffineTransform at, double flatness) {
        return getPathIterator(at);
    }

    // if interval is supp + inf  (length > two), return true

    private static float computeAngle(float x, float y) {
        float angle;
        if (x>0 && y>=0) angle = y/(x+y);
        else if (y>0 && x<=0) angle = 1+x/(x-y);
        else if (x<0 && y<=0) angle = 2+y/(x+y);
        else if (y<0 && x>=0) angle = 3+x/(x-y);
        else throw new IlvInternalError("ilog.cpl.graphic.views.IlpPolygon.Angle");
        return angle;
    }
    
    /**
     * Adds or removes a half turn (2 units) while staying in [0, 4).
     */
    private static float oppositeAngle(float a) {
        if (a>=2) return a-2;
        else return a+2;
    }

    /**
     * Arc on the circle of pseudo-angles; start greater than end means the arc wraps past 4 back
     * to 0.
     */
    private static class CircularInterval {
        private boolean initialized = false;
        private float start;
        private float end;
        public CircularInterval() {
        }
        public boolean contains(float v) {
            if (initialized) {
                if (start<=end) return (start<=v && v<=end);
                else return (start<=v || v<=end);
            }
            return false;
        }
        public boolean containsInterval(float s, float e) {
            if (initialized) {
                if (start<=end) return (start<=s && s<=e && e<=end);
                else {
                    if (s<=e) return (start<=s || e<=end);
                    else return (start<=s && e<=end);
                }
            }
            return false;
        }
        /**
         * Each span added here is a half turn, so once initialized the arc covers at least a half
         * turn and cannot lie strictly between s and e; that case throws. Only the endpoint lying
         * outside the arc is moved. Returns true once both ends are inside but the span itself is
         * not, meaning the union covers the whole circle.
         */
        public boolean add(float s, float e) {
            if (initialized) {
                boolean s_in = contains(s);
                boolean e_in = contains(e);
                if ((!s_in) && (!e_in)) throw new IlvInternalError("ilog.cpl.graphic.views.IlpPolygon.containsInConvexHull");
                if ((s_in) && (e_in)) {
                    boolean interval_contains_zone = containsInterval(s,e); // maybe s or e at boundary
                    if (!interval_contains_zone) return true; // means that the interval contains the polygon.
                }
                if (!s_in) start = s;
                if (!e_in) end = e;
                return false;
            }
            else {
                initialized = true;
                start = s;
                end = e;
                return false;
            }
        }
    }

    // Begin of decomposition algorithm

    // * IlpPolygon contains p if and only we can find one interval in
    // * the angle space which contains all points angle, of the polygon 
    // * without using the interval opposed to p.
    // *
    // * We associate to an IlvPoint, the following angle:
    // *  x>0 && y>=0 : y/(x+y) between 0 and 1
    // *  y>0 && x<=0 : 1+x/(x-y) between 1 and 2
    // *  x<0 && y<=0 : 2+y/(y+x) between 2 and 3
    // *  y<0 && x>=0 : 3+x/(x-y) between 3 and 4
    
    public boolean containsInConvexHull(IlvPoint p) {
        float x = p.x;
        float y = p.y;
        CircularInterval ci = new CircularInterval();
        for (int i=0;i<numberOfSegments;i++) {
            float xm = points[i].x - x;
            float ym = points[i].y - y;
            // A zero vector has no angle, so a point equal to a vertex is counted as inside.
            if (xm==0 && ym==0) return true; // == to a summit.
            float leftAngle = computeAngle(xm,ym);
            float rightAngle = oppositeAngle(leftAngle);
            if (ci.add(leftAngle,rightAngle)) return true;
        }
        return false;
    }

    /**
     * Computes area under polygon.
     */
    public float getArea() {
        if (numberOfSegments<=2)
            return 0;
        else {
            float x0=points[0].x;
            float y0=points[0].y;
            float a = 0; // area so far
            for (int i=2; i<numberOfSegments; i++) {
                float xk1, xk2, yk1, yk2; // 2 consecutive points
                xk1 = points[i-1].x;
                yk1 = points[i-1].y;
                xk2 = points[i].x;
                // triangle combining x0,y0,xk1,yk1,xk2,yk2 ...
                a = a + (xk1-x0)*(points[i].y-y0) - (xk2-x0)*(yk1-y0);
            }
            return 0.5f*a;
        }
    }

    
    /**
     * Get the center of gravity of area under the polygon
     */
    public IlvPoint getGravity2() {
        float x0=points[0].x;
        float y0=points[0].y;
        float xga = 0; 
        float yga = 0; // X gravity, Y gravity , total area so far
        float a = 0;
        for (int i=2; i<numberOfSegments; i++) {
            float xk1, xk2, yk1, yk2; // 2 consecutive points
            xk1 = points[i-1].x;
            yk1 = points[i-1].y;
            xk2 = points[i].x;
            yk2 = points[i].y;
            // triangle x0,y0,xk1,yk1,xk2,yk2 ...
            xk1 -= x0; yk1 -= y0; xk2 -= x0; yk2 -= y0;
            float ak = xk1*yk2 - xk2*yk1;
            float xak = xk1 + xk2;
            float yak = yk1 + yk2;
            xga += xak*ak;
            yga += yak*ak;
            a += ak;
        }
        // Written as a negated comparison so that a NaN area also falls back to getGravity1.
        if (!(Math.abs(a) >= 1e-10)) // area is too small (or NaN)
            return getGravity1();
        a*=3;
        return new IlvPoint(x0+xga/a,y0+yga/a);
    }

    @Override
    public IlpPolyPointAndDirection getMedian() {
        // The centroid is kept only if it lies inside the convex hull; otherwise getGravity1 is
        // used. The direction is NaN since a polygon has no preferred direction here.
        IlvPoint p = getGravity2();
        if (!containsInConvexHull(p))
            p = getGravity1();
        return new IlpPolyPointAndDirection(p,0,Float.NaN);
    }

    /**
     * Returns this instance when offset is 0, not a copy. Each vertex yields one or two points, so
     * 2 * nseg slots are enough and the array is trimmed afterwards.
     */
    public IlpPolygon computeParallel(float offset, float miter) {
        if (offset==0) return this;
        
        float miter_ = (miter*miter)*0.5f;
        
        IlpLineSegment[] segs = new IlpLineSegment[numberOfSegments];
        int nseg = 0;
        // remove non meaningful segments first, little helper, limit computation
        for (int i=0; i<numberOfSegments; i++) {
            segs[nseg] = segments[i];
            if (!segs[nseg].getFrom().equals(segs[nseg].getTo()))
                nseg++;
        }
        if (nseg==0)
            return new IlpPolygon();
        float[] dxdy = new float[2*nseg];
        for (int i=0; i<nseg; i++) {
            IlvPoint s=segs[i].getFrom(); 
            IlvPoint t=segs[i].getTo();
            dxdy[2*i]  =t.x-s.x;
            dxdy[2*i+1]=t.y-s.y;
        }
        float[] nout = new float[2*nseg]; // normal parts of the segments.        
        for (int i=0; i<nseg; i++) {
            float x = dxdy[2*i];
            float y = dxdy[2*i+1];
            // Axis-aligned directions are set exactly to avoid the rounding of the square root.
            if (x == 0) {
                nout[2*i  ] = 0;
                nout[2*i+1] = y>0 ? 1 : y<0 ? -1 : 0;
            } else if (y==0) {
                nout[2*i  ] = x>0 ? 1 : x<0 ? -1 : 0;
                nout[2*i+1] = 0;
            } else {
                float mod = 1/(float)Math.sqrt(x*x+y*y);
                nout[2*i  ] = x*mod;
                nout[2*i+1] = y*mod;
            }
        }
        
        IlvPoint[] newPoly = new IlvPoint[2*nseg];
        int index = 0;
        for (int i=0; i<nseg; i++) {
            IlvPoint p = segs[i].getFrom();
            float lastx  = nout[i > 0 ? 2*i-2 : 2 * nseg-2];
            float lasty  = nout[i > 0 ? 2*i-1 : 2 * nseg-1];
            float nowx   = nout[2*i];
            float nowy   = nout[2*i+1];
            float circum = lastx+nowx;
            float circumy = lasty+nowy;
            // Opposite consecutive directions (a U-turn) give a zero sum; the vertex is kept
            // unchanged so the division below is never by zero here.
            if (circum==0 && circumy==0) {
                newPoly[index] = p;
                index++;
            } else {
                // Offset vertex is p + offset * (-(n1+n2).y, (n1+n2).x) / (1 + n1.n2) for unit
                // directions n1, n2. Straight edge along (1,0): dotpi = 0.5 and the point moves
                // offset along (0,1). Right angle (1,0) then (0,1): dotpi = 1 and the point moves
                // to (p.x - offset, p.y + offset), at distance offset * sqrt(2).
                float dotp = 1 + lastx*nowx+lasty*nowy;
                float dotpi = 1/dotp;
                newPoly[index  ]=new IlvPoint(p.x-offset*(dotpi*circumy),p.y+offset*(dotpi*circum)); // beveling
                index++;
                // dotpi = 1 / (1 + cos of the turn), which grows with sharper turns; above miter
                // squared / 2 the corner is beveled instead.
                if (dotpi > miter_) {
                    float t = lastx*nowy-lasty*nowx;
                    int   dr= t>0 ? 1 : t<0 ? 2 : 0; // dsign & BACKWARD
                    // The cross product gives 1 for a left turn and 2 for a right turn; beveling
                    // applies only when the turn puts this vertex on the exterior side for the
                    // sign of offset, replacing the single point with one point per adjacent edge.
                    if (dr == ((offset>=0) ? 2 : 1)) { // BACKWARD
                        // On the exterior side : add two points.
                        newPoly[index-1]=new IlvPoint(p.x-offset*lasty,p.y+offset*lastx);
                        newPoly[index  ]=new IlvPoint(p.x-offset*nowy, p.y+offset*nowx);
                        index++;
                    }
                }
            }
        }
        if (newPoly.length > index) {
            IlvPoint[] s = new IlvPoint[index];
            System.arraycopy(newPoly, 0, s, 0, index);
            newPoly = s;
        }
        // Built with redundant point removal, so collinear offset points collapse.
        return new IlpPolygon(newPoly);
    }

    @Override
    public IlpPolyTwoPolylines computeThickLinkShape(float thickness, float miter) {
        if (thickness==0) 
            return new IlpPolyTwoPolylines(this,this);
        float thickness_ = thickness*0.5f;
        float miter_ = (miter*miter)*0.5f;
     
        IlpLineSegment[] segs = new IlpLineSegment[numberOfSegments];
        int nseg = 0;
        // remove non meaningful segments first, little helper, limit computation
        for (int i=0; i<numberOfSegments; i++) {
            segs[nseg] = segments[i];
            if (!segs[nseg].getFrom().equals(segs[nseg].getTo()))
                nseg++;
        }
        if (nseg==0) {
            IlpPolygon p = new IlpPolygon();
            return new IlpPolyTwoPolylines(p,p);   
        }
        float[] dxdy = new float[2*nseg];
        for (int i=0; i<nseg; i++) {
            IlvPoint s=segs[i].getFrom(); 
            IlvPoint t=segs[i].getTo();
            dxdy[2*i]  =t.x-s.x;
            dxdy[2*i+1]=t.y-s.y;
        }
	float[] nout = new float[2*nseg]; // normal parts of the segments.
        for (int i=0; i<nseg; i++) {
            float x = dxdy[2*i];
            float y = dxdy[2*i+1];
            if (x == 0) {
                nout[2*i  ] = 0;
                nout[2*i+1] = y>0 ? 1 : y<0 ? -1 : 0;
            } 
            else if (y==0) {
                nout[2*i  ] = x>0 ? 1 : x<0 ? -1 : 0;
                nout[2*i+1] = 0;
            } 
            else {
                float mod = 1/(float)Math.sqrt(x*x+y*y);
                nout[2*i  ] = x*mod;
                nout[2*i+1] = y*mod;
            }
        }
	int[] dsigns = new int[nseg];
        // Turn direction at each vertex from the raw edge vectors: 1 for left, 2 for right, 0 for
        // collinear.
        for (int i=0; i<nseg; i++) {
            float lastx = dxdy[i > 0 ? 2*i-2 : 2*nseg-2];
            float lasty = dxdy[i > 0 ? 2*i-1 : 2*nseg-1];
            float nowx  = dxdy[2*i];
            float t = lastx*dxdy[2*i+1]-lasty*nowx;
            dsigns[i] = t>0 ? 1 : t<0 ? 2 : 0; 
        }
        IlvPoint[] newPoly1 = new IlvPoint[2*nseg];
        IlvPoint[] newPoly2 = new IlvPoint[2*nseg];
        int index1 = 0; int index2 = 0;
        for (int i=0; i<nseg; i++) {
            IlvPoint p = segs[i].getFrom();
            float lastx  = nout[i > 0 ? 2*i-2 : 2*nseg-2];
            float lasty  = nout[i > 0 ? 2*i-1 : 2*nseg-1];
            float nowx   = nout[2*i];
            float nowy   = nout[2*i+1];
            float circum = lastx+nowx;
            float circumy = lasty+nowy;
            if (circum==0 && circumy==0) {
                newPoly1[index1] = p;
                index1++;
                newPoly2[index2] = p;
                index2++;
            } else {
                float dotp = 1 + lastx*nowx+lasty*nowy;
                float dotpi = 1/dotp;
                float dotpix = dotpi*circum;
                float dotpiy = dotpi*circumy;
                
                newPoly1[index1  ]=new IlvPoint(p.x-thickness_*dotpiy,p.y+thickness_*dotpix); // beveling
                index1++;
                newPoly2[index2  ]=new IlvPoint(p.x+thickness_*dotpiy,p.y-thickness_*dotpix); // beveling
                index2++;

                if (dotpi > miter_) {
                    // A bevel goes only on the exterior side of the turn: the second outline for a
                    // left turn, the first for a right turn.
                    if (dsigns[i] == 1) {
                        // On the exterior side : add two points.
                        newPoly2[index2-1]=new IlvPoint(p.x+thickness_*lasty,p.y-thickness_*lastx);
                        newPoly2[index2  ]=new IlvPoint(p.x+thickness_*nowy, p.y-thickness_*nowx);
                        index2++;
                    } else if (dsigns[i] == 2) {
                        // On the exterior side : add two points.
                        newPoly1[index1-1]=new IlvPoint(p.x-thickness_*lasty,p.y+thickness_*lastx);
                        newPoly1[index1  ]=new IlvPoint(p.x-thickness_*nowy, p.y+thickness_*nowx);
                        index1++;
                    }
                }
            }
        }
        if (newPoly1.length > index1) {
            IlvPoint[] newPoly = new IlvPoint[index1];
            System.arraycopy(newPoly1, 0, newPoly, 0, index1);
            newPoly1 = newPoly;
        }
        if (newPoly2.length > index2) {
            IlvPoint[] newPoly = new IlvPoint[index2];
            System.arraycopy(newPoly2, 0, newPoly, 0, index2);
            newPoly2 = newPoly;
        }
        // The outlines are passed as the second, then the first.
        return new IlpPolyTwoPolylines(new IlpPolygon(newPoly2), new IlpPolygon(newPoly1));
    }

  // end of decomposition algorithm
    /**
     * Perform a transform operation on a polygonal shape.
     */
    @Override
    public void applyTransform(IlvTransformer t) {
        if (t==null)
            return;
        int i;
        for (i=0; i<numberOfSegments; i++) {
            // Each point is cloned before transforming because a clone or the constructor shares
            // IlvPoint instances with other polygons.
            IlvPoint p = (IlvPoint) points[i].clone();
            t.apply(p);
            points[i] = p;
        } // now use points
        // Segment i always runs from points[i] to points[i + 1], the last one closing back to
        // points[0].
        for (i=1; i<numberOfSegments; i++)
            segments[i-1] = new IlpLineSegment(points[i-1], points[i]);
        segments[numberOfSegments-1] = new IlpLineSegment(points[numberOfSegments-1], points[0]);
    }
  
    /**
     * Reverses the order of the points of this polygon.
     */
    @Override
    public void reverse() {
        for (int i = (numberOfSegments >> 1)-1; i>= 0; i--) {
            IlvPoint p = points[i];
            points[i] = points[numberOfSegments-1-i];
            points[numberOfSegments-1-i] = p;
        }
        for (int i = 1; i<numberOfSegments; i++)
            segments[i-1] = new IlpLineSegment(points[i-1], points[i]);
        segments[numberOfSegments-1] = new IlpLineSegment(points[numberOfSegments-1], points[0]);
    }
  
    /**
     * Inserts a vertex into this IlpPosition at the position index + 1. 
     */
    @Override
    public void insertPoint(int i, IlvPoint p) {
        IlpLineSegment[] segs = new IlpLineSegment[numberOfSegments+1];
        IlvPoint[] pts = new IlvPoint[numberOfSegments+1];
        System.arraycopy(points, 0, pts, 0, i+1);
        pts[i+1] = p;
        System.arraycopy(points, i+1, pts, i+2, numberOfSegments-i-1);
        System.arraycopy(segments, 0, segs, 0, i);
        segs[i] = new IlpLineSegment(pts[i], p);
        segs[i+1] = new IlpLineSegment(p, pts[i==numberOfSegments-1 ? 0 : i+2]);
        System.arraycopy(segments, i+1, segs, i+2, numberOfSegments-i-1);
        segments = segs;
        points = pts;
        numberOfSegments++;
    }
  
    /**
     * Inserts the specified vertex into this IlpPosition, splitting the
     * segment that is closest to it. 
     */
    @Override
    public void insertPoint(IlvPoint p) {
        // A polygon of one point holds one zero-length segment from p to p.
        if (numberOfSegments==0) {
            IlpLineSegment[] s = new IlpLineSegment[1];
            IlvPoint[] newPoly = new IlvPoint[1];
            newPoly[0] = p;
            s[0] = new IlpLineSegment(p, p);
            segments = s;
            points = newPoly;
            numberOfSegments = 1;
        } 
        else {
            int index = getClosestSegment(p);
            insertPoint(index, p);
        }
    }

    /** Resets a given point in the polygon
     */
    @Override
    public void movePoint(int index, IlvPoint p) {
        if (points != null)
            points[index] = p;
        if (segments != null) {
            int j = (index == 0 ? numberOfSegments - 1 : index - 1);
            int k = (index == numberOfSegments - 1 ? 0 : index + 1);
            // With a single point, j equals index and only the one zero-length segment is rebuilt.
            if (j != index)
                segments[j] = new IlpLineSegment(points[j], points[index]);
            segments[index] = new IlpLineSegment(points[index], points[k]);
        }
    }

    /**
     * Removes the vertex at the specified index from this IlpPosition.
     * <P>
     * The two segments intersecting at that vertex are removed and replaced
     * by one single segment joining the previous vertex and the next one. 
     */
    @Override
    public void removePoint(int index) {
        // Removing the last point leaves both arrays null.
        if (numberOfSegments==1) {
            segments = null;
            points = null;
        } 
        else {
            int j = (index == 0 ? numberOfSegments - 1 : index - 1);
            int k = (index == numberOfSegments - 1 ? 0 : index + 1);
            IlpLineSegment[] s  = new IlpLineSegment[numberOfSegments-1];
            IlvPoint[] pts  = new IlvPoint[numberOfSegments-1];
            // Segment j is rebuilt to bridge from the previous to the next point before the arrays
            // are compacted.
            segments[j] = new IlpLineSegment(points[j], points[k]);
            System.arraycopy(segments, 0, s, 0, index);
            System.arraycopy(segments, index+1, s, index, numberOfSegments-index-1);
            System.arraycopy(points, 0, pts, 0, index);
            System.arraycopy(points, index+1, pts, index, numberOfSegments-index-1);
            segments = s;
            points = pts;
        }
        numberOfSegments--;
    }

    /**
     * Removes all redundant points of the polygon. 
    *
     * A redundant point is a point such that
     *  . at least two segments connect to it
     *  . there are three consecutive points, left, mid and right, and mid
     *    is on between left and right.
    *
     */
    @Override
    public void removeRedundantPoints() {
        int origin0, from, to, current, first, oldOrigin, c;
        if (numberOfSegments<2) return;
        // If the first point is redundant, rotate the points and segments
        // so that the list starts at the first point that is not.
        if (isOnSegment(points[numberOfSegments-1], points[0], points[1])) {
            c = 0;
            do {
                c++;
                if (c==numberOfSegments-1) {
                    if (isOnSegment(points[c-1], points[c], points[0])) {
                        // all points are aligned: collapse to a single point
                        segments[0] = new IlpLineSegment(points[0], points[0]);
                        numberOfSegments = 1;
                        return;
                    }
                    break;
                }
            } while (isOnSegment(points[c-1], points[c], points[c+1]));
            // Rotates both arrays left by c in place by following cycles: each cycle starts at
            // first and pulls the element c places ahead. moved counts the elements placed, so the
            // loop ends after all numberOfSegments have been moved once.
            first = 0;
            int moved = 0;
        redo:
            while (true) {
                from = first;
                IlvPoint np = points[first];
                IlpLineSegment no = segments[first];
                while (true) {
                    current = from + c;
                    if (current >= numberOfSegments) current -= numberOfSegments;
                    moved++;
                    if (current == first) {
                        points[from] = np;
                        segments[from] = no;
                        first++;
                        if (moved == numberOfSegments) break redo;
                        break;
                    }
                    points[from] = points[current];
                    segments[from] = segments[current];
                    from = current;
                }
            }
            to = numberOfSegments;
        } 
        else {
            to = numberOfSegments;
        }
        // origin0 is the source index of the last kept point and oldOrigin its index in the
        // compacted output; the output index never exceeds the source index, so writing in place
        // does not overwrite unread points.
        c = origin0 = oldOrigin = 0;
        while (true) {
            if (c<to-1 && isOnSegment(points[origin0], points[c], points[c+1])) {
                c++;
                continue;
            }
            // special case of doesnt check the end point. So we retry with 
            // previous point in case it is actually redundant.
            else if (c==to-1 && isOnSegment(points[origin0], points[c], points[0])) c++;
            // If origin0 to c is zero, no change in point list.
            int count = c-origin0;
            if (count==0) {
                if (oldOrigin < to) {
                    IlpLineSegment[] s = new IlpLineSegment[oldOrigin];
                    IlvPoint[] pts = new IlvPoint[oldOrigin+1];
                    System.arraycopy(segments, 0, s, 0, oldOrigin);
                    System.arraycopy(points, 0, pts, 0, oldOrigin+1);
                    segments = s;
                    points = pts;
                    numberOfSegments = oldOrigin;
                }
                return;
            } 
            else if (count==1) {
                // count 1 means no point was skipped; the segment is only copied when earlier
                // removals have shifted positions.
                if (oldOrigin<origin0) {
                    points[oldOrigin+1] = points[c==to?0:c];
                    segments[oldOrigin] = segments[origin0];
                }
            } 
            else {
                // Points were skipped, so a new segment bridges the last kept point and the next
                // kept one.
                points[oldOrigin+1] = points[c==to?0:c];
                segments[oldOrigin] = new IlpLineSegment(points[oldOrigin], points[oldOrigin+1]);
            }
            origin0 = c;
            oldOrigin++;
        }
    }
}
