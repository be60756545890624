package ilog.tgo.graphic;

import ilog.cpl.graphic.views.IlpLineSegment;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * This abstract class is the parent-type of all the classes
 * representing the polyline shapes associated with a link.
 * <p>
 * A polyline is kept in two forms:
 * <ul>
 * <li>The base set of points, given by getNumberOfPoints() and getPoint(int).
 * <li>The segments connecting these points, given by getNumberOfSegments() and getSegment(int).
 * </ul>
 */
public abstract class IltLogicalPolyPoints {
	int numberOfSegments;
	IltLineSegment[] segments;
	IlvPoint[] points;

  /**
   * Subclasses fill the package-private fields.
   */
  protected IltLogicalPolyPoints() {
	};

  /**
   * Return the number of Line segments.
   */
  public int getNumberOfSegments() {
    return numberOfSegments;
  };

  /**
   * Return the Segment.
   * 
   * @param index
   *          The index of the segment
   */
  public IltLineSegment getSegment(int index) {
    return segments[index];
  }

  /**
   * Return the Segments.
   */
  public IltLineSegment[] getSegments() {
    return segments;
  }

  /**
   * Return the number of base points.
   */
  public abstract int getNumberOfPoints();

  /**
   * Return the base Point.
   * 
   * @param index
   *          The index of the point
   */
  public IlvPoint getPoint(int index) {
    return points[index];
  }
  
  /**
   * Return the Points array.
   */
  public IlvPoint[] getPoints() {
    // Returns the internal array, so writes to it change this shape. Use getPointsCloned() for an
    // independent copy.
    return points;
  }

  /**
   * Return a clone of the Points array.
   */
  public IlvPoint[] getPointsCloned() {
    // Each point is cloned as well, so moving a returned point leaves this shape unchanged.
    int l = points.length;
    IlvPoint[] newary = new IlvPoint[l];
    for (int i = 0; i < l; i++)
      newary[i] = (IlvPoint) points[i].clone();
    return newary;
  }

  /**
   * Returns the number of the segment whose distance to given point p is the smallest.
   * 
   * @param p
   *          The given point.
   * @return number of the segment.
   * @throws Error
   *           if there is no segment.
   */
  public int getClosestSegment(IlvPoint p) {
    // Callers must ensure at least one segment; this throws Error, not an exception.
    if (numberOfSegments <= 0)
      throw new Error("cannot call getClosestSegment() on empty IltLogicalPolyPoints");

    int idxmin = 0;
    // Sentinel for the minimum. The comparison below is strict, so on a tie the lowest segment
    // index wins.
    float mindist = 1.0e35f;
    for (int i = 0; i < numberOfSegments; i++) {
      float d = segments[i].sqdist(p);
      if (d < mindist) {
        mindist = d;
        idxmin = i;
      }
    }
    return idxmin;
  }

  /**
   * Returns the bounding box of this polyline. 
   * <p>
   * If there are no points, then the bounding box will be null
   * <p>
   * 
   * @return bounding box of this polyline.
   */
  public Rectangle getBounds() {
    // The loop reads the points array directly, so it must hold at least getNumberOfPoints()
    // entries.
    int len = getNumberOfPoints();
    if (len == 0)
      return null;

    int minx = Integer.MAX_VALUE;
    int maxx = Integer.MIN_VALUE;
    int miny = Integer.MAX_VALUE;
    int maxy = Integer.MIN_VALUE;
    for (int i = 0; i < len; i++) {
      IlvPoint p = points[i];
      // Floor and ceil make the integer rectangle enclose fractional coordinates. For x values 1.2
      // and 3.7 this gives x = 1 and width = 3.
      if (minx > p.x)
        minx = (int) Math.floor(p.x);
      if (maxx < p.x)
        maxx = (int) Math.ceil(p.x);
      if (miny > p.y)
        miny = (int) Math.floor(p.y);
      if (maxy < p.y)
        maxy = (int) Math.ceil(p.y);
    }
    return new Rectangle(minx, miny, maxx - minx, maxy - miny);
  }

  /**
   * Returns the bounding box of this polyline. If there are no points, then the bounding box will be null. 
   * @return bounding box of this polyline.
   */
  public Rectangle2D getBounds2D() {
    int len = getNumberOfPoints();
    if (len == 0)
      return null;

    float minx = 1.0e35f;
    float maxx = -1.0e35f;
    float miny = 1.0e35f;
    float maxy = -1.0e35f;
    for (int i = 0; i < len; i++) {
      IlvPoint p = points[i];
      if (minx > p.x)
        minx = p.x;
      if (maxx < p.x)
        maxx = p.x;
      if (miny > p.y)
        miny = p.y;
      if (maxy < p.y)
        maxy = p.y;
    }
    // A single point yields a rectangle of zero width and height, not null.
    return new IlvRect(minx, miny, maxx - minx, maxy - miny);
  }

  /**
   * Compute the gravity point.
   * That is, the average position of the base points.
   *  
   * @see #getGravity1()
   * @return IlvPoint The gravity point.
   * @throws Error
   *           if there is no point.
   */
  public IlvPoint getGravity0() {
    int len = getNumberOfPoints();
    if (len <= 0)
      throw new Error("cannot call getGravity0() on empty IltLogicalPolyPoints");

    float sumx = 0.0f;
    float sumy = 0.0f;
    for (int i = 0; i < len; i++) {
      IlvPoint p = points[i];
      sumx += p.x;
      sumy += p.y;
    }
    // Plain vertex average, ignoring segment lengths. For (0,0), (2,0), (4,6) the result is (2,2).
    return new IlvPoint(sumx / len, sumy / len);
  }

  /**
   * Compute the gravity point.
   * The gravity is the mean of the segment midpoints, weighted by the segment lengths.
   * If the total length is negligible, the result of getGravity0() is returned.
   * 
   * @see #getGravity0()
   * @return IlvPoint The gravity point.
   * @throws Error
   *           if there is no segment.
   */
  public IlvPoint getGravity1() {
    int len = getNumberOfSegments();
    if (len <= 0)
      throw new Error("cannot call getGravity1() on empty IltLogicalPolyPoints");

    float sumlen = 0.0f;
    float mx = 0.0f;
    float my = 0.0f;
    for (int i = 0; i < len; i++) {
      IlpLineSegment seg = segments[i];
      float lseg = seg.length();

      // From + to is twice the midpoint, and the factor of 2 is divided out below. For (0,0)-(2,0)
      // of length 2 and (2,0)-(2,4) of length 4: mx = 20, my = 16, sumlen = 6, giving (20/12,
      // 16/12) = (1.67, 1.33).
      mx += (seg.getFrom().x + seg.getTo().x) * lseg;
      my += (seg.getFrom().y + seg.getTo().y) * lseg;
      sumlen += lseg;
    }
    // When all segments have zero length, this falls back to the vertex average. That fallback
    // throws if there are no points.
    if (sumlen >= 1.0e-10) {
      float factor = 2.0f * sumlen;
      return new IlvPoint(mx / factor, my / factor);
    }
    return getGravity0();
  }

  /**
   * Return the median point and the direction at this point.
   */
  public abstract PointAndDirection getMedian();

  public static class PointAndDirection {
    /**
     * The median point.
     */
    public IlvPoint point;
    /**
     * The direction at the point.
     */
    public int direction;
    /**
     * The slope associated with this direction.
     */
    public float slope;
    
    /**
     * Package-private; instances come from getMedian() implementations in this package.
     */
    PointAndDirection(IlvPoint p, int d, float m) {
      point = p;
      direction = d;
      slope = m;
    }
    /**
     * Gives a string representation of this point and its direction information.
     * @return A String representation of this point and its direction information.
     */
    @Override
    public String toString() {
      return getClass().getName() + "[point=(" + point.x + "," + point.y + "), direction=" + direction + ", slope=" + slope + "]";
    }
  }

  public static class TwoPolylines {
    public IltLogicalPolyPoints leftparallel;
    public IltLogicalPolyPoints rightparallel;

    TwoPolylines(IltLogicalPolyPoints p1, IltLogicalPolyPoints p2) {
      leftparallel = p1;
      rightparallel = p2;
    }
    /**
     * Gives a String representation of this object.
     * @return A String representation of this object.
     */
    @Override
    public String toString() {
      return getClass().getName() + "[leftparallel=" + leftparallel + ", rightparallel=" + rightparallel + "]";
    }
  }

  /**
   * Return the left and right parallel polylines of a thick shape for this polyline.
   * 
   * @param leftpercent
   *          The value used for the left parallel polyline.
   * @param rightpercent
   *          The value used for the right parallel polyline.
   */
  public abstract TwoPolylines computeThickLinkShape(float leftpercent, float rightpercent);

  /**
   * Set the number of segments of the shape.
   * <p>
   * Use setSegment() to populate the shape.
   * 
   * @param numseg
   *          The number of segments.
   */
  public abstract void setNumberOfSegments(int numseg);

  /**
   * Set the coordinates of the given getSegment(int).
   * 
   * @param numseg
   *          The segment number
   * @param fromPoint
   *          the from coordinates.
   * @param toPoint
   *          the to coordinates.
   */
  public abstract void setSegment(int numseg, IlvPoint fromPoint, IlvPoint toPoint);

  /**
   * Apply an IlvTransformer to all the points of the PolylineShape.
   * @param transformer The IlvTransformer to apply.
   */
  public abstract void applyTransform(IlvTransformer transformer);
  
  /**
   * reverse the point order.
   */
  public abstract void reverse();

  /**
   * Insert a point at given point.index of the internal array.  
   * @param index The index of the point in the point array
   * @param p The point
   */
  public abstract void insertPoint(int index, IlvPoint p);

  /**
   * Insert a point at the end of the internal array.  
   * @param p The point
   */
  public abstract void insertPoint(IlvPoint p);

  /**
   * Move one single point to a new location.
   * @param index The index of the moved point 
   * @param p The new location
   */
  public abstract void movePoint(int index, IlvPoint p);

  /**
   * Remove the redundant points of the shape.
   */
  public abstract void removeRedundantPoints();

  /**
   * Remove given wayPoint index.
   * All wayPoints at index greater than the current are shifted.
   * 
   * @param index The index of the point to be removed
   */
  public abstract void removePoint(int index);
 
  /**
   * Tests whether p1 lies on the segment from p to p2.
   */
  static boolean isPointOnSegment(IlvPoint p, IlvPoint p1, IlvPoint p2) {
    // All comparisons are exact float equality with no tolerance, and the range checks are
    // inclusive. A p1 equal to either endpoint counts as on the segment.
    if (p.x == p2.x) {
      return (p.x == p1.x) && (p.y <= p1.y && p1.y <= p2.y || p.y >= p1.y && p1.y >= p2.y);
    } else if (p.y == p2.y) {
      return (p.y == p1.y) && (p.x <= p1.x && p1.x <= p2.x || p.x >= p1.x && p1.x >= p2.x);
    } else {
      // Cross-product test for collinearity. It is exact, so rounding error in the coordinates can
      // make a visually collinear point fail.
      return ((p.x - p1.x) * (p2.y - p1.y) == (p.y - p1.y) * (p2.x - p1.x))
          && (p.x <= p1.x && p1.x <= p2.x || p.x >= p1.x && p1.x >= p2.x)
          && (p.y <= p1.y && p1.y <= p2.y || p.y >= p1.y && p1.y >= p2.y);
    }
  }

  /**
   * Tests if two logical polyline points are equal.
   * 
   * To be equal, they must be of the same class and they must
   * have the same number of segments. For all couples of
   * points (numbered from 0), the points must be equal.
   * @param o The object to compare with.
   * @return true if the two objects are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    IltLogicalPolyPoints other = (IltLogicalPolyPoints) o;
    // Same class and segment count are checked first. The loop then walks this shape's points
    // array and indexes the other's array with the same index.
    if (getNumberOfSegments() != other.getNumberOfSegments()) {
      return false;
    }

    IlvPoint[] otherpoints = other.getPoints();
    for (int i = 0, l = points.length; i < l; i++) {
      if (!points[i].equals(otherpoints[i]))
        return false;
    }
    return true;
  }

  /**
   * Returns a hashcode for this IltLogicalPolyPoints
   * @return hash code value for this object.
   */
  @Override
  public int hashCode() {
    int len = points.length;
    // Sums are order-insensitive, so the same points in another order give the same hash. equals
    // is order-sensitive, so such shapes can still differ.
    int sumx = -len << 3;
    int sumy = getClass().hashCode();
    for (int i = 0; i < len; i++) {
      sumx += Float.floatToIntBits(points[i].x);
      sumy += Float.floatToIntBits(points[i].y);
    }
    sumx += (sumy << 1);
    return sumx;
  }

  /**
   * Gives a representation of this logical polyline points as a String object.
   * @return A string representation of this logical polyline points.
   */
  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(getClass().getName());
    sb.append("[");
    int len = points.length;
    for (int i = 0; i < len; i++) {
      if (i > 0)
        sb.append("-");
      sb.append("(");
      sb.append(points[i].x);
      sb.append(",");
      sb.append(points[i].y);
      sb.append(")");
    }
    // An open polyline of n points has n-1 segments. Equal counts mean the last segment returns to
    // the first point.
    if (getNumberOfSegments() == len)
      sb.append("-"); // show that the shape is closed
    sb.append("]");
    return sb.toString();
  }
}
