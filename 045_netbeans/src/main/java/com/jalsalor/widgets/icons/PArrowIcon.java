/*
 * Paints an arrow icon as a triangle filled in the icon's colour, or in gray when the component is
 * disabled; the direction sets the triangle's corners.
 */
package com.jalsalor.widgets.icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Polygon;

import javax.swing.Icon;
import javax.swing.SwingConstants;

/**
 * A filled triangle pointing in one of the SwingConstants directions (NORTH, EAST, SOUTH, WEST);
 * width and height are those of the triangle, the icon adds no margin.
 */
public class PArrowIcon implements Icon {
	private final int myWidth;

	private final int myHeight;

	private final Color myColor;

	private final int myDirection;

	/** An arrow pointing down. */
	public PArrowIcon(int width, int height, Color color) {
		this(width, height, color, SwingConstants.SOUTH);
	}

	public PArrowIcon(int width, int height, Color color, int direction) {
		myWidth = width;
		myHeight = height;
		myColor = color;
		myDirection = direction;
	}

	public int getDirection() {
		return myDirection;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		Color oldColor = g.getColor();
		// A null component counts as enabled; the old colour is restored afterwards.
		g.setColor(c != null && !c.isEnabled() ? Color.GRAY : myColor);
		g.fillPolygon(createArrow(x, y));
		g.setColor(oldColor);
	}

	Polygon createArrow(int x, int y) {
		int w = myWidth;
		int h = myHeight;
		Polygon p = new Polygon();
		switch (myDirection) {
		case SwingConstants.NORTH:
			p.addPoint(x, y + h);
			// With an odd width the tip rounds down: width 7 puts it at x + 3.
			p.addPoint(x + w / 2, y);
			p.addPoint(x + w, y + h);
			break;
		case SwingConstants.EAST:
			p.addPoint(x, y);
			// h / 2 rounds down the same way, so height 5 puts the tip at y + 2.
			p.addPoint(x + w, y + h / 2);
			p.addPoint(x, y + h);
			break;
		case SwingConstants.WEST:
			p.addPoint(x + w, y);
			p.addPoint(x, y + h / 2);
			p.addPoint(x + w, y + h);
			break;
		// SOUTH and any unrecognised direction land here; width 8 and height 4 at 0,0 give the
		// corners (0,0), (8,0) and (4,4).
		default:
			p.addPoint(x, y);
			p.addPoint(x + w, y);
			p.addPoint(x + w / 2, y + h);
			break;
		}
		return p;
	}

	public int getIconWidth() {
		return myWidth;
	}

	public int getIconHeight() {
		return myHeight;
	}
}
