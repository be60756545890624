/*
 * Pairs the left and right parallels of a polyline, each an IlpPolyPoints, in public fields;
 * toString prints both through their own string forms.
 */
package ilog.cpl.graphic.views.internal;

import ilog.cpl.graphic.views.IlpPolyPoints;

/**
 * To store the two parallels of a polyline
 */
public class IlpPolyTwoPolylines {
	public IlpPolyPoints leftparallel;
	public IlpPolyPoints rightparallel;
	public IlpPolyTwoPolylines(
			IlpPolyPoints left,
			IlpPolyPoints right) {
		leftparallel = left;
		rightparallel = right;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(getClass().getName());
		sb.append("[leftparallel=");
		sb.append(leftparallel);
		sb.append(", rightparallel=");
		sb.append(rightparallel);
		sb.append("]");
		return sb.toString();
	}
}
