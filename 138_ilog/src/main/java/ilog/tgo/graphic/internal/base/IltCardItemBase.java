/*
 * Sizes and places a card item's base around a center point. Renderer setup gives a card item
 * renderer the legend's direction and its shape size rounded up to whole units. Shape setup reads
 * that preferred size back and swaps width and height for direction 1 or 2. In the tiny
 * representation style it also shrinks the size through constrainSize, and resizeRect then centers
 * the rectangle on the chosen point. The graphic must represent an IltCardItem, or shape setup
 * throws IllegalStateException.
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
import ilog.tgo.graphic.renderer.IltCardItemBaseRenderer;
import ilog.tgo.graphic.renderer.IltTinyBaseRenderer;
import ilog.tgo.model.IltCardItem;
import ilog.tgo.model.IltObject;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;
import ilog.tgo.util.internal.IltUncollectable;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;

import java.awt.Dimension;

public class IltCardItemBase extends IltRenderableBase {
   public IltCardItemBase(IltcGraphicElementAggregate parent) {
      super(parent);
   }

   protected void initRendererResources(IltCompositeGraphic cg, IltBaseRenderer r) {
      super.initRendererResources(cg, r);
      if (r instanceof IltCardItemBaseRenderer) {
         IlpAbstractStyle legend = cg.getLegend();
         IltCardItemBaseRenderer itemRenderer = (IltCardItemBaseRenderer)r;
         int direction = legend.getInteger(IltObject.Direction);
         itemRenderer.setDirection(direction);

         Dimension d = new Dimension();
         // Math.ceil rounds up, so a shape width of 12.2 gives a preferred width of 13.
         d.width = (int)Math.ceil(legend.getFloat(IlpObjectKeys.ShapeWidth));
         d.height = (int)Math.ceil(legend.getFloat(IlpObjectKeys.ShapeHeight));
         itemRenderer.setPreferredSize(d);
      }
   }

   public void initShapeResources() {
      super.initShapeResources();

      IltCompositeGraphic root = getRoot();
      IltObject object = IltObject.FromGraphic(root);
      if (object instanceof IltCardItem) {
         IltCardItem item = (IltCardItem)object;
         boolean movable = item.isItemMoveable(root);
         // A movable item takes its center from the ShapeInManager setting, and a fixed one takes
         // it from CenterPoint, which defaults to 0,0.
         _centerPoint = (IlvPoint)(movable ? root.getGraphicSetting(IltBaseElement.ShapeInManager)
               : root.getGraphicSetting(CenterPoint));

         IltCardItemBaseRenderer itemRenderer = (IltCardItemBaseRenderer)_renderer;
         Dimension d = itemRenderer.getPreferredSize();
         float w = (float)d.getWidth();
         float h = (float)d.getHeight();

         int direction = itemRenderer.getDirection();
         if (direction == 2 || direction == 1) {
            float tmp = h;
            h = w;
            w = tmp;
         }

         if (root.getGraphicRepresentationStyle() == IltGraphicRepresentationStyle.Tiny) {
            // For instance, with a 10x10 tiny limit a 40x20 item is scaled by 0.25 to 10x5, and
            // constrainSize then lifts the height to 7.
            IlvRect rect = constrainSize(IltTinyBaseRenderer.defaultSizeWidth,
                  IltTinyBaseRenderer.defaultSizeHeight, w, h);
            resizeRect(rect.width, rect.height);
         }
         else {
            resizeRect(w, h);
         }
      }
      else {
         throw new IllegalStateException("Invalid object associated with IltCardItemBase: "
               + object.getClass().getName());
      }
   }

   /**
    * Requires _centerPoint to be set, which initShapeResources does first. The corner is floored
    * to whole units, so center 50,30 with size 15x8 gives x 42 and y 26.
    */
   protected void resizeRect(float width, float height) {
      IlvRect r = _rect;
      r.x = (int)Math.floor(_centerPoint.x - (width * 0.5f));
      r.y = (int)Math.floor(_centerPoint.y - (height * 0.5f));
      r.width = width;
      r.height = height;
      invalidateBoundingBox();
      super.resizeRect(width, height);
   }

   public static IltGraphicSetting CenterPoint;

   /**
    * Point the rectangle is centered on; initShapeResources assigns it before resizeRect runs.
    */
   protected IlvPoint _centerPoint;

   static {
      Trace.BeginInit(IltCardItemBase.class);
      CenterPoint = new IltGraphicSetting(
            "IltCardItem." + "CenterPoint", new IltGraphicSettingDefault() {
               public Object computeDefault(IltCompositeGraphic graphic) {
                  return new IlvPoint(0, 0);
               }
            });
      IltUncollectable.Register(IltCardItemBase.class);
      Trace.EndInit(IltCardItemBase.class);
   }

   public static void ForceInit(IltForceClassInit force) {
      // Ensure Class static Init is largely finished.
   }

}
