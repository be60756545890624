/*
 * Computes the line width for a link graphic. It starts from the LineWidth value in the style of
 * the proxy's representation object. For general links it uses instead the real width reported by
 * the underlying JViews graphic, under the view transformer composed with the grapher's inverse
 * zoom transformer.
 */
package ilog.tgo.graphic.internal;

import ilog.cpl.graphic.views.IlpManagerView;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.tgo.composite.internal.IltcCompositeInteractiveProxy;
import ilog.tgo.graphic.IltCompositeGrapher;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.base.IltJViewsLinkBase;
import ilog.tgo.model.IltLink;
import ilog.views.IlvTransformer;

public class IltLinkUtil
{
  public static float getLinkWidth(IltLink link, IltCompositeInteractiveProxy ip, IltCompositeGraphic cg, IlpManagerView managerView, IlvTransformer transformer)
  {
    float w = managerView.getGraphicView().getStyleManager()
        .getStyle(((IltcCompositeInteractiveProxy)ip).getGraphic().getRepresentationObject())
        .getFloat(IlpObjectKeys.LineWidth);

    // Only links of type General take the JViews width; every other type keeps the style value
    // read above.
    if (IltLink.Type.General.equals(link.getType()))
    {
      // This cast requires the composite's base to be an IltJViewsLinkBase for general links,
      // otherwise a ClassCastException is thrown.
      IltJViewsLinkBase jviewsLinkBase = (IltJViewsLinkBase)cg.getBase();
      w = jviewsLinkBase.getJViewsGraphic().getRealLinkWidth(composeInverseZoom(transformer, cg.getManager()));
    }
    return w;
  }


  /**
   * With no inverse zoom transformer, the given transformer object itself is returned. Otherwise a
   * new transformer is built from the inverse zoom one and composed with it, so the caller's
   * transformer is not modified.
   */
  private static IlvTransformer composeInverseZoom(IlvTransformer transformer, IltCompositeGrapher composer) {
    IlvTransformer inv = null;
    IlvTransformer result = transformer;
    IlvTransformer it = composer._getInverseZoomTransformer();
    if (it != null) {
      result = new IlvTransformer(it);
      result.compose(transformer);
    }
    return result;
  }
}
