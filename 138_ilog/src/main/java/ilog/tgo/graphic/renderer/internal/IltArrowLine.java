package ilog.tgo.graphic.renderer.internal;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * A {@link Shape} made of a line with an arrow head at its end point.
 * 
 * <p>Bounds, containment and intersection tests are answered by an
 * {@link Area} built from the path of this shape.</p>
 * */
public class IltArrowLine implements Shape {
	
	/**
	 * Both end points are kept by reference and read again by every path iterator, while the
	 * cached area reflects them as they were on first use.
	 */
	private Point2D start;
	private Point2D end;
	/** The Area is used to obtain the proper implementation of
	 * Shape rectagle methods*/
	private Area area;
		
    public IltArrowLine(Point2D start, Point2D end) {
        this.start = start;
        this.end = end;
    }

    public IltArrowLine(double x1, double y1, double x2, double y2) {
        this(new Point2D.Double(x1, y1), new Point2D.Double(x2, y2));
    }
        
    private Area getArea(){
    	if(area == null){
    		// Built once, on the first query, from getPathIterator(null). Only enclosed regions
    		// count, so the zero-width shaft adds nothing and bounds and hit tests reflect the
    		// head triangle.
    		area = new Area(this);
    	}
    	return area;
    }
    
    /* (non-Javadoc)
	 * @see java.awt.Shape#getBounds()
	 */
	public Rectangle getBounds() {
		return getArea().getBounds();
	}
    
    /* (non-Javadoc)
	 * @see java.awt.Shape#getBounds2D()
	 */
	public Rectangle2D getBounds2D() {
		return getArea().getBounds2D();
	}
	
	/* (non-Javadoc)
	 * @see java.awt.Shape#contains(double, double)
	 */
	public boolean contains(double x, double y) {
		return getArea().contains(x, y);
	}
    
	/* (non-Javadoc)
	 * @see java.awt.Shape#contains(java.awt.geom.Point2D)
	 */
	public boolean contains(Point2D point) {
		return getArea().contains(point);
	}
    
	/* (non-Javadoc)
	 * @see java.awt.Shape#intersects(double, double, double, double)
	 */
	public boolean intersects(double x, double y, double w, double h) {
		return getArea().intersects(x, y, w, h);
	}
	
	/* (non-Javadoc)
	 * @see java.awt.Shape#intersects(java.awt.geom.Rectangle2D)
	 */
	public boolean intersects(Rectangle2D rect) {
		return getArea().intersects(rect);
	}
	
    /* (non-Javadoc)
	 * @see java.awt.Shape#contains(double, double, double, double)
	 */
	public boolean contains(double x, double y, double w, double h) {
		return getArea().contains(x, y, w, h);
	}
	
	/* (non-Javadoc)
	 * @see java.awt.Shape#contains(java.awt.geom.Rectangle2D)
	 */
	public boolean contains(Rectangle2D rect) {
		return getArea().contains(rect);
	}    
    
	/* (non-Javadoc)
	 * @see java.awt.Shape#getPathIterator(java.awt.geom.AffineTransform)
	 */
	public PathIterator getPathIterator(AffineTransform at) {
        return new IltArrowLineIterator(start, end, at);
    }

	/* (non-Javadoc)
	 * @see java.awt.Shape#getPathIterator(java.awt.geom.AffineTransform, double)
	 */
	public PathIterator getPathIterator(AffineTransform at, double flatness) {
        // Flatness has no effect: the path holds only straight segments, so there is nothing to
        // flatten.
        return new IltArrowLineIterator(start, end, at);
    }
}
