/*
 * Models a straight segment between two IlvPoint end points as a java.awt Line2D. transientInit
 * classifies it once as vertical (128), horizontal (96), a single point (224) or oblique (0).
 * Length, nearest point, squared distance and region intersection each branch on that cached code,
 * taking short cuts for axis-aligned segments. The constructor, setLine and clone recompute the
 * code. setFrom and setTo replace a point without calling transientInit, so the cached orientation
 * stays as it was computed before.
 */
package ilog.cpl.graphic.views;

import ilog.views.IlvPoint;
import ilog.views.IlvRect;

import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Simple line segment that knows his orientation and is able to compute some geometric information (distances, collisions)
 */
public class IlpLineSegment extends Line2D implements Cloneable {

    private IlvPoint from;// first point of the segment
    private IlvPoint to;// second point of the segment
    private int orientation;// the orientation of this segment
    
    /**
     * Computes the orientation from the end points: 128 when both points share the same x (vertical),
     * 96 when they share the same y (horizontal), 224 when both hold, 0 otherwise.
     */
    protected void transientInit() {
    	// compute orientation
        orientation = (from.x == to.x ? 128 : 0) | (from.y == to.y ? 96 : 0);
	}
    
    /**
     * Keeps the given point objects themselves rather than copies. Mutating them later moves the
     * segment, but the orientation computed here is not refreshed.
     */
    public IlpLineSegment(IlvPoint from, IlvPoint to) {
        this.from = from;
        this.to = to;
        this.transientInit();
    }

	public IlvPoint getFrom() {
		return this.from;
	}

	protected void setFrom(IlvPoint from) {
		this.from = from;
	}

	public IlvPoint getTo() {
		return this.to;
	}

	protected void setTo(IlvPoint to) {
		this.to = to;
	}

	public int getOrientation() {
		return this.orientation;
	}

	/**
	 * Returns the orientation, replaced by a direction code for horizontal segments
	 * (2 when going towards greater x, 1 otherwise) and for vertical segments
	 * (8 when going towards greater y, 4 otherwise).
	 * 
	 * @return the direction code of this segment
	 */
	public int getDirection() {
	    // Only the pure horizontal and vertical codes are replaced. An oblique segment returns 0
	    // and a single point returns 224 unchanged. Example: (0,5)-(10,5) has orientation 96 and
	    // from.x < to.x, so the result is 2.
	    int orientation = this.getOrientation();
	    if (orientation == 96) {
	        orientation = (this.from.x < this.to.x) ? 2 : 1;
	    } else if (orientation == 128) {
	        orientation = (this.from.y < this.to.y) ? 8 : 4;
	    }
	    return orientation;
	}
	
	public float length() {
	    float res = 0;
	    // A single point (224) matches no branch and keeps res at 0. Example: oblique (0,0)-(3,4)
	    // gives sqrt(9+16) = 5.
	    if (this.orientation == 0) {
	        float dx = this.to.x - this.from.x;
	        float dy = this.to.y - this.from.y;
	        res = (float)Math.sqrt(dx * dx + dy * dy);
	    } else if (this.orientation == 96) {
	        res = Math.abs(this.to.x - this.from.x);
	    } else if (this.orientation == 128) {
	        res = Math.abs(this.to.y - this.from.y);
	    }
	    return res;
	}
	
	/**
	 * Projects p onto the segment and clamps to the end points. When an end point wins, that end
	 * point object itself is returned, not a copy; a single-point segment always returns from.
	 */
	public IlvPoint nearestTo(IlvPoint p) {
        IlvPoint nearest;
        IlvPoint from = this.from;
        IlvPoint to = this.to;
        float a = from.x - to.x;
        float b = from.y - to.y;
        float c = from.x - p.x;
        float d = from.y - p.y;
        float e = to.x - p.x;
        float f = to.y - p.y;
        if (this.orientation == 0) {
            // (a,b) is from minus to and (c,d) is from minus p, so this dot product, divided by
            // the squared length, is the projection parameter t of p along from→to. A value of 0
            // or less means p lies behind from.
            if (a * c + b * d <= 0.0f) {
                nearest = from;
            } else if (a * e + b * f >= 0.0f) {
                nearest = to;
            } else { // projection onto the segment
                // Example: from (0,0), to (4,4), p (4,0) gives a=b=-4, c=-4, d=0, so coef = 16/32
                // = 0.5 and the nearest point is (2,2).
                float coef = (a * c + b * d) / (a * a + b * b);
                nearest = new IlvPoint(from.x - coef * a, from.y - coef * b);
            }
        } else if (this.orientation == 96) {
            if (a * c <= 0.0f) {
                nearest = from;
            } else if (a * e >= 0.0f) {
                nearest = to;
            } else { // horizontal projection
                nearest = new IlvPoint(p.x, from.y);
            }
        } else if (this.orientation == 128) {
            if (b * d <= 0.0f) {
                nearest = from;
            } else if (b * f >= 0.0f) {
                nearest = to;
            } else { // vertical projection
                nearest = new IlvPoint(from.x, p.y);
            }
        } else {
            nearest = from;
        }
        return nearest;
    }

	/**
	 * Returns the squared distance from p to the nearest point, following the same end point or
	 * projection choice as nearestTo, so that sqrt(sqdist(p)) matches the distance to
	 * nearestTo(p).
	 */
	public float sqdist(IlvPoint p) {
        float res;
        IlvPoint from = this.from;
        IlvPoint to = this.to;
        float a = from.x - to.x;
        float b = from.y - to.y;
        float c = from.x - p.x;
        float d = from.y - p.y;
        float e = to.x - p.x;
        float f = to.y - p.y;
        if (this.orientation == 0) {
            if (a * c + b * d <= 0.0f) {
                res = c * c + d * d;
            } else if (a * e + b * f >= 0.0f) {
                res = e * e + f * f;
            } else {
                // Pythagoras: the squared distance to an end point minus the squared length of its
                // projection onto the segment line, g²/(a²+b²). The nearer end point is used.
                // Example: segment (0,0)-(4,4) and p (4,0) give 16 - 256/32 = 8, the squared
                // distance from (4,0) to (2,2).
                float sqDistFrom = c * c + d * d;
                float sqDistTo = e * e + f * f;
                if (sqDistTo < sqDistFrom) {
                    float g = a * e + b * f;
                    res = sqDistTo - g * g / (a * a + b * b);
                } else {
                    float g = a * c + b * d;
                    res = sqDistFrom - g * g / (a * a + b * b);
                }
                // Float rounding can push the subtraction slightly below zero when p lies on the
                // line, so the result is clamped.
                if (res < 0.f)
                    res = 0.0f;
            }
        } else if (this.orientation == 96) {
            if (a * c <= 0.0f) {
                res = c * c + d * d;
            } else if (a * e >= 0.0f) {
                res = e * e + f * f;
            } else {
                // Between the ends of a horizontal segment, only the vertical offset to.y - p.y
                // counts.
                res = f * f;
            }
        } else if (this.orientation == 128) {    
            if (b * d <= 0) {
                res = c * c + d * d;
            } else if (b * f >= 0) {
                res = e * e + f * f;
            } else {
                // Between the ends of a vertical segment, only the horizontal offset to.x - p.x
                // counts.
                res = e * e;
            }
        } else {
            res = c * c + d * d;
        }
        return res;
    }	

	/**
	 * Tests whether this segment meets the region bounded by the given coordinates.
	 */
	public boolean intersects(float regionLeft, float regionBottom, float regionRight, float regionTop) {
        IlvPoint from = this.from;
        IlvPoint to = this.to;
        // The region bounds are inclusive and assume regionLeft ≤ regionRight and regionBottom ≤
        // regionTop. A horizontal segment meets the region when its y is within range and its x
        // span is not wholly on one side.
        if (this.orientation == 96) {
						if (from.y < regionBottom || from.y > regionTop)
								return false;
						if ((from.x < regionLeft && to.x < regionLeft) || (from.x > regionRight && to.x > regionRight))
								return false;
						return true;
        } else if (this.orientation == 128) {
						if (from.x < regionLeft || from.x > regionRight)
								return false;
						if ((from.y < regionBottom && to.y < regionBottom) || (from.y > regionTop && to.y > regionTop))
								return false;
						return true;
        } else if (this.orientation == 224) {
						// A single point meets the region only if it lies inside or on its border.
						return from.x >= regionLeft && from.x <= regionRight && from.y >= regionBottom
										&& from.y <= regionTop;
        } else {
						// Some preliminary tests
						if ((from.x < regionLeft && to.x < regionLeft)
										|| (from.x > regionRight && to.x > regionRight))
								return false;
						// After both rejection tests, the segment's bounding box overlaps the
						// region. The segment still meets it only if an end point is inside or the
						// segment crosses one of the four edges, which are tested in turn.
						if ((from.y < regionBottom && to.y < regionBottom)
										|| (from.y > regionTop && to.y > regionTop))
								return false;

						// Is "from" in the area?
						if (from.x >= regionLeft && from.x <= regionRight && from.y >= regionBottom
										&& from.y <= regionTop)
								return true;

						// Is "to" in the area?
						if (to.x >= regionLeft && to.x <= regionRight && to.y >= regionBottom && to.y <= regionTop)
								return true;

						// Test left limit
						if ((from.x >= regionLeft && to.x <= regionLeft) || (from.x <= regionLeft && to.x >= regionLeft)) {
								if (from.x == to.x) {
										// Degenerate line
										return true;
								}
								// Linear interpolation of the y where the segment crosses x =
								// regionLeft. Example: (0,0)-(10,10) with regionLeft 5 gives yc =
								// 0 + 5·10/10 = 5.
								float yc = from.y + ((regionLeft - from.x) * (to.y - from.y)) / (to.x - from.x);
								if (yc >= regionBottom && yc <= regionTop) {
										return true;
								}
						}

						// Test right limit
						if ((from.x >= regionRight && to.x <= regionRight) || (from.x <= regionRight
										&& to.x >= regionRight)) {
								if (from.x == to.x) {
										return true;
								}
								float yc = from.y + ((regionRight - from.x) * (to.y - from.y)) / (to.x - from.x);
								if (yc >= regionBottom && yc <= regionTop) {
										return true;
								}
						}

						// Test lower limit
						if ((from.y >= regionBottom && to.y <= regionBottom) || (from.y <= regionBottom && to.y >= regionBottom)) {
								if (from.y == to.y) {
										return true;
								}
								// Same interpolation along y: the x where the segment crosses y =
								// regionBottom.
								float xc = from.x + ((regionBottom - from.y) * (to.x - from.x)) / (to.y - from.y);
								if (xc >= regionLeft && xc <= regionRight) {
										return true;
								}
						}

						// Test upper limit
						if ((from.y >= regionTop && to.y <= regionTop) || (from.y <= regionTop && to.y >= regionTop)) {
								if (from.y == to.y) {
										return true;
								}
								float xc = from.x + ((regionTop - from.y) * (to.x - from.x)) / (to.y - from.y);
								if (xc >= regionLeft && xc <= regionRight) {
										return true;
								}
						}

						return false;
        }
	}

	/**
	 * Tests whether this segment meets the region bounded by the given coordinates.
	 */
	@Override
	public boolean intersects(double regionLeft, double regionBottom, double regionRight, double regionTop) {
        // The four values are read as edge coordinates (left, bottom, right, top), as in the float
        // version, not as a position and size. Same algorithm with the interpolation done in
        // double.
        IlvPoint from = this.from;
        IlvPoint to = this.to;
        if (this.orientation == 96) {
						if (from.y < regionBottom || from.y > regionTop)
								return false;
						if ((from.x < regionLeft && to.x < regionLeft) || (from.x > regionRight && to.x > regionRight))
								return false;
						return true;
        } else if (this.orientation == 128) {
						if (from.x < regionLeft || from.x > regionRight)
								return false;
						if ((from.y < regionBottom && to.y < regionBottom) || (from.y > regionTop && to.y > regionTop))
								return false;
						return true;
        } else if (this.orientation == 224) {
						return from.x >= regionLeft && from.x <= regionRight && from.y >= regionBottom
										&& from.y <= regionTop;
        } else {
						// Some preliminary tests
						if ((from.x < regionLeft && to.x < regionLeft)
										|| (from.x > regionRight && to.x > regionRight))
								return false;
						if ((from.y < regionBottom && to.y < regionBottom)
										|| (from.y > regionTop && to.y > regionTop))
								return false;

						// Is "from" in the area?
						if (from.x >= regionLeft && from.x <= regionRight && from.y >= regionBottom
										&& from.y <= regionTop)
								return true;

						// Is "to" in the area?
						if (to.x >= regionLeft && to.x <= regionRight && to.y >= regionBottom && to.y <= regionTop)
								return true;

						// Test left limit
						if ((from.x >= regionLeft && to.x <= regionLeft) || (from.x <= regionLeft && to.x >= regionLeft)) {
								if (from.x == to.x) {
										// Degenerate line
										return true;
								}
								double yc = from.y + ((regionLeft - from.x) * (to.y - from.y)) / (to.x - from.x);
								if (yc >= regionBottom && yc <= regionTop) {
										return true;
								}
						}

						// Test right limit
						if ((from.x >= regionRight && to.x <= regionRight) || (from.x <= regionRight
										&& to.x >= regionRight)) {
								if (from.x == to.x) {
										return true;
								}
								double yc = from.y + ((regionRight - from.x) * (to.y - from.y)) / (to.x - from.x);
								if (yc >= regionBottom && yc <= regionTop) {
										return true;
								}
						}

						// Test lower limit
						if ((from.y >= regionBottom && to.y <= regionBottom) || (from.y <= regionBottom && to.y >= regionBottom)) {
								if (from.y == to.y) {
										return true;
								}
								double xc = from.x + ((regionBottom - from.y) * (to.x - from.x)) / (to.y - from.y);
								if (xc >= regionLeft && xc <= regionRight) {
										return true;
								}
						}

						// Test upper limit
						if ((from.y >= regionTop && to.y <= regionTop) || (from.y <= regionTop && to.y >= regionTop)) {
								if (from.y == to.y) {
										return true;
								}
								double xc = from.x + ((regionTop - from.y) * (to.x - from.x)) / (to.y - from.y);
								if (xc >= regionLeft && xc <= regionRight) {
										return true;
								}
						}

						return false;
        }
	}

	public boolean isParallelTo(IlpLineSegment segment) {
		// Segments with different orientation codes are never parallel here, so a horizontal
		// segment never matches a single point. Oblique pairs compare the cross products exactly.
		// Example: (0,0)-(2,1) and (5,5)-(9,7) give 2·2 == 4·1, so the result is true.
		boolean res = this.orientation == segment.orientation;
		if (res) {
		    res = (this.to.x - this.from.x) * (segment.to.y - segment.from.y) == (segment.to.x - segment.from.x)
		    * (this.to.y - this.from.y);
		}
		return res;
	}

	/**
	 * The sign of each coordinate step must match as well. For horizontal segments the y
	 * comparisons are both false and so agree, leaving only the x direction to decide.
	 */
	public boolean isParallelVectorTo(IlpLineSegment segment) {
	    // parallel and pointing the same way on both axes
	    return this.isParallelTo(segment) && (this.from.x < this.to.x) == (segment.from.x < segment.to.x)
	           && (this.from.y < this.to.y) == (segment.from.y < segment.to.y);
	}
	
    @Override
    public Object clone() {
        // Builds a fresh segment sharing the same point objects instead of using Object.clone, so
        // orientation is recomputed from the current points.
        return new IlpLineSegment(this.from, this.to);
    }

	@Override
	public double getX1() {
		return this.from.x;
	}

	@Override
	public double getY1() {
		return this.from.y;
	}

	@Override
	public Point2D getP1() {
		// Returns the internal point, so changes made through it move this segment.
		return this.from;
	}

	@Override
	public double getX2() {
		return this.to.x;
	}

	@Override
	public double getY2() {
		return this.to.y;
	}

	@Override
	public Point2D getP2() {
		return this.to;
	}

	@Override
	public void setLine(double x1, double y1, double x2, double y2) {
		// The doubles are narrowed to float because IlvPoint stores floats. transientInit then
		// recomputes the orientation for the new points.
		this.from = new IlvPoint((float)x1, (float)y1);
		this.to = new IlvPoint((float)x2, (float)y2);
		this.transientInit();
	}

	@Override
	public Rectangle2D getBounds2D() {
	    IlvPoint p1 = this.from;
	    IlvPoint p2 = this.to;
	    float x1 = p1.x;
		 float y1 = p1.y;
		 float x2 = p2.x;
		 float y2 = p2.y;
		 float x;     // Start X coordinate
		 float y;     // Start Y coordinate
		 float w;     // Width
		 float h;     // Height

		 
		 // Orders each axis so the width and height are never negative. Example: (5,1)-(2,4)
		 // yields x=2, y=1, w=3, h=3.
		 if (x1 <= x2) {
			 w = x2 - x1;
			 x = x1;
		 } else {
			 w = x1 - x2;
			 x = x2;
		 }
		 if (y1 <= y2) {
			 h = y2 - y1;
			 y = y1;
		 } else {
			 h = y1 - y2;
			 y = y2;
		 }
		 return new IlvRect(x, y, w, h);
	}

	@Override
	public String toString() {
		// Produces the class name followed by both end points, e.g.
		// "...IlpLineSegment[(0.0,0.0)-(3.0,4.0)]".
		return this.getClass().getName() + "[" +
			   "(" + from.x + ","+from.y+")-"+
			   "(" + to.x + ","+to.y+")"+
			   "]";
	}

}
