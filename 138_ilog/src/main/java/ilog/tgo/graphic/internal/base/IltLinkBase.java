/*
 * Renders a network link as a polyline whose body is drawn by a line specification, with optional
 * tapered arrows at its from and to ends and a two-sided selection border. The resource methods
 * copy the line spec, arrow settings and colors from the root composite graphic and its legend
 * into fields, and dropResources passes the fetched colors to dropColor. The inner Graphic class
 * reads those fields: getAdjustedPolyline shortens the skeleton for arrows, draw strips the arrow
 * segments and rasterizes each arrow pixel by pixel, and boundingBox and contains measure the same
 * adjusted, floored polyline. Below the thin-link zoom threshold, arrows are skipped and the line
 * is drawn scaled down.
 */
package ilog.tgo.graphic.internal.base;

import ilog.cpl.graphic.views.IlpPolyline;
import ilog.cpl.style.IlpAbstractStyle;
import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.IltLineSpec;
import ilog.tgo.graphic.IltPolyPointsUtils;
import ilog.tgo.graphic.internal.IltGraphicSetting;
import ilog.tgo.graphic.internal.IltGraphicSettingDefault;
import ilog.tgo.grprim.Ilt1DPalette;
import ilog.tgo.grprim.IltBoundingBox;
import ilog.tgo.grprim.IltPolyline;
import ilog.tgo.grprim.internal.IltContainsUtilities;
import ilog.tgo.grprim.internal.IltGraphicUtilities;
import ilog.tgo.grprim.internal.IltStrip;
import ilog.tgo.model.IltLink;
import ilog.tgo.model.IltObject;
import ilog.tgo.resource.IltrColor;
import ilog.tgo.resource.IltrThickness;
import ilog.tgo.resource.IltrZoom;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;
import ilog.tgo.util.internal.IltUncollectable;
import ilog.util.IlGraphicPrim;
import ilog.util.IlLineStyle;
import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Arrays;

/**
 * Base class for link graphical objects.
 */
public class IltLinkBase extends IltAbstractLinkBase {
	static {
		// Paired with Trace.EndInit in the static block at the end of the class, bracketing the
		// static initialization of every field declared between them.
		Trace.BeginInit(IltLinkBase.class);
	}

	/**
	 *  Legend parameter for a link label position.
	 *  It must be an integer value.
	 */
	public static IltGraphicSetting LabelPosition = new IltGraphicSetting("IltLinkBase.LabelPosition", new IltGraphicSettingDefault() {
		// Fallback used when no label position is set; it ignores the composite graphic and
		// returns zero.
		public Object computeDefault(IltCompositeGraphic compositeGraphic) {
			return new Integer(0);
		}
	});
	/**
	 *  Legend parameter for a link label offset.
	 *  It must be an IlvPoint instance.
	 */
	public static IltGraphicSetting LabelOffset = new IltGraphicSetting("IltLinkBase.LabelOffset", new IltGraphicSettingDefault() {
		// A new (0,0) point is built on each call, so a caller that changes the returned point
		// does not alter the default seen by other links.
		public Object computeDefault(IltCompositeGraphic compositeGraphic) {
			return new IlvPoint(0.0f, 0.0f);
		}
	});
	/**
	 *  Legend parameter for a link from/to arrow offset.
	 *  It must be an IlvPoint instance.
	 */
	public static IltGraphicSetting DecorationsOffset = new IltGraphicSetting("IltLinkBase.DecorationsOffset", new IltGraphicSettingDefault() {
		// Same pattern as the label offset: a fresh zero offset for the arrow decorations on each
		// call.
		public Object computeDefault(IltCompositeGraphic compositeGraphic) {
			return new IlvPoint(0.0f, 0.0f);
		}
	});	
    /**
     *  Parameter key for the reverse base style.
     */
    public static final Object ReverseBaseStyle = "ReverseBaseStyle";
	/** Base parameter name for the default line specifications */
	public static final Object _LineSpec = "_LineSpec";
	
	/** Link line specifications. */
	protected IltLineSpec _linespec;
	/** <code>true</code> if the object has a to side arrow. */
	protected boolean _hasToArrow;
	/** <code>true</code> if the object has a from side arrow. */
	protected boolean _hasFromArrow;
	/** Size of the from side arrow. */
	protected float _fromArrowSize;
	/** Size of the to side arrow. */
	protected float _toArrowSize;
	/** Color of the from side arrow. */
	protected Color _fromArrowColor;
	/** <code>true</code> if the from side arrow has a relief border. */
	protected boolean _fromArrowReliefBorders;
	/** Border top left color of the from side arrow. */
	protected Color _fromArrowBorderColor;
	/** Border bottom right color of the from side arrow. */
	protected Color _fromArrowBorderColor2;
	/** Color of the to side arrow. */
	protected Color _toArrowColor;
	/** <code>true</code> if the to side arrow has a relief border. */
	protected boolean _toArrowReliefBorders;
	/** Border top left color of the to side arrow. */
	protected Color _toArrowBorderColor;
	/** Border bottom right color of the to side arrow. */
	protected Color _toArrowBorderColor2;
	
	/** Selection border foreground color. */
	protected Color _selectionBorderForegroundColor;
	/** Selection border background color. */
	protected Color _selectionBorderBackgroundColor;
	/** Selection border thickness. */
	protected int _selectionBorderThickness;
	/** Selection line style. */
	protected IlLineStyle _selectionBorderLineStyle;
	/** Selection 1D palette. */
	protected Ilt1DPalette _selectionBorderPalette;
	
	/** base/root object inner foreground color */
	protected Color _innerForegroundColor;
	/** base/root object inner background color */
	protected Color _innerBackgroundColor;
	/** base/root object inner border color (top left) */
	protected Color _innerBorderColor;
	/** base/root object inner border color2 (bottom right) */
	protected Color _innerBorderColor2;
	/** base/root object foreground color */
	protected Color _foreground;
	/** base/root object background color */
	protected Color _background;
	/** base/root object border color */
	protected Color _borderColor;
	/** base/root object border color */
	protected Color _borderColor2;
	
	/** @exclude
	  */
	public void initMiscResources() {
		super.initMiscResources();
		IltCompositeGraphic root = getRoot();
		IlpAbstractStyle legend = root.getLegend();
		// The line spec comes from a base parameter of the root, not from the legend; getWidth and
		// draw dereference it, so it has to be set before either is called.
		_linespec = (IltLineSpec) root.getBaseParameter(_LineSpec);
		// draw and getAdjustedPolyline treat an arrow as present only when its flag is true and
		// its size is above zero.
		_hasToArrow = legend.getBoolean(IltLink.HasToArrow);
		_hasFromArrow = legend.getBoolean(IltLink.HasFromArrow);
		_toArrowSize = legend.getFloat(IltLink.ToArrowSize);
		_fromArrowSize = legend.getFloat(IltLink.FromArrowSize);
		_fromArrowReliefBorders 	= legend.getBoolean(IltLink.FromArrowReliefBorders);
		_toArrowReliefBorders 		= legend.getBoolean(IltLink.ToArrowReliefBorders);
	}
	
	/** @exclude
	  */
	public void initPaletteResources() {
		// Colors are read from the root legend through getColor; dropResources later hands each of
		// these fields to dropColor.
		super.initPaletteResources();
		IltCompositeGraphic root = getRoot();
		IltLegend legend = root.getLegend();		
		_fromArrowColor 		= getColor(legend, IltLink.FromArrowColor);
		_fromArrowBorderColor 	= getColor(legend, IltLink.FromArrowBorderColor);		
		_fromArrowBorderColor2 	= getColor(legend, IltLink.FromArrowBorderColor2);
		_toArrowColor 			= getColor(legend, IltLink.ToArrowColor);
		_toArrowBorderColor 	= getColor(legend, IltLink.ToArrowBorderColor);		
		_toArrowBorderColor2 	= getColor(legend, IltLink.ToArrowBorderColor2);
		// Selection colors, line style and thickness are fetched only for a selected link.
		// Otherwise they are reset, so an unselected link has a zero border thickness and no
		// selection palette.
		if (isSelected) {
			_selectionBorderForegroundColor = getColor(root.getLegend(), 
				IltObject.SelectionBorderForegroundColor);
			_selectionBorderBackgroundColor = getColor(root.getLegend(), 
				IltObject.SelectionBorderBackgroundColor);
			_selectionBorderLineStyle 	= (IlLineStyle) 
					legend.getValue(IltObject.SelectionBorderLineStyle);
			_selectionBorderThickness 	= legend.getInteger(IltObject.SelectionBorderThickness);
			// Without a line style, the selection palette is built from the foreground color
			// alone; with one, it is built from the style and both selection colors.
			if (_selectionBorderLineStyle == null)
				_selectionBorderPalette = new Ilt1DPalette(_selectionBorderForegroundColor);
			else
				_selectionBorderPalette = new Ilt1DPalette(_selectionBorderLineStyle,
					_selectionBorderForegroundColor,
					_selectionBorderBackgroundColor);
		} else {
			_selectionBorderForegroundColor = null;
			_selectionBorderBackgroundColor = null;
			_selectionBorderLineStyle 	= null;
			_selectionBorderThickness 	= 0;
			_selectionBorderPalette    	= null;
		}
		_innerForegroundColor = getColor(legend, IltLink.InnerForegroundColor);
		_innerBackgroundColor = getColor(legend, IltLink.InnerBackgroundColor);
		_innerBorderColor 	= getColor(legend, IltLink.InnerBorderColor);
		_innerBorderColor2 	= getColor(legend, IltLink.InnerBorderColor2);
		_foreground 	= getColor(legend, IltObject.ForegroundColor);
		_background 	= getColor(legend, IltObject.BackgroundColor);
		_borderColor 	= getColor(legend, IltObject.BorderColor);
		_borderColor2 	= getColor(legend, IltObject.BorderColor2);
	}
	
	/** @exclude
	  */
	public void dropResources() {
		// The superclass releases its resources first. The two selection colors are null if the
		// link was unselected at the last palette initialization.
		super.dropResources();
		dropColor(_fromArrowColor);
		dropColor(_fromArrowBorderColor);
		dropColor(_fromArrowBorderColor2);
		dropColor(_toArrowColor);
		dropColor(_toArrowBorderColor);
		dropColor(_toArrowBorderColor2);
		dropColor(_selectionBorderForegroundColor);
		dropColor(_selectionBorderBackgroundColor);
		
		dropColor(this._innerForegroundColor);
		dropColor(this._innerBackgroundColor);
		dropColor(this._innerBorderColor);
		dropColor(this._innerBorderColor2);
		dropColor(this._foreground);
		dropColor(this._background);
		dropColor(this._borderColor);
		dropColor(this._borderColor2);
	}

    /**
      * Returns the geometrical width of the link polyline, as given
      * by the width of the link line specifications.
	  * @return width value.
	  */
	public float getWidth() {
		// drawArrow uses half of this width as the half-width of the arrow base, and
		// getAdjustedPolyline passes it when shortening the ends for arrows.
		return _linespec.getWidth();
	}

	/** 
	  * Creates the graphic object corresponding to this element. The IltLinkBase class implementation
	  * returns an instance of the IltLinkBase.Graphic class.
	  * @return graphic object.
	  */
	public IlvGraphic createGraphic() {
		// Each call returns a new Graphic bound to this element, which reads this element's
		// resource fields.
		return new IltLinkBase.Graphic();
	}
	
	
	/**
	  * Builds a link base element linked to the corresponding model node.
	  * @param modelElement model element.
	  */
	public IltLinkBase(IltcGraphicElementAggregate modelElement) {
		super(modelElement);
	}
	
	
	/**
	 * Draws, bounds and hit-tests the link. As an inner class, it reads the enclosing element's
	 * line spec, arrow fields and selection fields directly.
	 */
	protected class Graphic extends IltBaseElement.Graphic {
		/**
		 * These fields form the contour cache for contains, keyed on the floored polyline's point
		 * count, its coordinate arrays and the tested width.
		 */
		private int cachedPointCount;
		private int[] cachedXPoints;
		private int[] cachedYPoints;
		private float cachedWidth;
		private Object cachedContour;
		/**
		 * Stays false until getCachedContour stores the first contour, so the first lookup always
		 * builds one.
		 */
		private boolean cacheValid = false;

		protected Graphic() {
		}
		
		/**
		 * pline keeps the full floored path for the selection border; pts is re-floored only if
		 * arrow segments are removed from the polyline.
		 */
		public void draw(Graphics g, IlvTransformer t) {
			IlpPolyline polyline = getAdjustedPolyline(t);
			IltPolyline pline = IltPolyPointsUtils.Floor(polyline);
			IltPolyline pts = pline;
			// Zoom is the absolute determinant of the transformer, so for a uniform scale factor s
			// it is s squared; with no transformer it counts as 1.
			double zoom = t != null ? Math.abs(t.getDeterminant()) : 1.0;
			if (zoom < IltrZoom.ThinLinkThreshold) {
				// The square root turns the determinant ratio back into a linear factor: a zoom of
				// a quarter of the threshold scales the line spec by 0.5. No arrows are drawn
				// here, which matches getAdjustedPolyline leaving the polyline unshortened at this
				// zoom.
				IltLineSpec ls = _linespec.scale((float) Math.sqrt(zoom / IltrZoom.ThinLinkThreshold));
				ls.drawPolyline(g, pts);
				if (isSelected)
					drawSelectionBorder(g, t, pline, ls);
			} else {
				boolean drawFromArrow = false;
				IlvPoint fromPoint2 = null;
				IlvPoint fromPoint1 = null;
				// The first segment is kept for the arrow: its to point becomes the arrow base and
				// its from point the tip. Point 0 is then removed, so the body starts where the
				// arrow begins, and pts is set to null to mark the floored points as stale.
				if (_hasFromArrow && _fromArrowSize > 0.f && polyline.getNumberOfSegments() > 0) {
					drawFromArrow = true;
					fromPoint2 = polyline.getSegment(0).getTo();
					fromPoint1 = polyline.getSegment(0).getFrom();
					polyline.removePoint(0);
					pts = null;
				}
				boolean drawToArrow = false;				
				IlvPoint toPoint1 = null;				
				IlvPoint toPoint2 = null;				
				// This test reads the segment count after any from-arrow removal, so it sees the
				// shortened polyline. For this end, the last segment's from point is the base and
				// its to point the tip.
				if (_hasToArrow && _toArrowSize > 0.f && polyline.getNumberOfSegments() > 0) {
					drawToArrow = true;
					int last = polyline.getNumberOfSegments() - 1;
					toPoint1 = polyline.getSegment(last).getFrom();				
					toPoint2 = polyline.getSegment(last).getTo();				
					polyline.removePoint(polyline.getNumberOfPoints() - 1);
					pts = null;
				}
				if (pts == null)
					pts = IltPolyPointsUtils.Floor(polyline);
				_linespec.drawPolyline(g, pts);
				// The border follows pline, the path before any arrow segments were removed, so it
				// encloses the arrows as well as the body.
				if (isSelected) 
					drawSelectionBorder(g, t, pline, _linespec);
				// Arrows are drawn after the body and the selection border, so they lie on top.
				// The points are cloned before flooring, so the points returned by getSegment are
				// not changed.
				if (drawFromArrow) {
					IlvPoint p1 = (IlvPoint) fromPoint2.clone();
					p1.floor();
					IlvPoint p2 = (IlvPoint) fromPoint1.clone();
					p2.floor();
					drawArrow(g, p1, p2, _fromArrowColor, _fromArrowReliefBorders,
						_fromArrowBorderColor, _fromArrowBorderColor2);
				}
				if (drawToArrow) {
					IlvPoint p1 = (IlvPoint) toPoint1.clone();
					p1.floor();
					IlvPoint p2 = (IlvPoint) toPoint2.clone();
					p2.floor();
					drawArrow(g, p1, p2, _toArrowColor, _toArrowReliefBorders,
						_toArrowBorderColor, _toArrowBorderColor2);
				}
			}
		}

		/**
		 * The outer width bbw is the line width plus the border thickness on each side; for
		 * example, a 9 pixel line with a 2 pixel border gives 13. Left and right border strips are
		 * computed from the same strips, and both are painted with the selection palette.
		 */
		public void drawSelectionBorder(Graphics g, IlvTransformer t, 
			IltPolyline pline, IltLineSpec linespec)
		{
			float w = linespec.getWidth();
			float bbw = w + 2 * _selectionBorderThickness;
			IltStrip[] strips = IltGraphicUtilities.polylineStrips(pline, bbw);
			int first = 0;
			int last  = 0;
			IltGraphicUtilities.PolylineBorderStrips profile1 = 
				IltGraphicUtilities.getPolylineLeftBorderStrips(
				pline, strips, w, bbw, first, last,
				_selectionBorderThickness);
			IltGraphicUtilities.PolylineBorderStrips profile2 = 
				IltGraphicUtilities.getPolylineRightBorderStrips(
				pline, strips, w, bbw, first, last,
				_selectionBorderThickness);
			IltGraphicUtilities.drawPolylineBorderStrips(g, profile1,
			_selectionBorderPalette, _selectionBorderThickness, first);
			IltGraphicUtilities.drawPolylineBorderStrips(g, profile2,
			_selectionBorderPalette, _selectionBorderThickness, first);
		}
		
		/**
		 * The ghost is a one-pixel polyline in the Graphics' current color, with no line spec,
		 * arrows or selection border.
		 */
		public void drawGhost(Graphics g, IlvTransformer t) {
			IltPolyline pline = IltPolyPointsUtils.Floor(getAdjustedPolyline(t));
			g.drawPolyline(pline.xpoints, pline.ypoints, pline.npoints);
		}

		/**
		 * Fills a tapered quadrilateral from start (the base) to stop (the tip) by scanning
		 * pixels, then draws two of its edges as border lines.
		 */
		public void drawArrow(Graphics g, IlvPoint start, IlvPoint stop,
			Color arrowColor,
			boolean reliefBorders, Color arrowBorderColor, Color arrowBorderColor2)
		{
			final float halfWidth = getWidth()*.5f;
			
			// Let's find the 4 corners of the arrow

			float dx = stop.x - start.x;
			float dy = stop.y - start.y;
			// The direction is normalized to unit length; a zero-length segment has no direction,
			// so nothing is drawn.
			float dnorm = (float) Math.sqrt(dx*dx + dy*dy);

			if (dnorm == 0.f) return;

			dx /= dnorm;
			dy /= dnorm;

			// p1 and p2 lie half the link width to each side of start, perpendicular to the
			// direction. p3 and p4 lie half a pixel to each side of stop, so the arrow narrows to
			// one pixel at its tip. For start (0,0), stop (10,0) and width 4, this gives p1 (0,2),
			// p2 (0,-2), p3 (10,0.5) and p4 (10,-0.5).
			IlvPoint p1 = new IlvPoint(
				start.x - halfWidth * dy, 
				start.y + halfWidth * dx);
			IlvPoint p2 = new IlvPoint(
				start.x + halfWidth * dy, 
				start.y - halfWidth * dx);
			IlvPoint p3 = new IlvPoint(
				stop.x - dy*0.5f, 
				stop.y + dx*0.5f);
			IlvPoint p4 = new IlvPoint(
				stop.x + dy*0.5f, 
				stop.y - dx*0.5f);
			
			// The area to fill is bounded by the lines p2-p4, p1-p2 and p3-p1

			// First, let's get its bounding box				
			float minx = p1.x;
			if (minx > p3.x) minx = p3.x;
			if (minx > p4.x) minx = p4.x;
			if (minx > p2.x) minx = p2.x;
			float maxx = p1.x;
			if (maxx < p3.x) maxx = p3.x;
			if (maxx < p4.x) maxx = p4.x;
			if (maxx < p2.x) maxx = p2.x;
			float miny = p1.y;
			if (miny > p3.y) miny = p3.y;
			if (miny > p4.y) miny = p4.y;
			if (miny > p2.y) miny = p2.y;
			float maxy = p1.y;
			if (maxy < p3.y) maxy = p3.y;
			if (maxy < p4.y) maxy = p4.y;
			if (maxy < p2.y) maxy = p2.y;
			// Rounding inward (ceil for minimums, floor for maximums) keeps only pixel coordinates
			// inside the float box; in the example, x spans 0 to 10 and y spans -2 to 2.
			int minxint = (int) Math.ceil((double) minx);
			int maxxint = (int) Math.floor((double) maxx);
			int minyint = (int) Math.ceil((double) miny);
			int maxyint = (int) Math.floor((double) maxy);
			if (minxint > maxxint || minyint > maxyint) return;

			// First optimization: let's check the clipping
			final Rectangle clip = g.getClipBounds();
			// A box wholly outside the clip is rejected; otherwise it is trimmed to the clip, so
			// the scan loops visit only pixels that can appear.
			if (clip != null) {
				if (maxxint < clip.x) return;
				if (minxint >= clip.x + clip.width) return;
				if (maxyint < clip.y) return;
				if (minyint >= clip.y + clip.height) return;
				
				if (minxint < clip.x) minxint = clip.x;
				if (maxxint >= clip.x + clip.width)
					maxxint = clip.x + clip.width - 1;
				if (minyint < clip.y) minyint = clip.y;
				if (maxyint >= clip.y + clip.height)
					maxyint = clip.y + clip.height - 1;
				if (minxint > maxxint || minyint > maxyint) return;
			}
				
			// Line equations A*x + B*y = C of the three bounding lines
			float A1 = p2.y - p4.y;
			float B1 = p4.x - p2.x;
			float C1 = p4.x*p2.y - p2.x*p4.y;
			float A2 = p1.y - p2.y;
			float B2 = p2.x - p1.x;
			float C2 = p2.x*p1.y - p1.x*p2.y;
			float A3 = p3.y - p1.y;
			float B3 = p1.x - p3.x;
			float C3 = p1.x*p3.y - p3.x*p1.y;

			// The Graphics is locked and its color is restored in finally, so the arrow colors do
			// not carry over to later drawing, even if a draw call throws.
			synchronized (g) {
				Color old = g.getColor();
				try {
				
					g.setColor(arrowColor);

					for (int y=minyint; y<=maxyint; y++) {
						// C - B*y is constant along a row, so it is computed once per row, and the
						// inner test only multiplies A by x.
						float first1formxint  = C1-B1*y;
						float first2formxint  = C2-B2*y;
						float first3formxint  = C3-B3*y;
						boolean drawLineStart = false;
						int lineStart = 0;
						int lineEnd   = 0;
						for (int x=minxint; x<=maxxint; x++) {
							// Consecutive inside pixels merge into one horizontal run. The run is
							// drawn when an outside pixel ends it, or after the loop when it
							// reaches the right edge of the box.
							if (!(A1*x >= first1formxint
							&& A2*x >= first2formxint
							&& A3*x >= first3formxint))
							{
								if (drawLineStart) {
									IlGraphicPrim.DrawLine(g, lineStart, y, lineEnd, y);
									drawLineStart = false;
								}
								continue;
							}
							if (!drawLineStart) {
								drawLineStart = true;
								lineStart = x;
							}
							lineEnd = x;
						}
						if (drawLineStart)
							IlGraphicPrim.DrawLine(g, lineStart, y, lineEnd, y);
					}
				
					if (reliefBorders) {
						if (Math.abs(A3) > Math.abs(B3)) {
							if (A3 >= 0.f) g.setColor(arrowBorderColor);
							else g.setColor(arrowBorderColor2);
						} else {
							if (B3 <= 0.f) g.setColor(arrowBorderColor2);
							else g.setColor(arrowBorderColor);
						}
					} else 
						g.setColor(arrowBorderColor);
					drawSpanLines(g, A3, B3, C3, A1, B1, C1, A2, B2, C2,
						minxint, maxxint, minyint, maxyint);
					if (reliefBorders) {
						if (Math.abs(A1) > Math.abs(B1)) {
							if (A1 >= 0.f) g.setColor(arrowBorderColor);
							else g.setColor(arrowBorderColor2);
						} else {
							if (B1 <= 0.f) g.setColor(arrowBorderColor2);
							else g.setColor(arrowBorderColor);
						}
					}
					drawSpanLines(g, A1, B1, C1, A2, B2, C2, A3, B3, C3,
						minxint, maxxint, minyint, maxyint);
				
				} finally {
					g.setColor(old);
				}
			}

			
		}

		// Draws the pixels of the line A1*x + B1*y = C1 that lie inside the
		// half-planes of the two other lines.
		private void drawSpanLines(Graphics g, float A1, float B1, float C1,
			float A2, float B2, float C2, float A3, float B3, float C3,
			int minx, int maxx, int miny, int maxy) {
			// A line closer to horizontal (|A| <= |B|) is walked by x, with one y per column; a
			// steeper line is walked by y, with one x per row, so the drawn edge has no gaps.
			if (Math.abs(A1) <= Math.abs(B1)) {
				int y;
				boolean drawLineStart = false;
				int lineStart = 0;
				int lineEnd = 0;
				int currentX = 0;
				for (int x=minx; x<=maxx; x++) {
					if (B1 >= 0.f) y = (int) Math.ceil((C1-A1*x)/B1);
					else y = (int) Math.floor((C1-A1*x)/B1);
					if (!(A2*x + B2*y >= C2
						&& A3*x + B3*y >= C3))
					{
						if (drawLineStart) {
							IlGraphicPrim.DrawLine(g, lineStart, currentX, lineEnd, currentX);
							drawLineStart = false;
						}
					} else {
						// Here currentX holds the row of the current run. Pixels extend the run
						// while they stay on that row; a step to another row draws the run and
						// starts a new one.
						if (drawLineStart) {
							if (currentX == y)
								lineEnd = x;
							else {
								IlGraphicPrim.DrawLine(g, lineStart, currentX, lineEnd, currentX);
								lineStart = x;
								lineEnd = x;
								currentX = y;
							}
						} else {
							drawLineStart = true;
							lineStart = x;
							lineEnd = x;
							currentX = y;
						}
					}	
				}
				if (drawLineStart) {
					IlGraphicPrim.DrawLine(g, lineStart, currentX, lineEnd, currentX);
				}
			} else {
				int x;
				boolean drawLineStart = false;
				int lineStart = 0;
				int lineEnd = 0;
				int currentX = 0;
				for (int y=miny; y<=maxy; y++) {
					// The steep case mirrors the one above with x and y swapped: x is solved per
					// row and rounded toward the inside by the sign of A, and runs are vertical
					// segments in column currentX.
					if (A1 >= 0.f) x = (int) Math.ceil((C1-B1*y)/A1);
					else x = (int) Math.floor((C1-B1*y)/A1);
					if (!(A2*x + B2*y >= C2
						&& A3*x + B3*y >= C3))
					{
						if (drawLineStart) {
							IlGraphicPrim.DrawLine(g, currentX, lineStart, currentX, lineEnd);
							drawLineStart = false;
						}
					} else {
						if (drawLineStart) {
							if (currentX == x)
								lineEnd = y;
							else {
								IlGraphicPrim.DrawLine(g, currentX, lineStart, currentX, lineEnd);
								currentX = x;
								lineStart = y;
								lineEnd = y;
							}
						} else {
							drawLineStart = true;
							currentX = x;
							lineStart = y;
							lineEnd = y;
						}
					}
				}
				if (drawLineStart) {
					IlGraphicPrim.DrawLine(g, currentX, lineStart, currentX, lineEnd);
				}
			}
		}

		public IlvRect boundingBox(IlvTransformer t, IlvRect rect, boolean addLabels) {
			IltPolyline polyline = IltPolyPointsUtils.Floor(getAdjustedPolyline(t));
			float width    = getWidth();
			float thicknessSelectionBorder = _selectionBorderThickness;
			// The selection border widens the box only when the link is selected and addLabels is
			// true; width is the inner width and width + 2*border the outer width.
			float border = (isSelected && addLabels ? thicknessSelectionBorder : 0);				
			IlvRect bbox = IltBoundingBox.DrawPolyline(polyline, width, width + 2*border, 0, 0);
			// When no box can be computed, a near-zero rectangle at the origin is returned, so
			// callers always receive a non-null rectangle.
			if (bbox == null) {
				bbox = new IlvRect(0,0,1e-20f,1e-20f);
			}
			return bbox;
		}
		
		private Object getCachedContour(IltPolyline polyline, float width) {
			synchronized(this) {
				// Arrays are compared by content, so a new polyline with the same floored
				// coordinates and the same width reuses the stored contour.
				if (cacheValid && cachedPointCount == polyline.npoints
					&& Arrays.equals(cachedXPoints, polyline.xpoints)
					&& Arrays.equals(cachedYPoints, polyline.ypoints)
					&& cachedWidth == width) return cachedContour;
			}
			// The contour is built outside the lock, so two threads that miss the cache may each
			// build one, and the last store wins.
			Object newContour = IltContainsUtilities.drawPolylineCache(polyline, width);
			synchronized(this) {
				cachedPointCount = polyline.npoints;
				cachedXPoints = polyline.xpoints;		
				cachedYPoints = polyline.ypoints;		
				cachedWidth = width;
				cachedContour = newContour;
				cacheValid = true;
			}
			return newContour;
		}

		public boolean contains(IlvPoint p, IlvPoint pix, IlvTransformer t) {
			// pix is floored to an integer pixel, because the contour test works on the floored
			// polyline.
			final int x = (int) Math.floor(pix.x);
			final int y = (int) Math.floor(pix.y);
			IltPolyline polyline = IltPolyPointsUtils.Floor(getAdjustedPolyline(t));
			float width    = getWidth();
			float thicknessSelectionBorder = _selectionBorderThickness;
			// The tested width grows by twice the selection border thickness only for a selected
			// link when IltrThickness.SelectionBorderMattersForSelection is set; for example,
			// width 9 with a 2 pixel border is tested as 13.
			float border = (isSelected && IltrThickness.SelectionBorderMattersForSelection
				? thicknessSelectionBorder : 0);				
			width += 2*border;
			final Object contour = getCachedContour(polyline, width);
			return IltContainsUtilities.drawPolylineWithCache(x, y, polyline, width, 0, 0, contour);
		}
		
		public IlpPolyline getAdjustedPolyline(IlvTransformer t) {
	        IlpPolyline polyline = new IlpPolyline(skeleton, t, true);
            // The same zoom test as draw: below the thin-link threshold the polyline is returned
            // unshortened, because draw then draws no arrows.
            double zoom = t != null ? Math.abs(t.getDeterminant()) : 1.0;
            if (zoom < IltrZoom.ThinLinkThreshold) 
                return polyline;
	        // A polyline of one point or fewer has no segment to shorten, so it is returned as
	        // built.
	        if (polyline.getNumberOfPoints() <= 1)
	        	return polyline;
			// Each end is shortened using that arrow's size and the link width, only when the
			// arrow counts as present.
			if (_hasFromArrow && _fromArrowSize > 0.f)
				polyline.adjustForFromArrow(_fromArrowSize, getWidth());
			if (_hasToArrow && _toArrowSize > 0.f)
				polyline.adjustForToArrow(_toArrowSize, getWidth());
			return polyline;
		}
	}
	
	/**
	  * The default line specifications for the link graphic objects.
	  */
	public static IltLineSpec DefaultLineSpec = IltLineSpec.NewBorderedLineSpec(
			9.f,
			2.f,
			new Ilt1DPalette(IltrColor.GreenLight),
			new Ilt1DPalette(IltrColor.White));

    // ---------------------------------------------------------------
	// Class Initializer
	// ---------------------------------------------------------------
	/** @exclude
	 */
	public static void ForceInit(IltForceClassInit unused_) {
	}

	static {
		// Registration happens before EndInit closes the initialization that BeginInit opened at
		// the top of the class.
		IltUncollectable.Register(IltLinkBase.class);

		Trace.EndInit(IltLinkBase.class);
	}

}
