/*
 * Paints the base figure of a network element inside a rectangle, with one nested renderer per
 * figure: circles, rectangles, triangles, trapezoids, diamonds, cabinets, workstations, servers
 * and rounded outlines. Each concrete class reports a compact and a full preferred size. Most
 * implement drawMain the same way: turn the rectangle into integer or float corners, return early
 * when it is empty, fill with getPalette, then outline with the border, bright or dark palette in
 * a style chosen from getDetailLevel. Settings that outlive one draw (collapsed flag, radius,
 * active border width, extra palettes) live in the IltNEBaseRendererState made by
 * createBaseRendererState and are read back by casting getBaseRendererState. Graphic and General
 * forward drawing and styling to a wrapped IlvGraphic or IlvGeneralNode, while several shapes
 * cache scale factors, polygons or paths in instance fields that drawMain rebuilds when the
 * rectangle or border width changes.
 */
package ilog.tgo.graphic.renderer;

import ilog.cpl.IlpSystem;
import ilog.cpl.service.IlpImageRepository;
import ilog.tgo.graphic.IltDetailLevel;
import ilog.tgo.graphic.renderer.internal.IltBaseRendererState;
import ilog.tgo.graphic.renderer.internal.IltNEBaseRendererState;
import ilog.tgo.grprim.Ilt1DPalette;
import ilog.tgo.grprim.Ilt2DPalette;
import ilog.tgo.grprim.IltGraphicUtil;
import ilog.tgo.grprim.IltLineStyle;
import ilog.tgo.grprim.IltPalette;
import ilog.tgo.grprim.IltPolygon;
import ilog.tgo.grprim.internal.Ilt1DReliefPalette;
import ilog.tgo.util.Trace;
import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.sdm.graphic.IlvGeneralNode;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.net.URL;

/**
 * Root of the network element base renderer hierarchy.
 * Each nested class draws a specific network element shape.
 */

public abstract class IltNEBaseRenderer extends IltBaseRenderer {
    /* package */static class Invisible extends IltNEBaseRenderer {
        /**
         * One shared Dimension instance is handed out for both the compact and the full size, so
         * callers must treat the returned value as read-only.
         */
        private static final Dimension zeroSize = new Dimension(0, 0);

        /**
         * The flag is ignored: an invisible element takes no room in either size mode.
         */
        public Dimension getPreferredSize(boolean compact) {
            return zeroSize;
        }

        /**
         * Nothing is acquired here, so initResources and dropResources have nothing to pair up and
         * may be called in any order.
         */
        public void initResources() {
        }

        public void dropResources() {
        }

        /**
         * Overriding draw itself, and not only drawMain and drawExtraBorders, means no part of the
         * figure or its borders reaches the Graphics. The empty drawMain and drawExtraBorders
         * below also cover callers that invoke them directly.
         */
        public void draw(Graphics g, IlvTransformer t, IlvRect r) {
        }

        protected void drawMain(Graphics g, IlvTransformer t, IlvRect r) {
        }

        protected void drawExtraBorders(Graphics g, IlvTransformer t, IlvRect r) {
        }

        /**
         * Returns false where the base class returns true; with nothing drawn, the answer has no
         * visible effect for this renderer.
         */
        protected boolean isExtraBorderOutside() {
            return false;
        }

        /**
         * Hit testing always fails, so an element drawn with this renderer cannot be picked at any
         * point, with or without its extra borders.
         */
        public boolean contains(IlvPoint p, IlvPoint d, IlvTransformer t,
                IlvRect r) {
            return false;
        }

        protected boolean containsMain(IlvPoint p, IlvPoint d, IlvTransformer t,
                IlvRect r) {
            return false;
        }

        protected boolean containsExtraBorders(IlvPoint p, IlvPoint d,
                IlvTransformer t, IlvRect r) {
            return false;
        }
    }

    /**
     *  Invisible renderer: nothing is drawn.
     */
    public static final IltNEBaseRenderer INVISIBLE_BASE_RENDERER;

    static {
        Trace.BeginInit(IltNEBaseRenderer.class);
        // The single shared instance is built once, when the class is initialised, between the
        // Trace begin and end calls; Invisible declares no fields besides the shared zero size.
        INVISIBLE_BASE_RENDERER = new Invisible();
        Trace.EndInit(IltNEBaseRenderer.class);
    }

    /**
     * Default constructor.
     */
    protected IltNEBaseRenderer() {
    }

    /**
     * Constructor with an existing renderer state.
     * 
     * @param rs BaseRendererState
     */
    protected IltNEBaseRenderer(IltBaseRendererState rs) {
        super(rs);
    }

    /**
     * Supplies the state that holds the collapsed flag and active border width. The casts in
     * setCollapsed, isCollapsed and getActiveBorderWidth need the state to be an
     * IltNEBaseRendererState or a subclass. BTSEquipment, NMW, Server and MD override this to
     * return their own nested state types.
     */
    protected IltBaseRendererState createBaseRendererState() {
        return new IltNEBaseRendererState();
    }

    /**
     * Returns the preferred size of this renderer.
     *
     * @param returnCompactSize if true, returns the compact size, otherwise the full size.
     * @return the preferred size.
     */
    public abstract Dimension getPreferredSize(boolean returnCompactSize);

    /**
     * Extra borders are placed around the outside by default; ManagementElement, ControlComponent
     * and NELogical negate their border offset when a subclass returns false, pulling the border
     * inside the figure.
     */
    protected boolean isExtraBorderOutside() {
        return true;
    }

    /**
     * The flag is written to the renderer state, not to a field here, so a renderer built on an
     * existing state through the protected constructor sees the same value.
     */
    public void setCollapsed(boolean collapsed) {
        ((IltNEBaseRendererState) getBaseRendererState()).setCollapsed(collapsed);
    }

    /**
     * Requires the state to be an IltNEBaseRendererState; a state of another type passed to the
     * protected constructor would fail this cast.
     */
    public boolean isCollapsed() {
        return ((IltNEBaseRendererState) getBaseRendererState()).isCollapsed();
    }

    /**
     * IltNEBaseRenderer implementation based on IltGraphicBaseRenderer.
     * Delegates drawing and other operations to {@link #getGraphic()}.
     */
    public static class Graphic extends IltNEBaseRenderer implements IltGraphicBaseRenderer {
        /**
         * @link aggregation
         * @supplierCardinality 1
         */
        private IlvGraphic graphic;

        /**
        * Sets the graphic associated to this renderer.
        * @param node graphic to set.
        * @see #getGraphic()
        */
        public final void setGraphic(IlvGraphic node) {
            // No null check is made. drawMain, containsMain, boundingBox and moveResize
            // dereference the graphic directly, so a non-null graphic must be set before any of
            // them runs; only getPreferredSize tolerates null.
            this.graphic = node;
        }

        /**
         * Returns the graphic associated to this renderer.
         * @return graphic associated to this renderer.
         * @see #setGraphic(IlvGraphic)
         */
        public final IlvGraphic getGraphic() {
            return graphic;
        }

        /**
        * Moves and/or resizes the renderer.
        * Delegates to {@link #getGraphic()}.
        * @param bbox new boundingBox
        */
        public void moveResize(IlvRect bbox) {
            // Resizing is done on the wrapped graphic alone; this renderer keeps no geometry of
            // its own.
            this.graphic.moveResize(bbox);
        }

        //---------------------------------------------------------------------------

        private static Dimension compactSize = new Dimension(21,21);

        /**
         * Fixed sizes returned by getPreferredSize only while no graphic is set.
         */
        private static Dimension fullSize = new Dimension(40, 40);

        /**
         * With a graphic, the size is derived from its current bounding box: the full size floors
         * it and the compact size scales it by 0.535 and rounds up. Example: a 40 by 40 box gives
         * a full size of 40 by 40 and a compact size of ceil(21.4) = 22 by 22.
         */
        public Dimension getPreferredSize(boolean returnCompactSize) {
            if (graphic != null) {
                IlvRect bb = graphic.boundingBox();
                Dimension dim = new Dimension();
                if (returnCompactSize) {
                    // Math.ceil keeps a small graphic from shrinking to zero: a 1 by 1 box still
                    // gives ceil(0.535) = 1.
                    dim.width = (int) Math.ceil(bb.width * 0.535);
                    dim.height = (int) Math.ceil(bb.height * 0.535);
                } else {
                    // The full size floors the box, so a 40.7 wide graphic reports 40.
                    dim.width = bb.widthFloor();
                    dim.height = bb.heightFloor();
                }
                return dim;
            }
            // These static Dimension objects are shared by every Graphic instance, so a caller
            // must not modify them.
            return returnCompactSize ? compactSize : fullSize;
        }

        //---------------------------------------------------------------------------

        public boolean isExtraBorderOutside() {
            // Widened to public and always true, the same answer as the inherited default.
            return true;
        }

        /**
         * When r has a non-zero width and height, a fresh transformer is computed that maps the
         * graphic's bounding box onto r, and the caller's transformer t is ignored. Otherwise the
         * graphic is drawn with t as is. This lets the same graphic be stretched into whatever
         * rectangle the base renderer allots.
         */
        public void drawMain(Graphics g, IlvTransformer t, IlvRect r) {
            IlvTransformer T = t;
            // A zero width or height would give a degenerate mapping, so in that case the caller's
            // transformer is used instead.
            if (r.width != 0 && r.height != 0) {
                T = new IlvTransformer();
                IlvTransformer.computeTransformer(graphic.boundingBox(), r, T);
            }
            // T is either the caller's transformer or the newly computed box-to-r mapping, never a
            // combination of both.
            graphic.draw(g, T);
        }

        /**
         * Hit testing ignores r and tests the graphic under t alone, so the picking area follows
         * the graphic's own geometry even when drawMain has stretched it into a different
         * rectangle.
         */
        public boolean containsMain(IlvPoint p, IlvPoint d, IlvTransformer t, IlvRect r) {
            return graphic.contains(p, d, t);
        }

        /**
         * Starts from the graphic's box under t; with includeRenderer set it is enlarged to also
         * cover the box computed by the base class, so decorations outside the graphic are
         * included.
         */
        public IlvRect boundingBox(IlvTransformer t, IlvRect rect, boolean includeRenderer) {
            IlvRect bb = graphic.boundingBox(t);
            if (includeRenderer) {
                // IlvRect.add grows bb in place to the union of both rectangles.
                bb.add(super.boundingBoxWithTransformer(t, rect, includeRenderer));
            }
            return bb;
        }
    }

    /**
     * Wraps an IlvGeneralNode created in the constructor and forwards colours, stroke, fill, icon,
     * shape and auto-resize settings to it. Several setters also call the inherited setter first
     * so the base renderer keeps its own copy; null colours are ignored.
     */
    public static class General extends IltNEBaseRenderer.Graphic {
		public General() {
            // getNode casts getGraphic to IlvGeneralNode, so the graphic set here must stay an
            // IlvGeneralNode; setGraphic is final and public, and another graphic type would break
            // every accessor below.
            setGraphic(new IlvGeneralNode());
        }

        /**
         * Rather than calling moveResize on the graphic, computes the transform that carries the
         * node's base bounding box onto r and applies it to the node. When r already equals that
         * box, no transform is built or applied.
         */
        public void moveResize(IlvRect r) {
            IlvGeneralNode g = getNode();
            // The base bounding box is taken with a null transformer, in the node's own
            // coordinates, which is also the space r is compared in.
            IlvRect oldRect = g.getBaseBoundingBox(null);
            if (!r.equals(oldRect)) {
                IlvTransformer t = new IlvTransformer();
                IlvTransformer.computeTransformer(oldRect, r, t);
                g.applyTransform(t);
            }
        }

        /**
         * Same 0.535 compact scale and floored full size as Graphic, but measured on the node's
         * base bounding box. Example: a 60 by 30 box gives a full size of 60 by 30 and a compact
         * size of ceil(32.1) = 33 by ceil(16.05) = 17.
         */
        public Dimension getPreferredSize(boolean returnCompactSize) {
            IlvGeneralNode g = getNode();
            if (g != null) {
                IlvRect rect = g.getBaseBoundingBox(null);
                Dimension dim = new Dimension();
                if (returnCompactSize) {
                    dim.width = (int) Math.ceil(rect.width * 0.535);
                    dim.height = (int) Math.ceil(rect.height * 0.535);
                } else {
                    dim.width = rect.widthFloor();
                    dim.height = rect.heightFloor();
                }
                return dim;
            }
            // Falls back to Graphic's logic only when the cast gives null, which ends in Graphic's
            // fixed 21 by 21 or 40 by 40.
            return super.getPreferredSize(returnCompactSize);
        }

        /**
         * A ClassCastException would arise here if setGraphic had been given a graphic that is not
         * an IlvGeneralNode.
         */
        public final IlvGeneralNode getNode() {
            return (IlvGeneralNode) getGraphic();
        }

        //---------------------------------------------------------------------------

        public void setForeground(Color c) {
            // A null colour is ignored entirely, so neither the base renderer nor the node
            // changes. The foreground becomes the node's first fill colour.
            if (c != null) {
                super.setForeground(c);
                this.getNode().setFillColor1(c);
            }
        }

        /**
         * Read back from the node, not from the base renderer, so a colour set directly on the
         * node is what callers see.
         */
        public Color getForeground() {
            return getNode().getFillColor1();
        }

        /**
         * The background becomes the node's second fill colour, the same slot that setFillColor2
         * writes.
         */
        public void setBackground(Color c) {
            if (c != null) {
                super.setBackground(c);
                this.getNode().setFillColor2(c);
            }
        }

        public Color getBackground() {
            return getNode().getFillColor2();
        }

        /**
         * The border colour becomes the node's stroke colour; null is ignored as for the fill
         * colours.
         */
        public void setBorderColor(Color c) {
            if (c != null) {
                super.setBorderColor(c);
                this.getNode().setStrokeColor(c);
            }
        }

        /**
         * Unlike the colour setters there is no guard: every width, including zero or negative,
         * goes to both the base renderer and the node's stroke.
         */
        public void setBorderWidth(float w) {
            super.setBorderWidth(w);
            this.getNode().setStrokeWidth(w);
        }

        /**
         * End caps, line joins, miter limit, dash phase, icon, shape and auto-resize settings are
         * stored only on the node; the base renderer is not told about them.
         */
        public void setBorderEndCap(int s) {
            this.getNode().setStrokeEndCaps(s);
        }

        /**
         * Returns the end caps of the stroke used when drawing the contour.
         * @return the end cap 
         * @see #setBorderEndCap(int)
         * @see ilog.views.IlvGraphicDrawingAttributes#StrokeCapFlat
         * @see ilog.views.IlvGraphicDrawingAttributes#StrokeCapRound
         * @see ilog.views.IlvGraphicDrawingAttributes#StrokeCapSquare
         */

        public int getBorderEndCap() {
            return this.getNode().getStrokeEndCaps();
        }

        public void setBorderLineJoin(int s) {
            this.getNode().setStrokeLineJoins(s);
        }

        /**
         * Returns the style of the joining of two consecutive segments 
         * of the polyline used to draw the contour.
         * @return the lineJoin: 
         * @see #setBorderLineJoin(int)
         * @see ilog.views.IlvGraphicDrawingAttributes#StrokeJoinMiter
         * @see ilog.views.IlvGraphicDrawingAttributes#StrokeJoinRound
         * @see ilog.views.IlvGraphicDrawingAttributes#StrokeJoinBevel
         */
        public int getBorderLineJoin() {
            return this.getNode().getStrokeLineJoins();
        }

        public void setBorderMiterLimit(float l) {
            this.getNode().setStrokeMiterLimit(l);
        }

        public float getBorderMiterLimit() {
            return this.getNode().getStrokeMiterLimit();
        }

        /**
         * The node takes a dash array, so the line style is converted with
         * IltLineStyle.GetAlternatingLineStyle after the base renderer stores the style itself.
         */
        public void setBorderLineStyle(IltLineStyle l) {
            super.setBorderLineStyle(l);
            this.getNode().setStrokeDashArray(
                    IltLineStyle.GetAlternatingLineStyle(l));
        }

        /**
         * Sets the index of the next pattern, where the drawing of the dash pattern begins.
         * @param phase the dash phase to set
         * @see #getBorderLineStylePhase()
         */
        public void setBorderLineStylePhase(float phase) {
            // The phase goes only to the node; the base renderer's line style keeps no phase of
            // its own here.
            this.getNode().setStrokeDashPhase(phase);
        }

        /**
         * Returns the index of the next pattern, where the drawing of the dash pattern begins.
         * @see #setBorderLineStylePhase(float)
         */
        public float getBorderLineStylePhase() {
            return this.getNode().getStrokeDashPhase();
        }

        /**
         * The fill style is kept in step on both the base renderer and the node.
         */
        public void setFillStyle(int fillStyle) {
            super.setFillStyle(fillStyle);
            this.getNode().setFillStyle(fillStyle);
        }

        /**
         * The node stores textures as URL strings, so the image is looked up in an image
         * repository: the one of the attached view's context if there is a view, else the one of
         * the default system context.
         */
        public void setFillTexture(Image image) {
            super.setFillTexture(image);
            if (image != null) {
                // getView() is called twice; the repository of the view's context is used whenever
                // a view is attached.
                IlpImageRepository repository = getView() != null ? getView().getContext().getImageRepository()
                        : IlpSystem.GetDefaultContext().getImageRepository();
                // If the repository is null or has no URL for the image, the node keeps its
                // previous texture while the base renderer already holds the new image. A null
                // image also clears only the base renderer's copy.
                if (repository!=null) {
                 URL url = repository.getImageURL(image);
                 if (url!=null) this.getNode().setFillTexture(url.toString());
            }
           }
        }

        /**
         * Writes the node's second fill colour only. Unlike setBackground, which reaches the same
         * node slot, it does not call any inherited setter; null is ignored.
         */
        public void setFillColor2(Color color) {
            if (color != null) {
                getNode().setFillColor2(color);
            }
        }

        public Color getFillColor2() {
            return getNode().getFillColor2();
        }

        /**
         * Fill start, end and angle are each stored on both the base renderer and the node, in
         * that order.
         */
        public void setFillStart(float s) {
            super.setFillStart(s);
            this.getNode().setFillStart(s);
        }

        public void setFillEnd(float e) {
            super.setFillEnd(e);
            this.getNode().setFillEnd(e);
        }

        public void setFillAngle(float a) {
            super.setFillAngle(a);
            this.getNode().setFillAngle(a);
        }

        /**
         * A null URL is ignored, so the node keeps its current icon; there is no way to clear the
         * icon through this setter.
         */
        public void setIcon(String url) {
            if (url != null) {
                this.getNode().setIcon(url);
            }
        }

        public String getIcon() {
            return this.getNode().getIcon();
        }

        /**
         * Icon position values are passed through unchanged; any range check is the node's.
         */
        public void setIconPosition(int posit) {
            this.getNode().setIconPosition(posit);
        }

        public int getIconPosition() {
            return this.getNode().getIconPosition();
        }

        /**
         * Shape type, width, height and aspect ratio live only on the node and are read back from
         * it.
         */
        public void setShapeType(int type) {
            this.getNode().setShapeType(type);
        }

        public int getShapeType() {
            return this.getNode().getShapeType();
        }

        public void setShapeWidth(float w) {
            this.getNode().setShapeWidth(w);
        }

        public float getShapeWidth() {
            return this.getNode().getShapeWidth();
        }

        public void setShapeHeight(float h) {
            this.getNode().setShapeHeight(h);
        }

        public float getShapeHeight() {
            return this.getNode().getShapeHeight();
        }

        /**
         * Zero and negative ratios are ignored, so the node keeps its previous ratio; for example
         * setShapeAspectRatio(0) changes nothing.
         */
        public void setShapeAspectRatio(float r) {
            if (r > 0) {
                this.getNode().setShapeAspectRatio(r);
            }
        }

        public float getShapeAspectRatio() {
            return this.getNode().getShapeAspectRatio();
        }

        /**
         * Auto-resize modes and margins are forwarded to the node in both directions without any
         * conversion.
         */
        public int getHorizontalAutoResizeMode() {
            return this.getNode().getHorizontalAutoResizeMode();
        }

        public void setHorizontalAutoResizeMode(int mode) {
            this.getNode().setHorizontalAutoResizeMode(mode);
        }

        public void setVerticalAutoResizeMode(int mode) {
            this.getNode().setVerticalAutoResizeMode(mode);
        }

        public int getVerticalAutoResizeMode() {
            return this.getNode().getVerticalAutoResizeMode();
        }

        public void setHorizontalAutoResizeMargin(float margin) {
            this.getNode().setHorizontalAutoResizeMargin(margin);
        }

        public float getHorizontalAutoResizeMargin() {
            return this.getNode().getHorizontalAutoResizeMargin();
        }

        public void setVerticalAutoResizeMargin(float margin) {
            this.getNode().setVerticalAutoResizeMargin(margin);
        }

        public float getVerticalAutoResizeMargin() {
            return this.getNode().getVerticalAutoResizeMargin();
        }

        /**
         * Whether the aspect ratio is kept is stored only on the node.
         */
        public void setKeepingAspectRatio(boolean keeping) {
            this.getNode().setKeepingAspectRatio(keeping);
        }

        public boolean isKeepingAspectRatio() {
            return this.getNode().isKeepingAspectRatio();
        }
    }

    /**
     * IltNEBaseRenderer implementation for network shapes. The shape is drawn in a circle.
     */
    public static class NetworkShape extends IltNEBaseRenderer {

		public NetworkShape() {
        }

        /**
         * Compact and full sizes are both square, so the circle drawn at the preferred size is
         * round.
         */
        private static Dimension compactSize = new Dimension(21, 21);

        private static Dimension fullSize = new Dimension(40, 40);

        /**
         * Sizes are fixed and do not depend on the border width or the detail level.
         */
        public Dimension getPreferredSize(boolean returnCompactSize) {
            return returnCompactSize ? compactSize : fullSize;
        }

        //---------------------------------------------------------------------------

        int roundHalfDown(float val) {
            // Rounds to nearest with an exact half going down, measured from the truncated value:
            // 3.5 gives 3 and 3.6 gives 4. Since (int) truncates toward zero, a negative input
            // such as -2.7 has a negative fraction and returns -2.
            if (val - (int) val <= 0.5) {
                return (int) val;
            }
            return ((int) val) + 1;
        }

        int roundHalfUp(float val) {
            // Same as roundHalfDown except an exact half goes up: 3.5 gives 4 and 3.4 gives 3.
            if (val - (int) val < 0.5) {
                return (int) val;
            }
            return ((int) val) + 1;
        }

        /**
         * Approximates an ellipse inscribed in r with a polygon whose vertex count doubles until
         * neighbouring vertices are at most 2 pixels apart along the larger radius. For a 40 by 40
         * rectangle, bound is 20: steps of pi/4, pi/8 and pi/16 give spacings of about 15.7, 7.9
         * and 3.9, and pi/32 gives about 1.96, so the loop stops at 64 points.
         */
        IltPolygon circlePolygon(IlvRect r) {
            float w = r.width/2;
            float h = r.height/2;
            // The radii a and b use width minus one, so the extreme points land on the last pixel
            // column and row of r rather than one past them: for width 40, a is 19.5.
            float a = (r.width-1)/2;
            float b = (r.height-1)/2;
            // The step starts at a quarter turn and is halved at least once by the do-while, so n
            // is always a multiple of 8 and at least 8.
            float step = ((float) Math.PI / 2);
            // The larger half-axis sets the spacing test, so the longer side of an ellipse is also
            // sampled finely enough.
            float bound = (w > h ? w : h);
            float pas = 2;
            // n and step change together: each halving of step doubles n, so n times step stays a
            // full turn.
            int n = 4;
            // halve the angular step until consecutive points are at most 2 pixels apart
            do {
                step =step/2;
                pas = bound * step;
                n *= 2;
            }while(pas>2);
            // One slot per vertex; the loop fills the quarter of each array that belongs to each
            // quadrant in a single pass.
            int xs[] = new int[n];
            int ys[] = new int[n];
            // m is the number of vertices per quadrant; quadrant k occupies indices k*m to k*m + m
            // - 1.
            int m = n / 4;
            // ex and ey are the ellipse centre: for r at (0, 0) with size 40 by 40, both are 19.5.
            float ex = r.x + a;
            float ey = r.y + b;

            // each angle gives one point in each of the four quadrants
            for (int i = 0; i < n / 4; i++) {
                // Angles run from 0 up to just below a quarter turn; the other three quadrants
                // reuse the same sine and cosine with swapped roles and signs.
                float angle = i * step;
                float xAng = (float) Math.cos(angle);
                float yAng = (float) Math.sin(angle);
                // Quadrant 0 starts at the rightmost point (ex + a, ey) and moves down the screen.
                // For the 40 by 40 example at i = 0 this is (roundHalfUp(39.0),
                // roundHalfDown(19.5)) = (39, 19).
                xs[i] = roundHalfUp(ex + a * xAng);
                ys[i] = roundHalfDown(ey + b * yAng);
                // Quadrant 1 is the first quadrant rotated by a quarter turn, starting at the
                // bottom point: at i = 0 it gives (roundHalfDown(19.5), roundHalfDown(39.0)) =
                // (19, 39).
                xs[i + m] = roundHalfDown(ex - a * yAng);
                ys[i + m] = roundHalfDown(ey + b * xAng);
                // Quadrant 2 mirrors quadrant 0 through the centre, starting at the leftmost point
                // (ex - a, ey).
                xs[i + 2 * m] = roundHalfDown(ex - a * xAng);
                ys[i + 2 * m] = roundHalfUp(ey - b * yAng);
                // Quadrant 3 starts at the top point (ex, ey - b), so the four quarters in array
                // order go right, bottom, left and top, clockwise on screen.
                xs[i + 3 * m] = roundHalfUp(ex + a * yAng);
                ys[i + 3 * m] = roundHalfUp(ey - b * xAng);
            }
            // The polygon keeps the arrays in this clockwise order, and the relief split in
            // drawMain depends on that order to pick its halves.
            return new IltPolygon(xs, ys, n);
        }

        /**
         * Draws a circle whose border look depends on the detail level: at FewDetails an outline
         * in the dark palette, at NoDetails an outline in the border line style or colour, and at
         * other levels a filled ring, split into a bright upper-left half and a dark lower-right
         * half when relief borders are on.
         */
        public void drawMain(Graphics g, IlvTransformer t, IlvRect r) {
            int x0 = (int) r.x;
            int y0 = (int) r.y;
            // x1 and y1 are the last pixel column and row inside r, so a 40 wide rectangle at x 0
            // gives x1 = 39.
            int x1 = x0 + (int) r.width - 1;
            int y1 = y0 + (int) r.height - 1;
            IltDetailLevel le = getDetailLevel();
            Ilt2DPalette p = getPalette();
            Ilt2DPalette p1 = getBrightPalette();
            Ilt2DPalette p2 = getDarkPalette();
            // The border width is floored to whole pixels: 2.9 draws as 2.
            int bWidth = (int) Math.floor(getBorderWidth());
            // A rectangle less than one pixel wide or high makes x1 or y1 fall below the origin,
            // and nothing is drawn.
            if (x0 > x1 || y0 > y1) {
                return;
            }

            // Fill first and outline afterwards, so the outline stays visible over the filled
            // circle.
            if (le.equals(IltDetailLevel.FewDetails)) {
                IltPolygon poly = circlePolygon(r);
                IltGraphicUtil.FillPolygon(g, t, poly, p);
                IltGraphicUtil.DrawPolygon(g, t, poly, p2, ((bWidth - 1) * 0.5f), bWidth, 0);
            } else if (le.equals(IltDetailLevel.NoDetails)) {
                IltPolygon poly = circlePolygon(r);
                IltGraphicUtil.FillPolygon(g, t, poly, p);

                // With a border line style the outline uses a one-dimensional palette built from
                // the two border colours; without one it uses a plain palette in the border
                // colour.
                IltPalette p3 = null;
                if (getBorderLineStyle() != null) {
                    p3 = new Ilt1DPalette(getBorderLineStyle(), getBorderColor(), getBorderColor2());
                } else {
                    p3 = new Ilt2DPalette(getBorderColor());
                }
                IltGraphicUtil.DrawPolygon(g, t, poly, p3,
                        ((bWidth - 1) * 0.5f), bWidth, 0);
            } else {
                IltPolygon poly = circlePolygon(r);
                // In relief mode the whole circle is first covered by two half-disc polygons in
                // the bright and dark palettes; the inner disc filled afterwards with the main
                // palette leaves only a ring of each.
                if (isReliefBorders()) {
                    // split the circle into a bright half and a dark half
                    int npoints=poly.npoints;
                    // Each half keeps npoints / 2 + 1 vertices, so both halves include the two
                    // vertices where they meet and no gap opens between them.
                    int[] xs1;
                    int[] ys1;
                    int[] xs2;
                    int[] ys2;
                    xs1 = new int[npoints / 2 + 1];
                    ys1 = new int[npoints / 2 + 1];
                    xs2 = new int[npoints / 2 + 1];
                    ys2 = new int[npoints / 2 + 1];
                    int xpointS[]=poly.xpoints;
                    int ypointS[]=poly.ypoints;
                    // Because n is a multiple of 8, npoints * 3 / 8 is exact. With 64 points it is
                    // 24, the lower-left diagonal in quadrant 1.
                    int p1Indice=npoints*3/8;
                    // Half a turn further on: 56 with 64 points, the upper-right diagonal in
                    // quadrant 3.
                    int p2Indice=p1Indice+npoints/2;
                    // One full turn past the first split index (88 with 64 points); indices past
                    // npoints wrap to the start of the array in the third loop.
                    int p3Indice=p2Indice+npoints/2;
                    // The bright half takes indices 24 to 56 inclusive with 64 points: from
                    // lower-left, through left and top, to upper-right.
                    for(int i=p1Indice;i<=p2Indice;i++){
                        xs1[i-p1Indice]=xpointS[i];
                        ys1[i-p1Indice]=ypointS[i];
                    }
                    // The dark half starts at the upper-right split point and runs to the end of
                    // the array.
                    for(int i=p2Indice;i<npoints;i++){
                        xs2[i-p2Indice]=xpointS[i];
                        ys2[i-p2Indice]=ypointS[i];
                    }
                    // It then wraps to index 0 and continues up to the lower-left split point, so
                    // with 64 points it takes 8 plus 25 = 33 vertices.
                    for(int i=npoints;i<=p3Indice;i++){
                        xs2[i-p2Indice]=xpointS[i-npoints];
                        ys2[i-p2Indice]=ypointS[i-npoints];
                    }
                    // Each half polygon is closed by the straight chord between the two split
                    // points, so together the halves cover the whole disc.
                    IltPolygon light=new IltPolygon(xs1, ys1,npoints/2+1);
                    IltPolygon dark=new IltPolygon(xs2, ys2,npoints/2+1);
                    // The bright half is filled first and the dark half over it, so the dark
                    // palette wins on the shared chord.
                    IltGraphicUtil.FillPolygon(g, t, light, p1);
                    IltGraphicUtil.FillPolygon(g, t, dark, p2);
                }else{
                    // Without relief, the whole disc is filled in the border colour; the inner
                    // disc drawn next turns it into a ring.
                    IltGraphicUtil.FillPolygon(g, t, poly,new Ilt2DPalette(getBorderColor()));
                }

                // The inner rectangle is inset by the floored border width on every side, so a 40
                // wide rectangle with a border of 3 gives an inner width of 34.
                IlvRect rnt=new IlvRect(r.x+bWidth,r.y+bWidth,r.width-2*bWidth, r.height-2*bWidth);
                // The inner disc is rebuilt from rnt with its own vertex count; it covers the
                // centre of the border-coloured disc, leaving a ring bWidth pixels thick.
                IltGraphicUtil.FillPolygon(g, t,circlePolygon(rnt),p);
            }
        }

        /**
         * Overridden to true; ManagementElement and its subclasses, ControlComponent and
         * BTSEquipment are the renderers here whose answer changes how the extra border is drawn
         * or that return false.
         */
        public boolean isDottedBorderVisible() {
            return true;
        }
    }

    /**
     * IltNEBaseRenderer implementation for equipment shapes. The shape is drawn as a rectangle.
     */
    public static class EquipmentShape extends IltNEBaseRenderer {

		public EquipmentShape() {
        }

        /**
         * Equipment is wider than high, 3 to 2 in both size modes, unlike the square shapes.
         */
        private static Dimension compactSize = new Dimension(30, 20);

        private static Dimension fullSize = new Dimension(60, 40);

        public Dimension getPreferredSize(boolean returnCompactSize) {
            return returnCompactSize ? compactSize : fullSize;
        }

        //---------------------------------------------------------------------------

        public void drawMain(Graphics g, IlvTransformer t, IlvRect r) {
            int x0 = (int) r.x;
            int y0 = (int) r.y;
            // Inclusive last pixel: a 60 by 40 rectangle at the origin spans 0..59 and 0..39.
            int x1 = x0 + (int) r.width - 1;
            int y1 = y0 + (int) r.height - 1;
            // The detail level is not read: the filled and outlined rectangle looks the same at
            // every level.
            if (x0 <= x1 && y0 <= y1) {
                int bWidth = (int) Math.floor(getBorderWidth());
                // The fill uses the main palette and the outline the border palette at the floored
                // border width.
                IltGraphicUtil.FillRect(g, t, x0, y0, x1, y1, getPalette());
                IltGraphicUtil.DrawRect(g, t, x0, y0, x1, y1, getBorderPalette(), bWidth);
            }
        }
    }

    /**
    * IltNEBaseRenderer implementation for mux shapes. The shape is drawn as a triangle pointing right,
    * with relief borders at the maximum detail level.
    */
    public static class MuxShape extends IltNEBaseRenderer {

		public MuxShape() {
        }

        /**
         * Narrower than high, so the triangle points right with its apex at half height.
         */
        private static Dimension compactSize = new Dimension(18, 21);

        private static Dimension fullSize = new Dimension(34, 40);

        public Dimension getPreferredSize(boolean returnCompactSize) {
            return returnCompactSize ? compactSize : fullSize;
        }

        //---------------------------------------------------------------------------

        IltPolygon trianglePolygon(IlvRect r){
            // Vertices are top-left, right tip and bottom-left. For a 34 by 40 rectangle at the
            // origin they are (0, 0), (33, 19) and (0, 39), the tip row being (int) 19.5.
            int xs[] = new int[3];
            int ys[] = new int[3];
            xs[0] = (int) r.x;
            // The tip sits on the last column of r.
            xs[1] = (int) (r.x+r.width-1);
            xs[2] = xs[0];

            ys[0] = (int) r.y;
            // The tip row truncates the half height of the last row, so an even height leans
            // upward by half a pixel.
            ys[1] = (int) (r.y+(r.height-1)/2);
            ys[2] = (int) (r.y + r.height-1);
            return new IltPolygon(xs,ys,3);
        }

        public void drawMain(Graphics g, IlvTransformer t, IlvRect r) {
            int x0 = (int) r.x;
            int y0 = (int) r.y;
            int x1 = x0 + (int) r.width - 1;
            int y1 = y0 + (int) r.height - 1;
            IltDetailLevel le = getDetailLevel();
            Ilt2DPalette p = getPalette();
            Ilt2DPalette p1 = getBrightPalette();
            Ilt2DPalette p2 = getDarkPalette();
            int bWidth = (int) Math.floor(getBorderWidth());
            if (x0 > x1 || y0 > y1) {
                return;
            }
            IltPolygon poly=trianglePolygon(r);
            // The triangle is always filled with the main palette before any outline is drawn.
            IltGraphicUtil .FillPolygon(g,t,poly,p);
            // Below MaximumDetails the outline is flat, in the dark palette's foreground; at
            // MaximumDetails it is a relief outline.
            if (!le.equals(IltDetailLevel.MaximumDetails)) {
                Ilt1DPalette formPalette = null;
                // FewDetails and any level other than NoDetails get a solid dark outline;
                // NoDetails gets a dashed one.
                if (!le.equals(IltDetailLevel.NoDetails)) {
                    formPalette = new Ilt1DPalette(p2.getForeground());
                } else {
                    // Dash lengths of 3 and 4 alternate between the dark palette's foreground and
                    // background colours.
                    float dashes[] = { 3, 4};
                    formPalette = new Ilt1DPalette(IltLineStyle.NewAlternatingLineStyle(dashes), p2.getForeground(), p2.getBackground());
                }
                IltGraphicUtil.DrawPolygon(g, poly, formPalette, (bWidth - 1) * 0.5f, bWidth, 0);
            } else {
                // At MaximumDetails the relief palette is given the dark palette first and the
                // bright palette second; StationShape passes them the other way round.
                IltGraphicUtil.DrawPolygon(g, poly, new Ilt1DReliefPalette(new Ilt1DPalette(p2.getForeground()), new Ilt1DPalette(p1.getForeground())), (bWidth - 1) * 0.5f, bWidth, 0);
            }
        }

        public boolean isDottedBorderVisible() {
            return true;
        }
    }

    /**
     * IltNEBaseRenderer implementation for Station. The shape is drawn as a trapezium.
     */
    public static class StationShape extends IltNEBaseRenderer {

		public StationShape() {
        }

        /**
         * Square sizes of 22 and 42 pixels.
         */
        private static Dimension compactSize = new Dimension(22, 22);

        private static Dimension fullSize = new Dimension(42, 42);

        public Dimension getPreferredSize(boolean returnCompactSize) {
            return returnCompactSize ? compactSize : fullSize;
        }

        //---------------------------------------------------------------------------

        IltPolygon trapezoidPolygon(IlvRect r){
            // Bottom edge across the full width and a shorter top edge between one third and two
            // thirds of the width, both moved one pixel left. For width 42 at x 0, the vertices
            // are (0, 41), (41, 41), (27, 0) and (13, 0).
            int xs[] = new int[4];
            int ys[] = new int[4];
            xs[0] = (int) r.x;
            xs[1] = (int) (r.x+r.width-1);
            // (int)(42 * 2 / 3 - 1) = 27 for width 42; the truncation happens after the
            // subtraction.
            xs[2] = (int)(r.x + r.width * 2f / 3 - 1);
            xs[3] = (int)(r.x + r.width / 3f - 1);
            // The bottom two vertices share the last row and the top two the first row.
            ys[0] = (int) (r.y + r.height - 1);
            ys[1] = ys[0];
            ys[2] = (int) r.y;
            ys[3] = ys[2];
            return new IltPolygon(xs,ys,4);
        }
        /**
         * Fills the trapezoid with the main palette, then outlines it with a relief at
         * MaximumDetails, a solid dark line at FewDetails and other levels, or a dashed dark line
         * at NoDetails.
         */
        public void drawMain(Graphics g, IlvTransformer t, IlvRect r) {
            int x0 = (int) r.x;
            int y0 = (int) r.y;
            int x1 = x0 + (int) r.width - 1;
            int y1 = y0 + (int) r.height - 1;
            IltDetailLevel le = getDetailLevel();
            Ilt2DPalette p = getPalette();
            Ilt2DPalette p1 = getBrightPalette();
            Ilt2DPalette p2 = getDarkPalette();
            int bWidth = (int) Math.floor(getBorderWidth());
            if (x0 > x1 || y0 > y1) {
                return;
            }
            IltPolygon poly=trapezoidPolygon(r);
            IltGraphicUtil .FillPolygon(g,t,poly,p);
            // The relief palette here receives the bright palette first and the dark second, the
            // reverse order of MuxShape.
            if (le.equals(IltDetailLevel.MaximumDetails)) {
                // The offset argument is the negative of the one MuxShape passes, -(bWidth - 1) /
                // 2.
                IltGraphicUtil.DrawPolygon(g, poly, new Ilt1DReliefPalette(new Ilt1DPalette(p1.getForeground()), new Ilt1DPalette(p2.getForeground())), -(bWidth-1) * 0.5f, bWidth, 0);
            } else {
                Ilt1DPalette p3 = null;
                // Every level except MaximumDetails and NoDetails gets a solid outline in the dark
                // foreground colour.
                if (!le.equals(IltDetailLevel.NoDetails)) {
                    p3 = new Ilt1DPalette(p2.getForeground());
                } else {
                    // Same 3 and 4 dash pattern as MuxShape, given here as doubles.
                    double dashes[] = { 3, 4};
                    p3 = new Ilt1DPalette(IltLineStyle.NewAlternatingLineStyle(dashes), p2.getForeground(), p2.getBackground());
                }
                IltGraphicUtil.DrawPolygon(g,poly,p3,-(bWidth - 1) * 0.5f,bWidth,0);
            }
        }

        public boolean isDottedBorderVisible() {
            return true;
        }
    }

    /**
     * IltNEBaseRenderer implementation for switch shapes. The shape is drawn as a square.
     */
    public static class SwitchShape extends IltNEBaseRenderer {

		public SwitchShape() {
        }

        /**
         * Compact 21 and full 43 pixels square.
         */
        private static Dimension compactSize = new Dimension(21, 21);

        private static Dimension fullSize = new Dimension(43, 43);

        public Dimension getPreferredSize(boolean returnCompactSize) {
            return returnCompactSize ? compactSize : fullSize;
        }

        //---------------------------------------------------------------------------

        public void drawMain(Graphics g, IlvTransformer t, IlvRect r) {
            int x0 = (int) r.x;
            int y0 = (int) r.y;
            int x1 = x0 + (int) r.width - 1;
            int y1 = y0 + (int) r.height - 1;
            // The detail level is not consulted; the square looks the same at every level.
            if (x0 <= x1 && y0 <= y1) {
                int bWidth = (int) Math.floor(getBorderWidth());
                // The square is filled with the main palette, then outlined with the border
                // palette at the floored width.
                IltGraphicUtil.FillRect(g, t, x0, y0, x1, y1, getPalette());
                IltGraphicUtil.DrawRect(g, t, x0, y0, x1, y1, getBorderPalette(), bWidth);
            }
        }
    }

    /**
    * IltNEBaseRenderer implementation for transport shapes. The shape is drawn as a diamond.
    */
    public static class TransportShape extends IltNEBaseRenderer {

		public TransportShape() {
        }

        /**
         * Odd square sizes of 21 and 41 give the diamond a single centre pixel.
         */
        private static Dimension compactSize = new Dimension(21, 21);

        private static Dimension fullSize = new Dimension(41, 41);

        public Dimension getPreferredSize(boolean returnCompactSize) {
            return returnCompactSize ? compactSize : fullSize;
        }

        //---------------------------------------------------------------------------

        public void drawMain(Graphics g, IlvTransformer t, IlvRect r) {
            int x0 = (int) r.x;
            int y0 = (int) r.y;
            int x1 = x0 + (int) r.width - 1;
            int y1 = y0 + (int) r.height - 1;
            IltDetailLevel le = getDetailLevel();
            Ilt2DPalette p = getPalette();
            Ilt2DPalette p1 = getBrightPalette();
            Ilt2DPalette p2 = getDarkPalette();
            int bWidth = (int) Math.floor(getBorderWidth());
            if (x0 > x1 || y0 > y1) {
                return;
            }
            // The diamond is always filled with the main palette before the level-specific
            // outline.
            IltGraphicUtil.FillDiamond(g, t, x0, y0, x1, y1, p);
            // FewDetails gets a dark outline at the border width, drawn with the transformer t.
            if (le.equals(IltDetailLevel.FewDetails)) {
                IltGraphicUtil.DrawDiamond(g, t, x0, y0, x1, y1, p2, bWidth);
            } else if (le.equals(IltDetailLevel.NoDetails)) {
                // NoDetails gets a 3 and 4 dashed outline alternating the dark foreground and
                // background colours.
                IltGraphicUtil.DrawDiamond(g, x0, y0, x1, y1, new Ilt1DPalette(IltLineStyle.NewAlternatingLineStyle(new double[]{3,4}), p2.getForeground(), p2.getBackground()), bWidth);
            } else {
                // Every other level gets a relief diamond with the bright foreground for one side
                // and the dark foreground for the other.
                IltGraphicUtil.DrawReliefDiamond(g, t, x0, y0, x1, y1, new Ilt2DPalette(p1.getForeground()), new Ilt2DPalette(p2.getForeground()), bWidth);
            }
        }

        public boolean isDottedBorderVisible() {
            return true;
        }
    }

    /**
     * IltNEBaseRenderer implementation for BTS equipment. The shape is drawn as a circle
     * filled with a gradient.
     */
    public static class BTSEquipment extends IltNEBaseRenderer {
		public BTSEquipment() {
        }

        /**
         * This state subclass holds the radius and antialiasing flag; getRadius and the
         * antialiasing accessors cast to it.
         */
        protected IltBaseRendererState createBaseRendererState() {
            return new IltNEBaseRendererState.BTSEquipment();
        }

        /**
         * Returns the radius of the circle; it is also the compact preferred size.
         * @return the radius
         * @see #setRadius(int)
         */

        public int getRadius() {
            // Read from the renderer state; the value is also the compact preferred size in
            // pixels.
            return ((IltNEBaseRendererState.BTSEquipment) getBaseRendererState()).getRadius();
        }

        /**
         * Final, so subclasses cannot bypass the state when setting the radius.
         */
        public final void setRadius(int bulletRadius) {
            ((IltNEBaseRendererState.BTSEquipment) getBaseRendererState()).setRadius(bulletRadius);
        }

        /**
         * Specifies if antialiasing is enabled.
         * @return true if antialiasing is enabled.
         * @see #setAntialiasing(boolean)
         * @see #getRadius()
         */

        public boolean isAntialiasing() {
            // Read from the state at every drawMain, so a change takes effect on the next repaint.
            return ((IltNEBaseRendererState.BTSEquipment) getBaseRendererState()).isAntialiasing();
        }

        public final void setAntialiasing(boolean antialiasing) {
            ((IltNEBaseRendererState.BTSEquipment) getBaseRendererState()).setAntialiasing(antialiasing);
        }

        /**
         * Compact size is radius by radius and full size twice that: a radius of 10 gives 10 by 10
         * compact and 20 by 20 full.
         */
        public Dimension getPreferredSize(boolean returnCompactSize) {
            int r = getRadius();
            if (!returnCompactSize) {
                // r is a local copy here, so the doubling does not alter the stored radius.
                r *= 2;
            }
            return new Dimension(r, r);
        }

        //---------------------------------------------------------------------------

        public synchronized void drawMain(Graphics g, IlvTransformer t, IlvRect r) {
            // Only the main palette's foreground is used; the detail level, border settings and
            // transformer t play no part.
            Ilt2DPalette p = getPalette();

            // Draw antialiasing circle.
            Graphics2D g2d = (Graphics2D) g;

            // The previous hint is kept so the finally block can restore it whatever happens
            // during the fill.
            Object makeOldAntialias = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
            // The requested hint is chosen from the state's flag on every call.
            Object makeNewAntialias = isAntialiasing() ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF;

            try {
                // The hint is set only when it differs from the current one; the finally block
                // sets the old value back either way.
                if (!makeNewAntialias.equals(makeOldAntialias)) {
                    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, makeNewAntialias);
                }

                // The ellipse is inscribed in r exactly, with no one-pixel inset as in the polygon
                // shapes.
                Shape st = new Ellipse2D.Float(r.x, r.y, r.width, r.height);
                // The gradient runs from white at the top-left corner of r to the palette
                // foreground at the bottom-right corner, lighting the disc from the upper left.
                GradientPaint pt = new GradientPaint(r.x, r.y, Color.white, r.x + r.width, r.y + r.height, p.getForeground());

                // The paint set here stays on g after the call; only the antialiasing hint is put
                // back.
                g2d.setPaint(pt);
                g2d.fill(st);
            } finally {
                // Runs even if the fill throws, so a failed draw does not leave the Graphics with
                // this renderer's hint.
                g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, makeOldAntialias);
            }
        }

        /**
         * Returns false, unlike the other shapes here that override this method.
         */
        public boolean isDottedBorderVisible() {
            return false;
        }
    }

    /**
     * IltNEBaseRenderer implementation for BTS: a cabinet with an antenna.
     */
    public static class BTS extends IltNEBaseRenderer {

		public BTS() {
        }

        /**
         * The compact size 18 by 21 is tested exactly in drawMain to select fixed scale factors.
         */
        private static Dimension compactSize = new Dimension(18, 21);

        private static Dimension fullSize = new Dimension(36, 42);

        public Dimension getPreferredSize(boolean returnCompactSize) {
            return returnCompactSize ? compactSize : fullSize;
        }

        //---------------------------------------------------------------------------

        /**
        * Line width of the outer cabinet frame at the maximum detail level.
        * @see #getActiveBorderWidth()
        * @see #setActiveBorderWidth(int)
        */
        public int getActiveBorderWidth() {
            // Line width of the outer cabinet frame at MaximumDetails; other levels use the
            // ordinary border width.
            return ((IltNEBaseRendererState) getBaseRendererState()).getActiveBorderWidth();
        }

        /**
         * Stored in the shared renderer state, like the collapsed flag.
         */
        public void setActiveBorderWidth(int activeBorderWidth) {
            ((IltNEBaseRendererState) getBaseRendererState()).setActiveBorderWidth(activeBorderWidth);
        }

        // origin and scale mapping full-size coordinates to the drawn rectangle
        private int x0, y0;

        /**
         * x0, y0, XS and YS are written at the start of each drawMain and read by X and Y, so they
         * are only meaningful during a draw; drawMain is synchronized so concurrent draws on one
         * renderer do not mix them.
         */
        private float XS, YS;

        /**
         * Maps an x given in the 36 by 42 design grid to a pixel: x0 plus the scaled value
         * truncated. With a 36 wide rectangle XS is 1 and X(23) is x0 + 23; with a 72 wide
         * rectangle X(23) is x0 + 46.
         */
        private int X(int x) {
            return x0 + (int) (x * XS);
        }

        /**
         * Same mapping vertically; Y(-1), used for the outer antenna arcs, gives a point above y0.
         */
        private int Y(int y) {
            return y0 + (int) (y * YS);
        }

        /**
         * Builds the cabinet from rectangles in design coordinates scaled into r, outlines it
         * according to the detail level, then adds antenna arcs or, at NoDetails, dots.
         */
        public synchronized void drawMain(Graphics g, IlvTransformer t, IlvRect r) {
            int r_x0 = (int) r.x;
            int r_y0 = (int) r.y;
            // The origin fields must be set before X and Y are used below.
            x0 = r_x0;
            y0 = r_y0;
            // Unlike most shapes here, x1 and y1 are extents relative to the origin (width minus
            // one), not absolute last pixels.
            int x1 = (int) r.width - 1;
            int y1 = (int) r.height - 1;
            // Only a rectangle of exactly 18 by 21 gets the fixed scales 0.52 and 0.50; for
            // example X(25) then maps to x0 + 13, where 18 / 36 = 0.5 would give x0 + 12.
            if (x1 + 1 == compactSize.width && y1 + 1 == compactSize.height) {
                XS = 0.52f;
                YS = 0.50f;
            } else {
                // Any other size scales each axis by its ratio to the full size, so a 54 by 63
                // rectangle gets XS = YS = 1.5 and the figure may be distorted when the ratios
                // differ.
                XS = (x1 + 1) / (float) fullSize.width;
                YS = (y1 + 1) / (float) fullSize.height;
            }
            IltDetailLevel le = getDetailLevel();
            Ilt2DPalette p = getPalette();
            // The border palette outlines the cabinets and the dark palette draws the base strip
            // and antenna.
            IltPalette p1 = getBorderPalette();
            Ilt2DPalette p2 = getDarkPalette();
            int bWidth = (int) Math.floor(getBorderWidth());
            // The emptiness test comes after the scale fields are written, so an empty rectangle
            // still updates them before returning.
            if (x1 < 0 || y1 < 0) {
                return;
            }

            // Read once per draw from the state; it only matters at MaximumDetails.
            int aBWidth = getActiveBorderWidth();
            int c1x0 = X(23); // left cabinet position X0
            // Rectangles with x1 of 20 or more (at least 21 pixels wide) end the antenna cabinet
            // at design column 25, smaller ones at 24.
            int c1x1 = x1 >= 20 ? X(25) : X(24); // left cabinet position X1
            // The antenna cabinet starts at design row 6, so it rises above the main cabinet,
            // which starts at row 22.
            int c1y0 = Y(6); // only the antenna is outside y0
            int c1y1 = Y(41); // left cabinet position Y1

            // The main cabinet covers design columns 0 to 20 and rows 22 to 41; both cabinets are
            // filled before any outline is drawn over them.
            IltGraphicUtil.FillRect(g, t, X(0), Y(22), X(20), Y(41), p);
            // The narrow antenna cabinet stands to the right of the main cabinet and reaches the
            // bottom row 41.
            IltGraphicUtil.FillRect(g, t, c1x0, c1y0, c1x1, c1y1, p);

            // At NoDetails both cabinets and the strip joining them are outlined in the border
            // palette at the border width.
            if (le.equals(IltDetailLevel.NoDetails)) {
                IltGraphicUtil.DrawRect(g, t, X(0), Y(22), X(20), Y(41), p1, bWidth);
                IltGraphicUtil.DrawRect(g, t, c1x0, c1y0, c1x1, c1y1, p1, bWidth);
                // This strip covers design columns 20 to 23 at the bottom, closing the gap between
                // the two cabinets.
                IltGraphicUtil.DrawRect(g, t, X(20), Y(40), X(23), Y(41), p1, bWidth);
            } else if (le.equals(IltDetailLevel.MaximumDetails)) {
                // At MaximumDetails the main cabinet is split into two one-pixel panels at design
                // columns 12 and 13, ending at row 40.
                IltGraphicUtil.DrawRect(g, t, X(0), Y(22), X(12), Y(40), p1, 1);
                IltGraphicUtil.DrawRect(g, t, X(13), Y(22), X(20), Y(40), p1, 1);
                // The outer frame is drawn last with the active border width, so it covers the
                // panel outlines' edges.
                IltGraphicUtil.DrawRect(g, t, X(0), Y(22), X(20), Y(40), p1, aBWidth);
                IltGraphicUtil.DrawRect(g, t, c1x0, c1y0, c1x1, c1y1, p1, 1);
                // A dark one-pixel base strip runs from design column 2 to 23 along the bottom
                // rows.
                IltGraphicUtil.DrawRect(g, t, X(2), Y(40), X(23), Y(41), p2, 1);
            } else {
                // At other levels the panels share column 12 and reach row 41.
                IltGraphicUtil.DrawRect(g, t, X(0), Y(22), X(12), Y(41), p1, 1);
                IltGraphicUtil.DrawRect(g, t, X(12), Y(22), X(20), Y(41), p1, 1);
                IltGraphicUtil.DrawRect(g, t, X(0), Y(22), X(20), Y(41), p1, bWidth);
                IltGraphicUtil.DrawRect(g, t, c1x0, c1y0, c1x1, c1y1, p1, 1);
                // The dark base strip here starts at column 0, the left edge of the cabinet,
                // instead of column 2.
                IltGraphicUtil.DrawRect(g, t, X(0), Y(40), X(23), Y(41), p2, 1);
            }

            if (!le.equals(IltDetailLevel.NoDetails)) {
                // Antenna should be outside the border.
                synchronized (g) {
                    // The current colour is saved and restored in finally, and the block holds g's
                    // monitor while it changes the colour.
                    Color c = g.getColor();
                    try {
                        g.setColor(p2.getForeground());
                        // Rectangles at least 21 pixels wide place the arcs with scaled Y; smaller
                        // ones use fixed pixel offsets from the top of r, which keeps the arcs
                        // from collapsing at tiny scales.
                        if (x1 >= 20) {
                            // Each pair draws a 60 degree arc facing left (150 to 210 degrees) and
                            // one facing right (-30 to 30 degrees) around the antenna column
                            // X(24).
                            g.drawArc(X(24) - 3, Y(3), 6, 6, 150, 60);
                            g.drawArc(X(24) - 3, Y(3), 6, 6, -30, 60);
                            // The second, wider pair sits further out, forming a second ring of
                            // waves.
                            g.drawArc(X(24) - 6, Y(1), 14, 10, 150, 60);
                            g.drawArc(X(24) - 8, Y(1), 14, 10, -30, 60);
                        } else {
                            // In small rectangles the arcs are 3 and 7 pixels wide at fixed
                            // offsets of 1 and 2 pixels below the top of r.
                            g.drawArc(X(24) - 2, r_y0 + 2, 3, 3, 150, 60);
                            g.drawArc(X(24) - 2, r_y0 + 2, 3, 3, -30, 60);
                            g.drawArc(X(24) - 4, r_y0 + 1, 7, 5, 150, 60);
                            g.drawArc(X(24) - 4, r_y0 + 1, 7, 5, -30, 60);
                        }
                        // Only MaximumDetails adds a third, 80 degree pair of arcs, which starts
                        // above the rectangle at design row -1.
                        if (le.equals(IltDetailLevel.MaximumDetails)) {
                            if (x1 >= 20) {
                                // These outer arcs span 140 to 220 and -40 to 40 degrees, wider
                                // than the inner pairs.
                                g.drawArc(X(24) - 9, Y(-1), 22, 14, 140, 80);
                                g.drawArc(X(24) - 13, Y(-1), 22, 14, -40, 80);
                            } else {
                                g.drawArc(X(24) - 6, r_y0 - 1, 11, 9, 140, 80);
                                g.drawArc(X(24) - 6, r_y0 - 1, 11, 9, -40, 80);
                            }
                        }
                    } finally {
                        g.setColor(c);
                    }
                }
            } else if (le.equals(IltDetailLevel.NoDetails)) {
                // At NoDetails no arcs are drawn; gray single pixels stand in for them, and only
                // in rectangles at least 21 pixels wide.
                synchronized (g) {
                    Color c = g.getColor();
                    try {
                        g.setColor(Color.gray);
                        // Each drawLine call with equal endpoints sets one pixel.
                        if (x1 >= 20) {
                            // Two pixels on each side of the antenna column at design rows 5 and 7
                            // form the inner dots, and three further out form the outer arc.
                            g.drawLine(X(21), Y(5), X(21), Y(5));
                            g.drawLine(X(21), Y(7), X(21), Y(7));

                            g.drawLine(X(27), Y(5), X(27), Y(5));
                            g.drawLine(X(27), Y(7), X(27), Y(7));

                            g.drawLine(X(19), Y(4), X(19), Y(4));
                            g.drawLine(X(18), Y(6), X(18), Y(6));
                            g.drawLine(X(19), Y(8), X(19), Y(8));

                            g.drawLine(X(29), Y(4), X(29), Y(4));
                            g.drawLine(X(30), Y(6), X(30), Y(6));
                            g.drawLine(X(29), Y(8), X(29), Y(8));
                        }

                    } finally {
                        g.setColor(c);
                    }
                }
            }
        }

        public boolean isDottedBorderVisible() {
            return true;
        }
    }

    /**
     * IltNEBaseRenderer implementation for BSC. The shape is drawn as a cabinet on a base.
     */
    public static class BSC extends IltNEBaseRenderer {

		public BSC() {
        }

        /**
         * The exact compact size 13 by 19 triggers the fixed 0.5 scale in drawMain, where 13 / 24
         * would give about 0.54.
         */
        private static Dimension compactSize = new Dimension(13, 19);

        private static Dimension fullSize = new Dimension(24, 38);

        public Dimension getPreferredSize(boolean returnCompactSize) {
            return returnCompactSize ? compactSize : fullSize;
        }

        //---------------------------------------------------------------------------

        /**
        * Line width of the outer frame at the maximum detail level.
        * @see #getActiveBorderWidth()
        * @see #setActiveBorderWidth(int)
        */
        public int getActiveBorderWidth() {
            // Line width of the outer cabinet frame at MaximumDetails.
            return ((IltNEBaseRendererState) getBaseRendererState()).getActiveBorderWidth();
        }

        public void setActiveBorderWidth(int activeBorderWidth) {
            ((IltNEBaseRendererState) getBaseRendererState()).setActiveBorderWidth(activeBorderWidth);
        }

        // origin and scale mapping full-size coordinates to the drawn rectangle
        private int x0, y0;

        private float XS, YS;

        private int X(int x) {
            // Maps a column of the 24 by 38 design grid into r; for example X(9) is x0 + 9 at full
            // size and x0 + 4 at the compact 0.5 scale.
            return x0 + (int) (x * XS);
        }

        private int Y(int y) {
            return y0 + (int) (y * YS);
        }

        /**
         * Draws a cabinet of design size 24 by 38 on a base, then outlines its panels, slots and
         * frame according to the detail level; synchronized because it writes the origin and scale
         * fields that X and Y read.
         */
        public synchronized void drawMain(Graphics g, IlvTransformer t, IlvRect r) {
            int r_x0 = (int) r.x;
            int r_y0 = (int) r.y;
            x0 = r_x0;
            y0 = r_y0;
            int x1 = (int) r.width - 1;
            int y1 = (int) r.height - 1;
            // An exact 13 by 19 rectangle uses 0.5 on both axes; other sizes scale each axis
            // separately by width / 24 and height / 38.
            if (x1 + 1 == compactSize.width && y1 + 1 == compactSize.height) {
                XS = 0.5f;
                YS = 0.5f;
            } else {
                // For a 48 by 76 rectangle both scales are 2, so design column 24 lands on x0 +
                // 48.
                XS = (x1 + 1) / (float) fullSize.width;
                YS = (y1 + 1) / (float) fullSize.height;
            }

            IltDetailLevel le = getDetailLevel();
            Ilt2DPalette p = getPalette();
            Ilt2DPalette p2 = getDarkPalette();
            IltPalette p1 = getBorderPalette();

            int bWidth = (int) Math.floor(getBorderWidth());
            // The scale fields are already written when an empty rectangle returns here.
            if (x1 < 0 || y1 < 0) {
                return;
            }

            int aBWidth = getActiveBorderWidth();

            // The body covers design rows 0 to 36 and the base rows 36 to 38, two columns narrower
            // on each side; both are filled before any outline.
            IltGraphicUtil.FillRect(g, t, X(0), Y(0), X(24), Y(36), p);
            IltGraphicUtil.FillRect(g, t, X(2), Y(36), X(22), Y(38), p);
            // The base outline is drawn in the dark palette at every detail level.
            IltGraphicUtil.DrawRect(g, t, X(2), Y(36), X(22), Y(38), p2, bWidth);
            // MaximumDetails draws one-pixel panels in the border palette, three dark vertical
            // slots at design columns 2, 4 and 6, and the frame last at the active border width.
            if (le.equals(IltDetailLevel.MaximumDetails)) {
                IltGraphicUtil.DrawRect(g, t, X(0), Y(0), X(8), Y(6), p1, 1);
                IltGraphicUtil.DrawRect(g, t, X(0), Y(7), X(8), Y(26), p1, 1);
                // A rectangle whose two x values are equal is a vertical slot one design column
                // wide.
                IltGraphicUtil.DrawRect(g, t, X(2), Y(28), X(2), Y(33), p2, bWidth);
                IltGraphicUtil.DrawRect(g, t, X(4), Y(28), X(4), Y(33), p2, bWidth);
                IltGraphicUtil.DrawRect(g, t, X(6), Y(28), X(6), Y(33), p2, bWidth);

                IltGraphicUtil.DrawRect(g, t, X(9), Y(0), X(24), Y(11), p1, 1);
                IltGraphicUtil.DrawRect(g, t, X(9), Y(12), X(16), Y(36), p1, 1);
                IltGraphicUtil.DrawRect(g, t, X(17), Y(12), X(24), Y(36), p1, 1);

                // Drawn after the panels so the thicker active frame covers their outer edges.
                IltGraphicUtil.DrawRect(g, t, X(0), Y(0), X(24), Y(36), p1, aBWidth);
            } else if (le.equals(IltDetailLevel.FewDetails)) {
                // FewDetails draws the frame first at the border width, then one-pixel panel lines
                // in the dark palette over it.
                IltGraphicUtil.DrawRect(g, t, X(0), Y(0), X(24), Y(36), p1, bWidth);

                // The panel edges here share rows and columns (6, 9, 11, 17), unlike the separated
                // edges at MaximumDetails.
                IltGraphicUtil.DrawRect(g, t, X(0), Y(0), X(9), Y(6), p2, 1);
                IltGraphicUtil.DrawRect(g, t, X(0), Y(6), X(9), Y(26), p2, 1);
                IltGraphicUtil.DrawRect(g, t, X(2), Y(28), X(2), Y(33), p2, 1);
                IltGraphicUtil.DrawRect(g, t, X(4), Y(28), X(4), Y(33), p2, 1);
                IltGraphicUtil.DrawRect(g, t, X(6), Y(28), X(6), Y(33), p2, 1);

                IltGraphicUtil.DrawRect(g, t, X(9), Y(0), X(24), Y(11), p2, 1);
                IltGraphicUtil.DrawRect(g, t, X(9), Y(11), X(17), Y(36), p2, 1);
                IltGraphicUtil.DrawRect(g, t, X(17), Y(11), X(24), Y(36), p2, 1);

            } else {
                // Other levels, NoDetails included, show only the frame, the left column and the
                // top-right panel, all at the border width.
                IltGraphicUtil.DrawRect(g, t, X(0), Y(0), X(24), Y(36), p1, bWidth);
                IltGraphicUtil.DrawRect(g, t, X(0), Y(0), X(9), Y(36), p1, bWidth);
                // The top-right panel starts bWidth pixels left of design column 10, so its left
                // edge overlaps the left column's border instead of leaving a gap.
                IltGraphicUtil.DrawRect(g, t, X(10) - bWidth, Y(0), X(24), Y(11), p1, bWidth);
            }
        }
    }

    /**
     * IltNEBaseRenderer implementation for MSC. The shape is drawn as a cabinet on a base.
     */
    public static class MSC extends IltNEBaseRenderer {

		public MSC() {
        }

        /**
         * The exact compact size 17 by 18 selects fixed 0.5 scales in drawMain.
         */
        private static Dimension compactSize = new Dimension(17, 18);

        private static Dimension fullSize = new Dimension(34, 38);

        public Dimension getPreferredSize(boolean returnCompactSize) {
            return returnCompactSize ? compactSize : fullSize;
        }

        //---------------------------------------------------------------------------

        /**
        * Line width of the outer frame at the maximum detail level.
        * @see #getActiveBorderWidth()
        * @see #setActiveBorderWidth(int)
        */
        public int getActiveBorderWidth() {
            // Line width of the outer frame at MaximumDetails.
            return ((IltNEBaseRendererState) getBaseRendererState()).getActiveBorderWidth();
        }

        public void setActiveBorderWidth(int activeBorderWidth) {
            ((IltNEBaseRendererState) getBaseRendererState()).setActiveBorderWidth(activeBorderWidth);
        }

        // origin and scale mapping full-size coordinates to the drawn rectangle
        private int x0, y0;

        private float XS, YS;

        /**
         * Maps a column of the 34 by 38 design grid into r using the scale set by drawMain.
         */
        private int X(int x) {
            return x0 + (int) (x * XS);
        }

        private int Y(int y) {
            return y0 + (int) (y * YS);
        }

        /**
         * Draws a cabinet on a base with a top band and four columns below it, scaled from a 34 by
         * 38 design; synchronized because it writes the origin and scale fields.
         */
        public synchronized void drawMain(Graphics g, IlvTransformer t, IlvRect r) {
            int r_x0 = (int) r.x;
            int r_y0 = (int) r.y;
            x0 = r_x0;
            y0 = r_y0;
            int x1 = (int) r.width - 1;
            int y1 = (int) r.height - 1;
            // An exact 17 by 18 rectangle uses 0.5 on both axes, though 18 / 38 would give about
            // 0.47 vertically.
            if (x1 + 1 == compactSize.width && y1 + 1 == compactSize.height) {
                XS = 0.5f;
                YS = 0.5f;
            } else {
                XS = (x1 + 1) / (float) fullSize.width;
                YS = (y1 + 1) / (float) fullSize.height;
            }

            IltDetailLevel le = getDetailLevel();
            Ilt2DPalette p = getPalette();
            IltPalette p1 = getBorderPalette();
            Ilt2DPalette p2 = getDarkPalette();

            int bWidth = (int) Math.floor(getBorderWidth());
            if (x1 < 0 || y1 < 0) {
                return;
            }

            int aBWidth = getActiveBorderWidth();

            // The body fill reaches design column 32 and the base fill rows 35 to 37, inset two
            // columns on the left.
            IltGraphicUtil.FillRect(g, t, X(0), Y(0), X(32), Y(35), p);
            // The base is filled and outlined in the dark palette at every level before the body
            // outlines.
            IltGraphicUtil.FillRect(g, t, X(2), Y(35), X(31), Y(37), p);
            IltGraphicUtil.DrawRect(g, t, X(2), Y(35), X(31), Y(37), p2, bWidth);

            // NoDetails shows only the frame and the top band, at the border width.
            if (le.equals(IltDetailLevel.NoDetails)) {
                IltGraphicUtil.DrawRect(g, t, X(0), Y(0), X(33), Y(35), p1, bWidth);
                IltGraphicUtil.DrawRect(g, t, X(0), Y(0), X(33), Y(10), p1, bWidth);
            } else if (le.equals(IltDetailLevel.MaximumDetails)) {
                // MaximumDetails draws the top band and four separate one-pixel columns at design
                // columns 0-8, 9-16, 17-24 and 25-33.
                IltGraphicUtil.DrawRect(g, t, X(0), Y(0), X(33), Y(10), p1, 1);
                IltGraphicUtil.DrawRect(g, t, X(0), Y(11), X(8), Y(35), p1, 1);
                IltGraphicUtil.DrawRect(g, t, X(9), Y(11), X(16), Y(35), p1, 1);
                IltGraphicUtil.DrawRect(g, t, X(17), Y(11), X(24), Y(35), p1, 1);
                IltGraphicUtil.DrawRect(g, t, X(25), Y(11), X(33), Y(35), p1, 1);
                // The frame comes last at the active border width so it covers the columns' outer
                // edges.
                IltGraphicUtil.DrawRect(g, t, X(0), Y(0), X(33), Y(35), p1, aBWidth);
            } else {
                // Other levels draw columns that share their edges at design columns 8, 16 and 25,
                // then the frame at the border width.
                IltGraphicUtil.DrawRect(g, t, X(0), Y(0), X(33), Y(10), p1, 1);
                IltGraphicUtil.DrawRect(g, t, X(0), Y(10), X(8), Y(35), p1, 1);
                IltGraphicUtil.DrawRect(g, t, X(8), Y(10), X(16), Y(35), p1, 1);
                IltGraphicUtil.DrawRect(g, t, X(16), Y(10), X(25), Y(35), p1, 1);
                IltGraphicUtil.DrawRect(g, t, X(25), Y(10), X(33), Y(35), p1, 1);
                IltGraphicUtil.DrawRect(g, t, X(0), Y(0), X(33), Y(35), p1, bWidth);

            }

        }
    }

    /**
     * IltNEBaseRenderer implementation drawn as a workstation: a screen on a foot,
     * above a base with buttons.
     */
    public static class NMW extends IltNEBaseRenderer {

		public NMW() {
        }

        /**
         * This state subclass holds the screen and button palettes.
         */
        protected IltBaseRendererState createBaseRendererState() {
            return new IltNEBaseRendererState.NMW();
        }

        /**
         * The ratio fields below are fractions of the full size 31 by 36, so parts keep their
         * proportions at any size.
         */
        private static Dimension compactSize = new Dimension(17, 19);

        private static Dimension fullSize = new Dimension(31, 36);

        public Dimension getPreferredSize(boolean returnCompactSize) {
            return returnCompactSize ? compactSize : fullSize;
        }

        //---------------------------------------------------------------------------
        public Color getScreenColor() {
            // Returns null when the state holds no screen palette.
            Ilt2DPalette p = screenPalette();
            return p != null ? p.getForeground() : null;
        }

        public void setScreenColor(Color c) {
            // Unlike the getter, this dereferences the palette without a check, so the state must
            // supply a screen palette.
            screenPalette().setForeground(c);
        }

        public Color getButtonColor() {
            Ilt2DPalette p = buttonPalette();
            return p != null ? p.getForeground() : null;
        }

        public final void setButtonColor(Color c) {
            // Final, and like setScreenColor it needs the state to hold a button palette.
            buttonPalette().setForeground(c);
        }

        //---------------------------------------------------------------------------

        /* package */Ilt2DPalette screenPalette() {
            // Screen and button palettes come from the state on every call, so drawMain always
            // sees the current ones.
            return ((IltNEBaseRendererState.NMW) getBaseRendererState()).getScreenPalette();
        }

        /* package */Ilt2DPalette buttonPalette() {
            return ((IltNEBaseRendererState.NMW) getBaseRendererState()).getButtonPalette();
        }

        //---------------------------------------------------------------------------

        private final float marginXRatio = 3f / 31f;
        /**
         * With a 31 by 36 rectangle the margins round to 3 pixels each way, the inset between the
         * outer frame and the inner screen.
         */
        private final float marginYRatio = 3f / 36f;

        /**
         * The base takes 6 / 36 of the height, 6 pixels at full size.
         */
        private final float baseHeightRatio = 6f / 36f;
        private final float screenWidthRatio = 10f / 31f;

        private final float ledHeightRatio = 2f / 36f;

        /**
         * Button offsets and sizes are fractions of the same 31 by 36 design, so at full size the
         * first button is 2 by 2 pixels, 3 pixels right of the base's left edge.
         */
        private final float buttonOffsetXRatio = 3f / 31f;
        private final float buttonOffsetYRatio = 2f / 36f;
        private final float buttonWidthRatio = 2f / 31f;
        private final float buttonRowHeightRatio = 2f / 36f;

        /**
         * The second button is 11 / 31 wide, 11 pixels at full size.
         */
        private final float secondButtonOffsetRatio = 14f / 31f;
        private final float secondButtonWidthRatio = 11f / 31f;

        /**
         * Draws a workstation as a screen on top, a foot below it and a base with buttons at the
         * bottom, all sized from r by the ratio fields. Trace for r at (0, 0) with size 31 by 36:
         * the screen spans (0, 0)-(30, 27), the foot (10, 28)-(19, 29) and the base (0, 30)-(30,
         * 35).
         */
        public void drawMain(Graphics g, IlvTransformer t, IlvRect r) {
            int x0 = (int) r.x;
            int y0 = (int) r.y;
            int x1 = x0 + (int) r.width - 1;
            // x1 and y1 are the absolute last pixel column and row of r.
            int y1 = y0 + (int) r.height - 1;

            IltDetailLevel le = getDetailLevel();
            Ilt2DPalette p = getPalette();
            Ilt2DPalette p1 = getBrightPalette();
            Ilt2DPalette p2 = getDarkPalette();
            int bWidth = (int) Math.floor(getBorderWidth());

            if (x0 > x1 || y0 > y1) {
                return;
            }
            // The three flags are always equal: buttons and the middle region appear at every
            // level except NoDetails.
            boolean reliefAble = !le.equals(IltDetailLevel.NoDetails);
            boolean regionTailleMoyenne = reliefAble;
            boolean displayButton2 = reliefAble;
            // Math.round is used so a margin never drops to zero too early: 31 * 3 / 31 is exactly
            // 3.
            int marginX = Math.round(r.width * marginXRatio);
            int marginY = Math.round(r.height * marginYRatio);

            // The main screen
            int screenWidth = Math.round(r.width * screenWidthRatio);
            // The foot's height is 2 / 36 of the height, 2 pixels at full size.
            int ledHeight = Math.round(r.height * ledHeightRatio);

            // At full size baseHeight is 6, so the screen ends 8 rows above the bottom.
            int baseHeight = Math.round(r.height * baseHeightRatio);
            int xMax = (int) r.width;
            // yMax is the screen height: 36 - 6 - 2 = 28 rows at full size.
            int yMax = (int) r.height - baseHeight - ledHeight;

            int SYS_X0 = x0;
            int SYS_Y0 = y0;
            // The screen spans the full width of r, from x0 to x0 + xMax - 1.
            int SYS_X1 = x0 + xMax - 1;
            int SYS_Y1 = y0 + yMax - 1;

            // the foot
            int pied_X0 = x0 + (xMax - screenWidth) / 2;
            // The foot sits directly above the base: 35 - 2 - 6 + 1 = 28 at full size, and is
            // centred horizontally: (31 - 10) / 2 = 10.
            int pied_Y0 = y1 - ledHeight - baseHeight + 1;
            int pied_X1 = pied_X0 + screenWidth - 1;
            int pied_Y1 = pied_Y0 + ledHeight - 1;

            // The base
            int forme_X0 = x0;
            // The base takes the bottom baseHeight rows: 35 - 6 + 1 = 30 at full size.
            int forme_Y0 = y1 - baseHeight + 1;
            int forme_X1 = x1;
            int forme_Y1 = y1;

            // The screen palette fills the inner screen at MaximumDetails and other detailed
            // levels, and the top half of the second button.
            Ilt2DPalette scp = screenPalette();
            // *****************************
            // The main screen
            // *****************************

            if (le.equals(IltDetailLevel.FewDetails)) {
                // At FewDetails the screen is filled with the main palette and outlined twice in
                // one-pixel dark lines, the inner one inset by the margins.
                if (p != null) {
                    IltGraphicUtil._FillRect(g, t, SYS_X0, SYS_Y0, SYS_X1, SYS_Y1, p);
                }
                if (p2 != null) {
                    // Each palette is checked for null before use, so a missing dark palette just
                    // omits the outlines.
                    IltGraphicUtil.DrawRect(g, t, SYS_X0, SYS_Y0, SYS_X1, SYS_Y1, p2, 1);
                    // The inner outline marks the screen glass without filling it in the screen
                    // palette.
                    IltGraphicUtil.DrawRect(g, t, SYS_X0 + marginX, SYS_Y0 + marginY, SYS_X1 - marginX, SYS_Y1 - marginY, p2, 1);
                }
            } else if (le.equals(IltDetailLevel.NoDetails)) {
                // Screen with its border drawn as filled rectangles
                if (p != null) {

                    // Without a dark palette the whole screen is filled; with one, the fill is
                    // inset by bWidth so the dark strips below make up the border.
                    if (p2 == null) {
                        IltGraphicUtil._FillRect(g, t, SYS_X0, SYS_Y0, SYS_X1, SYS_Y1, p);
                    } else {
                        // The fill stops bWidth short on each side, leaving room for the strips
                        // drawn next.
                        IltGraphicUtil._FillRect(g, t, SYS_X0 + bWidth, SYS_Y0 + bWidth, SYS_X1 - bWidth, SYS_Y1 - bWidth, p);
                    }
                }
                if (p2 != null) {
                    // The top strip spans between the side strips, so corners are not painted
                    // twice.
                    IltGraphicUtil._FillRect(g, t, SYS_X0 + bWidth, SYS_Y0, SYS_X1 - bWidth, SYS_Y0 + bWidth - 1, p2);
                    IltGraphicUtil._FillRect(g, t, SYS_X0, SYS_Y0, SYS_X0 + bWidth - 1, SYS_Y1 - bWidth, p2);
                    IltGraphicUtil._FillRect(g, t, SYS_X1 - bWidth + 1, SYS_Y0, SYS_X1, SYS_Y1 - bWidth, p2);
                    // The bottom border is split into two strips, left and right of the foot,
                    // leaving a gap where the foot joins the screen.
                    IltGraphicUtil._FillRect(g, t, SYS_X0, SYS_Y1 - bWidth + 1, pied_X0 - 1, SYS_Y1, p2);
                    IltGraphicUtil._FillRect(g, t, pied_X1 + 1, SYS_Y1 - bWidth + 1, SYS_X1, SYS_Y1, p2);
                }
            } else {
                // Outer frame
                IltGraphicUtil._FillRect(g, t, SYS_X0, SYS_Y0, SYS_X1, SYS_Y1, p);
                // At other levels the outer frame is drawn in relief: the bright palette then the
                // dark palette.
                IltGraphicUtil.DrawReliefRect(g, t, SYS_X0, SYS_Y0, SYS_X1, SYS_Y1, p1, p2, 1);
                // Inner screen
                IltGraphicUtil._FillRect(g, t, SYS_X0 + marginX, SYS_Y0 + marginY, SYS_X1 - marginX, SYS_Y1 - marginY, scp);
                // The inner screen's relief passes the dark and bright palettes in reverse order,
                // so it looks recessed against the raised frame.
                IltGraphicUtil.DrawReliefRect(g, t, SYS_X0 + marginX, SYS_Y0 + marginY, SYS_X1 - marginX, SYS_Y1 - marginY, p2, p1, 1);
            }

            // *****************************
            // the foot
            // *****************************
            if (le.equals(IltDetailLevel.NoDetails)) {
                if (p != null) {
                    // At NoDetails the foot fill grows by bWidth above and below, overlapping the
                    // screen's and base's border rows so the three parts appear joined.
                    IltGraphicUtil._FillRect(g, t, pied_X0, pied_Y0 - bWidth, pied_X1, pied_Y1 + bWidth, p);
                }
                if (p2 != null) {
                    // Only the foot's left and right sides are drawn as dark strips; its top and
                    // bottom stay open toward the screen and base.
                    IltGraphicUtil._FillRect(g, t, pied_X0, pied_Y0 - bWidth, pied_X0 + bWidth - 1, pied_Y1 + bWidth, p2);
                    IltGraphicUtil._FillRect(g, t, pied_X1 - bWidth + 1, pied_Y0 - bWidth, pied_X1, pied_Y1 + bWidth, p2);
                }
            } else if (p2 != null) {
                // At every level except NoDetails the foot is a solid dark block.
                IltGraphicUtil._FillRect(g, t, pied_X0, pied_Y0, pied_X1, pied_Y1, p2);
            }
            // *****************************
            // The base
            // *****************************
            if (le.equals(IltDetailLevel.FewDetails)) {
                if (p != null) {
                    // At FewDetails the base is filled and given a one-pixel dark outline.
                    IltGraphicUtil._FillRect(g, t, forme_X0, forme_Y0, forme_X1, forme_Y1, p);
                }
                if (p2 != null) {
                    IltGraphicUtil.DrawRect(g, t, forme_X0, forme_Y0, forme_X1, forme_Y1, p2, 1);
                }
            } else if (le.equals(IltDetailLevel.NoDetails)) {
                if (p != null) {

                    if (p2 == null) {
                        IltGraphicUtil._FillRect(g, t, forme_X0, forme_Y0, forme_X1, forme_Y1, p);
                    } else {
                        // As for the screen, the base fill is inset by bWidth when dark border
                        // strips will be drawn around it.
                        IltGraphicUtil._FillRect(g, t, forme_X0 + bWidth, forme_Y0 + bWidth, forme_X1 - bWidth, forme_Y1 - bWidth, p);
                    }
                }
                if (p2 != null) {
                    // The top border of the base is split around the foot's columns, matching the
                    // gap left in the screen's bottom border.
                    IltGraphicUtil._FillRect(g, t, forme_X0, forme_Y0, pied_X0 - 1, forme_Y0 + bWidth - 1, p2);
                    IltGraphicUtil._FillRect(g, t, pied_X1 + 1, forme_Y0, forme_X1, forme_Y0 + bWidth - 1, p2);
                    IltGraphicUtil._FillRect(g, t, forme_X0, forme_Y0 + bWidth, forme_X0 + bWidth - 1, forme_Y1, p2);
                    IltGraphicUtil._FillRect(g, t, forme_X1 - bWidth + 1, forme_Y0 + bWidth, forme_X1, forme_Y1, p2);
                    // The bottom strip fits between the two side strips, which already cover the
                    // corners.
                    IltGraphicUtil._FillRect(g, t, forme_X0 + bWidth, forme_Y1 - bWidth + 1, forme_X1 - bWidth, forme_Y1, p2);
                }
            } else {
                if (p != null) {
                    IltGraphicUtil._FillRect(g, t, forme_X0, forme_Y0, forme_X1, forme_Y1, p);
                }
                // At detailed levels the base uses the raised relief of the outer frame: the
                // bright palette then the dark.
                IltGraphicUtil.DrawReliefRect(g, t, forme_X0, forme_Y0, forme_X1, forme_Y1, p1, p2, 1);
            }

            if (regionTailleMoyenne) {
                // At FewDetails the first button uses the dark palette; at other levels past the
                // flag test it uses the state's button palette and is skipped when that palette is
                // null.
                Ilt2DPalette bp = le.equals(IltDetailLevel.FewDetails) ? p2 : buttonPalette();
                if (bp != null) {
                    // first button left
                    int bt1XBeginning = forme_X0 + Math.round(r.width * buttonOffsetXRatio);
                    // Button rows start 2 / 36 of the height below the top of the base: base row
                    // 30 plus 2 gives row 32 at full size.
                    int bt1YBeginning = forme_Y0 + Math.round(r.height * buttonOffsetYRatio);
                    // At full size the first button spans columns 3 to 4 and rows 32 to 33.
                    IltGraphicUtil._FillRect(g, t, bt1XBeginning, bt1YBeginning, bt1XBeginning + Math.round(r.width * buttonWidthRatio) - 1, bt1YBeginning + Math.round(r.height * buttonRowHeightRatio) - 1, bp);
                }

            }

            if (displayButton2) {
                // Two-part button on the right
                Ilt2DPalette bn22 = le.equals(IltDetailLevel.FewDetails) ? p2 : scp;
                // The second button's left edge is a fixed fraction of the width; at full size 31
                // * 0.54838705 rounds to 17, so it spans columns 17 to 27.
                int bt2ComboXBeginning = forme_X0 + Math.round(r.width * 0.54838705f);
                int bt2ComboYBeginning = forme_Y0 + Math.round(r.height * buttonOffsetYRatio);
                int bt2ComboXEnding = bt2ComboXBeginning + Math.round(r.width * secondButtonWidthRatio) - 1;
                // The button row is split in half: at full size round(36 * 2 / 36 * 0.5) = 1, so
                // the top half is row 32 alone and the bottom half row 33.
                int bt2ComboYMiddle = bt2ComboYBeginning + Math.round(r.height * buttonRowHeightRatio * 0.5f) - 1;
                if (bn22 != null) {
                    // The top half uses the dark palette at FewDetails and the screen palette
                    // otherwise; a null palette skips it.
                    IltGraphicUtil._FillRect(g, t, bt2ComboXBeginning, bt2ComboYBeginning, bt2ComboXEnding, bt2ComboYMiddle, bn22);
                }

                if (!le.equals(IltDetailLevel.FewDetails) && p1 != null) {
                    // The bottom half is drawn in the bright palette only above FewDetails, giving
                    // the button a two-tone look.
                    IltGraphicUtil._FillRect(g, t, bt2ComboXBeginning, bt2ComboYMiddle + 1, bt2ComboXEnding, bt2ComboYBeginning + Math.round(r.height * buttonRowHeightRatio) - 1, p1);
                }
            }
        }
    }

    /**
     * IltNEBaseRenderer implementation for a server: a box with a grid, a LED and a button.
     */
    public static class Server extends IltNEBaseRenderer {

		public Server() {
        }

        /**
         * Compact 13 by 21 and full 25 by 40; the ratio fields below scale the grid, LED and
         * button from r, not from these sizes.
         */
        private static Dimension compactSize = new Dimension(13, 21);

        private static Dimension fullSize = new Dimension(25, 40);

        /**
         * Sizes are fixed and ignore the border width and detail level.
         */
        public Dimension getPreferredSize(boolean returnCompactSize) {
            if (returnCompactSize) {
                return compactSize;
            }
            return fullSize;
        }

        //---------------------------------------------------------------------------

        protected IltBaseRendererState createBaseRendererState() {
            // This state subclass holds the grid and button palettes.
            return new IltNEBaseRendererState.Server();
        }

        private static final float gridLeftRatio = 8f / 50f;
        private static final float gridSpacingRatio = 1f / 10f;
        private static final float gridWidthRatio = 26f / 50f;
        private static final float gridRowHeightRatio = 1f / 40f;
        private static final float gridStepRatio = 1f / 20f;

        /**
         * At 25 by 40 the LED starts at column 19 and row 4 and is 2 by 2 pixels.
         */
        private static final float ledLeftRatio = 38f / 50f;
        private static final float topRatio = 1f / 10f;
        private static final float ledWidthRatio = 4f / 50f;
        private static final float ledHeightRatio = 2f / 40f;

        /**
         * At 25 by 40 the button starts at column 18 and row 23 and is 3 by 12 pixels.
         */
        private static final float buttonLeftRatio = 36f / 50f;
        private static final float buttonTopRatio = 23f / 40f;
        private static final float buttonWidthRatio = 6f / 50f;
        private static final float buttonHeightRatio = 12f / 40f;

        public Color getGridColor() {
            Ilt2DPalette p = gridPalette();
            return p != null ? p.getForeground() : null;
        }

        public void setGridColor(Color formColor) {
            // Dereferences the palette without a check, so the state must supply a grid palette.
            gridPalette().setForeground(formColor);
        }

        public Color getButtonColor() {
            Ilt2DPalette p = buttonPalette();
            return p != null ? p.getForeground() : null;
        }

        public final void setButtonColor(Color buttonColor) {
            // Final; the state must supply a button palette, which drawMain also uses for the LED.
            buttonPalette().setForeground(buttonColor);
        }

        /* package */Ilt2DPalette gridPalette() {
            // Grid and button palettes come from the state on every call.
            return ((IltNEBaseRendererState.Server) getBaseRendererState()).getGridPalette();
        }

        /* package */Ilt2DPalette buttonPalette() {
            return ((IltNEBaseRendererState.Server) getBaseRendererState()).getButtonPalette();
        }

        /**
         * Draws a filled and outlined box, then, above NoDetails, a seven-line grid, an LED and a
         * button scaled from r; at FewDetails all three details use the dark palette.
         */
        public void drawMain(Graphics g, IlvTransformer t, IlvRect r) {
            int x0 = (int) r.x;
            int y0 = (int) r.y;
            int x1 = x0 + (int) r.width - 1;
            int y1 = y0 + (int) r.height - 1;

            IltDetailLevel le = getDetailLevel();
            Ilt2DPalette p = getPalette();
            Ilt2DPalette p1 = getBrightPalette();
            Ilt2DPalette p2 = getDarkPalette();
            int bWidth = (int) Math.floor(getBorderWidth());

            if (x0 > x1 || y0 > y1) {
                return;
            }
            // The box and its border are drawn at every level, before the NoDetails early return.
            IltGraphicUtil.FillRect(g, t, x0, y0, x1, y1, p);
            IltGraphicUtil.DrawRect(g, t, x0, y0, x1, y1, getBorderPalette(), bWidth);
            // NoDetails stops after the box, so no grid, LED or button is drawn.
            if (le.equals(IltDetailLevel.NoDetails)) {
                return;
            }
            // This flag is true at FewDetails; there the grid, LED and button use the dark palette
            // in place of their own.
            boolean pasDeDetails = le.equals(IltDetailLevel.FewDetails);

            // Size of different elements
            int gridWidth = Math.round(r.width * Server.gridWidthRatio);
            // Math.round lets a small height give a zero line height: below 20 pixels, r.height /
            // 40 rounds to 0.
            int gridRowHeight = Math.round(r.height * Server.gridRowHeightRatio);
            int ledWidth = Math.round(r.width * Server.ledWidthRatio);
            int ledHeight = Math.round(r.height * Server.ledHeightRatio);
            int buttonWidth = Math.round(r.width * Server.buttonWidthRatio);
            int buttonHeight = Math.round(r.height * Server.buttonHeightRatio);

            // Positions.
            int gridX0 = x0 + Math.round(r.width * Server.gridLeftRatio);
            // The grid and the LED share the same top row, 1 / 10 of the height down: row 4 at 40
            // pixels.
            int gridY0 = y0 + Math.round(r.height * Server.topRatio);
            int gridX1 = gridX0 + gridWidth - 1;
            int gridY1 = gridY0 + gridRowHeight - 1;
            // The step is the distance between grid line tops, height / 20 rounded: 2 at 40
            // pixels, 1 from 10 to 29 pixels, 0 below 10.
            int step = Math.round(r.height * Server.gridStepRatio);
            // LED and button positions are measured from the left edge of r, not from the grid.
            int ledX0 = x0 + Math.round(r.width * Server.ledLeftRatio);
            int ledY0 = y0 + Math.round(r.height * Server.topRatio);
            int ledX1 = ledX0 + ledWidth - 1;
            int ledY1 = ledY0 + ledHeight - 1;
            // The button starts 23 / 40 of the height down, below the grid's seven rows.
            int buttonX0 = x0 + Math.round(r.width * Server.buttonLeftRatio);
            int buttonY0 = y0 + Math.round(r.height * Server.buttonTopRatio);
            int buttonX1 = buttonX0 + buttonWidth - 1;
            int buttonY1 = buttonY0 + buttonHeight - 1;

            // The grid palette is the state's at detailed levels and the dark palette at
            // FewDetails.
            Ilt2DPalette gp = pasDeDetails ? p2 : gridPalette();
            // The LED takes the button palette at detailed levels, so it changes together with the
            // button colour.
            Ilt2DPalette led = pasDeDetails ? p2 : buttonPalette();

            // Paint the grid lines; when they would touch, fill with the blended color
            if (step > 1) {
                // Seven grid lines are drawn, each moved down by step: at 40 pixels high, rows 4,
                // 6, 8, ... 16.
                for (int i = 0; i < 7; i++) {
                    IltGraphicUtil._FillRect(g, t, gridX0, gridY0, gridX1, gridY1, gp);
                    // gridY0 and gridY1 are advanced here, so after the loop they point one step
                    // past the last line.
                    gridY0 += step;
                    gridY1 += step;
                }
            } else if (step == 1) {
                // With a step of one pixel the lines would touch, so a single block of the same
                // extent is filled in a colour halfway between the main and grid colours instead.
                Color color1 = p.getForeground();
                Color color2 = gp.getForeground();
                // Each channel is the integer mean of the two colours: (255, 0, 0) and (0, 0, 255)
                // give (127, 0, 127).
                Color mcolor = new Color((color1.getRed() + color2.getRed()) / 2, (color1.getGreen() + color2.getGreen()) / 2, (color1.getBlue() + color2.getBlue()) / 2);
                // The block runs six steps below the first line's bottom, covering the seven rows
                // the loop would have drawn; with a step of 0 neither branch runs and no grid is
                // drawn.
                IltGraphicUtil._FillRect(g, t, gridX0, gridY0, gridX1, gridY1 + 6 * step, Ilt2DPalette.NewSimple2DPalette(mcolor));
            }

            // Paint an LED light
            IltGraphicUtil._FillRect(g, t, ledX0, ledY0, ledX1, ledY1, led);
            // At FewDetails the button is a flat dark block; otherwise it is filled with the main
            // palette and given a bright-and-dark relief.
            if (pasDeDetails) {
                IltGraphicUtil._FillRect(g, t, buttonX0, buttonY0, buttonX1, buttonY1, p2);
            } else {
                IltGraphicUtil._FillRect(g, t, buttonX0, buttonY0, buttonX1, buttonY1, p);
                // The relief passes bright before dark, the same raised look as the NMW frame.
                IltGraphicUtil.DrawReliefRect(g, t, buttonX0, buttonY0, buttonX1, buttonY1, p1, p2, 1);
            }

        }
    }

    /**
     * Renders a unit of five vertical blocks separated by lines, with horizontal bands near the
     * top and bottom of each block. At MaximumDetails it adds bright inner highlights and red and
     * green indicator buttons in the first two blocks, using the shadow, red and green palettes
     * held in its state.
     */
    public static class MD extends IltNEBaseRenderer {

		public MD() {
        }
        /**
         * Wider than high in both modes: compact 19 by 16 and full 36 by 29.
         */
        private static Dimension compactSize = new Dimension(19, 16);

        private static Dimension fullSize = new Dimension(36, 29);

        public Dimension getPreferredSize(boolean returnCompactSize) {
            return returnCompactSize ? compactSize : fullSize;
        }

        //---------------------------------------------------------------------------

        protected IltBaseRendererState createBaseRendererState() {
            // This state subclass holds the shadow, red button and green button palettes read by
            // the accessors below.
            return new IltNEBaseRendererState.MD();
        }

        /* package */Ilt2DPalette shadowPalette() {
            // Shadow, red and green palettes are read from the state on each call; drawMain checks
            // the button palettes for null but not the shadow palette.
            return ((IltNEBaseRendererState.MD) getBaseRendererState()).getShadowBorderPalette();
        }

        /* package */Ilt2DPalette redButtonPalette() {
            return ((IltNEBaseRendererState.MD) getBaseRendererState()).getRedButtonPalette();
        }

        /* package */Ilt2DPalette greenButtonPalette() {
            return ((IltNEBaseRendererState.MD) getBaseRendererState()).getGreenButtonPalette();
        }

        /**
         * Ratios are fractions of the full size: the bands sit 4 / 29 of the height inside the top
         * and bottom, 4 pixels at full size.
         */
        private final float borderRatio = 4f / 29f;
        private final float redButtonYRatio = 9f / 29f;
        private final float greenButtonSpacingRatio = 3f / 29f;
        private final float buttonWidthRatio = 1f / 36f;
        private final float buttonHeightRatio = 2f / 29f;

        public Color getShadowColor() {
            Ilt2DPalette p = this.shadowPalette();
            return p != null ? p.getForeground() : null;
        }

        public void setShadowColor(Color color) {
            // Dereferences the palette without a check; the setters for the red and green colours
            // below do the same.
            this.shadowPalette().setForeground(color);
        }

        public Color getRedButtonColor() {
            Ilt2DPalette p = this.redButtonPalette();
            return p != null ? p.getForeground() : null;
        }

        public void setRedButtonColor(Color rouge) {
            this.redButtonPalette().setForeground(rouge);
        }

        public Color getGreenButtonColor() {
            Ilt2DPalette p = this.greenButtonPalette();
            return p != null ? p.getForeground() : null;
        }

        public void setGreenButtonColor(Color vert) {
            this.greenButtonPalette().setForeground(vert);
        }

        /**
         * Draws the five-block unit; the trace below uses r at (0, 0) with size 36 by 29, which
         * gives x1 = 35 and y1 = 28.
         */
        public void drawMain(Graphics g, IlvTransformer t, IlvRect r) {
            int x0 = (int) r.x;
            int y0 = (int) r.y;
            int x1 = x0 + (int) r.width - 1;
            int y1 = y0 + (int) r.height - 1;

            Ilt2DPalette p = getPalette();
            IltDetailLevel le = getDetailLevel();
            Ilt2DPalette p1 = getBrightPalette();
            Ilt2DPalette p2 = getDarkPalette();
            // This first floor of the width is replaced right away by the branch below.
            int bWidth = (int) Math.floor(getBorderWidth());
            // At MaximumDetails and FewDetails every line is one pixel wide; only at other levels,
            // NoDetails among them, does the configured border width apply.
            if (le.equals(IltDetailLevel.MaximumDetails) || le.equals(IltDetailLevel.FewDetails)) {
                bWidth = 1;
            } else {
                bWidth = (int) Math.floor(getBorderWidth());
            }

            // The boundaries of the blocks
            int xn = x1 - x0;

            // This check runs after xn is computed, and nothing is drawn for an empty rectangle.
            if (x0 > x1 || y0 > y1) {
                return;
            }

            // Six boundaries delimit five blocks; sep[0] is the left edge and sep[5] the right.
            int[] sep = new int[6];
            for (int i = 0; i <= 5; i++) {
                // Boundaries split xn evenly, rounded to pixels: with xn = 35 they fall at x0 + 0,
                // 7, 14, 21, 28 and 35.
                sep[i] = x0 + Math.round(((float) xn) * ((float) i) / 5.0f);
            }

            // hL is the band distance from the top and bottom: round(29 * 4 / 29) = 4 at full
            // size, 0 in rectangles under 4 pixels high.
            int hL = Math.round(r.height * borderRatio);
            // Blocks 2 to 4 use the shadow palette at MaximumDetails and the dark palette at other
            // levels.
            Ilt2DPalette sp = le.equals(IltDetailLevel.MaximumDetails) ? shadowPalette() : p2;
            // The whole unit is filled first; every line that follows draws over this fill.
            IltGraphicUtil._FillRect(g, t, x0, y0, x1, y1, p);
            // All separators and bands need the dark palette, so without one only the fill and the
            // MaximumDetails highlights appear.
            if (p2 != null) {
                IltGraphicUtil.DrawRect(g, t, x0, y0, x1, y1, p2, bWidth);

                // Separators are drawn at the four inner boundaries only, leaving the frame's own
                // lines at sep[0] and sep[5].
                for (int i = 1; i < 5; i++) {
                    // The first two separators (i = 1 and 2) use the dark palette and the last two
                    // the shadow palette.
                    IltGraphicUtil._FillRect(g, t, sep[i], y0 + bWidth, sep[i], y1 - bWidth, i <= 2 ? p2 : sp);
                }

                // Bands are skipped at NoDetails and when hL rounds to zero.
                if (!le.equals(IltDetailLevel.NoDetails) && hL > 0) {
                    for (int i = 0; i < 5; i++) {
                        // Each block's inner span starts one pixel past its left boundary, or
                        // bWidth pixels past it for the first block where the frame is; with x0 =
                        // 0 block 0 spans 1 to 6.
                        int x0I = sep[i] + (i == 0 ? bWidth : 1);
                        int x1I = sep[i + 1] - (i + 1 == 5 ? bWidth : 1);
                        // A top band at y0 + hL and a bottom band at y1 - hL, dark in the first
                        // two blocks and in the shadow palette in the others.
                        IltGraphicUtil._FillRect(g, t, x0I, y0 + hL, x1I, y0 + hL, i < 2 ? p2 : sp);
                        IltGraphicUtil._FillRect(g, t, x0I, y1 - hL, x1I, y1 - hL, i < 2 ? p2 : sp);
                    }
                }
            }

            // At MaximumDetails each block gets bright highlights along the inside of its top and
            // left edges in each of the three sections, then the first two blocks get buttons.
            if (le.equals(IltDetailLevel.MaximumDetails)) {
                // Relief on the bright side of each block (inner frame)
                for (int i = 0; i < 5; i++) {
                    // Same inner span as the bands, so the highlights start just inside the
                    // separators.
                    int x0I = sep[i] + (i == 0 ? bWidth : 1);
                    int x1I = sep[i + 1] - (i + 1 == 5 ? bWidth : 1);
                    if (p1 != null) {
                        // The top and bottom sections only get highlights when hL is above 1,
                        // because a section of one row leaves no room inside it.
                        if (hL > 1) {
                            IltGraphicUtil._FillRect(g, t, x0I, y0 + 1, x1I, y0 + 1, p1);
                            IltGraphicUtil._FillRect(g, t, x0I, y0 + 2, x0I, y0 + hL - 1, p1);
                        }
                        // The middle section's highlight runs along its top row, just below the
                        // top band, and down its left column.
                        IltGraphicUtil._FillRect(g, t, x0I, y0 + hL + 1, x1I, y0 + hL + 1, p1);
                        // The left highlight stops one row above the bottom band, so it does not
                        // cover it.
                        IltGraphicUtil._FillRect(g, t, x0I, y0 + hL + 2, x0I, y1 - hL - 1, p1);
                        if (hL > 1) {
                            IltGraphicUtil._FillRect(g, t, x0I, y1 - hL + 1, x1I, y1 - hL + 1, p1);
                            IltGraphicUtil._FillRect(g, t, x0I, y1 - hL + 2, x0I, y1 - 1, p1);
                        }
                    }

                    // Only the first two blocks carry buttons; the other three stay plain.
                    if (i < 2) {
                        // The square panel button
                        int cX = (x0I + x1I + 1) >> 1;
                        // The red button's top is offset from y0 by 9 / 29 of x1 - x0: round(9 /
                        // 29 * 35) = 11 at full size.
                        int cRY0 = y0 + Math.round(redButtonYRatio * (x1 - x0));
                        // At full size the button is round(35 / 36) = 1 pixel wide and round(2 /
                        // 29 * 28) = 2 pixels high.
                        int cW = Math.round(buttonWidthRatio * (x1 - x0));
                        // cH scales with y1 - y0, so the button height follows the block height,
                        // not the width.
                        int cH = Math.round(buttonHeightRatio * (y1 - y0));
                        Ilt2DPalette rp = redButtonPalette();
                        Ilt2DPalette vp = greenButtonPalette();
                        if (rp != null) {
                            IltGraphicUtil._FillRect(g, t, cX, cRY0, cX + cW - 1, cRY0 + cH - 1, rp);
                        }
                        if (vp != null) {
                            // Green buttons are spaced round(3 / 29 * 28) = 3 pixels apart,
                            // starting one gap below the red button.
                            int gap = Math.round(greenButtonSpacingRatio * (y1 - y0));
                            int cVY0 = cRY0;
                            // The loop runs i + 2 times: block 0 gets two green buttons and block
                            // 1 gets three, each one gap below the previous.
                            for (int j = i + 1; j >= 0; j--) {
                                cVY0 += gap;
                                // With a red button at row 11 in block 0 the green buttons start
                                // at rows 14 and 17, each 2 rows high.
                                IltGraphicUtil._FillRect(g, t, cX, cVY0, cX + cW - 1, cVY0 + cH - 1, vp);
                            }
                        }
                    }
                }

            }
        }
    }
    
    /**
     * IltNEBaseRenderer implementation for a management component.
     */
    public static class ManagementComponent extends IltNEBaseRenderer.ManagementElement {

        public ManagementComponent() {
        }

        /**
         * Taller than wide: compact 21 by 39 and full 33 by 65.
         */
        private static Dimension compactSize = new Dimension(21, 39);

        private static Dimension fullSize = new Dimension(33, 65);

        public Dimension getPreferredSize(boolean returnCompactSize) {
            return returnCompactSize ? compactSize : fullSize;
        }

        /**
         * Overrides ManagementElement's pentagon with an eight-point outline, which the inherited
         * drawMain and drawExtraBorder pick up by dynamic dispatch. Trace for r at (0, 0) with
         * size 33 by 65 and extra 0: (6, 64), (6, 42), (0, 42), (0, 21), (6, 21), (6, 0), (32, 8),
         * (32, 64), a column with a tab on the left and a top edge sloping down to the right.
         */
        Polygon outlinePolygon(IlvRect r, int extra) {
            // frontPath and backPath read these eight vertices by index, so their count and order
            // must stay as built here.
            int pts = 8;
            int xs[] = new int[pts];
            int ys[] = new int[pts];
            // A positive extra pushes every vertex outward by extra; zero or a negative value
            // takes the second branch, which ignores extra.
            if (extra > 0) {
                // The column's left edge sits 0.2 of the last column index in from r.x: (int)(32 *
                // 0.2) = 6 at full size.
                xs[0] = (int) (r.x+(r.width-1f)*0.2-extra);
                xs[1] = xs[0];
                xs[2] = (int) r.x-extra;
                xs[3] = xs[2];
                xs[4] = xs[0];
                xs[5] = xs[0];
                // In the enlarged outline the right edge uses r.width, one pixel further out than
                // the width minus one of the second branch.
                xs[6] = (int) (r.x+r.width+extra);
                xs[7] =xs[6];

                ys[0] = (int) (r.y+r.height+extra);
                // The tab's bottom row is two thirds of the height down, plus extra.
                ys[1] = (int) (r.y+(r.height*2f/3)+extra);
                ys[2] = ys[1];
                ys[3] = (int) (r.y+(r.height-1f)/3-extra);
                ys[4] = ys[3];
                ys[5] = (int) r.y-extra;
                ys[6] = (int) (r.y+(r.height-1f)*0.13-extra);
                ys[7] = ys[0];
            } else {
                // In the plain outline: (int) 6.4 = 6 at full size.
                xs[0] = (int) (r.x+(r.width-1f)*0.2);
                xs[1]=xs[0];
                xs[2]=(int) r.x;
                xs[3]=xs[2];
                xs[4]=xs[0];
                xs[5]=xs[0];
                xs[6]=(int) (r.x+r.width-1f);
                xs[7]=xs[6];

                // The bottom row, the tab rows at one and two thirds (42 and 21 at full size) and
                // the slope at 0.13 of the height (row 8) all truncate to whole pixels.
                ys[0]=(int) (r.y+r.height-1f);
                ys[1]=(int) (r.y+(r.height-1f)*2f/3);
                ys[2]=ys[1];
                ys[3]=(int) (r.y+(r.height-1f)/3);
                ys[4]=ys[3];
                ys[5]=(int) r.y;
                ys[6]=(int) (r.y+(r.height-1f)*0.13);
                ys[7]=ys[0];
            }
            // The IltPolygon is returned as a java.awt.Polygon, which frontPath and backPath read
            // through xpoints and ypoints.
            return new IltPolygon(xs, ys, pts);
        }

        /**
         * The bright side: the column's left edge below the tab, then the tab's left side, top and
         * the column's left edge and sloped top up to the top-right corner.
         */
        Shape frontPath(Polygon poly) {
            GeneralPath path = new GeneralPath();
            path.moveTo(poly.xpoints[0], poly.ypoints[0]);
            path.lineTo(poly.xpoints[1], poly.ypoints[1]);
            // moveTo starts a second subpath, so the tab's lower edge between points 1 and 2 is
            // left out of this path and drawn in the dark side.
            path.moveTo(poly.xpoints[2], poly.ypoints[2]);
            path.lineTo(poly.xpoints[3], poly.ypoints[3]);
            path.lineTo(poly.xpoints[4], poly.ypoints[4]);
            path.lineTo(poly.xpoints[5], poly.ypoints[5]);
            path.lineTo(poly.xpoints[6], poly.ypoints[6]);
            return path;
        }

        /**
         * The dark side: the right edge and the bottom, plus the tab's lower edge as a separate
         * subpath.
         */
        Shape backPath(Polygon poly) {
            GeneralPath path = new GeneralPath();
            path.moveTo(poly.xpoints[6], poly.ypoints[6]);
            path.lineTo(poly.xpoints[7], poly.ypoints[7]);
            path.lineTo(poly.xpoints[0], poly.ypoints[0]);
            // This segment from point 1 to point 2 is the tab's lower edge, the only piece shared
            // with neither the frontPath nor the rest of this path.
            path.moveTo(poly.xpoints[1], poly.ypoints[1]);
            path.lineTo(poly.xpoints[2], poly.ypoints[2]);
            return path;
        }
    }

    /**
     * IltNEBaseRenderer implementation for a management cluster.
     */
    public static class ManagementCluster extends IltNEBaseRenderer.ManagementElement {

        public ManagementCluster() {
        }

        /**
         * Wider than high: compact 27 by 22 and full 55 by 44; drawing comes unchanged from
         * ManagementElement's pentagon.
         */
        private static Dimension compactSize = new Dimension(27, 22);

        private static Dimension fullSize = new Dimension(55, 44);

        /**
         * Only the sizes differ from ManagementElement.
         */
        public Dimension getPreferredSize(boolean returnCompactSize) {
            return returnCompactSize ? compactSize : fullSize;
        }
    }

    /**
     * IltNEBaseRenderer implementation for a management element,
     * drawn as a pentagon with a pointed top.
     */
    public static class ManagementElement extends IltNEBaseRenderer {
		public ManagementElement() {
        }

        /**
         * Compact 21 by 22 and full 40 by 44; the full size also sets the initial cached bounds.
         */
        private static Dimension compactSize = new Dimension(21, 22);

        private static Dimension fullSize = new Dimension(40, 44);

        public Dimension getPreferredSize(boolean returnCompactSize) {
            return returnCompactSize ? compactSize : fullSize;
        }

        //---------------------------------------------------------------------------
        private boolean antialiasing = true;

        // relative height of the pointed top
        private float splitRatio() {
            // The roof's shoulders sit 0.18 of the height below the apex: (int)(43 * 0.18) = 7 for
            // a 44 high rectangle.
            return 0.18f;
        }

        /**
         * Kept in a field of this renderer, not in the renderer state, unlike BTSEquipment's flag;
         * it starts true.
         */
        public boolean isAntialiasing() {
            return antialiasing;
        }

        /**
         * Takes effect on the next drawMain; the extra border is always drawn without
         * antialiasing.
         */
        public void setAntialiasing(boolean isAntialiasing) {
            this.antialiasing = isAntialiasing;
        }

        /**
         * Shadow offsets are always zero here and are passed to every DrawShape call.
         */
        private int getShadowX() {
            return 0;
        }

        private int getShadowY() {
            return 0;
        }

        /**
         * Builds a five-point pentagon: bottom-left, left shoulder, apex, right shoulder and
         * bottom-right. For r at (0, 0) with size 40 by 44 and extra 0 the points are (0, 43), (0,
         * 7), (19, 0), (39, 7) and (39, 43).
         */
        Polygon outlinePolygon(IlvRect r, int extra) {
            int pts = 5;
            int xs[] = new int[pts];
            int ys[] = new int[pts];
            // Only a positive extra enlarges the outline; zero and negative values, including the
            // negated offset of an inner extra border, take the second branch, which ignores
            // extra.
            if (extra > 0) {
                xs[0] = (int) r.x - extra;
                xs[1] = xs[0];
                xs[2] = (int) (r.x+(r.width-1f)/2);
                // The enlarged outline uses r.width, one pixel beyond the width minus one of the
                // plain outline.
                xs[3] = (int) (r.x+r.width+extra);
                xs[4] = xs[3];
                ys[0] = (int) (r.y+r.height+extra);
                // The shoulder row is recomputed on the enlarged height so the roof keeps its 0.18
                // proportion.
                ys[1] = (int) (r.y-extra+(r.height-1f+2*extra)*splitRatio());
                ys[2] = (int) r.y-extra;
                ys[3] = ys[1];
                ys[4] = ys[0];
            } else {
                // The plain outline sits on the first and last pixel columns and rows of r.
                xs[0] = (int) r.x;
                xs[1] = xs[0];
                xs[2] = (int) (r.x+(r.width-1f)/2);
                xs[3] = (int) (r.x+r.width-1f);
                xs[4] = xs[3];
                ys[0]=(int) (r.y+r.height-1f);
                // (int)(43 * 0.18) = 7 for a 44 high rectangle.
                ys[1]=(int) (r.y+(r.height-1f)*splitRatio());
                ys[2]=(int) r.y;
                ys[3]=ys[1];
                ys[4]=ys[0];
            }
            return new IltPolygon(xs, ys, pts);
        }

        /**
         * The bright side: up the left wall, across both roof slopes, to the right shoulder.
         */
        Shape frontPath(Polygon poly) {
            GeneralPath path = new GeneralPath();
            path.moveTo(poly.xpoints[0], poly.ypoints[0]);
            path.lineTo(poly.xpoints[1], poly.ypoints[1]);
            path.lineTo(poly.xpoints[2], poly.ypoints[2]);
            path.lineTo(poly.xpoints[3], poly.ypoints[3]);
            return path;
        }

        /**
         * The dark side: down the right wall and back along the bottom to the start point, so
         * together with frontPath it covers the whole outline.
         */
        Shape backPath(Polygon poly) {
            GeneralPath path = new GeneralPath();
            path.moveTo(poly.xpoints[3], poly.ypoints[3]);
            path.lineTo(poly.xpoints[4], poly.ypoints[4]);
            path.lineTo(poly.xpoints[0], poly.ypoints[0]);
            return path;
        }

        /**
         * Fills the cached outline with the main palette, then strokes it either as a bright front
         * and dark back relief or as a single line in the border style and colours.
         */
        public void drawMain(Graphics g, IlvTransformer t, IlvRect r) {
            Ilt2DPalette p = getPalette();
            int bWidth = (int) Math.floor(getBorderWidth());
            int sX = getShadowX();
            int sY = getShadowY();
            boolean antialiasing = isAntialiasing();
            // The outline is rebuilt only when it is missing or r differs from the cached bounds;
            // the null test makes the first draw build it even though the bounds start at the full
            // size.
            if (outline == null || bounds.x != r.x || bounds.y != r.y || bounds.width != r.width || bounds.height != r.height) {
                // Bounds are updated before the outline is built, since outlinePolygon reads from
                // them.
                bounds.reshape(r.x, r.y, r.width, r.height);
                // The call dispatches to the subclass's outlinePolygon, so ManagementComponent
                // caches its eight-point outline here too.
                outline = this.outlinePolygon(bounds, 0);
            }
            // The fill takes t while the outline strokes below are drawn without it.
            IltGraphicUtil.FillShape(g, t, outline, p, antialiasing);
            // Relief strokes the two halves separately in the bright and dark palettes, each at
            // the floored border width.
            if (isReliefBorders()) {
                Ilt2DPalette p1 = getBrightPalette();
                Ilt2DPalette p2 = getDarkPalette();
                // The front half is stroked first and the back half over it, so the back half's
                // palette wins where they meet.
                IltGraphicUtil.DrawShape(g, frontPath(outline), p1, bWidth, sX, sY, antialiasing);
                IltGraphicUtil.DrawShape(g, backPath(outline), p2, bWidth, sX, sY, antialiasing);
            } else {
                // Without relief a one-dimensional palette is built from the border line style and
                // both border colours, fresh on every draw.
                Ilt1DPalette p3 = new Ilt1DPalette(getBorderLineStyle(), getBorderColor(), getBorderColor2());
                // The lowercase drawShape is a different IltGraphicUtil method from the DrawShape
                // used for the relief.
                IltGraphicUtil.drawShape(g, outline, p3, bWidth, sX, sY, antialiasing);
            }

        }

        /**
         * When the dotted border is visible, the inherited border is drawn; otherwise a copy of
         * the outline is offset from the shape and stroked.
         */
        protected void drawExtraBorder(Graphics g, IlvTransformer t, IlvRect r, IltPalette p, int bSpace, int bWidth) {
            // Subclasses such as ManagementComponent reach this check and use their own
            // outlinePolygon in the else branch.
            if (isDottedBorderVisible()) {
                super.drawExtraBorder(g, t, r, p, bSpace, bWidth);
            } else {
                int borderSpace=bSpace;
                // An odd width is rounded up to an even one: 3 becomes 4.
                if (bWidth % 2 != 0) {
                    bWidth += 1; // odd widths are rounded up to even
                }
                // The offset grows by half the width so the stroke sits outside the gap: bSpace 2
                // and width 3 give width 4 and offset 4.
                bSpace += bWidth / 2;
                // For an inner border the offset turns negative, and outlinePolygon then returns
                // the plain outline with no offset.
                if (!isExtraBorderOutside()) {
                    bSpace = -bSpace;
                }
                // The extra border is drawn without antialiasing, whatever the renderer's flag
                // says.
                IltGraphicUtil.DrawShape(g, outlinePolygon(r, bSpace), p, bWidth, getShadowX(), getShadowY(),false);
            }
        }

        // Cached bounds and outline polygon, rebuilt when the drawn rectangle changes.
        private IlvRect bounds = new IlvRect(0,0, fullSize.width, fullSize.height);
        /**
         * Shared by draws on the same renderer; drawMain writes bounds and outline without
         * synchronisation.
         */
        private Polygon outline = null;
    }

    /**
     * IltNEBaseRenderer implementation for a control component.
     */
    public static class ControlComponent extends IltNEBaseRenderer {
		public ControlComponent() {
        }

        /**
         * Tall like ManagementComponent: compact 21 by 39 and full 33 by 65.
         */
        private static Dimension compactSize = new Dimension(21, 39);

        private static Dimension fullSize = new Dimension(33, 65);

        public Dimension getPreferredSize(boolean returnCompactSize) {
            return returnCompactSize ? compactSize : fullSize;
        }

        //---------------------------------------------------------------------------
        private float cornerSize = fullSize.width / 4;

        /**
         * Integer division happens before the conversion: 33 / 4 gives 8 and 33 / 8 gives 4;
         * drawMain overwrites both with min(width, height) / 4 and half of that.
         */
        private float halfCornerSize = fullSize.width / 8;

        /**
         * Always true; the control shapes are filled and stroked with antialiasing except the
         * extra border.
         */
        private boolean useAntialiasing() {
            return true;
        }

        /**
         * Zero shadow offsets are passed to every stroke.
         */
        private int getShadowX() {
            return 0;
        }

        private int getShadowY() {
            return 0;
        }

        /**
         * Builds a closed outline with a rounded top-left corner and a tab on the right, and when
         * withRelief is set also rebuilds the cached light and dark relief paths. Trace for r at
         * (0, 0) with size 33 by 65: the corner is 8.25, the body's right wall at 25.6, and the
         * tab spans rows 19.2 to 44.8 out to column 32.
         */
        private GeneralPath cornerPath(IlvRect r, float cornerSize, float halfCornerSize, boolean withRelief, float extra) {
            float xMax = r.width - 1f;
            float yMax = r.height - 1f;
            // The body's right wall is 0.8 of the last column index; the tab covers 0.3 to 0.7 of
            // the last row index.
            float relfactor = 0.8f;
            float relFactor1 = 0.3f;
            float relFactor2 = 0.7f;

            float x0 = r.x;
            float x0cw = x0 + halfCornerSize;
            float x0coin = x0 + cornerSize;
            // foot_x0 is the body's right wall: 32 * 0.8 = 25.6 at full size.
            float foot_x0 = r.x + xMax * relfactor;
            float x1 = r.x + xMax;

            float y0 = r.y;
            float y0cw = y0 + halfCornerSize;
            float y0coin = y0 + cornerSize;
            // foot_y1 is the tab's bottom: 64 * 0.7 = 44.8.
            float foot_y1 = r.y + yMax * relFactor2;
            float y1 = y0 + yMax;
            // foot_y0 is the tab's top: 64 * 0.3 = 19.2.
            float foot_y0 = r.y + yMax * relFactor1;

            // outline: rounded top-left corner and a tab on the right side
            GeneralPath p = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
            // A positive extra offsets the outline outward by extra, with one more pixel on the
            // right and bottom; zero or a negative extra takes the plain branch and ignores extra.
            if (extra > 0) {
                p.moveTo(foot_x0 + extra + 1, y0 - extra);
                p.lineTo(x0coin - extra, y0 - extra);
                p.curveTo(x0cw - extra, y0 - extra, x0 - extra, y0cw - extra, x0 - extra, y0coin - extra);
                // The enlarged outline reaches one pixel past y1 + extra, matching the extra pixel
                // on the right edges.
                p.lineTo(x0 - extra, y1 + extra + 1);
                p.lineTo(foot_x0 + extra + 1, y1 + extra + 1);

                p.lineTo(foot_x0 + extra + 1, foot_y1 + extra);
                // The tab's right edge is pushed out by extra plus one, like the body's right
                // wall.
                p.lineTo(x1 + extra + 1, foot_y1 + extra);

                p.lineTo(x1 + extra + 1, foot_y0 - extra);
                p.lineTo(foot_x0 + extra + 1, foot_y0 - extra);

            } else {
                // The plain outline starts at the top of the body's right wall and goes
                // counter-clockwise on screen: across the top, round the corner, down the left,
                // across the bottom and around the tab.
                p.moveTo(foot_x0, y0);

                p.lineTo(x0coin, y0);
                p.curveTo(x0cw, y0, x0, y0cw, x0, y0coin);
                p.lineTo(x0, y1);
                p.lineTo(foot_x0, y1);

                p.lineTo(foot_x0, foot_y1);
                p.lineTo(x1, foot_y1);

                p.lineTo(x1, foot_y0);

                p.lineTo(foot_x0, foot_y0);
            }
            // Closing returns from the tab's top-left point up the body's right wall to the start.
            p.closePath();
            // The relief paths are rebuilt only when asked for; drawMain asks whenever the border
            // width is not zero.
            if (withRelief) {
                // The relief band thickness is lastBorderWidth, so drawMain must store the new
                // width before calling this method.
                float offset = lastBorderWidth;

                // The relief paths are reused between calls and reset, not reallocated.
                if (reliefLightPath == null) {
                    reliefLightPath = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
                } else {
                    reliefLightPath.reset();
                }
                // The light path is a closed band along the top and left edges, inset by offset,
                // with a matching inner curve at the rounded corner.
                reliefLightPath.moveTo(foot_x0, y0);
                reliefLightPath.lineTo(x0coin, y0);
                reliefLightPath.curveTo(x0cw, y0, x0, y0cw, x0, y0coin);
                reliefLightPath.lineTo(x0, y1);
                // The band ends diagonally at the bottom-left, from (x0, y1) to (x0 + offset, y1 -
                // offset), so it meets the dark edge on a mitre.
                reliefLightPath.lineTo(x0 + offset, y1 - offset);
                reliefLightPath.lineTo(x0 + offset, y0coin);
                reliefLightPath.curveTo(x0 + offset, y0coin + offset, x0cw + offset, y0 + offset, x0coin, y0 + offset);
                reliefLightPath.lineTo(foot_x0 - offset, y0 + offset);
                reliefLightPath.closePath();

                // A second closed subpath adds a light band along the top of the tab.
                reliefLightPath.moveTo(foot_x0, foot_y0);
                reliefLightPath.lineTo(x1, foot_y0);
                reliefLightPath.lineTo(x1 - offset, foot_y0 + offset);
                reliefLightPath.lineTo(foot_x0 - offset, foot_y0 + offset);
                reliefLightPath.closePath();

                // The dark path is not closed; drawMain strokes it, unlike the light path, which
                // is filled.
                if (reliefDarkPath == null) {
                    reliefDarkPath = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
                } else {
                    reliefDarkPath.reset();
                }
                // It runs along the bottom, up the body's right wall to the tab, around the tab's
                // bottom and right edges, to the tab's top-right corner.
                reliefDarkPath.moveTo(x0, y1);
                reliefDarkPath.lineTo(foot_x0, y1);
                reliefDarkPath.lineTo(foot_x0, foot_y1);
                reliefDarkPath.lineTo(x1, foot_y1);
                reliefDarkPath.lineTo(x1, foot_y0);

                // A separate subpath strokes the body's right wall above the tab.
                reliefDarkPath.moveTo(foot_x0, foot_y0);
                reliefDarkPath.lineTo(foot_x0, y0);
            }

            return p;
        }

        /**
         * Fills the outline and, with a non-zero border, adds a relief (filled light band, stroked
         * dark edge) or a line in the border style. Paths are cached in fields and rebuilt when
         * the rectangle or floored border width changes.
         */
        public void drawMain(Graphics g, IlvTransformer t, IlvRect r) {
            int bWidth = (int) Math.floor(getBorderWidth());
            int sX = getShadowX();
            int sY = getShadowY();
            boolean antialiasing = useAntialiasing();
            Ilt2DPalette p = getPalette();
            // A zero border width draws the fill alone, with an outline path built without relief.
            if (bWidth == 0) {
                // The null test forces a build on the first draw even when the bounds and width
                // already match.
                if ((null == outlinePath || lastBorderWidth != bWidth || bounds.x != r.x || bounds.y != r.y || bounds.width != r.width || bounds.height != r.height)) {
                    lastBorderWidth = bWidth;
                    bounds.reshape(r.x, r.y, r.width, r.height);
                    // Corner size is a quarter of the shorter side: 8.25 for a 33 by 65 rectangle.
                    cornerSize = Math.min(bounds.width, bounds.height) / 4f;
                    halfCornerSize = cornerSize / 2f;
                    // This outline lacks relief paths; if the width later becomes non-zero, the
                    // width comparison in the other branch forces a rebuild with relief.
                    outlinePath = cornerPath(bounds, cornerSize, halfCornerSize, false, 0);
                }
                // The fill takes t; the strokes below do not.
                IltGraphicUtil.FillShape(g, t, outlinePath, p, antialiasing);
            } else {
                // lastBorderWidth starts at -1, so the first draw with any non-negative width
                // builds the paths.
                if (lastBorderWidth != bWidth || bounds.x != r.x || bounds.y != r.y || bounds.width != r.width || bounds.height != r.height) {
                    lastBorderWidth = bWidth;

                    bounds.reshape(r.x, r.y, r.width, r.height);
                    cornerSize = Math.min(bounds.width, bounds.height) / 4f;
                    halfCornerSize = cornerSize / 2f;
                    // The border width is stored above before this call, because cornerPath reads
                    // lastBorderWidth as the relief thickness.
                    outlinePath = cornerPath(bounds, cornerSize, halfCornerSize, true, 0);
                }
                IltGraphicUtil.FillShape(g, t, outlinePath, p, antialiasing);

                // Relief mode fills the light band in the bright palette and strokes the dark edge
                // in the dark palette at the stored width.
                if (isReliefBorders()) {
                    Ilt2DPalette p1 = getBrightPalette();
                    Ilt2DPalette p2 = getDarkPalette();
                    // The light band is filled, so its thickness comes from the path geometry, not
                    // from a stroke width.
                    IltGraphicUtil.FillShape(g, t, reliefLightPath, p1, antialiasing);
                    // The dark edge is a stroke of lastBorderWidth pixels centred on the outline.
                    IltGraphicUtil.DrawShape(g, reliefDarkPath, p2, lastBorderWidth, sX, sY, antialiasing);
                } else {
                    // Without relief the whole outline is stroked with a one-dimensional palette
                    // built each draw from the border style and both border colours.
                    Ilt1DPalette p3 = new Ilt1DPalette(getBorderLineStyle(), getBorderColor(), getBorderColor2());
                    IltGraphicUtil.drawShape(g, outlinePath, p3, lastBorderWidth, sX, sY, antialiasing);
                }
            }
        }

        /**
         * When the dotted border is visible, the inherited border is drawn; otherwise a cornerPath
         * outline offset by the gap and half the width is stroked.
         */
        protected void drawExtraBorder(Graphics g, IlvTransformer t, IlvRect r, IltPalette p, int bSpace, int bWidth) {
            if (isDottedBorderVisible()) {
                super.drawExtraBorder(g, t, r, p, bSpace, bWidth);
            } else {
                // Corner sizes are recomputed from r here, not taken from the cached fields, so
                // drawing the extra border leaves the cache untouched.
                float cornerSize = Math.min(r.width, r.height) / 4f;
                float halfCornerSize = cornerSize / 2f;
                float extra;
                // An even width adds half the width to the gap: bSpace 2 with width 2 gives 3.
                if (bWidth % 2 == 0) {
                    extra = bSpace + bWidth / 2;
                } else {
                    // An odd width adds the full width: bSpace 2 with width 3 gives 5.
                    extra = bSpace + bWidth;
                }
                // A negative extra for an inner border makes cornerPath take its plain branch,
                // ignoring the offset.
                if (!isExtraBorderOutside()) {
                    extra = -extra;
                }
                // withRelief is false, so the cached relief paths are not rebuilt by this call.
                IltGraphicUtil.DrawShape(g, cornerPath(r, cornerSize, halfCornerSize, false, extra), p, bWidth, getShadowX(), getShadowY(),false);
            }
        }

        // Cached bounds and paths, rebuilt when the rectangle or the border width changes.

        private int lastBorderWidth = -1;

        /**
         * Starts at the full size; the first draw with a different rectangle reshapes it.
         */
        private IlvRect bounds = new IlvRect(0,0, fullSize.width, fullSize.height);

        /**
         * Built by cornerPath and reused until the bounds or width change.
         */
        private GeneralPath outlinePath;

        /**
         * Filled in the bright palette; rebuilt only when cornerPath is called with withRelief
         * set.
         */
        private GeneralPath reliefLightPath;

        /**
         * Stroked in the dark palette; like the light path it may hold the geometry of an earlier
         * width until the next relief rebuild.
         */
        private GeneralPath reliefDarkPath;

    }
    
    /**
     * IltNEBaseRenderer implementation for a control cluster.
     */
    public static class ControlCluster extends IltNEBaseRenderer.ControlElement {

        public ControlCluster() {
        }

        /**
         * Compact 27 by 22 and full 56 by 42; the top-left-only rounding comes from
         * ControlElement.
         */
        private static Dimension compactSize = new Dimension(27, 22);

        private static Dimension fullSize = new Dimension(56, 42);

        /**
         * Only the sizes differ from ControlElement.
         */
        public Dimension getPreferredSize(boolean returnCompactSize) {
            return returnCompactSize ? compactSize : fullSize;
        }

    }

    /**
     * IltNEBaseRenderer implementation for a control element:
     * a logical NE shape with only the top-left corner rounded.
     */
    public static class ControlElement extends IltNEBaseRenderer.NELogical {

        public ControlElement() {
        }

        /**
         * Compact 21 by 22 and full 40 by 42.
         */
        private static Dimension compactSize = new Dimension(21, 22);

        private static Dimension fullSize = new Dimension(40, 42);

        public Dimension getPreferredSize(boolean returnCompactSize) {
            return returnCompactSize ? compactSize : fullSize;
        }

        /**
         * 5 rounds the top-left corner only: 5 & 0xa is 0, which fails the bottom-right test in
         * NELogical.
         */
        public int getCorners() {
            return 5;
        }

    }

    /**
     * IltNEBaseRenderer implementation for a logical NE cluster.
     */
    public static class NEClusterLogical extends IltNEBaseRenderer.NELogical {

        public NEClusterLogical() {
        }

        /**
         * Wide cluster sizes; drawing is inherited unchanged from NELogical with both corners
         * rounded.
         */
        private static Dimension compactSize = new Dimension(27, 21);

        private static Dimension fullSize = new Dimension(55, 40);

        public Dimension getPreferredSize(boolean returnCompactSize) {
            return returnCompactSize ? compactSize : fullSize;
        }
    }

    /**
     * IltNEBaseRenderer implementation for an NE cluster.
     * @see IltNEBaseRenderer.NEClusterLogical
     */
    public static class NECluster extends IltNEBaseRenderer.NE {

        public NECluster() {
        }

        /**
         * Wide cluster sizes; drawing is the plain rectangle of NE.
         */
        private static Dimension compactSize = new Dimension(27, 21);

        private static Dimension fullSize = new Dimension(55, 40);

        public Dimension getPreferredSize(boolean returnCompactSize) {
            return returnCompactSize ? compactSize : fullSize;
        }
    }

    /**
     * IltNEBaseRenderer implementation for a logical NE component.
     */
    public static class NEComponentLogical extends IltNEBaseRenderer.NELogical {

        /**
         * Replaces NELogical's 40 by 40 starting cache with values for this class's own full size.
         */
        public NEComponentLogical() {
            // Both classes declare a private static fullSize, and this constructor reads the one
            // of NEComponentLogical: 26 by 60.
            bounds = new IlvRect(0f,0f, fullSize.width, fullSize.height);
            // 0.25 * 26 = 6.5, half 3.25; the first draw recomputes both from the real rectangle.
            cornerRadius = 0.25f * fullSize.width;
            halfCornerRadius = cornerRadius / 2f;
        }

        /**
         * Tall sizes, compact 13 by 32 and full 26 by 60, like NEComponent.
         */
        private static Dimension compactSize = new Dimension(13, 32);

        private static Dimension fullSize = new Dimension(26, 60);

        public Dimension getPreferredSize(boolean returnCompactSize) {
            return returnCompactSize ? compactSize : fullSize;
        }
    }

    /**
     * IltNEBaseRenderer implementation for an NE component, drawn as a rectangle.
     */
    public static class NEComponent extends IltNEBaseRenderer {

        public NEComponent() {
        }

        /**
         * Tall, compact 13 by 32 and full 26 by 60.
         */
        private static Dimension compactSize = new Dimension(13, 32);

        private static Dimension fullSize = new Dimension(26, 60);

        public Dimension getPreferredSize(boolean returnCompactSize) {
            return returnCompactSize ? compactSize : fullSize;
        }

        //---------------------------------------------------------------------------

        public void drawMain(Graphics g, IlvTransformer t, IlvRect r) {
            int x0 = (int) r.x;
            int y0= (int) r.y;
            // Absolute last column and row: a 26 wide rectangle at x 0 ends at 25.
            int x1 = x0 + (int) r.width - 1;
            int y1 = y0 + (int) r.height - 1;

            Ilt2DPalette p = getPalette();
            IltPalette p1 = getBorderPalette();
            int bWidth = (int) Math.floor(getBorderWidth());

            // An empty rectangle draws nothing.
            if (x0 > x1 || y0 > y1) {
                return;
            }
            // The detail level is ignored; the rectangle is filled with the main palette at every
            // level.
            IltGraphicUtil.FillRect(g, t, x0, y0, x1, y1, p);
            // The outline uses the border palette at the floored border width.
            IltGraphicUtil.DrawRect(g, t, x0, y0, x1, y1, p1, bWidth);
        }

    }

    /**
     * IltNEBaseRenderer implementation for a logical NE: a rectangle with
     * rounded top-left and bottom-right corners.
     * @see IltNEBaseRenderer.NEComponentLogical
     */
    public static class NELogical extends IltNEBaseRenderer {

        /**
         * Draws a rectangle whose top-left and bottom-right corners are rounded according to
         * getCorners; with a border, the border is two filled relief bands in the border palette's
         * colours.
         */
        public NELogical () {
        }

        /**
         * Returns the corner bits: (corners &amp; 5) == 5 rounds the top-left corner,
         * (corners &amp; 0xa) == 0xa rounds the bottom-right corner.
         */
        public int getCorners() {
            // Subclasses override this to change which corners are rounded; ControlElement returns
            // 5.
            return defaultCorners;
        }

        /**
         * 15 sets all four low bits, so both the 5 and 0xa tests pass and both corners are
         * rounded.
         */
        static final int defaultCorners = 15;

        /**
         * Square sizes 21 and 40.
         */
        private static Dimension compactSize = new Dimension(21, 21);

        private static Dimension fullSize = new Dimension(40, 40);

        public Dimension getPreferredSize(boolean returnCompactSize) {
            return returnCompactSize ? compactSize : fullSize;
        }

        //---------------------------------------------------------------------------
        private boolean useAntialiasing() {
            // Always true; only the extra border is drawn without antialiasing.
            return true;
        }

        /**
         * Shadow offsets are always zero and are passed only to the extra-border stroke.
         */
        private int getShadowX() {
            return 0;
        }

        private int getShadowY() {
            return 0;
        }

        /**
         * Rebuilds the light band along the top and left edges, the dark band along the right and
         * bottom, and the outline, all from the cached bounds, radii and border width. drawMain
         * must update those fields first.
         */
        private void buildReliefPaths() {
            float xMax = bounds.width - 1f;
            float yMax = bounds.height - 1f;
            // The bands are lastBorderWidth - 1 thick: a border of 3 gives 2 pixels, and a border
            // of 1 gives bands of zero thickness.
            int lh = lastBorderWidth - 1;
            int offsetX = lh; //Decalage de chaque banc
            int offsetY = lh;

            float x0 = bounds.x;
            float x0inf = x0 + offsetX;
            float x0cw = x0 + halfCornerRadius;
            float x0coin = x0 + cornerRadius;

            float x1 = x0 + xMax;

            // The inner edges of the bands are inset by the band thickness from the outer ones.
            float x1sup = x1 - offsetX;
            float x1cw = x1 - halfCornerRadius;
            float x1coin = x1 - cornerRadius;

            float y0 = bounds.y;
            float y0inf = y0 + offsetY;
            float y0cw = y0 + halfCornerRadius;
            float y0coin = y0 + cornerRadius;

            float y1 = y0 + yMax;
            float y1sup = y1 - offsetY;
            float y1cw = y1 - halfCornerRadius;
            float y1coin = y1 - cornerRadius;

            // The same corner bits as cornerPath are tested, so the bands follow the outline's
            // rounding.
            int corners = getCorners();
            // Bits 1 and 4 must both be set; a value such as 1 alone does not round the corner.
            boolean topLeftCorner = (corners & 5) == 5;
            // The light path is allocated anew on each rebuild, so the previous one can be
            // dropped.
            reliefLightPath = new GeneralPath(GeneralPath.WIND_EVEN_ODD);

            // The light band starts at the top-right corner, runs along the top, around or through
            // the top-left corner, and down the left side.
            reliefLightPath.moveTo(x1, y0);
            reliefLightPath.lineTo(x0coin, y0);
            if (topLeftCorner) {
                reliefLightPath.curveTo(x0cw, y0, x0, y0cw, x0, y0coin);
            } else {
                reliefLightPath.lineTo(x0, y0);
            }
            // The outer left edge goes all the way to the bottom-left corner.
            reliefLightPath.lineTo(x0, y1);
            // A diagonal to the inner corner makes the light band end on a mitre where the dark
            // band begins.
            reliefLightPath.lineTo(x0inf, y1sup);
            // The inner edge climbs back up the left side to where the corner curve starts.
            reliefLightPath.lineTo(x0inf, y0coin);
            if (topLeftCorner) {
                // The inner curve is shifted by the band thickness so the rounded band keeps an
                // even width.
                reliefLightPath.curveTo(x0inf, y0cw + offsetX, x0cw + offsetX, y0inf, x0coin, y0inf);
            } else {
                reliefLightPath.lineTo(x0inf, y0inf);
            }

            // The inner top edge stops at the inner right column, where it meets the dark band's
            // diagonal.
            reliefLightPath.lineTo(x1sup, y0inf);

            reliefLightPath.closePath();

            // Bits 2 and 8 must both be set to round the bottom-right corner.
            boolean bottomRightCorner = (corners & 0xa) == 0xa;
            reliefDarkPath = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
            // The dark band starts at the same top-right point as the light band, so the two meet
            // along the diagonal from (x1, y0) to (x1sup, y0inf).
            reliefDarkPath.moveTo(x1, y0);
            reliefDarkPath.lineTo(x1, y1coin);
            if (bottomRightCorner) {
                // The outer bottom-right curve uses the same control points as cornerPath, so the
                // band lies on the outline exactly.
                reliefDarkPath.curveTo(x1, y1cw, x1cw, y1, x1coin, y1);
            } else {
                reliefDarkPath.lineTo(x1, y1);
            }

            // The outer bottom edge runs to the bottom-left corner, which the light band also
            // reaches.
            reliefDarkPath.lineTo(x0, y1);
            reliefDarkPath.lineTo(x0inf, y1sup);
            // The inner bottom edge runs back toward the right, at the inner row y1sup.
            reliefDarkPath.lineTo(x1coin, y1sup);
            if (bottomRightCorner) {
                // The inner curve is shifted by the band thickness, mirroring the light band's
                // top-left curve.
                reliefDarkPath.curveTo(x1cw - offsetX, y1sup, x1sup, y1cw - offsetX, x1sup, y1coin);
            } else {
                reliefDarkPath.lineTo(x1sup, y1sup);
            }

            // The inner right edge climbs to the inner top-right corner before closing.
            reliefDarkPath.lineTo(x1sup, y0inf);
            reliefDarkPath.closePath();

            // The outline is rebuilt together with the bands, so all three always match the same
            // bounds and radii.
            outlinePath = cornerPath(bounds, cornerRadius, halfCornerRadius);
        }

        // Paths should be cached only if there is an outline or relief border.
        GeneralPath reliefLightPath;

        /**
         * Filled in the border palette's dark colour, or the palette itself when it is not a
         * relief palette.
         */
        GeneralPath reliefDarkPath;

        /**
         * Built either by the zero-border branch of drawMain or by buildReliefPaths.
         */
        private GeneralPath outlinePath;

        // Cached border width, corner sizes and bounds, used to detect when paths must be rebuilt.
        int lastBorderWidth = -1;

        /**
         * With the 40 pixel full size, the radius starts at 10 and its half at 5; drawMain
         * recomputes both as a quarter of the shorter side.
         */
        float cornerRadius = 0.25f * fullSize.width;

        float halfCornerRadius = cornerRadius / 2f;

        /**
         * Matches the full size; the first draw with another rectangle reshapes it in place.
         */
        IlvRect bounds = new IlvRect(0, 0 , 40, 40);

        /**
         * Builds the closed outline for r with the given corner sizes. For r at (0, 0) with size
         * 40 by 40, radius 10 and corners 15: start at (39, 0), left to (10, 0), curve to (0, 10),
         * down to (0, 39), right to (29, 39), curve to (39, 29), then close back up to (39, 0).
         */
        private GeneralPath cornerPath(IlvRect r, float cornerSize, float halfCornerSize) {
            float xMax = r.width - 1f;
            float yMax = r.height - 1f;

            float x0 = r.x;
            float x0cw = x0 + halfCornerSize;
            float x0coin = x0 + cornerSize;

            float x1 = r.x + xMax;
            float x1cw = x1 - halfCornerSize;
            float x1coin = x1 - cornerSize;

            float y0 = r.y;
            float y0cw = y0 + halfCornerSize;
            float y0coin = y0 + cornerSize;

            float y1 = y0 + yMax;
            float y1cw = y1 - halfCornerSize;
            float y1coin = y1 - cornerSize;

            // Read on every call, so a subclass's getCorners takes effect on the next rebuild.
            int corners = getCorners();
            GeneralPath p = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
            // The path starts at the top-right corner, which is never rounded.
            p.moveTo(x1, y0);
            // Top left
            p.lineTo(x0coin, y0);
            // Without the top-left bits the line turns at a square corner at (x0, y0).
            if ((corners & 5) == 5) {
                p.curveTo(x0cw, y0, x0, y0cw, x0, y0coin);
            } else {
                p.lineTo(x0, y0);
            }

            // Bottom left

            p.lineTo(x0, y1);

            // Bottom right.

            p.lineTo(x1coin, y1);
            // With corners 5, as in ControlElement, this test fails and the bottom-right corner is
            // square.
            if ((corners & 0xa) == 0xa) {
                p.curveTo(x1cw, y1, x1, y1cw, x1, y1coin);

            } else {
                p.lineTo(x1, y1);
            }

            // Closing draws the right edge from the bottom-right corner up to the start point.
            p.closePath();
            return p;
        }

        /**
         * Fills the rounded outline with the main palette and, when the floored border width is
         * non-zero, fills the two relief bands in colours taken from the border palette. Paths are
         * cached and rebuilt when the bounds or the width change.
         */
        public void drawMain(Graphics g, IlvTransformer t, IlvRect r) {
            int bWidth = (int) Math.floor(getBorderWidth());
            boolean antialiasing = useAntialiasing();
            Ilt2DPalette p = getPalette();
            IltPalette p1 = getBorderPalette();
            // A zero border width draws only the fill and needs the outline alone, not the relief
            // bands.
            if (bWidth == 0) {
                // The null test forces a build on the first draw; afterwards any change in width
                // or rectangle triggers one.
                if ((null == outlinePath || lastBorderWidth != bWidth || bounds.x != r.x || bounds.y != r.y || bounds.width != r.width || bounds.height != r.height)) {
                    lastBorderWidth = bWidth;
                    bounds.reshape(r.x, r.y, r.width, r.height);
                    cornerRadius = Math.min(bounds.width, bounds.height) / 4f;
                    halfCornerRadius = cornerRadius / 2f;
                    // Only the outline is built in this branch, so the relief fields may still
                    // hold bands from an earlier width.
                    outlinePath = cornerPath(bounds, cornerRadius, halfCornerRadius);
                }
                // The fill is antialiased and transformed with t.
                IltGraphicUtil.FillShape(g, t, outlinePath, p, antialiasing);
            } else {
                // Testing the light path for null ensures buildReliefPaths has run at least once
                // before the bands are filled.
                if ((null == reliefLightPath || lastBorderWidth != bWidth || bounds.x != r.x || bounds.y != r.y || bounds.width != r.width || bounds.height != r.height)) {
                    lastBorderWidth = bWidth;
                    bounds.reshape(r.x, r.y, r.width, r.height);
                    // The radius is a quarter of the shorter side: a 40 by 21 rectangle gets 5.25.
                    cornerRadius = Math.min(bounds.width, bounds.height) / 4f;
                    halfCornerRadius = cornerRadius / 2f;
                    // buildReliefPaths reads lastBorderWidth, bounds and the radii, so all four
                    // are updated just before this call.
                    buildReliefPaths();
                }
                // The outline drawn here comes from buildReliefPaths and so matches the bands.
                IltGraphicUtil.FillShape(g, t, outlinePath, p, antialiasing);
                IltPalette p1Left = p1;
                IltPalette p1Right = p1;
                // A relief border palette is split into its bright and dark parts; any other
                // palette colours both bands alike.
                if (p1 instanceof Ilt1DReliefPalette) {
                    Ilt1DReliefPalette rp = (Ilt1DReliefPalette) p1;
                    // When both halves are solid lines, plain two-dimensional palettes of their
                    // foreground colours are used for the fill.
                    if (rp.getBrightPalette().isLineStyleSolid() && rp.getDarkPalette().isLineStyleSolid()) {
                        p1Left = new Ilt2DPalette(rp.getBrightPalette().getForeground());
                        p1Right = new Ilt2DPalette(rp.getDarkPalette().getForeground());
                    } else {
                        // Otherwise the one-dimensional halves themselves are passed to FillShape.
                        p1Left = rp.getBrightPalette();
                        p1Right = rp.getDarkPalette();
                    }

                }
                // The dark band is filled first and the light band over it, so the light colour
                // wins along the shared diagonals.
                IltGraphicUtil.FillShape(g, t, reliefDarkPath, p1Right, antialiasing);
                // The light band covers the top and left edges, giving the bright upper-left and
                // dark lower-right relief.
                IltGraphicUtil.FillShape(g, t, reliefLightPath, p1Left, antialiasing);

            }
        }

        /**
         * Strokes a rounded outline around r, offset by the gap plus about half the border width,
         * outward by default and inward when isExtraBorderOutside is false.
         */
        protected void drawExtraBorder(Graphics g, IlvTransformer t, IlvRect r, IltPalette p, int offSet, int bWidth) {
            // Corner sizes come from r, not from the cached fields, so drawing the extra border
            // leaves the cache untouched.
            float separationLength = Math.min(r.width, r.height) / 4f;
            float halfSeparationLength = separationLength / 2f;
            float width = r.width;
            float height = r.height;
            // An even width adds half the width and grows the rectangle by one pixel each way: r
            // 40 by 40 with offSet 2 and width 2 gives an offset of 3 and a 47 by 47 outline.
            if (bWidth % 2 == 0) {
                offSet += bWidth / 2;
                width += 1;
                height += 1;
            } else {
                // An odd width adds half the width plus one: offSet 2 and width 3 give 4 and a 48
                // by 48 outline.
                offSet += (bWidth / 2 + 1);
            }
            // For an inner border the offset is negated, which shrinks the rectangle passed to
            // cornerPath instead of growing it.
            if (!isExtraBorderOutside()) {
                offSet = -offSet;
            }
            // The offset rectangle keeps the same corner sizes as r; the stroke is drawn without
            // antialiasing and without t.
            IltGraphicUtil.DrawShape(g, cornerPath(new IlvRect(r.x - offSet, r.y - offSet, width + 2 * offSet, height + 2 * offSet), separationLength, halfSeparationLength), p, bWidth, getShadowX(), getShadowY(),false);
        }

    }

    /**
     * IltNEBaseRenderer implementation for an NE, drawn as a rectangle.
     */
    public static class NE extends IltNEBaseRenderer {

        public NE() {
        }

        /**
         * Square sizes 21 and 40, shared in value with NELogical.
         */
        private static Dimension compactSize = new Dimension(21, 21);

        private static Dimension fullSize = new Dimension(40, 40);

        /**
         * Sizes are fixed and independent of the detail level.
         */
        public Dimension getPreferredSize(boolean returnCompactSize) {
            return returnCompactSize ? compactSize : fullSize;
        }

        //---------------------------------------------------------------------------

        public void drawMain(Graphics g, IlvTransformer t, IlvRect r) {
            int x0 = (int) r.x;
            int y0 = (int) r.y;
            // Absolute last column and row of r, inclusive.
            int x1 = x0 + (int) r.width - 1;
            int y1 = y0 + (int) r.height - 1;

            Ilt2DPalette p = getPalette();
            IltPalette p1 = getBorderPalette();
            int bWidth = (int) Math.floor(getBorderWidth());

            // An empty rectangle draws nothing.
            if (x0 > x1 || y0 > y1) {
                return;
            }
            // The detail level plays no part; the rectangle is filled with the main palette.
            IltGraphicUtil.FillRect(g, t, x0, y0, x1, y1, p);
            // Outlined with the border palette at the floored border width, the same as
            // NEComponent.
            IltGraphicUtil.DrawRect(g, t, x0, y0, x1, y1, p1, bWidth);
        }

    }
}
