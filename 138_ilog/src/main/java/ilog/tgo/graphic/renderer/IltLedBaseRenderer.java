package ilog.tgo.graphic.renderer;

import ilog.tgo.graphic.renderer.internal.IltBaseRendererState;
import ilog.tgo.graphic.renderer.internal.IltLedBaseRendererState;
import ilog.tgo.graphic.renderer.internal.IltRendererUtilities;
import ilog.tgo.grprim.Ilt2DPalette;
import ilog.tgo.grprim.IltGraphicUtil;
import ilog.tgo.util.internal.IltDirectionHandler;
import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;

/**
 * Base renderers used for creating Led-based graphics.
 *
 */
public abstract class IltLedBaseRenderer extends IltCardItemBaseRenderer {

    /** 
     * Default constructor for this class.
     */
    protected IltLedBaseRenderer() {
        
    }

    /**
     * Creates a renderer with the specified {@code IltBaseRendererState} object.
     *
     * @param rs a non-null {@link ilog.tgo.graphic.renderer.internal.IltBaseRendererState IltBaseRendererState}
     *           object.
     */
    protected IltLedBaseRenderer(IltBaseRendererState rs) {
        // rs must be an IltLedBaseRendererState or a subclass of it, because the antialiasing
        // accessors cast the state to that class.
        super(rs);
    }

    /**
     * Creates a renderer state object. This method is called from the constructor and can be overridden in order to
     * create renderer states of a specific class.
     *
     * @return an {@link ilog.tgo.graphic.renderer.internal.IltBaseRendererState IltBaseRendererState} object.
     */
    @Override
    protected IltBaseRendererState createBaseRendererState() {
        // setAntialiasing and isAntialiasing cast the state to IltLedBaseRendererState. An
        // override must still return that class or a subclass, or those calls throw
        // ClassCastException.
        return new IltLedBaseRendererState();
    }

    /**
     * Sets the antialiasing mode for this renderer.
     *
     * @param antialiasing if true, the graphical object is drawn with antialiasing; if false, antialiasing is not
     *                     applied.
     */
    public void setAntialiasing(boolean antialiasing) {
        ((IltLedBaseRendererState) getBaseRendererState()).setAntialiasing(antialiasing);
    }

    /**
     * Returns the antialiasing status of this renderer.
     *
     * @return return true if this renderer uses antialiasing; false otherwise.
     */
    public boolean isAntialiasing() {
        return ((IltLedBaseRendererState) getBaseRendererState()).isAntialiasing();
    }

    /**
     * Led graphic base renderer. The graphics instance to draw is derived from the <code>IlvGraphic</code> class.
     */
    public static class Graphic extends IltLedBaseRenderer implements IltGraphicBaseRenderer {

        // Graphics instance which is built with this renderer.
        private IlvGraphic graphic;

        /**
         * Sets the graphic instance drawn as the card.
         *
         * @param graphic the new graphic instance.
         */
        public final void setGraphic(IlvGraphic graphic) {
            this.graphic = graphic;
            // The preferred size follows the graphic's bounding box at the moment it is set, and
            // later changes to the graphic do not update it. Setting null keeps the previous
            // preferred size.
            if (this.graphic != null) {
                IlvRect r = this.graphic.boundingBox();
                Dimension d = new Dimension();
                d.setSize(r.width, r.height);
                setPreferredSize(d);
            }
        }

        /**
         * Returns the graphic instance drawn as the card.
         *
         * @return the graphic instance drawn as the card.
         */
        public final IlvGraphic getGraphic() {
            return graphic;
        }

        /**
         * Sets the direction for this renderer graphics and if necessary,
         * rotates the base graphics to apply the new direction.
         *
         * @param direction the required direction.
         */
        @Override
        public void setDirection(int direction) {
            // The old direction must be read before super.setDirection replaces it, since the
            // rotation is the turn from the old direction to the new one.
            int old = getDirection();
            int newDir = direction;
            super.setDirection(direction);
            if (graphic!=null && old!=newDir) {
                IltDirectionHandler handler = new IltDirectionHandler(old,newDir);
                int degree = handler.getDegree();
                // The rotation is about the bounding-box center, so the graphic turns in place. A
                // zero-degree turn leaves the graphic untouched.
                if (degree>0) {
                    IlvRect r = graphic.boundingBox();
                    IlvPoint p = new IlvPoint((float)r.getCenterX(), (float)r.getCenterY());
                    graphic.rotate(p, degree);
                }
            }
        }

        /**
         * Moves and resizes the graphic instance drawn by this renderer.
         *
         * @param rect the bounding rectangle to resize to.
         */
        public void moveResize(IlvRect rect) {
            if (graphic!=null) {
                IlvRect initBB = graphic.boundingBox();
                // applyTransform changes the graphic in place, so a box that already matches the
                // target is left alone.
                if (!initBB.equals(rect)) {
                    IlvTransformer t = new IlvTransformer();
                    IlvTransformer.computeTransformer(initBB, rect, t);
                    graphic.applyTransform(t);
                }
            }
        }

        /**
         * Returns true if this renderer needs to draw a border outside of its <code>drawMain</code> method.
         *
         * @return returns true if this renderer needs to draw a border outside of its <code>drawMain</code> method.
         */
        protected boolean isExtraBorderOutside() {
            return true;
        }

        /**
         * Draws this renderer main graphics instance (without border).
         *
         * @param g the graphics context.
         * @param t a transformer to apply to the <code>rect</code> prior to drawing.
         * @param rect the bounding rectangle of the graphic instance.
         */
        public void drawMain(Graphics g, IlvTransformer t, IlvRect rect) {
            
            // Nothing to draw without a graphic instance.
            if (graphic==null) return;

		    IlvTransformer t2; 
		    // A zero-size target gives no usable scale from the graphic's box, so the caller's
		    // transformer is used as is.
		    if (rect.width == 0f || rect.height == 0f) {
			    t2 = t;
		    } else {
			    t2 = new IlvTransformer();
			    IlvTransformer.computeTransformer(graphic.boundingBox(), rect, t2);
		    }

		    graphic.draw(g, t2);
        }

        /**
         * Returns true if the given view coordinates point is inside the graphic object, ignoring the rendering details.
         *
         * @param pS the point in view coordinates.
         * @param pT the point in graphic object local coordinates.
         * @param gtr the transformer to xform local coordinates to view coordinates.
         * @param rect the boundingbox in view coordinates of the renderer.
         */
        protected boolean containsMain(IlvPoint pS, IlvPoint pT, IlvTransformer gtr, IlvRect rect) {
            return graphic.contains(pS, pT, gtr);
        }

        /**
         * Computes and returns the bounding box of the renderer in view coordinates.
         *
         * @param t the transformation applied to this renderer.
         * @param rect return parameter receiving the result.
         * @param boff if true, the bounding box of the base renderer is added.
         * @return the result bounding box.
         */
        public IlvRect boundingBox(IlvTransformer t, IlvRect rect, boolean boff) {
            // A graphic must have been set before this is called.
            IlvRect r = graphic.boundingBox(t);
            // The base renderer's box is merged in only when boff is true. Otherwise the result is
            // the graphic's transformed box alone.
            if (boff) r.add(super.boundingBoxWithTransformer(t, rect, boff));
            return r;
        }

    }

    /**
     * Rectangular Led graphic base renderer.
     */
    public static class Rectangular extends IltLedBaseRenderer {

        private int baseColor = 0;
        private int lightColor;
        private int darkColor;

        /**
         * Derives the face color from the current foreground, then a lighter shade (x1.9) and a
         * darker shade (x0.7) for the bevel.
         */
        void computeColors() {
            baseColor         = IltRendererUtilities.adjustColor(0x20, 0xDC, getForeground());
            lightColor        = IltRendererUtilities.modifyColor(baseColor, 1.9f);
            darkColor         = IltRendererUtilities.modifyColor(baseColor, 0.7f);
        }

        /**
         * Draws this renderer main graphics instance (without border).
         *
         * @param g the graphics context.
         * @param t a transformer to apply to the <code>rect</code> before rendering.
         * @param rect the bounding rectangle of the graphic instance.
         */
        public void drawMain(Graphics g, IlvTransformer t, IlvRect rect) {
            
            // Colors are recomputed on each draw, so a foreground change shows up without any
            // other notification.
            computeColors();

            final Color baseColor  =new Color(this.baseColor);
            // Insets the top-left edge by one pixel while keeping the far edges: rect
            // (10,10,20,20) becomes (11,11,19,19), and the right edge stays at 30. This changes
            // the caller's rect in place.
            rect.width -= 1f;
            rect.height -= 1f;
            rect.x += 1f;
            rect.y += 1f;

            int x0 = (int)rect.x;
            int y0 = (int)rect.y;
            // x1 and y1 are the last pixel covered, inclusive: x0 of 11 and width 19 give x1 of
            // 29.
            int x1 = x0 + (int)rect.width - 1;
            int y1 = y0 + (int)rect.height - 1;

            // Less than one pixel is left after the inset, so nothing is drawn.
            if ((x0 > x1) || (y0 > y1)) return;

            // The border width is floored to whole pixels, and the face is inset by lb on every
            // side. When 2*lb reaches the size, cdx or cdy is not positive and the face fill draws
            // nothing.
            int lb = (int)Math.floor(this.getBorderWidth());
            int ulb = 2*lb;
            int dx = (int)rect.width;
            int dy = (int)rect.height;

            int cx = x0 + lb;
            int cy = y0 + lb;
            int cdx = dx - ulb;
            int cdy = dy - ulb;

            // Draw the LED.
            synchronized (g) {
                // The context must be a Graphics2D; other Graphics types fail the cast.
                Graphics2D g2 = (Graphics2D) g;
                g2.setColor(new Color(this.darkColor));
                // The paint order makes the bevel. Dark covers the whole box, then the light
                // polygon covers the top and left edges down to the inner corner, leaving the
                // bottom and right dark, then the face goes on top.
                g2.fillRect(x0, y0, dx, dy);
                g2.setColor(new Color(this.lightColor));
                g2.fillPolygon(new int[]{x0, x1, x1-lb, x0+lb, x0},
                        new int[]{y0, y0, y0+lb, y1-lb, y1},
                        5);
                g2.setColor(baseColor);
                g2.fillRect(cx, cy, cdx, cdy);
            }
        }
    }

    /**
     * Simple polygon based Led based graphic base renderer.
     */
    public static class Simple extends IltLedBaseRenderer {

        private boolean circular;

        /**
         * Constructs a basic Led based graphic base renderer.
         *
         * @param circular if true, the graphic has a circular shape.
         */
        public Simple(boolean circular) {
            this.circular = circular;
        }

        /**
         * Draws this renderer main graphics instance (without border).
         *
         * @param g the graphics context.
         * @param t a transformer to apply to the <code>rect</code> before rendering.
         * @param rect the bounding rectangle of the graphic instance.
         */
        public void drawMain(Graphics g, IlvTransformer t, IlvRect rect) {

            // This is the same one-pixel inset as in Rectangular, and it is also applied to the
            // caller's rect.
            rect.width -= 1f;
            rect.height -= 1f;
            rect.x += 1f;
            rect.y += 1f;

            if (circular) {
                int x0 = (int)rect.x;
                int y0 = (int)rect.y;
                int dx = (int)rect.width;
                int dy = (int)rect.height;

                synchronized (g) {
                    final Graphics2D g2 = (Graphics2D) g;
                    // Save antialiasing mode.
                    Object aa0 = g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
                    // The hint is set inside try and restored in finally, so the shared context
                    // keeps its previous antialiasing even if filling fails.
                    try {
                        // Apply the antialiasing property.
                        Object aa = isAntialiasing() ? RenderingHints.VALUE_ANTIALIAS_ON
                                : RenderingHints.VALUE_ANTIALIAS_OFF;
                        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, aa);
                        g2.setColor(getForeground());
                        g2.fillOval(x0, y0, dx, dy);
                    } finally {
                        // Restore the previous antialiasing mode (as it may be different).
                        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, aa0);
                    }
                }
            } else {
                int x0 = (int)rect.x;
                int y0 = (int)rect.y;
                int x1 = x0 + (int)rect.width - 1;
                int y1 = y0 + (int)rect.height - 1;

                Ilt2DPalette polyPal = getPalette();

                // Less than one pixel is left after the inset, so nothing is drawn.
                if ((x0 > x1) || (y0 > y1)) return;

                // The rectangle is filled with the renderer palette through the transformer t,
                // whereas the oval uses the foreground color directly.
                IltGraphicUtil.FillRect(g, t, x0, y0, x1, y1, polyPal);
            }
        }

    }

    /**
     * Circular Led graphic base renderer with flat faces.
     */
    public static class CircularFlat extends Circular {

        /**
         * Draws this renderer main graphics instance (without border).
         *
         * @param g the graphics context.
         * @param t a transformer to apply to the <code>rect</code> before rendering.
         * @param rect the bounding rectangle of the graphic instance.
         */
        public void drawMain(Graphics g, IlvTransformer t, IlvRect rect) {
    
            // Uses computeColors and the color fields inherited from Circular.
            computeColors();

            rect.width -= 1f;
            rect.height -= 1f;
            rect.x += 1f;
            rect.y += 1f;
            int x0 = (int)rect.x;
            int y0 = (int)rect.y;
            int dx = (int)rect.width;
            int dy = (int)rect.height;

            // The inner disc is inset by the floored border width on each side. A border of half
            // the size or more leaves a non-positive disc size and no inner fill.
            int lb = (int)Math.floor(this.getBorderWidth());
            int ulb = 2*lb;
            int x2 = x0 + lb;
            int y2 = y0 + lb;
            int cdx = dx - ulb;
            int cdy = dy - ulb;

            // The gradient runs from light at the inner disc's top-left to dark at its
            // bottom-right. The outer oval shows it as a shaded ring around the flat disc.
            GradientPaint sp = new GradientPaint(x2, y2, new Color(this.lightColor),
                x2 + cdx, y2 + cdy,
                new Color(this.darkColor), false);

            synchronized (g) {
                final Graphics2D g2 = (Graphics2D) g;
                // Save antialiasing mode.
                final Object aa0 = g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
                try {
                    // Apply the antialiasing property.
                    Object aa = isAntialiasing() ? RenderingHints.VALUE_ANTIALIAS_ON
                            : RenderingHints.VALUE_ANTIALIAS_OFF;
                    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, aa);
                    g2.setPaint(sp);
                    // The ring is painted first and the face disc on top of it; swapping them
                    // would hide the face.
                    g2.fillOval(x0, y0, dx, dy);
                    g2.setColor(new Color(this.baseColor));
                    g2.fillOval(x2, y2, cdx, cdy);
                } finally {
                    // Restore the previous antialiasing mode (as it may be different).
                    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, aa0);
                }
            }
        }

    }

    /**
     * Circular Led graphic base renderer.
     */
    public static class Circular extends IltLedBaseRenderer {

        /**
         * These fields are package-private so CircularFlat can read the shades computed here.
         */
        int baseColor = 0;
        int lightColor;
        int darkColor;

        void computeColors() {
            baseColor         = IltRendererUtilities.adjustColor(0x20, 0xDC, getForeground());
            lightColor        = IltRendererUtilities.modifyColor(baseColor, 1.9f);
            darkColor         = IltRendererUtilities.modifyColor(baseColor, 0.7f);
        }


        /**
         * Draws this renderer main graphics instance (without border).
         *
         * @param g the graphics context.
         * @param t a transformer to apply to the <code>rect</code> before rendering.
         * @param rect the bounding rectangle of the graphic instance.
         */
        public void drawMain(Graphics g, IlvTransformer t, IlvRect rect) {
            computeColors();

            final Color baseColor  =new Color(this.baseColor);
            // Sizes under one pixel clamp to zero instead of going negative: width 0.5 becomes 0,
            // and width 20 becomes 19.
            rect.width = rect.width < 1f ? 0f : rect.width - 1f;
            rect.height = rect.height < 1f ? 0f : rect.height - 1f;
            rect.x += 1f;
            rect.y += 1f;

            float hw = rect.width*0.5f;
            float hh = rect.height*0.5f;

            Ellipse2D.Float big = new Ellipse2D.Float(rect.x, rect.y, rect.width, rect.height);
            // The highlight arc uses a box inset by 20% and half the size. The arc runs from 95 to
            // 175 degrees and is closed as a chord, so it sits in the upper-left. For a 40 by 40
            // rect, the box is 20 by 20 at offset 8.
            Arc2D.Float small = new Arc2D.Float(rect.x+rect.width*0.2f,
                    rect.y+rect.height*0.2f,
                    rect.width - hw,
                    rect.height - hh,
                    95.f, 80.f, Arc2D.CHORD);
            // The stroke width scales with the width only: 12% of 40 gives 4.8.
            BasicStroke strk = new BasicStroke(rect.width*0.12f,  BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
            // This is a non-cyclic gradient from the center (base color) to the bottom-right
            // corner (dark). Points before the center stay the base color, so the shading falls on
            // the lower-right.
            GradientPaint sp = new GradientPaint(rect.x + hw, rect.y + hh,  // start pt.
                    baseColor,                   // start color
                    rect.x + rect.width,
                    rect.y + rect.height,  // end pt.
                    new Color(darkColor),          // end color
                    false);                      // cyclic - false

            synchronized (g) {
                final Graphics2D g2 = (Graphics2D) g;
                // Save the current stroke.
                final Stroke strk0 = g2.getStroke();
                // Save antialiasing mode.
                final Object aa0 = g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
                try {
                    // Apply the antialiasing property.
                    Object aa = isAntialiasing() ? RenderingHints.VALUE_ANTIALIAS_ON
                            : RenderingHints.VALUE_ANTIALIAS_OFF;
                    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, aa);
                    g2.setColor(baseColor);
                    g2.fill(big);
                    g2.setPaint(sp);
                    g2.fill(big);
                    // The highlight is drawn last so it lies over the shaded ellipse.
                    g2.setColor(new Color(lightColor));
                    g2.setStroke(strk);
                    g2.draw(small);
                } finally {
                    // Restore the previous stroke.
                    g2.setStroke(strk0);
                    // Restore the previous antialiasing mode (as it may be different).
                    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, aa0);
                }
            }

        }
    }
}
