/*
 * Provides reshape interactors for shelf and shelf-item selections. getObjectInteractor returns
 * null for any other object. When the superclass accepts a button release, the selection's new
 * bounding box is written back to the model. For a shelf, the box sets its position and rescales
 * every slot size. For a shelf item, the box becomes the position rectangle, turned back for some
 * directions.
 */
package ilog.cpl.graph.interactor.internal;

import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.IlpPosition;
import ilog.cpl.graphic.IlpRect;
import ilog.cpl.graphic.views.IlpSlotSizes;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltShelf;
import ilog.tgo.model.IltShelfItem;
import ilog.views.IlvDrawSelection;
import ilog.views.IlvObjectInteractorContext;
import ilog.views.IlvRect;
import ilog.views.IlvReshapeSelection;

import java.awt.event.MouseEvent;

public class IlpMakeReshapeSelection 
{
  public IlpMakeReshapeSelection()
  {
  }

  public IlvReshapeSelection getObjectInteractor(IltObject object,
      IltCompositeGraphic compositeGraphic)
  {
    IlvReshapeSelection interactor = null;
    if(object instanceof IltShelf) {
      interactor = new ShelfObjectInteractor((IltShelf)object, compositeGraphic);
    }
    else if(object instanceof IltShelfItem) {
      interactor = new ItemObjectInteractor(object, compositeGraphic);
    }
    return interactor;
  }
  
  /**
   * Specific interactor for the container
   *
   */
  static class ShelfObjectInteractor extends IlvReshapeSelection
  {
    public ShelfObjectInteractor(IltShelf pool, IltCompositeGraphic compositeGraphic)
    {
      setOpaqueMode(false);
      this.pool = pool;
      this.compositeGraphic = compositeGraphic;
    }

    protected boolean handleButtonUp(
        IlvDrawSelection selection,
        MouseEvent e,
        IlvObjectInteractorContext context)
    {
      boolean processed = false;
      // The model is updated only when the superclass reports that it processed the release;
      // otherwise false is returned and nothing changes.
      if(super.handleButtonUp(selection, e, context))
      {
        IlvRect rect = selection.getObject().boundingBox(null);
        updateShelfShape(rect);
        processed = true;
      }
      return processed;
    }

    /**
     * Slot sizes are rescaled by the ratio of the new box to the old base rectangle. With
     * direction 4 or 8 the axes are crossed, so the new height scales the old width. For example,
     * x sizes [20,30] with old width 50 and new width 100 scale by 2 to [40,60].
     */
    protected void updateShelfShape(IlvRect rect)
    {
      IlvRect rect1 = pool.getBaseRectangle(compositeGraphic.getManager());
      int direction = pool.getLocalStyle(compositeGraphic).getInteger(IltObject.Direction);
      boolean isXY = direction == 4 ||
                     direction == 8;
      int width = 0;
      int[] xslotSizes = pool.getXSlotSizes();
      int[] slotSizes = new int[xslotSizes.length];
      float scale = (isXY? rect.height/rect1.width : rect.width/rect1.width);
      for(int i = 0; i < xslotSizes.length; i++)
      {
        slotSizes[i] = Math.round(xslotSizes[i]*scale);
        width +=slotSizes[i];
      }
      // If rounding leaves every slot at zero, each slot is set to 1 so the shelf keeps a nonzero
      // size.
      if(0 == width)
      {
        for( int j = 0; j < slotSizes.length; j++)
          slotSizes[j] = 1;
      }

      int height = 0;
      int[] yslotSizes = pool.getYSlotSizes();
      int[] slotSizes1 = new int[yslotSizes.length];
      scale = (isXY? rect.width/rect1.height : rect.height/rect1.height);
      for(int i = 0; i < yslotSizes.length; i++)
      {
        slotSizes1[i] = Math.round(yslotSizes[i]*scale);
        height +=slotSizes1[i];
      }
      if(0 == height)
      {
        for( int j = 0; j < slotSizes1.length; j++)
          slotSizes1[j] = 1;
      }

      IlpAttributeValueHolder evi =
          compositeGraphic.getRepresentationObject().getIlpObject();
      // The shelf's position is stored as a point at the box's top-left corner, not as a
      // rectangle.
      IlpPosition position = new IlpPoint(rect.x,rect.y);
      evi.setAttributeValue(IltObject.PositionAttribute,position);
      IlpSlotSizes slotSizes2 = new IlpSlotSizes(slotSizes, slotSizes1);
      evi.setAttributeValue(IltShelf.SlotSizesAttribute, slotSizes2);
    }

    private transient IltShelf pool;
    private transient IltCompositeGraphic compositeGraphic;
  }

  /**
   * Specific manager of the object
   *
   */
  static class ItemObjectInteractor extends IlvReshapeSelection
  {
    public ItemObjectInteractor(IltObject object, IltCompositeGraphic compositeGraphic)
    {
      this.object = object;
      this.graphic = compositeGraphic;
    }

    protected boolean handleButtonUp(
        IlvDrawSelection selection,
        MouseEvent e,
        IlvObjectInteractorContext context)
    {
      boolean processed = false;
      if(super.handleButtonUp(selection, e, context))
      {
        IlvRect rect = selection.getObject().boundingBox(null);
        updateObjectShape(rect);
        processed = true;
      }
      return processed;
    }

    protected void updateObjectShape(IlvRect rect)
    {
      IlpRect rect1 = swapShape(rect);        
      object.setAttributeValue(IltObject.PositionAttribute, rect1);
    }

    /**
     * Direction codes 1 and 2 turn the box about its centre before storing it. For example, 60×20
     * at (0,0) becomes 20×60 at (20,-20). Other codes keep the box as it is.
     */
    protected IlpRect swapShape(IlvRect rect)
    {
      IlpRect rect1 = new IlpRect(rect);
      int direction = object.getLocalStyle(graphic).getInteger(IltObject.Direction);
      boolean isXY = (direction == 1 ||
                      direction == 2);
      if(isXY)
      {
        rect1.x += rect.width/2f - rect.height/2f;
        rect1.y += rect.height/2f - rect.width/2f;
        rect1.width = rect.height;
        rect1.height = rect.width;
      }
      return rect1;
    }

    private transient IltObject object;
    private transient IltCompositeGraphic graphic;
  }
}
