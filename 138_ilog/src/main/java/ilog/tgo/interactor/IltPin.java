/*
 * Draws a small round pin marker, optionally with an arrow-like mark pointing left, right, up or
 * down, and exposes it as a graphic with a center point, a direction code and a foreground color.
 * The static helpers draw the circle (diameter 6, radius 3) and the marks. boundingBox and
 * contains work from the same center and offsets, but in transformed, floored integer coordinates.
 * Queries that take a transformer apply it to a clone of the center, so the stored center changes
 * only through applyTransform or setCenter.
 */
package ilog.tgo.interactor;

import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;

class IltPin extends IlvGraphic {
	
	/**
	 * This is a private copy made by the constructor. getCenter returns this same object, so a
	 * caller that changes it moves the pin.
	 */
	private IlvPoint _center;
	
	/**
	 * Direction code 1 draws the mark left of the center, 2 right, 4 above and 8 below. Any other
	 * value draws the circle alone and gets the plain 9x9 bounding box.
	 */
	private int _direction;
	
	private Color _foreground;
	
	private static final float diameter = 6.0f;
	private static final float radius = diameter / 2.0f;
	
	/**
	 * Each case draws a stem 4 to 6 pixels out from the center, then vertical (or horizontal)
	 * strokes that narrow from 7 pixels wide to a single pixel at distance 10. For example,
	 * direction 1 at (50,20) gives a stem from x=46 to 44 and a tip at (40,20).
	 */
	private static void drawMarks(Graphics g, int x, int y, int direction) {
		switch (direction) {
		case 1:
			g.drawLine(x - 4, y, x - 6, y);
			g.drawLine(x - 7, y - 3, x - 7, y + 3);
			g.drawLine(x - 8, y - 2, x - 8, y + 2);
			g.drawLine(x - 9, y - 1, x - 9, y + 1);
			g.drawLine(x - 10, y, x - 10, y);
			break;
		case 2:
			g.drawLine(x + 4, y, x + 6, y);
			g.drawLine(x + 7, y - 3, x + 7, y + 3);
			g.drawLine(x + 8, y - 2, x + 8, y + 2);
			g.drawLine(x + 9, y - 1, x + 9, y + 1);
			g.drawLine(x + 10, y, x + 10, y);
			break;
		case 4:
			g.drawLine(x, y - 4, x, y - 6);
			g.drawLine(x - 3, y - 7, x + 3, y - 7);
			g.drawLine(x - 2, y - 8, x + 2, y - 8);
			g.drawLine(x - 1, y - 9, x + 1, y - 9);
			g.drawLine(x, y - 10, x, y - 10);
			break;
		case 8:
			g.drawLine(x, y + 4, x, y + 6);
			g.drawLine(x - 3, y + 7, x + 3, y + 7);
			g.drawLine(x - 2, y + 8, x + 2, y + 8);
			g.drawLine(x - 1, y + 9, x + 1, y + 9);
			g.drawLine(x, y + 10, x, y + 10);
			break;
		}
	}

	/**
	 * Draws only the outline. The antialiasing hint is saved and restored in finally, so the
	 * caller's Graphics keeps its setting even if drawing throws. The marks are drawn after the
	 * restore, at floored integer coordinates. g must be a Graphics2D for the cast to succeed.
	 */
	static void drawPin(Graphics g, float x, float y, int direction) {
		Ellipse2D.Float shape = new Ellipse2D.Float(x - radius, y - radius, diameter, diameter);
		Graphics2D g2d = (Graphics2D) g; 
		Object oldValue = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		try {
			g2d
					.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
							RenderingHints.VALUE_ANTIALIAS_ON);
			g2d.draw(shape);
		} finally {
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
					oldValue);
		}
		drawMarks(g, (int) Math.floor(x), (int) Math.floor(y), direction);
	}

	static void fillPin(Graphics g, float x, float y, int direction) {
		Ellipse2D.Float shape = new Ellipse2D.Float(x - radius, y - radius, diameter, diameter);
		Graphics2D g2d = (Graphics2D) g; 
		Object oldValue = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		try {
			g2d
					.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
							RenderingHints.VALUE_ANTIALIAS_ON);
			// Filling and then outlining gives the filled pin the same edge as drawPin.
			g2d.fill(shape);
			g2d.draw(shape);
		} finally {
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldValue);
		}
		drawMarks(g, (int) Math.floor(x), (int) Math.floor(y), direction);
	}

	public IltPin(IlvPoint center, int direction) {
		_center = (IlvPoint) center.clone();
		_direction = direction;
		_foreground = Color.black;
	}

	public void draw(Graphics g, IlvTransformer t) {
		IlvPoint center = _center;
		// The center is cloned before the transform is applied, so drawing never moves the stored
		// center. The color is restored in finally.
		if (t != null) {
			center = (IlvPoint) center.clone();
			t.apply(center);			
		}
		Color oldColor = g.getColor();
		try {
			g.setColor(_foreground);
			fillPin(g, center.x, center.y, _direction);
		} finally {
			g.setColor(oldColor);						
		}
	}

	public IlvRect boundingBox(IlvTransformer t) {
		IlvPoint center = _center;
		if (t != null) {
			center = (IlvPoint) center.clone();
			t.apply(center);
		}		
		int x = (int) Math.floor(center.x);
		int y = (int) Math.floor(center.y);
		// Each box covers the circle (x-4 to x+4, 9 pixels) plus the 6 extra pixels that the mark
		// reaches. For example, direction 1 at (50,20) gives x 40..54 and y 16..24.
		switch (_direction) {
		case 1:
			return new IlvRect(x - 10, y - 4, 15, 9);
		case 2:
			return new IlvRect(x - 4, y - 4, 15, 9);
		case 4:
			return new IlvRect(x - 4, y - 10, 9, 15);
		case 8:
			return new IlvRect(x - 4, y - 4, 9, 15);
		}
		return new IlvRect(x - 4, y - 4, 9, 9);
	}

	/**
	 * Only the focus point is tested and the marks are ignored. The squared pixel distance must be
	 * at most 18: an offset of (3,3) gives 18 and hits, while (4,2) gives 20 and misses.
	 */
	public boolean contains(IlvPoint point, IlvPoint focus, IlvTransformer t) {
		IlvPoint center = _center;
		if (t != null) {
			center = (IlvPoint) center.clone();
			t.apply(center);
		}
		int x = (int) Math.floor(center.x);
		int y = (int) Math.floor(center.y);
		int px = (int) Math.floor(focus.x);
		int py = (int) Math.floor(focus.y);
		long xdiff = px - x;
		long ydiff = py - y;
		return xdiff * xdiff + ydiff * ydiff <= 18;
	}

	/**
	 * Unlike the query methods, this changes the stored center in place.
	 */
	public void applyTransform(IlvTransformer t) {
		if (t != null) {
			t.apply(_center);
		}
	}

	public IlvGraphic copy() {
		// The constructor clones _center, so the copy's center is independent of this pin.
		IlvGraphic copy = new IltPin(_center, _direction);
		copy.setForeground(_foreground);
		return copy;
	}
	
	public IlvPoint getCenter() {
		return _center;
	}
	
	/**
	 * The coordinates are copied into the existing point rather than keeping the caller's object,
	 * so later changes to the argument do not move the pin.
	 */
	public void setCenter(IlvPoint center) {
		_center.x = center.x;
		_center.y = center.y;
	}
	
	public Color getForeground() {
		return _foreground;
	}
	
	public void setForeground(Color foreground) {
		_foreground = foreground;
	}
}
