/*
 * Handles drag-and-drop of a single shelf, shelf item or card item in an equipment graph view. A
 * drop can move the item within its current parent, attach it to a new container, or detach it to
 * the top level. processMouseEvent records what lay under the press and clears it on release.
 * trigger compares that press context with what lies under the drag point, computes the item's
 * view-space box and reference point, and chooses moveInParent, moveOrRelate or changeRelation.
 * Target positions are made relative to the container and refused when the slot is taken. The
 * superclass trigger runs after this choice is made.
 */
package ilog.cpl.graph.interactor.internal;

import ilog.cpl.graph.IlpGraphController;
import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graph.IlpPositionChange;
import ilog.cpl.graph.util.IlpRelativePositionUtil;
import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.IlpPosition;
import ilog.cpl.graphic.IlpPositionSource;
import ilog.cpl.graphic.IlpRect;
import ilog.cpl.graphic.views.IlpManagerView;
import ilog.cpl.graphic.views.IlpShelfItemPosition;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.container.IlpRepresentationNode;
import ilog.cpl.util.IlpDirection;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.interactor.IltSelectInteractor;
import ilog.tgo.interactor.IltSelectInteractorMoveSelection;
import ilog.tgo.model.IltCardCarrier;
import ilog.tgo.model.IltCardItem;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltShelf;
import ilog.tgo.model.IltShelfItem;
import ilog.tgo.model.IltShelfItemContainer;
import ilog.tgo.model.internal.IltCardItemContainer;
import ilog.views.IlvManagerView;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

public class IlpGraphEquipmentMoveViewsInteractor extends IltSelectInteractorMoveSelection
{
  public IlpGraphEquipmentMoveViewsInteractor(IltSelectInteractor interactor,
                                                     IltObject net)
  {
    super(interactor);
  }

  protected void processMouseEvent(MouseEvent e)
  {
    // The superclass handles the event first. A press then stores a fresh context that trigger
    // reads during the drag, and a release discards it, so trigger depends on a press having
    // happened first.
    super.processMouseEvent(e);
    if (e.getID() == MouseEvent.MOUSE_PRESSED)
          pressContext = new ObjectContext(e, true);
    if (e.getID() == MouseEvent.MOUSE_RELEASED)
      pressContext = null;
  }
  
  protected boolean trigger(AWTEvent event, float dx, float dy) 
  {
    // The move is considered only when there is a real offset, the pressed object is a shelf,
    // shelf item or card item (validate), and exactly one object is selected. Because &&
    // short-circuits, validate runs before the MouseEvent check.
    if((dx != 0 || dy != 0) && pressContext.validate()&&event instanceof MouseEvent 
        && (pressContext._view.getSelectedObjects().size() == 1))
    {
      // Check source object
      ObjectContext releaseContext = new ObjectContext((MouseEvent)event, false);
      IlpRect rect = getCompositeRect();
      IlpPoint point = getMousePoint((MouseEvent)event, rect);
            
      // Nothing lies under the drag point, so the item is dropped on empty background. If it has a
      // parent it is detached (parent null), using its shifted box as the new position.
      if(null == releaseContext._composite)
      {
        // Move in parent view
        if(pressContext._bizObj instanceof IltCardItem || pressContext._bizObj instanceof IltShelfItem )
        {    
          // The box and point are shifted by the drag offset, so a box at (10,20) with dx=5, dy=-3
          // ends at (15,17). Shelves keep their pressed bounds.
          rect.move(rect.x+dx, rect.y+dy);
          point.move(point.x+dx, point.y+dy);
        }
        if(null != pressContext._parentRepObj) {
          // The box was built in view coordinates; the inverse transform converts it back to
          // manager coordinates before it is used as a position.
          IlvTransformer transformer = ((IlvManagerView)pressContext._view
              .getManagerView()).getTransformer();
          if (null != transformer) {
            transformer.inverse(rect);
          }
          changeRelation(pressContext._repObj, null, rect, point); 
        }
      }
      else
      {     
        // The release resolved to the pressed object itself, i.e. a short drag inside its own
        // bounds. Only card items are offset here, because a card item's point is its box centre
        // rather than the mouse position.
        if(releaseContext._bizObj.equals(pressContext._bizObj)) {
          if(pressContext._bizObj instanceof IltCardItem )
          {    
            rect.move(rect.x+dx, rect.y+dy);
            point.move(point.x+dx, point.y+dy);
          }
          if(null != pressContext._parentRepObj)
          {
            // Move in parent view
            moveInParent(point);
          }
        }
        else {
          if(pressContext._bizObj instanceof IltCardItem )
          {    
            rect.move(rect.x+dx, rect.y+dy);
            point.move(point.x+dx, point.y+dy);
          }
          // A top-level item can only be attached to a container, or moved if it was dropped over
          // one of its own descendants.
          if(null == pressContext._parentRepObj)
          {
            // Move or Relate
            moveOrRelate(point, releaseContext);
          }
          else if(pressContext._parentRepObj.equals(releaseContext._repObj))
          {
            // Move in parent shelf/shelf item
            moveInParent(point);
          }
          else 
          {
            moveOrRelate(point, releaseContext);
          }             
        }
      }
    }
    // Whatever branch ran above, the superclass trigger still runs and its result is returned.
    return super.trigger(event, dx, dy);
  }

  /**
   * Converts the point to a position relative to the parent's rendering object. If no position
   * results, or the target slot is occupied, nothing happens. Otherwise a single-entry map from
   * the dragged node to a user-sourced position change goes to the controller's moveObject.
   */
  private void moveInParent(IlpPoint point)
  {
    IlpPosition position = getRelativePosition(point, 
          getRenderingObj(pressContext._parentRepObj));
    if(null != position)  {
      Map changes = new HashMap();
      IlpPositionChange positionChange = new IlpPositionChange(
              position,IlpPositionSource.USER);
      changes.put(pressContext._repObj, positionChange);
      ((IlpGraphController)pressContext._view.getController()).moveObject(changes);
    }
  }
  
  /**
   * A null parent detaches the child. The select interactor is cast to
   * IlpGraphEditEquipmentViewsInteractor, so the interactor given to the constructor must be of
   * that type, and prepareChangeRelation must run before the controller changes the relationship.
   */
  private void changeRelation(IlpRepresentationNode child, IlpRepresentationNode parent, 
                                     IlpPosition position, IlpPoint point)
  {
    // Only a shelf item entering a shelf-item container may need its direction flipped to fit the
    // target slot's shape.
    if (null != parent 
        && parent.getIlpObject() instanceof IltShelfItemContainer 
        && child.getIlpObject() instanceof IltShelfItem) {
      updateDirectionIfNeeded(child, parent, position);
    }
    // Change relation
    ((IlpGraphEditEquipmentViewsInteractor)getSelectInteractor()).prepareChangeRelation();
    ((IlpGraphController)pressContext._view.getController()).handleChangeRelationship(child, parent, position);      
  }

  /**
   * If the drop target accepts the dragged kind, the item is reparented at the relative position,
   * unless that slot is occupied. If the drop target is a descendant of the dragged item, it is
   * treated as a move within the current parent. Any other drop does nothing here.
   */
  private void moveOrRelate(IlpPoint point, ObjectContext releaseContext)
  {
    if(isContainerAcceptingItem(releaseContext._bizObj, pressContext._bizObj)) {
      // Change relation
      IlpPosition position = getRelativePosition(point, 
          getRenderingObj(releaseContext._repObj));
      if(null != position)  {
        changeRelation(pressContext._repObj, releaseContext._repObj, position, point);
      }
    }
    else if(isAncestor(pressContext._repObj,releaseContext._repObj)) {
      if (null != pressContext._parentRepObj) {
        moveInParent(point);
      }
    }
  }

  /*
   * Get bounding box of the original graphic and convert it to view coordinates
   */
  private IlpRect getCompositeRect() {
    // The pressed composite's base rectangle comes in manager coordinates; applying the view
    // transformer turns it into view coordinates to match the mouse.
    IltCompositeGraphic composite = pressContext._composite;
    IlpRect mousedRect = new IlpRect(IltObject.FromGraphic(composite).getBaseRectangle(composite.getManager()));
    IlvTransformer transformer = 
        ((IlvManagerView)pressContext._view.getManagerView()).getTransformer();
    if(transformer != null) {
      transformer.apply(mousedRect);
    }
    return new IlpRect(mousedRect.x, mousedRect.y, mousedRect.width, mousedRect.height);

  }
  
  /**
   * Card items are placed by their box centre, not the cursor. For example, box (100,40,20,60)
   * gives point (110,70). Other objects use the raw mouse coordinates.
   */
  private IlpPoint getMousePoint(MouseEvent source, IlpRect bbox) {
    IlpPoint mousePoint = new IlpPoint(source.getX(), source.getY());
    if(pressContext._bizObj instanceof IltCardItem ) {
        mousePoint.x = bbox.x + (bbox.width/2f);
        mousePoint.y = bbox.y + (bbox.height/2f);
      }
    return mousePoint;
  }

  /**
   * Shelf-item containers accept only shelf items, and card-item containers accept only card
   * items. Any other target, or a null one, accepts nothing.
   */
  private boolean isContainerAcceptingItem(IlpObject parent, IlpObject child)
  {
    if(parent instanceof IltShelfItemContainer){
      return child instanceof IltShelfItem;
    }
    else if(parent instanceof IltCardItemContainer) {
      return child instanceof IltCardItem;      
    }
    return false;
  }

  /**
   * The walk starts at potentialChild's parent, so a node is not its own ancestor. It returns true
   * as soon as repObj is met on the way to the root.
   */
  private boolean isAncestor(IlpRepresentationNode repObj, IlpRepresentationNode potentialChild)
  {
    IlpRepresentationNode ancestor = potentialChild.getParent();
    while(null != ancestor)
    {
      if(repObj.equals(ancestor))
        return true;
      ancestor = ancestor.getParent();
    }
    return false;
  }

  /**
   * Returns null both when the utility finds no position and when the computed slot already holds
   * an item, so callers treat null as "cannot place".
   */
  protected IlpPosition getRelativePosition(IlpPoint point, IltObject parentRenderingObj)
  {
    IlpPosition position = IlpRelativePositionUtil.GetRelativePosition(
                           point, parentRenderingObj, pressContext._view);
    return isSlotOccupied(position, parentRenderingObj)?null:position;
  }
  
  protected IltObject getRenderingObj(IlpRepresentationNode repObj)
  {
    return IltObject.FromGraphic(
            pressContext._view.wrapGraphic(pressContext._view.getGraphic(repObj)));
  }
  
  /**
   * A shelf is checked by its x/y slot indices, and a card carrier by its single slot index; both
   * cast the position to IlpShelfItemPosition. Any other container, or a null position, counts as
   * free.
   */
  private static boolean isSlotOccupied(IlpPosition position, IltObject graphicObject)
  {
    if(null == position)
      return false;
    if(graphicObject instanceof IltShelf)
    {
      IltShelf shelf = (IltShelf)graphicObject;
      return null != shelf.getItem(((IlpShelfItemPosition)position).getXIndex(), 
                                   ((IlpShelfItemPosition)position).getYIndex());
    }
    else if(graphicObject instanceof IltCardCarrier) {
      IltCardCarrier carrier = (IltCardCarrier)graphicObject;
      return null != carrier.getItem(((IlpShelfItemPosition)position).getSlotIndex());
    }
    return false;
  }
  
  /**
   * The item's direction is toggled when its horizontal flag disagrees with whether the target
   * slot is at least as tall as it is wide.
   */
  private static void updateDirectionIfNeeded(IlpRepresentationNode item,
                                              IlpRepresentationNode shelf, 
                                              IlpPosition position) 
  {   
    if (null == shelf || null == item) {
      return;
    }
    
    boolean isItemHorizontal = isHorizontal(item);
    boolean slotVertical = isTall(shelf, position);
    if (isItemHorizontal != slotVertical) {
      toggleDirection(item);
    }
  }
    
  /**
   * When the position is a rectangle, Top/Bottom items are horizontal when height ≥ width and
   * others when width ≥ height; for example, a 30×10 item facing Right is horizontal. When the
   * position is a slot, the item takes the tallness of its parent's slot. Any other position
   * counts as horizontal.
   */
  private static boolean isHorizontal(IlpRepresentationNode item) {
    IlpPosition position = (IlpPosition)item.getAttributeValue(IltObject.PositionAttribute);
    boolean horizontal = true;
    if (position instanceof IlpRect) {
      IlpRect nilObjectRect = (IlpRect)position;
      double itemHeight = nilObjectRect.getHeight();
      double itemWidth = nilObjectRect.getWidth();
      IlpDirection itemDir = 
            (IlpDirection)item.getAttributeValue(IltShelfItem.DirectionAttribute);
      if (IlpDirection.Top.equals(itemDir) ||
          IlpDirection.Bottom.equals(itemDir)) {
        horizontal = itemHeight >= itemWidth;
      }
      else {
        horizontal = itemWidth >= itemHeight;
      }
    } else if (position instanceof IlpShelfItemPosition) {
      horizontal = isTall(item.getParent(), position);
    }
    return horizontal;
    }
    
  /**
   * Expects a shelf or card carrier container; those are the only kinds getSlotDimension measures.
   */
  private static boolean isTall(IlpRepresentationNode container, IlpPosition position) {
    Dimension dim = getSlotDimension(container, position);
    return dim.height >= dim.width;
  }
  
  /**
   * For a shelf, the slot's x and y sizes are read from the index arrays and swapped unless the
   * shelf faces Right or Left. For a card carrier, the carrier's own box is found first (from its
   * parent slot, or from its rectangle if it has no parent). Its length, minus bottom spacing, is
   * then split evenly by slot count.
   */
  private static Dimension getSlotDimension(IlpRepresentationNode container, IlpPosition position) {
    IlpAttributeValueHolder object = container.getIlpObject();
    
    if (object instanceof IltShelf) {
      IltShelf shelf = (IltShelf)object;
      IlpShelfItemPosition shelfPosition = (IlpShelfItemPosition)position;
      int x = shelf.getXSlotSizes()[shelfPosition.getXIndex()];
      int y = shelf.getYSlotSizes()[shelfPosition.getYIndex()];
      IlpDirection dir = 
          (IlpDirection)shelf.getAttributeValue(IltShelf.DirectionAttribute);
      
      if (IlpDirection.Right.equals(dir) ||
          IlpDirection.Left.equals(dir)) {
        return new Dimension(x, y);
      } else {
        return new Dimension(y, x);
      }
    } else if (object instanceof IltCardCarrier) {
      IltCardCarrier cardCarrier = (IltCardCarrier)object;
      IlpDirection dir = 
          (IlpDirection)cardCarrier.getAttributeValue(IltShelfItem.DirectionAttribute);
      Dimension dim = null;
      IlpRepresentationNode slot = container.getParent();
      if (slot != null) {
        // Recursion measures the slot the carrier sits in within its parent. The result is swapped
        // unless the carrier faces Top or Bottom.
        dim = getSlotDimension(slot, (IlpPosition)container.getAttributeValue(IltObject.PositionAttribute));
        if (!IlpDirection.Top.equals(dir) &&
            !IlpDirection.Bottom.equals(dir)) {
          int temp = dim.height;
          dim.height = dim.width;
          dim.width = temp;
        }
      } else {
        dim = new Dimension(
           (int)((IlpRect)object.getAttributeValue(IltObject.PositionAttribute)).getWidth(),
           (int)((IlpRect)object.getAttributeValue(IltObject.PositionAttribute)).getHeight());
      }
      
      int heightSlot = dim.width;
      // Integer division drops any remainder. With dim 40×130, spacing 10 and 4 slots, widthSlot
      // is 30 and heightSlot is 40; facing Top, this gives Dimension(40,30).
      int widthSlot = (dim.height - cardCarrier.getBottomSpacing()) / 
                       cardCarrier.getSlotCount();
      
      if (IlpDirection.Top.equals(dir) ||
          IlpDirection.Bottom.equals(dir)) {
        return new Dimension(heightSlot, widthSlot);
      } else {
        return new Dimension(widthSlot, heightSlot);
      }
    } else {
      return null;
    }
  }
  
  /**
   * Top and Bottom become Right, and Right and Left become Top. Any other value, including null,
   * is written back unchanged.
   */
  private static void toggleDirection(IlpRepresentationNode item) {
    IlpAttributeValueHolder object = item.getIlpObject();
    IlpDirection dir = (IlpDirection)object.getAttributeValue(IltShelfItem.DirectionAttribute);
    if (IlpDirection.Bottom.equals(dir)) {
      dir = IlpDirection.Right;
    } else if (IlpDirection.Top.equals(dir)) {
      dir = IlpDirection.Right;
    } else if (IlpDirection.Right.equals(dir)) {
      dir = IlpDirection.Top;
    } else if (IlpDirection.Left.equals(dir)) {
      dir = IlpDirection.Top;
    }
    object.setAttributeValue(IltShelfItem.DirectionAttribute, dir);
  }

  /**
   * Snapshot of the graph object under a mouse point: its composite graphic, representation node,
   * business object, parent node and the owning view. The fields other than the view stay null
   * when nothing is hit.
   */
  static class ObjectContext
  {
    public ObjectContext(MouseEvent event, boolean pressEvent)
    {
      IlpPoint p = new IlpPoint(event.getX(),event.getY());
      IlpManagerView managerView = (IlpManagerView)event.getSource();
      _view = (IlpGraphView)managerView.getGraphicView();
      // The press takes the graphic directly under the point. The release uses findGraphicAt so
      // that a graphic whose box does not contain the point gives way to its model parent.
      IlpGraphic graphic = pressEvent ?_view.getGraphic(p)
                                      :findGraphicAt(_view, p, _view.getGraphic(p));
      if(null != graphic) {
        _composite = _view.wrapGraphic(graphic);
        _repObj = (IlpRepresentationNode)_composite.getRepresentationObject();
        _bizObj = _repObj.getIlpObject();
        _parentRepObj = _repObj.getParent();
      }
    }
        
    /**
     * Recurses up the model parents until a graphic's base rectangle contains the point, the
     * rectangle is null, or no graphic is found.
     */
    private static IlpGraphic findGraphicAt(IlpGraphView view, IlpPoint pt, IlpGraphic graphic)
    {
      if(null != graphic) {
        IlvRect graphicBoundRect = view.getBaseRectangle(graphic.getRepresentationObject());
        if(null != graphicBoundRect && !graphicBoundRect.contains(pt)) {
          graphic = findGraphicAt(view, pt,
              view.getGraphic(view.getModel().getParent(graphic.getRepresentationObject())));
        }
      }
      return graphic;
    }
    
    public String toString() {
      String result ="RepresentationObject: ";
      result +=null == _repObj?"null":_repObj.toString();
      result +="\nBusinessObject: ";
      result +=null == _bizObj?"null":_bizObj.toString();
      result +="\nCompositeGraphic: ";
      result += null == _composite? "null":_composite.toString();
      result +="\nParent RepresentationObject: ";
      result +=null == _parentRepObj?"null":_parentRepObj.toString();
      result +="\nGraphView: ";
      result +=null == _view?"null":_view.toString();
      return result;
    }
    
    /**
     * Returns false when nothing was hit, because instanceof is false for null.
     */
    public boolean validate() {
      return (_bizObj instanceof IltShelf || _bizObj instanceof IltShelfItem
                                          || _bizObj instanceof IltCardItem);
    }
    
    public IlpRepresentationNode _repObj;
    public IlpObject _bizObj;
    public IltCompositeGraphic _composite;
    public IlpRepresentationNode _parentRepObj;
    public IlpGraphView _view;
  }
  
  /**
   * Set on each press and reset to null on release; trigger reads it in between.
   */
  private transient ObjectContext pressContext;
}
