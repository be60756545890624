package ilog.tgo.graphic.renderer.internal;

import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.util.NoSuchElementException;

/**
 * A PathIterator generator for an arrow line
 */
public class IltArrowLineIterator implements PathIterator {
	private Point2D start, end;
	private AffineTransform transform;
	private int index;
	
	private double headX, headY;
	private double wingDx, wingDy;
	private int wingSize;
	private double dirX, dirY;
	
	public IltArrowLineIterator(Point2D start, Point2D end, AffineTransform transform) {
		this.start = start;
		this.end = end;
		this.transform = transform;
		double dx = end.getX()-start.getX();
		// Taken as start minus end, so dirY is the negated screen direction; the points below add
		// dirY wherever they subtract dirX.
		double dy = start.getY()-end.getY();
		// When start equals end, dist is 0 and both direction components become NaN, which then
		// carries into every point produced.
		double dist = Math.sqrt(dx*dx+dy*dy);
		dirX = dx/dist;
		dirY = dy/dist;
		
		// Sizes are in untransformed units, so the transform scales the head with the line.
		// Example: start (0,0), end (0,100) give dirX 0, dirY -1, wingDx -4, wingDy 0, head base
		// (0,84), wings (4,84) and (-4,84), and shaft end (0,96).
		int size = 4;                      
		int headLength = 4*size;
		wingDx =  size * dirY; 
		wingDy =  size * dirX; 
		wingSize = size;
		headX = end.getX()-headLength*dirX;
		headY = end.getY()+headLength*dirY;
	}

	/* (non-Javadoc)
	 * @see java.awt.geom.PathIterator#getWindingRule()
	 */
	public int getWindingRule() {
		return WIND_NON_ZERO;
	}

	/* (non-Javadoc)
	 * @see java.awt.geom.PathIterator#isDone()
	 */
	public boolean isDone() {
		// Six segments: move to start, line to shaft end, move to tip, line to each wing, then
		// close back to the tip.
		return index>5;
	}

	/* (non-Javadoc)
	 * @see java.awt.geom.PathIterator#next()
	 */
	public void next() {
		index++;
	}

	/* (non-Javadoc)
	 * @see java.awt.geom.PathIterator#currentSegment(float[])
	 */
	public int currentSegment(float[] coords) {
		if (isDone()) {
			throw new NoSuchElementException("line iterator out of bounds");
		}
		// Index 5 keeps this type and sets no coordinates, closing the head subpath.
		int type = PathIterator.SEG_CLOSE;
		if (index==0) {
			coords[0] = (float) start.getX();
			coords[1] = (float) start.getY();
			type = PathIterator.SEG_MOVETO;
		} else if (index==1) {
			// Draw line from start to just before the end
			coords[0] = (float) (end.getX() - wingSize*dirX);
			coords[1] = (float) (end.getY() + wingSize*dirY);
			type = PathIterator.SEG_LINETO;
		} else if (index==2) {
			// Move to End
			coords[0] = (float) end.getX();
			coords[1] = (float) end.getY();
			type = PathIterator.SEG_MOVETO;
		} else if (index==3) {
			// Draw line from End to LeftWing
			coords[0] = (float) (headX-wingDx);
			coords[1] = (float) (headY-wingDy);
			type = PathIterator.SEG_LINETO;
		} else if (index==4) {
			// Draw line from LeftWing to RightWing
			coords[0] = (float) (headX+wingDx);
			coords[1] = (float) (headY+wingDy);
			type = PathIterator.SEG_LINETO;
		}
		if (transform != null) {
			// Transforms one point in place, so the caller's array holds transformed coordinates
			// on return.
			transform.transform(coords, 0, coords, 0, 1);
		}
		return type;
	}

	/* (non-Javadoc)
	 * @see java.awt.geom.PathIterator#currentSegment(double[])
	 */
	public int currentSegment(double[] coords) {
		if (isDone()) {
			throw new NoSuchElementException("line iterator out of bounds");
		}
		int type = PathIterator.SEG_CLOSE;
		if (index==0) {
			coords[0] = start.getX();
			coords[1] = start.getY();
			type = PathIterator.SEG_MOVETO;
		} else if (index==1) {
			// Draw line from start to just before the end
			coords[0] = end.getX() - wingSize*dirX;
			coords[1] = end.getY() + wingSize*dirY;
			type = PathIterator.SEG_LINETO;
		} else if (index==2) {
			// Move to End
			coords[0] = end.getX();
			coords[1] = end.getY();
			type = PathIterator.SEG_MOVETO;
		} else if (index==3) {
			// Draw line from End to LeftWing
			coords[0] = headX-wingDx;
			coords[1] = headY-wingDy;
			type = PathIterator.SEG_LINETO;
		} else if (index==4) {
			// Draw line from LeftWing to RightWing
			coords[0] = headX+wingDx;
			coords[1] = headY+wingDy;
			type = PathIterator.SEG_LINETO;
		}
		if (transform != null) {
			transform.transform(coords, 0, coords, 0, 1);
		}
		return type;
	}

}
