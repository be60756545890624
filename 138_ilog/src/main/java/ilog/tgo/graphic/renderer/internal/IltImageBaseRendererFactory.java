/*
 * Builds and caches recolored or border-drawn variants of one base image, and answers hit tests
 * and outline queries against masks derived from that image. The image comes either from the given
 * Image or is loaded by name from the default context's image repository on first use. A
 * normalized grayscale table image, its masks and its outline polygons are derived from it once
 * and kept in fields. Each getImage variant builds a key from the current colors or palettes and
 * looks it up in a bounded cache, which is created with 30 entries on first use; on a miss it
 * renders a new image and stores it. The nested BaseIcon picks one of these variants from a
 * renderer's detail level and blinking mode, and rescales the outline polygons to the rectangle it
 * is drawn in.
 */
package ilog.tgo.graphic.renderer.internal;

import ilog.cpl.IlpSystem;
import ilog.tgo.graphic.IltDetailLevel;
import ilog.tgo.graphic.internal.decoration.IltIcon;
import ilog.tgo.graphic.renderer.IltBaseRenderer;
import ilog.tgo.grprim.Ilt1DPalette;
import ilog.tgo.grprim.Ilt2DPalette;
import ilog.tgo.grprim.IltBlinkingColor;
import ilog.tgo.grprim.IltGraphicUtil;
import ilog.tgo.grprim.IltPalette;
import ilog.tgo.grprim.IltPolygon;
import ilog.tgo.grprim.internal.IltMask;
import ilog.tgo.grprim.internal.IltTableImage;
import ilog.tgo.resource.IltrColor;
import ilog.tgo.util.internal.IltCache;
import ilog.util.IlGraphicPrim;
import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Polygon;
import java.awt.Stroke;
import java.awt.image.BufferedImage;

public class IltImageBaseRendererFactory {

    /**
     * Null until loaded; when the factory is built from a name, it stays null until getOriginal
     * resolves that name.
     */
    private Image image;

    private IltMask transparentMask;

    private IltTableImage tableImage;

    /**
     * Computed once by getSize and never reset, so it always describes the first image loaded.
     */
    private Dimension size;

    private IltMask thresholdMask;

    private IltMask outMask;

    private Polygon[] polygons;

    private IltCache cache;

    private int lowThreshold;

    private int highThreshold;

    private int normGray;

    private String imageName;

    /**
     * When false, cache lookups are skipped but results are still stored, so every getImage call
     * renders again.
     */
    private boolean cacheGetAllowed = true;

    /**
     * Delegates with a null image so the size test in the other constructor is skipped, then keeps
     * the name so getOriginal can load it lazily.
     */
    public IltImageBaseRendererFactory(String imageName,
                              int lowThreshold,
                              int highThreshold,
                              int normGray) {
        this((Image) null, lowThreshold, highThreshold, normGray);
        this.imageName = imageName;
    }

    public IltImageBaseRendererFactory(Image image,
                              int lowThreshold,
                              int highThreshold,
                              int normGray) {
        // Calling getSize forces the size to be computed now; if that throws, the image is dropped
        // and a fallback resource name is kept for later loading instead.
        try {
            this.image = image;
            if (this.image != null) {
                getSize().getWidth(); // test accessor
            }
        } catch (Exception e) {
            this.image = null;
            this.imageName = "ilog/cpl/NotFound.png";
        }
        // Values are pinned to 0..255, so 300 becomes 255 and -5 becomes 0.
        this.normGray = clamp(normGray);
        this.lowThreshold = clamp(lowThreshold);
        this.highThreshold = clamp(highThreshold);
    }

    /**
     * Replaces the cache with a new empty one, so every entry stored so far is discarded.
     */
    public synchronized void setCacheSize(int maxEntryCount) {
        cache = new IltCache(maxEntryCount);
    }

    private int clamp(int i) {
        return i > 255 ? 255 : (i < 0 ? 0 : i);
    }

    /**
     * The first call triggers loading through getOriginal, and any failure there propagates from
     * here.
     */
    public synchronized Dimension getSize() {
        if (size == null)
            size = IlGraphicPrim.GetSize(getOriginal());
        return size;
    }

    /**
     * Loads by name at most once: on success the name is cleared, so later calls return the field.
     * If the repository returns null, the name is kept and the next call tries again before
     * throwing once more.
     */
    public synchronized Image getOriginal() {
        if (image != null)
            return image;
        if (imageName != null) {
            Image im = IlpSystem.GetDefaultContext().getImageRepository().getImage(imageName);
            image = im;
            if ( im == null) {
                throw new RuntimeException("Error loading image " + imageName);
            }
            imageName = null;
            return image;
        }
        throw new RuntimeException("No image available for " + this);
    }

    /**
     * Blinking colors are replaced by their current color, so the cache key and the rendered image
     * match the colors shown at this moment.
     */
    public synchronized Image getImage(Color img1, Color img2, Color img3) {
        if (img1 instanceof IltBlinkingColor)
            img1 = ((IltBlinkingColor) img1).getCurrentColor();
        if (img2 instanceof IltBlinkingColor)
            img2 = ((IltBlinkingColor) img2).getCurrentColor();
        if (img3 instanceof IltBlinkingColor)
            img3 = ((IltBlinkingColor) img3).getCurrentColor();
        Object[] key = new Object[] { img1, img2, img3 };
        Image image = null;
        if (cache != null) {
            if (cacheGetAllowed) {
                image = (Image) cache.get(key);
            }
        } else {
            // Create a cache for this once.
            setCacheSize(30);
        }
        if (image == null) {
            IltTableImage tableImage = getTableImage();
            long time = System.currentTimeMillis();
            image = tableImage.createColorShadeImage(img1, img2, img3, normGray);
            long time2 = System.currentTimeMillis();
            // The measured rendering time, in milliseconds, is stored along with the entry.
            cache.put(key, image, time2 - time);
        }
        return image;
    }

    /**
     * The width is floored, so 2.7 becomes 2. The polygon palette must be a 1D or 2D palette,
     * otherwise an Error is thrown. The key combines both current palettes, the floored width and
     * the threshold flag.
     */
    public synchronized Image getImage(Ilt2DPalette palette,
                          IltPalette polygonPalette,
                          float width,
                          boolean drawThresholds) {
        int w = (int) Math.floor(width);
        Paint paint = null;
        Object polygonPaint;
        if (polygonPalette instanceof Ilt1DPalette)
            polygonPaint = ((Ilt1DPalette) polygonPalette)
                .getCurrentPalette();
        else if (polygonPalette instanceof Ilt2DPalette)
            polygonPaint = ((Ilt2DPalette) polygonPalette)
                .getCurrentPalette();
        else
            throw new Error("IltGraphicUtil: unknown kind of IltPalette "
                            + polygonPalette);

        Object[] key = new Object[] {
            palette.getCurrentPalette(), polygonPaint,
            new Integer(w), drawThresholds ? Boolean.TRUE : Boolean.FALSE
        };
        Image image = null;
        if (cache != null) {
            if (cacheGetAllowed) {
                image = (Image) cache.get(key);
            }
        } else {
            // Create a cache for this once.
            setCacheSize(30);
        }
        if (image == null) {
            // The polygons and threshold mask are built before the clock starts, so their one-time
            // cost is not counted in the rendering time stored with the entry.
            getPolygons2();
            if (drawThresholds)
                getThresholdMask2();
            long time = System.currentTimeMillis();
            image = renderImage(palette, polygonPalette, w, drawThresholds);
            long time2 = System.currentTimeMillis();
            cache.put(key, image, time2 - time);
        }
        return image;


    }

    /**
     * Maps the point from rect into image pixels. For example, with a 32-pixel-wide image and a
     * rect at x=100 with width 64, a point at x=132 gives 32*32/64 = 16. Points outside the image
     * report false. The inside flag selects the out mask, otherwise the transparent mask is used,
     * and a pixel is opaque where the chosen mask is false.
     */
    public boolean isOpaque(IlvPoint point,
                            IlvRect rect,
                            boolean inside) {
        Dimension size = getSize();
        int x = (int) (size.width * (point.x - rect.x) / rect.width);
        int y = (int) (size.height * (point.y - rect.y) / rect.height);
        if (x < 0 || y < 0 || x >= size.width || y >= size.height)
            return false;
        synchronized (this) {
            return inside ? !getOutMask2().valueAt(x, y)
                          : !getTransparentMask2().valueAt(x, y);
        }
    }

    /**
     * The caller's array is reused when one is given; an entry is reallocated only when it is
     * missing or its point count differs from the definition polygon.
     */
    public IltPolygon[] getExtraBorders(IlvRect rect,
                                        IltPolygon[] polygons) {
        Polygon[] defPolys;
        synchronized (this) {
            defPolys = getPolygons2();
        }

        IlvPoint tmpPoint = new IlvPoint();

        IltPolygon extraBorder[];
        if(polygons == null) {
            extraBorder = new IltPolygon[defPolys.length];
        } else {
            extraBorder = polygons;
        }

        Dimension size = getSize();
        // Scales image pixels to rect and then translates. For example, with a 32-pixel-wide image
        // and a rect at x=10 with width 64, vertex x=3 maps to (3+0.5)*2+10 = 17 after flooring.
        IlvTransformer t = new IlvTransformer(rect.width / size.width,
                                              0.0,
                                              0.0,
                                              rect.height / size.height,
                                              rect.x,
                                              rect.y);
        for (int j = 0, length = defPolys.length; j < length; j++) {
            int npoints = defPolys[j].npoints;
            if (extraBorder[j] == null || extraBorder[j].npoints != npoints) {
                extraBorder[j] =
                    new IltPolygon(new int[npoints],
                                      new int[npoints],
                                      npoints);
            }
            int[] defX = defPolys[j].xpoints;
            int[] defY = defPolys[j].ypoints;
            int[] dstX = extraBorder[j].xpoints;
            int[] dstY = extraBorder[j].ypoints;
            for (int i = 0; i < npoints; i++) {
                // The half-pixel shift moves each vertex to the center of its pixel before scaling
                // and flooring.
                tmpPoint.move((float) defX[i] + 0.5f,
                              (float) defY[i] + 0.5f);
                t.applyFloor(tmpPoint);
                dstX[i] = (int) tmpPoint.x;
                dstY[i] = (int) tmpPoint.y;
            }
            extraBorder[j] = new IltPolygon(dstX, dstY, npoints);
        }
        return extraBorder;
    }

    /**
     * Marks pixels whose gray level lies between the two thresholds, plus the border of the opaque
     * area. It stays cached until setThresholds clears it.
     */
    private IltMask getThresholdMask2() {
        if (thresholdMask == null) {
            thresholdMask = getTableImage().
                getThresholdMask(lowThreshold, highThreshold);
            thresholdMask.or(
                    getTableImage().getOpaqueMask().getBorder(true));
        }
        return thresholdMask;
    }

    /**
     * Built once from the original image; every mask and polygon in this class derives from this
     * grayscale table.
     */
    private IltTableImage getTableImage() {
        if (tableImage == null)
            tableImage = new IltTableImage(getOriginal()).
                toNormalizedGrayScale();
        return tableImage;
    }

    private IltMask getTransparentMask2() {
        if (transparentMask == null)
            transparentMask = getTableImage().getTransparentMask();
        return transparentMask;
    }

    private IltMask getOutMask2()
    {
        if (outMask == null) {
            outMask = getTransparentMask2().getOutMask(true);
        }
        return outMask;
    }

    /**
     * Outlines of the inverted out mask, computed once and shared by rendering and
     * getExtraBorders.
     */
    private Polygon[] getPolygons2()
    {
        if (polygons == null) {
            polygons = getTransparentMask2().getOutMask(true)
                .inverse()
                .getPolygons(true);
        }
        return polygons;
    }

    /**
     * Layers are drawn in this order: a fill with the palette, then threshold pixels in the
     * polygon foreground when requested, then the polygon outlines. Last, a mask is drawn with no
     * color: the transparent mask when thresholds are shown, otherwise the out mask.
     */
    private Image renderImage(Ilt2DPalette palette,
                              IltPalette polygonPalette,
                              int width,
                              boolean drawThresholds) {
        Dimension size = getSize();
        BufferedImage buf = new BufferedImage(size.width, size.height,
                BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = buf.createGraphics();
        IltGraphicUtil.FillRect(g, null,
                                0, 0, size.width, size.height,
                                palette);
        if (polygonPalette instanceof Ilt1DPalette) {
            Ilt1DPalette palette1D = (Ilt1DPalette) polygonPalette;
            if (drawThresholds)
                getThresholdMask2().draw(buf, palette1D.getForeground());

            // The stroke width passed is width*2-1, so a border width of 2 gives 3 pixels and a
            // width of 1 gives 1.
            drawPalettePolygons(g, palette1D, width * 2 - 1);
        } else if (polygonPalette instanceof Ilt2DPalette) {
            Ilt2DPalette palette2D = (Ilt2DPalette) polygonPalette;
            if (drawThresholds)
                getThresholdMask2().draw(buf, palette2D.getForeground());
            drawPaintPolygons(g, palette2D.getPaint(), width * 2 - 1);
        } else {
            throw new Error("IltGraphicUtil: unknown kind of IltPalette "
                            + polygonPalette);
        }
        if (drawThresholds)
            getTransparentMask2().draw(buf, null);
        else
            getOutMask2().draw(buf, null);
        g.dispose();

        return buf;
    }


    private void drawPalettePolygons(Graphics2D g, Ilt1DPalette polygonPalette, int width) {
        Polygon[] polys = getPolygons2();
        if (polys == null) return;

        // In alternate mode each polygon goes through the legacy shape drawing; otherwise the
        // stroke and colors are read once and reused for every polygon. In both modes polygons are
        // drawn from last to first.
        boolean alternate = IltGraphicUtil.IsAlternatePolygonDrawing();
        if (alternate) {
            for (int i = polys.length - 1; i >= 0; i--)
                IltGraphicUtil.
                    DrawLegacyShape(g, polys[i], polygonPalette, width, 0);
        } else {
            Stroke stroke = polygonPalette.getStroke(0, 0, width);
            Color fg = polygonPalette.getForeground();
            Color bg = polygonPalette.getBackground();
            for (int i = polys.length - 1; i >= 0; i--)
                IltGraphicUtil.drawShape(g, polys[i],
                                            fg , bg, stroke, false);
        }
    }

    private void drawPaintPolygons(Graphics2D g, Paint polygonPaint, int width) {
        Polygon[] polys = getPolygons2();
        if (polys == null) return;

        // The paint and stroke are restored in finally, so the graphics state is unchanged even if
        // drawing throws.
        Paint old = g.getPaint();
        Stroke oldStroke = g.getStroke();
        try {
            g.setStroke(new BasicStroke(width, BasicStroke.CAP_BUTT,
                                        BasicStroke.JOIN_MITER));
            g.setPaint(polygonPaint);
            for (int i = polys.length - 1; i >= 0; i--)
                g.drawPolygon(polys[i]);
        } finally {
            g.setPaint(old);
            g.setStroke(oldStroke);
        }
    }

    /**
     * Clearing the mask makes the next threshold rendering rebuild it with the new limits.
     */
    public synchronized void setThresholds(int lowThreshold, int highThreshold) {
        thresholdMask = null;
        this.lowThreshold = lowThreshold;
        this.highThreshold = highThreshold;
    }

    /**
     * Takes effect on the next color-shade rendering after a cache miss.
     */
    public synchronized void setNormGray(int normGray) {
        this.normGray = normGray;
    }

    public synchronized void setCacheGetAllowed(boolean allowed) {
        this.cacheGetAllowed = allowed;
    }

    /**
     * An icon sized to the factory's image that takes its picture from the factory on refresh and
     * scales it to the drawing rectangle.
     */
    public static class BaseIcon extends IltIcon {

        private IltImageBaseRendererFactory factory;

        private IlvGraphic attachedGraphic;

        private IltPolygon[] extraBorders;

        private IlvRect lastRect;

        public BaseIcon(IltImageBaseRendererFactory factory) {
            super((Image) null, new IlvRect(0,
                                            0,
                                            factory.getSize().width,
                                            factory.getSize().height));
            this.factory = factory;
        }

        /**
         * A 2D border palette of style 5 whose paint is a plain Color is swapped for a 1D palette
         * built from the renderer's border line style and colors.
         */
        public void refresh(IltBaseRenderer renderer) {
            Image im = null;
            IltPalette palette = renderer.getBorderPalette();
            if (palette instanceof Ilt2DPalette) {
                Ilt2DPalette p25 = (Ilt2DPalette) palette;
                if (p25.getStyle() == 5 &&
                    p25.getPaint() instanceof Color) {
                    if(renderer.getBorderLineStyle() != null) {
                        palette = new Ilt1DPalette(
                            renderer.getBorderLineStyle(),
                            renderer.getBorderColor(),
                            renderer.getBorderColor2());
                    } else {
                        palette = new Ilt1DPalette(renderer.getBorderColor());
                    }
                }
            }
            IltDetailLevel detailLevel = renderer.getDetailLevel();
            // Few or no details use the palette-rendered image, and threshold pixels are drawn
            // only for FewDetails; any other level uses the color-shaded image.
            boolean detailedBorder = detailLevel.equals(IltDetailLevel.FewDetails) ||
                    detailLevel.equals(IltDetailLevel.NoDetails);
            if (detailedBorder) {
                im = factory.getImage(renderer.getPalette(),
                                      palette,
                                      renderer.getBorderWidth(),
                                      detailLevel.equals(IltDetailLevel.FewDetails));
            } else {
                // Modes 1 and 2 compare the raw colors, so a blinking foreground is never
                // identical to BaseElementActive; the default branch resolves blinking colors to
                // their current color before comparing.
                switch(renderer.getDeprecatedBlinkingMode()){
                    case 1 :
                    case 2 :
                        Color bg = renderer.getForeground();
                        if (bg != IltrColor.BaseElementActive) {
                            Color im2 = renderer.getBackground();
                            Color im3 = renderer.getBorderColor2();
                            // When the background is the same object as the foreground, the second
                            // border color is used if there is one; a null result falls back to
                            // transparent.
                            if ((im2 == bg) && (im3 != null))
                                im2 = renderer.getBorderColor2();
                            if (im2 == null)
                                im2 = IltrColor.TransparentColor;
                            im = factory.getImage(renderer
                                   .getBorderColor(), bg, im2);
                        }
                        else
                            im = factory.getOriginal();
                        break;
                    default :
                        bg = renderer.getForeground();
                        if (bg instanceof IltBlinkingColor) {
                            bg = ((IltBlinkingColor) bg).getCurrentColor();
                        }
                        // An identity match with BaseElementActive shows the unmodified original
                        // image instead of a recolored one.
                        if (bg != IltrColor.BaseElementActive) {
                            Color im2 = renderer.getBackground();
                            if (im2 instanceof IltBlinkingColor) {
                                im2 = ((IltBlinkingColor) im2).getCurrentColor();
                            }
                            Color im3 = renderer.getBorderColor2();
                            if (im3 instanceof IltBlinkingColor) {
                                im3 = ((IltBlinkingColor) im3).getCurrentColor();
                            }
                            Color im4 = renderer.getBorderColor();
                            if (im4 instanceof IltBlinkingColor) {
                                im4 = ((IltBlinkingColor) im4).getCurrentColor();
                            }

                            if ((im2 == bg) && (im3 != null))
                                im2 = im3;

                            // Fall back to a transparent background.
                            if (im2 == null)
                                im2 = IltrColor.TransparentColor;


                            im = factory.getImage(im4, bg, im2);
                        }
                        else
                            im = factory.getOriginal();
                        break;
                }
            }
            this.setImage(im);
        }

        /**
         * Nothing is drawn when there is no image or rect is under one pixel in either direction;
         * for example, a width of 0.5 gives x2 = x-1. Otherwise the icon is scaled from its
         * transformed definition rect to rect.
         */
        public void draw(Graphics g, IlvRect rect) {
            Image i2 = getImage();
            if (i2 == null)
                return;
            int x  = (int) rect.x;
            int y  = (int) rect.y;
            int x2 = x + (int) rect.width  - 1;
            int y2 = y + (int) rect.height - 1;
            if (x > x2 || y > y2) {
                return;
            }

            IlvRect defRect = getDefinitionRect();
            getTransformer().apply(defRect);

            IlvTransformer t = new IlvTransformer(rect.width / defRect.width,
                                                  0,0,
                                                  rect.height / defRect.height,
                                                  rect.x, rect.y);
            draw(g, t);
        }

        @Override
        public void reDraw() {
            if (attachedGraphic != null)
                attachedGraphic.reDraw();
        }

        public void attach(IlvGraphic graphic) {
            attachedGraphic = graphic;
        }

        public IltPolygon[] getExtraBorders(IlvRect rect) {
            // The borders are recomputed only when rect differs from the last one. lastRect is a
            // private copy, so later changes to the caller's rect are still detected.
            if (rect != lastRect && !rect.equals(lastRect)) {
                extraBorders =
                    factory.getExtraBorders(rect, extraBorders);
                if(lastRect == null)
                    lastRect = (IlvRect)rect.clone();
                else
                    lastRect.reshape(rect.x, rect.y,
                                     rect.width, rect.height);
            }
            return extraBorders;
        }
    }
}
