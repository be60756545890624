/*
 * Draws a marker balloon as a Swing back component: a rounded rectangle with a two-step drop
 * shadow and a triangular pointer on one side. The outer class holds sizes and colours, filled
 * from styles or constructor arguments, and lazily creates one BalloonComponent. That component
 * picks a BalloonPointer subclass from the orientation and hands pointer drawing, hit testing and
 * hotspot computation to it. getBaseBounds carves the body out of the component bounds. It leaves
 * a strip as deep as the pointer on the pointer's side and a shadow margin on the right and
 * bottom; paint and contains derive the same corner coordinates from it before calling the
 * pointer.
 */
package ilog.cpl.graphic.component;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.IlpRect;
import ilog.cpl.graphic.internal.IlpComponentGraphic;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.internal.IlpStyleManagerInitializer;
import ilog.util.IlGraphicPrim;
import ilog.views.IlvRect;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Polygon;
import java.awt.Rectangle;

import javax.swing.JComponent;

/**
 * Instances of this class represent balloons that can be used as markers.
 * An alarm balloon is a balloon with rounded corners and a pointer.
 * 
 * Styling is supported.
 * 
 * @see IlpAlarmBalloonBeanInfo
 * @see IlpBalloon
 */

public class IlpAlarmBalloon extends IlpBalloon {
	private class BalloonComponent extends JComponent {
		/**
		 * Never null once constructed, because every orientation value maps to some pointer;
		 * paint, contains and getHotSpot use it without a check.
		 */
		protected BalloonPointer pointer;

		public BalloonComponent(int orientation) {
			setOrientation(orientation);
		}

		public void setOrientation(int orientation) {
			pointer = createAlarmBalloonPointer(orientation);
		}

		protected BalloonPointer createAlarmBalloonPointer(int orientation) {
			BalloonPointer pointer = null;
			// Any value other than 3 to 7, including 2 and negatives, falls to NorthPointer.
			switch (orientation) {
			case 3:
				pointer = new EastPointer();
				break;
			case 4:
			case 5:
			case 6:
				pointer = new SouthPointer();
				break;
			case 7:
				pointer = new WestPointer();
				break;
			default:
				pointer = new NorthPointer();
				break;
			}
			return pointer;
		}

		public IlpRect getBaseBounds() {
			int pointerdepth = getPointerDepth();
			int shadowthickness = getShadowThickness();

			Rectangle bb = getBounds();
			IlpRect nb = new IlpRect();
			// With bounds 100x50, pointer depth 10 and shadow 2, orientation 3 yields x 10, width
			// 88, height 48. The default case yields x 0, y 0, width 98, height 38, leaving the
			// pointer strip below the body.
			switch (getOrientation()) {
			default:
				nb.height = (float) bb.getHeight() - pointerdepth
						- shadowthickness;
				nb.width = (float) bb.getWidth() - shadowthickness;
				break;
			case 3:
				nb.x = pointerdepth;
				nb.width = (float) bb.getWidth() - pointerdepth
						- shadowthickness;
				nb.height = (float) bb.getHeight() - shadowthickness;
				break;
			case 4:
			case 5:
			case 6:
				nb.y = pointerdepth;
				nb.height = (float) bb.getHeight() - pointerdepth
						- shadowthickness;
				nb.width = (float) bb.getWidth() - shadowthickness;
				break;
			case 7:
				nb.width = (float) bb.getWidth() - pointerdepth
						- shadowthickness;
				nb.height = (float) bb.getHeight() - shadowthickness;
				break;
			}
			return nb;
		}

		/**
		 * Returns the hotspot of the balloon.
		 */
		public IlpPoint getHotSpot(IlpRect bb) {
			// bb is expected to be the body size already stripped of shadow and pointer depth, as
			// the outer getHotSpot prepares it.
			return pointer.getHotSpot(bb);
		}

		@Override
		public void paint(Graphics g) {
			final int radius = getRadius();
			final IlvRect base = getBaseBounds();
			final int xMin = base.xFloor();
			final int yMin = base.yFloor();
			// xMax and yMax are inclusive corner coordinates, not sizes; they become the last two
			// pointer arguments, which the pointer classes name w and h.
			final int xMax = xMin + base.widthFloor() - 1;
			final int yMax = yMin + base.heightFloor() - 1;
			synchronized (g) {
				Color oldColor = g.getColor();
				try {
					// The shadow is two copies of the body at fixed 1 and 2 pixel offsets, drawn
					// first so the body covers all but their lower-right edges; these offsets do
					// not read getShadowThickness.
					g.setColor(getShadowColor());
					IlGraphicPrim.FillRoundRect(g, xMin + 1, yMin + 1, xMax + 1, yMax + 1, radius, radius);
					IlGraphicPrim.DrawRoundRect(g, xMin + 1, yMin + 1, xMax + 1, yMax + 1, radius, radius);
					IlGraphicPrim.FillRoundRect(g, xMin + 2, yMin + 2, xMax + 2, yMax + 2, radius, radius);
					IlGraphicPrim.DrawRoundRect(g, xMin + 2, yMin + 2, xMax + 2, yMax + 2, radius, radius);
					g.setColor(IlpAlarmBalloon.this.getBackground());
					IlGraphicPrim.FillRoundRect(g, xMin, yMin, xMax, yMax, radius, radius);
					g.setColor(getBorderColor());
					IlGraphicPrim.DrawRoundRect(g, xMin, yMin, xMax, yMax, radius, radius);
					// The pointer is drawn last so its background fill covers the border where it
					// joins the body.
					pointer.draw(g, xMin, yMin, xMax, yMax);
				} finally {
					// Restores the caller's colour even if a drawing call throws.
					g.setColor(oldColor);
				}
			}

		}

		@Override
		public boolean contains(int x, int y) {
			final IlvRect base = getBaseBounds();
			final int xMin = base.xFloor();
			final int yMin = base.yFloor();
			final int xMax = xMin + base.widthFloor() - 1;
			final int yMax = yMin + base.heightFloor() - 1;
			// The first pass tests the point against body and pointer; the second shifts it back
			// by 2 pixels so clicks on the offset shadow copy also count as inside.
			for (int idx = 0; idx < 2; idx++) {
				if (IlGraphicPrim.InsideRoundRect(x, y, xMin, yMin, xMax, yMax, getRadius(), getRadius())) {
					return true;
				}
				boolean ret = pointer.contains(x, y, xMin, yMin, xMax, yMax);
				if (ret) {
					return ret;
				}
				x -= 2;
				y -= 2;
			}
			return false;
		}
	}

	abstract class BalloonPointer {
		public abstract void draw(Graphics g, int x, int y, int w, int h);

		public abstract boolean contains(int x, int y, int ox, int oy, int ow,
				int oh);

		public abstract IlpPoint getHotSpot(IlpRect bb);
	}

	class EastPointer extends BalloonPointer {
		@Override
		public void draw(Graphics g, int x, int y, int w, int h) {
			final int pointerdepth = getPointerDepth();
			// h receives the body's bottom coordinate, so yPt centres the pointer on the body's
			// vertical span: with y 0, h 47 and depth 10, yPt is 18, giving vertices (x,18),
			// (x-10,18) and (x,28).
			final int yPt = (y + h - pointerdepth) >> 1;
			final int[] xpoints = { x, x - pointerdepth, x };
			final int[] ypoints = { yPt, yPt, yPt + pointerdepth };
			final int npoly = 3;
			g.setColor(getBackground());
			g.fillPolygon(xpoints, ypoints, npoly);
			g.drawPolygon(xpoints, ypoints, npoly);
			g.setColor(getBorderColor());
			// The polyline omits the closing edge back to the first vertex, which lies on the body
			// border, so no line separates pointer and body.
			g.drawPolyline(xpoints, ypoints, npoly);
		}

		@Override
		public boolean contains(final int x, final int y, final int ox,
				final int oy, final int ow, final int oh) {
			final int pointerdepth = getPointerDepth();
			// Quick rejection outside the strip left of the body, before the band check and the
			// product comparisons on the vertices.
			if (x > ox || x < (ox - pointerdepth)) {
				return false;
			}
			final int yPt = (oy + oh - pointerdepth) >> 1;
			final int[] xpoints = { ox, ox - pointerdepth, ox };
			final int[] ypoints = { yPt, yPt, yPt + pointerdepth };
			return (y >= yPt && y <= yPt + pointerdepth)
					&& (x - xpoints[0]) * (y - ypoints[0]) <= (x - xpoints[1])
							* (y - ypoints[0])
					&& (x - xpoints[1]) * (y - ypoints[2]) <= (x - xpoints[2])
							* (y - ypoints[0]);
		}

		@Override
		public IlpPoint getHotSpot(IlpRect bb) {
			int x = 0, y = 0;
			int depth = getPointerDepth();
			// Example: body height 48, depth 10, shadow 2 give y = 19 + 2 + 1 = 22, with x fixed
			// at 1.
			y = ((bb.heightFloor() - depth) >> 1) + getShadowThickness() + 1;
			x = 1;
			return new IlpPoint(x, y);
		}
	}

	class NorthPointer extends BalloonPointer {
		@Override
		public void draw(Graphics g, int x, int y, int w, int h) {
			int distance = getPointerDistance();
			int depth = getPointerDepth();
			int four = getShadowThickness();
			int x1 = x;
			// ll is the left end of the pointer base. With x 0, w 97, depth 10 and shadow 2 it is
			// 43 + 2 = 45; a positive distance below 45 replaces it, so 20 gives 20 while 0 or 60
			// keep 45.
			int ll = (x1 + w - depth) >> 1;
			ll += four;
			if (distance > 0) {
				if (distance < (ll - x1)) {
					ll = x1 + distance;
				}
			}
			int x2 = 0;
			// Orientation 2 puts the tip under the base's left end, a right-angled triangle; other
			// values put it under the right end.
			if (getOrientation() == 2) {
				x2 = ll;
			} else {
				x2 = ll + depth;
			}
			int x3 = ll + depth;
			int y1, y2, y3;
			// The base lies on the body's bottom edge h and the tip hangs depth pixels below it,
			// in the strip getBaseBounds reserves.
			y1 = y2 = h;
			y3 = y1 + depth;
			final int xpoints[] = { ll, x2, x3 };
			final int ypoints[] = { y1, y3, y2 };
			final int ppoly = 3;
			final Polygon pol = new Polygon(xpoints, ypoints, ppoly);
			g.setColor(getShadowColor());
			// The shadow copy is drawn 2 pixels down and right, then the polygon is moved back for
			// the background pass.
			pol.translate(2, 2);
			g.fillPolygon(pol);
			g.drawPolygon(pol);
			g.setColor(getBackground());
			pol.translate(-2, -2);
			g.fillPolygon(pol);
			g.drawPolygon(pol);
			g.setColor(getBorderColor());
			g.drawPolyline(xpoints, ypoints, ppoly);
		}

		@Override
		public boolean contains(final int x, final int y, final int ox,
				final int oy, final int ow, final int oh) {
			int distance = getPointerDistance();
			int depth = getPointerDepth();
			// Rejects points outside the band from the body's bottom edge to depth below it; ll
			// and the x coordinates are computed as in draw, so pointerDistance and orientation 2
			// also move the hit area.
			if (y < oh || y > (oh + depth)) {
				return false;
			}
			int four = getShadowThickness();
			int x1 = ox;
			int ll = (x1 + ow - depth) >> 1;
			ll += four;
			if (distance > 0) {
				if (distance < (ll - x1)) {
					ll = x1 + distance;
				}
			}
			int x2 = 0;
			if (getOrientation() == 2) {
				x2 = ll;
			} else {
				x2 = ll + depth;
			}
			int x3 = ll + depth;
			int y1, y2, y3;
			y1 = y3 = oy;
			y2 = y1 - depth;
			final int xpoints[] = { ll, x2, x3 };
			final int ypoints[] = { y1, y3, y2 };
			return (x >= xpoints[0] && x <= xpoints[2])
					&& (y - ypoints[0]) * (x - xpoints[1]) <= (y - ypoints[2])
							* (x - xpoints[0])
					&& (y - ypoints[2]) * (x - xpoints[2]) <= (y - ypoints[0])
							* (x - xpoints[1]);
		}

		@Override
		public IlpPoint getHotSpot(IlpRect bb) {
			int x = 0, y = 0;
			int depth = getPointerDepth();
			// y is the body height plus depth, the tip's level. With width 98, depth 10 and shadow
			// 2, orientation 2 gives x 44 + 3 = 47, other values 54 + 3 = 57.
			y = bb.heightFloor() + depth;
			if (getOrientation() == 2) {
				x = ((bb.widthFloor() - depth) >> 1) + getShadowThickness() + 1;
			} else {
				x = ((bb.widthFloor() + depth) >> 1) + getShadowThickness() + 1;
			}
			return new IlpPoint(x, y);
		}
	}

	class SouthPointer extends BalloonPointer {
		@Override
		public void draw(Graphics g, int x, int y, int w, int h) {
			int depth = getPointerDepth();
			int four = getShadowThickness();
			int x1 = x;
			// Same base placement and pointerDistance clamp as NorthPointer; here orientation 4
			// puts the tip over the left end.
			int ll = (x1 + w - depth) >> 1;
			ll += four;
			int distance = getPointerDistance();
			if (distance > 0) {
				if (distance < (ll - x1)) {
					ll = x1 + distance;
				}
			}
			int x2 = 0;
			if (getOrientation() == 4) {
				x2 = ll;
			} else {
				x2 = ll + depth;
			}

			int x3 = ll + depth;
			int y1, y2, y3;
			// The base lies on the body's top edge y and the tip rises depth pixels above it, into
			// the strip reserved for orientations 4 to 6; no shadow copy is drawn for this
			// pointer.
			y1 = y;
			y2 = y1 - depth;
			y3 = y1;
			final int[] xpoints = { ll, x2, x3 };
			final int[] ypoints = { y1, y2, y3 };
			final int npoly = 3;
			g.setColor(getBackground());
			g.fillPolygon(xpoints, ypoints, npoly);
			g.drawPolygon(xpoints, ypoints, npoly);
			g.setColor(getBorderColor());
			g.drawPolyline(xpoints, ypoints, npoly);
		}

		@Override
		public boolean contains(final int x, final int y, final int ox,
				final int oy, final int ow, final int oh) {
			int depth = getPointerDepth();
			int distance = getPointerDistance();
			// Rejects points outside the band from depth above the body's top edge down to that
			// edge.
			if (y > (oy) || y < (oy - depth)) {
				return false;
			}
			int four = getShadowThickness();

			int x1 = ox;
			int ll = (x1 + ow - depth) >> 1;
			ll += four;

			if (distance > 0) {
				if (distance < (ll - x1)) {
					ll = x1 + distance;
				}
			}
			int x2 = 0;
			if (getOrientation() == 4) {
				x2 = ll;
			} else {
				x2 = ll + depth;
			}
			int x3 = ll + depth;
			int y1, y2, y3;
			y1 = y2 = oh;
			y3 = y1 + depth;
			final int xpoints[] = { ll, x2, x3 };
			final int ypoints[] = { y1, y3, y2 };
			return (x >= xpoints[0] && x <= xpoints[2])
					&& (x - xpoints[0]) * (y - ypoints[1]) <= (x - xpoints[1])
							* (y - ypoints[0])
					&& (x - xpoints[1]) * (y - ypoints[0]) <= (x - xpoints[2])
							* (y - ypoints[1]);
		}

		@Override
		public IlpPoint getHotSpot(IlpRect bb) {
			int x = 0, y = 0;
			// The hotspot is on row 1 at the tip's column: width 98, depth 10, shadow 2 give x 47
			// for orientation 4 and 57 otherwise.
			y = 1;
			x = 0;
			if (getOrientation() == 4) {
				x = ((bb.widthFloor() - getPointerDepth()) >> 1)
						+ getShadowThickness() + 1;
			} else {
				x = ((bb.widthFloor() + getPointerDepth()) >> 1)
						+ getShadowThickness() + 1;
			}
			return new IlpPoint(x, y);
		}
	}

	class WestPointer extends BalloonPointer {
		@Override
		public void draw(Graphics g, int x, int y, int w, int h) {
			int depth = getPointerDepth();
			int yPt = (y + h - depth) >> 1;
			// w is the body's right coordinate, so the triangle sticks out depth pixels to the
			// right, centred vertically as in EastPointer, but with a shadow copy offset by 2.
			final int[] xpoints = { w, w + depth, w };
			final int[] ypoints = { yPt, yPt, yPt + depth };
			final int npoly = 3;
			final Polygon pol = new Polygon(xpoints, ypoints, npoly);
			g.setColor(getShadowColor());
			pol.translate(2, 2);
			g.fillPolygon(pol);
			g.drawPolygon(pol);
			g.setColor(getBackground());
			pol.translate(-2, -2);
			g.fillPolygon(pol);
			g.drawPolygon(pol);
			g.setColor(getBorderColor());
			g.drawPolyline(xpoints, ypoints, npoly);
		}

		@Override
		public boolean contains(final int x, final int y, final int ox,
				final int oy, final int ow, final int oh) {
			int depth = getPointerDepth();
			// Rejects points outside the strip right of the body.
			if (x < ow || x > ow + depth) {
				return false;
			}
			int yPt = (oy + oh - depth) >> 1;
			final int xpoints[] = { ow, ow + depth, ow };
			final int ypoints[] = { yPt, yPt, yPt + depth };
			return (y >= yPt && y <= yPt + depth)
					&& ((y - ypoints[0]) * (x - xpoints[1])) <= ((y - ypoints[1]) * (x - xpoints[0]))
					&& ((y - ypoints[1]) * (x - xpoints[0])) <= ((y - ypoints[2]) * (x - xpoints[1]));
		}

		@Override
		public IlpPoint getHotSpot(IlpRect bb) {
			int x = 0, y = 0;
			y = ((bb.heightFloor() - getPointerDepth()) >> 1)
					+ getShadowThickness() + 1;
			// x is the body width plus depth, the tip's column.
			x = bb.widthFloor() + getPointerDepth();
			return new IlpPoint(x, y);
		}
	}

	/**
	 * Default shadow color (0x999999).
	 */
	protected static final Color DefaultShadowColor = new Color(0x99, 0x99,
			0x99);

	/*
	 * Registers the default styles for this class.
	 */
	static {
		// Runs once at class load, registering with the style manager singleton the name under
		// which this class's default style is set up; initResourcesFromStyles later asks the same
		// singleton for it.
		IlpStyleManagerInitializer.GetInstance()
				.registerStyle(
						IlpAlarmBalloon.class,
						"InitIlpAlarmBalloonStyle"); //$NON-NLS-1$
	}

	/**
	 * Rounded corners radius.
	 */
	protected int radius;
	/**
	 * Pointer distance.
	 */
	protected int pointerDistance;


	public IlpAlarmBalloon(IlpGraphicView gv, IlpRepresentationObject ro,
			IlpGraphic g) {
		// Delegates with no attribute.
		this(gv, ro, null, g);
	}

	public IlpAlarmBalloon(IlpGraphicView gv, IlpRepresentationObject ro,
			IlpAttribute att, IlpGraphic g) {
		super(gv, ro, att, g);
	}

	/**
	 * Constructor with all graphic parameters.
	 */
	public IlpAlarmBalloon(IlpGraphicView gv, IlpRepresentationObject ro,
			IlpAttribute att, IlpGraphic g, Insets insets, int orientation,
			int pointerDepth, int shadowThickness, Color background,
			Color borderColor, Color shadowColor, int radius, int pointerDistance) {
		// Sizes and colours go to the superclass; only radius and pointer distance are kept here.
		super(gv, ro, att, g, insets, orientation, pointerDepth,
				shadowThickness, background, borderColor, shadowColor);
		this.radius = radius;
		this.pointerDistance = pointerDistance;
	}

	/**
	 * Constructor with an orientation and a background; the other parameters
	 * take default values.
	 */
	public IlpAlarmBalloon(IlpGraphicView gv, IlpRepresentationObject ro,
			IlpAttribute att, IlpGraphic g, int orientation, Color background) {
		// Defaults: IlpCentered insets, depth 10, shadow thickness 2, black border and shadow (not
		// DefaultShadowColor), radius 7 and distance 0, which leaves the pointer at its computed
		// position.
		super(gv, ro, att, g, IlpCentered.DefaultInsets, orientation, 10, 2, background,
				Color.black, Color.black);
		this.radius = 7;
		this.pointerDistance = 0;

	}

	@Override
	protected void initResources() {
		// Adds no resources beyond the superclass.
		super.initResources();
	}

	@Override
	protected void initResourcesFromStyles(final IlpStyle instanceStyle,
			final IlpStyle secondaryStyle) {
		super.initResourcesFromStyles(instanceStyle, secondaryStyle);
		// Without a secondary style, the style registered for this class serves as the class-level
		// fallback.
		final IlpStyle classStyle = (secondaryStyle != null) ? secondaryStyle
				: IlpStyleManagerInitializer.GetInstance().getStyle(
						IlpAlarmBalloon.class);
		IlpStyle actualInstanceStyle;
		IlpStyle actualClassStyle;
		// With no instance style, the class style is queried directly with no further fallback.
		if (instanceStyle != null) {
			actualInstanceStyle = instanceStyle;
			actualClassStyle = classStyle;
		} else {
			actualInstanceStyle = classStyle;
			actualClassStyle = null;
		}
		// Styles of the class
		setOrientation((Integer) actualInstanceStyle.getValue(
				IlpGraphic.AlarmBalloonOrientation, actualClassStyle));
		// Each value is cast and unboxed, so a missing key fails with a NullPointerException and a
		// value of another type with a ClassCastException.
		setPointerDepth((Integer) actualInstanceStyle.getValue(
				IlpGraphic.AlarmBalloonPointerDepth, actualClassStyle));
		setShadowThickness((Integer) actualInstanceStyle.getValue(
				IlpGraphic.AlarmBalloonShadowThickness, actualClassStyle));
		setRadius((Integer) actualInstanceStyle.getValue(
				IlpGraphic.AlarmBalloonRadius, actualClassStyle));
		setPointerDistance((Integer) actualInstanceStyle.getValue(
				IlpGraphic.AlarmBalloonPointerDistance, actualClassStyle));
		setBackground((Color) actualInstanceStyle.getValue(
				IlpGraphic.AlarmBalloonColor, actualClassStyle));
		setBorderColor((Color) actualInstanceStyle.getValue(
				IlpGraphic.AlarmBalloonBorderColor, actualClassStyle));
		setShadowColor((Color) actualInstanceStyle.getValue(
				IlpGraphic.AlarmBalloonShadowColor, actualClassStyle));
	}

	@Override
	protected void createBackComponent() {
		// Created once; the pointer subclass comes from the orientation current at this moment,
		// and later calls keep the existing component.
		if (backComponent == null) {
			backComponent = new BalloonComponent(getOrientation());
		}
	}

	@Override
	protected void setBackComponent(IlpComponentGraphic cg) {
		// Hands this balloon's back component to the component graphic.
		cg.setBackComponent(getBackComponent());
	}

	
	public IlpPoint getHotSpot() {
		// Shrinks the attachment bounds by the shadow and by the pointer depth along the pointer's
		// axis, matching getBaseBounds. Example: 100x60, shadow 2, depth 10, orientation 3 give
		// 88x58 and hotspot (1, 27).
		IlpRect bb = getAttachmentBounds();
		IlpRect nb = new IlpRect(bb);
		nb.width -= getShadowThickness();
		nb.height -= getShadowThickness();
		switch (getOrientation()) {
		default:
			nb.height -= getPointerDepth();
			break;
		case 3:
			nb.width -= getPointerDepth();
			break;
		case 7:
			nb.width -= getPointerDepth();
			break;
		}
		// The cast assumes the back component is the BalloonComponent made by createBackComponent.
		return ((BalloonComponent) getBackComponent()).getHotSpot(nb);
	}

	/**
	 * (+) <code>setPointerDistance</code> sets the distance of the pointer from
	 * the start of the top direction side.
	 * 
	 * @param distance
	 *            the distance of the pointer
	 * @see #getPointerDistance
	 */
	public void setPointerDistance(int distance) {
		// Only a positive value below the pointer's default offset from the body's left edge moves
		// the pointer; zero, negative or larger values leave it. Only NorthPointer and
		// SouthPointer read it.
		this.pointerDistance = distance;
	}

	/**
	 * (+) <code>getPointerDistance</code> returns the distance of the pointer
	 * from the start of the top direction side.
	 * 
	 * @see #setPointerDistance
	 */
	public int getPointerDistance() {
		return this.pointerDistance;
	}

	/**
	 * (+) <code>getRadius</code> returns the radius of the balloon borders.
	 * 
	 */
	public int getRadius() {
		return radius;
	}

	/**
	 * (+) <code>setRadius</code> sets the radius of the balloon borders.
	 * 
	 */
	public void setRadius(int radius) {
		// Read on each paint and contains call; no range check is applied.
		this.radius = radius;
	}

}
