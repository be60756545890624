/*
 * Paints the frame around a subnetwork drawn by an IltNetwork: an optional selection border, the
 * default title bar with a collapse icon at its top right, and an optional nested AlarmFrame that
 * paints the background, a border, shadow lines and an alarm title with an icon. The margin
 * getters that take a transformer first call updateZoomState, which caches the last zoom factor
 * and, only when it changes, recomputes the title scale and the visibility flags that draw and the
 * hit test read. Every alarm setter goes through getOrCreateAlarmFrame, which creates the nested
 * frame lazily and makes this frame opaque. Each margin is the sum of this frame's own margin, the
 * alarm frame's margin and the selection inset.
 */
package ilog.cpl.graph.internal;

import ilog.cpl.graphic.IlpObjectFrameType;
import ilog.tgo.composite.IltLogicalZoomPolicy;
import ilog.tgo.composite.IltMixedZoomPolicy;
import ilog.tgo.composite.IltPhysicalZoomPolicy;
import ilog.tgo.composite.IltZoomPolicy;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.IltNetwork;
import ilog.tgo.grprim.IltGraphicUtil;
import ilog.tgo.grprim.IltPalette;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.IltrColor;
import ilog.tgo.resource.IltrZoom;
import ilog.util.IlGraphicPrim;
import ilog.views.IlvDefaultManagerFrame;
import ilog.views.IlvManager;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.IlvUtil;
import ilog.views.graphic.IlvIcon;
import ilog.views.util.annotation.NoWarning;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

/**
 * This class represents the default frame of a subnetwork.
 * It supports the display of a collapse Icon,
 * a selection border around the frame, and an alarm frame management.
 */
public class IlpDefaultManagerFrame extends IlvDefaultManagerFrame {

    static final long serialVersionUID = 8067406389795842903L;
    /**
     * Key passed to IltSettings.GetImage when the collapse icon is made visible.
     */
    private static String collapseIconName = "Subnetwork.Collapse.Icon";
    /**
     * Null while the collapse icon is hidden; draw and isPointOverCollapsedIcon then skip the
     * icon.
     */
    private IlvIcon collapseIcon;
    /**
     * Untransformed bounds taken once when the icon is created; placement and hit tests use its
     * width and height, not the icon's current position.
     */
    private IlvRect collapseIconBounds;
    /**
     * Shared scratch rectangle reused by setCollapseIconVisible, isPointOverCollapsedIcon and
     * draw; its contents only hold within a single call.
     */
    private final transient IlvRect scratchRect = new IlvRect();
    /**
     * updateZoomState recomputes only when the transformer's zoom differs from this value;
     * resetAlarmFrame sets it back to 0 to force a recompute.
     */
    private transient double lastZoomFactor;
    /**
     * Scale applied to the base margins; it stays 1.0 for zoom policies that are neither mixed nor
     * physical.
     */
    private transient double titleZoomFactor;
    /**
     * Used as the border stroke, as the amount draw shrinks the frame rectangle by, and as the
     * margin inset, but the last two only while selected.
     */
    private transient int selectionBorderWidth;
    private transient boolean selected;
    private transient IltPalette selectionBorderPalette;
    private transient boolean titleVisible;
    /**
     * Defaults to false, so until a margin getter with a transformer has run updateZoomState, draw
     * paints only the background.
     */
    private transient boolean titlebarVisible;
    private transient boolean collapseIconEnabled;
    /**
     * Null until one of the alarm setters calls getOrCreateAlarmFrame, and again after
     * disposeAlarmFrame.
     */
    private transient AlarmFrame alarmFrame;

    /**
     * Specify that the collapse icon must be painted.
     * The icon is looked up in IltSettings.
     */
    public void setCollapseIconVisible(boolean isVisible) {
        // Each call with true builds a new icon from the image at origin 0,0, so the stored bounds
        // have x and y of 0 and the image's width and height.
        if (isVisible) {
            Image image = IltSettings.GetImage(collapseIconName);
            Dimension size = IlGraphicPrim.GetSize(image);
            scratchRect.reshape(0, 0, size.width, size.height);
            collapseIcon = new IlvIcon(image, scratchRect);
            // A null transformer gives the bounds in the icon's own, unzoomed coordinates.
            collapseIconBounds = collapseIcon.boundingBox(null);
        } else {
            collapseIcon = null;
            collapseIconBounds = null;
        }
    }

    /**
     * @return whether the coordinates correspond to a point over the collapsed icon of
     * a subnetwork.
     */
    public boolean isPointOverCollapsedIcon(
        IltNetwork network, IlvTransformer t, int x, int y) {
        boolean result = false;
        // The hit test runs only when an icon exists and updateZoomState has enabled it for the
        // current zoom.
        if (collapseIcon != null && collapseIconEnabled) {
            IltZoomPolicy zoomPolicy = network.getCompositeGrapher()
                .getTopLevelGrapher().getZoomPolicy();
            // Frame box in view coordinates; the icon is always anchored at its top right corner.
            IlvRect frameBBox = ((IlvManager) network).boundingBox(t);
            // Under a logical zoom policy the icon keeps its natural size: for a frame at x 100,
            // width 200, and a 16-pixel icon, the hit box starts at x 284.
            if (zoomPolicy instanceof IltLogicalZoomPolicy) {
                scratchRect.reshape(
                    frameBBox.x + frameBBox.width - collapseIconBounds.width,
                    frameBBox.y,
                    collapseIconBounds.width,
                    collapseIconBounds.height);
            } else if (t == null) {
                scratchRect.reshape(
                    frameBBox.x + frameBBox.width - collapseIconBounds.width,
                    frameBBox.y,
                    collapseIconBounds.width,
                    collapseIconBounds.height);
            } else {
                // Otherwise the icon bounds are run through the transformer to get the zoomed
                // size, so at zoom 2 a 16x16 icon becomes a 32x32 hit box, still right-aligned at
                // the frame top.
                scratchRect.reshape(
                    collapseIconBounds.x,
                    collapseIconBounds.y,
                    collapseIconBounds.width,
                    collapseIconBounds.height);
                t.apply(scratchRect);
                scratchRect.reshape(
                    frameBBox.x + frameBBox.width - scratchRect.width,
                    frameBBox.y,
                    scratchRect.width,
                    scratchRect.height);
            }
            // The test point is shifted right and up by the inset, which is 0 unless the frame is
            // selected.
            int inset = getSelectionBorderInset();
            result = scratchRect.inside(x + inset, y - inset);
        }
        return result;
    }

    /**
     * Paints the frame in the default style.
     */
    @Override
    public void draw(IlvManager manager,
                     IlvRect rect,
                     Graphics g,
                     IlvTransformer t) {
        // Only IltNetwork managers are supported, because the zoom policy is read from the
        // network's composite grapher; any other manager raises a RuntimeException.
        if (manager instanceof IltNetwork) {
            IltNetwork network = (IltNetwork) manager;
            IltZoomPolicy zoomPolicy;
            if (selected) {
                // The border is drawn over the full rectangle, then everything else is drawn
                // inside it: width 3 turns (10,10,100,50) into (13,13,94,44).
                drawSelectionBorder(rect, g, t);
                rect =
                    new IlvRect(
                        rect.x + selectionBorderWidth,
                        rect.y + selectionBorderWidth,
                        rect.width - 2 * selectionBorderWidth,
                        rect.height - 2 * selectionBorderWidth);
            }
            // When the zoom state hides the title bar, only the background (alarm frame or
            // default) is painted, with no title and no collapse icon.
            if (titlebarVisible) {
                super.draw(manager, rect, g, t);
                if (null != collapseIcon && collapseIconEnabled) {
                    zoomPolicy =
                        network
                            .getCompositeGrapher()
                            .getTopLevelGrapher()
                            .getZoomPolicy();
                    if (zoomPolicy instanceof IltLogicalZoomPolicy) {
                        // Logical zoom: the icon is placed one pixel below the top edge at the
                        // right and drawn without a transformer, so it never scales.
                        collapseIcon.move(
                            rect.x + rect.width - collapseIconBounds.width,
                            rect.y + 1);
                        collapseIcon.draw(g, null);
                    } else if (t != null) {
                        // The transformed bounds give the zoomed width used to right-align the
                        // icon.
                        scratchRect.reshape(
                            collapseIconBounds.x,
                            collapseIconBounds.y,
                            collapseIconBounds.width,
                            collapseIconBounds.height);
                        t.apply(scratchRect);
                        collapseIcon.move(
                            rect.x + rect.width - scratchRect.width,
                            rect.y + 1);
                        double xZoom = t.zoomXFactor();
                        double yZoom = t.zoomYFactor();
                        // The icon is scaled by the zoom factors just for this paint and scaled
                        // back by their reciprocals, so its stored size stays natural for the next
                        // paint.
                        collapseIcon.scale(xZoom, yZoom);
                        collapseIcon.draw(g, null);
                        collapseIcon.scale(1 / xZoom, 1 / yZoom);
                    } else {
                        // Without a transformer the icon sits flush with the top edge, without the
                        // one-pixel offset of the logical case.
                        collapseIcon.move(
                            rect.x + rect.width - collapseIconBounds.width,
                            rect.y);
                        collapseIcon.draw(g, null);
                    }
                }
            } else {
                drawBackground(manager, rect, g, t);
            }
        } else
            throw new RuntimeException(
                "IlpDefaultManagerFrame is being used outside an IltNetwork");
    }

    /**
     * Paints the background of the frame in the default style, delegating to the
     * alarm frame when there is one.
     */
    @Override
    protected void drawBackground(
        IlvManager manager,
        IlvRect rect,
        Graphics g,
        IlvTransformer t) {
        // With an alarm frame, its draw paints the border, shadows and alarm title in place of the
        // default background.
        if (null != alarmFrame) {
            alarmFrame.draw(manager, rect, g, t);
        } else {
            super.drawBackground(manager, rect, g, t);
        }
    }

    /**
     * Draws a selection border around the subnetwork frame.
     */
    private void drawSelectionBorder(IlvRect rect, Graphics g, IlvTransformer t) {
        // Without a palette no border is drawn, yet the selection inset still shrinks the
        // rectangle in draw and widens the margins.
        if (null != selectionBorderPalette) {
            // Corners are floored to integers and passed as end coordinates, not as width and
            // height.
            IltGraphicUtil
                .DrawRect(
                    g,
                    t,
                    (int) Math.floor(rect.x),
                    (int) Math.floor(rect.y),
                    (int) Math.floor(rect.x + rect.width),
                    (int) Math.floor(rect.y + rect.height),
                    selectionBorderPalette,
                    selectionBorderWidth);
        }
    }

    public void setSelectionBorderWidth(int width) {
        selectionBorderWidth = width;
    }

    private int getSelectionBorderInset() {
        // The border width only counts toward margins and hit tests while the frame is selected.
        return selected ? selectionBorderWidth : 0;
    }

    public void setSelected(boolean select) {
        // Changing the selection changes what every margin getter returns, since they all add
        // getSelectionBorderInset.
        this.selected = select;
    }

    public void setSelectionBorderPalette(IltPalette selectionBorderPalette) {
        this.selectionBorderPalette = selectionBorderPalette;
    }

    /**
     * Inspects the zoom factor and updates zoom-dependant state.
     * The frame and its components are hidden in overview mode at low zoom factors.
     */
    private double updateZoomState(IlvManager manager, IlvTransformer t) {
        // For other managers, or a null transformer, nothing is recomputed and the cached
        // titleZoomFactor is returned.
        if (manager instanceof IltNetwork) {
            // Caching on the zoom factor means repeated margin queries at one zoom do this work
            // once; a change of zoom policy at an unchanged zoom is seen only after
            // resetAlarmFrame clears the cache.
            if (null != t && lastZoomFactor != t.zoomFactor()) {
                IltNetwork network = (IltNetwork) manager;
                lastZoomFactor = t.zoomFactor();
                titleZoomFactor = 1.0;
                boolean overview = false;
                IltZoomPolicy zoomPolicy =
                    network
                        .getCompositeGrapher()
                        .getTopLevelGrapher()
                        .getZoomPolicy();
                // Mixed policy: the title scale follows the zoom up to the policy threshold, so
                // with threshold 1.5 a zoom of 0.5 gives 0.5 and a zoom of 3 gives 1.5.
                if (zoomPolicy instanceof IltMixedZoomPolicy) {
                    IltMixedZoomPolicy policy =
                        (IltMixedZoomPolicy) zoomPolicy;
                    if (policy.getZoomThreshold() > lastZoomFactor) {
                        titleZoomFactor = lastZoomFactor;
                    } else {
                        titleZoomFactor = policy.getZoomThreshold();
                    }
                    // These setters are overridden below to forward the same range to the alarm
                    // frame.
                    setMaxTitleZoomFactor(titleZoomFactor);
                    setMinTitleZoomFactor(0);
                    overview = true;
                } else if (zoomPolicy instanceof IltPhysicalZoomPolicy) {
                    titleZoomFactor = lastZoomFactor;
                    setMaxTitleZoomFactor(Double.MAX_VALUE);
                    setMinTitleZoomFactor(0);
                    overview = true;
                } else {
                    // Any other policy pins the title scale to 1 and makes every element visible
                    // without checking thresholds.
                    setMaxTitleZoomFactor(1);
                    setMinTitleZoomFactor(1);
                }
                if (overview) {
                    double determinant;
                    if (t != null) {
                        // For a uniform zoom z the determinant is z squared, so the thresholds are
                        // compared against the squared zoom: zoom 0.5 gives 0.25.
                        determinant = Math.abs(t.getDeterminant());
                    } else {
                        determinant = 1;
                    }
                    // The title bar, collapse icon, name and alarm count each have their own
                    // IltrZoom threshold and are hidden independently.
                    titlebarVisible =
                        determinant
                            >= IltrZoom.SubnetworkTitlebarFrameThreshold;
                    collapseIconEnabled =
                        determinant
                            >= IltrZoom.SubnetworkCollapsionIconThreshold;
                    titleVisible =
                        determinant
                            >= IltrZoom
                                .GetVisibilityThreshold(
                                    IltGraphicElementName.Name);
                    if(null != alarmFrame){
                        // This sets the alarm frame's own flag, which its isShowingTitle combines
                        // with the superclass flag that setAlarmTitle sets, so either an empty
                        // alarm title or a low zoom hides it.
                        alarmFrame.showingTitle = determinant
                            >= IltrZoom
                                .GetVisibilityThreshold(
                                    IltGraphicElementName.AlarmCount);
                    }
                } else {
                    titlebarVisible = true;
                    collapseIconEnabled = true;
                    titleVisible = true;
                    if(null != alarmFrame){
                        alarmFrame.showingTitle = true;
                    }
                }
            }
        }
        return titleZoomFactor;
    }

    @Override
    public boolean isShowingTitle() {
        // The superclass setting and the zoom state must both allow the title.
        return super.isShowingTitle() && titleVisible;
    }

    /**
     * @see IlvDefaultManagerFrame#getTopMargin()
     */
    @Override
    public float getTopMargin() {
        float result = 0;
        if (null != alarmFrame) {
            result = ((IlvDefaultManagerFrame) alarmFrame).getTopMargin();
        }
        // Top and left margins add one unit more than the selection inset; bottom and right add
        // the inset alone. With base 2, alarm 3 and a selected border of 4, this returns 2 + 3 + 5
        // = 10.
        float inset = getSelectionBorderInset() + 1;
        return super.getTopMargin() + result + inset;
    }

    /**
     * @see IlvDefaultManagerFrame#getTopMargin(IlvManager, IlvTransformer)
     */
    @Override
    public float getTopMargin(IlvManager manager, IlvTransformer t) {
        // Called first so the title scale and visibility flags match this transformer before any
        // margin is computed.
        double zoom = updateZoomState(manager, t);
        // Only this frame's base margin is scaled; the alarm frame margin and the inset are added
        // unscaled.
        float topMargin = (float) (super.getTopMargin() * zoom);
        float inset = getSelectionBorderInset() + 1;
        float result = 0;
        if (null != alarmFrame) {
            result =
                ((IlvDefaultManagerFrame) alarmFrame)
                    .getTopMargin(manager, t);
        }
        // Bit 8 of the title justification decides the side: when clear the title height goes into
        // the top margin, when set into the bottom margin, so exactly one of the two includes it.
        if ((getTitleJustification() & 8) == 0) {
            topMargin += getTitleHeight(manager, t);
        }
        return topMargin + result + inset;
    }

    /**
     * @see IlvDefaultManagerFrame#getBottomMargin()
     */
    @Override
    public float getBottomMargin() {
        float result = 0;
        if (null != alarmFrame) {
            result = ((IlvDefaultManagerFrame) alarmFrame).getBottomMargin();
        }
        float inset = getSelectionBorderInset();
        return super.getBottomMargin() + result + inset;
    }

    /**
     * @see IlvDefaultManagerFrame#getBottomMargin(IlvManager, IlvTransformer)
     */
    @Override
    public float getBottomMargin(IlvManager manager, IlvTransformer t) {
        double zoom = updateZoomState(manager, t);
        float bottomMargin = (float) (super.getBottomMargin() * zoom);
        float inset = getSelectionBorderInset();
        float result = 0;
        if (null != alarmFrame) {
            result =
                ((IlvDefaultManagerFrame) alarmFrame)
                    .getBottomMargin(manager, t);
        }
        if ((getTitleJustification() & 8) == 8) {
            bottomMargin += getTitleHeight(manager, t);
        }
        return bottomMargin + result + inset;
    }

    /**
     * @see IlvDefaultManagerFrame#getRightMargin()
     */
    @Override
    public float getRightMargin() {
        float result = 0;
        if (null != alarmFrame) {
            result = ((IlvDefaultManagerFrame) alarmFrame).getRightMargin();
        }
        float inset = getSelectionBorderInset();
        return super.getRightMargin() + result + inset;
    }

    /**
     * @see IlvDefaultManagerFrame#getRightMargin(IlvManager, IlvTransformer)
     */
    @Override
    public float getRightMargin(IlvManager manager, IlvTransformer t) {
        double zoom = updateZoomState(manager, t);
        // At a title scale of 1 the unscaled getter is reused, which takes the alarm frame's
        // margin without a transformer; otherwise the alarm frame's transformer-aware margin is
        // used.
        if (zoom == 1) {
            return getRightMargin();
        } else {
            return (float) (super.getRightMargin() * zoom
                + (null == alarmFrame
                    ? 0
                    : ((IlvDefaultManagerFrame) alarmFrame)
                        .getRightMargin(manager, t))
                + getSelectionBorderInset());
        }
    }

    /**
     * @see IlvDefaultManagerFrame#getLeftMargin()
     */
    @Override
    public float getLeftMargin() {
        float result = 0;
        if (null != alarmFrame) {
            result = ((IlvDefaultManagerFrame) alarmFrame).getLeftMargin();
        }
        float inset = getSelectionBorderInset() + 1;
        return super.getLeftMargin() + result + inset;
    }

    /**
     * @see IlvDefaultManagerFrame#getLeftMargin(IlvManager, IlvTransformer)
     */
    @Override
    public float getLeftMargin(IlvManager manager, IlvTransformer t) {
        double zoom = updateZoomState(manager, t);
        // Same split as getRightMargin, plus the extra unit that the left side always adds.
        if (zoom == 1) {
            return getLeftMargin();
        } else {
            return (float) (super.getLeftMargin() * zoom
                + (null == alarmFrame
                    ? 0
                    : ((IlvDefaultManagerFrame) alarmFrame)
                        .getLeftMargin(manager, t))
                + (getSelectionBorderInset()
                + 1));
        }
    }

    /**
     * Rejects all points when the subnetwork has no frame; otherwise uses
     * a slightly thicker selection area than the manager's bounding box.
     */
    public boolean contains(
        IlvManager manager,
        IlvPoint p,
        IlvPoint p2,
        IlvTransformer t) {
        // The frame type property is compared by reference with the NO_FRAME constant.
        if (manager.getProperty("__IltSubnetworkFrameType")
            == IlpObjectFrameType.NO_FRAME) {
            return false;
        }
        IlvRect bbox = manager.boundingBox(t);
        // The box is grown by GetDeltaLine so points just outside the frame edge still count as
        // hits.
        bbox.expand(IlvUtil.GetDeltaLine());
        // Only p2 is tested, against a box in transformed coordinates, so p2 is expected in those
        // coordinates.
        return bbox.inside(p2.x, p2.y);
    }

    /**
     * Overridden to forward the min zoom factor to the alarm frame.
     */
    @Override
    public void setMinTitleZoomFactor(double minTitleZoomFactor) {
        super.setMinTitleZoomFactor(minTitleZoomFactor);
        // Forwarding keeps the alarm title scaled in step with this frame's title when
        // updateZoomState changes the range.
        if(null != alarmFrame){
            ((IlvDefaultManagerFrame)alarmFrame).setMinTitleZoomFactor(minTitleZoomFactor);
        }
    }

    /**
     * Overridden to forward the max zoom factor to the alarm frame.
     */
    @Override
    public void setMaxTitleZoomFactor(double maxTitleZoomFactor) {
        super.setMaxTitleZoomFactor(maxTitleZoomFactor);
        if(null != alarmFrame){
            ((IlvDefaultManagerFrame)alarmFrame).setMaxTitleZoomFactor(maxTitleZoomFactor);
        }
    }

    /**
     * Creates the Alarm Frame instance on demand.
     */
    private AlarmFrame getOrCreateAlarmFrame() {
        if (null == alarmFrame) {
            // Created on first use with zero margins; later calls reuse the same instance and keep
            // its settings.
            alarmFrame = new AlarmFrame();
        }
        // Runs on every call, so any alarm setter leaves this frame opaque, and disposeAlarmFrame
        // does not undo it.
        setOpaque(true);
        return alarmFrame;
    }
    
    public void disposeAlarmFrame(){
        // A later alarm setter creates a fresh alarm frame with default settings.
        alarmFrame = null;
    }

    /**
     * Resets the cached zoom level so that the zoom dependant state
     * is recomputed on next use.
     */
    public void resetAlarmFrame(){
      // Only the zoom cache is cleared; the alarm frame itself is left as it is.
      lastZoomFactor = 0;
    }
    
    /**
     * Specifies that we are showing alarms and sets the string to show in the title. If the string is
     * empty or null, the alarm title is not shown.
     */
    public void setAlarmTitle(String s) {
        AlarmFrame frame = getOrCreateAlarmFrame();
        // The overridden setTitle also splits the string into prefix, value and plus suffix for
        // drawing.
        frame.setTitle(s);
        frame.setShowingTitle(null != s && s.length() > 0);
    }

    public void setAlarmLoC(String value) {
        // Stored with a trailing space and prepended to the alarm title by AlarmFrame.getTitle;
        // null removes it.
        getOrCreateAlarmFrame().locPrefix = null == value ? null : value + " ";
    }

    public void setAlarmFont(Font font) {
        ((IlvDefaultManagerFrame) getOrCreateAlarmFrame()).setFont(font);
    }

    public void setAlarmIcon(Image icon) {
        // When null the title is drawn as plain text with no icon.
        getOrCreateAlarmFrame().icon = icon;
    }

    public void setAlarmIconPosition(int pos) {
        // Values other than the two checked by the drawing code leave the icon at x 0 in
        // drawTitleWithIcon and skip the value text in drawSplitTitle.
        getOrCreateAlarmFrame().iconPosition = pos;
    }

    public void setAlarmTitleForegroundColor(Color color) {
        ((IlvDefaultManagerFrame) getOrCreateAlarmFrame()).setTitleColor(color);
    }

    public void setAlarmTitleBackgroundColor(Color c) {
        AlarmFrame frame = getOrCreateAlarmFrame();
        // When this frame's background is a Color, the alarm color takes its alpha, so parent
        // alpha 128 turns opaque red 0xFFFF0000 into 0x80FF0000.
        if (null != c) {
            Paint backgroundPaint = getBackground();
            if (backgroundPaint instanceof Color) {
                Color parentBgColor = (Color) backgroundPaint;
                int parentAlpha = parentBgColor.getAlpha();
                int alarmAlpha = c.getAlpha();
                if (parentAlpha != alarmAlpha) {
                    c =
                        new Color(
                            (c.getRGB() & 0x00FFFFFF) | (parentAlpha << 24),
                            true);
                }
            }
        } else {
            // Null falls back to the alarm foreground color as it is at this moment, so
            // setAlarmForeground must be called first for that fallback to take effect.
            c = frame.foregroundColor;
        }
        frame.titleBackgroundColor = c;
    }

    public void setAlarmForeground(Color c) {
        AlarmFrame frame = getOrCreateAlarmFrame();
        if (null != c) {
            Paint backgroundPaint = getBackground();
            if (backgroundPaint instanceof Color) {
                Color parentBgColor = (Color) backgroundPaint;
                int parentAlpha = parentBgColor.getAlpha();
                int alarmAlpha = c.getAlpha();
                if (parentAlpha != alarmAlpha) {
                    c =
                        new Color(
                            (c.getRGB() & 0x00FFFFFF) | (parentAlpha << 24),
                            true);
                }
            }
        } else {
            // Null becomes the transparent color rather than null, so drawBorder, which only skips
            // a null color, still runs.
            c = IltrColor.TransparentColor;
        }
        frame.foregroundColor = c;
        // Kept both in the field used by drawBorder and as the superclass foreground, which
        // drawTitleBackground swaps temporarily.
        frame.setForeground(c);
    }

    public void setAlarmBackground(Color c, Color light, Color shadow) {
        AlarmFrame frame = getOrCreateAlarmFrame();
        if (null != c) {
            Paint background = getBackground();
            if (background instanceof Color) {
                Color parentBgColor = (Color) background;
                int parentAlpha = parentBgColor.getAlpha();
                int alarmAlpha = c.getAlpha();
                if (parentAlpha != alarmAlpha) {
                    c =
                        new Color(
                            (c.getRGB() & 0x00FFFFFF) | (parentAlpha << 24),
                            true);
                    // Light and shadow colors only receive the parent alpha when both are given
                    // and the alpha differs.
                    if (null != light && null != shadow) {
                        light =
                            new Color(
                                (light.getRGB() & 0x00FFFFFF)
                                    | (parentAlpha << 24),
                                true);
                        shadow =
                            new Color(
                                (shadow.getRGB() & 0x00FFFFFF)
                                    | (parentAlpha << 24),
                                true);
                    }
                }
            }
            // The shadow lines in AlarmFrame.drawBackground appear only when both colors are
            // non-null.
            frame.setOpaque(true);
            frame.highlightColor = light;
            frame.shadowColor = shadow;
        } else {
            // A null color makes the alarm frame non-opaque and keeps the previous light and
            // shadow colors.
            frame.setOpaque(false);
        }
        frame.setBackground(c);
    }

    public void setAlarmBorderWidth(int width) {
        // Stored one less than requested, so 3 becomes 2 nested outline rectangles and any width
        // below 2 draws none.
        getOrCreateAlarmFrame().borderWidth = width < 1 ? 0 : width - 1;
    }

    /**
     * Non-static inner frame that reads the outer collapseIcon to keep the alarm title clear of
     * it, and paints the alarm border, shadowed background and title with icon inside the outer
     * frame's rectangle.
     */
    private class AlarmFrame extends IlvDefaultManagerFrame {

        private transient int borderWidth;
        private transient Color titleBackgroundColor;
        private transient Image icon;
        private transient int iconPosition;
        private transient String titlePrefix;
        private transient String titleValue;
        private transient boolean hasPlusSuffix;
        private transient boolean titleParsed;
        private transient String locPrefix;
        private transient boolean showingTitle;
        private transient Color foregroundColor;

        private transient Color shadowColor;
        private transient Color highlightColor;

        /**
         * Gap in unzoomed units kept between the alarm title and the collapse icon.
         */
        private static final float PADDING = 2.0f;
        private static final int NO_ALIGNMENT = 0;

        /**
         * Margins start at zero because the outer frame's getters add them onto its own margins.
         */
        AlarmFrame() {
            setTitleJustification(2);
            setTopMargin(0);
            setBottomMargin(0);
            setLeftMargin(0);
            setRightMargin(0);
        }

        /**
         * Parses the title and determines if there is a "+" suffix or not.
         */
        @NoWarning("java.text.NumberFormat.getInstance(java.util.Locale)")
        public void parseTitle(String s) {
            if (null == s) {
                titlePrefix = null;
                titleValue = null;
                hasPlusSuffix = false;
            } else if ("-".equals(s)) { //$NON-NLS-1$
                // A lone dash is kept as the value instead of being parsed
                titleValue = "-"; //$NON-NLS-1$
                titlePrefix = ""; //$NON-NLS-1$
                hasPlusSuffix = false;
                titleParsed = true;
            } else {
                ParsePosition pos;
                // The leading number is read with US formatting; for "12 Critical+" parsing stops
                // at index 2, giving prefix "12", value " Critical" and a plus suffix.
                NumberFormat format = NumberFormat.getInstance(Locale.US);
                pos = new ParsePosition(0);
                format.parse(s, pos);
                // A string that does not start with a number, including an empty one, fails here
                // and is later drawn whole by drawTitleWithIcon.
                if (pos.getErrorIndex() < 0) {
                    hasPlusSuffix = s.endsWith("+"); //$NON-NLS-1$
                    int endIndex = s.length();
                    if (hasPlusSuffix) {
                        endIndex--;
                    }
                    // For "5+" the value is the empty string between the number and the trailing
                    // plus.
                    titleValue = s.substring(pos.getIndex(), endIndex);
                    titlePrefix = s.substring(0, pos.getIndex());
                    titleParsed = true;
                } else {
                    titlePrefix = null;
                    titleValue = null;
                    hasPlusSuffix = false;
                    titleParsed = false;
                }
            }
        }

        @Override
        public void setTitle(String title) {
            super.setTitle(title);
            parseTitle(title);
        }

        @Override
        public String getTitle(IlvManager manager) {
            if (null != locPrefix) {
                // This full title, with its prefix, is also what the drawing methods measure, so
                // measured widths match the pieces drawn.
                return locPrefix + super.getTitle(manager);
            }
            return super.getTitle(manager);
        }

        @Override
        public boolean isShowingTitle() {
            return super.isShowingTitle() && showingTitle;
        }

        @Override
        public void draw(
            IlvManager manager,
            IlvRect rect,
            Graphics g,
            IlvTransformer t) {
            // Margins are scaled by the full transformer zoom, not by the outer frame's title
            // scale.
            double zoom = (t == null) ? 1 : t.zoomFactor();
            float topMargin =
                (float) (((IlvDefaultManagerFrame) alarmFrame).getTopMargin()*zoom);
            float bottomMargin =
                (float) (((IlvDefaultManagerFrame) alarmFrame).getBottomMargin()*zoom);
            float leftMargin =
                (float) (((IlvDefaultManagerFrame) alarmFrame).getLeftMargin()*zoom);
            float rightMargin =
                (float) (((IlvDefaultManagerFrame) alarmFrame).getRightMargin()*zoom);
            // The border rectangle is one unit smaller than the margin box; with rect
            // (0,0,100,40), zero margins and borderWidth 2, it is 99x39 and the content then gets
            // (2,2,95,35).
            IlvRect frameRect =
                new IlvRect(
                    rect.x + leftMargin,
                    rect.y + topMargin,
                    rect.width - (leftMargin + rightMargin + 1),
                    rect.height - (topMargin + bottomMargin + 1));
            drawBorder(frameRect, g, t);
            frameRect.x = frameRect.x + borderWidth;
            frameRect.y = frameRect.y + borderWidth;
            frameRect.width = frameRect.width - 2 * borderWidth;
            frameRect.height = frameRect.height - 2 * borderWidth;
            super.draw(manager, frameRect, g, t);
        }

        /**
         * Overridden to add shadows.
         */
        @Override
        protected void drawBackground(
            IlvManager manager,
            IlvRect rect,
            Graphics g,
            IlvTransformer t) {
            super.drawBackground(manager, rect, g, t);
            // Shadow color on the left and top edges, highlight on the bottom and right, each line
            // one pixel inside the floored rectangle.
            if (null != shadowColor && null != highlightColor) {
                int x = rect.xFloor();
                int y = rect.yFloor();
                int width = rect.widthFloor() - 1;
                int height = rect.heightFloor() - 1;
                g.setColor(shadowColor);
                g.drawLine(x, y, x, y + height);
                g.drawLine(x + 1, y, x + width - 1, y);
                g.setColor(highlightColor);
                g.drawLine(x + 1, y + height, x + width, y + height);
                g.drawLine(x + width, y, x + width, y + height - 1);
            }
        }

        /**
         * Overridden to handle the icon rendering
         */
        @Override
        protected void drawTitleText(
            IlvManager manager,
            IlvRect bbox,
            Graphics graphics,
            IlvTransformer t) {
            // Titles that begin with a number are drawn piece by piece with the icon between the
            // parts; any other title is drawn whole with the icon beside it.
            if (titleParsed) {
                drawSplitTitle(manager, bbox, graphics, t);
            } else {
                drawTitleWithIcon(manager, bbox, graphics, t);
            }
        }

        private void drawIcon(
            IlvManager manager,
            float x,
            float y,
            Graphics2D graphics,
            double zoom) {
            // Device coordinates are divided by the zoom and the graphics scaled by it, so the
            // image is drawn at natural size times the zoom, centered vertically on y: zoom 2, y
            // 20 and a 10-pixel icon put its top at device y 10.
            float sX = x / (float) zoom;
            float sY = y / (float) zoom;
            float tY = sY - icon.getHeight(null) / 2;
            AffineTransform old = graphics.getTransform();
            graphics.scale(zoom, zoom);
            graphics.translate(sX, tY);
            graphics.drawImage(icon, 0, 0, null);
            graphics.translate(-sX, -tY);
            // The saved transform is restored so later drawing is not affected by the scale.
            graphics.setTransform(old);
        }

        private void drawTitleWithIcon(
            IlvManager manager,
            IlvRect bbox,
            Graphics graphics,
            IlvTransformer t) {
            // The caller's rectangle is narrowed in place for the superclass call and restored at
            // the end.
            float origX = bbox.width;
            double zoom = checkZoomFactor(t);
            float fZoom = (float) zoom;
            float pad = 0;
            AffineTransform ft = new AffineTransform(zoom, 0, 0, zoom, 0, 0);
            // Room reserved at the right for the collapse icon plus padding, or padding alone: a
            // 16-pixel icon at zoom 1 reserves 18.
            float collapseIconPad = (null != collapseIcon)?(collapseIconBounds.width+PADDING):PADDING;
            bbox.width -= (collapseIconPad + pad) * fZoom;
            if (null == icon) {
                super.drawTitleText(manager, bbox, graphics, t);
            } else {
                Font font = getFont().deriveFont(ft);
                Rectangle2D bounds =
                    font
                        .getStringBounds(
                            getTitle(manager),
                            new FontRenderContext(ft, true, false));
                float x = 0;
                // One unit of spacing is added to the icon width before zooming.
                float iW = (icon.getWidth(null) + 1.0f) * fZoom;
                // 257: icon placed after the title text, 256: before it
                if (iconPosition == 257) {
                    // The text box is narrowed by the icon width, the icon is placed at the new
                    // right edge, and a further unit is removed to separate text from icon.
                    bbox.width -= iW;
                    x = bbox.x + bbox.width;
                    bbox.width -= 1.0f * fZoom;
                } else if (iconPosition == 256) {
                    // Right edge minus text width and padding minus icon width places the icon
                    // just left of text that ends at the box's right edge.
                    float textWidth = (float) bounds.getWidth() + PADDING;
                    x = bbox.x + bbox.width - textWidth - iW;
                }
                super.drawTitleText(manager, bbox, graphics, t);
                drawIcon(
                    manager,
                    x,
                    bbox.y + (float) bounds.getHeight() / 2f,
                    (Graphics2D) graphics,
                    zoom);
            }
            bbox.width = origX;
        }

        /**
         * Draws a title split into prefix and value, with the icon between them
         * or after the value.
         */
        private void drawSplitTitle(
            IlvManager manager,
            IlvRect bbox,
            Graphics graphics,
            IlvTransformer t) {
            // The title is laid out by hand and right-aligned, since its pieces are drawn
            // separately with the icon between them.
            Graphics2D graphics2D = (Graphics2D) graphics;
            double zoom = checkZoomFactor(t);
            float fZoom = (float) zoom;
            AffineTransform ft = new AffineTransform(zoom, 0, 0, zoom, 0, 0);
            Font font = getFont().deriveFont(ft);
            String title = getTitle(manager);
            Paint oldPaint = graphics2D.getPaint();
            Font oldFont = graphics2D.getFont();
            graphics2D.setPaint(getTitleColor());
            graphics2D.setFont(font);
            float gap=0,iWidth=0;
            float collapseIconPad = (null != collapseIcon)?collapseIconBounds.width+PADDING:PADDING;
            if (null != icon) {
                // The gap equals one zoomed unit: at zoom 1.5 the gap is 1.5 and a 12-pixel icon
                // takes 19.5.
                gap = 2 * fZoom / 2f;
                iWidth = icon.getWidth(null) * fZoom + gap;
            }
            FontRenderContext frCtx = new FontRenderContext(ft, true, false);
            Rectangle2D metrics = font.getStringBounds(title, frCtx);
            float titleWidth = (float) metrics.getWidth();
            // Start x is the right edge minus the full title width, the icon width with its gap,
            // the zoomed collapse-icon room and another gap.
            float x = bbox.x + bbox.width - titleWidth - (iWidth+collapseIconPad * fZoom)-gap;
            // Baseline placed one ascent below the top of the box.
            float y =
                bbox.y
                    + font.getLineMetrics(title, frCtx).getAscent();
            String plusString;
            if(null != locPrefix){
                plusString = locPrefix+titlePrefix;
            } else {
                plusString = titlePrefix;
            }
            // The number part, preceded by the localized prefix when one is set, is always drawn
            // first.
            graphics2D.drawString(plusString, x, y);
            x+= (float)font.getStringBounds(plusString, frCtx).getWidth();
            // 257: value drawn before the icon, 256: after it
            if(iconPosition==257){
                graphics2D.drawString(titleValue, x, y);
                x += (float) font
                    .getStringBounds(titleValue, frCtx)
                    .getWidth();
            }
            if(iWidth>0){
                // The icon starts one gap after the text drawn so far, and x then advances past it
                // by its width plus a gap.
                float iX = x+gap;
                drawIcon(
                    manager,
                    iX,
                    bbox.y + (float) metrics.getHeight() / 2f,
                    (Graphics2D) graphics,
                    zoom);
                x= iX + iWidth;
            }
            if (iconPosition== 256) {
                graphics2D.drawString(titleValue, x, y);
                x += (float) font
                    .getStringBounds(titleValue, frCtx)
                    .getWidth();
            }
            // A plus sign taken off the title during parsing is drawn last.
            if(hasPlusSuffix){
                graphics2D.drawString("+", x, y);
            }
            // The caller's paint and font are restored after the title is drawn.
            if (null != oldPaint) {
                graphics2D.setPaint(oldPaint);
            }
            if (null != oldFont) {
                graphics2D.setFont(oldFont);
            }
        }
        
        /**
         * Overridden to draw the title area with the title background color.
         */
        @Override
        protected void drawTitleBackground(
            IlvManager manager,
            IlvRect bbox,
            Graphics g,
            IlvTransformer t) {
            Color oldColor = getForeground();
            // The superclass paints the title background with the foreground color, so the
            // foreground is swapped for the title background color just for that call.
            setForeground(titleBackgroundColor);
            super.drawTitleBackground(manager, bbox, g, t);
            setForeground(oldColor);
        }

        /**
         * Draws a border around the perimeter.
         */
        private void drawBorder(IlvRect bbox, Graphics g, IlvTransformer t) {
            if (null != foregroundColor) {
                Color old = g.getColor();
                g.setColor(foregroundColor);
                int x = bbox.xFloor();
                int y = bbox.yFloor();
                int w = bbox.widthFloor();
                int h = bbox.heightFloor();
                // Draws borderWidth nested one-pixel rectangles moving inward; borderWidth 2 draws
                // them at offsets 0 and 1, and 0 draws nothing.
                for (int i = 0; i < borderWidth; i++) {
                    g.drawRect(x + i, y + i, w - 2 * i, h - 2 * i);
                }
                if (null != old) {
                    g.setColor(old);
                }
            }
        }
    }
}
