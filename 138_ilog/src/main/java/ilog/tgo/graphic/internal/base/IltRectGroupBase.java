/*
 * Draws a rectangular group element whose shape is an IlvRect, building its fill and border
 * palettes from the legend and painting through the inner Graphic. initMiscResources reads the
 * relief thickness, initShapeResources copies the shape into _rect, and initPaletteResources picks
 * the fill palette, border palette and outline width. Graphic.draw floors the rect under the
 * transformer. When offscreen caching is on, the element is not blinking and the area fits
 * OffscreenMaxArea, it paints into an ARGB image that is reused until _invalidateCache is set or
 * the zoom changes. boundingBox and contains widen the floored rect by the alarm and selection
 * border thicknesses.
 */
package ilog.tgo.graphic.internal.base;

import ilog.cpl.style.key.IlpColorKey;
import ilog.cpl.style.key.IlpFloatKey;
import ilog.cpl.style.key.IlpImageKey;
import ilog.cpl.style.key.IlpIntegerKey;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.cpl.style.key.IlpPatternKey;
import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.internal.IltGraphicSetting;
import ilog.tgo.graphic.internal.IltGraphicSettingDefault;
import ilog.tgo.grprim.Ilt1DPalette;
import ilog.tgo.grprim.Ilt2DPalette;
import ilog.tgo.grprim.IltGraphicUtil;
import ilog.tgo.grprim.IltPalette;
import ilog.tgo.grprim.IltPattern;
import ilog.tgo.grprim.IltPolygon;
import ilog.tgo.grprim.internal.Ilt1DReliefPalette;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltRectGroup;
import ilog.tgo.resource.IltrThickness;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;
import ilog.tgo.util.internal.IltUncollectable;
import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.image.BufferedImage;

public class IltRectGroupBase extends IltGroupBase {

    /** The shape of the element. */
    public static IltGraphicSetting Shape;

    static {
        // The Shape setting's default is computed per element and returns a fresh empty IlvRect on
        // each call, so elements never share one default rect instance.
        Trace.BeginInit(IltRectGroupBase.class);

        /* init default geometries */
        Shape = new IltGraphicSetting("IltRectGroupBase.Shape",
                new IltGraphicSettingDefault() {
                    @Override
                    public Object computeDefault(IltCompositeGraphic element) {
                        return new IlvRect();
                    }
                });

        /* Register the class as uncollectable */
        IltUncollectable.Register(IltRectGroupBase.class);
        Trace.EndInit(IltRectGroupBase.class);
    }
    /** Relief borders thickness. */
    protected int _reliefThickness;
    /** the border palette */
    protected IltPalette _borderPalette;
    /** width of the outline border */
    protected float _outlineWidth;

    /**
     * Return the shape of this element.
     */
    public IlvRect getShape() {
        // The cast requires _shape to be an IlvRect; any other shape type throws
        // ClassCastException.
        return (IlvRect) _shape;
    }

    @Override
    public void initMiscResources() {
        super.initMiscResources();
        IltCompositeGraphic graphicRoot = getRoot();
        IltLegend legend = graphicRoot.getLegend();
        // _outlineWidth takes this value later in initPaletteResources when relief borders are on,
        // so it reflects the last value read here.
        _reliefThickness = legend.getInteger(IltRectGroup.ReliefThickness);
    }

    @Override
    protected boolean isTranslation(Shape shape) {
        // Answers true only when the new rect has exactly the same width and height as the current
        // one, that is, it has at most moved; e.g. 40x20 at (0,0) against 40x20 at (100,50) gives
        // true, against 41x20 gives false.
        if (!IsOffscreenCacheEnabled()) {
            return false;
        }
        /* POST: offscreen is enabled */
        if (null == _shape) {
            return false;
        }
        /* POST: shape exists */
        IlvRect otherRect = (IlvRect) shape;
        IlvRect thisRect = (IlvRect) _shape;
        if ((otherRect.width == thisRect.width)
                && (otherRect.height == thisRect.height)) {
            return true;
        }
        return false;
    }

    @Override
    public void initShapeResources() {
        super.initShapeResources();
        // _rect is allocated once and then overwritten in place on each re-initialization.
        if (_rect == null) {
            _rect = new IlvRect();
        }
        IlvRect shape = getShape();
        // Fields are copied one by one, so _rect never aliases the shape object and later edits to
        // either leave the other alone.
        _rect.x = shape.x;
        _rect.y = shape.y;
        _rect.width = shape.width;
        _rect.height = shape.height;
    }

    @Override
    public void initPaletteResources() {
        super.initPaletteResources();
        // Both branches build the same fill palette and differ only in the border. Relief borders
        // combine bright and dark palettes and use the relief thickness as width. Otherwise a
        // border pattern wins, then a border line style, then a plain bright border, all three
        // using _borderWidth.
        if (_reliefBorders) {
            _palette = createFillPalette(getRoot().getLegend(),
                    IlpObjectKeys.FillStyle, IltObject.ForegroundColor,
                    IltObject.BackgroundColor, IltObject.Pattern,
                    IlpObjectKeys.FillTexture, IlpObjectKeys.FillStart,
                    IlpObjectKeys.FillEnd, IlpObjectKeys.FillAngle);
            _borderPalette = new Ilt1DReliefPalette(new Ilt1DPalette(
                    _brightborder), new Ilt1DPalette(_darkborder));
            _outlineWidth = _reliefThickness;
        } else {
            _palette = createFillPalette(getRoot().getLegend(),
                    IlpObjectKeys.FillStyle, IltObject.ForegroundColor,
                    IltObject.BackgroundColor, IltObject.Pattern,
                    IlpObjectKeys.FillTexture, IlpObjectKeys.FillStart,
                    IlpObjectKeys.FillEnd, IlpObjectKeys.FillAngle);
            if (_borderPattern != null) {
                _borderPalette = new Ilt2DPalette(_darkborder, _brightborder,
                        _borderPattern);
                _outlineWidth = _borderWidth;
            } else {
                if (_borderLineStyle != null) {
                    _borderPalette = new Ilt1DPalette(_borderLineStyle,
                            _brightborder, _darkborder);
                    _outlineWidth = _borderWidth;
                } else {
                    _borderPalette = new Ilt1DPalette(_brightborder);
                    _outlineWidth = _borderWidth;
                }
            }
        }
    }

    /**
     * This method will create a 2D palette to render the fill region.
     * @param legend the legend to use
     * @param styKey    The fill style.
     * @param colKey1   The foreground color.
     * @param colKey2   The background color.
     * @param patKey    The fill pattern.
     * @param imgKey    The fill texture.
     * @param fStart    The fill start.
     * @param fEnd      The fill end.
     * @param fAngle    The fill angle.
     */
    @Override
    protected Ilt2DPalette createFillPalette(IltLegend legend,
            IlpIntegerKey styKey, IlpColorKey colKey1, IlpColorKey colKey2,
            IlpPatternKey patKey, IlpImageKey imgKey, IlpFloatKey fStart,
            IlpFloatKey fEnd, IlpFloatKey fAngle) {
        Ilt2DPalette palette = null;
        // Style 1 always gives a single-colour foreground palette and clears the background. Style
        // 5 does the same when the pattern is null or IltPattern.Solid, and otherwise defers to
        // the superclass, as does any other style; e.g. style 5 with a Solid pattern paints
        // exactly like style 1.
        switch (legend.getInteger(styKey)) {
            case 1:
                _fillForeground = getColor(legend, colKey1);
                _fillBackground = null;
                palette = new Ilt2DPalette(_fillForeground);
                break;
            case 5:
            	IltPattern pattern = (IltPattern) legend.getValue(patKey);
                if (null == pattern || pattern instanceof IltPattern.Solid) {
                    _fillForeground = getColor(legend, colKey1);
                    _fillBackground = null;
                    palette = new Ilt2DPalette(_fillForeground);
                } else {
                    palette = super.createFillPalette(legend, styKey, colKey1,
                            colKey2, patKey, imgKey, fStart, fEnd, fAngle);
                }
                break;
            default:
                palette = super.createFillPalette(legend, styKey, colKey1,
                        colKey2, patKey, imgKey, fStart, fEnd, fAngle);
                break;
        }
        return palette;
    }

    /** the Graphic for a IltRectGroupBase */
    protected class Graphic extends IltBaseElement.Graphic {
        /**
         * Cached rendering of the element; null until the first cached draw.
         */
        private BufferedImage offscreenImage = null;
        /**
         * Zoom of the last draw; a change forces the cached image to be repainted.
         */
        private double cachedZoom = 1.0;
        /**
         * Device position where the cached image is blitted, i.e. the rect's top-left minus the
         * border margin.
         */
        private int cacheX = 0;
        private int cacheY = 0;

        /**
         * Default constructor.
         */
        protected Graphic() {
        }

        /**
         * @see IlvGraphic#draw(java.awt.Graphics, ilog.views.IlvTransformer)
         */
        @Override
        public void draw(Graphics g, IlvTransformer transformer) {
            // Cloned so that flooring and transforming do not alter the element's own rect.
            IlvRect r = (IlvRect) IltRectGroupBase.this.getRect().clone();
            double zoom = 1.0;
            if (null != transformer) {
                // The floored size is taken before the transform and compared after it; e.g. width
                // 40 drawn at zoom 2 floors to 80, so the cache is marked invalid.
                int widthFloor = r.widthFloor();
                int heightFloor = r.heightFloor();
                transformer.applyFloor(r);
                // Check if the width or height has been clamped
                if (widthFloor != r.widthFloor()
                        || heightFloor != r.heightFloor()) {
                    IltRectGroupBase.this._invalidateCache = true;
                }

                zoom = transformer.zoomFactor();
            } else {
                r.floor();
            }
            // cachedZoom starts at 1.0, so a first draw at zoom 1 does not invalidate by itself;
            // the null image still forces the first paint.
            if (this.cachedZoom != zoom) {
                this.cachedZoom = zoom;
                IltRectGroupBase.this._invalidateCache = true;
            }

            Rectangle rCopy = r.getBounds();
            // Alarm and selection borders are painted outside the fill rect, so this sum is the
            // margin the cached image keeps on each side.
            int absThickness = IltRectGroupBase.this._alarmBorderThickness
                    + IltRectGroupBase.this._selectionBorderThickness;

            // Multiplied as long so huge rects cannot overflow int before the comparison; e.g.
            // 50000 x 50000 = 2.5e9 exceeds the int range.
            long rArea = (long) rCopy.height * rCopy.width;
            // Blinking elements and rects larger than OffscreenMaxArea skip the cache and are
            // painted directly on every draw.
            if (IsOffscreenCacheEnabled()
                    && !IltRectGroupBase.this._hasBlinkingColor
                    && (rArea <= OffscreenMaxArea)) {
                // Updated on every draw even when the image is reused, so a moved element with the
                // same size blits its old image at the new position.
                cacheX = rCopy.x - absThickness;
                cacheY = rCopy.y - absThickness;
                // Update the offscreen image if needed
                if ((null == this.offscreenImage)
                        || IltRectGroupBase.this._invalidateCache) {
                    IltRectGroupBase.this._invalidateCache = false;
                    // Example: a 40x20 rect at (100,50) with alarm 2 and selection 1 gives
                    // absThickness 3 and a 46x26 image. The rect is painted at (3,3) inside it and
                    // blitted at (97,47), so the borders line up with a direct paint.
                    int absTwiceThickness = 2 * absThickness;
                    this.offscreenImage = new BufferedImage(rCopy.width
                            + absTwiceThickness, rCopy.height
                            + absTwiceThickness, BufferedImage.TYPE_INT_ARGB);
                    int translationX = -rCopy.x + absThickness;
                    int translationY = -rCopy.y + absThickness;
                    paintRect(this.offscreenImage.getGraphics(), transformer,
                            rCopy, translationX, translationY);
                }

                g.drawImage(this.offscreenImage, cacheX, cacheY, null);
            } else {
                // Direct paint with zero translation, straight onto the target.
                paintRect(g, transformer, rCopy, 0, 0);
            }
        }

        private void paintRect(Graphics g, IlvTransformer transformer,
                Rectangle r, int translationX, int translationY) {
            // The bitwise OR is nonzero exactly when either offset is nonzero; translate changes
            // the passed Rectangle in place.
            if (0 != (translationX | translationY)) {
                r.translate(translationX, translationY);
            }

            int minX = r.x;
            int minY = r.y;
            // The max corners are inclusive pixels; e.g. x 3 with width 40 gives maxX 42.
            int maxX = minX + r.width - 1;
            int maxY = minY + r.height - 1;

            // Get the width of the potential alarm border
            int alarmBorderWidth = IltRectGroupBase.this._alarmBorderThickness;
            // Same for the selection border
            int selectionBorderWidth = IltRectGroupBase.this._selectionBorderThickness;

            // An empty rect (width or height 0) skips the fill and outline, but the alarm and
            // selection borders below are still drawn.
            if ((minX <= maxX) && (minY <= maxY)) {
                // Paint the fill
                IltGraphicUtil.FillRect(g, transformer, minX, minY, maxX, maxY,
                        IltRectGroupBase.this._palette);

                // Draw the outline border with its own width when it has one
                if (IltRectGroupBase.this._outlineWidth > 0) {
                    IltGraphicUtil.DrawRect(g, transformer, minX, minY, maxX,
                            maxY, IltRectGroupBase.this._borderPalette,
                            (int) IltRectGroupBase.this._outlineWidth);
                } else {
                    // Otherwise draw a one pixel border for fill palettes of
                    // style 0
                    if (((Ilt2DPalette) IltRectGroupBase.this._palette)
                            .getStyle() == 0) {
                        IltGraphicUtil.DrawRect(g, transformer, minX, minY,
                                maxX, maxY,
                                IltRectGroupBase.this._borderPalette, 1);
                    }
                }
            }
            // If the alarm border is activated, draw a rectangle over the real
            // one
            if (IltRectGroupBase.this._alarmBorderPalette != null
                    && IltRectGroupBase.this._alarmBorderVisible) {
                // The alarm rect is pushed outward by its own width so it surrounds the fill
                // instead of covering it.
                IltGraphicUtil.DrawRect(g, transformer, minX - alarmBorderWidth,
                        minY - alarmBorderWidth, maxX + alarmBorderWidth, maxY
                                + alarmBorderWidth,
                        IltRectGroupBase.this._alarmBorderPalette,
                        alarmBorderWidth);
            }
            // If the selection border is activated, draw a rectangle over the
            // real one
            if (IltRectGroupBase.this.isSelected
                    && IltRectGroupBase.this._baseSelectionBorderVisible) {
                // The selection border sits outside the alarm border; e.g. minX 3, alarm 2,
                // selection 1 gives left edge 0, which matches the cache margin.
                if (IltRectGroupBase.this._selectionBorderLineStyle == null) {
                    IltGraphicUtil.DrawRect(g, transformer, minX
                            - alarmBorderWidth - selectionBorderWidth, minY
                            - alarmBorderWidth - selectionBorderWidth, maxX
                            + alarmBorderWidth + selectionBorderWidth, maxY
                            + alarmBorderWidth + selectionBorderWidth,
                            IltRectGroupBase.this._selectionBorderPalette,
                            selectionBorderWidth);
                } else {
                    // With a line style, the selection frame is drawn as a closed four-point
                    // polygon running from the top-left corner around to the bottom-left.
                    int[] xs = { minX - alarmBorderWidth
                            - selectionBorderWidth,
                            maxX + alarmBorderWidth + selectionBorderWidth,
                            maxX + alarmBorderWidth + selectionBorderWidth,
                            minX - alarmBorderWidth - selectionBorderWidth };
                    int[] ys = { minY - alarmBorderWidth
                            - selectionBorderWidth,
                            minY - alarmBorderWidth - selectionBorderWidth,
                            maxY + alarmBorderWidth + selectionBorderWidth,
                            maxY + alarmBorderWidth + selectionBorderWidth };
                    IltPolygon polygon = new IltPolygon(xs, ys, 4);
                    // Example: a selection width of 3 gives arcWidth 1.0, and a width of 1 gives
                    // 0.
                    float arcWidth = 0.5f * (selectionBorderWidth - 1);
                    IltGraphicUtil.DrawPolygon(
                            g,
                            polygon,
                            IltRectGroupBase.this._selectionBorderPalette,
                            arcWidth, selectionBorderWidth, 0);
                }
            }
        }

        /**
         * @see IlvGraphic#boundingBox(IlvTransformer, ilog.views.IlvRect, boolean)
         */
        @Override
        public IlvRect boundingBox(IlvTransformer transformer, IlvRect boundingBox,
                boolean internal) {
            // Cloned so the caller's rect is left unchanged.
            IlvRect bbox = (IlvRect) boundingBox.clone();
            if (transformer != null) {
                transformer.applyFloor(bbox);
            } else {
                bbox.floor();
            }
            // Expand the bounding box if the element displays an alarm border.
            int alarmBorderThickness = IltRectGroupBase.this._alarmBorderThickness;
            int selectionBorderThickness = IltRectGroupBase.this._selectionBorderThickness;
            // The selection margin counts only for internal boxes of selected elements. Otherwise
            // the alarm thickness is added whenever an alarm palette exists, whatever its
            // visibility, and else nothing is added.
            int expand = IltRectGroupBase.this.isSelected && internal ? alarmBorderThickness
                    + selectionBorderThickness
                    : IltRectGroupBase.this._alarmBorderPalette != null ? alarmBorderThickness
                            : 0;
            bbox.expand(expand);
            // Zero sizes become a tiny positive value so the box is not treated as empty.
            if (bbox.width == 0) {
                bbox.width = 1e-20F;
            }
            if (bbox.height == 0) {
                bbox.height = 1e-20F;
            }
            return bbox;
        }

        /**
         * @see IlvGraphic#contains(IlvPoint, IlvPoint, IlvTransformer)
         */
        @Override
        public boolean contains(IlvPoint point, IlvPoint mapPoint,
                IlvTransformer transformer) {
            // The map point is floored to the same integer grid as the floored rect.
            int x = (int) Math.floor(mapPoint.x);
            int y = (int) Math.floor(mapPoint.y);
            IlvRect r = (IlvRect) IltRectGroupBase.this.getRect().clone();
            if (transformer != null) {
                transformer.applyFloor(r);
            } else {
                r.floor();
            }
            // Expand the rectangle if the element displays an alarm border.
            int alarmBorderThickness = IltRectGroupBase.this._alarmBorderThickness;
            int selectionBorderThickness = IltRectGroupBase.this._selectionBorderThickness;
            // Like boundingBox, except that the selection margin counts only when
            // IltrThickness.SelectionBorderMattersForSelection is set.
            int expand = IltRectGroupBase.this.isSelected
                    && IltrThickness.SelectionBorderMattersForSelection ? alarmBorderThickness
                    + selectionBorderThickness
                    : IltRectGroupBase.this._alarmBorderPalette != null ? alarmBorderThickness
                            : 0;
            r.expand(expand);
            // The test is half-open; e.g. r.x 10, width 5 accepts x 10 to 14 and rejects 15.
            return x >= r.x && x < (r.x + r.width) && y >= r.y
                    && y < (r.y + r.height);
        }

    }

    @Override
    public IlvGraphic createGraphic() {
        // Each call builds a new Graphic with its own empty offscreen cache.
        return new Graphic();
    }

    public IltRectGroupBase(IltcGraphicElementAggregate aggregate) {
        super(aggregate);
    }

    /**
     * The body is empty; calling it loads the class and runs the static initializer.
     */
    public static void ForceInit(IltForceClassInit forcePresentLibraryInit) {
    }
}
