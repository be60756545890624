/*
 * Represents a polyline as parallel arrays of points and line segments, with cached end points,
 * and lets AWT treat it as a Shape that contains nothing and iterates as an open path. Geometry
 * methods derive new polylines from it: one parallel offset, or a pair of offsets for a thick
 * line, both with miter corners that become bevels past a miter limit, plus a median point with
 * its direction. Editing methods insert, move, remove or reorder points and rebuild the segments
 * they touch, so that points i and i + 1 stay the ends of segment i and from and to stay the first
 * and last point. The arrow methods move an end inward so an arrowhead fits, and deserialization
 * replaces the object with an IlpPolyline.
 */
package ilog.tgo.graphic;

import ilog.cpl.graphic.IlpPosition;
import ilog.cpl.graphic.views.IlpLineSegment;
import ilog.cpl.graphic.views.IlpPolyline;
import ilog.tgo.grprim.IltPolyline;
import ilog.views.IlvPoint;
import ilog.views.IlvTransformer;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.ObjectStreamException;

/**
 * Keeps the inherited arrays points (numberOfSegments + 1 entries) and segments (numberOfSegments
 * entries) in step; each editing method rebuilds the affected segments and refreshes from and to.
 */
public class IltLogicalPolyline extends IltLogicalPolyPoints implements Shape,
		IlpPosition, Cloneable {
	/**
	 * Cached first and last points; constructors set them before setNumberOfSegments, which reads
	 * both when the count is zero.
	 */
	private IlvPoint from, to;

	public IlvPoint getFrom() {
		return from;
	}

	public IlvPoint getTo() {
		return to;
	}

	/**
	 * Sets only the end points and leaves the arrays unallocated, so setNumberOfSegments and then
	 * setSegment for each index must follow before any geometry method is used.
	 */
	public IltLogicalPolyline(IlvPoint f, IlvPoint t) {
		from = f;
		to = t;
	}

	/**
	 * Reuses the arrays when the count is unchanged, clearing every entry, otherwise allocates
	 * fresh ones; a zero count keeps the single point from, which is why from must equal to.
	 */
	public void setNumberOfSegments(int n) {
		if (n == 0 && !from.equals(to))
			throw new Error(
					"start and end point of an IltLogicalPolyline are different");
		if (n == numberOfSegments && points != null) {
			for (int i = 0; i < n; i++)
				segments[i] = null;
			for (int i = 0; i <= n; i++)
				points[i] = null;
		} else {
			segments = new IltLineSegment[n];
			points = new IlvPoint[n + 1];
			numberOfSegments = n;
		}
		if (n == 0)
			points[0] = from;
	}

	/**
	 * Segments may be set in any order; continuity is checked by reference identity, against from
	 * for the first index, against to for the last, and otherwise only against a neighbour that is
	 * already set.
	 */
	public void setSegment(int i, IlvPoint from, IlvPoint to) {
		IltLineSegment s = new IltLineSegment(from, to);
		segments[i] = s;
		if ((i == 0) ? from != this.from : segments[i - 1] != null
				&& from != segments[i - 1].getTo())
			throw new Error(
					"starting point of new segment not the same as last point");
		if ((i == numberOfSegments - 1) ? to != this.to : segments[i + 1] != null
				&& to != segments[i + 1].getFrom())
			throw new Error(
					"end point of new segment not the same as next point");
		points[i] = from;
		points[i + 1] = to;
	}

	/**
	 * The copy gets new arrays but shares the IlvPoint objects, because the constructor copies
	 * references; touch is false so no points are merged.
	 */
	public Object clone() {
		return new IltLogicalPolyline(points, false);
	}

	public IltLogicalPolyline(IltLogicalPolyline e) {
		this(e.points, false);
	}

	/**
	 * A one-point array gives zero segments, which setNumberOfSegments accepts because from and to
	 * are then the same object.
	 */
	public IltLogicalPolyline(IlvPoint[] pts, boolean touch) {
		int nbPoints = pts.length;
		from = pts[0];
		to = pts[nbPoints - 1];
		setNumberOfSegments(nbPoints - 1);
		for (int i = 0; i < numberOfSegments; i++)
			segments[i] = new IltLineSegment(pts[i], pts[i + 1]);
		System.arraycopy(pts, 0, points, 0, nbPoints);
		if (touch) {
			removeRedundantPoints();
		}
	}

	public IltLogicalPolyline(IlvPoint[] pts) {
		this(pts, true);
	}

	public IlpPolyline upgrade() {
		return new IlpPolyline(points, false);
	}

	public int getNumberOfPoints() {
		return numberOfSegments + 1;
	}

	/**
	 * Java serialization uses the object returned here in place of the one read, so a deserialized
	 * instance comes back as an IlpPolyline.
	 */
	private Object readResolve() throws ObjectStreamException {
		return upgrade();
	}

	/**
	 * The polyline is treated as having no interior, so no point or rectangle is ever contained.
	 */
	public boolean contains(double x, double y) {
		return false;
	}

	public boolean contains(Point2D p) {
		return this.contains(p.getX(), p.getY());
	}

	/**
	 * Passes the rectangle to each segment as two opposite corners and stops at the first hit;
	 * zero segments give false.
	 */
	public boolean intersects(double x, double y, double w, double h) {
		double x2 = x + w;
		double y2 = y + h;
		for (int i = 0; i < numberOfSegments; i++)
			if (segments[i].intersects(x, y, x2, y2))
				return true;
		return false;
	}

	public boolean intersects(Rectangle2D r) {
		return this.intersects(r.getX(), r.getY(), r.getWidth(), r.getHeight());
	}

	public boolean contains(double x, double y, double w, double h) {
		return false;
	}

	public boolean contains(Rectangle2D r) {
		return this.contains(r.getX(), r.getY(), r.getWidth(), r.getHeight());
	}

	/**
	 * Yields one step per point, a move to the first and a line to each later one, with no closing
	 * step; it reads the points field on each call, so later edits are visible to it.
	 */
	public PathIterator getPathIterator(final AffineTransform at) {
		return new PathIterator() {
			private int index = 0;

			public int currentSegment(double[] coords) {
				coords[0] = points[index].x;
				coords[1] = points[index].y;
				if (at != null)
					at.transform(coords, 0, coords, 0, 1);
				return index == 0 ? SEG_MOVETO : SEG_LINETO;
			}

			public int currentSegment(float[] coords) {
				coords[0] = points[index].x;
				coords[1] = points[index].y;
				if (at != null)
					at.transform(coords, 0, coords, 0, 1);
				return index == 0 ? SEG_MOVETO : SEG_LINETO;
			}

			public int getWindingRule() {
				return WIND_NON_ZERO;
			}

			public boolean isDone() {
				// the polyline has numberOfSegments + 1 points
				return index > numberOfSegments;
			}

			public void next() {
				index++;
			}
		};
	}

	/**
	 * Flatness is ignored because the path consists only of straight lines.
	 */
	public PathIterator getPathIterator(AffineTransform at, double f) {
		return getPathIterator(at);
	}

	/**
	 * Picks the segment whose midpoint lies nearest, by length along the path, to the halfway
	 * point of the polyline, and returns that midpoint, the segment's orientation and its slope
	 * dy/dx.
	 */
	public PointAndDirection getMedian() {
		int nbSegments = numberOfSegments;
		if (nbSegments == 0)
			return new PointAndDirection(from, 224, Float.NaN);
		float leng = 0.0f;
		for (int i = 0; i < nbSegments; ++i)
			leng += segments[i].length();
		float half = 0.5f * leng;
		float len = 0.0f;
		for (int i = 0; i < nbSegments; ++i) {
			len += segments[i].length();
			if (len >= half) {
				IlpLineSegment seg = segments[i];
				// len is now the path length at the midpoint of segment i; a half at or after it
				// can only switch to the next segment, one before it only to the previous segment.
				len -= (segments[i].length() * 0.5f);
				if (half >= len) {
					if ((i + 1) < nbSegments) {
						// nleng lies halfway between the midpoints of segments i and i + 1; for
						// lengths 10 and 2 the total is 12, half 6, len 5, nleng 5 + 12 * 0.25 =
						// 8, and 6 is not past 8, so segment 0 is kept.
						float nleng = len + (segments[i].length()
								+ segments[i + 1].length()) * 0.25f;
						if (half > nleng)
							seg = segments[i + 1];
					}
				} else if (i > 0) {
					// pleng lies halfway between the midpoints of segments i - 1 and i, so the
					// earlier segment wins only when half falls before it.
					float pleng = len - (segments[i].length() + segments[i - 1]
							.length()) * 0.25f;
					if (half < pleng)
						seg = segments[i - 1];
				}
				IlvPoint sfrom = seg.getFrom();
				IlvPoint sto = seg.getTo();
				// The slope is a float division, so a vertical segment gives an infinite slope and
				// a zero-length one gives NaN.
				return new PointAndDirection(new IlvPoint(0.5f * (sfrom.x + sto.x),
						0.5f * (sfrom.y + sto.y)), seg.getOrientation(),
						((sfrom.y - sto.y) / (sfrom.x - sto.x)));
			}
		}
		return null; // can't happen
	}

	/**
	 * Generates a polyline with all the segments displaced by a distance dist.
	 * The side of the displacement is given by the sign of dist. Corner points
	 * get a miter like treatment controlled by miterLimit.
	 * <p>
	 * 
	 * @param dist
	 *            the distance between the two compute parallels
	 * @param miterLimit
	 *            miter joint limit parameter
	 * @return - displace polyline
	 */
	public IltLogicalPolyline computeParallel(float dist, float miterLimit) {
		// Returns this instance, not a copy; a caller that modifies the result must clone it
		// first, as the three-argument overload does.
		if (dist == 0)
			return this;
		// 2 * bb below equals the squared miter length per unit of dist, so bb > miterLimit² / 2
		// means the miter would reach farther than miterLimit times dist.
		float miterLimit2accept = miterLimit * miterLimit * 0.5f;
		IltLineSegment[] realSegments = new IltLineSegment[numberOfSegments];
		int nonDegenSegments = 0;
		// Moves non-degenerate segments to the front: each one is written at nonDegenSegments, and
		// the index advances only when its ends differ, so a zero-length segment is overwritten by
		// the next.
		for (int i = 0; i < numberOfSegments; i++) {
			realSegments[nonDegenSegments] = segments[i];
			if (!realSegments[nonDegenSegments].getFrom().equals(
					realSegments[nonDegenSegments].getTo()))
				nonDegenSegments++;
		}
		// If every segment has zero length, every point equals from, so from.equals(to) holds and
		// setNumberOfSegments(0) accepts it.
		if (nonDegenSegments == 0) {
			IltLogicalPolyline result = new IltLogicalPolyline(from, to);
			result.setNumberOfSegments(0);
			return result;
		}
		// get array of segment vectors as pairs, dx,dy for each segment
		float[] segvec = new float[2 * nonDegenSegments];
		for (int i = 0; i < nonDegenSegments; i++) {
			// These locals shadow the fields only inside the loop; from and to after it refer to
			// the fields again.
			IlvPoint from = realSegments[i].getFrom();
			IlvPoint to = realSegments[i].getTo();
			segvec[2 * i] = to.x - from.x;
			segvec[2 * i + 1] = to.y - from.y;
		}

		// convert segment vectors to unit vectors
		float[] unitvec = new float[2 * nonDegenSegments];
		for (int i = 0; i < nonDegenSegments; i++) {
			float x = segvec[2 * i];
			float y = segvec[2 * i + 1];
			// Axis-aligned vectors get exact unit components instead of going through sqrt.
			if (x == 0) {
				unitvec[2 * i] = 0;
				unitvec[2 * i + 1] = y > 0 ? 1 : y < 0 ? -1 : 0;
			} else if (y == 0) {
				unitvec[2 * i] = x > 0 ? 1 : x < 0 ? -1 : 0;
				unitvec[2 * i + 1] = 0;
			} else {
				float norm = 1.0F / (float) Math.sqrt(x * x + y * y);
				unitvec[2 * i] = norm * x;
				unitvec[2 * i + 1] = norm * y;
			}
		}

		// compute points of parallel
		IlvPoint points[] = new IlvPoint[2 * nonDegenSegments];
		int k = 0;

		// first point
		IlvPoint fp = from;
		float ux = unitvec[0];
		float uy = unitvec[1];
		// Offsets along the normal (-uy, ux); for a segment heading +x and dist 2, the point (x,
		// y) moves to (x, y + 2).
		points[0] = new IlvPoint(fp.x - dist * uy, fp.y + dist * ux);

		// intermediate points
		for (int i = 1; i < nonDegenSegments; i++) {
			IlvPoint ip = realSegments[i].getFrom();
			ux = unitvec[2 * (i - 1)];
			uy = unitvec[2 * (i - 1) + 1];
			float vx = unitvec[2 * i];
			float vy = unitvec[2 * i + 1];
			float dx = ux + vx;
			float dy = uy + vy;
			// Opposite directions make 1 + u·v zero, which the miter formula would divide by, so
			// the corner point itself is emitted.
			if (dx == 0 && dy == 0) {
				// U-turn: extra (identical) point and no elbow point
				points[++k] = ip;
			} else {
				// bb * (u + v) has length 1 / cos(θ/2); for u = (1, 0), v = (0, 1) and dist 2, bb
				// is 1 and the corner moves by (-2, 2), where both offset lines meet.
				float sat2 = (1 + ux * vx + uy * vy);
				float bb = 1.0f / sat2;
				float newx = bb * dx;
				float newy = bb * dy;
				points[++k] = new IlvPoint(ip.x - dist * newy, ip.y + dist
						* newx);

				// check if an extra offset point is needed
				if (bb > miterLimit2accept) {
					// The sign of the cross product gives the turn direction; only a corner on the
					// outer side of the turn is bevelled, replacing the miter point with the ends
					// of the two adjacent offset segments.
					float det = ux * vy - uy * vx;
					int detsign = det > 0 ? 1 : det < 0 ? 2 : 0;
					if (detsign == ((dist >= 0) ? 2 : 1)) {
						points[k] = new IlvPoint(ip.x - dist * uy, ip.y
								+ dist * ux);
						points[++k] = new IlvPoint(ip.x - dist * vy, ip.y
								+ dist * vx);
					}
				}
			}
		}

		// last point
		IlvPoint tp = to;
		ux = unitvec[2 * (nonDegenSegments - 1)];
		uy = unitvec[2 * (nonDegenSegments - 1) + 1];
		points[++k] = new IlvPoint(tp.x - dist * uy, tp.y + dist * ux);

		// k becomes a count and the array is trimmed to it; the one-argument constructor then runs
		// removeRedundantPoints.
		k++;
		if (points.length > k) {
			IlvPoint r[] = new IlvPoint[k];
			System.arraycopy(points, 0, r, 0, k);
			points = r;
		}
		return new IltLogicalPolyline(points);
	}

	/**
	 * Generates a polyline parallel to this one, displaced by a distance dist,
	 * and optionally reverses its orientation.
	 * <p>
	 * 
	 * @param dist
	 *            the distance between the two compute parallels
	 * @param miterLimit
	 *            miter joint limit parameter
	 * @param reverse
	 *            if true revert the orientation of the polyline
	 * @return - displace polyline
	 */
	public IltLogicalPolyline computeParallel(float dist, float miterLimit,
			boolean reverse) {
		IltLogicalPolyline result = computeParallel(dist, miterLimit);
		if (reverse) {
			// A zero distance returns this, so reversing it without a clone would flip the
			// original polyline.
			if (result == this)
				result = (IltLogicalPolyline) result.clone();
			result.reverse();
		}
		return result;
	}

	/**
	 * Generates two polylines offset on each side of this polyline. Corner
	 * points use a miter like strategy controlled by miterLimit, otherwise a
	 * bevel like strategy is used.
	 * <p>
	 * 
	 * @param w
	 *            the width of the thick line.
	 * @param miterLimit
	 *            miter joint limit parameter
	 * @return the two offset polylines.
	 */
	public TwoPolylines computeThickLinkShape(float w, float miterLimit) {
		// A zero width returns this same instance as both sides.
		if (w == 0)
			return new TwoPolylines(this, this);

		// Builds both offsets at once, in the same way as computeParallel with +radius and
		// -radius: co1 lies on the (-uy, ux) side and co2 on the other.
		float radius = w * 0.5f;
		float sinLim = miterLimit * miterLimit * 0.5f;

		IltLineSegment[] realSegments = new IltLineSegment[numberOfSegments];
		int nonDegenSegments = 0;
		for (int i = 0; i < numberOfSegments; i++) {
			realSegments[nonDegenSegments] = segments[i];
			if (!realSegments[nonDegenSegments].getFrom().equals(
					realSegments[nonDegenSegments].getTo()))
				nonDegenSegments++;
		}
		if (nonDegenSegments == 0) {
			IltLogicalPolyline r = new IltLogicalPolyline(from, to);
			r.setNumberOfSegments(0);
			return new TwoPolylines(r, r);
		}

		float[] segvec = new float[2 * nonDegenSegments];
		for (int i = 0; i < nonDegenSegments; i++) {
			IlvPoint from = realSegments[i].getFrom();
			IlvPoint to = realSegments[i].getTo();
			segvec[2 * i] = to.x - from.x;
			segvec[2 * i + 1] = to.y - from.y;
		}

		float[] unitvec = new float[2 * nonDegenSegments];
		for (int i = 0; i < nonDegenSegments; i++) {
			float x = segvec[2 * i];
			float y = segvec[2 * i + 1];
			if (x == 0) {
				unitvec[2 * i] = 0;
				unitvec[2 * i + 1] = y > 0 ? 1 : y < 0 ? -1 : 0;
			} else if (y == 0) {
				unitvec[2 * i] = x > 0 ? 1 : x < 0 ? -1 : 0;
				unitvec[2 * i + 1] = 0;
			} else {
				float s = 1.0F / (float) Math.sqrt(x * x + y * y);
				unitvec[2 * i] = s * x;
				unitvec[2 * i + 1] = s * y;
			}
		}

		// corners[i] is the turn at the start of segment i: 1 for a positive cross product of the
		// raw vectors, 2 for negative, 0 for collinear; the end entries are never read.
		int[] corners = new int[nonDegenSegments + 1];
		corners[0] = 0;
		for (int i = 1; i < nonDegenSegments; i++) {
			float s = segvec[2 * (i - 1)] * segvec[2 * i + 1] - segvec[2 * i
					- 1]
					* segvec[2 * i];
			corners[i] = s > 0 ? 1 : s < 0 ? 2 : 0;
		}
		corners[nonDegenSegments] = 0;

		IlvPoint co1[] = new IlvPoint[2 * nonDegenSegments];
		IlvPoint co2[] = new IlvPoint[2 * nonDegenSegments];
		int k1 = 0;
		int k2 = 0;

		// first point
		IlvPoint fp = from;
		float ux = unitvec[0];
		float uy = unitvec[1];
		co1[0] = new IlvPoint(fp.x - radius * uy, fp.y + radius * ux);
		co2[0] = new IlvPoint(fp.x + radius * uy, fp.y - radius * ux);

		// intermediate points
		for (int i = 1; i < nonDegenSegments; i++) {
			IlvPoint ip = realSegments[i].getFrom();
			ux = unitvec[2 * (i - 1)];
			uy = unitvec[2 * (i - 1) + 1];
			float vx = unitvec[2 * i];
			float vy = unitvec[2 * i + 1];
			float dx = ux + vx;
			float dy = uy + vy;
			if (dx == 0 && dy == 0) {
				// U-turn: extra (identical) point and no elbow
				// point
				co1[++k1] = ip;
				co2[++k2] = ip;
			} else {
				float sat2 = (1 + ux * vx + uy * vy);
				float bb = 1.0f / sat2;
				float bbx = bb * dx;
				float bby = bb * dy;
				co1[++k1] = new IlvPoint(ip.x - radius * bby, ip.y + radius
						* bbx);
				co2[++k2] = new IlvPoint(ip.x + radius * bby, ip.y - radius
						* bbx);

				// check if an extra offset point is needed
				if (bb > sinLim) {
					// Only the outer side is bevelled, co2 on a positive turn and co1 on a
					// negative one, matching computeParallel for negative and positive dist.
					if (corners[i] == 1) { // right hand corner
						co2[k2] = new IlvPoint(ip.x + radius * uy, ip.y - radius
								* ux);
						co2[++k2] = new IlvPoint(ip.x + radius * vy, ip.y
								+ -radius * vx);
					} else if (corners[i] == 2) { // left hand corner
						co1[k1] = new IlvPoint(ip.x - radius * uy, ip.y + radius
								* ux);
						co1[++k1] = new IlvPoint(ip.x - radius * vy, ip.y
								+ radius * vx);
					}
				}
			}
		}

		// last point
		IlvPoint tp = to;
		ux = unitvec[2 * (nonDegenSegments - 1)];
		uy = unitvec[2 * (nonDegenSegments - 1) + 1];
		co1[++k1] = new IlvPoint(tp.x - radius * uy, tp.y + radius * ux);
		co2[++k2] = new IlvPoint(tp.x + radius * uy, tp.y - radius * ux);
		k1++;
		k2++;
		if (co1.length > k1) {
			IlvPoint r[] = new IlvPoint[k1];
			System.arraycopy(co1, 0, r, 0, k1);
			co1 = r;
		}
		if (co2.length > k2) {
			IlvPoint r[] = new IlvPoint[k2];
			System.arraycopy(co2, 0, r, 0, k2);
			co2 = r;
		}
		// The co2 side comes first in the pair.
		return new TwoPolylines(new IltLogicalPolyline(co2), new IltLogicalPolyline(
				co1));
	}

	/**
	 * Applies the transformation to the polyline.
	 */
	public void applyTransform(IlvTransformer t) {
		// A null transformer changes nothing. A clone of each point is transformed and stored, so
		// IlvPoint objects shared with copies keep their values; segments and ends are then
		// rebuilt.
		if (t != null) {
			for (int i = 0; i <= numberOfSegments; i++) {
				IlvPoint p = (IlvPoint) points[i].clone();
				t.apply(p);
				points[i] = p;
			}
			for (int i = 0; i < numberOfSegments; i++)
				segments[i] = new IltLineSegment(points[i], points[i + 1]);
			from = points[0];
			to = points[numberOfSegments];
		}
	}

	/**
	 * Swaps point i with point numberOfSegments - i, working outward from the middle: with 4
	 * points (n = 3) it swaps 1 and 2, then 0 and 3; with one point the shift gives -1 and nothing
	 * is swapped.
	 */
	public void reverse() {
		for (int i = ((numberOfSegments - 1) >> 1); i >= 0; i--) {
			IlvPoint point = points[i];
			points[i] = points[numberOfSegments - i];
			points[numberOfSegments - i] = point;
		}
		for (int i = 0; i < numberOfSegments; i++)
			segments[i] = new IltLineSegment(points[i], points[i + 1]);
		from = points[0];
		to = points[numberOfSegments];
	}

	/**
	 * Inserts p after point i, so i runs from -1 (p becomes the first point) to numberOfSegments
	 * (p becomes the last); for A, B, C, insertPoint(0, P) gives A, P, B, C with segments A-P,
	 * P-B, B-C.
	 */
	public void insertPoint(int i, IlvPoint p) {
		IltLineSegment[] newsegments = new IltLineSegment[numberOfSegments + 1];
		IlvPoint[] newpoints = new IlvPoint[numberOfSegments + 2];
		System.arraycopy(points, 0, newpoints, 0, i + 1);
		newpoints[i + 1] = p;
		System.arraycopy(points, i + 1, newpoints, i + 2, numberOfSegments - i);
		if (i == -1) {
			newsegments[0] = new IltLineSegment(p, newpoints[1]);
			System.arraycopy(segments, 0, newsegments, 1, numberOfSegments);
		} else if (i == numberOfSegments) {
			System.arraycopy(segments, 0, newsegments, 0, numberOfSegments);
			newsegments[numberOfSegments] = new IltLineSegment(
					newpoints[numberOfSegments], p);
		} else {
			System.arraycopy(segments, 0, newsegments, 0, i);
			newsegments[i] = new IltLineSegment(newpoints[i], p);
			newsegments[i + 1] = new IltLineSegment(p, newpoints[i + 2]);
			System.arraycopy(segments, i + 1, newsegments, i + 2,
					numberOfSegments - i - 1);
		}
		segments = newsegments;
		points = newpoints;
		numberOfSegments++;
		from = points[0];
		to = points[numberOfSegments];
	}

	/**
	 * With no segments, p goes between from and to, giving two segments; otherwise the index from
	 * getClosestSegment is used as the point p follows, which splits that segment.
	 */
	public void insertPoint(IlvPoint p) {
		if (numberOfSegments == 0) {
			IltLineSegment[] newsegments = new IltLineSegment[2];
			IlvPoint[] newpoints = new IlvPoint[3];
			newpoints[0] = from;
			newpoints[1] = p;
			newpoints[2] = to;
			newsegments[0] = new IltLineSegment(from, p);
			newsegments[1] = new IltLineSegment(p, to);

			segments = newsegments;
			points = newpoints;
			numberOfSegments = 2;
		} else {
			insertPoint(getClosestSegment(p), p);
		}
	}

	/**
	 * Rebuilds only the one or two segments that touch the moved point, and updates from or to
	 * when an end point moves.
	 */
	public void movePoint(int index, IlvPoint p) {
		if (points != null)
			points[index] = p;
		if (index == 0)
			from = p;
		if (index == numberOfSegments)
			to = p;
		if (segments != null) {
			if (index > 0)
				segments[index - 1] = new IltLineSegment(points[index - 1], p);
			if (index < numberOfSegments)
				segments[index] = new IltLineSegment(p, points[index + 1]);
		}
	}

	/**
	 * Needs at least one segment, as both new arrays are one shorter. An inner point's two
	 * segments merge into one joining its neighbours: for A, B, C, D, removing B gives A-C, C-D.
	 */
	public void removePoint(int i) {
		if (i < 0 || i > numberOfSegments)
			throw new Error("IltLogicalPolyline.removePoint index out of range");
		IltLineSegment[] newsegments = new IltLineSegment[numberOfSegments - 1];
		IlvPoint[] newpoints = new IlvPoint[numberOfSegments];
		if (i > 0) {
			System.arraycopy(segments, 0, newsegments, 0, i - 1);
			System.arraycopy(points, 0, newpoints, 0, i);
			if (i < numberOfSegments)
				newsegments[i - 1] = new IltLineSegment(points[i - 1],
						points[i + 1]);
		}
		if (i < numberOfSegments) {
			System.arraycopy(segments, i + 1, newsegments, i,
					numberOfSegments - i - 1);
			System.arraycopy(points, i + 1, newpoints, i, numberOfSegments - i);
		}
		segments = newsegments;
		points = newpoints;
		numberOfSegments--;
		from = points[0];
		to = points[numberOfSegments];
	}

	/**
	 * Compacts in place: j counts kept segments and never exceeds i0, so writes at j and j + 1
	 * never overtake reads at i0 and beyond.
	 */
	public void removeRedundantPoints() {
		int i0 = 0;
		int i1 = 0;
		int j = 0;
		while (true) {
			// i1 advances while isPointOnSegment accepts points i0, i1 and i1 + 1; points i0 to i1
			// then collapse into one segment.
			while (i1 < numberOfSegments
					&& isPointOnSegment(points[i0], points[i1], points[i1 + 1])) {
				i1++;
			}
			// An empty run ends the scan, and the arrays are cut to the j segments kept.
			if (i1 - i0 == 0) {
				if (j < numberOfSegments) {
					IltLineSegment[] newsegments = new IltLineSegment[j];
					IlvPoint[] newpoints = new IlvPoint[j + 1];
					System.arraycopy(segments, 0, newsegments, 0, j);
					System.arraycopy(points, 0, newpoints, 0, j + 1);
					segments = newsegments;
					points = newpoints;
					numberOfSegments = j;
				}
				return;
			}
			// A run of one keeps its segment object, moved down only if an earlier merge left a
			// gap; longer runs get a new segment from kept point j to point i1.
			if (i1 - i0 == 1) {
				if (j < i0) { // used to avoid copy the initial point
					points[j + 1] = points[i1];
					segments[j] = segments[i0];
				}
			} else {
				points[j + 1] = points[i1];
				segments[j] = new IltLineSegment(points[j], points[j + 1]);
			}
			i0 = i1;
			j++;
		}
	}

	/**
	 * Floors the point coordinates of this polyline to integers and returns a
	 * new IltPolyline.
	 */
	public IltPolyline floor() {
		// Math.floor rounds toward negative infinity, so -0.5 becomes -1 where a plain int cast
		// would give 0.
		int np = points.length;
		int x[] = new int[np];
		int y[] = new int[np];
		for (int i = 0; i < np; i++) {
			x[i] = (int) Math.floor(points[i].x);
			y[i] = (int) Math.floor(points[i].y);
		}
		return new IltPolyline(x, y, np);
	}

	/**
	 * Adjust the beginning of the logical polyline so that it won't overlap the
	 * arrow.
	 */
	public void adjustForFromArrow(float length, float width) {
		// The first segment is passed reversed, so its end point is the start of the polyline,
		// where the arrow sits.
		IlvPoint newPoints[] = adjustForArrow(new IltLineSegment(getSegment(0)
				.getTo(), getSegment(0).getFrom()), length, width);
		// A short first segment also moves its far end: point 1 is moved unless it is the polyline
		// end (checked by reference), in which case a new point is inserted so the end stays
		// fixed.
		if (newPoints.length == 2) {
			if (getSegment(0).getTo() != getTo()) {
				movePoint(1, newPoints[1]);
			} else {
				insertPoint(0, newPoints[1]);
			}
		}
		// Inserting after index 0 keeps the start; for one short segment the result is from, arrow
		// base, moved point, to.
		insertPoint(0, newPoints[0]);
	}

	/**
	 * Adjust the end of the logical polyline so that it won't overlap the
	 * arrow.
	 */
	public void adjustForToArrow(float length, float width) {
		IlvPoint newPoints[] = adjustForArrow(
				getSegment(getNumberOfSegments() - 1), length, width);
		if (newPoints.length == 2) {
			// For a single segment the end points are kept and a point is inserted between them
			// instead of moving one.
			if (getSegment(getNumberOfSegments() - 1).getFrom() != getFrom()) {
				movePoint(getNumberOfPoints() - 2, newPoints[1]);
			} else {
				insertPoint(getNumberOfSegments() - 1, newPoints[1]);
			}
		}
		// Puts the arrow base just before the end; for one short segment the result is from, moved
		// point, arrow base, to.
		insertPoint(getNumberOfSegments() - 1, newPoints[0]);
	}

	/**
	 * Adjust the given segment so that it won't overlap the arrow. Note that
	 * the y axis is going down the screen.
	 * 
	 * @param closeSegment
	 *            the segment to adjust; its end point is at the arrow.
	 * @param length
	 *            the length of the arrow
	 * @param width
	 *            the width of the arrow
	 * @return an array of one point if only the point next to the arrow base is
	 *         computed, or an array of two points if the segment is too short
	 *         for the arrow and the end point must be moved as well.
	 */
	public IlvPoint[] adjustForArrow(IltLineSegment closeSegment, float length,
			float width) {
		// A near-zero length with direction code 0 is switched to code 1, so the proportional
		// formulas below never divide by that length.
		float oldDist = closeSegment.length();
		int orientation = closeSegment.getDirection();
		if (oldDist <= 1e-10 && orientation == 0)
			orientation = 1;
		IlvPoint[] newPoints;
		// Two points are needed when arrow length plus half its width exceeds the segment; the
		// second point lies that distance back from the end, beyond the segment start.
		if (length + width / 2.0f > oldDist) {
			newPoints = new IlvPoint[2];
			if (orientation == 0) {
				// For (0,0) to (10,0) with length 8 and width 6: 11 > 10, so newPoints[1] = (10 -
				// 1.1*10, 0) = (-1, 0).
				float posNewEndPoint = (length + width / 2.0f) / oldDist;
				newPoints[1] = new IlvPoint(closeSegment.getTo().x - posNewEndPoint
						* (closeSegment.getTo().x - closeSegment.getFrom().x),
						closeSegment.getTo().y - posNewEndPoint
								* (closeSegment.getTo().y - closeSegment.getFrom().y));
			} else {
				// Codes 1, 2, 4 and 8 offset the end along +x, -x, +y and -y; any other code adds
				// no offset on that axis.
				float newPosXAdj = length + width / 2.0f;
				newPoints[1] = new IlvPoint(closeSegment.getTo().x
						+ (orientation == 1 ? newPosXAdj
								: orientation == 2 ? -newPosXAdj
										: 0),
						closeSegment.getTo().y
								+ (orientation == 4 ? newPosXAdj
										: orientation == 8 ? -newPosXAdj
												: 0));
			}
		} else {
			newPoints = new IlvPoint[1];
		}

		if (orientation == 0) {
			// Places the arrow base length back from the end along the segment; for (0,0) to
			// (10,0) and length 8 it is (2, 0).
			float posNewPoint = length / oldDist;
			newPoints[0] = new IlvPoint(closeSegment.getTo().x - posNewPoint
					* (closeSegment.getTo().x - closeSegment.getFrom().x),
					closeSegment.getTo().y - posNewPoint
							* (closeSegment.getTo().y - closeSegment.getFrom().y));
		} else {
			newPoints[0] = new IlvPoint(closeSegment.getTo().x
					+ (orientation == 1 ? length
							: orientation == 2 ? -length : 0),
					closeSegment.getTo().y
							+ (orientation == 4 ? length
									: orientation == 8 ? -length
											: 0));
		}
		return newPoints;
	}

}
