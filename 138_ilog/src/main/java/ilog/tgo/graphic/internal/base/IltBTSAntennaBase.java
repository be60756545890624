/*
 * Base element for a BTS antenna. initRenderer picks an offscreen-cached or a standard renderer
 * from a global flag. initRendererResources copies rotation, power, beam, radius, visibility,
 * alpha and antialiasing values from the legend style into that renderer. initShapeResources asks
 * the renderer for the element rectangle around its origin point. If the system property
 * ilog.tgo.bts.offscreenCache is present when the class is loaded, it fixes the flag and
 * SetOffscreenCache stops having any effect. Otherwise the flag is kept in IltSettings under
 * "OffscreenCache.BTS". The static blocks run in order, so Trace.BeginInit in the first block and
 * Trace.EndInit in the last one bracket all of them.
 */
package ilog.tgo.graphic.internal.base;

import ilog.cpl.style.IlpAbstractStyle;
import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.IltGraphicRepresentationStyle;
import ilog.tgo.graphic.internal.IltGraphicSetting;
import ilog.tgo.graphic.internal.IltGraphicSettingDefault;
import ilog.tgo.graphic.renderer.IltBTSAntennaBaseRenderer;
import ilog.tgo.graphic.renderer.IltBaseRenderer;
import ilog.tgo.graphic.renderer.IltTinyBaseRenderer;
import ilog.tgo.model.IltBTS;
import ilog.tgo.model.IltBTSAntenna;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;
import ilog.tgo.util.internal.IltUncollectable;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Shape;

/** @hide
 * A base element class for the Antenna element.  <br>
 */
public class IltBTSAntennaBase extends IltRenderableBase {

    /**
     * This value decides the result only while offscreenCacheConfigured is true.
     */
    private static boolean _offscreenCacheEnabledFlag;
    private static boolean offscreenCacheConfigured = false;

    /**
     * Enables or disables Offscreen caching globally, that is for all the
     * IltBTSAntennaBase objects. By default, the Offscreen caching is enabled.
     * The setting is ignored when the system property
     * "ilog.tgo.bts.offscreenCache" is set.
     * @param enabled Whether or not the Offscreen caching is enabled globally.
     */
    public static void SetOffscreenCache(final boolean enabled) {
        // Once the system property has set the flag, this call does nothing.
        if (!offscreenCacheConfigured) {
            IltSettings.SetValue("OffscreenCache.BTS", enabled);
        }
    }

    /**
     * Indicates whether Offscreen caching is enabled globally.
     * @return whether Offscreen caching is enabled globally.
     */
    public static boolean IsOffscreenCacheEnabled() {
        // Without the property, any stored value other than Boolean.FALSE counts as enabled,
        // including no value at all.
        return offscreenCacheConfigured
                ? _offscreenCacheEnabledFlag
                : !Boolean.FALSE.equals(IltSettings.GetValue("OffscreenCache.BTS"));
    }

    static {
        Trace.BeginInit(IltBTSAntennaBase.class);

        try {
            final String propValue = System.getProperty("ilog.tgo.bts.offscreenCache");
            if (null != propValue) {
                // The comparison is exact and case-sensitive, so values such as "False" or "no"
                // enable the cache.
                _offscreenCacheEnabledFlag = !"false".equals(propValue);
                offscreenCacheConfigured = true;
            }
        } catch (final SecurityException err) {
            // Configured stays false here, so IsOffscreenCacheEnabled still reads IltSettings.
            _offscreenCacheEnabledFlag = true;
        }
    }

    private static int _offscreenMaxArea = 90000;

    /**
     * Returns the maximum graphic area of the cached Offscreen images.
     * The default value is 90000 square pixels, that is 300 x 300.
     * It can be set with the system property "ilog.tgo.bts.offscreenMaxArea".
     *
     * @see #SetOffscreenCache
     **/
    public static int GetOffscreenMaxArea() {
        return _offscreenMaxArea;
    }

    static {
        try {
            // Integer.getInteger returns null when the property is missing or is not a valid
            // integer, so the 90000 default remains.
            final Integer maxArea = Integer.getInteger("ilog.tgo.bts.offscreenMaxArea");
            if (null != maxArea) {
                _offscreenMaxArea = maxArea.intValue();
            }
        } catch (final SecurityException err) {
            // The maximum area keeps its earlier value in this case.
            _offscreenCacheEnabledFlag = true;
        }
    }

    // ---------------------------------------------------------------------------------
    // Settings
    // ---------------------------------------------------------------------------------


    protected IlvPoint originPoint;

    public static IltGraphicSetting Origin;

    static {
        Origin = new IltGraphicSetting(
            "IltBTSAntennaBase.Origin",
            new IltGraphicSettingDefault() {
                public Object computeDefault(IltCompositeGraphic cg) {
                    return new IlvPoint(0f, 0f);
                }
            });

        IltUncollectable.Register(IltBTSAntennaBase.class);
        Trace.EndInit(IltBTSAntennaBase.class);
    }

    /**
     * The cast depends on initRenderer having installed an IltBTSAntennaBaseRenderer.
     */
    public Shape getShape(IlvTransformer t) {
        return ((IltBTSAntennaBaseRenderer)_renderer).getShape(t);
    }

    /**
     * Constructor.
     */
    public IltBTSAntennaBase(IltcGraphicElementAggregate aggregate) {
        super(aggregate);
    }

    protected void initRenderer(IltCompositeGraphic cg) {
        // The flag is read each time a renderer is created, so a change affects only elements
        // initialized afterwards.
        if (IsOffscreenCacheEnabled()) {
            _renderer = new IltBTSAntennaBaseRenderer.Offscreen();
        } else {
            _renderer = new IltBTSAntennaBaseRenderer.Standard();
        }
    }

    protected void initRendererResources(
        IltCompositeGraphic cg,
        IltBaseRenderer renderer) {
        super.initRendererResources(cg, renderer);

        IltBTSAntennaBaseRenderer antenneRenderer = (IltBTSAntennaBaseRenderer)renderer;

        IlpAbstractStyle style = cg.getLegend();
        antenneRenderer.setRotation(style.getInteger(IltBTS.Rotation));

        antenneRenderer.setPowerMaxValue(style.getInteger(IltBTS.PowerMaxValue));
        antenneRenderer.setAntennaRadius(style.getInteger(IltBTS.AntennaRadius));
        antenneRenderer.setBeamWidthRadius(style.getInteger(IltBTS.BeamWidthRadius));

        antenneRenderer.setPower(style.getInteger(IltBTSAntenna.Power));
        antenneRenderer.setBeamDirection(style.getInteger(IltBTSAntenna.BeamDirection));
        antenneRenderer.setBeamWidth(style.getInteger(IltBTSAntenna.BeamWidth));

        antenneRenderer.setBeamWidthVisible(style.getBoolean(IltBTS.BeamWidthVisible));
        antenneRenderer.setAntennaVisible(style.getBoolean(IltBTS.AntennaVisible));
        antenneRenderer.setAlphaBeamWidth(style.getFloat(IltBTS.AlphaBeamWidth));
        antenneRenderer.setAntialiasing(style.getBoolean(IltBTS.AntennaAntialiasing));
        antenneRenderer.setBeamWidthBorderVisible(style.getBoolean(IltBTS.BeamWidthBorderVisible));
    }

    public void initShapeResources() {
        super.initShapeResources();

        IltCompositeGraphic cg = getRoot();
        // The ShapeInManager value must be an IlvPoint, and the renderer builds the rectangle from
        // it.
        originPoint = (IlvPoint)cg.getGraphicSetting(ShapeInManager);
        _rect = ((IltBTSAntennaBaseRenderer)_renderer).getRect(originPoint);

        // In the Tiny representation, constrainSize is given the tiny default size and the current
        // size, and only width and height are replaced; x and y stay as they are.
        if (cg.getGraphicRepresentationStyle() == IltGraphicRepresentationStyle.Tiny) {
            IlvRect cr = constrainSize(
                    IltTinyBaseRenderer.defaultSizeWidth,
                    IltTinyBaseRenderer.defaultSizeHeight,
                    _rect.width, _rect.height);
            _rect.width = cr.width;
            _rect.height = cr.height;
        }
        // Invalidating the bounding box makes it follow the rectangle just computed.
        invalidateBoundingBox();
    }

    // --------------------------------------------------------------
    // Statics
    // --------------------------------------------------------------

    public static void ForceInit(final IltForceClassInit forcing) {
        // Nothing to be done ...
    }
}
