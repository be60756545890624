package ilog.tgo.graphic;

import ilog.cpl.graphic.views.IlpLineSegment;
import ilog.views.IlvPoint;

/**
 * This class represents a line segment, i. e. the segment that links 2 points in a 2D plane. This class uses the IlvPoint
 * class to represent the extremity of the segment.
 */
public class IltLineSegment extends IlpLineSegment implements Cloneable {

    /**
     * Constructor.
     * 
     * @param from
     *            the first point
     * @param to
     *            the last point
     */
    public IltLineSegment(IlvPoint from, IlvPoint to) {
	super(from, to);
    }

    /**
     * Returns a clone of the receiver.
     */
    @Override
    public Object clone() {
	// Builds a new segment from getFrom and getTo instead of calling super.clone.
	return new IltLineSegment(getFrom(), getTo());
    }

}
