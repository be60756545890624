package ilog.tgo.grprim.internal;

import ilog.tgo.grprim.Ilt1DPalette;
import ilog.tgo.grprim.IltLineStyle;
import ilog.util.IlLineStyle;

import java.awt.Color;
import java.awt.Graphics;

/**
 * The <code>Ilt1DReliefPalette</code> class is a palette that draws each
 * edge with either a bright or a dark palette, chosen from the orientation
 * of the edge, which gives polygons a "relief" effect.
 */
public class Ilt1DReliefPalette extends Ilt1DPalette
{
    /** 
     * Returns the brighter palette.
     * @return A <code>Ilt1DPalette</code> object.
     */
    public Ilt1DPalette getBrightPalette() { return brightPalette; }
    /** 
     * Returns the darker palette.
     * @return A <code>Ilt1DPalette</code> object.
     */
    public Ilt1DPalette getDarkPalette() { return darkPalette; }

    /** 
     * Creates a new Ilt1DReliefPalette from a light and a dark palette.
     * In general, the second of these palettes should have darker colors.
     * @param brightPalette The brighter palette.
     * @param darkPalette The darker palette.
     */
    public Ilt1DReliefPalette(Ilt1DPalette brightPalette,
                              Ilt1DPalette darkPalette)
    {
            // The style handed to super delegates each edge to one of the two palettes. The light
            // and dark colors it receives are ignored; the chosen palette's own foreground and
            // background are used instead.
            super(new IltLineStyle() {

                @Override
                public double getPeriod() {
                    return 0.;
                }
                
                @Override
                public int pixelColor(double s) {
                    return 0;
                }

                @Override
                public double drawLine(Graphics surface,
                                       int xa, int ya, int xb, int yb,
                                       Color light, Color dark,
                                       double startOfLine) {
                    // Edges with |dy| > |dx| pick bright when going down the screen (yb >= ya) and
                    // dark when going up. Other edges, ties included, pick dark going right and
                    // bright going left. For example, (0,0) to (10,3) counts as horizontal and
                    // rightward, so it is dark.
                    Ilt1DPalette palette =
                            (Math.abs(xb - xa) < Math.abs(yb - ya))
                            ? (yb - ya >= 0) ? brightPalette : darkPalette
                            : (xb - xa >= 0) ? darkPalette : brightPalette;
                    IlLineStyle lt = palette.getLineStyle();
                    return lt.drawLine(surface, xa, ya, xb, yb,
                                       palette.getForeground(),
                                       palette.getBackground(),
                                       startOfLine);
                }

                @Override
                public double drawThickLine(Graphics surface,
                                            IltStrip strip,
                                            IltLine  startBevel,
                                            IltLine  endBevel,
                                            IltLine  boundary1,
                                            IltLine  boundary2,
                                            Color light,
                                            Color dark,
                                            double startOfStrip) {
                    // Same choice made from the strip's unit normal (a, b). When |a| > |b|,
                    // negative a picks bright. Otherwise b >= 0 picks dark.
                    Ilt1DPalette palette =
                            (Math.abs(((IltLine) strip).normalX) > Math.abs(((IltLine) strip).normalY))
                            ? (((IltLine) strip).normalX < 0) ? brightPalette : darkPalette
                            : (((IltLine) strip).normalY >= 0) ? darkPalette : brightPalette;
                    IlLineStyle ls = palette.getLineStyle();
                    // Only IltLineStyle offers drawThickLine, so any other style falls back to
                    // Solid.
                    IltLineStyle lt = (ls instanceof IltLineStyle) ? (IltLineStyle) ls
                            : IltLineStyle.Solid;
                    return lt.drawThickLine(surface, strip, startBevel, endBevel,
                                            boundary1, boundary2,
                                            palette.getForeground(),
                                            palette.getBackground(),
                                            startOfStrip);
                }
            }, null, null);
        // The anonymous style captures the constructor parameters, not these fields, so it is
        // complete during super(). The fields serve the getters only.
        this.brightPalette = brightPalette;
        this.darkPalette = darkPalette;
    }

    private final Ilt1DPalette brightPalette;

    private final Ilt1DPalette darkPalette;

}
