/*
 * Wraps a JViews IlvGraphic that initRenderer takes from the root graphic's base parameter under
 * the JViewsGraphic key. The inner renderer forwards drawing, hit testing and bounds to that
 * graphic. initShapeResources sizes the element rectangle from the graphic's bounds and then fits
 * the graphic into it. initRendererResources copies legend values onto the graphic when it is an
 * IlvGeneralNode. initRenderer must run before the other two, because they dereference
 * _ilvgraphic.
 */
package ilog.tgo.graphic.internal.base;

import ilog.cpl.IlpSystem;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.service.IlpImageRepository;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.internal.IltGraphicRepresentationStyle;
import ilog.tgo.graphic.renderer.IltBaseRenderer;
import ilog.tgo.graphic.renderer.IltTinyBaseRenderer;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;
import ilog.tgo.util.internal.IltUncollectable;
import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.sdm.graphic.IlvGeneralNode;

import java.awt.Graphics;
import java.net.URL;

public abstract class IltJViewsBase extends IltRenderableBase {

    static
    {
        Trace.BeginInit(IltJViewsBase.class);
        // This string is the key initRenderer uses to fetch the wrapped graphic from the root's
        // base parameters.
        JViewsGraphic = "IltJViewsBase.JViewsGraphic";
        IltUncollectable.Register(IltJViewsBase.class);
        Trace.EndInit(IltJViewsBase.class);
    }

    public static final Object JViewsGraphic;

    protected IlvGraphic _ilvgraphic;

    /**
     * Inner, not static, so each renderer reaches the _ilvgraphic of its own enclosing element.
     */
    public class GraphicRenderer extends IltBaseRenderer {

        /**
         * Loads nothing; the wrapped graphic keeps its own style, set by initRendererResources of
         * the enclosing class.
         */
        protected void initResources(IltCompositeGraphic g) {
        }

        protected boolean isExtraBorderOutside() {
            return true;
        }

        /**
         * Maps the element rectangle onto bbox. For example, rect (0,0,20,10) drawn into bbox
         * (100,50,40,20) scales by 2 and shifts by (100,50). A zero width or height would make
         * that mapping degenerate, so the caller's transformer is used instead.
         */
        public void drawMain(Graphics g, IlvTransformer t, IlvRect bbox)
        {
            IlvTransformer t2;
            if (bbox.width != 0 && bbox.height != 0) {
                t2 = new IlvTransformer();
                IlvTransformer.computeTransformer(IltJViewsBase.this.getRect(), bbox, t2);
            } else {
                t2 = t;
            }
            IltJViewsBase.this._ilvgraphic.draw(g, t2);    
        }

        protected boolean containsMain(IlvPoint p, IlvPoint tp, IlvTransformer t, IlvRect eps) 
        {
            return IltJViewsBase.this._ilvgraphic.contains(p, tp, t);
        }
        
        /**
         * With flag set, the renderer's own extra bounds (such as borders) are merged into the
         * graphic's box.
         */
        public IlvRect boundingBox(IlvTransformer t, IlvRect bbox, boolean flag)
        {
            IlvRect result = IltJViewsBase.this._ilvgraphic.boundingBox(t);
            if (flag)
                result.add(super.boundingBoxWithTransformer(t, bbox, flag));
            return result;
        }
    }

    protected void initRenderer(IltCompositeGraphic g) {
        // Fails with ClassCastException if the parameter is not an IlvGraphic; a null parameter
        // leaves later methods to fail on dereference.
        _ilvgraphic = (IlvGraphic)g.getBaseParameter(JViewsGraphic);
        this._renderer = new GraphicRenderer();
    }

    public void initShapeResources() {
        super.initShapeResources();
        
        IltCompositeGraphic g = getRoot();

        // General nodes are measured by their base bounding box. In Tiny style that size is
        // constrained to the tiny renderer's default size; other graphics are constrained to 14 by
        // 14.
        if (_ilvgraphic instanceof IlvGeneralNode) {
            IlvGeneralNode node = (IlvGeneralNode)_ilvgraphic;
            IlvRect bbox = node.getBaseBoundingBox(null);
            IlvRect locBbox = bbox;
            if (g.getGraphicRepresentationStyle() == IltGraphicRepresentationStyle.Tiny) {
                locBbox = constrainSize(IltTinyBaseRenderer.defaultSizeWidth, IltTinyBaseRenderer.defaultSizeHeight, locBbox.width, locBbox.height);
            }
            resizeRect(locBbox.width, locBbox.height);
            // A transform is applied only when the node's box differs from the resized rectangle,
            // which avoids needless work when the sizes already match.
            if (!_rect.equals(bbox)) {
                IlvTransformer newt = new IlvTransformer();
                IlvTransformer.computeTransformer(bbox, _rect, newt);
                node.applyTransform(newt);
            }
        } else {
            IlvRect bbox = _ilvgraphic.boundingBox(null); 
            IlvRect locBbox = bbox;
            if (g.getGraphicRepresentationStyle() == IltGraphicRepresentationStyle.Tiny) {
                locBbox = constrainSize(14.0F, 14.0F, locBbox.width, locBbox.height);
            }
            resizeRect(locBbox.width, locBbox.height);
            // Non-node graphics are moved and resized straight to the rectangle, with no
            // transformer.
            _ilvgraphic.moveResize(_rect);
        }
    }

    protected void initRendererResources(IltCompositeGraphic g,
                                         IltBaseRenderer res) {
        super.initRendererResources(g, res);

        IltLegend legend = g.getLegend();

        // Only IlvGeneralNode graphics receive legend styling; other graphics are left as they
        // are.
        if (this._ilvgraphic instanceof IlvGeneralNode) {
            IlvGeneralNode node = (IlvGeneralNode)this._ilvgraphic;

            IlpGraphicView view = g.getView();
            // Without a view, images resolve through the default context's repository.
            IlpImageRepository imageRepository =
                ((view != null) ? view.getContext() : IlpSystem.GetDefaultContext()).getImageRepository();

            // Tiny style always strips both label and icon; the other style can keep an icon but
            // still clears the label.
            if (g.getGraphicRepresentationStyle() == IltGraphicRepresentationStyle.Tiny) {
                // Enforce no label
                node.setLabel(null);
                // Enforce no icon
                node.setIcon(null);
            } else {
                if (legend.getBoolean(IlpObjectKeys.IconVisible)) {
                    URL iconURL = imageRepository.getImageURL(legend.getImage(IlpObjectKeys.Icon));
                    // An icon that does not resolve to a URL leaves the node's current icon
                    // unchanged, though the icon position is still applied.
                    if (iconURL != null)
                        node.setIcon(iconURL.toString());
                    node.setIconPosition(legend.getInteger(IlpObjectKeys.IconPosition));
                } else {
                    node.setIcon(null);
                }
                // Enforce no label
                node.setLabel(null);
            }
            
            node.setKeepingAspectRatio(legend.getBoolean(IlpObjectKeys.KeepingAspectRatio));
            // keep current aspect ratio if value is not set
            if (legend.getFloat(IlpObjectKeys.ShapeAspectRatio) > 0)
                node.setShapeAspectRatio(legend.getFloat(IlpObjectKeys.ShapeAspectRatio));
            node.setShapeType(legend.getInteger(IlpObjectKeys.ShapeType));
            node.setStrokeColor(legend.getColor(IlpObjectKeys.StrokeColor));
            node.setStrokeEndCaps(legend.getInteger(IlpObjectKeys.StrokeEndCaps));
            node.setStrokeLineJoins(legend.getInteger(IlpObjectKeys.StrokeLineJoins));
            node.setStrokeDashPhase(legend.getFloat(IlpObjectKeys.StrokeDashPhase));
            node.setStrokeWidth(legend.getFloat(IlpObjectKeys.StrokeWidth));
            node.setStrokeMiterLimit(legend.getFloat(IlpObjectKeys.StrokeMiterLimit));
            // Unboxes the legend's Float array into the primitive array the node expects; a null
            // entry would throw NullPointerException, and a null array leaves the dash unchanged.
            Float[] fArray = (Float[])legend.getValue(IlpObjectKeys.StrokeDashArray);
            if (fArray != null) {
                float[] dashArray = new float[fArray.length];
                for (int i = 0; i < fArray.length; i++)
                    dashArray[i] = fArray[i].floatValue();
                node.setStrokeDashArray(dashArray);
            }

            node.setHorizontalAutoResizeMode(legend.getInteger(IlpObjectKeys.HorizontalAutoResizeMode));
            node.setHorizontalAutoResizeMargin(legend.getFloat(IlpObjectKeys.HorizontalAutoResizeMargin));
            node.setVerticalAutoResizeMode(legend.getInteger(IlpObjectKeys.VerticalAutoResizeMode));
            node.setVerticalAutoResizeMargin(legend.getFloat(IlpObjectKeys.VerticalAutoResizeMargin));
            node.setFillStyle(legend.getInteger(IlpObjectKeys.FillStyle));
            node.setFillStart(legend.getFloat(IlpObjectKeys.FillStart));
            node.setFillEnd(legend.getFloat(IlpObjectKeys.FillEnd));
            node.setFillAngle(legend.getFloat(IlpObjectKeys.FillAngle));
            URL textureURL = imageRepository.getImageURL(legend.getImage(IlpObjectKeys.FillTexture));
            if (textureURL != null)
                node.setFillTexture(textureURL.toString());
            // Colors are applied only when the legend defines them, so the node otherwise keeps
            // its current ones.
            if (legend.getColor(IlpObjectKeys.FillColor2) != null)
                node.setFillColor2(legend.getColor(IlpObjectKeys.FillColor2));
            if (legend.getColor(IlpObjectKeys.ForegroundColor) != null)
                node.setForeground(legend.getColor(IlpObjectKeys.ForegroundColor));
            if (legend.getColor(IlpObjectKeys.BackgroundColor) != null)
                node.setBackground(legend.getColor(IlpObjectKeys.BackgroundColor));
        }
    }

    public IlvGraphic getJViewsGraphic() {
        return _ilvgraphic;
    }

    public IltJViewsBase(IltcGraphicElementAggregate container) {
        super(container);
    }

    /**
     * For general nodes, the connection box is the node's base bounding box; other graphics fall
     * back to the inherited rectangle.
     */
    public IlvRect linkConnectionRect() {
        if (_ilvgraphic instanceof IlvGeneralNode) {
            return ((IlvGeneralNode)_ilvgraphic).getBaseBoundingBox(null);
        }
        return super.linkConnectionRect();
    }

    /**
     * Empty on purpose: calling it forces the static initializer to run.
     */
    public static void ForceInit(IltForceClassInit forceInit) {}

}
