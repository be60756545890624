/*
 * Abstract base for elements that hand drawing, bounds and hit-testing to an IltBaseRenderer
 * fetched from the root's base parameters. initMiscResources fetches the renderer.
 * initPaletteResources pushes legend settings for colours, borders, fill, blinking, selection and
 * images into the renderer's base renderer, then calls its initResources. dropResources releases
 * those colours, and endInitialization attaches the renderer to the graphic. The palette, drop and
 * end steps dereference _renderer, so initMiscResources must have set it first.
 * GraphicWithRenderer floors the element rect under the transformer and passes it to the renderer.
 */
package ilog.tgo.graphic.internal.base;

import ilog.cpl.service.IlpBlinkingManager;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltDetailLevel;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.internal.IltBlinking;
import ilog.tgo.graphic.internal.IltGraphicRepresentationStyle;
import ilog.tgo.graphic.renderer.IltBaseRenderer;
import ilog.tgo.graphic.renderer.IltGraphicBaseRenderer;
import ilog.tgo.model.IltObject;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;
import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Graphics;
import java.awt.Image;

public abstract class IltRenderableBase extends IltBaseElement {

    // the renderer used to draw the element
    protected IltBaseRenderer _renderer;

    /** Base renderer */
    public static final Object BaseRenderer;
    static {
        Trace.BeginInit(IltRenderableBase.class);

        // String key under which the root's base parameters hold the renderer.
        BaseRenderer = "IltRenderableBase.BaseRenderer";

        Trace.EndInit(IltRenderableBase.class);
    }

    /**
     * A Graphic which uses a IltBaseRenderer.
     * IltBaseRenderer.draw(g, t, r) method is being called by the draw
     * method of the graphic.
     */

    protected class GraphicWithRenderer extends IltBaseElement.Graphic {

        // cached renderer object
        protected IltBaseRenderer _renderer;
        // cached bounding rectangle
        protected IlvRect _rectCache;

        /**
         * Returns a cached copy of the given rectangle.
         */
        protected IlvRect getCachedRect(IlvRect r) {
            // One rect per graphic is reused to avoid an allocation per call; the returned object
            // is shared and is overwritten by the next call.
            if (_rectCache == null)
                _rectCache = (IlvRect) r.clone();
            else {
                _rectCache.x = r.x;
                _rectCache.y = r.y;
                _rectCache.width = r.width;
                _rectCache.height = r.height;
            }
            return _rectCache;
        }

        /**
         * @return The renderer.
         */
        protected IltBaseRenderer getRenderer() {
            return _renderer;
        }

        /**
         * Constructor.
         */
        public GraphicWithRenderer(IltBaseRenderer r) {
            super();
            _renderer = r;
        }

        /**
         * Draw the Graphic.
         */
        @Override
        public void draw(Graphics g, IlvTransformer t) {
            // Get the rectangle and floor it
            IlvRect r = (IlvRect) IltRenderableBase.this.getRect().clone();
            if (t != null) {
                t.applyFloor(r);
            } else {
                r.floor();
            }
            // The renderer gets the floored device-space rect together with the transformer.
            _renderer.draw(g, t, r);
        }

        /**
         * Returns the bounding rectangle of this Graphic in the rectangle
         * boundingBox.
         */
        @Override
        public IlvRect boundingBox(IlvTransformer t, IlvRect r,
                boolean internal) {
            // No border margin is added here; the renderer receives the floored rect, changed only
            // by the zero-size guard below.
            r = (IlvRect) r.clone();
            if (t != null) {
                t.applyFloor(r);
            } else {
                r.floor();
            }
            if (r.width == 0)
                r.width = 1e-20F;
            if (r.height == 0)
                r.height = 1e-20F;
            return _renderer.boundingBox(t, r, internal);
        }

        /**
         * @see IlvGraphic#contains(IlvPoint, IlvPoint, IlvTransformer)
         */
        @Override
        public boolean contains(IlvPoint view, IlvPoint map, IlvTransformer t) {
            // contains floors the cached copy in place, which is harmless because the next call
            // resets it from getRect.
            IlvRect r = getCachedRect(IltRenderableBase.this.getRect());
            if (t != null) {
                t.applyFloor(r);
            } else {
                r.floor();
            }
            return _renderer.contains(view, map, t, r);
        }
    }

    @Override
    public IlvGraphic createGraphic() {
        // The graphic binds the renderer current at creation time.
        return new GraphicWithRenderer(_renderer);
    }

    @Override
    public void initMiscResources() {
        super.initMiscResources();
        IltCompositeGraphic root = getRoot();
        initRenderer(root);
    }

    @Override
    public void initPaletteResources() {
        super.initPaletteResources();
        IltCompositeGraphic root = getRoot();
        // Settings go to the base renderer first; initResources on the outer renderer then runs
        // with them in place.
        initRendererResources(root, _renderer.getBaseRenderer());
        _renderer.initResources();
    }

    @Override
    public void initShapeResources() {
        super.initShapeResources();
    }

    /**
     * Initializes the renderer
     */
    protected void initRenderer(IltCompositeGraphic root) {
        // A missing parameter leaves _renderer null; a value of another type throws
        // ClassCastException.
        _renderer = (IltBaseRenderer) root.getBaseParameter(BaseRenderer);
    }

    protected void initRendererResources(IltCompositeGraphic root,
            IltBaseRenderer r) {
        IltLegend leg = root.getLegend();
        boolean reliefBorders = leg.getBoolean(IltObject.ReliefBorders);
        r.setView(root.getView());
        r.setRepresentationObject(root.getRepresentationObject());
        r.setReliefBorders(reliefBorders);
        r.setBorderLineStyle(leg.getLineStyle(IltObject.BorderLineStyle));
        r.setBorderPattern(leg.getPattern(IltObject.BorderPattern));
        // The Tiny style reads the tiny thickness keys; otherwise BorderWidth is truncated to int,
        // e.g. 2.7 becomes 2.
        if (root.getGraphicRepresentationStyle() == IltGraphicRepresentationStyle.Tiny) {
            r.setAlarmBorderWidth(leg
                    .getInteger(IltObject.TinyAlarmBorderThickness));
            r.setBorderWidth(leg.getInteger(IltObject.TinyBorderThickness));
        } else {
            r.setAlarmBorderWidth(leg.getInteger(IltObject.AlarmBorderThickness));
            r.setBorderWidth((int)leg.getFloat(IltObject.BorderWidth));
        }
        r.setDetailLevel((IltDetailLevel) leg.getEnum(IltObject.DetailLevel));
        r.setPattern(leg.getPattern(IltObject.Pattern));
        r.setFillStyle(leg.getInteger(IlpObjectKeys.FillStyle));
        r.setFillStart(leg.getFloat(IlpObjectKeys.FillStart));
        r.setFillEnd(leg.getFloat(IlpObjectKeys.FillEnd));
        r.setFillAngle(leg.getFloat(IlpObjectKeys.FillAngle));
        r.setFillTexture(leg.getImage(IlpObjectKeys.FillTexture));

        // For blinking roots, isOnOff selects mode 2 with altColor2 and its shades, and otherwise
        // mode 1 with altColor and its shades. Without an alternate colour, mode 2 falls back to
        // the normal legend colours and mode 1 to the legend's blinking colours.
        if (root.isBlinking()) {
            // first update colors for blinking elements
            IltBlinking blinking = root.getBlinkingData();
            if (IltBlinking.isOnOff) {
                r.setDeprecatedBlinkingMode(2);
                if (blinking.altColor2 != null) {
                    if (reliefBorders) {
                        r.setForeground(blinking.altColor2);
                        r.setBackground(null);
                        r.setBorderColor2(blinking.altDarkColor2);
                        r.setBorderColor(blinking.altBrightColor2);
                    } else {
                        // getPattern returns the pattern set just above. With a pattern,
                        // foreground and background swap so the pattern is drawn in the dark
                        // shade.
                        if (r.getPattern() == null) {
                            r.setForeground(blinking.altColor2);
                            r.setBackground(blinking.altDarkColor2);
                        } else {
                            r.setForeground(blinking.altDarkColor2);
                            r.setBackground(blinking.altColor2);
                        }
                        r.setBorderColor(blinking.altDarkColor2);
                        r.setBorderColor2(blinking.altColor2);
                    }
                } else {
                    r.setForeground(getColor(leg, IltObject.ForegroundColor));
                    r.setBackground(getColor(leg, IltObject.BackgroundColor));
                    r.setBorderColor(getColor(leg, IltObject.BorderColor));
                    r.setBorderColor2(getColor(leg, IltObject.BorderColor2));
                }
            } else {
                r.setDeprecatedBlinkingMode(1);
                if (blinking.altColor != null) {
                    if (reliefBorders) {
                        r.setForeground(blinking.altColor);
                        r.setBackground(null);
                        r.setBorderColor2(blinking.altDarkColor);
                        r.setBorderColor(blinking.altBrightColor);
                    } else {
                        if (r.getPattern() == null) {
                            r.setForeground(blinking.altColor);
                            r.setBackground(blinking.altDarkColor);
                        } else {
                            r.setForeground(blinking.altDarkColor);
                            r.setBackground(blinking.altColor);
                        }
                        r.setBorderColor(blinking.altDarkColor);
                        r.setBorderColor2(blinking.altColor);
                    }
                } else {
                    r.setForeground(leg
                            .getColor(IltObject.BlinkingForegroundColor));
                    r.setBackground(leg
                            .getColor(IltObject.BlinkingBackgroundColor));
                    r.setBorderColor(leg.getColor(IltObject.BlinkingBorderColor));
                    r.setBorderColor2(leg.getColor(IltObject.BlinkingBorderColor2));
                }
            }
        }
        else {
            // For non-blinking roots with a view, each colour goes through
            // getAdjustedBlinkingColor with the view's blinking manager; without a view the plain
            // legend colours are used.
            r.setDeprecatedBlinkingMode(0);
            if (root.getView() != null) {
                IlpBlinkingManager bm = root.getView().getContext()
                        .getBlinkingManager();
                r.setForeground(getAdjustedBlinkingColor(bm, leg,
                        IltObject.ForegroundColor,
                        IltObject.BlinkingForegroundColor));
                r.setBackground(getAdjustedBlinkingColor(bm, leg,
                        IltObject.BackgroundColor,
                        IltObject.BlinkingBackgroundColor));
                r.setBorderColor(getAdjustedBlinkingColor(bm, leg,
                        IltObject.BorderColor, IltObject.BlinkingBorderColor));
                r.setBorderColor2(getAdjustedBlinkingColor(bm, leg,
                        IltObject.BorderColor2, IltObject.BlinkingBorderColor2));
            } else {
                r.setForeground(getColor(leg, IltObject.ForegroundColor));
                r.setBackground(getColor(leg, IltObject.BackgroundColor));
                r.setBorderColor(getColor(leg, IltObject.BorderColor));
                r.setBorderColor2(getColor(leg, IltObject.BorderColor2));
            }
        }

        r.setAlarmBorderColor(getColor(leg, IltObject.AlarmBorderColor));
        r.setAlarmBorderVisible(leg.getBoolean(IltObject.AlarmBorderVisible));
        // Unselected elements clear every selection setting, so no earlier selection look remains.
        if (isSelected) {
            r.setSelectionBorderForeground(getColor(leg, IltObject.SelectionBorderForegroundColor));
            r.setSelectionBorderBackground(getColor(leg, IltObject.SelectionBorderBackgroundColor));
            r.setSelectionBorderLineStyle(leg.getLineStyle(IltObject.SelectionBorderLineStyle));
            r.setSelectionBorderWidth(leg.getInteger(IltObject.SelectionBorderThickness));
            r.setBaseSelectionBorderVisible(leg.getBoolean(IltObject.BaseSelectionBorderVisible));
        } else {
            r.setSelectionBorderForeground(null);
            r.setSelectionBorderBackground(null);
            r.setSelectionBorderLineStyle(null);
            r.setSelectionBorderWidth(0);
            r.setBaseSelectionBorderVisible(false);
        }
        // Dotted border settings depend on the renderer's own visibility flag, not on the legend.
        if (r.__isDottedBorderVisible()) {
            r.setDottedBorderForeground(getColor(leg,
                    IltObject.DottedBorderForegroundColor));
            r.setDottedBorderBackground(getColor(leg,
                    IltObject.DottedBorderBackgroundColor));
            r.setDottedBorderLineStyle(leg
                    .getLineStyle(IltObject.DottedBorderLineStyle));
        } else {
            r.setDottedBorderForeground(null);
            r.setDottedBorderBackground(null);
            r.setDottedBorderLineStyle(null);
        }
        Image image = leg.getImage(IltObject.SourceImage);
        // 128 is the fallback passed with the key.
        int alarmColorLevel = leg.getInteger(IltObject.AlarmColorLevel, 128);
        boolean alarmColorVisible = leg
                .getBoolean(IltObject.AlarmColorVisible);
        r.setSourceImage(image);
        r.setAlarmColorLevel(alarmColorLevel);
        r.setAlarmColorVisible(alarmColorVisible);
    }

    protected void dropRendererResources(IltCompositeGraphic root,
            IltBaseRenderer rend) {
        // Releases each of the nine colours the renderer holds, on the base renderer that received
        // them during initialization.
        dropColor(rend.getAlarmBorderColor());
        dropColor(rend.getBackground());
        dropColor(rend.getBorderColor());
        dropColor(rend.getBorderColor2());
        dropColor(rend.getDottedBorderBackground());
        dropColor(rend.getDottedBorderForeground());
        dropColor(rend.getForeground());
        dropColor(rend.getSelectionBorderBackground());
        dropColor(rend.getSelectionBorderForeground());
    }

    @Override
    public void dropResources() {
        super.dropResources();
        IltCompositeGraphic root = getRoot();
        dropRendererResources(root, _renderer.getBaseRenderer());
        // Resources are dropped on the base renderer first, then on the outer renderer, mirroring
        // the order used in initPaletteResources.
        _renderer.dropResources();
    }

    @Override
    public void endInitialization() {
        // Attaches the renderer to this element's current graphic once initialization is complete.
        _renderer.attach(getGraphic());
    }

    protected void resizeRect(float dx, float dy) {
        // dx and dy are ignored; only IltGraphicBaseRenderer renderers are moved and resized,
        // using the current rect.
        if (_renderer instanceof IltGraphicBaseRenderer) {
            ((IltGraphicBaseRenderer) _renderer).moveResize(getRect());
        }
    }

    @Override
    public IlvRect linkConnectionRect() {
        // Links connect to the element rect with no border margin added.
        return getRect();
    }

    protected IltRenderableBase(IltcGraphicElementAggregate aggregate) {
        super(aggregate);
    }

    /**
     * The body is empty; calling it loads the class and runs the static initializer.
     */
    public static void ForceInit(IltForceClassInit forcePresentLibraryInit) {
    }
}
