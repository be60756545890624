/*
 * Holds one polyline point together with an int direction and a float slope as public fields, plus
 * a string form for debugging.
 */
package ilog.cpl.graphic.views.internal;

import ilog.views.IlvPoint;

/**
 * A point of a polyline with its direction and slope.
 */
public class IlpPolyPointAndDirection {
	public IlvPoint point;
	public int direction;
	public float slope;
	public IlpPolyPointAndDirection(IlvPoint p, int d, float s, boolean round_up) {
		// Rounding changes the caller's IlvPoint in place, because that same object is stored; for
		// example (2.1, -1.5) becomes (3.0, -1.0).
		if (round_up) {
			p.x = (float) Math.ceil(p.x);
			p.y = (float) Math.ceil(p.y);
		}
		point = p;
		direction = d;
		slope = s;
	}
	public IlpPolyPointAndDirection(IlvPoint p, int d, float s) {
		this(p, d, s, false);
	}
	
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(getClass().getName());
		sb.append("[point=(");
		sb.append(point.x);
		sb.append(",");
		sb.append(point.y);
		sb.append("), direction=");
		sb.append(direction);
		sb.append(", slope=");
		sb.append(slope);
		sb.append("]");
		return sb.toString();
	}
}
