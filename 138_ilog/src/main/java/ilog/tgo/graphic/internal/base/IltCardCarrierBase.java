/*
 * Prepares the base of a card carrier. Renderer setup copies the carrier model's bottom spacing
 * into the carrier renderer. Shape setup invalidates the bounding box, after turning the rectangle
 * a quarter about its center when the carrier is not inside a container and the renderer's
 * direction is 1 or 2. The static block creates the BottomSpacing setting, whose default is the
 * model's default bottom spacing boxed as an Integer.
 */
package ilog.tgo.graphic.internal.base;

import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.IltGraphicSetting;
import ilog.tgo.graphic.internal.IltGraphicSettingDefault;
import ilog.tgo.graphic.renderer.IltBaseRenderer;
import ilog.tgo.graphic.renderer.IltCardCarrierBaseRenderer;
import ilog.tgo.graphic.renderer.IltShelfItemContainerBaseRenderer;
import ilog.tgo.model.IltCardCarrier;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltShelfItem;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;
import ilog.tgo.util.internal.IltUncollectable;
import ilog.views.IlvRect;

public class IltCardCarrierBase extends IltShelfItemContainerBase {
   public IltCardCarrierBase(IltcGraphicElementAggregate parent) {
      super(parent);
   }

   protected void initRendererResources(IltCompositeGraphic cg, IltBaseRenderer r) {
      super.initRendererResources(cg, r);

      // Both casts require the graphic to represent a card carrier and the renderer to be a card
      // carrier renderer; any other pairing throws ClassCastException.
      IltCardCarrier cardCarrier = (IltCardCarrier)IltObject.FromGraphic(cg);
      IltCardCarrierBaseRenderer cardCarrierRenderer = (IltCardCarrierBaseRenderer)r;
      cardCarrierRenderer.setBottomSpacing(cardCarrier.getBottomSpacing());
   }

   public void initShapeResources() {
      super.initShapeResources();

      IltCompositeGraphic root = getRoot();

      IltObject object = IltObject.FromGraphic(root);
      IltShelfItem shelfItem = (IltShelfItem)object;
      if (shelfItem.getContainer() == null) {
         // non-nested card carrier
         int direction = ((IltShelfItemContainerBaseRenderer)_renderer).getDirection();
         boolean isHorizontal = (direction == 2 || direction == 1);
         if (isHorizontal) {
            float centerX = _rect.x + (0.5f * _rect.width);
            float centerY = _rect.y + (0.5f * _rect.height);
            // For example a 30x100 rectangle at 0,0 has center 15,50 and turns into 100x30 at
            // -35,35.
            _rect = new IlvRect(centerX - (0.5f * _rect.height), centerY - (0.5f * _rect.width),
                  _rect.height, _rect.width);
         }
      }

      invalidateBoundingBox();
   }

   public static IltGraphicSetting BottomSpacing;

   static {
      Trace.BeginInit(IltCardCarrierBase.class);
      BottomSpacing = new IltGraphicSetting(
            "IltCardCarrierBase." + "BottomSpacing", new IltGraphicSettingDefault() {
               public Object computeDefault(IltCompositeGraphic graphic) {
                  return new Integer(IltCardCarrier.DEFAULT_BOTTOM_SPACING);
               }
            });
      IltUncollectable.Register(IltCardCarrierBase.class);
      Trace.EndInit(IltCardCarrierBase.class);
   }

   /**
    * The empty body is enough: calling any static method makes the JVM run the static block above
    * first.
    */
   public static void ForceInit(IltForceClassInit force) {
      // Ensure Class static Init is largely finished.
   }

}
