package ilog.tgo.model.internal;

import ilog.cpl.graphic.IlpRelativePoint;
import ilog.cpl.util.IlpDirection;
import ilog.tgo.composite.internal.IltcGraphicElement;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.internal.IltComputeAmount;
import ilog.tgo.graphic.internal.IltGraphicMultiplexer;
import ilog.tgo.graphic.internal.IltGraphicRepresentationStyle;
import ilog.tgo.graphic.internal.base.IltCardBase;
import ilog.tgo.graphic.internal.base.IltRenderableBase;
import ilog.tgo.model.IltCardItem;
import ilog.tgo.model.IltChildrenModel;
import ilog.tgo.model.IltChildrenModelEvent;
import ilog.tgo.model.IltContainer;
import ilog.tgo.model.IltDefaultChildrenModel;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltShelfItem;
import ilog.tgo.model.IltStateHolder;
import ilog.tgo.util.internal.IltDirectionHandler;
import ilog.tgo.util.internal.IltDirectionValueProvider;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;

import java.util.Enumeration;
import java.util.Iterator;

/**
 * An implementation class for the <code>IltCardItemContainer</code> interface.
 * It contains the specific implementation of all the
 * <code>IltCardItemContainer</code> interface methods.
 */
public class IltCardItemContainerSupport
        extends IltSelfContainment
        implements IltCardItemContainer {
    /**
     * May be null. Every graphics step that loops over the multiplexer's managers is skipped in
     * that case.
     */
    private IltGraphicMultiplexer multiplexer;

    /**
     * Instantiates an IltCardItemContainer implementation object.
     *
     * @param cardItemContainer the container to which this support is assigned.
     * @param multiplexer an IltGraphicMultiplexer associated with
     * the container.
     */
    public IltCardItemContainerSupport(IltCardItemContainer cardItemContainer,
                                       IltGraphicMultiplexer multiplexer) {
        super((IltObject) cardItemContainer);
        // The item methods setItem, getItems, removeItem and removeAllItems work only with this
        // model type. They throw IllegalStateException if another kind of model is installed
        // later.
        setDetailObjects(new IltDefaultChildrenModel());
        this.multiplexer = multiplexer;
    }

    /**
     * Keeps each card item's container link, state registration and graphics in step with changes
     * to the children model.
     */
    public class CardItemContainerModelChangeNotificator
            extends IltContainment.ModelChangeNotificator {



        /**
         * Called when objects are added.
         */
        @Override
        public void childAdded(IltChildrenModelEvent event) {
            IltStateHolder stateHolder = event.getChildObject();
            // Stays null when the model holds no relation for the child, so no graphics are
            // computed for it.
            CardItemRelation cardItemRelation = null;
            if (stateHolder instanceof IltObject) {
                Object relation = event.getChildrenModel().getChildRelation(event.getChildIndex());
                if (relation instanceof CardItemRelation) {
                    cardItemRelation  = (CardItemRelation) relation;
                } else if (relation != null) {
                    // The zero directions are placeholders: updateItemGraphics overwrites both
                    // from the legends.
                    cardItemRelation = new CardItemRelation(0,
                                                            0,
                                                            new IlvPoint());
                }
                // Runs before super.childAdded, so the item is taken out of any previous container
                // first.
                attachItem((IltObject) stateHolder);
            }
            super.childAdded(event);
            if (cardItemRelation != null &&
                stateHolder instanceof IltObject) {
                // Graphics are computed only after the base class has handled the new child.
                updateItemGraphics((IltObject) stateHolder, cardItemRelation);
            }
        }

        /**
         * Called when objects change.
         */
        @Override
        public void childRelationChanged(IltChildrenModelEvent event) {
            IltStateHolder stateHolder = event.getChildObject();
            if (stateHolder instanceof IltObject) {
                Object relation = event.getNewChildRelation();
                Object oldRelation = event.getOldChildRelation();
                // CardItemRelation does not override equals, so this is an identity test. setItem
                // always builds a new relation, so every setItem call on an existing item passes
                // it.
                if ((relation instanceof CardItemRelation) &&
                    !relation.equals(oldRelation)) {
                    // register the child if it is not yet in the state holder list
                    if (hasStatePropagator() && !stateHolders.contains(stateHolder)) {
                        registerStateHolder(stateHolder);
                    }

                    CardItemRelation cardItemRelation = (CardItemRelation) relation;
                    if (oldRelation != null) {
                        // detachObject clears the item's container link, so it is set again right
                        // after. Graphics are kept because remove is false.
                        detachObject((IltObject) stateHolder, false);
                        if (stateHolder instanceof IltCardItem) {
                            ((IltCardItem) stateHolder).setContainer((IltCardItemContainer) container);
                        }
                    }
                    updateItemGraphics((IltObject) stateHolder, cardItemRelation);
                    if (getStatePropagator() != null) {
                        // Item positions feed the container's computed state, so it is recomputed
                        // after every relocation.
                        getStatePropagator().computeState((IltContainer) container);
                    }

                }
            }

            super.childRelationChanged(event);
        }

        /**
         * Called when objects are removed.
         */
        @Override
        public void childRemoved(IltChildrenModelEvent event) {
            IltStateHolder stateHolder = event.getChildObject();
            if (stateHolder instanceof IltObject) {
                detachObject((IltObject) stateHolder, true);
            }
            super.childRemoved(event);
        }

        /**
         * Called when all objects change.
         */
        @Override
        public void allChildrenChanged(IltChildrenModelEvent event) {
            // Graphics of the current items are removed before the listeners are dropped and
            // re-registered.
            detachItems();
            if (hasStatePropagator()) {
                for (Iterator itr = stateHolders.iterator(); itr.hasNext(); ) {
                    IltStateHolder stateHolder = (IltStateHolder) itr.next();
                    stateHolder.removeStateChangedListener(stateChangeListener);
                }
            }
            stateHolders.clear();

            IltChildrenModel model = event.getChildrenModel();
            for (int i = 0, count = model.getChildCount(); i < count; i++) {
                IltStateHolder stateHolder = model.getChild(i);
                // Unlike childAdded, every child is registered here, including those that are not
                // IltObject instances.
                registerStateHolder(stateHolder);
                if (stateHolder instanceof IltObject) {
                    Object relation = model.getChildRelation(i);
                    CardItemRelation cardItemRelation = null;
                    attachItem((IltObject) stateHolder);
                    if (relation instanceof CardItemRelation) {
                        cardItemRelation = (CardItemRelation) relation;
                        updateItemGraphics((IltObject) stateHolder, cardItemRelation);
                    } else {
                        // Here a null or foreign relation still gets graphics, using a default
                        // relation at the origin. childAdded skips graphics in that case.
                        updateItemGraphics((IltObject) stateHolder,
                                           new CardItemRelation(0,
                                                                0,
                                                                new IlvPoint()));
                    }
                }
            }
            if (getStatePropagator() != null) {
                getStatePropagator().computeState((IltContainer) container);
            }
        }

        @Override
        void refreshCache(boolean isScheduled) {
            // intentionally empty
        }
    }

    /**
     * Displays items to a container and determines their positions in it.
     * @param detailObject a new item to display to the container,
     *                     here an instance of IltCardItem.
     * @param point        the new item position in the container.
     */
    public void setItem(IltCardItem detailObject,
                        IlvPoint point) {
        // Directions are read from the legends now and refreshed again in updateItemGraphics.
        if (getDetailObjects() instanceof IltDefaultChildrenModel) {
            int parentDir = super.container.getLegend().getInteger(IltObject.Direction);
            int childDir = detailObject.getLegend().getInteger(IltObject.Direction);
            CardItemRelation relation = new CardItemRelation(parentDir, childDir, point);
            IltDefaultChildrenModel model = (IltDefaultChildrenModel) getDetailObjects();
            if (model.getIndexOfChild(detailObject) != -1) { //item already in the container
                // Fires childRelationChanged with a new relation object, which moves the item.
                model.setChildRelation(detailObject, relation);
            } else {
                model.addChild(detailObject, relation);
                // Only a newly added item gets its container set here. For an existing item, the
                // notificator resets the link.
                detailObject.setContainer((IltCardItemContainer) container);
            }
        } else {
            throw new IllegalStateException(
                    "Method IltCardItemContainer.setItem cannot be invoked when " +
                    "the children model object is not instance of " +
                    "IltDefaultChildrenModel class.");
        }
    }


    /**
     * Returns an enumeration of all the items displayed within the container.
     * @return An enumeration of IltCardItem elements.
     */
    public Enumeration getItems() {
        if (getDetailObjects() instanceof IltDefaultChildrenModel) {
            return ((IltDefaultChildrenModel) getDetailObjects()).getChildren();
        } else {
            throw new IllegalStateException(
                    "Method IltCardItemContainer.getItems cannot be invoked when " +
                    "the children model object is not instance of " +
                    "IltDefaultChildrenModel class.");
        }
    }

    /**
     * Removes an item from the container.
     * @param detailObject the item you want to remove from the container.
     */
    public void removeItem(IltCardItem detailObject) {
        if (getDetailObjects() instanceof IltDefaultChildrenModel) {
            ((IltDefaultChildrenModel) getDetailObjects()).removeChild(detailObject);
        } else {
            throw new IllegalStateException(
                    "Method IltCardItemContainer.removeItem cannot be invoked when " +
                    "the children model object is not instance of " +
                    "IltDefaultChildrenModel class.");
        }
    }

    /**
     * Removes all items from the container.
     */
    public void removeAllItems() {
        if (getDetailObjects() instanceof IltDefaultChildrenModel) {
            ((IltDefaultChildrenModel) getDetailObjects()).removeAllChildren();
        } else {
            throw new IllegalStateException(
                    "Method IltCardItemContainer.removeAllItems cannot be invoked when " +
                    "the children model object is not instance of " +
                    "IltDefaultChildrenModel class.");
        }
    }

    /**
     * Gets the number of children in the container.
     * @return The number of children.
     */
    public int getItemCount() {
        // Unlike the other item methods, this works with any children model type.
        return getDetailObjects().getChildCount();
    }

    /**
     * Returns the absolute position of the top left corner of the rectangle
     * that surrounds
     * the shelf item's graphic representation.
     * @param manager The graphic manager that manages the
     *                graphic representation of the object.
     * @param composite The composite graphic associated with the render manager.
     * @return The position expressed in the view's coordinates.
     */
    public IlvPoint getParentPosition(IltGraphicManager manager,
                                      IltGraphic composite) {
        IlvPoint parentPosition = null;
        // The container must be an IltShelfItem. The result is null when it has no shape for this
        // manager.
        IlvRect rect = ((IltShelfItem) container).getShape(manager, composite);
        if (rect != null) {
            parentPosition = new IlvPoint(rect.x, rect.y);
        }
        return parentPosition;
    }

    /**
     * Returns the position of an item displayed inside the container.
     * The position is expressed in the coordinates of the graphic object
     * that represents this container.
     * @param child   An instance of IltCardItem class.
     * @return The position expressed in the coordinates of the graphic object
     *         representing the container.
     */
    public IlvPoint getChildPosition(IltCardItem child) {
        IlvPoint position = null;
        CardItemRelation relation = getChildRelation(child);
        if (relation != null) {
            // This is the relation's own point, not a copy, so changing it changes the stored
            // position.
            position = relation.relativePos;
        }
        return position;
    }

    /**
     * Calculates the position of an item inside the container represented by
     * this detail behavior in an IRL host.
     * This position is represented as an IlvPoint instance in the coordinates
     * of the Views Library.
     * @param manager The graphic manager that owns the graphic objects.
     * @param child   The <code>IltCardItem</code> instance that belongs
     *                to this container.
     * @return The position expressed in the view's coordinates or
     *         <code>null</code> if the <code>IltCardItem</code> instance
     *         is not a child of this container.
     */
    public IlvPoint getViewPosition(IltGraphicManager manager,
                                    IltCardItem child) {
        IltGraphic parentComposite = container.getGraphicNotNull(manager);
        int parentDir = parentComposite.getLegend().getInteger(IltObject.Direction);

        // A top-level container in direction 1 or 2 is drawn rotated, so its base rectangle is
        // turned a quarter turn about its center. For example, x=0, y=0, w=100, h=40 has its
        // center at (50,20) and becomes x=30, y=-30, w=40, h=100.
        IlvRect rect = container.getBaseRectangle(manager);
        // for a top-level container in direction 1 or 2, swap width and height around the center
        if (null == ((IltShelfItem)container).getContainer()) {
            if ((1 == parentDir) || (2 == parentDir)) {
                float centerX = rect.x + 0.5f * rect.width;
                float centerY = rect.y + 0.5f * rect.height;
                rect = new IlvRect(centerX - 0.5f * rect.height,
                                   centerY - 0.5f * rect.width,
                                   rect.height,
                                   rect.width);
            }
        }

        CardItemRelation relation = getChildRelation(child);
        IlvPoint point = null;
        if (relation != null) {
            IlvPoint relPos = relation.relativePos;
            // Directions 1 and 2 rotate the stored offset a quarter turn, 8 mirrors it on both
            // axes, and any other value uses it as is. For example, with direction 1, a rectangle
            // of (0,0,40,100) and a relative position of (10,5), the result is (5,90).
            switch (parentDir) {
            case 1:
                point = new IlvPoint(rect.x + relPos.y,
                                     rect.y + rect.height - relPos.x);
                break;
            case 2:
                point = new IlvPoint(rect.x + rect.width - relPos.y,
                                     rect.y + relPos.x);
                break;
            case 8:
                point = new IlvPoint(rect.x + rect.width - relPos.x,
                                     rect.y + rect.height - relPos.y);
                break;
            default:
                point = new IlvPoint(rect.x + relPos.x, rect.y + relPos.y);
            }
        }
        return point;
    }

    /**
     * Calculates the position of the item inside the container represented by
     * this detail behavior in an IRL host wrapper.
     * The position is expressed in the coordinates of the graphic object
     * that represents this container.
     * @param manager The graphic manager that owns the graphic objects.
     * @param point   The position expressed in the view's coordinates.
     * @return The position expressed in the coordinates of the graphic object
     *         representing the container.
     */
    public IlpRelativePoint getRelativePosition(IltGraphicManager manager,
                                                IlvPoint point) {
        IltGraphic parentComposite = container.getGraphicNotNull(manager);
        int parentDir = parentComposite.getLegend().getInteger(IltObject.Direction);
        // for a top-level container in direction 1 or 2, swap width and height around the center
        IlvRect rect = container.getBaseRectangle(manager);
        if (null == ((IltShelfItem)container).getContainer()) {
            if ((1 == parentDir) || (2 == parentDir)) {
                float centerX = rect.x + 0.5f * rect.width;
                float centerY = rect.y + 0.5f * rect.height;
                rect = new IlvRect(centerX - 0.5f * rect.height,
                                   centerY - 0.5f * rect.width,
                                   rect.height,
                                   rect.width);
            }
        }

        IlpRelativePoint relativePoint = null;
        // This is the exact inverse of the mapping in getViewPosition, case by case. No child
        // relation is consulted, and point must not be null.
        switch (parentDir) {
        case 1:
            relativePoint = new IlpRelativePoint(rect.height - point.y + rect.y,
                                                 point.x - rect.x);
            break;
        case 2:
            relativePoint = new IlpRelativePoint(point.y - rect.y,
                                                 rect.width - point.x + rect.x);
            break;
        case 8:
            relativePoint = new IlpRelativePoint(rect.width - point.x + rect.x,
                                                 rect.height - point.y + rect.y);
            break;
        default:
            relativePoint = new IlpRelativePoint(point.x - rect.x,
                                                 point.y - rect.y);
        }

        return relativePoint;
    }

    /**
     * Sets the direction of the container and updates the directions
     * of its items.
     */
    public void setDirection(int dir) {
        // Any other value is rejected before the legend is touched.
        if (dir == 4 ||
            dir == 8 ||
            dir == 1 ||
            dir == 2) {
            IltLegend legend = container.getLegend();
            // The old direction must be read before it is overwritten, so the handler can map old
            // to new.
            int oldDir = legend.getInteger(IltObject.Direction);
            // Batches the container change and all item changes into one style update.
            legend.startChangingStyleValues();
            legend.setInteger(IltObject.Direction, dir);
            // Update the contained objects' directions
            IltDirectionHandler dirHandler = new IltDirectionHandler(IltDirectionValueProvider.ToIlpDirection(oldDir),
                                                                     IltDirectionValueProvider.ToIlpDirection(dir));
            for (Enumeration e = getItems(); e.hasMoreElements(); ) {
                IltObject itemObj = (IltObject) e.nextElement();
                // dir is reused here for each item's new direction. The container's value was
                // already stored above.
                dir = IltDirectionValueProvider.FromIlpDirection(dirHandler.getDirection(IltDirectionValueProvider.ToIlpDirection(itemObj
                        .getLegend().getInteger(IltObject.Direction))));
                itemObj.getLegend().setInteger(IltObject.Direction, dir);
            }
            legend.endChangingStyleValues();
        } else {
            throw new IllegalArgumentException("Invalid direction. " +
                    "The only accepted directions for " +
                    "IltCardItemContainer.setDirection method are: " +
                    "IlvDirection.Top; " +
                    "IlvDirection.Bottom; " +
                    "IlvDirection.Left " +
                    "and IlvDirection.Right.");
        }
    }

    /**
     * Sets the overview graphic representation state holder.
     * This method throw a RuntimeException as the overview graphic
     * representation for IltCardItemContainer is set automatically.
     * @param overviewObj The overview graphic representation state holder.
     */
    @Override
    public void setOverviewObject(IltStateHolder overviewObj) {
        // Always throws, because the overview object of this container type cannot be replaced.
        throw new RuntimeException("Cannot invoke setOverviewObject method " +
                "for IltCardItemContainer. Its overview object is set " +
                "automatically.");
    }

    @Override
    public void updateChildrenGraphics(IltGraphicManager manager, IltComputeAmount amount, boolean localUpdate, boolean autoStack) {
        // This is the container's graphic for the manager. Nothing is done when it has none.
        IltGraphic parentComposite = multiplexer.getGraphic(manager);
        if (null != parentComposite) {
            boolean isLogical = parentComposite.getCompositeGraphic().isLogical();
            if (parentComposite.getCompositeGraphic().isVisible()) {
                // Existing item graphics only take the container's logical flag when that flag has
                // just changed.
                boolean hasLogicalChanged = parentComposite.getCompositeGraphic()._hasLogicalChanged(isLogical);
                for (Enumeration e = getItems(); e.hasMoreElements(); ) {
                    IltCardItem item = (IltCardItem) e.nextElement();
                    IlvPoint viewPos = getViewPosition(manager, item);
                    IltGraphic graphic = item.getGraphic(manager);
                    if (null == graphic) {
                        // An item with no relation has no view position and gets a default
                        // placement.
                        if (null == viewPos) {
                            item.computeGraphic(manager);
                        } else {
                            item.computeGraphic(manager, viewPos, IltComputeAmount.Full);
                        }
                        graphic = item.getGraphic(manager);
                        graphic.getCompositeGraphic().setParentGraphic(parentComposite);
                        if (graphic.getCompositeGraphic().isLogical() != isLogical) {
                            graphic.getLegend().setBoolean(IltObject.IsLogical, isLogical);
                        }
                    } else {
                        if ((graphic.getCompositeGraphic().isLogical() != isLogical) && hasLogicalChanged) {
                            graphic.getLegend().setBoolean(IltObject.IsLogical, isLogical);
                        }
                        // Only symbolic representations are repositioned on each update.
                        if ((item.getGraphicRepresentationStyle(graphic.getCompositeGraphic()) == IltGraphicRepresentationStyle.Symbolic) && (null != viewPos)) {
                            item.computeGraphic(manager, viewPos, amount);
                        }
                        if (!graphic.getCompositeGraphic().isVisible()) {
                            item.setVisible(manager, true);
                        }
                    }
                }
            } else {
                // For a hidden container, graphics are created without positioning but are still
                // linked to the parent and given its logical flag.
                for (Enumeration e = getItems(); e.hasMoreElements(); ) {
                    IltObject item = (IltObject) e.nextElement();
                    item.createGraphic(manager);
                    IltGraphic graphic = item.getGraphic(manager);
                    graphic.getCompositeGraphic().setParentGraphic(parentComposite);
                    if (graphic.getCompositeGraphic().isLogical() != isLogical) {
                        graphic.getLegend().setBoolean(IltObject.IsLogical, isLogical);
                    }
                }
            }
        }
    }

    public void updateItemsDirection(IltDirectionHandler dirHandler) {
        for (Enumeration e = getItems(); e.hasMoreElements(); ) {
            IltCardItem item = (IltCardItem) e.nextElement();
            IlpDirection dir = dirHandler.getDirection(IltDirectionValueProvider.ToIlpDirection(item.getLegend().getInteger(IltObject.Direction)));
            // Goes through the direction attribute rather than writing the legend integer
            // directly.
            item.setAttributeValue(IltCardItem.DirectionAttribute, dir);
        }
    }

    /**
     * The relation stored per child in the children model. Its fields are mutable and are
     * rewritten in place by updateItemGraphics.
     */
    public class CardItemRelation {
        /**
         * These defaults are always replaced by the constructor arguments.
         */
        public int parentDir = 4;
        public int childDir = 4;
        public IlvPoint relativePos;

        public CardItemRelation(int parentDir, int childDir, IlvPoint relativePos) {
            this.parentDir = parentDir;
            this.childDir = childDir;
            // A null position means the origin.
            this.relativePos = (null == relativePos) ? new IlvPoint(0, 0) : relativePos;
        }
    }

    protected CardItemRelation getChildRelation(IltObject child) {
        int index = getDetailObjects().getIndexOfChild(child);
        if (index >= 0) {
            // Throws ClassCastException if the model holds a relation of another type for this
            // child.
            return (CardItemRelation) getDetailObjects().getChildRelation(index);
        }
        return null;
    }

    private void detachItems() {
        for (Enumeration e = getItems(); e.hasMoreElements(); ) {
            detachObject((IltObject) e.nextElement(), true);
        }
    }

    private void detachObject(IltObject item, boolean remove) {
        // With remove true, the item's graphics are removed from every manager. The container link
        // is cleared in both cases.
        if ((null != multiplexer) && remove) {
            for (Enumeration e = multiplexer.getManagers(); e.hasMoreElements(); ) {
                IltGraphicManager manager = (IltGraphicManager) e.nextElement();
                item.removeGraphic(manager);
            }
        }
        if (item instanceof IltCardItem) {
            ((IltCardItem) item).setContainer(null);
        }
    }

    private void attachItem(IltObject item) {
        if (item instanceof IltCardItem) {
            // An item can belong to one container only, so it is removed from its previous one
            // first.
            IltCardItemContainer container = ((IltCardItem) item).getContainer();
            if (null != container) {
                container.removeItem((IltCardItem) item);
            }
            ((IltCardItem) item).setContainer((IltCardItemContainer) this.container);
        } else {
            if (null != multiplexer) {
                for (Enumeration e = multiplexer.getManagers(); e.hasMoreElements(); ) {
                    IltGraphicManager manager = (IltGraphicManager) e.nextElement();
                    // Looks for a card item container owning the item's graphic, in each manager
                    // in turn.
                    IltGraphic itemGraphic = item.getGraphic(manager);
                    if (null == itemGraphic) {
                        continue;
                    }
                    // A top-level graphic has no parent and so no owning container.
                    IltGraphic parentGraphic = itemGraphic.getParentGraphic();
                    IltObject parentObj = (null == parentGraphic) ? null : IltObject.FromGraphic(parentGraphic);
                    if (parentObj instanceof IltCardItemContainer) {
                        // removeItem takes card items only, so the item leaves the old container
                        // through its children model, when that model is the default one.
                        IltChildrenModel model = ((IltContainer) parentObj).getDetailObjects();
                        if (model instanceof IltDefaultChildrenModel) {
                            ((IltDefaultChildrenModel) model).removeChild(item);
                        }
                        // Removal from the first owning container found is enough.
                        break;
                    }
                }
            }
        }
    }

    private void updateItemGraphics(IltObject item, CardItemRelation relation) {
        // Refreshes the stored relation from the current legends, so callers' placeholder
        // directions do not matter.
        relation.parentDir = this.container.getLegend().getInteger(IltObject.Direction);
        relation.childDir = item.getLegend().getInteger(IltObject.Direction);
        if (null != multiplexer) {
            for (Enumeration e = multiplexer.getManagers(); e.hasMoreElements(); ) {
                IltGraphicManager manager = (IltGraphicManager) e.nextElement();
                IltGraphic itemGraphic = multiplexer.getGraphic(manager);
                IltCompositeGraphic compositeGraphic = itemGraphic.getCompositeGraphic();
                if (compositeGraphic.isVisible()) {
                    IltcGraphicElement baseElement = compositeGraphic.getBase();
                    IlvRect baseBndRect = null;
                    if (baseElement instanceof IltCardBase) {
                        // A card base places the item by its relative position in view
                        // coordinates.
                        item.computeGraphic(manager, getViewPosition(manager, (IltCardItem) item), IltComputeAmount.Full);
                    } else if (baseElement instanceof IltRenderableBase) {
                        IlvRect bndRect = baseElement.getBoundingBox();
                        if (null == bndRect) {
                            item.computeGraphic(manager);
                        } else {
                            // A renderable base centers the item on the base's bounding box.
                            // Without a box, a default placement is used.
                            item.computeGraphic(manager, new IlvPoint((float) bndRect.getCenterX(), (float) bndRect.getCenterY()), IltComputeAmount.Full);
                        }
                    } else {
                        // Only card and renderable bases are supported here.
                        throw new Error("Invalid base element for IltCardItem instance.");
                    }
                } else {
                    // A hidden container gets a default computation with no positioning.
                    item.computeGraphic(manager);
                }
            }
        }
    }

    @Override
    ModelChangeNotificator createChangeNotificator() {
        // Installs the card-specific handling of children model events.
        return new CardItemContainerModelChangeNotificator();
    }
}
