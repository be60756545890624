package ilog.tgo.model;

import ilog.cpl.graphic.views.IlpShelfItemPosition;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.model.IlpClass;
import ilog.cpl.style.internal.IlpStyleManagerInitializer;
import ilog.cpl.util.IlpDirection;
import ilog.tgo.attacher.IltAttacherInfoController;
import ilog.tgo.attacher.IltCardCarrierAttacherConfigurator;
import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.graphic.internal.IltComputeAmount;
import ilog.tgo.graphic.internal.IltGraphicUpdate;
import ilog.tgo.graphic.internal.base.IltAbstractShelfBase;
import ilog.tgo.graphic.internal.base.IltBaseElement;
import ilog.tgo.graphic.internal.base.IltCardCarrierBase;
import ilog.tgo.graphic.internal.base.IltShelfItemContainerBase;
import ilog.tgo.mapper.attribute.IltCardCarrierMapperConfigurator;
import ilog.tgo.model.attribute.IltAttribute;
import ilog.tgo.model.internal.IltCardCarrierTypeArrayEditor;
import ilog.tgo.model.internal.IltCardCarrierTypeEditor;
import ilog.tgo.model.internal.IltObjectUtilities;
import ilog.tgo.model.internal.IltShelfItemContainerWithMultipleGraphic;
import ilog.tgo.model.internal.IltSlotArray;
import ilog.tgo.model.internal.IltSlotSizes;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltDirectionHandler;
import ilog.util.IlEnumInfo;
import ilog.util.internal.IlPropertyEditorManager;
import ilog.views.IlvRect;
import ilog.views.util.internal.IlvReflection;

import java.util.Enumeration;

/**
 * A shelf item that holds cards in a row of slots.
 */
public class IltCardCarrier extends IltShelfItem
    implements IltShelfItemContainer, IltContainer {
    // /////////////////////////////////////////////////////////////////////////
    // Field informations
    // /////////////////////////////////////////////////////////////////////////
    public static IltObjectInfo metainfo;

    /**
     * The default distance between the card carrier bottom border and the
     * card carrier slots.
     */
    public static int _defaultBottomSpacing = 30;
    /**
     * Copied once when the class initializes, so a later change to _defaultBottomSpacing does not
     * change this value.
     */
    public static int DEFAULT_BOTTOM_SPACING = _defaultBottomSpacing;

    /**
     * Created in the static block below and added to metainfo; setAttributeValue tells them apart
     * by identity, not by name.
     */
    public static IltAttribute TypeAttribute;
    public static IltAttribute SlotCountAttribute;
    public static IltAttribute BottomSpacingAttribute;

    /**
     * Holds the slot array, slot sizes, items and children model, and every slot and children
     * method delegates to it. It is replaced whenever the carrier is reinitialized, copied or has
     * its children recreated.
     */
    private transient IltShelfItemContainerWithMultipleGraphic shelfContainer;

    /**
     * This static field specifies the default number of slots in a card
     * carrier.
     */
    public static int DEFAULT_SLOT_COUNT = 1;

    static {
        Trace.BeginInit(IltCardCarrier.class);
        metainfo =
            new IltObjectInfo(IltCardCarrier.class,
                              "IltCardCarrier"); //$NON-NLS-1$
        // The attributes must exist before the style registrations below, which are passed these
        // attribute instances.
        TypeAttribute =
            new IltAttribute("type", //$NON-NLS-1$
                             IltCardCarrier.Type.class,
                             metainfo);
        SlotCountAttribute =
            new IltAttribute("slotCount", Integer.class, metainfo); //$NON-NLS-1$
        BottomSpacingAttribute =
            new IltAttribute("bottomSpacing", Integer.class, metainfo); //$NON-NLS-1$
        metainfo.addAttribute(TypeAttribute);
        metainfo.addAttribute(SlotCountAttribute);
        metainfo.addAttribute(BottomSpacingAttribute);

        (new IltCardCarrierMapperConfigurator()).configure(metainfo);

        IltAttacherInfoController controller =
            metainfo.getAttacherInfoController();
        (new IltCardCarrierAttacherConfigurator()).configure(controller);

        IlpStyleManagerInitializer initializer =
            IlpStyleManagerInitializer.GetInstance();
        initializer.registerStyle(IltCardCarrier.GetIlpClass(),
                                  "InitIltCardCarrierStyle");
        initializer.registerStyle(BottomSpacingAttribute,
                                  "InitIltCardCarrierBottomSpacingStyle");
        initializer.registerStyle(SlotCountAttribute,
                                  "InitIltCardCarrierSlotCountStyle");
        initializer.registerStyle(TypeAttribute,
                                  "InitIltCardCarrierTypeStyle");
        Trace.EndInit(IltCardCarrier.class);
    }

    /**
     * Returns the single metainfo instance; the static block passes it as the class for the
     * carrier style.
     */
    public static IltObjectInfo GetIlpClass() {
        return metainfo;
    }

    // //////////////////////////////////////////////////////////////////////////
    // Construction management
    // //////////////////////////////////////////////////////////////////////////

    /** Creates a <CODE>IltCardCarrier</CODE> of the default type. */
    public IltCardCarrier(Object initializer) {
        super(initializer);
    }

    protected IlpAttribute getTypeAttribute() {
        return TypeAttribute;
    }

    public IltCardCarrier(IlpClass objectClass, Object initializer) {
        super(objectClass, initializer);
    }

    /**
     * Creates a <CODE>IltCardCarrier</CODE> of the specified type.
     * 
     * @param state
     *            the state that defines this <CODE>IltCardCarrier</CODE>.
     * @param slotCount
     *            the number of slots of this <CODE>IltCardCarrier</CODE>, must
     *            be a non-zero positive integer.
     */
    public IltCardCarrier(IltObjectState state, int slotCount) {
        super(state, null);

        // Only counts above DEFAULT_SLOT_COUNT rebuild the container here, so a count of 0 or less
        // is not rejected by this constructor; the positive-count check lives in
        // initializeCardCarrier.
        if(slotCount > DEFAULT_SLOT_COUNT)
            initializeCardCarrier(slotCount);
    }

    /**
     * Creates a <CODE>IltCardCarrier</CODE> of the specified type.
     * 
     * @param type
     *            the type of this <CODE>IltCardCarrier</CODE>.
     * @param state
     *            the state that defines this <CODE>IltCardCarrier</CODE>.
     * @param slotCount
     *            the number of slots of this <CODE>IltCardCarrier</CODE>, must
     *            be a non-zero positive integer.
     */
    public IltCardCarrier(IltCardCarrier.Type type, IltObjectState state, int slotCount) {
        super(type, state, null);

        // Same threshold and the same lack of a check as the constructor above.
        if(slotCount > DEFAULT_SLOT_COUNT)
            initializeCardCarrier(slotCount);
    }

    /**
     * Initializes this card carrier with the standard type and the default
     * slot count.
     */
    protected void initializeObject(IltObjectState state, String label) {
        super.initializeObject(state, label);

        // Every carrier starts as the standard type with DEFAULT_SLOT_COUNT slots.
        setType(IltCardCarrier.Type.Standard);
        initializeCardCarrier(DEFAULT_SLOT_COUNT);
    }

    /** Initializes the IltCardCarrier with the given slot count. */
    protected void initializeCardCarrier(int nbSlots) {
        // Rejects 0 or negative counts before any state is replaced.
        if(nbSlots <= 0)
            throw new IllegalArgumentException("Slot count must be a positive value."); //$NON-NLS-1$

        // The container must exist before setDetailObjects and the slot count attribute are set,
        // since both go through it and the slot count update reads its slot array. The slots form
        // a single row, nbSlots by 1.
        shelfContainer =
            new IltShelfItemContainerWithMultipleGraphic(this,
                                                         getGraphic(),
                                                         new IltSlotArray(nbSlots,
                                                                          1));
        setDetailObjects(new IltDefaultChildrenModel());

        // Passes through setAttributeValue below, which validates the count and resizes the fresh
        // slot array to the count it already has. Bottom spacing is also reset to the default.
        setAttributeValue(SlotCountAttribute, new Integer(nbSlots));
        setAttributeValue(BottomSpacingAttribute,
                          new Integer(DEFAULT_BOTTOM_SPACING));
    }

    /** Updates the children of this card carrier with the given template. */
    public void updateFrom(IltObject template) {
        // The template's slot count wins: 'oldObject' is the template, 'oldSlotCount' is this
        // carrier's current count and 'newSlotCount' is the template's.
        super.updateFrom(template);

        // Updating children.
        IltCardCarrier oldObject = null;
        if(template instanceof IltCardCarrier)
            oldObject = (IltCardCarrier)template;
        if(oldObject != null) {
            int oldSlotCount =
                shelfContainer.getSlotArray().getSlotCountX();
            int newSlotCount =
                oldObject.shelfContainer.getSlotArray().getSlotCountX();

            // Slot sizes are recomputed for every graphic only when the count changes; otherwise
            // the existing sizes are kept.
            if(newSlotCount != oldSlotCount) {
                updateSlotCount(oldSlotCount, newSlotCount);

                // Updating the slot sizes
                for(Enumeration e = shelfContainer.getGraphics(); e.hasMoreElements();) {
                    IltGraphic g = (IltGraphic)e.nextElement();
                    // Each graphic takes its sizes from the base rectangle of its own manager.
                    updateSlotSizes(g,
                                    getBaseRectangle(g.getCompositeGraphic()
                                                     .getManagerNotNull()));
                }
            }
        }
    }

    /** Copies the children of this card carrier from the given template. */
    protected void copyFrom(IltObject template) {
        super.copyFrom(template);

        IltSlotArray shelfSlotArray = null;
        IltCardCarrier oldObject = null;
        // A template that is not a card carrier leaves this carrier's container and children
        // unchanged.
        if(template instanceof IltCardCarrier) {
            oldObject = (IltCardCarrier)template;

            // Only the slot grid dimensions are copied; the children model is built from this
            // fresh array, not from the template's items.
            shelfSlotArray =
                new IltSlotArray(oldObject.shelfContainer.getSlotArray()
                                     .getSlotCountX(),
                                 oldObject.shelfContainer.getSlotArray()
                                     .getSlotCountY());
        }
        else
            return;

        // A new container replaces the current one, so this carrier shares no container with the
        // template.
        shelfContainer =
            new IltShelfItemContainerWithMultipleGraphic(this,
                                                         getGraphic(),
                                                         shelfSlotArray);
        setDetailObjects(shelfSlotArray.createChildrenModel());
    }

    /** Recreates the children of this card carrier with the given slot array. */
    protected void recreateChildren(IltSlotArray slotArray) {
        // The container gets a fresh array with the same dimensions, while the children model is
        // built from the array passed in.
        IltSlotArray shelfSlotArray =
            new IltSlotArray(slotArray.getSlotCountX(),
                             slotArray.getSlotCountY());

        shelfContainer =
            new IltShelfItemContainerWithMultipleGraphic(this,
                                                         getGraphic(),
                                                         shelfSlotArray);
        setDetailObjects(slotArray.createChildrenModel());
    }

    /** Returns the preferred type of this <CODE>IltCardCarrier</CODE>. */
    public IltCardCarrier.Type getType() {
        return (IltCardCarrier.Type)getAttributeValue(TypeAttribute);
    }

    /** Sets the preferred type of this <CODE>IltCardCarrier</CODE>. */
    public void setType(Type cardCarrierType) {
        // Goes through setAttributeValue, where null, unset and OldStandard are all stored as
        // Standard.
        setAttributeValue(TypeAttribute, cardCarrierType);
    }

    /**
     * Sets the spacing between the card carrier bottom border and the card
     * carrier slots.
     */
    public void setBottomSpacing(int spacing) {
        // A negative spacing is stored as 0 by setAttributeValue.
        setAttributeValue(BottomSpacingAttribute, new Integer(spacing));
    }

    /**
     * Returns the spacing between the card carrier bottom border and the card
     * carrier slots.
     */
    public int getBottomSpacing() {
        return ((Integer)getAttributeValue(BottomSpacingAttribute)).intValue();
    }

    /**
     * Sets the number of slots of this IltCardCarrier.
     */
    public void setSlotCount(int slotCount) {
        // Validated in setAttributeValue: a count of 0 or less throws, and shrinking removes items
        // before the array is resized.
        setAttributeValue(SlotCountAttribute, new Integer(slotCount));
    }

    /**
     * Returns the number of slots of this IltCardCarrier.
     */
    public int getSlotCount() {
        // setAttributeValue always stores the slot count as an Integer, so the cast holds once a
        // count has been set.
        return ((Integer)getAttributeValue(SlotCountAttribute)).intValue();
    }

    /**
     * Updates the number of slots of this card carrier.
     */
    protected void updateSlotCount(int oldSlotCount, int newSlotCount) {
        // Items are removed while the dropped slot indexes still exist in the array; growing the
        // count removes nothing.
        if(newSlotCount < oldSlotCount) { // Removing items
            for(Enumeration e = getItems(newSlotCount, oldSlotCount - newSlotCount);
                e.hasMoreElements();)
                removeItem((IltShelfItem)e.nextElement());
        }

        // updating the slot array
        shelfContainer.getSlotArray().setSlotCount(newSlotCount, 1);
    }

    /** Method used to distinguish a couple of classes. */
    public boolean isShelfItemContainer() {
        return true;
    }

    /**
     * Splits the base rectangle, minus the bottom spacing, among the slots along the layout axis,
     * and gives the single row the full cross size. Example: a length of 200, spacing 30 and 3
     * slots leave 170; slot 2 gets 170/3 = 56, slot 1 gets 114/2 = 57, and slot 0 takes 200 - 30 -
     * 113 = 57, so the sizes sum to 170.
     */
    private void updateSlotSizes(IltGraphic g, IlvRect baseRect) {
        int slotCount = getSlotCount();

        int[] xSize = new int[slotCount];
        int ySize;

        // Directions 4 and 8 lay the slots out along the height.
        int dir = g.getLegend().getInteger(IltObject.Direction);
        boolean setHeight = dir == 4 || dir == 8;
        float totalSize = (setHeight ? baseRect.height : baseRect.width);
        // The cross dimension becomes the size of the one row.
        ySize = (int)(setHeight ? baseRect.width : baseRect.height);

        int bottomSpacing = getBottomSpacing();

        float remainingSize = totalSize - bottomSpacing;

        int computedSize = 0;
        if(slotCount > 1) {
            for(int i = (slotCount - 1); i > 0; i--) {
                xSize[i] = (int)(remainingSize / (i + 1));
                remainingSize -= xSize[i];
                computedSize += xSize[i];
            }
            // Taken from the totals rather than from remainingSize so that slot 0 absorbs every
            // truncation loss.
            xSize[0] = (int)totalSize - bottomSpacing - computedSize;
        }
        else
            xSize[0] = (int)remainingSize;

        // An existing sizes object for this composite is reused and overwritten.
        IltSlotSizes slotSizes =
            shelfContainer.getSlotSizes(g.getCompositeGraphic());
        if(slotSizes == null)
            slotSizes = new IltSlotSizes();

        slotSizes.setSlotSizes(xSize, new int[] { ySize });
        shelfContainer.setSlotSizes(g.getCompositeGraphic(), slotSizes);
    }

    /**
     * The rectangle is stored before the slot sizes are recomputed from the base rectangle of the
     * composite's manager.
     */
    public void setShapeGraphicSetting(IltGraphic g, Object value) {
        IltCompositeGraphic cg = g.getCompositeGraphic();

        cg.setGraphicSetting(IltAbstractShelfBase.Rect, value);
        updateSlotSizes(g, getBaseRectangle(cg.getManagerNotNull()));
    }

    /** Sets the shape of this card carrier in the given manager. */
    public void setShapeInManager(IltGraphicManager manager,
                                  IltGraphic g,
                                  IlvRect shape) {
        setShapeGraphicSetting(g, shape);
        // Only the shape is recomputed here, not the full graphic.
        computeGraphic(manager, g, IltComputeAmount.OnlyShape);
    }

    /** Creates the graphic associated with this object in the given manager. */
    public void createGraphic(IltGraphicManager manager) {
        super.createGraphic(manager);

        // Card graphics are created only when the manager computes children.
        if(IltObjectUtilities.areChildrenComputed(manager))
            shelfContainer.updateChildrenGraphics(manager,
                                                  IltComputeAmount.Full);
    }

    /** Fully computes the graphic of this object in the given manager with the given shape. */
    public void computeGraphic(IltGraphicManager manager, IlvRect shape) {
        super.computeGraphic(manager, shape, IltComputeAmount.Full);
    }

    /**
     * Creates a new graphic update object that sets the given rectangle as the
     * shape of a graphic and updates its slot sizes.
     * 
     * @param position
     *            the rectangle to set.
     * @param size
     *            not used.
     */
    public IltGraphicUpdate createPositionUpdate(Object position,
                                                 Object size) {
        // Setting the node position.
        return new RectangleGraphicSettingSetter((IlvRect)position);
    }

    /**
     * Update that places a graphic at a fixed rectangle. The rectangle is stored first, slot sizes
     * are derived from that same rectangle, and the shape change is announced only for visible
     * graphics.
     */
    class RectangleGraphicSettingSetter implements IltGraphicUpdate {
        private IlvRect rect;

        RectangleGraphicSettingSetter(IlvRect r) {
            rect = r;
        }

        public void apply(IltGraphic g) {
            g.getCompositeGraphic()
                .setGraphicSetting(IltAbstractShelfBase.Rect,
                                   rect);
            updateSlotSizes(g, rect);

            if(g.getCompositeGraphic().isVisible())
                g.getCompositeGraphic()
                    .noteShapeChanged(rect, null);
        }
    }

    /**
     * Applies the given update to the given graphic and updates the children
     * graphics.
     */
    @Override
    void applyGraphicUpdate(IltGraphicManager manager,
                            IltGraphic graphic,
                            IltGraphicUpdate update,
                            IltComputeAmount amount) {
        // A legend with flag bit 8 set stops this update entirely, for the cards as well as the
        // carrier.
        if(graphic != null
           && (graphic.getLegend().getFlags() & 8) != 0)
            return;

        // Carrier and card updates are batched; the finally block ends the batch even if an update
        // throws.
        manager.startDelayingUpdates();
        try {
            boolean positionUpdated = false;
            // With no explicit update, the carrier is moved to the rectangle its container
            // assigns; without a container, a graphic or a rectangle, the plain update path below
            // runs instead.
            if(update == null) {
                IltShelfItemContainer container = getContainer();
                if(container != null && graphic != null) {
                    IlvRect rect = container.getItemRect(manager, this);

                    if(rect != null) {
                        super.applyGraphicUpdate(manager,
                                                 graphic,
                                                 new RectangleGraphicSettingSetter(rect),
                                                 amount);
                        positionUpdated = true;
                    }
                }
            }
            if(!positionUpdated)
                super.applyGraphicUpdate(manager, graphic, update, amount);

            if(graphic == null) // Applying the update on all graphics.
                graphic = getGraphic(manager);

            // Cards are refreshed after the carrier's own update, with the same compute amount.
            if(graphic != null
               && IltObjectUtilities.areChildrenComputed(manager)) {
                // Updating the cards.
                shelfContainer.updateChildrenGraphics(manager, amount);
            }
        }
        finally {
            manager.endDelayingUpdates();
        }
    }

    @Override
    void doComputeGraphic(IltGraphicManager manager,
                          IltGraphic g,
                          IltComputeAmount amount) {
        // Slot sizes are computed here only when this composite lacks sizes for either axis; later
        // shape changes refresh them through the shape setters.
        boolean init = true;

        IltSlotSizes slotSizes =
            shelfContainer.getSlotSizes(g.getCompositeGraphic());
        if(slotSizes != null) {
            if(slotSizes.getSlotXSizes() != null
               && slotSizes.getSlotYSizes() != null)
                init = false;
        }

        if(init)
            updateSlotSizes(g, getBaseRectangle(manager));

        super.doComputeGraphic(manager, g, amount);
    }

    /** Removes the graphic associated with this object in the given manager. */
    public void removeGraphic(IltGraphicManager manager) {
        IltGraphic g = getGraphic(manager);

        // Nothing is removed for a missing graphic, cards included.
        if(g != null) {
            manager.startDelayingUpdates();
            try {
                super.removeGraphic(manager);

                // Removing the cards children.
                shelfContainer.removeChildrenGraphics(manager);
            }
            finally {
                manager.endDelayingUpdates();
            }
        }
    }

    /** Removes the graphic associated with this object in the given manager. */
    public void removeGraphic(IltGraphicManager manager,
                              IltCompositeGraphic composite) {
        // Without a manager, only the slot sizes kept for the composite are dropped.
        if(manager != null)
            removeGraphic(manager);
        else
            shelfContainer.removeSlotSizes(composite.getCompositeGraphic());
    }

    public void initializeCreatedGraphic(IltGraphicManager m, IltGraphic g) {
        super.initializeCreatedGraphic(m, g);

        IltCompositeGraphic cg = g.getCompositeGraphic();

        // Every created composite shares the container's slot array and gets its own slot sizes.
        cg.setGraphicSetting(IltShelfItemContainerBase.SlotArray,
                             shelfContainer.getSlotArray());
        cg.setGraphicSetting(IltShelfItemContainerBase.SlotSizes,
                             shelfContainer.forceGetSlotSizes(cg));
    }

    /** Sets the visibility of the given graphic. */
    @Override
    void refreshGraphic(IltGraphicManager manager,
                        IltGraphic g,
                        IltComputeAmount amount,
                        boolean visible,
                        boolean graphicVisible) {
        super.refreshGraphic(manager, g, amount, visible, graphicVisible);
        if(IltObjectUtilities.areChildrenComputed(manager))
            // Children are not visible when the container is not visible
            shelfContainer.setChildrenVisibility(manager, graphicVisible);
    }

    @Override
    void clearGraphicSettings(IltGraphicManager manager, IltGraphic g) {
        super.clearGraphicSettings(manager, g);

        IltCompositeGraphic cg = g.getCompositeGraphic();

        // Reapplied after the superclass call, so a graphic whose settings were cleared keeps its
        // slot layout.
        cg.setGraphicSetting(IltShelfItemContainerBase.SlotArray,
                             shelfContainer.getSlotArray());
        cg.setGraphicSetting(IltShelfItemContainerBase.SlotSizes,
                             shelfContainer.forceGetSlotSizes(g.getCompositeGraphic()));
    }

    public IltBaseElement createBase(IltcGraphicElementAggregate aggregate) {
        return new IltCardCarrierBase(aggregate);
    }

    // /////////////////////////////////////////////////////////////////////////
    // End of graphic management
    // /////////////////////////////////////////////////////////////////////////

    // ///////////////////////////////////////////////////////////////////////
    // Children management
    // ///////////////////////////////////////////////////////////////////////

    /** Returns the overview object of this multiple card carrier. */
    public IltStateHolder getOverviewObject() {
        return shelfContainer.getOverviewObject();
    }

    /** Sets the overview object of this multiple card carrier. */
    public void setOverviewObject(IltStateHolder overviewObject) {
        shelfContainer.setOverviewObject(overviewObject);
    }

    /** Returns the detail objects of this multiple card carrier. */
    public IltChildrenModel getDetailObjects() {
        return shelfContainer.getDetailObjects();
    }

    /** Sets the detail objects of this multiple card carrier. */
    public void setDetailObjects(IltChildrenModel detailObjects) {
        shelfContainer.setDetailObjects(detailObjects);
    }

    /**
     * Returns the state propagator used to retrieve the state of a child object
     * from the state if this multiple shelf.
     */
    public IltStatePropagator getStatePropagator() {
        return shelfContainer.getStatePropagator();
    }

    /**
     * Sets the state propagator used to retrieve the state of a child object
     * from the state if this multiple shelf.
     */
    public void setStatePropagator(IltStatePropagator propagator) {
        shelfContainer.setStatePropagator(propagator);
    }

    /** Returns an enumeration of all the children objects of this object. */
    public Enumeration getChildren() {
        // The children are the slot items, not the detail objects model.
        return getItems();
    }

    // ///////////////////////////////////////////////////////////////////////
    // End of Children management
    // ///////////////////////////////////////////////////////////////////////

    // ///////////////////////////////////////////////////////////////////////
    // Slot access
    // ///////////////////////////////////////////////////////////////////////

    /**
     * Inserts the given object at the given slot in this object, with a span
     * of one slot.
     * 
     * @param slotIndex
     *            the index of the first slot used.
     */
    public void setItem(int slotIndex, IltObject object) {
        // Delegates to the span variant, which always uses row 0.
        setItem(slotIndex, object, 1);
    }

    /**
     * Must not be called on an <CODE>IltCardCarrier</CODE>. Use <CODE>
     * setItem(int, IltObject)</CODE> instead.
     */
    public void setItem(int slotX,
                        int slotY,
                        IltObject object) {
        // A card carrier has one row, so this and the other two-index accessors below refuse the
        // call; the slot-index methods replace them.
        throw new UnsupportedOperationException("This method should not be issued from an IltCardCarrier object. " //$NON-NLS-1$
                                                + "Use setItem(slotIndex, item) method instead."); //$NON-NLS-1$
    }

    /**
     * Must not be called on an <CODE>IltCardCarrier</CODE>. Use <CODE>
     * setItem(int, IltObject)</CODE> instead.
     */
    public void setItem(int slotX,
                        float slotSpanX,
                        int slotY,
                        float slotSpanY,
                        IltObject object) {
        throw new UnsupportedOperationException("This method should not be issued from an IltCardCarrier object. " //$NON-NLS-1$
                                                + "Use setItem(slotIndex, item) method instead."); //$NON-NLS-1$
    }

    /**
     * Removes the given object from this object.
     */
    public boolean removeItem(IltObject object) {
        return shelfContainer.removeItem(object);
    }

    /** Removes all the children of this object. */
    public void removeAllItems() {
        shelfContainer.removeAllItems();
    }

    /**
     * Must not be called on an <CODE>IltCardCarrier</CODE>. Use <CODE>
     * getItem(int)</CODE> instead.
     */
    public IltObject getItem(int slotX, int slotY) {
        throw new UnsupportedOperationException("This method should not be issued from an IltCardCarrier object. " //$NON-NLS-1$
                                                + "Use getItem(slotIndex) method instead."); //$NON-NLS-1$
    }

    /**
     * Returns an enumeration of the items of this object.
     */
    public Enumeration getItems() {
        return shelfContainer.getItems();
    }

    /**
     * Must not be called on an <CODE>IltCardCarrier</CODE>. Use <CODE>
     * getItems(int, float)</CODE> instead.
     */
    public Enumeration getItems(int slotX,
                                float slotXSpan,
                                int slotY,
                                float slotYSpan) {
        throw new UnsupportedOperationException("This method should not be issued from an IltCardCarrier object. " //$NON-NLS-1$
                                                + "Use getItems(slotIndex, slotSpan) method instead."); //$NON-NLS-1$
    }

    /**
     * Must not be called on an <CODE>IltCardCarrier</CODE>. Use <CODE>
     * getItemSpan(int)</CODE> instead.
     */
    public float getSlotSpanX(int slotX, int slotY) {
        throw new UnsupportedOperationException("This method should not be issued from an IltCardCarrier object. " //$NON-NLS-1$
                                                + "Use getItemSpan(slotIndex) method instead."); //$NON-NLS-1$
    }

    /**
     * Must not be called on an <CODE>IltCardCarrier</CODE>. Use <CODE>
     * getItemSpan(int)</CODE> instead.
     */
    public float getSlotSpanY(int slotX, int slotY) {
        throw new UnsupportedOperationException("This method should not be issued from an IltCardCarrier object. " //$NON-NLS-1$
                                                + "Use getItemSpan(slotIndex) method instead."); //$NON-NLS-1$
    }

    /**
     * Must not be called on an <CODE>IltCardCarrier</CODE>. Use <CODE>
     * findItem(IltObject)</CODE> instead.
     */
    public IlpShelfItemPosition getItemPosition(IltObject item) {
        throw new UnsupportedOperationException("This method should not be issued from an IltCardCarrier object. " //$NON-NLS-1$
                                                + "Use findItem(item) method instead."); //$NON-NLS-1$
    }

    /** Returns the rectangle that contains the given item in this container. */
    public IlvRect getItemRect(IltGraphicManager manager, IltObject item) {
        return shelfContainer.getItemRect(manager, item);
    }

    /**
     * Sets the preferred direction for this container. This may change the way
     * this container works.
     */
    public void setDirection(int direction) {
        // The same value serves as both the preferred and the attaching direction.
        setDirection(direction, direction);
    }

    /**
     * Sets the preferred direction for this container. This may change the way
     * this container works.
     */
    public void setDirection(int direction, int attachingDirection) {
        // Without a container, the shape is updated as well.
        if(getContainer() == null)
            setDirectionAndShape(direction, attachingDirection);
        else
            shelfContainer.setDirection(direction,
                                        attachingDirection);
    }

    /**
     * Sets the direction and the shape of the card carrier and his cards
     * accordingly.
     */
    protected void setDirectionAndShape(int direction, int attachingDirection) {
        // dirChanged is true only when crossing between directions 4 or 8 and the others: old 1 to
        // new 4 is a change, old 4 to new 8 or old 1 to new 2 is not, and from old 4 only new 1 or
        // 2 counts.
        int oldDirection = getLegend().getInteger(Direction);
        boolean dirChanged = false;
        if(oldDirection == 4 || oldDirection == 8)
            dirChanged =
                (direction == 1 || direction == 2);
        else
            dirChanged =
                (direction == 4 || direction == 8);

        shelfContainer.setDirection(direction, attachingDirection);

        if(dirChanged) {
            // Each shape is set again as a copy so the layout follows the new axis; graphics with
            // a local Direction are skipped since their own direction did not change.
            for(Enumeration e = getGraphic().getManagers(); e.hasMoreElements(); ) {
                IltGraphicManager m = (IltGraphicManager)e.nextElement();
                if(!getGraphic(m).getLegend().hasLocalValue(Direction))
                    setShape(m, (IlvRect)getShape(m).clone());
            }
        }
    }

    /**
     * Checks if the given <CODE>IltShelfItem</CODE> can be placed at the
     * given location in this <CODE>IltCardCarrier</CODE>. This method throws
     * an exception if the given <CODE>IltShelfItem</CODE> cannot be placed at
     * the given location in this <CODE>IltCardCarrier</CODE>.
     * 
     * @see #setItem(int slotX, float slotSpanX, int slotY, float slotSpanY,
     *      IltObject object)
     */
    public void checkItem(IltObject object, IlpShelfItemPosition position) {
        shelfContainer.checkItem(object, position);
    }

    /**
     * Returns the live container, not a copy.
     */
    IltShelfItemContainerWithMultipleGraphic initGraphicMultiplexer() {
        return shelfContainer;
    }

    /** Sets the value associated with the given attribute. */
    public void setAttributeValue(IlpAttribute attribute, Object value) {
        // Slot count: null or unset means 1, non-numbers and values of 0 or less throw, and the
        // count is always stored as an Integer.
        if(attribute == SlotCountAttribute) {
            int newSlotCount = 1;
            if(value == IlpAttributeValueHolder.VALUE_NOT_SET || value == null)
                newSlotCount = 1;
            else if(value instanceof Number)
                newSlotCount = ((Number)value).intValue();
            else {
                throw new IllegalArgumentException("The object associated with the " //$NON-NLS-1$
                                                   + attribute.getName()
                                                   + " attribute must be an instance " //$NON-NLS-1$
                                                   + "of Integer class."); //$NON-NLS-1$
            }

            if(newSlotCount <= 0) {
                throw new IllegalArgumentException("The object associated with the " //$NON-NLS-1$
                                                   + attribute.getName()
                                                   + " attribute must have a positive value."); //$NON-NLS-1$
            }

            // The previous value is read before storing so updateSlotCount can compare old and
            // new; a missing or non-numeric value counts as 1.
            Object previousValue = getAttributeValue(SlotCountAttribute);
            int oldSlotCount = 1;
            if(previousValue instanceof Number)
                oldSlotCount = ((Number)previousValue).intValue();

            // Resizing happens before storing, so if removing items throws, the old count stays
            // stored.
            updateSlotCount(oldSlotCount, newSlotCount);

            super.setAttributeValue(attribute, new Integer(newSlotCount));
            return;
        }
        else if(attribute == TypeAttribute) {
            // If the type is an old standard type, do not use it
            if(value == null || value == IlpAttributeValueHolder.VALUE_NOT_SET) {
                super.setAttributeValue(attribute, Type.Standard);
                return;
            }
            if(value == Type.OldStandard) {
                super.setAttributeValue(attribute, Type.Standard);
                return;
            }
        }
        else if(attribute == BottomSpacingAttribute) {
            // Bottom spacing: null or unset falls back to DEFAULT_BOTTOM_SPACING, negatives become
            // 0, other numbers are stored as given, and anything else throws.
            if(value == null || value == IlpAttributeValueHolder.VALUE_NOT_SET) {
                super.setAttributeValue(attribute,
                                        new Integer(DEFAULT_BOTTOM_SPACING));
                return;
            }
            if(value instanceof Number) {
                int newBottomSpacing = ((Number)value).intValue();
                if(newBottomSpacing < 0) {
                    super.setAttributeValue(attribute, new Integer(0));
                    return;
                }
                super.setAttributeValue(attribute, value);
                return;
            }
            else {
                throw new IllegalArgumentException("The object associated with the " //$NON-NLS-1$
                                                   + attribute.getName()
                                                   + " attribute must be an instance " //$NON-NLS-1$
                                                   + "of Integer class."); //$NON-NLS-1$
            }
        }
        else if(attribute == IltShelfItem.DirectionAttribute) {
            // Direction: anything other than an IlpDirection, null included, becomes Top.
            IlpDirection newDir;
            if(value instanceof IlpDirection)
                newDir = (IlpDirection)value;
            else
                newDir = IlpDirection.Top;
            value = newDir;

            Object oldDir =
                getAttributeValue(IltShelfItem.DirectionAttribute);

            // The first direction is stored without touching the items, since there is no old
            // direction to convert from.
            if(oldDir == null || oldDir == IlpAttributeValueHolder.VALUE_NOT_SET) {
                super.setAttributeValue(attribute, newDir);
                return;
            }

            // Setting the current direction again stores nothing and leaves the items alone.
            if(oldDir.equals(newDir))
                return;

            IltDirectionHandler dirHandler =
                new IltDirectionHandler((IlpDirection)oldDir, newDir);

            // Items are converted from the old to the new direction before the new value is stored
            // below.
            shelfContainer.updateItemsDirection(dirHandler);
        }

        // Other attributes, and types other than null, unset or OldStandard, are stored as given.
        super.setAttributeValue(attribute, value);
    }

    // ///////////////////////////////////////////////////////////////////////
    // !!!!!! Backward compatibility !!!!!!
    // ///////////////////////////////////////////////////////////////////////

    /** Inserts the given object at the given slot with the given span. */
    public void setItem(int slotIndex,
                        IltObject object,
                        float slotSpan) {
        // Card carriers always use row 0 with a row span of 1.
        shelfContainer.setItem(slotIndex, slotSpan,
                               0, 1,
                               object);
    }

    /** Returns the object at the given slot. */
    public IltObject getItem(int slotIndex) {
        return shelfContainer.getItem(slotIndex, 0);
    }

    /** Returns the objects in the given slot range. */
    public Enumeration getItems(int slotIndex, float spanX) {
        return shelfContainer.getItems(slotIndex, spanX,
                                       0, 1);
    }

    /** Returns the span of the given slot. */
    public float getItemSpan(int slotIndex) {
        return shelfContainer.getSlotSpanX(slotIndex, 0);
    }

    public int findItem(IltObject item) {
        IlpShelfItemPosition pos = shelfContainer.getItemPosition(item);
        // Returns -1 when the item is not in this carrier.
        if(pos == null)
            return -1;

        return pos.getXIndex();
    }

    // ///////////////////////////////////////////////////////////////////////
    // !!!!!! Backward compatibility !!!!!!
    // ///////////////////////////////////////////////////////////////////////

    /**
     * This class is used to enumerate the types of card carrier to draw.
     */
    public static class Type extends IltShelfItem.Type {
        public static IlEnumInfo metainfo;

        static {
            Trace.BeginInit(IltCardCarrier.Type.class);
            metainfo = new IlEnumInfo(IltCardCarrier.Type.class, false, true);
            // Created after metainfo, since the naming constructor adds each instance to it.
            IltCardCarrier.Type.Standard =
                new IltCardCarrier.Type("Standard"); //$NON-NLS-1$
            // OldStandard keeps an older name; IltCardCarrier.setAttributeValue stores Standard in
            // its place.
            IltCardCarrier.Type.OldStandard =
                new IltCardCarrier.Type("IltCardCarrier.Type.Standard"); //$NON-NLS-1$
            Trace.EndInit(IltCardCarrier.Type.class);

            IlPropertyEditorManager.RegisterEditor(IltCardCarrier.Type.class,
                                                   IltCardCarrierTypeEditor.class);
            IlPropertyEditorManager.RegisterEditor(IlvReflection.arrayType(IltCardCarrier.Type.class),
                                                   IltCardCarrierTypeArrayEditor.class);
        }

        /**
         * Named instances are added to metainfo; the no-argument constructor adds nothing.
         */
        public Type(String name) {
            setName(name);
            metainfo.addElement(this);
        }

        public Type() {
        }

        /**
         * Sets the name of this card carrier type.
         */
        public void setName(String name) {
            super.setName(name);
        }

        /**
         * This static field represents a regular card carrier type. An <CODE>
         * IltConstantShelf</CODE> whose <CODE>type</CODE> is set to it is
         * a regular card carrier.
         */
        public static IltCardCarrier.Type Standard;

        /** This field exists for backward compatabilities only. */
        public static IltCardCarrier.Type OldStandard;

    }

}
