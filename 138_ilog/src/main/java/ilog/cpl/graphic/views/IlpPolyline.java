package ilog.cpl.graphic.views;

import ilog.cpl.graphic.IlpPosition;
import ilog.cpl.graphic.views.internal.IlpPolyPointAndDirection;
import ilog.cpl.graphic.views.internal.IlpPolyTwoPolylines;
import ilog.views.IlvPoint;
import ilog.views.IlvTransformer;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 *  An oblique polyline, made of several points and segments
 *  connecting the points.
 *  These segments can have any orientation and can for
 *  example have various angles between them.
 *  Calculations on the median of the line and on a parallel line
 *  are available.
 *  <p>
 *  Every IlvPoint object refers to absolute coordinates with no offset.
 */

public class IlpPolyline
    extends IlpPolyPoints
    implements Shape,
	       IlpPosition,
	       Cloneable
{

    private IlvPoint from;
    private IlvPoint to;

    /**
     *  Returns the starting point of the polyline.
     */
    public IlvPoint getFrom()
    {
	return from;
    }

    /**
     *  Returns the ending point of the polyline.
     */
    public IlvPoint getTo()
    {
	return to;
    }

    public IlpPolyline(IlvPoint from, IlvPoint to)
    {
	super();
	this.from = from;
	this.to = to;
    }

    @Override
    void invalidateSegment(int n)
    {
	// Zero segments are allowed only when both ends are equal.
	if (n == 0 && !(from.equals(to)))
	    throw new Error("start and end point of an IlpPolyline " +
			    "are different");
	// Arrays of the right size are cleared and reused. Otherwise new ones are allocated and the
	// count is updated.
	if (n == numberOfSegments && points != null) {
	    for (int i = 0; i < n; i++)
		segments[i] = null;
	    for (int i = 0; i <= n; i++)
		points[i] = null;
	} else {
	    segments = new IlpLineSegment[n];
	    points = new IlvPoint[n+1];
	    numberOfSegments = n;
	}
	if (n == 0)
	    points[0] = from;
    }

    @Override
    void replaceSegment(int n, IlvPoint pfrom, IlvPoint pto)
    {
	IlpLineSegment s = new IlpLineSegment(pfrom, pto);
	segments[n] = s;
  
	// Ends are compared by identity, so pfrom and pto must be the very objects held by from, to or
	// the neighbouring segments. A null neighbour skips its check.
	if ((n == 0)?
	    (pfrom != from) : (segments[n - 1] != null &&
			       pfrom != segments[n - 1].getTo()))
	    throw new Error("starting point of new segment " +
			    "not the same as last point");
	if ((n == numberOfSegments - 1)?
	    (pto != to) : (segments[n + 1] != null &&
			   pto != segments[n + 1].getFrom()))
	    throw new Error("end point of new segment " +
			    "not the same as next point");
	points[n] = pfrom;
	points[n + 1] = pto;
    }

    /**
     * Returns a clone object.
     */
    public Object clone()
    {
	// Redundant points are kept, so the clone has the same point count.
	return new IlpPolyline(points, false);
    }

    /**
     *  Creates a completely independent polyline (as in clone()),
     *  identical to the specified one.
     */
    public IlpPolyline(IlpPolyline polyline)
    {
	this(polyline.points, null, false);
    }

    public IlpPolyline(IlvPoint pts[], boolean removeSuperfluousPoints)
    {
	this(pts, null, removeSuperfluousPoints);
    }

    /**
     *  Constructs a new polyline with no transformation
     *  with the specified points.
     *  @param pts The points.
     */
    public IlpPolyline(IlvPoint pts[])
    {
	this(pts, null, true);
    }

    /**
     *  Creates an independent polyline as a copy of another one
     *  optionally applying a transformation.
     */
    public IlpPolyline(IlpPolyline polyline,
		       IlvTransformer t,
		       boolean removeSuperfluousPoints)
    {
	this(polyline.points, t, removeSuperfluousPoints);
    }

    /**
     *  Constructs a new polyline with the specified points.
     *  @param pts The points.
     *  @param t The transformer to apply to these points (optional).
     */
    public IlpPolyline(IlvPoint pts[], IlvTransformer t,
		       boolean removeSuperfluousPoints)
    {
	super();
	// pts needs at least one point. An empty array makes the segment array size -1, which throws
	// NegativeArraySizeException. A single point gives zero segments.
	int total = pts.length;
	segments = new IlpLineSegment[total - 1];
	points = new IlvPoint[total];
	numberOfSegments = total - 1;
	// Without a transformer, the new arrays hold the caller's IlvPoint instances. With one, each
	// point is cloned before it is transformed.
	if (t != null) {
	    IlvPoint temp;
	    for (int i = 0; i < total; i++) {
		temp = (IlvPoint) pts[i].clone();
		t.apply(temp);
		points[i] = temp;
	    }
	} else
	    System.arraycopy(pts, 0, points, 0, total);
	from = points[0];
	to = points[total - 1];

	for (int i = 0; i < numberOfSegments; i++) {
	    segments[i] = new IlpLineSegment(points[i], points[i+1]);
	}

	if (removeSuperfluousPoints)
	    removeRedundantPoints();
    }

    public int getNumberOfPoints()
    {
	return numberOfSegments + 1;
    }

    // /////////////////////////////////////////////
    //
    // Methods from Shape that have to be 
    //    reimplemented for speed or 
    //    delegated to it to get size and type correct
    //
    // 

    public boolean contains(double x, double y)
    {
	// A polyline encloses no area, so point and rectangle containment are always false.
	return false;
    }

    public boolean contains(Point2D p)
    {
	return contains(p.getX(), p.getY());
    }

    public boolean intersects(double x, double y, double w, double h)
    {
	// Each segment is tested against the opposite corners of the rectangle.
	double x2 = x+w;
	double y2 = y+h;
	for (int i = 0; i < numberOfSegments; i++)
	    if (segments[i].intersects(x, y, x2, y2))
		return true;
	return false;
    }
  
    public boolean intersects(Rectangle2D r)
    {
	return intersects(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    public boolean contains(double x, double y, double w, double h)
    {
	return false;
    }

    public boolean contains(Rectangle2D r)
    {
	return contains(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    public PathIterator getPathIterator(final AffineTransform transform)
    {
	return new PathIterator() {
		private int index = 0;

		public int currentSegment(double[] coords) {
		    coords[0] = points[index].x;
		    coords[1] = points[index].y;
		    if (transform != null) {
			transform.transform(coords, 0, coords, 0, 1);
		    }
		    // The path is one MOVETO followed by one LINETO per remaining point, and it is never
		    // closed.
		    return (index == 0) ? (SEG_MOVETO) : (SEG_LINETO);
		}

		public int currentSegment(float[] coords) {
		    coords[0] = points[index].x;
		    coords[1] = points[index].y;
		    if (transform != null) {
			transform.transform(coords, 0, coords, 0, 1);
		    }
		    return (index == 0) ? (SEG_MOVETO) : (SEG_LINETO);
		}

		public int getWindingRule() {
		    return java.awt.geom.PathIterator.WIND_NON_ZERO;
		}

		public boolean isDone() {
		    // there are numberOfSegments + 1 points to visit
		    return index > numberOfSegments;
		}

		public void next() {
		    index++;
		}
	    };
    }

    /**
     * Flatness is ignored because the path holds only straight segments.
     */
    public PathIterator getPathIterator(AffineTransform at, double flat)
    {
	return getPathIterator(at);
    }

    // //////////////


    /**
     *  Returns the median of the line.
     *  Handles well the case of flat segments, i.e. segments of minimal length.
     */

    public IlpPolyPointAndDirection getMedian()
    {
	// Segments shorter than a millionth of the total length count as flat.
	return getMedian(1E-6f);
    }

    /**
     *  Returns the median of the line, considering that there are no
     *  flat segments which length are inferior to heightTolerance
     *  * total length of the line. If a flat segment is found, then
     *  only the segments which have not a length inferior to
     *  heightTolerance * total length of the line are taken into
     *  account, but their neighboor segments which have been ignored,
     *  are required to be aligned with each other. If these
     *  requirements are not met, the median is computed as the median
     *  of the complete line.
     */

    protected IlpPolyPointAndDirection getMedian(float heightTolerance)
    {
	int dotCount = numberOfSegments;
	// With no segments, the single point is returned with a NaN slope.
	if (dotCount == 0)
	    return new IlpPolyPointAndDirection(from,
						224,
						Float.NaN,
						true);

	float totalLength = 0;
	for (int i = 0; i < dotCount; i++)
	    totalLength += segments[i].length();
  
	// Flat-segment filtering runs only with a positive tolerance and at least two segments. The
	// recursive call passes 0, so it recurses at most once.
	if (heightTolerance > 0 && dotCount > 1) {
	    float tolLength = totalLength * heightTolerance;
	    boolean haveFlat = false;
	    for (int i = 0; i < dotCount; i++) {
		double currentSegmentLength = segments[i].length();
		if (currentSegmentLength < tolLength) {
		    haveFlat = true;
		    break;
		}
	    }

	    if (haveFlat) {
		// flatdots marks the points to drop and is indexed like points. Neither pass marks point 0
		// or point dotCount, so both ends always survive.
		boolean[] flatdots = new boolean[dotCount + 1];

		// drop both ends of a flat segment whose neighbours are parallel
		for (int i = 1; i < dotCount - 1; i++) {
		    if (segments[i].length() < tolLength &&
			segments[i - 1].
			isParallelVectorTo(segments[i + 1])) {

			if (!flatdots[i] && !flatdots[i + 1])
			    flatdots[i + 1] = flatdots[i] = true;
		    }
		}

		// A flat segment not handled above drops one of its ends. For the first and last segments
		// this is the inner end; otherwise it is the segment's start, if neither end is already
		// dropped.
		for (int i = 0; i < dotCount; i++) {
		    if (segments[i].length() < tolLength) {
			//case one flat segment
			if (i == 0)
			    flatdots[1] = true;
			else if (i == dotCount - 1)
			    flatdots[dotCount - 1] = true;
			else if (!flatdots[i] && !flatdots[i + 1])
			    flatdots[i] = true;
		    }
		}

		int newdotcount = dotCount + 1;
		for (int i = 0; i <= dotCount; i++)
		    if (flatdots[i])
			newdotcount--;

		IlvPoint[] newpoints = new IlvPoint[newdotcount];
		for (int i = 0, j = 0; i <= dotCount; i++) {
		    if (!flatdots[i])
			newpoints[j++] = points[i];
		}

		return new IlpPolyline(newpoints, true).
		    getMedian(0);
	    }
	} // end if (heightTolerance > 0 && (dotCount > 1))

	// The median segment is the one containing the half-length point. It moves to a neighbour when
	// that point lies more than a quarter of the two segments' combined length past the segment's
	// midpoint. With lengths 10, 1 and 20, the half point 15.5 falls in the third segment, whose
	// midpoint is 21. Since 21 - 0.25*(20+1) = 15.75 > 15.5, the second segment is chosen.
	float half = totalLength * 0.5f;
	float half2 = 0.0f;
	IlpLineSegment median = null;
	for (int i = 0; i < dotCount; i++) {
	    half2 += segments[i].length();
	    if (half2 >= half) {
		median = segments[i];
		//middle of the segment = half2 - 0.5f * segments[i].length()
		if (half >= (half2 - 0.5f * segments[i].length())) {
		    if ((i + 1) < dotCount) {
			if (half > (half2 - 0.5f * segments[i].length() + 0.25f * (segments[i].length() + segments[i + 1].length())))
			    // the middle of segment is far from current segment, next segment
			    median = segments[i + 1];

		    }
		} else {
		    if (i > 0)
			if (half < (half2 - 0.5f * segments[i].length() - 0.25f * (segments[i].length() + segments[i - 1].length())))
			    // the middle of segment is far from current segment, previous segment
			    median = segments[i - 1];
		}
		IlvPoint p0 = median.getFrom();
		IlvPoint p1 = median.getTo();
		// The result is the chosen segment's midpoint, not the half-length point. The slope
		// divides by dx, so a vertical segment gives an infinite or NaN slope.
		return new IlpPolyPointAndDirection(new IlvPoint(0.5f * (p0.x + p1.x), 0.5f * (p0.y + p1.y)), median.getOrientation(), (p0.y - p1.y) / (p0.x - p1.x), true);
	    }
	}
	return null;
    }

    // offset = signed distance
    public IlpPolyline computeParallel(float offset, float miterLimit)
    {
	// This returns this polyline rather than a copy, so mutating the result mutates this polyline.
	if (offset == 0)
	    return IlpPolyline.this;

	float miterSquareOverTwo = miterLimit * miterLimit * 0.5f; // miter
	int dotCount = numberOfSegments;

	IlpLineSegment[] nonEmptySegments = new IlpLineSegment[dotCount];

	// A segment whose ends are equal is dropped because the next segment overwrites its slot.
	// index counts the kept segments.
	int index = 0;
	for (int i = 0; i < dotCount; i++) {
	    nonEmptySegments[index] = segments[i];
	    if (!nonEmptySegments[index].getFrom().
		equals(nonEmptySegments[index].getTo()))
		index++;
	}
	dotCount = index;

	// empty link
	if (dotCount == 0) {
	    IlpPolyline allpoly = new IlpPolyline(from, to);
	    allpoly.invalidateSegment(0);
	    return allpoly;
	}

	float[] vect = new float[2 * dotCount];
	IlvPoint ps;
	IlvPoint pe;
	for (int i = 0; i < dotCount; i++) {
	    ps = nonEmptySegments[i].getFrom();
	    pe = nonEmptySegments[i].getTo();

	    vect[2 * i] = pe.x - ps.x;
	    vect[2 * i + 1] = pe.y - ps.y;

	}

	float norm;
	float[] unit = new float[2 * dotCount];
	for (int i = 0; i < dotCount; i++) {
	    float vx = vect[2 * i];
	    float vy = vect[2 * i + 1];
	    
	    // Axis-aligned directions get exact unit components instead of going through the square
	    // root.
	    if (vx == 0) {
		unit[2 * i] = 0.0f;
		unit[2 * i + 1] = (vy > 0) ? (1.0f) : (vy < 0)?(-1.0f):(0.0f);
	    } else if (vy == 0) {
		unit[2 * i] = (vx > 0)?(1.0f):(vx < 0)?(-1.0f):(0.0f);
		unit[2 * i + 1] = 0.0f;
	    } else {
		norm = 1.0f / (float) Math.sqrt((vx * vx) + (vy * vy));
		unit[2 * i] = norm * vx;
		unit[2 * i + 1] = norm * vy;	
	    }
	}

	float offen;
	float vx;
	float vy;
	float ux;
	float uy;

	int count;
	// A capacity of 2*dotCount covers the start and end points plus at most two points per
	// interior corner.
	IlvPoint[] mp1 = new IlvPoint[2 * dotCount];

	// start point 
	vx = unit[0];
	vy = unit[1];
	ps = from;
	index = 0;
	// Points are offset along the normal (-vy, vx). Direction (1,0) with offset 5 moves the start
	// from (x,y) to (x,y+5).
	mp1[index] = new IlvPoint(ps.x - offset * vy, ps.y + offset * vx);
    
	for (int i = 1; i < dotCount; i++) {
	    ps = nonEmptySegments[i].getFrom();
	    vx = unit[2 * (i - 1)];
	    vy = unit[2 * (i - 1) + 1];
	    ux = unit[2 * i];
	    uy = unit[2 * i + 1];
	    float mx = vx + ux;
	    float my = vy + uy;

	    // Opposite directions sum to zero and have no bisector, so the vertex itself is used.
	    if (mx == 0 && my == 0) { // U turn rotation = PI
		index++;
		mp1[index] = ps;
	    } else {
		// offilog2 is 1+cosθ for the two unit directions. Dividing their sum by it gives the miter
		// vector, which points along the bisector with length 1/cos(θ/2). At a right angle, (1,0)
		// and (0,1) give (1,1), so the corner moves offset·√2.
		float offilog2 = 1 + vx*ux + vy*uy;
		float invoffilog2 = 1 / offilog2;
		float mx1 = invoffilog2 * mx;
		float my1 = invoffilog2 * my;
		index++;
		mp1[index] = new IlvPoint(ps.x - offset * my1, ps.y + offset * mx1);
	
		// A join's miter length is 1/cos(θ/2) times the offset, and its square is 2/(1+cosθ),
		// which is 2*invoffilog2. Comparing invoffilog2 with miterLimit²/2 therefore compares the
		// miter length with miterLimit. With miterLimit 2, a join is beveled when cosθ < -0.5,
		// that is, on a turn sharper than 120 degrees.
		if (invoffilog2 > miterSquareOverTwo) {
		    offen = vx * uy - vy * ux;
		    count = (offen > 0) ? (1) : (offen < 0)?(2):(0);
		    // Only the outer side of a turn is beveled. Positive offsets lie along the normal
		    // (-vy, vx), which is the outer side when the cross product is negative (count 2).
		    // Negative offsets use count 1. A zero cross product never bevels.
		    if (count == ((offset >= 0)?(2):(1))) {
			// miter: replace the corner by the ends of both offset segments
			mp1[index] = new IlvPoint(ps.x - offset * vy, ps.y + offset * vx);
			index++;
			mp1[index] = new IlvPoint(ps.x - offset * uy, ps.y + offset * ux);
		    }
		}
	    }
	}
    
	// end point
	pe = to;
	vx = unit[2 * dotCount - 2];
	vy = unit[2 * dotCount - 1];
	index++;
	mp1[index] = new IlvPoint(pe.x - offset * vy, pe.y + offset * vx);
	
	index++; // number of points
	if (mp1.length > index) {
	    IlvPoint[] mptemp = new IlvPoint[index];
	    System.arraycopy(mp1, 0, mptemp, 0, index);
	    mp1 = mptemp;
	}
	// The one-argument constructor removes redundant points, so collinear output points collapse.
	return new IlpPolyline(mp1);
    }

    // offset = signed distance; the result is reversed when isClosed is set
    public IlpPolyline computeParallel(float offset,
				       float miterLimit,
				       boolean isClosed) {
	IlpPolyline polyline = computeParallel(offset, miterLimit);
	if (isClosed) {
	    // Reversing must not touch this polyline when computeParallel returned it unchanged for a
	    // zero offset.
	    if (polyline == this)
		polyline = (IlpPolyline) polyline.clone();
	    polyline.reverse();
	}
	return polyline;
    }

    public IlpPolyTwoPolylines computeThickLinkShape(float thickness,
						     float miterLimit)
    {
	if (thickness == 0)
	    return new IlpPolyTwoPolylines(this, this);

	float halfThickness = thickness * 0.5f;
	float miterSquareOverTwo = miterLimit * miterLimit * 0.5f; // miter

	IlpLineSegment[] nonEmptySegments;

	int dotCount = numberOfSegments;

	nonEmptySegments = new IlpLineSegment[dotCount];
	int index = 0;
	for (int i = 0; i < dotCount; i++) {
	    nonEmptySegments[index] = segments[i];
	    if (!nonEmptySegments[index].getFrom().
		equals(nonEmptySegments[index].getTo()))
		index++;
	}
	dotCount = index;
 
	// no visible link
	if (dotCount == 0) {
	    IlpPolyline allpoly = new IlpPolyline(from, to);
	    allpoly.invalidateSegment(0);
	    return new IlpPolyTwoPolylines(allpoly, allpoly);
	}

	float[] vect = new float[2 * dotCount];
	IlvPoint ps;
	IlvPoint pe;
	for (int i = 0; i < dotCount; i++) {
	    ps = nonEmptySegments[i].getFrom();
	    pe = nonEmptySegments[i].getTo();

	    vect[2 * i] = pe.x - ps.x;
	    vect[2 * i + 1] = pe.y - ps.y;

	}

	float norm;
	float[] unit = new float[2 * dotCount];
	for (int i = 0; i < dotCount; i++) {
	    float vx = vect[2 * i];
	    float vy = vect[2 * i + 1];
	    
	    if (vx == 0) {
		unit[2 * i] = 0.0f;
		unit[2 * i + 1] = (vy > 0) ? (1.0f) : (vy < 0)?(-1.0f):(0.0f);
	    } else if (vy == 0) {
		unit[2 * i] = (vx > 0)?(1.0f):(vx < 0)?(-1.0f):(0.0f);
		unit[2 * i + 1] = 0.0f;
	    } else {
		norm = 1.0f / (float) Math.sqrt((vx * vx) + (vy * vy));
		unit[2 * i] = norm * vx;
		unit[2 * i + 1] = norm * vy;
	    }
	}

	int[] counts = new int[dotCount + 1];
	// unused 1st and last 
	counts[0] = 0;
	float offilog4;
	float vx;
	float vy;
	float ux;
	float uy;

	for (int i = 1; i < dotCount; i++) {
	    // This is the cross product of the raw direction vectors. Only its sign is used, and that
	    // sign matches the one from the unit vectors.
	    offilog4 = vect[2 * (i - 1)] * vect[2 * i + 1] - vect[2 * (i - 1) + 1] * vect[2 * i];
	    counts[i] = (offilog4 > 0) ? (1) : (offilog4 < 0)?(2):(0);
	}
	counts[dotCount] = 0;
  
	IlvPoint[] mp1 = new IlvPoint[2 * dotCount];
	IlvPoint[] mp2 = new IlvPoint[2 * dotCount];

	int index1 = 0;
	int index2 = 0;

	// start point 
	vx = unit[0];
	vy = unit[1];
	ps = from;
	index1 = 0;
	mp1[index1] = new IlvPoint(ps.x - halfThickness * vy, ps.y + halfThickness * vx);
	index2 = 0;
	mp2[index2] = new IlvPoint(ps.x + halfThickness * vy, ps.y - halfThickness * vx);
    
	for (int i = 1; i < dotCount; i++) {
	    ps = nonEmptySegments[i].getFrom();
	    vx = unit[2 * (i - 1)];
	    vy = unit[2 * (i - 1) + 1];
	    ux = unit[2 * i];
	    uy = unit[2 * i + 1];
	    float mx = vx + ux;
	    float my = vy + uy;

	    if (mx == 0 && my == 0) { // U turn rotation = PI
		index1++;
		mp1[index1] = ps;
		index2++;
		mp2[index2] = ps;
	    } else {
		float offilog2 = 1 + vx*ux + vy*uy;
		float invoffilog2 = 1 / offilog2;
		float mx1 = invoffilog2 * mx;
		float my1 = invoffilog2 * my;
		index1++;
		mp1[index1] = new IlvPoint(ps.x - halfThickness * my1, ps.y + halfThickness * mx1);
		index2++;
		mp2[index2] = new IlvPoint(ps.x + halfThickness * my1, ps.y - halfThickness * mx1);
	
		if (invoffilog2 > miterSquareOverTwo) {
		    // The miter goes on the outer side of the turn: mp2, along (vy, -vx), for a positive
		    // cross product, and mp1 for a negative one.
		    if (counts[i] == 1) { // positive cross product: miter on mp2
			mp2[index2] = new IlvPoint(ps.x + halfThickness * vy, ps.y - halfThickness * vx);
			index2++;
			mp2[index2] = new IlvPoint(ps.x + halfThickness * uy, ps.y - halfThickness * ux);
		    } else if (counts[i] == 2) { // negative cross product: miter on mp1
			mp1[index1] = new IlvPoint(ps.x - halfThickness * vy, ps.y + halfThickness * vx);
			index1++;
			mp1[index1] = new IlvPoint(ps.x - halfThickness * uy, ps.y + halfThickness * ux);
		    }
		}
	    }
	}
    
	// end point
	pe = to;
	vx = unit[2 * dotCount - 2];
	vy = unit[2 * dotCount - 1];
	index1++;
	mp1[index1] = new IlvPoint(pe.x - halfThickness * vy, pe.y + halfThickness * vx);
	index2++;
	mp2[index2] = new IlvPoint(pe.x + halfThickness * vy, pe.y - halfThickness * vx);
	
	index1++; // number of points
	index2++; // number of points

	if (mp1.length > index1) {
	    IlvPoint[] mptemp = new IlvPoint[index1];
	    System.arraycopy(mp1, 0, mptemp, 0, index1);
	    mp1 = mptemp;
	}
	if (mp2.length > index2) {
	    IlvPoint[] mptemp = new IlvPoint[index2];
	    System.arraycopy(mp2, 0, mptemp, 0, index2);
	    mp2 = mptemp;
	}

	return new IlpPolyTwoPolylines(new IlpPolyline(mp2),
				       new IlpPolyline(mp1));
    }

    /**
     *  Applies the specified transformation to this polyline.
     */
    public void applyTransform(IlvTransformer t)
    {
	if (t != null) {
	    int total = getNumberOfSegments();
            
	    IlvPoint temp;
	    for (int i = 0; i <= total; i++) {
		// Points are cloned before transforming, so the previous point objects stay unchanged. A
		// null transformer does nothing.
		temp = (IlvPoint) points[i].clone();
		t.apply(temp);
		points[i] = temp;
	    }
	    for (int i = 0; i < total; i++) {
		segments[i] = new IlpLineSegment(points[i], points[i + 1]);
	    }
	    from = points[0];
	    to = points[total];
	}
    }

    /**
     *  Reverses the points of this polyline.
     */
    public void reverse() //this polyline will be reversed(the points will be reversed too)
    {
	int total = getNumberOfSegments(); // fewer than number of points
	IlvPoint swap;
	// Pairs are swapped from the middle outward. With 3 segments (4 points), the loop swaps 1 and
	// 2, then 0 and 3. With 2 segments, the middle point stays. With zero segments, i starts at -1
	// and nothing is swapped.
	for (int i = (total - 1) >> 1; i >= 0; i--) {
	    swap = points[i];
	    points[i] = points[total - i];
	    points[total - i] = swap;
	}
	// Every segment changes direction, so all of them are rebuilt.
	for (int i = 0; i < total; i++) {
	    segments[i] = new IlpLineSegment(points[i], points[i + 1]);
	}

	from = points[0];
	to = points[total];
    }

    /**
     *  Inserts a point at the specified index, from which
     *  the first point is numbered -1.
     *  @param index The index.
     */
    public void insertPoint(int index, IlvPoint apoint)
    {
	// index runs from -1 to numberOfSegments, and the new point lands at index+1. -1 prepends, 0
	// inserts between points 0 and 1, and numberOfSegments appends.
	IlpLineSegment[] tseg = new IlpLineSegment[numberOfSegments + 1];
	IlvPoint[] mp1 = new IlvPoint[numberOfSegments + 2];
	System.arraycopy(points, 0, mp1, 0, index + 1);
	mp1[index + 1] = apoint;
	System.arraycopy(points,
			 index + 1,
			 mp1,
			 index + 2,
			 numberOfSegments - index);
	if (index == -1) {
	    tseg[0] = new IlpLineSegment(apoint, mp1[1]);
	    System.arraycopy(segments, 0, tseg, 1, numberOfSegments);
	} else if (index == numberOfSegments) {
	    System.arraycopy(segments, 0, tseg, 0, numberOfSegments);
	    tseg[numberOfSegments] = new IlpLineSegment(mp1[numberOfSegments],
							apoint);
	} else {
	    System.arraycopy(segments, 0, tseg, 0, index);
	    tseg[index] = new IlpLineSegment(mp1[index], apoint);
	    tseg[index + 1] = new IlpLineSegment(apoint, mp1[index + 2]);
	    System.arraycopy(segments,
			     index + 1,
			     tseg,
			     index + 2,
			     numberOfSegments - index - 1);
	}

	segments = tseg;
	points = mp1;
	numberOfSegments++;

	// Inserting at either end changes the first or last point.
	from = points[0];
	to = points[numberOfSegments];
    }

    /**
     * Inserts a point in the image at the best "closest segment" index
     * or at the end of the table, which is a trivial closest segment
     * index.
     */
    public void insertPoint(IlvPoint apoint)
    {
	// With a single point, the new point goes between from and to, and from and to stay as they
	// are.
	if (numberOfSegments == 0) {
	    IlpLineSegment[] tseg = new IlpLineSegment[2];
	    IlvPoint[] pnts = new IlvPoint[3];
	    pnts[0] = from; 
	    pnts[1] = apoint;
	    pnts[2] = to;
	    tseg[0] = new IlpLineSegment(pnts[0], pnts[1]);
	    tseg[1] = new IlpLineSegment(pnts[1], pnts[2]);
	    segments = tseg;
	    points = pnts;
	    numberOfSegments = 2;
	} else {
	    // The point goes right after the first point of the segment that getClosestSegment
	    // returns.
	    int n = getClosestSegment(apoint);
	    insertPoint(n, apoint);
	}
    }

    /**
     *  Moves a point at the specified index to the specified new position.
     *  @param index The index.
     */
    public void movePoint(int index, IlvPoint apoint)
    {
	// There is no range check. The point is stored by reference, and the one or two segments
	// touching it are rebuilt.
	if (points != null) {
	    points[index] = apoint;
	}
	if (index == 0) {
	    from = apoint;
	}
	if (index == numberOfSegments) {
	    to = apoint;
	}
	if (segments != null) {
	    if (index > 0 ) {
		segments[index - 1] = new IlpLineSegment(points[index - 1], apoint);
	    }
	    if (index < numberOfSegments) {
		segments[index] = new IlpLineSegment(apoint, points[index + 1]);
	    }
	}

    }

    /**
     *  Removes a point at the specified index.
     *  @param index The index.
     */
    public void removePoint(int index)
    {
	if (index < 0 || index > numberOfSegments)
	    throw new Error("IlpPolyline.removePoint index out of range");
	// At least two points are needed. With one, the segment array size is -1 and
	// NegativeArraySizeException is thrown.
	IlpLineSegment[] tseg = new IlpLineSegment[numberOfSegments - 1];
	IlvPoint[] mp1 = new IlvPoint[numberOfSegments];
	if (index > 0) {
	    System.arraycopy(segments, 0, tseg, 0, index - 1);
	    System.arraycopy(points, 0, mp1, 0, index);
	    if (index < numberOfSegments) {
		// The two segments touching an interior point are replaced by one joining its neighbours.
		// Removing an end point just drops the end segment.
		tseg[index - 1] = new IlpLineSegment(points[index - 1], points[index + 1]);
	    }
	}

	if (index < numberOfSegments) {
	    System.arraycopy(segments,
			     index + 1,
			     tseg,
			     index,
			     numberOfSegments - index - 1);
	    System.arraycopy(points, index + 1, mp1, index, numberOfSegments - index);
	}
  
	segments = tseg;
	points = mp1;
	numberOfSegments--;
	from = points[0];
	to = points[numberOfSegments];
    }

    /**
     *  Removes superfluous points, i.e. those that do not bring useful
     *  information to the graphic representation of the polyline.
     */
    public void removeRedundantPoints()
    {
	int n1 = 0;
	int i = 0;
	int j = 0;
	// Kept points and segments are compacted to the front in place. This works because j never
	// passes n1, and n1 only grows. n1 is the last kept point and j the count of kept segments.
	while (true) {
	    while (i < numberOfSegments &&
		   IlpPolyPoints.isOnSegment(points[n1],
					     points[i],
					     points[i + 1]))
		i++;
	    if (i - n1 == 0)
		break;
	    if (i - n1 == 1) {
		// A single-segment run needs moving only after something has been removed.
		if ((j) < (n1)) {
		    points[j + 1] = points[i];
		    segments[j] = segments[n1];
		}
	    } else {
		// points and segments can overlap,
		// need to clone segment and point
		points[j + 1] = points[i];
		segments[j] = new IlpLineSegment(points[j], points[j + 1]);
	    }

	    n1 = i;
	    j++;
	}
	// The arrays are trimmed only when segments were merged.
	if (j < numberOfSegments) {
	    IlpLineSegment[] tempSegments = new IlpLineSegment[j];
	    IlvPoint[] tempPoints = new IlvPoint[j + 1];
	    System.arraycopy(segments, 0, tempSegments, 0, j);
	    System.arraycopy(points, 0, tempPoints, 0, j + 1);
	    segments = tempSegments;
	    points = tempPoints;
	    numberOfSegments = j;
	}
    }

    public void adjustForFromArrow(float arrowLength, float arrowWidth)
    {
	//working on from point
	IlvPoint[] male = adjustForArrow(new IlpLineSegment(getSegment(0).getTo(), getSegment(0).getFrom()), arrowLength, arrowWidth);
  
	if (male.length == 2) {
	    // This is an identity comparison. If the first segment does not end at to, point 1 is a
	    // bend point and can be moved.
	    if (getSegment(0).getTo() != getTo()) {
		// existing bendpoint: move it
		movePoint(1, male[1]);
	    } else {
		// no bendpoint : add one
		insertPoint(0, male[1]);
	    }
	}
	// Inserting at index 0 places male[0] right after from, before any point added for male[1].
	insertPoint(0, male[0]);
    }
    public void adjustForToArrow(float arrowLength, float arrowWidth)
    {
	//working on to point
	IlvPoint[] male = adjustForArrow(getSegment(getNumberOfSegments() - 1), arrowLength, arrowWidth);
	if (male.length == 2) {
	    // If the last segment does not start at from, the point before to is a bend point to move.
	    if (getSegment(getNumberOfSegments() - 1).getFrom() != getFrom()) {
		movePoint(getNumberOfPoints() - 2, male[1]);
	    } else
		insertPoint(getNumberOfSegments() - 1, male[1]);
	}
	// This inserts just before the last point, after the one placed for male[1].
	insertPoint(getNumberOfSegments() - 1, male[0]);
    }

    public IlvPoint[] adjustForArrow(IlpLineSegment theSegment,
				     float arrowLength,
				     float arrowWidth)
    {
	IlvPoint[] male;
	float segmentLength = theSegment.length();
	int orientation = theSegment.getDirection();
	// A near-zero segment reported as oblique is treated as orientation 1, so nothing below
	// divides by its length.
	if (segmentLength <= 1e-10 && orientation == 0)
	    orientation = 1;
	
	// check if the segment to which the arrow is attached to is bigger than
	// the arrow length + arrowWidth/2
	if (arrowLength + arrowWidth / 2 > segmentLength)
	    {
		//one bend point added at wing bottom
		male = new IlvPoint[2];
		if (orientation == 0) { // oblique segment
		    float vectorFactor = (arrowLength + arrowWidth / 2) / segmentLength;
		    male[1] = new IlvPoint(theSegment.getTo().x - vectorFactor * (theSegment.getTo().x - theSegment.getFrom().x), theSegment.getTo().y - vectorFactor * (theSegment.getTo().y - theSegment.getFrom().y));
		} else { // horizontal or vertical segment
		    // Orientations 1 and 2 shift x by plus or minus the distance, and 4 and 8 shift y. Any
		    // other value shifts nothing.
		    male[1] = new IlvPoint(theSegment.getTo().x + (orientation == 1 ? arrowLength + arrowWidth / 2 : orientation == 2 ? -arrowLength - arrowWidth / 2 : 0), theSegment.getTo().y + (orientation == 4 ? arrowLength + arrowWidth / 2 : orientation == 8 ? -arrowLength - arrowWidth / 2 : 0));
		}
	    } else { // no extra bend point
		male = new IlvPoint[1];
	    }

	// add or change first bendpoint
	if (orientation == 0) { // oblique segment
	    // male[0] sits arrowLength back from the To end, toward From. A length of 20 with
	    // arrowLength 5 gives a factor of 0.25.
	    float vectorFactor = arrowLength / segmentLength;
	    male[0] = new IlvPoint(theSegment.getTo().x - vectorFactor * (theSegment.getTo().x - theSegment.getFrom().x), theSegment.getTo().y - vectorFactor * (theSegment.getTo().y - theSegment.getFrom().y));
	    
	} else { // horizontal or vertical segment
	    male[0] = new IlvPoint(theSegment.getTo().x + (orientation == 1 ? arrowLength : orientation == 2 ? -arrowLength : 0), theSegment.getTo().y + (orientation == 4 ? arrowLength : orientation == 8 ? -arrowLength : 0));
	}
	return male;
    }

}
