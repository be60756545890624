/*
 * Keeps a container's items in a grid of slots (slotArray) and keeps that grid in step with a
 * children model whose child relations are IlpShelfItemPosition values. Callers change the model
 * through setItem and removeItem, and the inner ShelfItemContainerModelChangeNotificator reacts to
 * model changes. It validates each position with checkItem and takes the item from any previous
 * container with attachItem. It then records the item with placeItem, which writes slotArray and
 * builds the item's graphic for each manager of the multiplexer. The direction setters write
 * direction codes into the legends of the container and its items, recursing into nested
 * containers.
 */
package ilog.tgo.model.internal;

import ilog.cpl.graphic.views.IlpShelfItemPosition;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.style.IlpAbstractStyle;
import ilog.cpl.util.IlpDirection;
import ilog.tgo.composite.internal.IltcGraphicElement;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.internal.IltComputeAmount;
import ilog.tgo.graphic.internal.IltGraphicMultiplexer;
import ilog.tgo.graphic.internal.base.IltBaseElement;
import ilog.tgo.graphic.internal.base.IltRenderableBase;
import ilog.tgo.graphic.internal.base.IltShelfItemContainerBase;
import ilog.tgo.model.IltChildrenModel;
import ilog.tgo.model.IltChildrenModelEvent;
import ilog.tgo.model.IltContainer;
import ilog.tgo.model.IltDefaultChildrenModel;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltShelfItem;
import ilog.tgo.model.IltShelfItemContainer;
import ilog.tgo.model.IltStateHolder;
import ilog.tgo.util.internal.IltDirectionHandler;
import ilog.tgo.util.internal.IltDirectionValueProvider;
import ilog.views.IlvRect;

import java.util.Enumeration;
import java.util.Iterator;

public class IltShelfItemContainerWithGraphicBase
    extends IltSelfContainment
    implements IltShelfItemContainer {

	public IltShelfItemContainerWithGraphicBase(IltObject container, IltGraphicMultiplexer graphic) {
		super(container);
		this.graphic = graphic;
	}
	
	/**
	 * Only this constructor sets slotArray, which every slot lookup, check and placement in this
	 * class reads.
	 */
	public IltShelfItemContainerWithGraphicBase(IltObject container, IltGraphicMultiplexer graphic,
			IltSlotArray slotArray) {
		super(container);
		this.graphic = graphic;
		this.slotArray = slotArray;
	}
	
	public IltSlotArray getSlotArray() {
		return slotArray;
	}
	
	// **********************************************************************
	// Style-like methods
	// **********************************************************************

	public void setItem(int xIndex, int yIndex, IltObject item)
	{
		// Delegates with a span of 1.0 in both directions, so the item fills exactly one slot.
		setItem(xIndex, 1.0f, yIndex, 1.0f, item);
	}

	/**
	 * Only edits the model; slot placement and graphics are left to the notificator handlers that
	 * react to model changes. A model that is not an IltDefaultChildrenModel is rejected, because
	 * only that type offers addChild and setChildRelation.
	 */
	public void setItem(int xIndex, float xSpan, int yIndex, float ySpan, IltObject item)
	{
		IltChildrenModel model = getDetailObjects();
		if(model instanceof IltDefaultChildrenModel) {
			// The position constructor takes (xIndex, yIndex, xSpan, ySpan), which is not the
			// parameter order of this method.
			IlpShelfItemPosition pos = new IlpShelfItemPosition(xIndex, yIndex, xSpan, ySpan);
			// A non-negative index means the item is already a child, so its relation is replaced
			// rather than adding it a second time.
			int index = model.getIndexOfChild(item);
			if (index >= 0)
				((IltDefaultChildrenModel)getDetailObjects()).setChildRelation(item, pos);
			else
				((IltDefaultChildrenModel)getDetailObjects()).addChild(item, pos);
		} else
			throw new RuntimeException("Cannot setItem in an IltShelfItemContainer when DetailObjects is not a subclass of IltDefaultChildrenModel");		
	}		

	/**
	 * Returns false without touching the model when the item is not in slotArray, so a model child
	 * that was never placed cannot be removed here.
	 */
	public boolean removeItem(IltObject item)
	{
		if (!slotArray.contains(item))
			return false;
		if(getDetailObjects() instanceof IltDefaultChildrenModel) {
			((IltDefaultChildrenModel)getDetailObjects()).removeChild(item);
			return true;
		} else
			throw new RuntimeException("Cannot removeItem in IltShelfItemContainer when DetailObjects is not a subclass of IltDefaultChildrenModel");		
	}		

	public void removeAllItems()
	{
		if(getDetailObjects() instanceof IltDefaultChildrenModel) {
			((IltDefaultChildrenModel)getDetailObjects()).removeAllChildren();
		} else
			throw new RuntimeException("Cannot removeAllItems in IltShelf when DetailObjects is not a subclass of IltDefaultChildrenModel");		
	}		
	
    // **********************************************************************
	// IltShelfItemContainer interface
	// **********************************************************************

	public IltObject getItem(int xIndex, int yIndex)
	{
		return slotArray.getItem(xIndex, yIndex);
	}
	
	public Enumeration getItems()
	{
		return slotArray.getItems();
	}
	
	public Enumeration getSingleItems()
	{
		return slotArray.getSingleItems();
	}

	public Enumeration getItems(int xIndex, float xSpan, int yIndex, float ySpan)
	{
		// Negative spans are refused unless they are exactly -1.0, which is passed on to slotArray
		// unchanged. For example, xSpan -0.5 throws, xSpan -1.0 does not, and 0 is accepted.
		if (xSpan < 0 && xSpan != -1.0f || ySpan < 0 && ySpan != -1.0f)
			throw new IllegalArgumentException(
				"The slot span argument (slotXSpan or slotYSpan) must be greater than zero.");
		return slotArray.getItems(xIndex, xSpan, yIndex, ySpan);
	}

	public float getSlotSpanX(int xIndex, int yIndex)
	{
		return slotArray.getSlotSpanX(xIndex, yIndex);
	}

    public float getSlotSpanY(int xIndex, int yIndex)
    {
    	return slotArray.getSlotSpanY(xIndex, yIndex);
    }
    
    /**
     * Reads the position from the model's child relation, not from slotArray. It returns null for
     * null, for objects that are not children, and for relations that are not positions.
     */
    public IlpShelfItemPosition getItemPosition(IltObject obj) 
    {
    	if (obj == null)
    		return null;
    	
    	IltChildrenModel model = getDetailObjects();
   		int index = model.getIndexOfChild(obj);
   		if (index >= 0) {
   			Object relation = model.getChildRelation(index);
   			if (relation != null && relation instanceof IlpShelfItemPosition)
  				return (IlpShelfItemPosition) relation;
   			else
   				return null; 
   		} else
   			return null;
    }

	/**
	 * Counts slots, not items: a grid three slots wide and two high gives 6 whatever it holds.
	 */
	public int getSlotCount()
	{
		return slotArray.getSlotCountX() * slotArray.getSlotCountY();
	}
	
	/**
	 * A rectangle is found only when the shelf has a visible graphic for this manager. A shelf
	 * base gives the rectangle of the item's model position. A renderable base gives a copy of its
	 * whole bounding box, whatever the item. Any other case gives null.
	 */
	public IlvRect getItemRect(IltGraphicManager manager, IltObject item)
	{
		IltGraphic shelfgg = graphic.getGraphic(manager);
		IltShelfItemContainerBase base = null;
		IltcGraphicElement graphicElement = null;
		IltBaseElement elem = null;
		if (shelfgg != null) {
			IltCompositeGraphic compositeGraphic = shelfgg.getCompositeGraphic();
			if (compositeGraphic.isVisible()) {
				elem = compositeGraphic.getBase();
				if (elem instanceof IltShelfItemContainerBase)
					base = (IltShelfItemContainerBase) elem;
				else if (elem instanceof IltRenderableBase)
					graphicElement = (IltRenderableBase) elem;
			}
		}
		if (base != null) {
			IlpShelfItemPosition pos = getItemPosition(item);
			if(pos != null)
				return base.getItemRect(pos.getXIndex(), pos.getXSpan(), pos.getYIndex(), pos.getYSpan(), null);
			else
				return null;
		} else if(graphicElement != null)
			return new IlvRect(graphicElement.getBoundingBox());
		else
			return null;
	}
	
	/**
	 * Changes only the directly placed items, not the container's own legend, and does not
	 * recurse. It writes the item's "direction" attribute when its attribute group defines one,
	 * and otherwise the legend integer converted from the IlpDirection.
	 */
	public void setDirection(IlpDirection direction)
	{
		Enumeration itemList = getSingleItems();
		while (itemList.hasMoreElements()) {
			IltObject item = (IltObject) itemList.nextElement();
			IlpAttribute attr = item.getAttributeGroup().getAttribute("direction"); //$NON-NLS-1$
			
			
			if (null != attr) {
				item.setAttributeValue(attr, direction);
			} else {
				IlpAbstractStyle style = item.getLegend();
				style.setInteger(IltObject.Direction, IltDirectionValueProvider.FromIlpDirection(direction));
			}
		}
	}
	
	public void setDirection(int direction)
	{
		// Only the codes 4, 8, 1 and 2 are accepted; any other value throws before any legend is
		// changed.
		if (direction != 4
			&& direction != 8
			&& direction != 1
			&& direction != 2)
			throw new IllegalArgumentException();

		IltLegend legend = container.getLegend();
		legend.startChangingStyleValues();
		legend.setInteger(IltObject.Direction, direction);
		// Children get the other family of codes: 4 or 8 gives 2, while 1 or 2 keeps the default
		// 4. For example, setDirection(8) sets the container to 8 and each item to 2, and a nested
		// shelf given 2 then sets its own items to 4.
		int childDirection = 4;		
		switch (direction) {
			case 4 :
			case 8 :
				childDirection = 2;
				break;
		}
		Enumeration itemList = getItems();
		while (itemList.hasMoreElements()) {
			IltObject item = (IltObject) itemList.nextElement();
			if (item instanceof IltShelfItemContainer)
				((IltShelfItemContainer) item).setDirection(childDirection);
			else if (item instanceof IltCardItemContainer)
				((IltCardItemContainer) item).setDirection(childDirection);
			else
				item.getLegend().setInteger(
					IltObject.Direction,
					childDirection);
		}
		legend.endChangingStyleValues();
	}
	
	public void setDirection(int direction, int itemDirection)
		{
			// Both codes must be among 4, 8, 1 and 2.
			if (    (direction != 4
				&& direction != 8
				&& direction != 1
				&& direction != 2)
				||
				(itemDirection != 4
					&& itemDirection != 8
					&& itemDirection != 1
					&& itemDirection != 2)
				)
				throw new IllegalArgumentException();
	
			IltLegend legend = container.getLegend();
			legend.startChangingStyleValues();
			legend.setInteger(IltObject.Direction, direction);
			Enumeration itemList = getItems();
			while (itemList.hasMoreElements()) {
				IltObject item = (IltObject) itemList.nextElement();
				// A nested shelf gets the two codes swapped, so levels alternate. For example, (4,
				// 2) makes this shelf 4, and a child shelf becomes 2 while setting its own items
				// to 4. Card containers and plain items only receive itemDirection.
				if (item instanceof IltShelfItemContainer)
					((IltShelfItemContainer) item).setDirection(itemDirection, direction);
				else if (item instanceof IltCardItemContainer)
					((IltCardItemContainer) item).setDirection(itemDirection);
				else
					item.getLegend().setInteger(
						IltObject.Direction,
						itemDirection);
			}
			legend.endChangingStyleValues();
		}

	public IltGraphicMultiplexer getGraphic()
	{
		return graphic;
	}

	//**********************************************************************
	// ModelChangeNotificator
	//**********************************************************************
	
	public class ShelfItemContainerModelChangeNotificator extends ModelChangeNotificator
	{
		public ShelfItemContainerModelChangeNotificator() {
			super();
		}
	    
	  	void refreshCache(boolean resuming)
		{
			// nothing to do
		}

		/**
		 * Rebuilds everything from the model. Placed items are detached and their graphics
		 * destroyed, state listeners are removed and stateHolders is emptied. The children are
		 * then registered and placed again in model order.
		 */
		public void allChildrenChanged(IltChildrenModelEvent event)
		{
			detachAllItems();
			if (hasStatePropagator()) {
				for (Iterator iter = stateHolders.iterator(); iter.hasNext();)
					((IltStateHolder) iter.next()).removeStateChangedListener(stateChangeListener);
			}
			stateHolders.clear();
			IltChildrenModel model = event.getChildrenModel();
			for (int i = 0, count = model.getChildCount(); i < count; i++) {

				IltStateHolder stHolder = model.getChild(i);
				// Every child is registered for state, including those that are not IltObject and
				// so get no slot.
				registerStateHolder(stHolder);

				if (stHolder instanceof IltObject) {
					IlpShelfItemPosition pos = null;
					Object relation = model.getChildRelation(i);
					
					// A child without a position relation defaults to column i of row 0. For
					// example, the third child goes to (2, 0). Because getItemPosition still finds
					// no position, placeItem then builds its graphic without a slot rectangle.
					if (relation instanceof IlpShelfItemPosition)
						pos = (IlpShelfItemPosition) relation;
					else
						pos = new IlpShelfItemPosition(i, 0);

					// On a bad position the child is dropped from the model and its position
					// attribute is reset before rethrowing, so later children in the loop are left
					// unplaced.
					try {
						checkItem((IltObject) stHolder, pos);
					} catch (IllegalArgumentException iae) {
						((IltDefaultChildrenModel) getDetailObjects()).removeChild((IltObject) stHolder);
						((IltObject) stHolder).setAttributeValue(IltObject.PositionAttribute,IlpAttributeValueHolder.VALUE_NOT_SET);						
						throw iae;
					}
					attachItem((IltObject) stHolder);
					// placeItem first removes any items overlapping the target slots from the
					// container.
					placeItem(pos.getXIndex(), pos.getXSpan(), pos.getYIndex(), pos.getYSpan(), (IltObject) stHolder);
				}
			}
			// State is recomputed once, after all children are placed.
			if (getStatePropagator() != null)
				getStatePropagator().computeState((IltContainer) container);
		}

		public void childAdded(IltChildrenModelEvent event)
		{
			IltStateHolder element = event.getChildObject();
			int newIndex = event.getChildIndex();
			boolean isObjectPlaced = false;
			IlpShelfItemPosition pos = null;
			if (element instanceof IltObject) {
				// A null relation leaves pos null, so the child is only handled by
				// super.childAdded and gets no slot. A non-null relation that is not a position
				// falls back to column newIndex of row 0 with spans of 1.0.
				Object relation = event.getChildrenModel().getChildRelation(newIndex);
				if (relation instanceof IlpShelfItemPosition)
					pos = (IlpShelfItemPosition) relation;
				else if (relation != null)
					pos = new IlpShelfItemPosition(newIndex, 0, 1.0f, 1.0f);
				if (pos != null) {
					// A refused child is removed from the model and its position attribute reset,
					// so the model does not keep a child that has no slot.
					try {
						checkItem((IltObject) element, pos);
					} catch (IllegalArgumentException iae) {
						((IltDefaultChildrenModel) getDetailObjects()).removeChild((IltObject) element);
						((IltObject) element).setAttributeValue(IltObject.PositionAttribute,IlpAttributeValueHolder.VALUE_NOT_SET);
						throw iae;
					}

					// Takes the item out of any previous container before it is placed here.
					attachItem((IltObject) element);

					isObjectPlaced = true;
				}
			}
			super.childAdded(event);
			// the item is placed only once super.childAdded has run
			if (isObjectPlaced) {
				placeItem(pos.getXIndex(), pos.getXSpan(), pos.getYIndex(), pos.getYSpan(),(IltObject) element);
			}
		}

		public void childRemoved(IltChildrenModelEvent event)
		{
			IltStateHolder element = event.getChildObject();
			if (element instanceof IltObject) {
				// Destroys the item's graphics in every manager; nothing happens to the slots if
				// the item was never placed.
				detachItem((IltObject) element, true);
			}
			super.childRemoved(event);
		}

		public void childRelationChanged(IltChildrenModelEvent event)
		{
		    IltStateHolder element = event.getChildObject();
		    if (element instanceof IltObject) {
		    	Object newRelation = event.getNewChildRelation();
		    	if (newRelation instanceof IlpShelfItemPosition) {
		    		IlpShelfItemPosition newPos = (IlpShelfItemPosition) newRelation;
		    		Object oldRelation = event.getOldChildRelation();
		    		IlpShelfItemPosition oldPos = null;
		    		if (oldRelation instanceof IlpShelfItemPosition) {
		    			oldPos = (IlpShelfItemPosition) oldRelation;
		    		}
		    		// Only a real move is handled: a new position equal to the old one is ignored.
		    		// A new relation that is not a position is only passed to super.
		    		if (!newPos.equals(oldPos)) {
		        		if (hasStatePropagator() && !stateHolders.contains(element))
		        			registerStateHolder(element);
		            
		        		IltObject child = (IltObject) element;
		        		try {
                            checkItem(child, newPos);
		        		} catch (IllegalArgumentException iae) {
		        			((IltDefaultChildrenModel) getDetailObjects()).setChildRelation(child, oldPos);
		        			child.setPosition(oldPos);
		        			throw iae;
		        		}
		        		// The graphics are kept, since the item is only moved. detachItem clears a
		        		// shelf item's container, so it is set again before placing.
		        		detachItem(child, false);
                        if (child instanceof IltShelfItem)
							((IltShelfItem)child).setContainer((IltShelfItemContainer) container);
		        		placeItem(newPos.getXIndex(), newPos.getXSpan(), newPos.getYIndex(), newPos.getYSpan(), child);
		        		if (getStatePropagator() != null)
		        			getStatePropagator().computeState((IltContainer) container);
		    		}
		    	}
		    }
		    super.childRelationChanged(event);
		}
	}

	ModelChangeNotificator createChangeNotificator()
	{
		// Supplies the handlers that keep slotArray and the item graphics in step with the
		// children model.
		return new ShelfItemContainerModelChangeNotificator();
	}
	
	/**
	 * Shelf contents come only from the children model, so an overview object is refused.
	 */
	public void setOverviewObject(IltStateHolder stateHolder) {
        throw new RuntimeException("cannot set overviewObject on IltShelfItemContainer");
    }

	public void setDetailObjects(IltChildrenModel model)
	{
		// Returning on the same model avoids registering the listener twice and rebuilding for
		// nothing.
		if (detailObjects == model) {
			return;
		}
		if (detailObjects != null) {
			detailObjects.removeChildrenModelListener(modelChangeNotificator);
		}
		this.detailObjects = model;
		if (detailObjects != null) {
			detailObjects.addChildrenModelListener(modelChangeNotificator);
	    	// Registering the listener only covers later changes, so a full rebuild is forced at
	    	// once to place the children the new model already holds.
	    	modelChangeNotificator.allChildrenChanged(new IltChildrenModelEvent(
	    											  detailObjects, 4));
		}
	}

	/**
	 * Applies visibility to each placed item in the given manager; the shelf's own graphic is
	 * untouched.
	 */
	public void setChildrenVisibility(IltGraphicManager manager, boolean visible)
	{
		Enumeration itemList = getSingleItems();
		while (itemList.hasMoreElements()) {
			IltObject item = (IltObject) itemList.nextElement();
	    	item.setVisible(manager, visible);
		}
	}
	
	/**
	 * Does nothing for shelves; item graphics are positioned by placeItem and
	 * updateChildrenGraphics instead.
	 */
	void refreshChildGraphic(IltGraphicManager manager, IltObject item, Object pos, boolean mustBeVisible)
	{
		return;
	}

	/**
	 * Does nothing when the shelf has no graphic in this manager. With a visible shelf, each
	 * placed item is laid out in the rectangle of its model position. With a hidden shelf, item
	 * graphics are only created and linked to the shelf graphic.
	 */
	public void updateChildrenGraphics(IltGraphicManager manager, IltComputeAmount amount,
            boolean refreshAll, boolean keepAttributeOverride)
	{
		IltGraphic shelfg = graphic.getGraphic(manager);
		if(shelfg != null) {
			boolean isLogical = shelfg.getCompositeGraphic().isLogical();
			if (shelfg.getCompositeGraphic().isVisible()) {
				IltShelfItemContainerBase base = null;
				IltBaseElement elem = shelfg.getCompositeGraphic().getBase();
				if (elem instanceof IltShelfItemContainerBase)
					base = (IltShelfItemContainerBase) elem;
				boolean logicalChanged = shelfg.getCompositeGraphic()
												._hasLogicalChanged(isLogical);
				Enumeration itemList = getSingleItems();
				while (itemList.hasMoreElements()) {
					IltObject item = (IltObject) itemList.nextElement();
					IlvRect rect = null;
					if (base != null) {
						IlpShelfItemPosition pos = getItemPosition(item);
						if(pos != null)
							rect = base.getItemRect(pos.getXIndex(), pos.getXSpan(), pos.getYIndex(), pos.getYSpan(), null);
					}
					IltGraphic itemGraphic = (manager != null)
						? item.getGraphic(manager) : null;
			
					if (itemGraphic != null) { // graphic exists
						// checks if logical and visible
						if (itemGraphic.getCompositeGraphic().isLogical() != isLogical && logicalChanged) {
							itemGraphic.getLegend().setBoolean(IltObject.IsLogical, isLogical);
						}
						// Logical graphics and items without a rectangle keep their current
						// geometry. Shelf items recompute with the requested amount, while other
						// objects only get a new base rectangle.
						if (itemGraphic.getCompositeGraphic().isLogical() == false
							&& rect != null)
						{
							if (item instanceof IltShelfItem)
								item.computeGraphic(manager, rect, amount);
							else
								item.setBaseRectangle(manager, rect);
						}
						if (itemGraphic.getCompositeGraphic().isVisible() == false)
							item.setVisible(manager, true);
					} else { // creates graphic
						// New graphics get a full compute when a rectangle is known. Without one,
						// they get a plain computeGraphic with no slot geometry.
						if (rect != null) {
							if (item instanceof IltShelfItem)
								item.computeGraphic(manager, rect, IltComputeAmount.Full);
							else {
								item.createGraphic(manager);
								item.setBaseRectangle(manager, rect);
								item.setVisible(manager, true);
							}
						}
						else
							item.computeGraphic(manager);
						// fixes logical state
						itemGraphic = item.getGraphic(manager);
						// Each new item graphic is made a child of the shelf graphic, and its
						// logical flag is forced to match the shelf's.
						itemGraphic.getCompositeGraphic()
									.setParentGraphic(shelfg);
						if (itemGraphic.getCompositeGraphic().isLogical() != isLogical) {
							itemGraphic.getLegend().setBoolean(IltObject.IsLogical, isLogical);
						}
					}
				}	
				// fix logical value
				shelfg.getCompositeGraphic()._setLogicalValue(shelfg.getCompositeGraphic().isLogical());
			} else { // shelf graphic not visible: only creates the item graphics
				Enumeration itemList = getSingleItems();
				while (itemList.hasMoreElements()) {
					IltObject item = (IltObject) itemList.nextElement();
					item.createGraphic(manager);
					IltGraphic itemGraphic = item.getGraphic(manager);
					itemGraphic.getCompositeGraphic().setParentGraphic(shelfg);
					if (itemGraphic.getCompositeGraphic().isLogical() != isLogical)
					{
						itemGraphic.getLegend().setBoolean(IltObject.IsLogical, isLogical);
					}
				}
			}
		}
	}

	
	// check if the object to be placed
	// can be placed or not in the container
	public void checkItem(IltObject object, IlpShelfItemPosition shelfPos)
	{
		// Checks run in order: indexes, then spans, then bounds through slotArray.checkSize.
		// Unlike getItems, a span of -1.0 is refused here, while a span of 0 passes the first two
		// checks.
		int xIndex = shelfPos.getXIndex();
		int yIndex = shelfPos.getYIndex();
		float xSpan = shelfPos.getXSpan();
		float ySpan = shelfPos.getYSpan();

		if (xIndex < 0 || yIndex < 0)
			throw new IllegalArgumentException("The object \"" + object.getIdentifier() + "\" cannot be added or updated because"
							+ " its current position is not valid:"
							+ " The slot index argument (slotXIndex"
							+ " or slotYIndex) must be non-negative."); //$NON-NLS-1$

		if (xSpan < 0 || ySpan < 0)
			throw new IllegalArgumentException("The object \"" + object.getIdentifier() + "\" cannot be added or updated because"
							+ " its current position is not valid:"
							+ " The slot span argument (slotXSpan"
							+ " or slotYSpan) must be non-negative."); //$NON-NLS-1$


		if (!slotArray.checkSize(xIndex, xSpan, yIndex, ySpan)) {
			throw new IllegalArgumentException("The object \"" + object.getIdentifier() + "\" cannot be added or updated because"
							+ " its position is out of the container's"
							+ " bounds. Check the position arguments"
							+ " (slotXIndex, slotYIndex, slotXSpan or"
							+ " slotYSpan).");
		}
	}

	/**
	 * Keeps an item in at most one container. A shelf item is removed from its previous container
	 * before being linked here. Any other object's previous shelf is found through the parent of
	 * its graphic in any manager.
	 */
	private void attachItem(IltObject item)
	{
		if(item instanceof IltShelfItem)
		{
			IltShelfItemContainer parent = ((IltShelfItem)item).getContainer();
			if(parent != null)
				parent.removeItem(item);
			((IltShelfItem)item).setContainer((IltShelfItemContainer) container);	
		}
		else if(graphic != null)
		{
			Enumeration managers = graphic.getManagers();
			while( managers.hasMoreElements())
			{
				IltGraphicManager manager = (IltGraphicManager)managers.nextElement();
			
				
                IltObject parent = null;
                // A missing item graphic or parent graphic shows up as a NullPointerException and
                // is treated as having no parent.
                try {
                    parent = IltObject.FromGraphic(
                                            item.getGraphic(manager).getParentGraphic());
                } catch(NullPointerException npe) {
                    parent = null;
                }
				if(parent instanceof IltShelfItemContainer)
				{
					// Failures of the old parent's removeItem are ignored, and the search stops at
					// the first shelf parent found.
					try {
						((IltShelfItemContainer)parent).removeItem(item);
					} catch (RuntimeException e) {
						// item has no parent, just leave !
					}
					break;	// no more than one parent
				}		
			}
		}
	}

	/**
	 * places a ShelfItem (or generic IltObject with compliant container)
	 * in the container at position (xIndex, yIndex) of size (xSpan, ySpan)
	 */

	private void placeItem(int xIndex, float xSpan, int yIndex, float ySpan, IltObject object)
	{
		// Overlapping items are evicted through the container's removeItem, which goes through its
		// model, before the new item takes the slots.
		Enumeration overlapped = getItems(xIndex, xSpan, yIndex, ySpan);
		while (overlapped.hasMoreElements()) {
			IltObject overlappedItem = (IltObject) overlapped.nextElement();
			((IltShelfItemContainer) container).removeItem(overlappedItem);
		}
		slotArray.setItem(xIndex, xSpan, yIndex, ySpan, object);
		
		if(graphic != null)
		{
			// compute graphic and base position
			Enumeration managers = graphic.getManagers();
			while( managers.hasMoreElements())
			{
				IltGraphicManager manager = (IltGraphicManager)managers.nextElement();
				// Each manager of the multiplexer is expected to hold a shelf graphic. A hidden
				// shelf only gets the item graphic created, with no layout.
				IltGraphic shelfg = graphic.getGraphic(manager);
				IltBaseElement base = null;
				IltCompositeGraphic compositeGraphic = shelfg.getCompositeGraphic();
				if (compositeGraphic.isVisible()) {
					base = compositeGraphic.getBase();
				} else {
					object.createGraphic(manager);
					continue;
				}
				
				IltShelfItemContainerBase sBox = null;
				IltcGraphicElement gElem = null;
				if( base instanceof IltShelfItemContainerBase)
					sBox =(IltShelfItemContainerBase) base;
				else if (base instanceof IltRenderableBase)
					gElem = (IltRenderableBase) base;
				else
					throw new Error("Invalid base element for IltShelfItem instance."); //$NON-NLS-1$

				IlvRect rect = null;
				if (sBox != null) {
					// The rectangle comes from the model position, not from the arguments, so an
					// item whose relation is not a position gets no rectangle here.
					IlpShelfItemPosition pos = getItemPosition(object);
					if(pos != null)
						rect = sBox.getItemRect(pos.getXIndex(), pos.getXSpan(), pos.getYIndex(), pos.getYSpan(), null);
				}
				else
					rect =  gElem.getBoundingBox();

				if (rect != null) {
					if (object instanceof IltShelfItem)
						object.computeGraphic(manager, rect, IltComputeAmount.Full);
					else {
						object.createGraphic(manager);
						object.setBaseRectangle(manager, rect);
						object.setVisible(manager, true);
					}
				}
				else
					object.computeGraphic(manager);
			}
		}
	}

	private boolean detachItem(IltObject object, boolean destroyGraphic)
	{
		// Graphics and the container link are only cleared when slotArray actually held the
		// object, and the result reports whether it did.
		if (slotArray.removeItem(object)) { 
			if (graphic != null)	{
				if (destroyGraphic)
				{
					Enumeration managers = graphic.getManagers();
					while( managers.hasMoreElements())
					{
						IltGraphicManager manager = (IltGraphicManager)managers.nextElement();
						object.removeGraphic(manager);
					}
				}
			}
			if (object instanceof IltShelfItem)
				((IltShelfItem) object).setContainer(null);
			return true;
		} else {
			return false;
		}
	}
	
	private void detachAllItems()
	{
		// Detaches every placed item and destroys its graphics; used before a full rebuild.
		Enumeration items = getSingleItems();
		while (items.hasMoreElements()) {
			detachItem((IltObject)items.nextElement(), true);
		}
	}

	
	public void updateItemsDirection(IltDirectionHandler directionHandler)
	{
		Enumeration itemList = getSingleItems();
		while (itemList.hasMoreElements()) {
			IltObject item = (IltObject) itemList.nextElement();
			IlpAbstractStyle legend = item.getLegend();
			// Each item's current direction code is read, mapped by the handler, then written back
			// to the "direction" attribute if defined, else to the legend.
			int childDirection = legend.getInteger(IltObject.Direction);
			IlpDirection newDirection = directionHandler.getDirection(IltDirectionValueProvider.ToIlpDirection(childDirection));
			
			IlpAttribute attr = item.getAttributeGroup().getAttribute("direction"); //$NON-NLS-1$
			
			
			if (null != attr) {
				item.setAttributeValue(attr, newDirection);
			} else {
				legend.setInteger(IltObject.Direction, IltDirectionValueProvider.FromIlpDirection(newDirection));
			}
		}
	}
	

	/**
	 * Gives the container's graphic for each manager and the list of managers. Attaching, placing
	 * and detaching skip graphic work when it is null.
	 */
	private IltGraphicMultiplexer graphic;
	
	/** To collect under one slotIndex several objects */
	private IltSlotArray slotArray;
	
	// **********************************************************************
	// Replacement for IltShelfItemContainer style-like methods with old int-based arguments
	// **********************************************************************
	
	public void setItem(int index, IltObject item)
	{
		// The single index is a column in row 0 with spans of 1.0.
		setItem(index, 0, item);
	}

	public void setItem(int index, IltObject item, float span)
	{
		// The span applies along x only; the item stays in row 0 with a y span of 1.0.
		setItem(index, span, 0, 1.0f, item);

	}
	
	public IltObject getItem(int index)
	{
		return getItem(index, 0);
	}			

	public Enumeration getItems(int index, float span)
	{
		return getItems(index, span, 0, 1.0f);
	}
	
	public int findItem(IltObject item)
	{
		// Returns the column of the model position and ignores the row. For example, an item at
		// (3, 1) gives 3, and an item with no position gives -1.
		IlpShelfItemPosition pos = getItemPosition(item);
		if (null == pos) {
			return -1;
		}
		return pos.getXIndex();
	}
	
	public float getItemSpan(int index)
	{
		// Reads the span of the slot in row 0 at this column.
		return getSlotSpanX(index, 0);
	}				
}
