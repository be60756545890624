package ilog.cpl.graph;

import ilog.cpl.graph.css.internal.IlpRepresentationCSSGraphicRenderer;
import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicRenderer;
import ilog.cpl.graphic.IlpGraphicRendererContext;
import ilog.cpl.graphic.css.internal.IlpCSSGraphicRenderer;
import ilog.cpl.graphic.internal.IlpBeanGraphic;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.model.IltAbstractLink;
import ilog.tgo.model.IltObject;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.logging.Level;

/**
 * This class is used to create the node graphic using the
 * {@link IlpCSSGraphicRenderer} mechanism
 * or a default {@link IlpGraphicRenderer} specified in the {@link IlpGraphView graph
 * view} or in the style definition.
 * <p>
 * This class is used internally by an {@link IlpGraphView graph view} for
 * adaptation of node representation objects. You do not normally need to use it
 * directly.
 * 
 */
public class IlpDefaultNodeRenderer implements IlpNodeRenderer {

   /**
    * Records which renderer made each graphic, so reuse checks and updateGraphic can find it. Weak
    * keys keep discarded graphics from being held by this map.
    */
   private Map rendererByGraphic = new WeakHashMap();

   private IlpCSSGraphicRenderer cssGraphicRenderer;

   /**
    * Creates a node graphic.
    * <p>
    * 
    * <p>
    * Renderers are searched in the following order:
    * <ul>
    * <li>use the {@link IlpCSSGraphicRenderer} if associated,</li>
    * <li>use style renderer if associated,</li>
    * <li>use view default IlpGraphicRenderer if associated.</li>
    * </ul>
    * </p>
    * 
    * @see IlpNodeRenderer#createGraphic
    */
   public IlpGraphic createGraphic(IlpGraphView view, IlpRepresentationObject ro,
         IlpGraphicRendererContext context, IlpGraphic previous) {
      IlpCSSGraphicRenderer cssGr = getCssGraphicRenderer();
      IlpGraphic result;
      if (cssGr != null) {
         // The CSS renderer has priority. If it returns null, the style renderer and then the
         // view's default renderer are tried.
         result = cssGr.createGraphic(view, ro, null, context);
         if (result != null) {
            if (previous != null) {
               // When both are bean graphics of the same class, the new bean is copied into the
               // previous graphic. The caller keeps the same graphic instance instead of a
               // replacement.
               if ((previous instanceof IlpBeanGraphic)
                     && (previous.getClass() == result.getClass())) {
                  // Better change just the bean
                  ((IlpBeanGraphic) previous)
                        .setBean(((IlpBeanGraphic) result).getBean());
                  this.rendererByGraphic.put(previous, cssGr);
                  return previous;
               } else {
                  // Just use the newly made graphic
                  this.rendererByGraphic.put(result, cssGr);
                  return result;
               }
            } else {
               // Just use the newly made graphic
               this.rendererByGraphic.put(result, cssGr);
               return result;
            }
         }
      }

      // Get the current renderer associated to the representation object
      IlpGraphicRenderer renderer = (IlpGraphicRenderer) view.getStyleManager()
            .getStyle(ro).getValue(IlpObjectKeys.GraphicRenderer);
      if (renderer != null) {
         // The previous graphic is kept only if it was made by a renderer equal to the current
         // style renderer. Otherwise a new one is built.
         if (previous != null && renderer.equals(this.rendererByGraphic.get(previous))) {
            // Just keep the previous graphic
            return previous;
         }
         // Wrap the graphic created by the renderer
         result = createWrappedGraphic(renderer, view, ro,
               context);
         if (result != null) {
            this.rendererByGraphic.put(result, renderer);
            return result;
         }
      }

      // Finally call view's default renderer
      renderer = view.getDefaultGraphicRenderer();
      if (renderer != null) {
         // This check uses identity, unlike the equals test for the style renderer.
         if (previous != null && this.rendererByGraphic.get(previous) == renderer) {
            // Just keep the previous graphic
            result = previous;
         } else {
            // Wrap the graphic created by the renderer
            result = createWrappedGraphic(renderer, view, ro,
                  context);
            if (result != null) {
               this.rendererByGraphic.put(result, renderer);
            } else {
               IlpGraphLoggers.ilog_cpl_graph_view.log(Level.FINE,
                     "Default renderer returned null IlpGraphic for {0}",
                     new Object[] { ro });
            }
         }
         // May be null when the default renderer or link wrapping produced no graphic.
         return result;
      } else {
         IlpGraphLoggers.ilog_cpl_graph_view.log(Level.FINE,
               "No default renderer present in IlpGraphView");
      }
      return null;
   }

   /**
    * For a link, both end objects must already have graphics in the view's graphic holder. If
    * either is missing, the result is null and no link is created.
    */
   IlpGraphic createWrappedGraphic(IlpGraphicRenderer renderer,
         IlpGraphView view,
         IlpRepresentationObject representationObject,
         IlpGraphicRendererContext context) {
      IlpGraphic graphic = renderer.createGraphic(view, representationObject, null,
            context);
      if (graphic != null) {
         IltCompositeGraphic compositeGraphic = view.wrapGraphic(graphic);
         // The manager is taken from the wrapped graphic and passed when setting the link's ends.
         IltGraphicManager graphManager = compositeGraphic.getManagerNotNull();
         IltObject modelRoot = IltObject
               .FromGraphic(compositeGraphic);
         if (modelRoot instanceof IltAbstractLink) {
            // We need to set the link's source and destination objects
            IltCompositeGraphic source;
            IltCompositeGraphic dest;
            IlpGraphic graphicSource = view.getGraphicHolder()
                  .getGraphic(view.getLinkSource(representationObject));
            IlpGraphic graphicDest = view.getGraphicHolder()
                  .getGraphic(view.getLinkTarget(representationObject));
            if (null == graphicSource || null == graphicDest) {
               graphic = null;
            } else {
               source = view.wrapGraphic(graphicSource);
               dest = view.wrapGraphic(graphicDest);
               IltAbstractLink link = (IltAbstractLink) modelRoot;
               link.setFrom(graphManager, IltObject.FromGraphic(source));
               link.setTo(graphManager, IltObject.FromGraphic(dest));
            }
         }
      }
      return graphic;
   }

   /**
    * Updates a node graphic.
    * <p>
    * 
    * <p>
    * Renderers are searched in the following order:
    * <ul>
    * <li>use the renderer given by the view CSS, if any,</li>
    * <li>otherwise use the renderer that created the graphic.</li>
    * </ul>
    * </p>
    * 
    * @see IlpNodeRenderer#updateGraphic
    */
   public void updateGraphic(IlpGraphic graphic,
         IlpGraphicRendererContext context) {
      IlpGraphView view = (IlpGraphView) graphic.getView();
      IlpRepresentationObject ro = graphic.getRepresentationObject();
      
      IlpGraphicRenderer renderer = null;

      String [] pseudoClasses = context.getPseudoClasses();
      
      // First check if the CSS contains an updated graphic renderer
      renderer = (IlpGraphicRenderer) view.getViewCSSContext().getPropertyValue("graphicRenderer", ro, pseudoClasses);
      
      // If a CSS rule gives a renderer, use it
      if (null != renderer) {
         renderer.updateGraphic(graphic, context);
      }
      else {
         // Keeps the same renderer
         renderer = (IlpGraphicRenderer) this.rendererByGraphic.get(graphic);
         // Updates the graphic
         renderer.updateGraphic(graphic, context);
      }
   }

   /**
    * Created on first use, and then one instance is shared by every createGraphic call.
    */
   IlpCSSGraphicRenderer getCssGraphicRenderer() {
      if (cssGraphicRenderer == null) {
         cssGraphicRenderer = new IlpRepresentationCSSGraphicRenderer();

      }
      return cssGraphicRenderer;
   }

}
