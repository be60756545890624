/*
 * Builds the selection rectangles for shelves and for shelf items that sit in no container.
 * getRectangle obtains a reshape interactor from IlpMakeReshapeSelection and wraps the object's
 * base rectangle in a shelf or shelf-item rectangle. It returns null for other objects. Each
 * rectangle's makeSelection chooses how the selection looks and may swap width and height
 * according to a direction code read from the graphic's legend.
 */
package ilog.cpl.graph.interactor.internal;

import ilog.tgo.composite.internal.IltcInvisibleSelection;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltShelf;
import ilog.tgo.model.IltShelfItem;
import ilog.views.IlvDrawSelection;
import ilog.views.IlvObjectInteractor;
import ilog.views.IlvRect;
import ilog.views.IlvReshapeSelection;
import ilog.views.IlvSelection;
import ilog.views.IlvTransformer;
import ilog.views.graphic.IlvRectangle;

import java.awt.Graphics;

/**
 * The factory to create rectangle object
 *
 */
public class IlpMakeRectangle 
{
  /**
   * Create the boundary rectangle based
   * on the given graphic object
   */
  public IlvRectangle getRectangle(IltCompositeGraphic graphic)
  {
    IlvRectangle rect = null;
    IltObject object = IltObject.FromGraphic(graphic);
    // create a object interactor for the selection
    IlvReshapeSelection interactor =
      new IlpMakeReshapeSelection().getObjectInteractor(object, graphic);
    IlvRect bbox = object.getBaseRectangle(graphic.getManager());
    if (object instanceof IltShelf) {
      rect = new ShelfRectangle(bbox, interactor, graphic);
    }
    else if (object instanceof IltShelfItem) {
      IltShelfItem item = (IltShelfItem) object;
      // Shelf items held by a container get no rectangle, so null is returned for them as for
      // non-equipment objects.
      boolean needRectangle = null == item.getContainer();
      if(needRectangle) { 
        rect = new ShelfItemRectangle(bbox, interactor, graphic);
      }
      else {
        rect = null;
      }
    }
    return rect;
  }

  /**
   * Rectangle of the CardItem
   *
   */
  static  class CardItemRectangle extends IlvRectangle
  {
    public CardItemRectangle(IlvRect ilvRect, IltCompositeGraphic graphic)
    {
      super(ilvRect);
      compositeGraphic = graphic;
    }

    /**
     * For direction codes 1 and 2, the box is turned about its centre. For example, 20×60 at (0,0)
     * moves to (-20,20) and becomes 60×20. The returned selection is invisible.
     */
    public IlvSelection makeSelection()
    {
      int direction = compositeGraphic.getLegend().getInteger(IltObject.Direction);
      if(direction == 2 || direction == 1)
      {
        drawrect.x += drawrect.width/2f - drawrect.height/2f;
        drawrect.y += drawrect.height/2f - drawrect.width/2f;
        float width = drawrect.width;
        drawrect.width = drawrect.height;
        drawrect.height = width;
      }
      return new IltcInvisibleSelection(this);
    }

    private transient IltCompositeGraphic compositeGraphic;
  }

  /**
   * Rectangle of the ShelfItem
   *
   */
  static class ShelfItemRectangle extends IlvRectangle
  {
    public ShelfItemRectangle(IlvRect drawrect, 
                              IlvObjectInteractor objectInteractor,
    		                  IltCompositeGraphic compositeGraphic) 
    {
      super(drawrect);
      this.compositeGraphic = compositeGraphic;
      this.objectInteractor = objectInteractor;
    }

    /**
     * An item with no container gets a handle-drawing selection (handle size 2.5) that uses the
     * reshape interactor. A contained item gets an invisible selection that keeps it at its
     * current shape.
     */
    public IlvSelection makeSelection()
    {
      IltShelfItem shelfItem = (IltShelfItem) IltObject.FromGraphic(compositeGraphic);
      IlvSelection manager = null;
      boolean isPool = null == shelfItem.getContainer();
      if(isPool)
      {
        manager = new IlvDrawSelection(this);
        ((IlvDrawSelection)manager).setHandlesSize(2.5f);
        
        manager.setObjectInteractor(objectInteractor);
      }
      else
      {
        // The shape is copied once, when the selection is made; that copy is the frozen reference
        // the overrides below restore.
        final IlvRect rect = new IlvRect(drawrect);
              
        manager = new IltcInvisibleSelection(this)
        {
          public void draw(Graphics g, IlvTransformer t)
          {
            // Resetting drawrect from the copy on every draw and bounding-box request puts back
            // any change made after selection.
            ShelfItemRectangle.this.drawrect.reshape(rect.x,rect.y,rect.width,rect.height);
            moveResize(rect);        
          }
  
          public IlvRect boundingBox(IlvTransformer transformer)
          {
            ShelfItemRectangle.this.drawrect.reshape(rect.x,rect.y,rect.width,rect.height);
            return rect;
          }
        };     
      }
      return manager;
    }

    private transient IltCompositeGraphic compositeGraphic;
    private transient IlvObjectInteractor objectInteractor;
  }

  /**
   * Rectangle of the Shelf
   *
   */
  static class ShelfRectangle extends IlvRectangle
  {
    public ShelfRectangle(IlvRect drawrect, 
                          IlvObjectInteractor objectInteractor,
    		                  IltCompositeGraphic compositeGraphic) 
    {
      super(drawrect);
      this.compositeGraphic = compositeGraphic;
      this.objectInteractor = objectInteractor;
    }

    public IlvSelection makeSelection()
    {
      int direction = compositeGraphic.getLegend().getInteger(IltObject.Direction);
      // Direction codes 4 and 8 swap width and height without moving the origin, unlike the
      // centred turn used for card items.
      if(direction == 4 || direction == 8)
      {
        float width = drawrect.width;
        drawrect.width = drawrect.height;
        drawrect.height = width;
      }
      IlvDrawSelection manager = new IlvDrawSelection(this);
      manager.setHandlesSize(2.5f);      
      manager.setObjectInteractor(objectInteractor);
      return manager; 
    }

    private transient IltCompositeGraphic compositeGraphic;
    private transient IlvObjectInteractor objectInteractor;    
  }
}
