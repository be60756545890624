/*
 * Customizes a graphic through the CSS context of the graph view that shows it. Graphics in views
 * that are not IlpGraphView instances have no context, so they are left unchanged.
 */
package ilog.cpl.graph.css.internal;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicRendererContext;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.css.internal.IlpCSSGraphicRenderer;
import ilog.cpl.graphic.css.internal.IlpViewCSSContext;
import ilog.cpl.graphic.internal.IlpBeanGraphic;

public class IlpRepresentationCSSGraphicRenderer extends IlpCSSGraphicRenderer {
    protected IlpViewCSSContext getCSSContext(IlpGraphicView view) {
        // A null context here makes updateGraphic skip the graphic entirely.
        return view instanceof IlpGraphView ? ((IlpGraphView) view).getViewCSSContext() : null;
    }
    @Override
    public void updateGraphic(IlpGraphic g, IlpGraphicRendererContext context) {
        IlpViewCSSContext viewCSSContext = getCSSContext(g.getView());
        if (null != viewCSSContext) {
            // The context's pseudo classes go to the CSS match together with the graphic's
            // representation object and attribute.
            String[] pseudoClasses = context.getPseudoClasses();
            Object obj = null;
            // Only bean graphics add their bean as the object to customize; for any other graphic
            // that argument stays null.
            if (g instanceof IlpBeanGraphic) {
                IlpBeanGraphic beanGraphic = (IlpBeanGraphic)g;
                obj = beanGraphic.getBean();
            }
            viewCSSContext.customizeObject(g.getRepresentationObject(), g.getAttribute(), pseudoClasses, obj);
        }
    }
}
