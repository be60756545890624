/*
 * Builds off-page connector graphics that are centered on a point. initRendererResources reads
 * width, height, depressed state and alarm state from the legend and sets relief, border colors
 * and the preferred size on the renderer. initShapeResources reads the center point and resizes
 * from that preferred size, or from odd tiny defaults in Tiny style. resizeRect centers _rect on
 * the point. The inner graphic draws a diamond ghost for diamond renderers and the inherited ghost
 * otherwise.
 */
package ilog.tgo.graphic.internal.base;

import ilog.cpl.style.IlpAbstractStyle;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.IltGraphicRepresentationStyle;
import ilog.tgo.graphic.internal.IltGraphicSetting;
import ilog.tgo.graphic.internal.IltGraphicSettingDefault;
import ilog.tgo.graphic.renderer.IltBaseRenderer;
import ilog.tgo.graphic.renderer.IltOPCBaseRenderer;
import ilog.tgo.graphic.renderer.IltTinyBaseRenderer;
import ilog.tgo.graphic.renderer.internal.IltRendererUtilities;
import ilog.tgo.grprim.IltLineStyle;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltOffPageConnector;
import ilog.tgo.resource.IltrColor;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;
import ilog.tgo.util.internal.IltUncollectable;
import ilog.util.IlGraphicPrim;
import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * This is the mother class for all Off Page Connector Graphic Objects.
 */
public class IltOffPageConnectorBase extends IltRenderableBase {
    /** This is a graphic setting. */
    public static IltGraphicSetting CenterPoint;
    /** This is a graphic setting. */
    public static IltGraphicSetting LabelPosition;
    /** This is a graphic setting. */
    public static IltGraphicSetting LabelOffset;
    /** This is a graphic setting. */
    public static IltGraphicSetting Depressed;

    // center point in view
    protected IlvPoint _centerPoint;


    static {
        // Trace calls bracket the registration of the four settings and of the class with
        // IltUncollectable.
        Trace.BeginInit(IltOffPageConnectorBase.class);

        // A new point is built on each call, so graphics never share a mutable default.
        CenterPoint = new IltGraphicSetting("IltOffPageConnectorBase.CenterPoint",
        new IltGraphicSettingDefault() {
            @Override
            public Object computeDefault(IltCompositeGraphic grobj) {
                return new IlvPoint(0.0f, 0.0f);
            }
        });
        // The default label position is a new boxed Integer 8 on each call.
        LabelPosition = new IltGraphicSetting("IltOffPageConnectorBase.LabelPosition", new IltGraphicSettingDefault() {
            @Override
            public Object computeDefault(IltCompositeGraphic grobj) {
                return new Integer(8);
            }
        });
        LabelOffset = new IltGraphicSetting("IltOffPageConnectorBase.LabelOffset", new IltGraphicSettingDefault() {
            @Override
            public Object computeDefault(IltCompositeGraphic grobj) {
                return new IlvPoint();
            }
        });

        // Connectors start not depressed by default.
        Depressed = new IltGraphicSetting("IltOffPageConnectorBase.Depressed", new IltGraphicSettingDefault() {
            @Override
            public Object computeDefault(IltCompositeGraphic grobj) {
                return Boolean.FALSE;
            }
        });

        IltUncollectable.Register(IltOffPageConnectorBase.class);
        Trace.EndInit(IltOffPageConnectorBase.class);
    }


    /** calls super, and then initializes renderer's resources with parameter from the legend in specific
     * DataObject needed..
     */
    @Override
    protected void initRendererResources(IltCompositeGraphic grobj, IltBaseRenderer renderer) {
        // The superclass setup runs first. The cast below requires every renderer passed here to
        // be an IltOPCBaseRenderer, or it throws ClassCastException.
        super.initRendererResources(grobj, renderer);
        IlpAbstractStyle theLegend = grobj.getLegend();
        IltOPCBaseRenderer theRend = (IltOPCBaseRenderer) renderer;

        // These legend sizes become the renderer's preferred size at the end of this method. Only
        // the Diamond branch adjusts them.
        float wd = theLegend.getFloat(IlpObjectKeys.ShapeWidth);
        float ht = theLegend.getFloat(IlpObjectKeys.ShapeHeight);
        Dimension szPref = new Dimension();

        // we have now two different classes
        if (renderer instanceof IltOPCBaseRenderer.Diamond) {
            IltOPCBaseRenderer.Diamond dia = (IltOPCBaseRenderer.Diamond) renderer;
            boolean depr = theLegend.getBoolean(IltOffPageConnector.Depressed);
            dia.setDepressed(depr);
            // force odd size
            int uiWidth = (int) Math.ceil(wd);
            // The sizes are rounded up and compared for evenness.
            int uiHeight = (int) Math.ceil(ht);

            // An even rounded size is bumped by one. For example, 10.0 becomes 11. A size like
            // 10.3 rounds up to 11, which is odd, so it is left as is and Dimension.setSize rounds
            // it up to 11 later. The aim is that the result always has a middle pixel.
            if (uiWidth % 2 == 0) {
                wd = uiWidth + 1;
            }
            if (uiHeight % 2 == 0) {
                ht = uiHeight + 1;
            }

            // Relief borders are off and patterns are cleared, so the depressed look comes only
            // from the two border colors below.
            renderer.setReliefBorders(false);
            renderer.setBorderLineStyle(IltLineStyle.Solid);

            renderer.setBorderPattern(null);
            renderer.setPattern(null);

            // With an alarm color, two variants of the current foreground are derived with factors
            // 1.9 and 0.7, falling back to OffpageBack when there is no foreground. The depressed
            // state swaps which variant goes to BorderColor and which to BorderColor2. The
            // foreground is left alone, so the alarm color shows through.
            if (theLegend.getBoolean(IltObject.HasAlarmColor)) {
                Color color = renderer.getForeground();
                if (color == null) {
                    color = IltrColor.OffpageBack;
                }

                int iColor = color.getRGB();
                int iColor1 = IltRendererUtilities.modifyColor(iColor, 1.9f);
                Color brightColor = new Color(iColor1);

                int iColor2 = IltRendererUtilities.modifyColor(iColor, .7f);
                Color darkColor = new Color(iColor2);

                if (depr) {
                    renderer.setBorderColor2(darkColor);
                    renderer.setBorderColor(brightColor);
                } else {
                    renderer.setBorderColor2(brightColor);
                    renderer.setBorderColor(darkColor);
                }
            } else {
                // Without an alarm color, the foreground is replaced by a fixed palette, and light
                // and shadow swap places when depressed.
                if (depr) {
                    renderer.setForeground(IltrColor.OffpageDepressedBack);
                    renderer.setBorderColor2(IltrColor.OffpageDepressedShadow);
                    renderer.setBorderColor(IltrColor.OffpageDepressedLight);
                } else {
                    renderer.setForeground(IltrColor.OffpageBack);
                    renderer.setBorderColor2(IltrColor.OffpageLight);
                    renderer.setBorderColor(IltrColor.OffpageShadow);
                }
            }

            // The relief thickness is set after the colors for diamonds.
            dia.setReliefThickness(theLegend.getInteger(IltOffPageConnector.ReliefThickness));
        } else if (renderer instanceof IltOPCBaseRenderer.Clover) {
            // The Clover branch repeats the Diamond color and relief logic but does not force odd
            // sizes.
            IltOPCBaseRenderer.Clover clv = (IltOPCBaseRenderer.Clover) renderer;
            boolean depr = theLegend.getBoolean(IltOffPageConnector.Depressed);
            clv.setDepressed(depr);

            renderer.setReliefBorders(false);
            renderer.setBorderLineStyle(IltLineStyle.Solid);

            renderer.setBorderPattern(null);
            renderer.setPattern(null);

            if (theLegend.getBoolean(IltObject.HasAlarmColor)) {
                Color color = renderer.getForeground();
                if (color == null) {
                    color = IltrColor.OffpageBack;
                }

                int iColor = color.getRGB();
                int iColor1 = IltRendererUtilities.modifyColor(iColor, 1.9f);
                Color brightColor = new Color(iColor1);

                int iColor2 = IltRendererUtilities.modifyColor(iColor, .7f);
                Color darkColor = new Color(iColor2);

                if (depr) {
                    renderer.setBorderColor2(darkColor);
                    renderer.setBorderColor(brightColor);
                } else {
                    renderer.setBorderColor2(brightColor);
                    renderer.setBorderColor(darkColor);
                }
            } else {
                if (depr) {
                    renderer.setForeground(IltrColor.OffpageDepressedBack);
                    renderer.setBorderColor2(IltrColor.OffpageDepressedShadow);
                    renderer.setBorderColor(IltrColor.OffpageDepressedLight);
                } else {
                    renderer.setForeground(IltrColor.OffpageBack);
                    renderer.setBorderColor2(IltrColor.OffpageLight);
                    renderer.setBorderColor(IltrColor.OffpageShadow);
                }
            }
            // Clovers read the relief thickness from the same legend key as diamonds.
            clv.setReliefThickness(theLegend.getInteger(IltOffPageConnector.ReliefThickness));
        }
        // This is a separate if, not part of the else chain, so any Standard renderer gets the
        // relief distance whether or not a branch above also matched.
        if (renderer instanceof IltOPCBaseRenderer.Standard) {
            IltOPCBaseRenderer.Standard std = (IltOPCBaseRenderer.Standard) renderer;
            std.setReliefDistance(theLegend.getInteger(IltOffPageConnector.ReliefDistance));
        }
        // Dimension.setSize(double, double) rounds each value up to an int.
        szPref.setSize(wd, ht);

        // initShapeResources later reads this size back for non-tiny connectors.
        theRend.setPreferredSize(szPref);
    }

    /** Initialize shape resources, including location. */
    @Override
    public void initShapeResources() {
        super.initShapeResources();
        Dimension szPref;
        IltCompositeGraphic grobj;
        IltOPCBaseRenderer theRend;

        // The center point comes from the root's ShapeInManager setting and must be set before
        // resizeRect.
        grobj = getRoot();

        // initialization of location
        _centerPoint = (IlvPoint) grobj.getGraphicSetting(IltBaseElement.ShapeInManager);

        // resize
        theRend = (IltOPCBaseRenderer) _renderer;
        // Tiny style constrains the preferred size by the tiny defaults after making them odd, by
        // subtracting one from an even value. A default of 16 would become 15 while 15 stays 15.
        // This matches the odd sizes the Diamond branch produces.
        if (grobj.getGraphicRepresentationStyle() == IltGraphicRepresentationStyle.Tiny) {
            // use TinyObjects values
            szPref = theRend.getPreferredSize();

            // use odd sizes
            int uiWidth = IltTinyBaseRenderer.defaultSizeWidth;
            uiWidth = (uiWidth % 2 == 0) ? uiWidth - 1 : uiWidth;
            int uiHeight = IltTinyBaseRenderer.defaultSizeHeight;
            uiHeight = (uiHeight % 2 == 0) ? uiHeight - 1 : uiHeight;

            IlvRect constrainedRect = constrainSize(uiWidth, uiHeight, szPref.width, szPref.height);
            resizeRect(constrainedRect.width, constrainedRect.height);

        } else {
            // Other styles use the preferred size unchanged, including any odd-size adjustment
            // made for diamonds.
            szPref = theRend.getPreferredSize();
            resizeRect(szPref.width, szPref.height);
        }
    }

    /** Returns the center point of the shape.
     * @return the center point
     */
    public IlvPoint getCenterPoint() {
        // This returns the field itself, not a copy.
        return _centerPoint;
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
        // The rectangle is centered on _centerPoint. For example, center (20,20) with width 11
        // gives x=14.5 and a right edge of 25.5.
        IlvRect theRect = _rect;
        theRect.x = _centerPoint.x - 0.5f * wd;
        theRect.y = _centerPoint.y - 0.5f * ht;
        theRect.width = wd;
        theRect.height = ht;

        // to force the recomputation of boundingBox later on
        invalidateBoundingBox();
        // The superclass runs once _rect holds the centered bounds.
        super.resizeRect(wd, ht);
    }

    /**
     * The ghost-drawing subclass below replaces the inherited graphic.
     */
    public @Override IlvGraphic createGraphic() {
        return new IltOffPageConnectorBase.GraphicWithRenderer(_renderer);
    }

    /**
     * This is a non-static inner class, so it reads the enclosing connector's rectangle through
     * IltOffPageConnectorBase.this.
     */
    protected class GraphicWithRenderer extends IltRenderableBase.GraphicWithRenderer {
        public GraphicWithRenderer(IltBaseRenderer renderer) {
            super(renderer);
        }

        @Override
        public void drawGhost(Graphics g, IlvTransformer t) {
            // The rectangle is cloned so that transforming and flooring do not change the
            // connector's own _rect.
            if (getRenderer() instanceof IltOPCBaseRenderer.Diamond) {
                IlvRect r = (IlvRect) IltOffPageConnectorBase.this.getRect().clone();

                if (t != null) {
                    t.applyFloor(r);
                } else {
                    r.floor();
                }
                // The end corners are inclusive, hence the minus one. For example, x=10 with width
                // 11 gives ix2=20, covering 11 pixels.
                int ix1 = (int) r.x;
                int iy1 = (int) r.y;
                int ix2 = ix1 + (int) r.width - 1;
                int iy2 = iy1 + (int) r.height - 1;

                IlGraphicPrim.DrawDiamond(g, ix1, iy1, ix2, iy2);
            } else {
                // Renderers that are not diamonds keep the inherited ghost outline.
                super.drawGhost(g, t);
            }
        }
    }
    //----------------------------------------------------------------
    //  Constructor
    //----------------------------------------------------------------

    public IltOffPageConnectorBase(IltcGraphicElementAggregate aggregateElement) {
        // Resources are set up later by the init methods.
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
