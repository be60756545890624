package ilog.tgo.model;

import ilog.cpl.graphic.IlpPositionSource;
import ilog.cpl.graphic.views.IlpShelfItemPosition;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpClass;
import ilog.cpl.service.IlpContext;
import ilog.cpl.style.IlpRemoteStyleValueProvider;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleManager;
import ilog.cpl.style.internal.IlpStyleManagerInitializer;
import ilog.cpl.style.key.IlpBooleanKey;
import ilog.cpl.style.key.IlpIntegerKey;
import ilog.cpl.util.IlpDirection;
import ilog.tgo.attacher.IltAttacherInfoController;
import ilog.tgo.attacher.IltShelfItemAttacherConfigurator;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.graphic.IltGraphicSettings;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.internal.IltComputeAmount;
import ilog.tgo.graphic.internal.IltGraphicRepresentationStyle;
import ilog.tgo.graphic.internal.IltGraphicUpdate;
import ilog.tgo.graphic.internal.IltShapeGraphicSettingSetter;
import ilog.tgo.graphic.internal.base.IltAbstractShelfBase;
import ilog.tgo.graphic.internal.base.IltBaseElement;
import ilog.tgo.model.attribute.IltAttribute;
import ilog.tgo.model.internal.IltShelfItemTypeArrayEditor;
import ilog.tgo.model.internal.IltShelfItemTypeEditor;
import ilog.tgo.util.Trace;
import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;
import ilog.util.internal.IlAVector;
import ilog.util.internal.IlPropertyEditorManager;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.util.internal.IlvReflection;

/**
 * An abstract superclass for the shelf items that works in conjunction with a
 * container (<code>IltShelfItemContainer</code>) which owns the items.
 * @see ilog.cpl.graphic.views.IlpShelfItemPosition
 */
public abstract class IltShelfItem extends IltObject {

    // Predefined class information 
    public static IltObjectInfo metainfo;

    public static IltLegend GetClassLegend() {
        return metainfo.getLegend();
    }

    public static IltObjectInfo GetIlpClass() {
        return metainfo;
    }

    public static IltAttribute DirectionAttribute;
    private IltShelfItemContainer container;

    static final String LABEL_POSITION_PROPERTY = "IltShelfItemLabelPosition";
    static final String LABEL_OFFSET_PROPERTY = "IltShelfItemLabelOffset";

    /**
     * Style property controlling the direction in which the state icons are placed when the orientation is vertical.
     */
    public static IlpIntegerKey StateIconsStackingDirection;

    /**
     * Style property controlling if each letter of the label glyph is stacked vertically if the orientation is vertical.
     * The property type is Boolean. The default is <code>false</code>.
     */
    public static IlpBooleanKey VerticalLabelStacksGlyphs;

    static {
        // Order matters: metainfo must exist before the attribute is created against it and added
        // to it.
        Trace.BeginInit(IltShelfItem.class);

        metainfo = new IltObjectInfo(IltShelfItem.class, "IltShelfItem");
        DirectionAttribute = new IltAttribute("direction", IlpDirection.class, metainfo);
        // Stacking direction defaults to 128.
        StateIconsStackingDirection = IlpIntegerKey.New("IltShelfItem.StateIconsStackingDirection",
                                                        128);
        VerticalLabelStacksGlyphs = IlpBooleanKey.New("IltShelfItem.VerticalLabelStacksGlyphs",
                                                      false);

        metainfo.addAttribute(DirectionAttribute);

        // Configure the attacher info controller
        IltAttacherInfoController controller =
            metainfo.getAttacherInfoController();
        IltShelfItemAttacherConfigurator configurator =
            new IltShelfItemAttacherConfigurator();
        configurator.configure(controller);

        // Styles are registered by initializer name for the class and for the direction attribute.
        IlpStyleManagerInitializer.GetInstance().
            registerStyle(IltShelfItem.GetIlpClass(), "InitIltShelfItemStyle");

        IlpStyleManagerInitializer.GetInstance().
            registerStyle(IltShelfItem.DirectionAttribute, "InitIltShelfItemDirectionStyle");

        // Maps each object color key to its mapped counterpart; shared by all shelf items through
        // getMappedForUserList.
        mappedColors = new IlAVector();
        IltShelfItem.mappedColors.put(IltObject.ForegroundColor, IltObject.MappedColor);
        IltShelfItem.mappedColors.put(IltObject.BackgroundColor, IltObject.MappedColor2);
        IltShelfItem.mappedColors.put(IltObject.BorderColor, IltObject.MappedBorderColor);
        IltShelfItem.mappedColors.put(IltObject.BorderColor2, IltObject.MappedBorderColor2);

        Trace.EndInit(IltShelfItem.class);
    }

    /**
     * Creates a shelf item with the specified identifier.
     * @param objectID The identifier of the item.
     */
    public IltShelfItem(Object objectID) {
        super(objectID);
    }

    /**
     * This constructor initializes the new instance with the specified
     * parameters.
     * @param clazz The class of the item.
     * @param id The identifier of the item.
     */
    public IltShelfItem(IlpClass clazz, Object id) {
        super(clazz, id);
    }

    /**
     * Creates a new object with the specified <code>IltObjectState</code> for
     * the item state.
     * @param state The item state.
     */
    public IltShelfItem(IltObjectState state) {
        this(state, null);
    }

    /**
     * Creates a new object with the specified <code>IltObjectState</code> for
     * the item state, and a name.
     * @param state The item state.
     * @param name The name of the item.
     */
    public IltShelfItem(IltObjectState state, String name) {
        super(state, name);
    }

    /**
     * Creates a new object with the specified <code>IltObjectState</code> for
     * the item state, and a name. It also sets the type attribute of the
     * object.
     * @param type the type of the Shelf Item.
     * @param state The item state.
     * @param name The name of the item.
     */
    public IltShelfItem(Type type, IltObjectState state, String name) {
        super(state, name);
        // getTypeAttribute is called while the object is still being constructed, so subclass
        // instance fields are not yet initialized at this point; implementations should not depend
        // on them.
        this.setAttributeValue(getTypeAttribute(), type);
    }

    protected abstract IlpAttribute getTypeAttribute();

    /**
     * Initializes the shelf item.
     */
    protected void initializeObject(IltObjectState sourceState, String name) {
        // Resets ownership and turns automatic decoration direction on; the direction defaults to
        // Top.
        super.initializeObject(sourceState, name);
        container = null;
        _automaticDecorationsDirection = true;
        setAttributeValue(DirectionAttribute, IlpDirection.Top);
    }

    public void setProperty(Object property, Object value) {
        // Label position and offset properties are redirected into legend values; a null property
        // throws NullPointerException.
        if (property.equals(LABEL_POSITION_PROPERTY))
            getLegend().setValue(IltObject.LabelDirection, value);
        else if (property.equals(LABEL_OFFSET_PROPERTY))
            getLegend().setValue(IltObject.LabelOffset, value);
        else
            super.setProperty(property, value);
    }

    /**
     * COPY SUPPORT
     */
    protected void copyFrom(IltShelfItem source) {
        // Set before the superclass copy, so any position assigned through setAttributeValue
        // during the copy is checked against this container.
        container = source.getContainer();
        super.copyFrom(source);
    }

    /**
     * Sets an attribute value. A new position is first checked by the
     * container of the item, if any.
     */
    public void setAttributeValue(IlpAttribute attr, Object value) {
        // The container check runs only for a position value of type IlpShelfItemPosition while
        // the item has a container, and always before the value is stored.
        if (attr == IltObject.PositionAttribute) {
            if (null != container) {
                if (value instanceof IlpShelfItemPosition) {
                    IlpShelfItemPosition position = (IlpShelfItemPosition) value;
                    container.checkItem(this, position);
                }
            }
        }
        super.setAttributeValue(attr, value);
    }

    /**
     * Returns the container of the item. The container is the owner of the
     * item.
     * @return The container or <code>null</code> if no container owns the item.
     */
    public IltShelfItemContainer getContainer() {
        return container;
    }

    public void restoreVisibility(IltGraphicManager graphicManager, IltGraphicSettings setting) {
        // An item inside a container does not restore its own visibility.
        if (getContainer() != null)
            return;
        super.restoreVisibility(graphicManager, setting);
    }


    /**
     * Sets the container of the item. The container is the owner of the item.
     * @param container the new container of the item or <code>null</code> to remove
     * the shelf item from its container.
     */
    public void setContainer(final IltShelfItemContainer container) {
        // Only the reference is changed; the container itself is not updated here.
        this.container = container;
    }

    /**
     * Determines if this item is a container.
     */
    public boolean isShelfItemContainer() {
        return false;
    }

    protected boolean isItemMoveable(IltGraphic theGraphic) {
        // A free-standing item is always movable; a contained item can be moved only when it is
        // not shown in the Symbolic representation style.
        return (container == null)
                || (getGraphicRepresentationStyle(theGraphic.getCompositeGraphic()) != IltGraphicRepresentationStyle.Symbolic);
    }

    /**
     * Returns the graphic that describes the outermost parent of the item.
     * @param manager The graphic manager to which belongs this item.
     */
    public IltGraphic getOutermostParentGraphic(IltGraphicManager manager) {
        IltGraphic parentGraphic = null;

        // Walks up through containers that are themselves shelf items; the last one reached is the
        // outermost. Returns null if there is no container or if the outermost is not an
        // IltObject.
        IltShelfItemContainer container = getContainer(), currentContainer = container;
        while (currentContainer != null) {
            container = currentContainer;
            currentContainer = (currentContainer instanceof IltShelfItem)
                                   ? ((IltShelfItem)currentContainer).getContainer()
                                   : null;
        }

        if (container instanceof IltObject)
            parentGraphic = ((IltObject)container).getGraphic(manager);

        return parentGraphic;
    }

    /**
     * The rectangle is cloned before zooming so the caller's rectangle is not modified; with no
     * zoom transformer the same object is returned.
     */
    public Object transformPosition(IltGraphicManager im, Object position) {
        if (isValidPosition(position)) {
            IlvTransformer zoomTransformer = im.getZoomTransformer();
            if (zoomTransformer != null) {
                IlvRect result = (IlvRect) ((IlvRect) position).clone();
                zoomTransformer.apply(result);
                return result;
            }

            return position;
        } else
            throw new IllegalArgumentException("Trying to set the shape"
                                               +
                               " of a shelf item with an invalid parameter, not an IlvRect");
    }

    public boolean isValidPosition(Object position) {
        return (position instanceof IlvRect);
    }

    public IltGraphicUpdate createPositionUpdate(Object oldValue, Object newValue) {
        return new IltShapeGraphicSettingSetter(IltAbstractShelfBase.Rect, oldValue,
                                                IltBaseElement.ShapeInManager, newValue);
    }

    public boolean usingDefaultShape(IltGraphicManager im) {

        IltGraphic graphic = getGraphic(im);
        // With no graphic yet, the item counts as using the default shape.
        if (graphic == null) {
            return true;
        }
        IlvRect shape = getShape(im);
        return IltAbstractShelfBase.Rect.defaultValue(graphic.getCompositeGraphic()).equals(shape);
    }


    /**
     * Updates the shape of the symbolic representation of the object in the
     * manager.
     * @param im The corresponding graphic manager.
     * @param symbolicGraphic The symbolic graphic that will be updated.
     * @param newShape The new shape.
     * @param positionSource The source of this modification.
     */
    public void updateShapeGraphicSettingInManager(IltGraphicManager im, IltGraphic symbolicGraphic, Object newShape,
                                                   IlpPositionSource positionSource) {
        // Skipped unless the item is nearly visible; a null shape falls back to the current Rect
        // setting of the composite graphic.
        if (isNearlyVisible(im, symbolicGraphic)) {
            if (newShape == null)
                newShape = symbolicGraphic.getCompositeGraphic().getGraphicSetting(IltAbstractShelfBase.Rect);

            setShapeInManagerGraphicSetting(symbolicGraphic, transformPosition(im, newShape), positionSource);
        }
    }

    /**
     * Returns the shape of the item in the given graphic manager. (i.e. for the
     * current representation style).
     * @param im the given graphic manager
     * @return the shape of the item
     */
    public IlvRect getShape(IltGraphicManager im) {
        return getShape(im, getGraphicNotNull(im));
    }

    /**
     * Returns the shape of the item in the given graphic manager. (i.e. for the
     * representation style defined by the given graphic).
     * @param im the given graphic manager
     * @param graphic The graphic representation of the shelf item.
     * @return the shape of the item
     */
    public IlvRect getShape(IltGraphicManager im, IltGraphic graphic) {
        return (IlvRect)getGraphicSetting(im, graphic, IltAbstractShelfBase.Rect);
    }

    /**
     * Sets the shape of the item in the given graphic manager. (i.e. for the
     * current representation style).
     * @param im the given graphic manager
     * @param shape The new shape.
     */
    public void setShape(IltGraphicManager im, IlvRect shape) {
        setShape(im, shape, null);
    }

    /**
     * Sets the shape of the item in the given graphic manager. (i.e. for the
     * current representation style).
     * @param im the given graphic manager
     * @param shape The new shape.
     * @param positionSource The source of this modification.
     */
    public void setShape(IltGraphicManager im, IlvRect shape, IlpPositionSource positionSource) {
        IltGraphic graphic = getGraphicNotNull(im);
        if (isItemMoveable(graphic))
            setShape(im, graphic, shape, positionSource);
    }

    /**
     * Sets the shape of the item in the given graphic manager. (i.e. for the
     * representation style defined by the given graphic).
     * @param im the given graphic manager
     * @param graphic The graphic representation of the shelf item.
     * @param shape The new shape.
     * @param positionSource The source of this modification.
     */
    public void setShape(IltGraphicManager im, IltGraphic graphic, IlvRect shape, IlpPositionSource positionSource) {
        // Delays graphic computation so both setting changes lead to a single shape-only
        // recompute; the finally block always ends the delay.
        startDelayingComputeGraphic();
        try {
            setShapeGraphicSetting(graphic, shape);
            updateShapeGraphicSettingInManager(im, graphic, shape, positionSource);
            computeGraphic(im, graphic, IltComputeAmount.OnlyShape);
        } finally {
            endDelayingComputeGraphic();
        }
    }

    protected IlvRect getShapeInManager(IltGraphicManager im, IltGraphic graphic) {
        return (IlvRect) getGraphicSetting(im, graphic, IltBaseElement.ShapeInManager);
    }

    protected IlvPoint getCenterPoint(IltGraphicManager im, IltGraphic graphic) {
        IlvRect rect = getShape(im, graphic);
        // For example, rect (10, 20, 40, 30) gives center (30, 35).
        return new IlvPoint(rect.x + (0.5f * rect.width), rect.y + (0.5f * rect.height));
    }

    public void setCenterPoint(IltGraphicManager im, IltGraphic symbolicGraphic, IlvPoint location,
                               IlpPositionSource positionSource) {
        if (isItemMoveable(symbolicGraphic)) {
            IlvRect rect = getShape(im, symbolicGraphic);
            IlvPoint center = new IlvPoint(rect.x + (0.5f * rect.width), rect.y + (0.5f * rect.height));
            // The translation moves the current center onto location; center (30, 35) and location
            // (50, 35) shift the rect by (20, 0).
            IlvPoint diff = new IlvPoint(location.x - center.x, location.y - center.y);
            IlvTransformer transform = new IlvTransformer(diff);
            // Cloned so the rectangle returned by getShape is not modified in place.
            rect = (IlvRect) rect.clone();
            transform.apply(rect);
            setShape(im, symbolicGraphic, rect, positionSource);
        }
    }

    public void applyTransform(IltGraphicManager im, IltGraphic symbolicGraphic, IlvTransformer t,
                               IlpPositionSource positionSource) {
        if (isItemMoveable(symbolicGraphic)) {
            IlvRect rect = getShape(im, symbolicGraphic);
            rect = (IlvRect) rect.clone();
            t.apply(rect);
            setShape(im, symbolicGraphic, rect, positionSource);
        }
    }

    public void setShapeGraphicSetting(IltGraphic symbolicGraphic, Object shape) {
        symbolicGraphic.getCompositeGraphic().setGraphicSetting(IltAbstractShelfBase.Rect, shape);
    }

    public void setShapeInManagerGraphicSetting(IltGraphic symbolicGraphic, Object shape,
                                                IlpPositionSource positionSource) {
        symbolicGraphic.getCompositeGraphic().setGraphicSetting(IltBaseElement.ShapeInManager, shape);
        symbolicGraphic.getCompositeGraphic().noteShapeChanged(shape, positionSource);
    }

    public IlvRect getBaseRectangle(IltGraphicManager im) {
        IltGraphic graphic = getGraphicNotNull(im);
        IlvRect rect = getShape(im, graphic);
        IltShelfItemContainer container = getContainer();
        if (container == null) {
            // Only free-standing items are adjusted: for direction 1 or 2, width and height are
            // swapped around the same center. For example, (0, 0, 40, 10) becomes (15, -15, 10,
            // 40).
            int direction = graphic.getLegend().getInteger(IltObject.Direction);
            boolean vertical = (direction == 2 || direction == 1);
            if (vertical) {
                float cx = rect.x + 0.5f * rect.width, cy = rect.y + 0.5f * rect.height, m = 0.5f;
                rect = new IlvRect(cx - m * rect.height, cy - m * rect.width, rect.height, rect.width);
            }
        }
        return rect;
    }

    public void setBaseRectangle(IltGraphicManager im, IlvRect rect) {
        IltGraphic graphic = getGraphicNotNull(im);
        // Applied as a layout change, and only when the item is movable.
        if (isItemMoveable(graphic))
            setShape(im, graphic, rect, IlpPositionSource.LAYOUT);
    }

    public Object defaultShape() {
        // Default position: origin (0, 0) with width and height 1.
        return new IlpShelfItemPosition(0, 0, 1f, 1f);

    }

    public static abstract class Type extends IlEnum {
        public static IlEnumInfo metainfo;

        static {
            Trace.BeginInit(Type.class);
            // Property editors are registered for both Type and arrays of Type.
            metainfo = new IlEnumInfo(Type.class, false);
            Trace.EndInit(Type.class);
            IlPropertyEditorManager.RegisterEditor(IltShelfItem.Type.class, IltShelfItemTypeEditor.class);
            IlPropertyEditorManager
                    .RegisterEditor(IlvReflection.arrayType(IltShelfItem.Type.class), IltShelfItemTypeArrayEditor.class);
        }
    }

    /**
     * Only the values 1, 2, 4 and 8 are accepted.
     */
    public static boolean CheckDirection(int direction) {
        switch (direction) {
            case 1:
            case 2:
            case 4:
            case 8:
                return true;
        }
        return false;
    }

    public int getDefaultLabelPosition(IltGraphic symbolicGraphic) {
        return 16;
    }

    public int getLabelDirection() {
        int position = getLegend().getInteger(LabelDirection);
        // A stored value rejected by CheckDirection is reported as 4.
        return CheckDirection(position) ? position : 4;
    }

    public int getLabelDirection(IltGraphicManager im) {
        return getLabelDirection(getGraphicNotNull(im));
    }

    public int getLabelDirection(IltGraphic symbolicGraphic) {
        int position = symbolicGraphic.getLegend().getInteger(LabelDirection);
        return CheckDirection(position) ? position : 4;
    }

    /**
     * Invalid values are rejected with an exception instead of being stored.
     */
    public void setLabelDirection(int position) throws IltSlotInvalidPositionException {
        if (!CheckDirection(position))
            throw new IltSlotInvalidPositionException();
        getLegend().setInteger(LabelDirection, position);
    }

    public void setLabelDirection(IltGraphicManager im, int position) throws IltSlotInvalidPositionException {
        if (!CheckDirection(position))
            throw new IltSlotInvalidPositionException();
        getGraphicNotNull(im).getLegend().setInteger(LabelDirection, position);
    }

    public void resetLabelDirection() {
        getLegend().resetToDefaultValue(LabelDirection);
    }

    public void resetLabelDirection(IltGraphicManager im) {
        getGraphicNotNull(im).getLegend().resetToDefaultValue(LabelDirection);
    }

    public void setAutomaticDecorationsDirection(IlpContext ctx, boolean b) {
        // Does nothing if the flag is unchanged, so providers are not reinstalled.
        if (_automaticDecorationsDirection == b)
            return;

        _automaticDecorationsDirection = b;
        IlpStyle style = null;
        // Uses the local style from the style manager when a context is given, otherwise the
        // legend.
        if (ctx != null) {
            IlpStyleManager styleManager = (IlpStyleManager) ctx.getService(IlpStyleManager.class);
            style = getLocalStyle(styleManager);
        }
        if (style == null)
            style = getLegend();
        style.startChangingStyleValues();
        // When enabled, balloon position, label direction and state icon stacking follow
        // Direction, each through its own remote provider; when disabled, those providers are
        // removed.
        if (b) {
            IlpRemoteStyleValueProvider remoteProvider = new IlpRemoteStyleValueProvider(IltObject.Direction, style);
            style.setValueProvider(IltObject.AlarmBalloonPosition, remoteProvider, false);
            remoteProvider = new IlpRemoteStyleValueProvider(IltObject.Direction, style);
            style.setValueProvider(IltObject.LabelDirection, remoteProvider, false);

            remoteProvider = new IlpRemoteStyleValueProvider(IltObject.Direction, style);
            style.setValueProvider(IltShelfItem.StateIconsStackingDirection, remoteProvider, false);
        } else {
            style.setValueProvider(IltObject.AlarmBalloonPosition, null, false);
            style.setValueProvider(IltObject.LabelDirection, null, false);
            style.setValueProvider(IltShelfItem.StateIconsStackingDirection, null, false);
        }
        style.endChangingStyleValues();
    }

    private static IlAVector mappedColors;

    /**
     * Returns the shared static list rather than a copy; changing it affects every shelf item.
     */
    public IlAVector getMappedForUserList() {
        return mappedColors;
    }
}
