/*
 * Sizes and orients a card's base rectangle. Renderer setup passes the legend's direction to a
 * card renderer. Shape setup then takes the width and height from the renderer's source image when
 * there is one. For a card with no container whose direction is 1 or 2, it turns the rectangle a
 * quarter about its center. It ends by invalidating the bounding box and moving the renderer onto
 * the new rectangle.
 */
package ilog.tgo.graphic.internal.base;

import ilog.cpl.style.IlpAbstractStyle;
import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.renderer.IltBaseRenderer;
import ilog.tgo.graphic.renderer.IltCardBaseRenderer;
import ilog.tgo.graphic.renderer.IltGraphicBaseRenderer;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltShelfItem;
import ilog.util.IlGraphicPrim;
import ilog.views.IlvRect;

import java.awt.Dimension;
import java.awt.Image;

public class IltCardBase extends IltAbstractShelfBase {
   public IltCardBase(IltcGraphicElementAggregate parent) {
      super(parent);
   }

   protected void initRendererResources(IltCompositeGraphic cg, IltBaseRenderer r) {
      super.initRendererResources(cg, r);
      IlpAbstractStyle legend = cg.getLegend();
      // Only a card renderer takes a direction; any other renderer keeps just what the superclass
      // setup gave it.
      if (r instanceof IltCardBaseRenderer) {
         IltCardBaseRenderer shelfRenderer = (IltCardBaseRenderer)r;
         int direction = legend.getInteger(IltObject.Direction);
         shelfRenderer.setDirection(direction);
      }
   }

   public void initShapeResources() {
      super.initShapeResources();
      IltCompositeGraphic root = getRoot();
      // Set the size from renderer
      IltCardBaseRenderer r = (IltCardBaseRenderer)this._renderer;
      // Without an image the rectangle keeps the size left by the superclass shape setup.
      Image image = r.getSourceImage();
      if (image != null) {
         Dimension size = IlGraphicPrim.GetSize(image);
         _rect.width = size.width;
         _rect.height = size.height;
      }

      IltObject object = IltObject.FromGraphic(root);
      IltShelfItem shelfItem = (IltShelfItem)object;
      if (shelfItem.getContainer() == null) {
         // non-nested card
         int direction = root.getLegend().getInteger(IltObject.Direction);
         boolean isHorizontal = (direction == 2 || direction == 1);
         if (isHorizontal) {
            float centerX = _rect.x + (0.5f * _rect.width);
            float centerY = _rect.y + (0.5f * _rect.height);
            // Swaps width and height while keeping the center: a 40x10 rectangle at 0,0 has center
            // 20,5 and becomes 10x40 at 15,-15.
            _rect = new IlvRect(centerX - (0.5f * _rect.height), centerY - (0.5f * _rect.width),
                  _rect.height, _rect.width);
         }
      }

      invalidateBoundingBox();
      if (_renderer instanceof IltGraphicBaseRenderer) {
         ((IltGraphicBaseRenderer)_renderer).moveResize(getRect());
      }
   }
}
