package ilog.tgo.model;

import ilog.cpl.graphic.IlpRelativePoint;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.model.IlpClass;
import ilog.cpl.style.internal.IlpStyleManagerInitializer;
import ilog.cpl.util.IlpDirection;
import ilog.tgo.attacher.IltAttacherInfoController;
import ilog.tgo.attacher.IltCardAttacherConfigurator;
import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.internal.IltComputeAmount;
import ilog.tgo.graphic.internal.IltGraphicUpdate;
import ilog.tgo.graphic.internal.base.IltBaseElement;
import ilog.tgo.graphic.internal.base.IltCardBase;
import ilog.tgo.mapper.attribute.IltCardMapperConfigurator;
import ilog.tgo.model.attribute.IltAttribute;
import ilog.tgo.model.internal.IltCardItemContainer;
import ilog.tgo.model.internal.IltCardItemContainerSupport;
import ilog.tgo.model.internal.IltCardTypeArrayEditor;
import ilog.tgo.model.internal.IltCardTypeEditor;
import ilog.tgo.model.internal.IltObjectUtilities;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltDirectionHandler;
import ilog.util.IlEnumInfo;
import ilog.util.internal.IlPropertyEditorManager;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.util.internal.IlvReflection;

import java.util.Enumeration;

/**
 * An {@link IltShelfItem IltShelfItem} containing {@link IltCardItem IltCardItem}.
 * 

 * @see IltCardItem
 * 
 */
public class IltCard
    extends IltShelfItem
    implements IltCardItemContainer, IltContainer {

     
    public static IltObjectInfo metainfo;
    public static IltAttribute TypeAttribute;

    static {
        Trace.BeginInit(IltCard.class);
        metainfo = new IltObjectInfo(IltCard.class, "IltCard");

        // add the attribute definitions of this class to the metainfo
        TypeAttribute = new IltAttribute("type", Type.class, metainfo);
        metainfo.addAttribute(TypeAttribute);

        IltCardMapperConfigurator pConfig = new IltCardMapperConfigurator();
        pConfig.configure(metainfo);

        IltAttacherInfoController aController = metainfo.getAttacherInfoController();
        IltCardAttacherConfigurator aConfig = new IltCardAttacherConfigurator();
        aConfig.configure(aController);

        // GetIlpClass returns metainfo, so this must run after metainfo is created.
        IlpStyleManagerInitializer.GetInstance().registerStyle(GetIlpClass(), "InitIltCardStyle");
      
        IlpStyleManagerInitializer.GetInstance().registerStyle(IltCard.TypeAttribute, "InitIltCardTypeStyle");

        Trace.EndInit(IltCard.class);
    }


    /** Gets the attribute used for the cards type */
    @Override
    protected IlpAttribute getTypeAttribute() {
        return TypeAttribute;
    }

    /**
     * Not serialized with the card. It is created in initializeObject, and every container method
     * below delegates to it.
     */
    transient protected IltCardItemContainerSupport _container;

    public IltCard(
        Object reference) {
        super(reference);
    }

    /**
     * @param iClass
     *            The class of the new object.
     * @param reference
     *            The reference to the graphic created.
     */
    public IltCard(IlpClass iClass, Object reference) {
        super(iClass, reference);
    }

    /**
     * Creates a new object of class <code>IltCard</code> of type
     * "<code>Standard</code>".
     */
    public IltCard(IltObjectState shelf) {
        // Delegates with a null name.
        this(shelf, null);
    }

    /**
     * Creates a new object of class <code>IltCard</code> of type
     * "<code>Standard</code>".
     */
    public IltCard(IltObjectState shelf, String name) {
        super(shelf, name);
    }

    /**
     * Creates a new object of class <code>IltCard</code>.
     * 
     * @param type
     *            The type of the card.
     * @param shelf
     *            The object state of the card.
     * @param name
     *            The name of the card.
     */
    public IltCard(Type type, IltObjectState shelf, String name) {
        super(shelf, name);
        // The type given here replaces the Standard default. A null type still ends up as Standard
        // through setAttributeValue.
        setType(type);
    }

    /**
     * Initializes the <code>IltObject</code>.
     */
    @Override
    protected void initializeObject(
        IltObjectState shelf,
        String name) {
        super.initializeObject(shelf, name);
        setAttributeValue(TypeAttribute, Type.Standard);
        // The support is built on this card's graphic, so it is created after the superclass
        // initialization.
        _container = new IltCardItemContainerSupport(this, getGraphic());
    }

    /**
     * Returns the static <code>IltClass</code> of this class.
     * 
     * @see IltClass
     */
    public static IltObjectInfo GetIlpClass() {
        return metainfo;
    }

    /**
     * Gets the legend for the class.
     */
    public static IltLegend GetClassLegend() {
        return metainfo.getLegend();
    }

    // See IltGraphicElement.
    @Override
    public void removeGraphic(IltGraphicManager manager) {
        // With no graphic in this manager there is nothing to remove, and updates are never
        // delayed.
        if (getGraphic(manager) == null) {
            return;
        }
        // Delays updates while the card and its items are removed. The finally block keeps every
        // start paired with an end, even if removal throws.
        manager.startDelayingUpdates();
        try {
            super.removeGraphic(manager);
            _container.removeChildrenGraphics(manager);
        } finally {
            manager.endDelayingUpdates();
        }
    }

    // See IltShelfItemContainer.
    @Override
    public Enumeration getChildren() {
        return _container.getItems();
    }

    // See IltGraphicElement.
    @Override
    void applyGraphicUpdate(
        IltGraphicManager manager,
        IltGraphic graphic,
        IltGraphicUpdate update,
        IltComputeAmount amount) {
        // legend flag 8 marks a graphic that needs no update
        if ((null != graphic)
            && ((graphic.getLegend().getFlags() & 8) != 0)) {
            return;
        }
        // A switch between logical and physical layout is looked for only when no explicit update
        // is given and the card has both a container and a graphic.
        boolean physicalToLogical = false;
        boolean logicalToPhysical = false;
        IltShelfItemContainer container = getContainer();
        if ((null == update) && (null != container) && (null != graphic)) {
            if (graphic.getCompositeGraphic().isLogical()) {
                logicalToPhysical = graphic.getCompositeGraphic()._hasLogicalChanged(true);
            } else {
                physicalToLogical = graphic.getCompositeGraphic()._hasLogicalChanged(false);
            }
        }
        // The logical flag changed while not logical: recompute the position
        // from the container
        if (physicalToLogical) {
            IlvRect position = container.getItemRect(manager, this);
            // With no rectangle from the container, no update is applied and the recorded logical
            // value is left unchanged.
            if (position != null) {
                IltGraphicUpdate positionUpdate =
                    createPositionUpdate(position, transformPosition(manager, position));
                super.applyGraphicUpdate(manager, graphic, positionUpdate, amount);
                // Records the current mode, so the next call without an update does not see the
                // same change again.
                graphic.getCompositeGraphic()._setLogicalValue(false);
            }
        }
        // The logical flag changed while logical: recompute the position
        // from the container
        else if (logicalToPhysical) {
            IlvRect position = container.getItemRect(manager, this);
            if (position != null) {
                IltGraphicUpdate positionUpdate =
                    createPositionUpdate(position, transformPosition(manager, position));
                super.applyGraphicUpdate(manager, graphic, positionUpdate, amount);
                graphic.getCompositeGraphic()._setLogicalValue(true);
            }
        }
        // usual case
        else {
            super.applyGraphicUpdate(manager, graphic, update, amount);
            // The superclass call may have created the graphic, so it is looked up again from the
            // manager.
            if (graphic == null) {
                graphic = getGraphic(manager);
            }
            // set the logical flag of the composite graphic to its current
            // logical value
            if (graphic != null) {
                graphic.getCompositeGraphic()._setLogicalValue(graphic
                    .getCompositeGraphic()
                    .isLogical());
            }

        }
        // Delays updates to the card items. The early return below still reaches the finally
        // block, so start and end stay paired.
        manager.startDelayingUpdates();
        try {
            // If the composite graphic does not exist,
            // return.
            if (null == graphic) {
                return;
            }
            // Compute the children.
            if (IltObjectUtilities.areChildrenComputed(manager)) {
                // Item graphics are refreshed only for managers that compute children.
                _container.updateChildrenGraphics(manager, amount);
            }
        } finally {
            manager.endDelayingUpdates();
        }
    }

    /**
     * Modifies the value of the attribute with the specified attribute.
     * 
     * @param attribute
     *            The attribute to modify.
     * @param value
     *            The new attribute value.
     */
    @Override
    public void setAttributeValue(IlpAttribute attribute, Object value) {
        if (attribute == TypeAttribute) {
            // A null or unset type falls back to Standard. The names used by previous releases are
            // mapped to the current values, so OldStandard and OldEmptySlot are never stored
            // through this method.
            if (value == null || value == IlpAttributeValueHolder.VALUE_NOT_SET) {
                /*
                 * The type of this shelf cannot be VALUE_NOT_SET.
                 */
                super.setAttributeValue(attribute, Type.Standard);
                return;
            }

            if (value == Type.OldStandard) {
                super.setAttributeValue(attribute, Type.Standard);
                return;
            }

            if (value == Type.OldEmptySlot) {
                super.setAttributeValue(attribute, Type.EmptySlot);
                return;
            }

        } else if (attribute == DirectionAttribute) {
            // Any value that is not an IlpDirection, including null, becomes Top.
            if (!(value instanceof IlpDirection)) {
                value = IlpDirection.Top;
            }

            Object oldDirection = getAttributeValue(DirectionAttribute);
            // On the first assignment there is no old direction to rotate from, so the items are
            // not updated.
            if (oldDirection == null || oldDirection == IlpAttributeValueHolder.VALUE_NOT_SET) {
                // The direction is being initialized.
                super.setAttributeValue(attribute, value);
                return;

            } else if (oldDirection.equals(value)) {
                // Setting the same direction again stores nothing and moves no items.
                return;
            }
            // Items are repositioned from the old direction to the new one before the new value is
            // stored.
            IltDirectionHandler handler =
                new IltDirectionHandler((IlpDirection) oldDirection, (IlpDirection) value);
            _container.updateItemsDirection(handler);
        }

        super.setAttributeValue(attribute, value);
    }

    /**
     * Creates the graphic element aggregate for this element.
     * 
     * @param graphic
     *            The graphic element which contains this element.
     * @return The graphic element base created.
     */
    @Override
    public IltBaseElement createBase(IltcGraphicElementAggregate graphic) {
        return new IltCardBase(graphic);
    }

    // See IltContainer.
    public IltChildrenModel getDetailObjects() {
        return _container.getDetailObjects();
    }
    
    // See IltContainer.
    public void setDetailObjects(IltChildrenModel detailObjects) {
        _container.setDetailObjects(detailObjects);
    }

    // See IltContainer.
    public IltStateHolder getOverviewObject() {
        return _container.getOverviewObject();
    }
    
    // See IltContainer.
    public void setOverviewObject(IltStateHolder overviewObject) {
        _container.setOverviewObject(overviewObject);
    }

    // See IltContainer.
    public IltStatePropagator getStatePropagator() {
        return _container.getStatePropagator();
    }

    // See IltContainer.
    public void setStatePropagator(IltStatePropagator propagator) {
        _container.setStatePropagator(propagator);
    }

    // See IltCardItemContainer.
    public void setItem(IltCardItem item, IlvPoint position) {
        _container.setItem(item, position);
    }

    // See IltCardItemContainer.
    public Enumeration getItems() {
        return _container.getItems();
    }

    // See IltCardItemContainer.
    public void removeItem(IltCardItem item) {
        _container.removeItem(item);
    }

    // See IltCardItemContainer.
    public void removeAllItems() {
        _container.removeAllItems();
    }

    // See IltCardItemContainer.
    public int getItemCount() {
        return _container.getItemCount();
    }

    // See IltCardItemContainer.
    public IlvPoint getParentPosition(
        IltGraphicManager manager,
        IltGraphic item) {
        return _container.getParentPosition(manager, item);
    }

    // See IltCardItemContainer.
    public IlvPoint getChildPosition(IltCardItem item) {
        return _container.getChildPosition(item);
    }

    // See IltCardItemContainer.
    public IlvPoint getViewPosition(
        IltGraphicManager manager,
        IltCardItem item) {
        return _container.getViewPosition(manager, item);
    }

    // See IltCardItemContainer.
    public IlpRelativePoint getRelativePosition(
        IltGraphicManager manager,
        IlvPoint viewPosition) {
        return _container.getRelativePosition(manager, viewPosition);
    }

    // See IltObject.
    public void setDirection(int direction) {
        boolean swap = false;
        // Shapes are reset only for a card that has no container.
        if (getContainer() == null) {
            int oldDirection = getLegend().getInteger(IltObject.Direction);
            // directions 4 and 8 form one orientation, 1 and 2 the other
            switch (oldDirection) {
                case 4 :
                case 8 :
                    if (direction == 1 || direction == 2) {
                        swap = true;
                    }
                    break;

                case 1 :
                case 2 :
                    if (direction == 4 || direction == 8) {
                        swap = true;
                    }
            }
        }
        // The items get the new direction whether or not the card is in a container.
        _container.setDirection(direction);
        if (swap) {
            // Reset the shape of each graphic without a local direction once the new direction
            // is stored, so that IltCardBase swaps width and height for it.
            Enumeration graphics = getGraphic().getManagers();
            while (graphics.hasMoreElements()) {
                IltGraphicManager manager =
                    (IltGraphicManager) graphics.nextElement();
                // Graphics that have their own local direction keep their shape.
                if (!getGraphic(manager).getLegend().hasLocalValue(IltObject.Direction)) {
                    IlvRect bounds = getShape(manager);
                    // setShape receives a copy rather than the rectangle that getShape
                    // returned.
                    bounds = (IlvRect) bounds.clone();
                    setShape(manager, bounds);
                }
            }
        }
    }

    /**
     * Gets the type of this card.
     */
    public Type getType() {
        return (Type) getAttributeValue(TypeAttribute);
    }

    /**
     * Sets the type of this card.
     */
    public void setType(Type type) {
        setAttributeValue(TypeAttribute, type);
    }

    //
    // class Type
    //

    public static class Type
        extends IltShelfItem.Type {
        public static IlEnumInfo metainfo;

        public static Type Standard;
        public static Type EmptySlot;
        public static Type OldStandard;
        public static Type OldEmptySlot;
        
        static {
            Trace.BeginInit(Type.class);
            // metainfo must exist before any Type is built, because the named constructor adds
            // each value to it.
            metainfo = new IlEnumInfo(Type.class, false, true);
            Standard = new Type("Standard");
            EmptySlot = new Type("EmptySlot");
            // these are the enumeration values used by previous releases.
            OldStandard = new Type("IltCard.Type.Standard");
            OldEmptySlot = new Type("IltCard.Type.EmptySlot");
            Trace.EndInit(Type.class);
            IlPropertyEditorManager.RegisterEditor(Type.class,
                                                   IltCardTypeEditor.class);
            IlPropertyEditorManager.RegisterEditor(IlvReflection.arrayType(Type.class),
                                                   IltCardTypeArrayEditor.class);
        }
        
        /**
         * Creates a new object of class <code>Type</code> with a name.
         */
        public Type(String name) {
            // The name is set before the value is added to metainfo.
            setName(name);
            metainfo.addElement(this);
        }
        
        /**
         * The default constructor of class <code>Type</code>.
         */
        public Type() {
            // Unlike the named constructor, this one does not add the value to metainfo.
            super();
        }
        
      
        /**
         * Sets the name of the element.
         * 
         * @param name
         *            The name of the element.
         */
        @Override
        public void setName(String name) {
            super.setName(name);
        }
    }

}
