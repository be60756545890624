package ilog.tgo.grprim;

import ilog.tgo.grprim.internal.Ilt1DReliefPalette;
import ilog.tgo.grprim.internal.IltGraphicUtilities;
import ilog.tgo.grprim.internal.IltLine;
import ilog.tgo.grprim.internal.IltStrip;
import ilog.util.IlGraphicPrim;
import ilog.util.IlLineStyle;
import ilog.views.IlvTransformer;
import ilog.views.util.java2d.IlvG2D;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

/**
 * Provides basic graphic utility functions.
 */
public class IltGraphicUtil 
{
    /**
     * Merely setting the property enables the alternate drawing, whatever its value.
     */
    private static boolean alternatePolygonDrawing = false;
    static {
	try {
	    alternatePolygonDrawing =
                (null != System.getProperty("ilog.tgo.polygon.alternateDrawing"));
	} catch (SecurityException exc){
        // Without permission to read system properties, the alternate drawing stays off.
        alternatePolygonDrawing = false;
	}
    }

    /**
     * Activates a different method of rendering rectangles and polygons.
     */
    public static void EnableAlternatePolygonDrawing(){
	// This is a global switch with no counterpart to turn it off. It affects every later
	// paintShape and drawShape call in the process.
	alternatePolygonDrawing = true;
    }

    /**
     * Tells whether the alternate polygon rendering is enabled
     * or not.
     * @see #EnableAlternatePolygonDrawing
     */
    public static boolean IsAlternatePolygonDrawing(){
	return alternatePolygonDrawing;
    }

    private static void paintShape(Graphics	   g,
				   IlvTransformer  t,
				   Shape	   shape,
				   Ilt2DPalette	   p,
				   boolean	   antialias,
				   boolean	   draw)
    {
	// Rectangles and polygons are filled with the palette's pattern
	// when the alternate drawing is enabled.
	if (alternatePolygonDrawing &&
	    (shape instanceof Rectangle2D ||
	     (shape instanceof IltPolygon)))
	    {
		fillShapeWithPattern(g, t, shape, p);
		return;
	    }
	// Below this point g must be a Graphics2D or a ClassCastException is thrown.
	final Graphics2D g2d = (Graphics2D)g;
	final Paint savePaint = g2d.getPaint();
	final Object saveRH = 
	    g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
	try {
	    g2d.setPaint(p.getPaint());
	    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
				 antialias 
				 ? RenderingHints.VALUE_ANTIALIAS_ON 
				 : RenderingHints.VALUE_ANTIALIAS_OFF);
	    IlvG2D.fill(g2d, shape);
	    if (draw) {
		IlvG2D.draw(g2d, shape);
	    }
	} finally {
	    g2d.setPaint(savePaint);
	    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, saveRH);
	}
    } 

    /**
     * Draws a line between (x1,y1) and (x2,y2), with specified palette.
     * 
     * @param g A graphic context.
     * @param x1 The x-coordinate of the first point.
     * @param y1 The y-coordinate of the  first point.
     * @param x2 The x-coordinate of the second point.
     * @param y2 The y-coordinate of the second point.
     * @param p The palette used as line style.
     */
    public static void DrawLine(Graphics	  g, 
				int		  x1, 
				int		  y1, 
				int		  x2, 
				int		  y2, 
				Ilt1DPalette	  p) {
	java.awt.Rectangle r = g.getClipBounds();
	if (r != null) {
	    // A line is skipped only when both endpoints lie beyond the same clip edge. A segment
	    // crossing the clip corner to corner is still drawn. A null clip means everything is
	    // drawn.
	    if (x1 < r.x && x2 < r.x) return;
	    if (x1 >= r.x+r.width && x2 >= r.x+r.width) return;
	    if (y1 < r.y && y2 < r.y) return;
	    if (y1 >= r.y+r.height && y2 >= r.y+r.height) return;
	}
	p.getLineStyle().drawLine(g, x1, y1, x2, y2, 
				  p.getForeground(), p.getBackground(), 
				  0.0);
    } 

    /**
     * Draws a line between (x1,y1) and (x2,y2), with specified palette
     * width and cap style.
     * 
     * @param g A graphic context.
     * @param x1 The x-coordinate of the first point.
     * @param y1 The y-coordinate of the first point.
     * @param x2 The x-coordinate of the second point.
     * @param y2 The y-coordinate of the second point.
     * @param p The palette used as line style.
     * @param w The line width
     * @param c The cap style.
     */
    public static void DrawLine(Graphics	  g, 
				int		  x1, 
				int		  y1, 
				int		  x2, 
				int		  y2, 
				Ilt1DPalette	  p, 
				float		  w, 
				int		  c) {
	// Widths of 1 or less take the thin path, and the cap style c is ignored there.
	if (w <= 1) {
	    DrawLine(g, x1, y1, x2, y2, p);
	    return;
	}
	java.awt.Rectangle r = g.getClipBounds();
	if (r != null) {
	    // The clip test is widened by half the stroke width, so a thick line whose edge still
	    // reaches into the clip is drawn. Example: w 4 and r.x 10 rejects only when both x values
	    // are below 8.
	    if (x1 < r.x - w * 0.5f &&
		x2 < r.x - w * 0.5f) return;
	    if (x1 > r.x + r.width - 1 + w * 0.5f &&
		x2 > r.x + r.width - 1 + w * 0.5f) return;
	    if (y1 < r.y - w * 0.5f &&
		y2 < r.y - w * 0.5f) return;
	    if (y1 > r.y + r.height - 1 + w * 0.5f &&
		y2 > r.y + r.height - 1 + w * 0.5f) return;
	}
	IlLineStyle s = p.getLineStyle();
	Color fg = p.getForeground(), bg = p.getBackground();
	// A zero-length segment is drawn directly: cap 0 gives one pixel and cap 2 gives a square of
	// side w. Any other cap draws nothing. Example: w 4 gives cw 2 and fw 2, so the square spans
	// x1-1 to x1+2.
	if (x1 == x2 && y1 == y2) {
	    // The colour change is done under a lock on g and restored in finally, so the caller's
	    // colour survives an exception.
	    synchronized (g) {
		Color color = g.getColor();
		try {
		    g.setColor(fg);
		    switch (c) {
		    case 0:
			// Cap 0 on a zero-length segment is a single pixel.
			g.drawLine(x1, y1, x1, y1);
			break;
		    case 2:
			int cw = (int)Math.ceil(w * 0.5);
			int fw = (int)Math.floor(w * 0.5);
			g.fillRect(x1 - cw + 1, 
				   y1 - cw + 1, 
				   cw + fw, 
				   cw + fw);
			break;
		    }
		} finally {
		    g.setColor(color);
		}
	    }
	} else {
	    IltStrip	strip = IltStrip.NewStrip(x1, y1, x2, y2, w);
	    IltLine	start = IltLine.Perpendicular(strip, x1, y1, false);
	    IltLine	end = IltLine.Perpendicular(strip, x2, y2, true);
	    switch (c) {
	    case 2:
		// Extend the starting and ending edge in the perpendicular
		// direction.
		start.offset -= w * 0.5;
		end.offset -= w * 0.5;
		break;
	    }
	    // A line style that is not an IltLineStyle falls back to Solid here, so its own dash
	    // pattern is not applied to thick lines.
	    if (s instanceof IltLineStyle) {
		((IltLineStyle)s).drawThickLine(g, strip, start, end, 
						null, null, fg, bg, 0.0);
	    } else {
		IltLineStyle.Solid.drawThickLine(g,strip,
						 start, end, null, null, 
						 fg, bg, 0.0);
	    }
	}
    } 
    
    /**
     * Draws a rectangle which origin is the upper left corner.
     * @param g A graphic context.
     * @param x1 The x-coordinate of the upper left corner.
     * @param y1 The y-coordinate of the upper left corner.
     * @param x2 The x-coordinate of the lower right corner.
     * @param y2 The y-coordinate of the lower right corner.
     * @param p An Ilt2DPalette to be used as the pen.
     * @see #DrawRect(Graphics, int, int, int, int, Ilt1DPalette, int)
     * @see #FillRect(Graphics, IlvTransformer, int, int, int, int, Ilt2DPalette)
     */
    public static void DrawRect(Graphics       g,
				IlvTransformer t,
				int	       x1, 
				int	       y1, 
				int	       x2, 
				int	       y2, 
				Ilt2DPalette   p, 
				int	       t1) {
	if (x1 > x2) {
	    int tmp = x1; x1 = x2; x2 = tmp;
	}
	if (y1 > y2) {
	    int tmp = y1; y1 = y2; y2 = tmp;
	}
	// Corners are inclusive, so x1 0 and x2 9 give width 10.
	int width = x2-x1+1, height = y2-y1+1;
	// Frames that leave a gap are painted as four bands, which overlap at the corners. Otherwise
	// the frame would cover the interior anyway, so one solid rectangle is painted. Example: x 0
	// to 9 with t1 3 gives width 10, above 5, so the right band starts at 7.
	if (width > 2*t1-1 && height > 2*t1-1) {
	    paintShape(g, t, new Rectangle(x1, y1, width, t1), 
		       p, false, false);
	    paintShape(g, t, new Rectangle(x1, y1, t1, height), 
		       p, false, false);
	    paintShape(g, t, new Rectangle(x2-t1+1, y1, t1, height), 
		       p, false, false);
	    paintShape(g, t, new Rectangle(x1, y2-t1+1, width, t1), 
		       p, false, false);
	} else {
	    paintShape(g, t, new Rectangle(x1, y1, width, height), 
		       p, false, false);
	}
    }
    
    /**
     * Fills a rectangle.
     * @param g A graphic context.
     * @param x1 The x-coordinate of the upper left corner.
     * @param y1 The y-coordinate of the upper left corner.
     * @param x2 The x-coordinate of the lower right corner.
     * @param y2 The y-coordinate of the lower right corner.
     * @param p An Ilt2DPalette to be used as the brush.
     */
    public static void FillRect(Graphics       g,
				IlvTransformer t,
				int	       x1, 
				int	       y1, 
				int	       x2, 
				int 	       y2, 
				Ilt2DPalette   p) {
	if (x1 > x2) {
	    int tmp = x1; x1 = x2; x2 = tmp;
	}
	if (y1 > y2) {
	    int tmp = y1; y1 = y2; y2 = tmp;
	}
	paintShape(g, t, new Rectangle(x1, y1, x2-x1+1, y2-y1+1), 
		   p, false, false);
    }

    /**
     * Fills a rectangle.
     * Does nothing for non-normalized rectangles.
     */
    public static void _FillRect(Graphics       g,
				 IlvTransformer t,
				 int	       x1, 
				 int	       y1, 
				 int	       x2, 
				 int 	       y2, 
				 Ilt2DPalette   p) {
	// Unlike FillRect, reversed corners are not swapped; nothing is painted.
	if (x1 > x2 || y1 > y2) {
	    return;
	}
	paintShape(g, t, new Rectangle(x1, y1, x2-x1+1, y2-y1+1), 
		   p, false, false);
    }

    /**
     * Draws a polyline. 
     * @param g A graphic context
     * @param v An instance of IltPolyline
     * @param p An <code>Ilt1DPalette</code> to be used as the pen.
     * @param width The desired line width.
     * @param capStyle The <code>cap</code> style
     * @param joinStyle The <code>join</code> style
     */
    public static void DrawPolyline(Graphics g,
				    IltPolyline v,
				    Ilt1DPalette p, float width,
				    int capStyle,
				    int joinStyle) {
	int	  x[] = v.xpoints, y[] = v.ypoints;
	int	  npoints = v.npoints;
	if (width <= 1) {
	    double offset = 0.0;
	    IlLineStyle strokeStyle=p.getLineStyle();
	    Color foreground=p.getForeground(), 
		background=p.getBackground();
	    // The dash offset returned by each segment is fed to the next, so a dashed pattern runs on
	    // across vertices. Fewer than two points draw nothing.
	    for (int i=0;i<npoints-1;i++) {
		offset = strokeStyle.drawLine(g, x[i], y[i], 
					      x[i+1], y[i+1], 
					      foreground, background, 
					      offset);
	    }
	} else {
	    // Only an empty polyline is rejected here; a single point still goes to the strip code.
	    if (npoints==0) {
		return;
	    } 
	    IltGraphicUtilities.drawPolylineStrips(g, v,
						   IltGraphicUtilities.polylineStrips(v,  width),
						   p, width, capStyle, joinStyle);
	}
    }
    
    /**
     * Draws the border of a polygon.
     * @param g A graphic context.
     * @param v An instance of IltPolygon.
     * @param p An Ilt1DPalette to be used as the pen.
     * @param height The vertical bias (usually 0).
     * @param width The desired thickness.
     * @param flags The drawing flags passed to the strip renderer.
     */
    public static void DrawPolygon(Graphics g,
				   IltPolygon v,
				   Ilt1DPalette p,  
				   float height,
				   float width,
				   int flags) {
	int	  x[] = v.xpoints, y[] = v.ypoints;
	int	  npoints = v.npoints;
	if (npoints==0) {
	    return;
	} 
	// Any nonzero height or a width above 1 uses the strip renderer, even for a one-pixel line.
	if (height==0 && width<=1) {
	    double offset = 0.0;
	    IlLineStyle strokeStyle=p.getLineStyle();
	    Color foreground=p.getForeground(), 
		background=p.getBackground();
	    for (int i=0;i<npoints;i++) {
		int j=i+1;
		// Wrapping j to 0 adds the closing segment from the last point back to the first.
		if (j==npoints) j=0;
		offset = strokeStyle.drawLine(g, x[i], y[i], 
					      x[j], y[j], 
					      foreground, background, 
					      offset);
	    }
	} else {
	    IltGraphicUtilities.drawPolygonStrips(g, v,
						  IltGraphicUtilities.polygonStrips(v, height, width),
						  p, width, flags);
	}
    }
    
    /**
     * Fills the interior of a polygon.
     * @param g A graphic context.
     * @param v An instance of IltPolygon.
     * @param p An Ilt2DPalette to be used as the brush.
     */
    public static void FillPolygon(Graphics       g,
				   IlvTransformer t,
				   IltPolygon	  v,
				   Ilt2DPalette p) {
	// With draw set to true, paintShape also calls IlvG2D.draw after filling.
	paintShape(g, t, v, p, false, true);
    }

    /**
     * Draws a relief rectangle.
     * @param g A graphic context.
     * @param x1 The x-coordinate of the upper left corner.
     * @param y1 The y-coordinate of the upper left corner.
     * @param x2 The x-coordinate of the lower right corner.
     * @param y2 The y-coordinate of the lower right corner.
     * @param p1 An Ilt2DPalette to be used as the brush to draw the upper left border.
     * @param p2 An Ilt2DPalette to be used as the brush to draw the lower right border.
     * @param t1 The thickness.
     */
    public static void DrawReliefRect(Graphics g,
				      IlvTransformer t,
				      int x1, int y1, 
				      int x2, int y2, 
				      Ilt2DPalette p1,
				      Ilt2DPalette p2,
				      int t1) {
	if (x1 > x2) {
	    int tmp = x1; x1 = x2; x2 = tmp;
	}
	if (y1 > y2) {
	    int tmp = y1; y1 = y2; y2 = tmp;
	}
	IltPolygon p;
	IltPolygon q;
	int width = x2-x1+1, height = y2-y1+1;
	// When a side is shorter than twice the thickness, the bevel depth is clamped to half the
	// smaller side, so the two halves meet in the middle. Example: width 6, height 4, t1 3 gives
	// miny 4 and midy 2.
	if (width < 2 * t1 || height < 2 * t1) {
	    int miny = Math.min(width, height);
	    int midy = miny >> 1;
	    p = new IltPolygon (new int[] { x1,   x2-1, 
					    x2-midy, x1+midy-1, x1 },
				new int[] { y1,   y1,   
					    y1+midy-1, y2-midy+1,   y2 }, 
				5);
	    q = new IltPolygon (new int[] { x2,   x2-midy+1,
					    x1+midy,   x1+1, x2 },
				new int[] { y1,	   
					    y1+midy-1,  y2-midy+1, 
					    y2,    y2 }, 
				5);
	} else {
	    p = new IltPolygon (new int[] { x1,	 x2-1,   x2-t1, 
					    x1+t1-1, x1+t1-1,  x1 },
				new int[] { y1,	 y1,	 y1+t1-1, 
					    y1+t1-1, y2-t1+1,  y2 },
				6);
	    // p1 holds the top and left bands and q holds the right and bottom bands. They meet at the
	    // upper-right and lower-left corners, so no pixel is painted twice.
	    q = new IltPolygon (new int[] { x2,     x2-t1+1, x2-t1+1,
					    x1+t1,  x1+1,    x2 },
				new int[] { y1,	
					    y1+t1-1,    y2-t1+1, 
					    y2-t1+1,    y2,      y2 },
				6);
	}
	FillPolygon(g, t, p, p1);
	FillPolygon(g, t, q, p2);
    }

    /**
     * Draws a relief polyline.
     * @param g A graphic context.
     * @param v An instance of IltPolyline.
     * @param c1 The first colour to be used as the pen.
     * @param c2 The second colour to be used as the pen.
     */
    public static void DrawReliefPolyline(Graphics g,
					  IltPolyline	v,
					  Color		c1,
					  Color		c2)
    {
	int	  x[] = v.xpoints, y[] = v.ypoints;
	int	  npoints = v.npoints;
	// Fewer than two points draw nothing.
	if (npoints > 1) {
	    synchronized (g) {
		Color  bg = g.getColor();
		try {
		    int	  x1, y1, x2, y2;
		    x1 = x[0];
		    y1 = y[0];
		    Color c;
		    for (int i=0;i<npoints-1;i++) {		
			x2 = x[i+1];
			y2 = y[i+1];
			// The colour follows the segment's dominant direction: mostly vertical segments get c1
			// going down and c2 going up, mostly horizontal ones get c2 going right and c1 going
			// left. Ties where |dx| equals |dy| count as horizontal, so a zero-length segment gets
			// c2.
			if (Math.abs(x2-x1) < Math.abs(y2-y1)) {
			    if (y2-y1 >= 0) c = c1;
			    else c = c2;
			} else {
			    if (x2-x1 >= 0) c = c2;
			    else c = c1;
			}
			g.setColor(c);
			IlGraphicPrim.DrawLine(g, x1, y1, x2, y2);
			x1 = x2; y1 = y2;
		    }
		} finally {
		    g.setColor(bg);
		}
	    }
	}
    }

    /**
     * Draws a relief polyline.
     * @param g A graphic context.
     * @param v An instance of IltPolyline.
     * @param p1 An Ilt1DPalette to be used as the pen.
     * @param p2 An Ilt1DPalette to be used as the pen.
     * @param width The desired line width.
     * @param capStyle The <code>cap</code> style
     * @param joinStyle The <code>join</code> style
     */
    public static void DrawReliefPolyline(Graphics g,
					  IltPolyline v,
					  Ilt1DPalette p1,
					  Ilt1DPalette p2, float width,
					  int capStyle,
					  int joinStyle) {
	Ilt1DPalette p = new Ilt1DReliefPalette(p1, p2);
	DrawPolyline(g, v, p, width, capStyle, joinStyle);
    }

    /**
     * Draws a rectangle which origin is the upper left corner.
     * The rectangle properties are taken from an Ilt1DPalette.
     * @param g A graphic context.
     * @param x1 The x-coordinate of the upper left corner.
     * @param y1 The y-coordinate of the upper left corner.
     * @param x2 The x-coordinate of the lower right corner.
     * @param y2 The y-coordinate of the lower right corner.
     * @param p An <code>Ilt1DPalette</code> to be used as the pen.
     * @param penWidth The desired line width.
     * @see #FillRect(Graphics, IlvTransformer, int, int, int, int, Ilt2DPalette)
     */
    public static void DrawRect(Graphics g, int x1, int y1, int x2, int y2, 
				Ilt1DPalette p, int penWidth) {
	// A relief palette whose two sides are both solid is drawn as a filled relief frame with no
	// transform, using penWidth as the thickness.
	if (p instanceof Ilt1DReliefPalette) {
	    Ilt1DReliefPalette rp = (Ilt1DReliefPalette)p;
	    if (rp.getBrightPalette().isLineStyleSolid()
		&& rp.getDarkPalette().isLineStyleSolid()) {
		Color c1 = rp.getBrightPalette().getForeground();
		Color c2 = rp.getDarkPalette().getForeground();
		Ilt2DPalette p1 = new Ilt2DPalette(c1);
		Ilt2DPalette p2 = new Ilt2DPalette(c2);
		IltGraphicUtil.DrawReliefRect(g, null, x1, y1, x2, y2,
					      p1, p2, penWidth);
		return;
	    }
	}
	if (x1 > x2) {
	    int tmp = x1; x1 = x2; x2 = tmp;
	}
	if (y1 > y2) {
	    int tmp = y1; y1 = y2; y2 = tmp;
	}
	if (p.isLineStyleSolid()) {
	    Color bg = g.getColor();	
	    try {
		int w = x2-x1, h = y2-y1, n = penWidth;
		g.setColor(p.getForeground());
		// Graphics.drawRect covers width+1 pixels, so each ring spans x1+i to x2-i inclusive. The
		// pen is penWidth nested one-pixel rings drawn inward, and a penWidth of 0 or less draws
		// nothing.
		for (int i=0;i<n;i++) {
		    g.drawRect(x1+i, y1+i, w-2*i, h-2*i);
		}
	    } finally {
		g.setColor(bg);
	    }
	} else {
	    IltPolygon e;
	    e = new IltPolygon(new int[]{x1, x2, x2, x1}, 
			       new int[]{y1, y1, y2, y2}, 4);
	    // The height passed is half the extra width. Example: penWidth 3 gives 1.0.
	    IltGraphicUtil.DrawPolygon(g,e,p, (penWidth-1)*0.5f, penWidth,0);
	}
    }

    /**
     * Draws the border of a diamond-shaped figure.
     * <p>
     * The diamond is inscribed in the rectangle 
     * delimited by the two corners (x1,y1) and (x2,y2).
     * @param g A graphic context.
     * @param x1 The x-coordinate of the upper left corner.
     * @param y1 The y-coordinate of the upper left corner.
     * @param x2 The x-coordinate of the lower right corner.
     * @param y2 The y-coordinate of the lower right corner.
     * @param p1 An Ilt2DPalette to be used as the brush to draw the upper left border.
     * @param p2 An Ilt2DPalette to be used as the brush to draw the lower right border.
     * @param t1 The thickness.
     * @see #FillDiamond(Graphics, IlvTransformer, int, int, int, int, Ilt2DPalette)
     * @see #DrawRect(Graphics, int, int, int, int, Ilt1DPalette, int)
     */
    public static void DrawReliefDiamond(Graphics g, IlvTransformer t,
					 int x1, int y1, 
					 int x2, int y2, 
					 Ilt2DPalette p1,Ilt2DPalette p2,
					 int t1)
    {
	// The + binds tighter than >>, so this is (x1+x2)>>1, which rounds toward negative infinity.
	// Example: x1 0 and x2 9 give 4. Corners are not normalised here.
	int	    x_mediumH = x1+x2>>1;
	int	    y_mediumL = y1+y2>>1;
	IltPolygon	p;

	// The upper-left half of the band is painted with p1 and the lower-right half with p2. The two
	// halves touch along the row y_mediumL.
	p = new IltPolygon (new int[] { x1,   x1+t1-1, x_mediumH, x2-t1,
					x2-1, x_mediumH },
			    new int[] { y_mediumL,
					y_mediumL, y1+t1-1, y_mediumL-1, 
					y_mediumL-1, y1 }, 6);

	paintShape(g, t, p, p1, false, true);

	p = new IltPolygon (new int[] { x2,   x2-t1+1, x_mediumH, x1+t1,
					x1+1, x_mediumH },
			    new int[] { y_mediumL,
					y_mediumL, y2-t1+1, y_mediumL+1, 
					y_mediumL+1, y2 }, 6);

	paintShape(g, t, p, p2, false, true);
    }

    /**
     * Draws the border of a diamond-shaped figure.
     * <p>
     * The diamond is inscribed in the rectangle 
     * delimited by the two corners (x1,y1) and (x2,y2).
     * @param g A graphic context.
     * @param x1 The x-coordinate of the upper left corner.
     * @param y1 The y-coordinate of the upper left corner.
     * @param x2 The x-coordinate of the lower right corner.
     * @param y2 The y-coordinate of the lower right corner.
     * @param p An Ilt2DPalette to be used as the pen.
     * @param t1 The thickness.
     * @see #FillDiamond(Graphics, IlvTransformer, int, int, int, int, Ilt2DPalette)
     * @see #DrawRect(Graphics, int, int, int, int, Ilt1DPalette, int)
     */
    public static void DrawDiamond(Graphics g, IlvTransformer t,
				   int x1, int y1, 
				   int x2, int y2, 
				   Ilt2DPalette p, int t1)
    {
	// Both halves use the same palette, so the border has no relief.
	DrawReliefDiamond(g, t, x1, y1, x2, y2, p, p, t1);
    }

    /**
     * Draws the border of a diamond-shaped figure.
     * <p>
     * The diamond is inscribed in the rectangle 
     * delimited by the two corners (x1,y1) and (x2,y2).
     * @param g A graphic context.
     * @param x1 The x-coordinate of the upper left corner.
     * @param y1 The y-coordinate of the upper left corner.
     * @param x2 The x-coordinate of the lower right corner.
     * @param y2 The y-coordinate of the lower right corner.
     * @param p An Ilt1DPalette to be used as the pen.
     * @param t1 The thickness.
     * @see #FillDiamond(Graphics, IlvTransformer, int, int, int, int, Ilt2DPalette)
     * @see #DrawRect(Graphics, int, int, int, int, Ilt1DPalette, int)
     */
    public static void DrawDiamond(Graphics g,
				   int x1, int y1, 
				   int x2, int y2, 
				   Ilt1DPalette p, int t1)
    {
	// A solid style is drawn as filled bands through the Ilt2DPalette path, using the foreground
	// only.
	if (IltLineStyle.Solid.equals(p.getLineStyle())) {
	    Ilt2DPalette p2 = new Ilt2DPalette(p.getForeground());
	    DrawDiamond(g, null, x1, y1, x2, y2, p2, t1);
	} else {
	    boolean useTwoColors = false;
	    if (p instanceof Ilt1DReliefPalette) {
		Ilt1DReliefPalette rp = (Ilt1DReliefPalette)p;
		if (rp.getBrightPalette().isLineStyleSolid()
		    && rp.getDarkPalette().isLineStyleSolid()) {
		    useTwoColors = true;
		}
	    }
	    if (useTwoColors) {
		Color c1 = ((Ilt1DReliefPalette)p).getBrightPalette().getForeground();
		Color c2 = ((Ilt1DReliefPalette)p).getDarkPalette().getForeground();
		Ilt2DPalette p1 = new Ilt2DPalette(c1);
		Ilt2DPalette p2 = new Ilt2DPalette(c2);
		DrawReliefDiamond(g, null, x1, y1, x2, y2, p1, p2, t1);
	    } else {
		int	    x_mediumH = x1+x2>>1;
		int	    y_mediumL = y1+y2>>1;
		IltPolygon	    p1;
		p1 = new IltPolygon (new int[] {x1, x_mediumH, x2, x_mediumH },
				     new int[] {y_mediumL, y2, 
						y_mediumL, y1 }, 4);

		// 0.70710677 is cos(45 degrees): the border runs diagonally.
		IltGraphicUtilities.drawPolygonBorder(g, p1, 
						      IltGraphicUtilities.polygonStrips(p1, 0, (2 * t1 - 1) * 0.70710677f), p, 
						      (2 * t1 - 1) * 0.70710677f, (2 * t1 - 1) * 0.70710677f,
						      t1 * 0.70710677f, false, 0);
	    }
	}
    }

    /**
     * Fills the interior of a diamond-shaped figure.
     * <p>
     * The diamond is inscribed in the rectangle 
     * delimited by the two corners (x1,y1) and (x2,y2).
     * @param g A graphic context.
     * @param x1 The x-coordinate of the upper left corner.
     * @param y1 The y-coordinate of the upper left corner.
     * @param x2 The x-coordinate of the lower right corner.
     * @param y2 The y-coordinate of the lower right corner.
     * @param p An Ilt2DPalette to be used as the brush.
     * @see #DrawDiamond(Graphics, IlvTransformer, int, int, int, int, Ilt2DPalette, int)
     * @see #DrawRect(Graphics, int, int, int, int, Ilt1DPalette, int)
     */
    public static void FillDiamond(Graphics g, IlvTransformer t,
				   int x1, int y1, 
				   int x2, int y2, 
				   Ilt2DPalette p)
    {
	int	    x_mediumH = x1+x2>>1;
	int	    y_mediumL = y1+y2>>1;
	IltPolygon	    p1;
	// The vertices run left, top, right, bottom.
	p1 = new IltPolygon (new int[] { x1, x_mediumH, x2, x_mediumH },
			     new int[] { y_mediumL, y1,
					 y_mediumL, y2 }, 4);
	paintShape(g, t, p1, p, false, true);
    }

    public static void FillRect(Graphics g, IlvTransformer t,
				int x1, int y1, int x2, int y2, 
				IltPalette p) {
	// An Ilt1DPalette is reduced to a solid brush of its foreground colour.
	if (p instanceof Ilt1DPalette) {
	    p = new Ilt2DPalette(((Ilt1DPalette)p).getForeground());
	    FillRect(g, t, x1, y1, x2, y2, (Ilt2DPalette)p);
	} else if (p instanceof Ilt2DPalette) {
	    FillRect(g, t, x1, y1, x2, y2, (Ilt2DPalette)p);
	} else {
	    // Other palette kinds throw an Error, which a catch of Exception does not stop.
	    throw new Error("IltGraphicUtil: unknown kind of IltPalette "+p);
	}
    }

    public static void FillShape(Graphics g, IlvTransformer t,
				 Shape s, IltPalette p, boolean antialiasing) {
 	if (p instanceof Ilt1DPalette) {
	    Ilt1DPalette p1 = (Ilt1DPalette)p;
	    // The background is kept but the pattern is forced to Solid.
	    p = new Ilt2DPalette(p1.getForeground(), p1.getBackground(), 
				 IltPattern.Solid);
	    paintShape(g, t, s, (Ilt2DPalette)p, antialiasing, true);
	} else if (p instanceof Ilt2DPalette) {
	    paintShape(g, t, s, (Ilt2DPalette)p, antialiasing, true);
	} else {
	    throw new Error("IltGraphicUtil: unknown kind of IltPalette "+p);
	}
    }

    public static void DrawRect(Graphics g, IlvTransformer t,
				int x1, int y1, int x2, int y2, 
				IltPalette p, int t1) 
    {
	// The Ilt1DPalette path ignores the transformer t.
	if (p instanceof Ilt1DPalette) {
	    DrawRect(g, x1, y1, x2, y2, (Ilt1DPalette)p, t1);
	} else if (p instanceof Ilt2DPalette) {
	    DrawRect(g, t, x1, y1, x2, y2, (Ilt2DPalette)p, t1);
	} else {
	    throw new Error("IltGraphicUtil: unknown kind of IltPalette "+p);
	}	
    }    

    public static void DrawPolygon(Graphics g, IlvTransformer t,
				   IltPolygon v,
				   IltPalette p,
				   float height, float width, int flags)
    {
	// The transformer t is ignored on both paths.
	if (p instanceof Ilt1DPalette) {
	    DrawPolygon(g, v, (Ilt1DPalette)p, height, width, flags);
	} else if (p instanceof Ilt2DPalette) {
	    Ilt2DPalette p2 = (Ilt2DPalette)p;
	    // Only style 1 is accepted; an Ilt2DPalette with any other style throws an Error.
	    if (p2.getStyle() != 1) {
		throw new Error("IltGraphicUtil.DrawPolygon"
				+" with bi-colour Ilt2DPalette"
				+" not yet implemented");
	    }
	    DrawPolygon(g, v, new Ilt1DPalette(p2.getForeground()),
			height, width, flags);
	} else {
	    throw new Error("IltGraphicUtil: unknown kind of IltPalette "+p);
	}
    }

    public static void DrawShape(Graphics g,
				 Shape s,
				 IltPalette p,
				 float width, 
				 int cap, int join,boolean antialiasing)
    {
	if (p instanceof Ilt1DPalette) {
	    drawShape(g, s, (Ilt1DPalette)p, width, cap, join, antialiasing);
	} else if (p instanceof Ilt2DPalette) {
	    Ilt2DPalette p2 = (Ilt2DPalette)p;
	    // Only the foreground of an Ilt2DPalette is used; its pattern and background are dropped.
	    drawShape(g, s, new Ilt1DPalette(p2.getForeground()), 
		      width, cap, join, antialiasing);
	} else {
	    throw new Error("IltGraphicUtil: unknown kind of IltPalette "+p);
	}
    }    

    /**
     * The constructor is private because the class holds only static methods.
     */
    private IltGraphicUtil() {}

    public static void drawShape(Graphics	 graphics,
				 Shape		 s,
				 Color		 fg,
				 Color		 bg,
				 Stroke		 st,
				 boolean	 antialiasing) 
    {
	// graphics must be a Graphics2D. The paint, background, stroke and antialiasing hint are all
	// saved here and restored in finally.
	final Graphics2D g2d = (Graphics2D)graphics;
	final Paint savePaint = g2d.getPaint();
	final Color savebg = g2d.getBackground();
	final Stroke saveStroke = g2d.getStroke();
	final Object saveRH = 
	    g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
	try {
	    g2d.setPaint(fg);
	    g2d.setBackground(bg);
	    g2d.setStroke(st);
	    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
				 antialiasing 
				 ? RenderingHints.VALUE_ANTIALIAS_ON 
				 : RenderingHints.VALUE_ANTIALIAS_OFF);
	    g2d.draw(s);
	} finally {
	    g2d.setPaint(savePaint);
	    g2d.setBackground(savebg);
	    g2d.setStroke(saveStroke);	
	    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, saveRH);
	}
    }

    public static void drawShape(Graphics	     graphics,
				 Shape		     s,
				 Ilt1DPalette	     p,
				 float	 	     width, 
				 int		     cap, 
				 int		     join,
				 boolean	     antialiasing) 
    {
	// With alternate drawing on, rectangles and IltPolygons bypass the Stroke. cap and
	// antialiasing are then ignored, and join is passed on as the flags argument.
	if (alternatePolygonDrawing &&
	    (s instanceof Rectangle2D || s instanceof IltPolygon))
	{
	    DrawLegacyShape(graphics, s, p, width, join);
	} else {
	    Stroke stroke = p.getStroke(cap, join, width);
	    drawShape(graphics, s, p.getForeground(), p.getBackground(), 
		      stroke, 
		      antialiasing);
	}
    }

    private static AffineTransform toAffineTransform(IlvTransformer transformer) {
	// A null transformer gives a null AffineTransform. The constructor takes m00, m10, m01, m11,
	// m02, m12, so x21 supplies m10.
	return (null == transformer)
	    ? null 
	    : new AffineTransform(transformer.getx11(), transformer.getx21(),
				  transformer.getx12(), transformer.getx22(),
				  transformer.getx0(), transformer.gety0());
    }

    private static void fillShapeWithPattern(Graphics	 graphics,
					     IlvTransformer transformer,
					     Shape 	 shape,
					     Ilt2DPalette	 p) {
	final IltPattern pattern = p.resolvePattern();
	final Color fg = p.getForeground();
	final Color bg = p.getBackground();
	final AffineTransform transform = toAffineTransform(transformer);
	if (shape instanceof Rectangle2D) {
	    // getBounds rounds outward to whole pixels, and the width is turned into an inclusive
	    // corner. Example: x 5 with width 10 gives 5 to 14.
	    final Rectangle bounds = ((Rectangle2D)shape).getBounds();
	    pattern.fillRect(graphics, transform,
			     bounds.x,
			     bounds.y,
			     bounds.x + bounds.width - 1,
			     bounds.y + bounds.height - 1,
			     fg, bg);
	} else {
	    // paintShape routes only Rectangle2D and IltPolygon here, so this cast holds for it.
	    pattern.fillPolygon(graphics, transform, (IltPolygon)shape, fg, bg);
	}
    }

    public static void 
    DrawLegacyShape(Graphics	 graphics,
		    Shape 	 shape,
		    Ilt1DPalette p,
		    float	 width, 
		    int		 join) 
    {
	IltPolygon polygon = null;
	if (shape instanceof Rectangle2D) {
	    final Rectangle bounds = ((Rectangle2D)shape).getBounds();
	    // The rectangle becomes an inclusive four-point polygon. Any shape other than a
	    // Rectangle2D must be an IltPolygon or the cast fails.
	    final int xr = bounds.x + bounds.width - 1;
	    final int yb = bounds.y + bounds.height - 1;
	    polygon = new IltPolygon(new int[] { bounds.x, xr, xr, bounds.x },
				     new int[] { bounds.y, bounds.y, yb, yb },
				     4);
	} else {
	    polygon = (IltPolygon)shape;
	}
	// The height is 0, so a width of 1 or less takes DrawPolygon's thin dashed path.
	DrawPolygon(graphics, polygon, p, 0.0f, width, join);
    }
}
