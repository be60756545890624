package ilog.tgo.graphic;

import ilog.cpl.style.key.IlpBooleanKey;
import ilog.cpl.style.key.IlpColorKey;
import ilog.cpl.style.key.IlpFloatKey;
import ilog.cpl.style.key.IlpLineStyleKey;
import ilog.tgo.grprim.Ilt1DPalette;
import ilog.tgo.grprim.IltGraphicUtil;
import ilog.tgo.grprim.IltPolyline;
import ilog.tgo.grprim.internal.Ilt1DReliefPalette;
import ilog.tgo.grprim.internal.IltGraphicUtilities;
import ilog.tgo.grprim.internal.IltStrip;
import ilog.tgo.model.IltLink;
import ilog.tgo.model.IltObject;
import ilog.util.IlLineStyle;

import java.awt.Color;
import java.awt.Graphics;

/**
 * A line spec draws a polyline at a fixed width as a plain fill, a fill with two borders, or a
 * fill with relief borders. The factories fall back to a plain fill when the borders do not fit.
 */
public abstract class IltLineSpec {
    /**
     * The width of the line, i.e. the number of pixel perpendicular to the segment on which the line is drawn.
     */
    protected float _width;
    /**
     * The minimum horizontal/vertical width of an object border for it to be taken into account.
     * <p>
     * For instance, if the receiver's zoom factor is 0.25, then a normally 3 pixel line will be scaled to 3/4 = 0.75
     * pixel. Therefore, its 1 pixel border will be scaled to 0.25 pixel, a value quite difficult to spot on the screen.
     * <p>
     * We thus do not take into account the width of object borders to scale under this value.
     * 
     * @see #scale(float)
     */
    public static double ScaledBorderWidthThreshold = 0.7;

    public float getWidth() {
	return _width;
    }

    /**
     * drawPolyline sert a dessiner une polyligne détenue par un objet ayant un style de contour sur un graphiques.
     * 
     * @param g
     *            on the graphic
     * @param polyline
     *            the points where the polyline must be drawn
     */
    public abstract void drawPolyline(Graphics g, IltPolyline polyline);

    /**
     * Generates and returns a new line spec with the same parameters as the receiver, but which width is multiplied by
     * the specified factor.
     * 
     * @param factor
     *            multiplication factor to apply to the width of the receiver to generate the line spec
     */
    public abstract IltLineSpec scale(float factor);

    protected IltLineSpec(float width) {
	_width = width;
    }

    public static IltLineSpec NewSimpleLineSpec(float width, Ilt1DPalette palette) {
	return new SimpleLineSpec(width, palette);
    }

    public static IltLineSpec NewBorderedLineSpec(float width, float borderWidth, Ilt1DPalette fillPalette,
	    Ilt1DPalette borderPalette) {
	// Both borders must fit in the width. Width 4 with border 2 stays bordered (4 >= 4); width 3
	// with border 2 becomes a plain fill using only fillPalette.
	if (width < 2 * borderWidth) {
	    return new SimpleLineSpec(width, fillPalette);
	}
	return new BorderedLineSpec(width, borderWidth, fillPalette, borderPalette);
    }

    public static IltLineSpec NewReliefLineSpec(float width, float borderWidth, Ilt1DPalette fillPalette,
	    Ilt1DPalette leftBorderPalette, Ilt1DPalette rightBorderPalette) {
	// Same fit rule as the bordered factory. When it falls back, the two border palettes are
	// ignored.
	if (width < 2 * borderWidth) {
	    return new SimpleLineSpec(width, fillPalette);
	}
	return new ReliefLineSpec(width, borderWidth, fillPalette, leftBorderPalette, rightBorderPalette);
    }

    /**
     * Generates a line spec from a legend.
     */
    public static IltLineSpec NewLineSpecFromLegendValues(IltLegend legend, boolean inner) {
	IlpFloatKey centerWidthKey, borderWidthKey;
	IlpLineStyleKey centerLineStyleKey, borderLineStyleKey;
	IlpColorKey foregroundKey, backgroundKey, borderColorKey, borderColor2Key;
	IlpBooleanKey reliefBordersKey;

	// The inner flag switches to the link's inner keys. ForcedWidth is read from the same
	// IltObject key in both cases.
	if (inner) {
	    centerWidthKey = IltLink.InnerCenterWidth;
	    centerLineStyleKey = IltLink.InnerLineStyle;
	    foregroundKey = IltLink.InnerForegroundColor;
	    backgroundKey = IltLink.InnerBackgroundColor;
	    borderWidthKey = IltLink.InnerBorderWidth;
	    reliefBordersKey = IltLink.InnerReliefBorders;
	    borderLineStyleKey = IltLink.InnerBorderLineStyle;
	    borderColorKey = IltLink.InnerBorderColor;
	    borderColor2Key = IltLink.InnerBorderColor2;

	} else {
	    centerWidthKey = IltObject.CenterWidth;
	    centerLineStyleKey = IltObject.LineStyle;
	    foregroundKey = IltObject.ForegroundColor;
	    backgroundKey = IltObject.BackgroundColor;
	    borderWidthKey = IltObject.BorderWidth;
	    reliefBordersKey = IltObject.ReliefBorders;
	    borderLineStyleKey = IltObject.BorderLineStyle;
	    borderColorKey = IltObject.BorderColor;
	    borderColor2Key = IltObject.BorderColor2;
	}

	float fw = legend.getFloat(IltObject.ForcedWidth);

	float cw = legend.getFloat(centerWidthKey);
	float bw = legend.getFloat(borderWidthKey);

	// A positive forced width fixes the total width. For the outer line, the border is capped at
	// (fw - 1) / 2, leaving at least one pixel of centre. Example: fw 7 with bw 4 gives bw 3 and
	// cw 1; fw 10 with bw 2 keeps bw 2 and gives cw 6.
	if (fw > 0) {
	    if (!inner) {
		float sp = (fw - (float) (1)) / (float) (2);
		bw = sp > bw ? bw : sp;
		cw = fw - 2 * bw;
	    } else {
		// The inner line scales the forced width by the ratio of its own total width to the outer
		// total. Example: outer 6 + 2*2 = 10, inner 2 + 2*1 = 4, fw 20 gives scaledFw 8, bw 1, cw
		// 6.
		float ncw = legend.getFloat(IltObject.CenterWidth);
		float nbw = legend.getFloat(IltObject.BorderWidth);

		float totalWidth = ncw + 2 * nbw;
		float scaledTotalWidth = cw + 2 * bw;

		// If either total is zero, the inner widths are left unforced, which also avoids dividing
		// by zero.
		if (totalWidth > 0 && scaledTotalWidth > 0) {
		    float scaledFw = (fw / totalWidth) * scaledTotalWidth;
		    float sp = (scaledFw - (float) (1)) / (float) (2);
		    bw = sp > bw ? bw : sp;
		    cw = scaledFw - 2 * bw;
		}
	    }
	}

	IlLineStyle ls = (IlLineStyle) legend.getValue(centerLineStyleKey);
	Color fColor = legend.getColor(foregroundKey);
	Color bColor = legend.getColor(backgroundKey);

	if (cw > 0) {
	    ls = (IlLineStyle) legend.getValue(centerLineStyleKey);
	}

	// The total width passed on is cw + 2 * bw, so the factory falls back to a plain fill only
	// when cw is negative.
	if (bw > 0) {
	    boolean rel = legend.getBoolean(reliefBordersKey);
	    Color bc = legend.getColor(borderColorKey);
	    Color bc2 = legend.getColor(borderColor2Key);
	    if (rel) {

		// The relief's left border uses BorderColor and its right border uses BorderColor2.
		return IltLineSpec.NewReliefLineSpec(cw + 2 * bw, bw, new Ilt1DPalette(ls, fColor, bColor), new Ilt1DPalette(
			bc), new Ilt1DPalette(bc2));

	    } else {
		IlLineStyle bls = (IlLineStyle) legend.getValue(borderLineStyleKey);

		return IltLineSpec.NewBorderedLineSpec(cw + 2 * bw, bw,
			new Ilt1DPalette(ls, fColor, bColor), new Ilt1DPalette(bls, bc, bc2));
	    }
	} else if (cw > 0) {
	    return IltLineSpec.NewSimpleLineSpec(cw, new Ilt1DPalette(ls, fColor, bColor));
	} else {
	    // Returns null when neither the centre nor the border has a positive width, so callers
	    // must handle null.
	    return null;
	}
    }

    private static class SimpleLineSpec extends IltLineSpec {

	@Override
	public void drawPolyline(Graphics g, IltPolyline polyline) {
	    IltGraphicUtil.DrawPolyline(g, polyline, palette, _width, 0, 0);
	}

	private Ilt1DPalette palette;

	SimpleLineSpec(float width, Ilt1DPalette newPalette) {
	    super(width);
	    palette = newPalette;
	}

	/**
	 * Generates and returns a new line spec with the same parameters as the receiver, but which width is multiplied by
	 * the specified factor.
	 */
	@Override
	public IltLineSpec scale(float factor) {
	    // A plain line scales linearly, with no threshold check.
	    return new SimpleLineSpec(factor * _width, palette);
	}
    }

    private static class BorderedLineSpec extends IltLineSpec {
	private float borderWidth;
	private Ilt1DPalette fillPalette;
	private Ilt1DPalette borderPalette;

	@Override
	public void drawPolyline(Graphics g, IltPolyline polyline) {
	    // An empty polyline draws nothing.
	    if (polyline.npoints == 0) {
		return;
	    }
	    IltStrip[] strips = IltGraphicUtilities.polylineStrips(polyline, _width);

	    int boundsX = 0;
	    int boundsY = 0;
	    IltGraphicUtilities.PolylineBorderStrips leftBorder = IltGraphicUtilities.getPolylineLeftBorderStrips(polyline,
		    strips, _width, _width, boundsX, boundsY, borderWidth);
	    IltGraphicUtilities.PolylineBorderStrips rightBorder = IltGraphicUtilities.getPolylineRightBorderStrips(
		    polyline, strips, _width, _width, boundsX, boundsY, borderWidth);

	    // The fill is drawn first, so the two borders are painted over its edges.
	    IltGraphicUtilities.drawPolylineStrips(g, polyline, strips, fillPalette, _width, boundsX, boundsY);
	    IltGraphicUtilities.drawPolylineBorderStrips(g, leftBorder, borderPalette, borderWidth, boundsX);
	    IltGraphicUtilities.drawPolylineBorderStrips(g, rightBorder, borderPalette, borderWidth, boundsX);
	}

	BorderedLineSpec(float width, float newBorderWidth, Ilt1DPalette newFillPalette, Ilt1DPalette newBorderPalette) {
	    super(width);
	    borderWidth = newBorderWidth;
	    fillPalette = newFillPalette;
	    borderPalette = newBorderPalette;
	}

	/**
	 * Generates and returns a new line spec with the same parameters as the receiver, but which width is multiplied by
	 * the specified factor.
	 */
	@Override
	public IltLineSpec scale(float factor) {
	    // Borders that would scale below ScaledBorderWidthThreshold are dropped. Factor 0.25 with
	    // border 2 gives 0.5 < 0.7, so the result is a plain fill; border 4 gives 1.0 and is kept.
	    if (factor * borderWidth < ScaledBorderWidthThreshold) {
		return new SimpleLineSpec(factor * _width, fillPalette);
	    }
	    return new BorderedLineSpec(factor * _width, factor * borderWidth, fillPalette, borderPalette);
	}

    }

    private static class ReliefLineSpec extends IltLineSpec {
	private float borderWidth;
	private Ilt1DPalette fillPalette;
	private Ilt1DPalette leftBorderPalette;
	private Ilt1DPalette rightBorderPalette;

	@Override
	public void drawPolyline(Graphics g, IltPolyline polyline) {
	    if (polyline.npoints == 0) {
		return;
	    }
	    IltStrip[] strips = IltGraphicUtilities.polylineStrips(polyline, _width);

	    int boundsX = 0;
	    int boundsY = 0;

	    IltGraphicUtilities.PolylineBorderStrips leftBorder = IltGraphicUtilities.getPolylineLeftBorderStrips(polyline,
		    strips, _width, _width, boundsX, boundsY, borderWidth);
	    IltGraphicUtilities.PolylineBorderStrips rightBorder = IltGraphicUtilities.getPolylineRightBorderStrips(
		    polyline, strips, _width, _width, boundsX, boundsY, borderWidth);

	    IltGraphicUtilities.drawPolylineStrips(g, polyline, strips, fillPalette, _width, boundsX, boundsY);
	    // Each side gets a relief palette with the two border palettes in opposite order: the left
	    // side uses (right, left) and the right side uses (left, right).
	    IltGraphicUtilities.drawPolylineBorderStrips(g, leftBorder, new Ilt1DReliefPalette(rightBorderPalette,
		    leftBorderPalette), borderWidth, boundsX);
	    IltGraphicUtilities.drawPolylineBorderStrips(g, rightBorder, new Ilt1DReliefPalette(leftBorderPalette,
		    rightBorderPalette), borderWidth, boundsX);
	}

	ReliefLineSpec(float width, float newBorderWidth, Ilt1DPalette newFillPalette,
		Ilt1DPalette newLeftBorderPalette, Ilt1DPalette newRightBorderPalette) {
	    super(width);
	    borderWidth = newBorderWidth;
	    fillPalette = newFillPalette;
	    leftBorderPalette = newLeftBorderPalette;
	    rightBorderPalette = newRightBorderPalette;

	}

	/**
	 * Generates and returns a new line spec with the same parameters as the receiver, but which width is multiplied by
	 * the specified factor.
	 */
	@Override
	public IltLineSpec scale(float factor) {
	    // Same threshold as the bordered spec. When it applies, both relief palettes are dropped.
	    if (factor * borderWidth < ScaledBorderWidthThreshold) {
		return new SimpleLineSpec(factor * _width, fillPalette);
	    }
	    return new ReliefLineSpec(factor * _width, factor * borderWidth, fillPalette, leftBorderPalette, rightBorderPalette);
	}

    }

}
