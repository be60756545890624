/*
 * Base for group graphics whose style values come from the legend of the root composite graphic.
 * Class loading reads two system properties for the polygon offscreen cache and creates six
 * graphic settings, each with a fixed default. The initMiscResources, initShapeResources and
 * initPaletteResources methods copy legend and setting values into protected fields and raise the
 * _invalidateCache flag (initShapeResources only when the shape is not a translation).
 * dropResources releases the colors those methods acquired. computePositionDependentThings must
 * run before linkConnectionRect, which only returns the rectangle it cached.
 */
package ilog.tgo.graphic.internal.base;

import ilog.cpl.style.IlpAbstractStyle;
import ilog.cpl.style.key.IlpColorKey;
import ilog.cpl.style.key.IlpFloatKey;
import ilog.cpl.style.key.IlpImageKey;
import ilog.cpl.style.key.IlpIntegerKey;
import ilog.cpl.style.key.IlpPatternKey;
import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.internal.IltGraphicSetting;
import ilog.tgo.graphic.internal.IltGraphicSettingDefault;
import ilog.tgo.grprim.Ilt1DPalette;
import ilog.tgo.grprim.Ilt2DPalette;
import ilog.tgo.grprim.IltBlinkingColor;
import ilog.tgo.grprim.IltPalette;
import ilog.tgo.grprim.IltPattern;
import ilog.tgo.model.IltGroup;
import ilog.tgo.model.IltObject;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;
import ilog.tgo.util.internal.IltUncollectable;
import ilog.util.IlLineStyle;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;

import java.awt.Color;
import java.awt.Image;
import java.awt.Shape;

public abstract class IltGroupBase extends IltBaseElement {

    /**
     * Becomes true only when the offscreenCache property is present; from then on
     * SetOffscreenCache stops writing the shared setting and IsOffscreenCacheEnabled answers from
     * offscreenCacheEnabled alone.
     */
    private static boolean offscreenCacheOverridden = false;
    private static boolean offscreenCacheEnabled = false;
    /**
     * Starts at 1000000 and is replaced during class loading when the offscreenMaxArea property
     * holds a parseable integer.
     */
    protected static int OffscreenMaxArea = 1000000;

    static
    {
        Trace.BeginInit(IltGroupBase.class);
        
        String s;
        try {
            // Any value except the exact string "false" enables the cache; for example "no" or ""
            // both give offscreenCacheEnabled = true and mark it overridden.
            s = System.getProperty("ilog.tgo.polygon.offscreenCache");
            if (null != s) {
                offscreenCacheEnabled = !"false".equals(s);
                offscreenCacheOverridden = true;
            }
        }
        catch (SecurityException e)
        {
            // A denied property read sets the flag but leaves offscreenCacheOverridden false, so
            // IsOffscreenCacheEnabled keeps consulting IltSettings and ignores this value.
            offscreenCacheEnabled = true;
        }

        try
        {
            Integer integer;
            // Integer.getInteger returns null both when the property is missing and when it does
            // not parse as a decimal integer, so either case keeps the default area.
            integer = Integer.getInteger("ilog.tgo.polygon.offscreenMaxArea");
            if (null != integer)
                OffscreenMaxArea = integer.intValue();
        }
        catch (SecurityException e)
        {
            offscreenCacheEnabled = true;
        }
        
        // Each setting's default is computed per graphic, but these defaults ignore the graphic
        // argument: LabelPosition always yields Integer 8, the offsets yield a new (0, 0) point,
        // and both flags yield Boolean.FALSE.
        LabelPosition =
            new IltGraphicSetting("IltGroupBase.LabelPosition", new IltGraphicSettingDefault() {
                public Object computeDefault(IltCompositeGraphic g) { return new Integer(8); }
            });

        LabelOffset =
            new IltGraphicSetting("IltGroupBase.LabelOffset", new IltGraphicSettingDefault() {
                public Object computeDefault(IltCompositeGraphic g) { return new IlvPoint(0, 0); }
            });

        DecorationsOffset =
            new IltGraphicSetting("IltGroupBase.DecorationsOffset", new IltGraphicSettingDefault() {
                public Object computeDefault(IltCompositeGraphic g) { return new IlvPoint(0, 0); }
            });

        DecorationsPositionOffset =
            new IltGraphicSetting("IltGroupBase.DecorationsPositionOffset", new IltGraphicSettingDefault() {
                public Object computeDefault(IltCompositeGraphic g) { return new IlvPoint(0, 0); }
            });

        AreDecorationsPinned =
            new IltGraphicSetting("IltGroupBase.AreDecorationsPinned", new IltGraphicSettingDefault() {
                public Object computeDefault(IltCompositeGraphic g) { return Boolean.FALSE; }
            });

        ZoomableOffset =
            new IltGraphicSetting("IltGroupBase.ZoomableOffset", new IltGraphicSettingDefault() {
                public Object computeDefault(IltCompositeGraphic g) { return Boolean.FALSE; }
            });

        IltUncollectable.Register(IltGroupBase.class);
        
        Trace.EndInit(IltGroupBase.class);
    }

    /**
     * Does nothing once a system property has overridden the cache, so that property value wins
     * over this call.
     */
    public static void SetOffscreenCache(boolean value) {
        if (!offscreenCacheOverridden) 
            IltSettings.SetValue("OffscreenCache.Polygon", value);
    }

    public static boolean IsOffscreenCacheEnabled()
    {
        // Without an override, only an explicit Boolean.FALSE disables the cache. For example, an
        // unset setting (null) or Boolean.TRUE both return true.
        return offscreenCacheOverridden? offscreenCacheEnabled: !Boolean.FALSE.equals(IltSettings.GetValue("OffscreenCache.Polygon"));
    }

    public static IltGraphicSetting LabelPosition;

    public static IltGraphicSetting LabelOffset;

    public static IltGraphicSetting DecorationsOffset;

    public static IltGraphicSetting DecorationsPositionOffset;

    public static IltGraphicSetting AreDecorationsPinned;

    public static IltGraphicSetting ZoomableOffset;


    /**
     * Casts the legend to IlpAbstractStyle, so a legend of another type fails with
     * ClassCastException. Both cache and bounding-box flags are raised because border thickness
     * and visibility change the drawn extent.
     */
    public void initMiscResources() {
        super.initMiscResources();
        
        IlpAbstractStyle style = (IlpAbstractStyle) getRoot().getLegend();

        this._selectionBorderThickness =
            style.getInteger(IltObject.SelectionBorderThickness);
        this._alarmBorderThickness =
            style.getInteger(IltObject.AlarmBorderThickness);
        this._alarmBorderVisible =
            style.getBoolean(IltObject.AlarmBorderVisible);
        this._baseSelectionBorderVisible =
            style.getBoolean(IltObject.BaseSelectionBorderVisible);

        this._invalidateCache = true;
        this._invalidateBBox = true;
    }

    /**
     * Called with the new shape before _shape is replaced, so an implementation can compare it
     * with the previous one; returning true keeps the cached rendering valid.
     */
    protected abstract boolean isTranslation(Shape shape);

    public void initShapeResources() {
        super.initShapeResources();
        
        Shape shape = (Shape) getRoot().getGraphicSetting(IltBaseElement.ShapeInManager);
        if (!isTranslation(shape)){
            _invalidateCache = true;
        }
        // Assigned only after the isTranslation test so that test still sees the old shape.
        _shape = shape;

        // Runs even for a pure translation, because moving the shape always moves its box.
        invalidateBoundingBox();
    }

    protected IltGroupBase(IltcGraphicElementAggregate container) {
        super(container);
    }

    /**
     * The border, color and palette fields below are filled by the init methods from the legend
     * and hold no value until those methods have run.
     */
    protected int _alarmBorderThickness;

    protected Color _alarmBorderColor;

    protected boolean _alarmBorderVisible;

    protected IltPalette _alarmBorderPalette;

    protected boolean _baseSelectionBorderVisible;

    protected Color _selectionBorderForegroundColor;

    protected Color _selectionBorderBackgroundColor;

    protected int _selectionBorderThickness;

    protected IlLineStyle _selectionBorderLineStyle;

    /**
     * Always built by initPaletteResources, even when the element is not selected, in which case
     * it wraps a null color.
     */
    protected Ilt1DPalette _selectionBorderPalette;

    protected boolean _reliefBorders;

    protected IlLineStyle _borderLineStyle;

    protected IltPattern _borderPattern;

    protected float _borderWidth;

    protected IlLineStyle _lineStyle;

    protected Color _foreground;

    protected Color _background;

    protected IltPalette _palette;

    protected Color _fillForeground;

    protected Color _fillBackground;

    protected Color _brightborder;

    protected Color _darkborder;

    protected Shape _shape;

    /**
     * Raised by initMiscResources, initPaletteResources and dropResources, and by
     * initShapeResources when the new shape is not a translation.
     */
    protected boolean _invalidateCache = true;

    protected boolean _invalidateBBox = true;

    /**
     * this is true when one of the used colors is a blinking color.
     */
    protected boolean _hasBlinkingColor = false;

    /**
     * Reads colors through getColor so that dropResources can later release each one.
     * _hasBlinkingColor is only ever set to true here; only dropResources lowers it.
     */
    public void initPaletteResources() {
        super.initPaletteResources();
        IltLegend legend = getRoot().getLegend();
        this._foreground = getColor(legend, IltObject.ForegroundColor);
        this._background = getColor(legend, IltObject.BackgroundColor);
        this._lineStyle = legend.getLineStyle(IltObject.LineStyle);

        // The main palette combines line style, foreground and background, so a null line style
        // still produces a palette from the two colors.
        this._palette =
            new Ilt1DPalette(_lineStyle, _foreground, _background);

        this._brightborder = getColor(legend, IltObject.BorderColor);
        this._darkborder = getColor(legend, IltObject.BorderColor2);
        this._reliefBorders = legend.getBoolean(IltObject.ReliefBorders);
        this._borderLineStyle = legend.getLineStyle(IltObject.BorderLineStyle);
        this._borderPattern = legend.getPattern(IltObject.BorderPattern);
        this._borderWidth = legend.getFloat(IltObject.BorderWidth);
        this._alarmBorderColor = getColor(legend, IltObject.AlarmBorderColor);
        // Stays null when the legend gives no alarm border color, so callers must check it before
        // use.
        this._alarmBorderPalette =
            _alarmBorderColor != null ? new Ilt1DPalette(_alarmBorderColor)
                                      : null;
        // The selection colors and line style are read only while isSelected is true; an
        // unselected element gets null for all three.
        this._selectionBorderForegroundColor =
            isSelected
            ? getColor(legend, IltObject.SelectionBorderForegroundColor)
            : null;
        this._selectionBorderBackgroundColor =
            isSelected
            ? getColor(legend, IltObject.SelectionBorderBackgroundColor)
            : null;
        this._selectionBorderLineStyle =
            (IlLineStyle) (isSelected
                           ? legend.getValue(IltObject.SelectionBorderLineStyle)
                           : null);
        // Without a selection line style (always the case when unselected), a single-color palette
        // is built from the foreground, which may itself be null.
        if (_selectionBorderLineStyle == null)
            this._selectionBorderPalette =
                new Ilt1DPalette(_selectionBorderForegroundColor);
        else
            this._selectionBorderPalette =
                new Ilt1DPalette(_selectionBorderLineStyle,
                                 _selectionBorderForegroundColor,
                                 _selectionBorderBackgroundColor);
        
        // determine if one of the used colors is a blinking color.
        if  (_foreground instanceof IltBlinkingColor || 
                _background instanceof IltBlinkingColor ||
                _brightborder instanceof IltBlinkingColor ||
                _darkborder instanceof IltBlinkingColor ||
                _alarmBorderColor instanceof IltBlinkingColor ||
                _selectionBorderForegroundColor instanceof IltBlinkingColor ||
                _selectionBorderBackgroundColor instanceof IltBlinkingColor)
            _hasBlinkingColor = true;
        
        // The cache is invalidated after every palette reload, whether or not any value changed.
        this._invalidateCache = true;
    }

    /**
     * Releases the fill colors as well, which only createFillPalette sets, and clears the blinking
     * flag so the next initPaletteResources can recompute it.
     */
    public void dropResources() {
        super.dropResources();
        dropColor(this._foreground);
        dropColor(this._background);
        dropColor(this._brightborder);
        dropColor(this._darkborder);
        dropColor(this._alarmBorderColor);
        dropColor(this._selectionBorderForegroundColor);
        dropColor(this._selectionBorderBackgroundColor);
        dropColor(this._fillForeground);
        dropColor(this._fillBackground);
                
        this._invalidateCache = true;
        this._hasBlinkingColor = false;
    }

    // Builds the fill palette from the fill style read in the legend.
    protected Ilt2DPalette createFillPalette (IltLegend style,
                                    IlpIntegerKey enum_style,
                                    IlpColorKey enum_foreground,
                                    IlpColorKey enum_background,
                                    IlpPatternKey enum_pattern,
                                    IlpImageKey enum_image,
                                    IlpFloatKey enum_angle,
                                    IlpFloatKey enum_start,
                                    IlpFloatKey enum_end) {
        Image icon = null;
        // Keeping the fill colors in fields lets dropResources release them. They are not part of
        // the blinking-color check in initPaletteResources.
        this._fillForeground  = getColor(style, enum_foreground);
        this._fillBackground  = getColor(style, enum_background);
        Ilt2DPalette result = null;
        // The integer picks the palette kind: 0 gives an empty palette, 1 solid, 2 and 3 a
        // gradient, 4 an image, and any other value (for example 5 or -1) a pattern.
        int nstyle = style.getInteger(enum_style);

        switch (nstyle) {
        case 0:
            result = new Ilt2DPalette(); // null-pattern
            break;

        case 1:
            result = new Ilt2DPalette(_fillForeground,
                                      _fillBackground,
                                      IltPattern.Solid);
            break;

        case 2:
        case 3:
            // The style number itself is passed on so the palette can tell the two gradient kinds
            // apart, using the angle, start and end read from the legend.
            result =
                new Ilt2DPalette(nstyle,
                                 _fillForeground,
                                 _fillBackground,
                                 style.getFloat(enum_angle),
                                 style.getFloat(enum_start),
                                 style.getFloat(enum_end));
            break;

        case 4:
            icon = style.getImage(enum_image);
            // A missing image falls back to a solid fill with the same two colors instead of
            // failing.
            result = icon != null
                     ? new Ilt2DPalette(_fillForeground, _fillBackground, icon)
                     : new Ilt2DPalette(_fillForeground, _fillBackground, IltPattern.Solid);
            break;

        default: 
            IltPattern pattern  = (IltPattern)style.getValue(enum_pattern);
            // A missing pattern also falls back to solid, so every branch except style 0 yields a
            // two-color palette.
            result = pattern != null
                     ? new Ilt2DPalette(_fillForeground, _fillBackground, pattern)
                     : new Ilt2DPalette(_fillForeground, _fillBackground, IltPattern.Solid);
        }
        return result;
    }

    /**
     * Null until computePositionDependentThings has run once.
     */
    private IlvRect linkConnectionBox;

    /**
     * Unless the legend says links connect to the base, prefers the bounds of the link connection
     * decoration. Without that decoration, or when links do connect to the base, it falls back to
     * the element's own rectangle.
     */
    public void computePositionDependentThings() {
        IltCompositeGraphic g = getRoot();
        // unless links connect to the base, use the link connection decoration's bounds
        if (! g.getLegend().getBoolean(IltGroup.LinksConnectToBase)) {
            IltcGraphicChild ld = 
                (IltcGraphicChild)g.getBaseParameter(_LinkConnectionDecoration);
            if (ld != null) {
                this.linkConnectionBox = ld.getBoundingBox();
                // The early return keeps the decoration bounds from being overwritten by the
                // fallback below.
                return;
            }
        }
        this.linkConnectionBox = this.getRect();
    }

    /**
     * Returns the cached box without recomputing, so it reflects the last
     * computePositionDependentThings call and is null before the first one.
     */
    public IlvRect linkConnectionRect() {
        return this.linkConnectionBox;
    }
    
    /**
     * Empty on purpose: invoking any static method forces class initialization, so calling it runs
     * the static block above.
     */
    public static void ForceInit(IltForceClassInit forceInit) {}
}
