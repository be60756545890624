/*
 * Builds network-element graphics: it declares four graphic settings with per-graphic defaults,
 * copies legend values into the renderer, and sizes and centers the element's rectangle.
 * initRendererResources stores the collapsed flag and initMiscResources reads the optional
 * size-ratio transformer. initShapeResources then reads the center point, asks the renderer for a
 * preferred size, adjusts it, and passes it to resizeRect. resizeRect positions _rect around
 * centerPoint, so centerPoint must be set first. The collapse flag and size ratio only count if
 * their init methods ran before initShapeResources.
 */
package ilog.tgo.graphic.internal.base;

import ilog.cpl.IlpSystem;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.internal.IltBlinking;
import ilog.tgo.graphic.internal.IltDimension;
import ilog.tgo.graphic.internal.IltGraphicRepresentationStyle;
import ilog.tgo.graphic.internal.IltGraphicSetting;
import ilog.tgo.graphic.internal.IltGraphicSettingDefault;
import ilog.tgo.graphic.renderer.IltBaseRenderer;
import ilog.tgo.graphic.renderer.IltNEBaseRenderer;
import ilog.tgo.graphic.renderer.IltTinyBaseRenderer;
import ilog.tgo.grprim.IltLineStyle;
import ilog.tgo.model.IltBTS;
import ilog.tgo.model.IltNetworkElement;
import ilog.tgo.model.IltObject;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;
import ilog.tgo.util.internal.IltUncollectable;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Dimension;
import java.net.URL;

/**
 * This is the mother class for all Network Element Graphic Objects.
 */
public class IltNetworkElementBase extends IltRenderableBase {
    /** This is a graphic setting. */
    public static IltGraphicSetting CenterPoint;
    /** This is a graphic setting. */
    public static IltGraphicSetting SizeRatio;
    /** This is a graphic setting. */
    public static IltGraphicSetting Collapsed;
    /** This is a graphic setting. */
    public static IltGraphicSetting LabelOffset;

    // center point in view
    protected IlvPoint centerPoint;

    // is the NE collapsed
    protected boolean isCollapsed;

    // the ratio to resize the preferred size
    protected IlvTransformer sizeRatio;

    static {
        // The Trace begin and end calls bracket the creation of the settings and the class
        // registration with IltUncollectable.
        Trace.BeginInit(IltNetworkElementBase.class);

        // Each computeDefault call builds a new IlvPoint, so no two graphics share one mutable
        // default point.
        CenterPoint = new IltGraphicSetting("IltNetworkElement.CenterPoint", new IltGraphicSettingDefault() {
            @Override
            public Object computeDefault(IltCompositeGraphic graphic) {
                return new IlvPoint(0.0f, 0.0f);
            }
        });

        // A null default matches the case that initShapeResources treats as no scaling for the
        // sizeRatio field.
        SizeRatio = new IltGraphicSetting("IltNetworkElement.SizeRatio", new IltGraphicSettingDefault() {
            @Override
            public Object computeDefault(IltCompositeGraphic graphic) {
                return null;
            }
        });

        // New elements start expanded unless the setting is changed.
        Collapsed = new IltGraphicSetting("IltNetworkElement.Collapsed", new IltGraphicSettingDefault() {
            @Override
            public Object computeDefault(IltCompositeGraphic graphic) {
                return Boolean.FALSE;
            }
        });

        LabelOffset = new IltGraphicSetting("IltNetworkElementBase.LabelOffset", new IltGraphicSettingDefault() {
            @Override
            public Object computeDefault(IltCompositeGraphic graphic) {
                return new IlvPoint();
            }
        });

        IltUncollectable.Register(IltNetworkElementBase.class);
        Trace.EndInit(IltNetworkElementBase.class);
    }

    /** calls super, and then initializes renderer's resources with parameter from the legend in specific
     * DataObject needed..
     */
    @Override
    protected void initRendererResources(IltCompositeGraphic grobj, IltBaseRenderer renderer) {
        // The superclass sets up its resources first; everything below only adds element-specific
        // values read from the same legend.
        super.initRendererResources(grobj, renderer);
        IltLegend theLegend = grobj.getLegend();

        // The flag is kept on this object as well as on the renderer, because initShapeResources
        // later passes it to getPreferredSize to pick the collapsed or expanded size.
        this.isCollapsed = theLegend.getBoolean(IltNetworkElement.IsCollapsed);
        if (renderer instanceof IltNEBaseRenderer) {
            ((IltNEBaseRenderer) renderer).setCollapsed(this.isCollapsed);
        }

        // Only the first matching branch of this instanceof chain runs. A renderer type that
        // passed more than one test would receive only the earlier branch's settings, so keep that
        // in mind when reordering or adding branches.
        if (renderer instanceof IltNEBaseRenderer.MD) {
            IltNEBaseRenderer.MD theRend = (IltNEBaseRenderer.MD) renderer;
            theRend.setShadowColor(theLegend.getColor(IltNetworkElement.MDShadowColor));
            theRend.setRedButtonColor(theLegend.getColor(IltNetworkElement.MDRedButtonColor));
            theRend.setGreenButtonColor(theLegend.getColor(IltNetworkElement.MDGreenButtonColor));
        } else if (renderer instanceof IltNEBaseRenderer.Server) {
            IltNEBaseRenderer.Server theRend = (IltNEBaseRenderer.Server) renderer;
            theRend.setGridColor(theLegend.getColor(IltNetworkElement.ServerGridColor));
            theRend.setButtonColor(theLegend.getColor(IltNetworkElement.ServerButtonColor));
        } else if (renderer instanceof IltNEBaseRenderer.NMW) {
            IltNEBaseRenderer.NMW theRend = (IltNEBaseRenderer.NMW) renderer;
            // The alarm color is shown when the object has one and it is either not blinking or in
            // the on phase of IltBlinking.isOnOff. When blinking in the off phase, the normal
            // screen color is used, which produces the visible alternation.
            if (theLegend.getBoolean(IltObject.HasAlarmColor) && (!grobj.isBlinking() || IltBlinking.isOnOff)) {
                theRend.setScreenColor(theLegend.getColor(IltObject.MappedColor));
            } else {
                theRend.setScreenColor(theLegend.getColor(IltNetworkElement.NMWScreenColor));
            }
            // The button color does not depend on alarm or blink state.
            theRend.setButtonColor(theLegend.getColor(IltNetworkElement.NMWButtonColor));
        } else if (renderer instanceof IltNEBaseRenderer.BSC) {
            IltNEBaseRenderer.BSC theRend = (IltNEBaseRenderer.BSC) renderer;
            theRend.setActiveBorderWidth(theLegend.getInteger(IltNetworkElement.BSCActiveBorderThickness));
        } else if (renderer instanceof IltNEBaseRenderer.MSC) {
            IltNEBaseRenderer.MSC theRend = (IltNEBaseRenderer.MSC) renderer;
            theRend.setActiveBorderWidth(theLegend.getInteger(IltNetworkElement.BSCActiveBorderThickness));
        } else if (renderer instanceof IltNEBaseRenderer.BTS) {
            IltNEBaseRenderer.BTS theRend = (IltNEBaseRenderer.BTS) renderer;
            // BTS renderers read their border thickness from the BTS-specific legend key.
            theRend.setActiveBorderWidth(theLegend.getInteger(IltNetworkElement.BTSActiveBorderThickness));
        } else if (renderer instanceof IltNEBaseRenderer.BTSEquipment) {
            IltNEBaseRenderer.BTSEquipment theRend = (IltNEBaseRenderer.BTSEquipment) renderer;
            // Radius and antialiasing come from IltBTS keys rather than IltNetworkElement keys.
            theRend.setRadius(theLegend.getInteger(IltBTS.BTSEquipmentRadius));
            theRend.setAntialiasing(theLegend.getBoolean(IltBTS.AntennaAntialiasing));
        } else if (renderer instanceof IltNEBaseRenderer.General) {
            IltNEBaseRenderer.General theRend = (IltNEBaseRenderer.General) renderer;

            // Without a view, the image is resolved through the system default context, so icons
            // still load for graphics not yet attached to a view.
            IlpGraphicView graphicView = grobj.getView();
            URL imageURL = (graphicView != null ? graphicView.getContext() : IlpSystem.GetDefaultContext())
                    .getImageRepository().getImageURL(theLegend.getImage(IlpObjectKeys.Icon));
            // If the repository cannot resolve the icon, the renderer keeps whatever icon it
            // already had.
            if (imageURL != null) {
                theRend.setIcon(imageURL.toString());
            }
            // The icon position, shape type and size values are copied as the legend gives them,
            // with no range checks here.
            theRend.setIconPosition(
                    theLegend.getInteger(IlpObjectKeys.IconPosition));
            theRend.setShapeType(
                    theLegend.getInteger(IlpObjectKeys.ShapeType));
            theRend.setShapeWidth(
                    theLegend.getFloat(IlpObjectKeys.ShapeWidth));
            theRend.setShapeHeight(
                    theLegend.getFloat(IlpObjectKeys.ShapeHeight));
            theRend.setShapeAspectRatio(
                    theLegend.getFloat(IlpObjectKeys.ShapeAspectRatio));
            theRend.setKeepingAspectRatio(
                    theLegend.getBoolean(IlpObjectKeys.KeepingAspectRatio));
            // The auto-resize modes and their margins are set separately for each axis.
            theRend.setHorizontalAutoResizeMode(
                    theLegend.getInteger(IlpObjectKeys.HorizontalAutoResizeMode));
            theRend.setVerticalAutoResizeMode(
                    theLegend.getInteger(IlpObjectKeys.VerticalAutoResizeMode));
            theRend.setHorizontalAutoResizeMargin(
                    theLegend.getFloat(IlpObjectKeys.HorizontalAutoResizeMargin));
            theRend.setVerticalAutoResizeMargin(
                    theLegend.getFloat(IlpObjectKeys.VerticalAutoResizeMargin));
            theRend.setBorderColor(
                    theLegend.getColor(IlpObjectKeys.StrokeColor));
            theRend.setBorderWidth(
                    theLegend.getFloat(IlpObjectKeys.StrokeWidth));
            theRend.setBorderEndCap(
                    theLegend.getInteger(IlpObjectKeys.StrokeEndCaps));
            theRend.setBorderLineJoin(
                    theLegend.getInteger(IlpObjectKeys.StrokeLineJoins));
            theRend.setBorderMiterLimit(
                    theLegend.getFloat(IlpObjectKeys.StrokeMiterLimit));
            // The legend holds the dash pattern as boxed Floats, and this loop unboxes them into
            // the primitive array the line-style factory takes. For example, {4f, 2f} becomes
            // {4.0, 2.0}. A null array leaves the current border line style unchanged.
            Float[] dashArray = (Float[]) theLegend.getValue(IlpObjectKeys.StrokeDashArray);
            if (dashArray != null) {
                float[] patternArray = new float[dashArray.length];
                for (int i = 0; i < dashArray.length; i++) {
                    patternArray[i] = dashArray[i].floatValue();
                }
                theRend.setBorderLineStyle(IltLineStyle.GetAlternatingLineStyle(patternArray));
            }
            // The dash phase is applied even when no dash array was given.
            theRend.setBorderLineStylePhase(
                    theLegend.getFloat(IlpObjectKeys.StrokeDashPhase));
            // The foreground and background colors come last and apply only to General renderers.
            theRend.setForeground(
                    theLegend.getColor(IlpObjectKeys.ForegroundColor));
            theRend.setBackground(
                    theLegend.getColor(IlpObjectKeys.BackgroundColor));
        }
    }

    /** These are resources required by the shape.<br>
     * Must be overloaded by specific classes to initialize sub-shapes or any
     * resources used to manage the position or size of the shape */
    @Override
    public void initMiscResources() {
        // This runs after the superclass's miscellaneous setup. The ratio may be null, which
        // initShapeResources treats as no scaling.
        super.initMiscResources();

        IltLegend theLegend = getRoot().getLegend();
        // The value must be an IlvTransformer or null, or the cast fails.
        this.sizeRatio = (IlvTransformer) theLegend.getValue(IltNetworkElement.SizeRatio);
    }

    /** Initialize shape resources, including location. */
    @Override
    public void initShapeResources() {
        // The superclass work runs before the center point is read and the rectangle is sized.
        super.initShapeResources();

        Dimension szPref;
        IltCompositeGraphic grobj;

        // The center point is taken from the root composite's ShapeInManager setting and must be
        // non-null before resizeRect runs.
        grobj = getRoot();

        // initialization of location
        centerPoint = (IlvPoint) grobj.getGraphicSetting(IltBaseElement.ShapeInManager);

        // resize
        IltNEBaseRenderer renderer = (IltNEBaseRenderer) _renderer;
        // Tiny style always asks for the expanded preferred size and then constrains it by the
        // tiny default width and height. Neither the collapse flag nor the size ratio affects tiny
        // elements.
        if (grobj.getGraphicRepresentationStyle() == IltGraphicRepresentationStyle.Tiny) {
            szPref = renderer.getPreferredSize(false);

            IlvRect constrainedRect = constrainSize(IltTinyBaseRenderer.defaultSizeWidth,
                                                    IltTinyBaseRenderer.defaultSizeHeight,
                                                    szPref.width,
                                                    szPref.height);
            resizeRect(constrainedRect.width, constrainedRect.height);
        } else {
            // Other styles ask for the collapsed or expanded size according to the flag read in
            // initRendererResources.
            szPref = renderer.getPreferredSize(this.isCollapsed);
            float wd = szPref.width;
            float ht = szPref.height;
            // The ratio transformer is applied to the preferred size and each side is rounded to a
            // whole unit. For example, if it scales by 1.25, a 30x20 size becomes 37.5x25 and then
            // 38x25.
            if (this.sizeRatio != null) {
                IltDimension rszdDim = new IltDimension(szPref.width, szPref.height);
                rszdDim.apply(this.sizeRatio);
                wd = Math.round(rszdDim.width);
                ht = Math.round(rszdDim.height);
            }
            // The size is unchanged when no ratio is set.
            resizeRect(wd, ht);
        }
    }

    /** Returns the center point of the shape.
     * @return the center point
     */
    public IlvPoint getCenterPoint() {
        // This returns the field itself, so a caller changing the point changes this element's
        // center.
        return this.centerPoint;
    }

    /** modify the _rect according to the two parameters width and height, which  represent
     * the width and height in the _renderer coordinate system.
     * Internally, resize the rectangle for width and height in the current graphic
     * coordinate system (view) and modify _rect to reflect it.
     * In order to center the rectangle locating at the centerPoint, upper left corner's
     * coordinates are modified to reflect it.
     */
    @Override
    public void resizeRect(float wd, float ht) {
        // This rewrites _rect in place so it is centered on centerPoint. For example, center
        // (100,50) with width 30 and height 20 gives x=85, y=40, covering 85..115 by 40..60.
        IlvRect myrect = _rect;
        myrect.x = this.centerPoint.x - wd * .5f;
        myrect.y = this.centerPoint.y - ht * .5f;
        myrect.width = wd;
        myrect.height = ht;

        // to force the recomputation of boundingBox later on
        invalidateBoundingBox();
        // The superclass runs after _rect already holds the centered bounds.
        super.resizeRect(wd, ht);
    }

    //----------------------------------------------------------------
    //  Constructor
    //----------------------------------------------------------------

    public IltNetworkElementBase(IltcGraphicElementAggregate aggregateElement) {
        // All resources are set up later by the init methods, not here.
        super(aggregateElement);
    }

    /** This method must be called once directly for each class that should be initialized.
     * The real code is done by the static block
     * You must always have a ForceInit method, even if it's empty
     * It should never need to be overloaded.
     */
    public static void ForceInit(IltForceClassInit unusedDummy) {
    }
}
