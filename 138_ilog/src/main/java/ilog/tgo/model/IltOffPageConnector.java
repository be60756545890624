package ilog.tgo.model;

import ilog.cpl.graphic.IlpPositionSource;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.model.IlpClass;
import ilog.cpl.style.internal.IlpStyleManagerInitializer;
import ilog.cpl.style.key.IlpBooleanKey;
import ilog.cpl.style.key.IlpIntegerKey;
import ilog.tgo.attacher.IltAttacherInfoController;
import ilog.tgo.attacher.IltOPCAttacherConfigurator;
import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.internal.IltComputeAmount;
import ilog.tgo.graphic.internal.IltGraphicUpdate;
import ilog.tgo.graphic.internal.IltShapeGraphicSettingSetter;
import ilog.tgo.graphic.internal.base.IltBaseElement;
import ilog.tgo.graphic.internal.base.IltOffPageConnectorBase;
import ilog.tgo.graphic.internal.base.IltRenderableBase;
import ilog.tgo.graphic.renderer.IltOPCBaseRenderer;
import ilog.tgo.mapper.attribute.IltOPCMapperConfigurator;
import ilog.tgo.model.attribute.IltAttribute;
import ilog.tgo.model.internal.IltOffPageConnectorTypeArrayEditor;
import ilog.tgo.model.internal.IltOffPageConnectorTypeEditor;
import ilog.tgo.resource.IltrThickness;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;
import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;
import ilog.util.internal.IlAVector;
import ilog.util.internal.IlPropertyEditorManager;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.util.internal.IlvReflection;

import java.awt.Dimension;

/**
 * The networking off-page connector model.
 *
 * @see IltObject
 */
public class IltOffPageConnector extends IltObject {
    public static IltObjectInfo metainfo;

    static {
        // This opens the tracing bracket for class initialization. Static blocks run in textual
        // order, so everything up to the Trace.EndInit call in the last static block falls inside
        // it.
        Trace.BeginInit(IltOffPageConnector.class);
    }

    /**
     * The body is empty on purpose. Calling any static method makes the JVM run this class's
     * static initializers first, so a call here only forces them to run.
     */
    public static void ForceInit(IltForceClassInit c) {
    }

    /**
     * Gets the metainfo for IltOffPageConnector.
     */
    public static IltObjectInfo GetIlpClass() {
        // This holds the value assigned in the static block that creates the metainfo. It is
        // filled in by the time class initialization has finished.
        return metainfo;
    }

    /**
     * Gets the class legend of IltOffPageConnector.
     */
    public static IltLegend GetClassLegend() {
        return GetIlpClass().getLegend();
    }

    /**
     * The networking off-page connector type.
     * <br>The valid values are Managed, SingleManaged, MultipleManaged, Unmanaged, SingleUnmanaged, MultipleUnmanaged, and Standard.
     */
    public static IltAttribute TypeAttribute;


    /**
     * The constructor for the networking off-page connector.
     *
     * @param name The name of the object.
     */
    public IltOffPageConnector(String name) {
        super(name);

        // Only the String constructor sets the name again after the superclass constructor; the
        // Object constructor below does not.
        setName(name);
    }

    /**
     * The constructor for the networking off-page connector.
     */
    public IltOffPageConnector(Object name) {
        super(name);
    }

    /**
     * The constructor for the networking off-page connector.
     */
    public IltOffPageConnector(IlpClass ilpCls, Object name) {
        super(ilpCls, name);
    }

    /**
     * Initializes the object, given its state and name, and sets its type to
     * <code>Type.Standard</code>.
     */
    protected void initializeObject(IltObjectState initialState, String name) {
        super.initializeObject(initialState, name);
        // Every object starts as Type.Standard, whatever the superclass initialization leaves in
        // the type attribute.
        setType(Type.Standard);
    }

    /**
     * Gets the type of the <code>IltOffPageConnector.</code>
     */
    public Type getType() {
        return (Type) getAttributeValue(TypeAttribute);
    }

    /**
     * Sets the type of the <code>IltOffPageConnector.</code>
     */
    public void setType(Type type) {
        setAttributeValue(TypeAttribute, type);
    }

    public void setAttributeValue(IlpAttribute attr, Object value) {
        // A null or VALUE_NOT_SET type is stored as Type.Standard, so clearing the type resets it
        // to the default. Other attributes pass through unchanged.
        if (attr == TypeAttribute && (value == IlpAttributeValueHolder.VALUE_NOT_SET || value == null)) {
            super.setAttributeValue(attr, Type.Standard);
            return;
        }
        super.setAttributeValue(attr, value);
    }

    // ****************************************************************
    // Type definition
    // ****************************************************************
    /**
     * Represents the IltOffPageConnector type.
     */
    public static class Type extends IlEnum {
        // ----------------------------------------------------------------
        // Metainfo and fields
        // ----------------------------------------------------------------
        static {
            // The unqualified metainfo in this block is Type's own field, which hides the outer
            // class's field of the same name.
            Trace.BeginInit(Type.class);
            // This must come before any Type is constructed, because the constructor calls
            // metainfo.addElement(this) and would throw NullPointerException while metainfo is
            // null.
            metainfo = new IlEnumInfo(Type.class, false, true);
            // The order of construction is the order in which the values are added to the enum
            // metainfo.
            Standard = new Type("Standard");
            Managed = new Type("Managed");
            SingleManaged = new Type("SingleManaged");
            MultipleManaged = new Type("MultipleManaged");
            Unmanaged = new Type("Unmanaged");
            SingleUnmanaged = new Type("SingleUnmanaged");
            MultipleUnmanaged = new Type("MultipleUnmanaged");
            Trace.EndInit(Type.class);

            // Registers property editors for single Type values and for Type arrays.
            IlPropertyEditorManager.RegisterEditor(Type.class,
                                              IltOffPageConnectorTypeEditor.class);
            IlPropertyEditorManager.RegisterEditor(IlvReflection.arrayType(Type.class),
                                              IltOffPageConnectorTypeArrayEditor.class);
        }

        /**
         * Keep this without an initializer. Field initializers run in textual order after the
         * static block above, so "= null" here would wipe out the metainfo it just assigned.
         */
        public static IlEnumInfo metainfo;

        /**
         * <code>Type.Standard</code>, the default type.
         */
        public static Type Standard;

        /**
         * <code>Type.Managed</code>.
         */
        public static Type Managed;

        /**
         * <code>Type.SingleManaged</code>.
         */
        public static Type SingleManaged;

        /**
         * <code>Type.MultipleManaged</code>.
         */
        public static Type MultipleManaged;

        /**
         * <code>Type.Unmanaged</code>.
         */
        public static Type Unmanaged;

        /**
         * <code>Type.SingleUnmanaged</code>.
         */
        public static Type SingleUnmanaged;

        /**
         * <code>Type.MultipleUnmanaged</code>.
         */
        public static Type MultipleUnmanaged;

        // ----------------------------------------------------------------
        // Constructors
        // ----------------------------------------------------------------
        /**
         * Simple constructor.
         *
         * @param name   The name of the enumeration.
         */
        public Type(String name) {
            // Only this constructor names the value and adds it to the enum metainfo.
            setName(name);
            metainfo.addElement(this);
        }

        /**
         * This creates an unnamed value that is not added to metainfo.
         */
        public Type(){}



        /**
         * Sets the name of the enum.
         *
         * @param name   The name of the enumeration.
         */
        public void setName(String name) {
            super.setName(name);
        }
    }

    // ----------------------------------------------------------------
    // Metainfo and fields
    // ----------------------------------------------------------------
    /**
     * The offset property name. Use setProperty to set this attribute.
     */
    static final String offsetPropertyName = "IltOffPageConnectorOffset";
    /**
     * The position property name. Use setProperty to set this attribute.
     */
    static final String positionPropertyName = "IltOffPageConnectorPosition";
    static {
        // Reading Type.Standard just below initializes the Type class first, so the default value
        // already exists when the attribute is built.
        metainfo = new IltObjectInfo(IltOffPageConnector.class, "IltOffPageConnector");
        TypeAttribute = new IltAttribute("type",
                                         IltOffPageConnector.Type.class,
                                         metainfo,
                                         IltOffPageConnector.Type.Standard);
    }
    // ----------------------------------------------------------------
    // IlpClass and attribute declarations
    // ----------------------------------------------------------------

    public static IlpIntegerKey Width = IlpIntegerKey.New("IltOffPageConnector.Width",
            IltrThickness.OffPageConnectorWidth);

    public static IlpIntegerKey ReliefThickness = IlpIntegerKey.New("IltOffPageConnector.ReliefThickness",
            IltrThickness.OffPageConnectorReliefThickness);

    public static IlpIntegerKey ReliefDistance = IlpIntegerKey.New("IltOffPageConnector.ReliefDistance",
            IltrThickness.OffPageConnectorReliefDistance);

    public static IlpBooleanKey Depressed = IlpBooleanKey.New("IltOffPageConnector.Depressed", Boolean.FALSE);

    static {
        // This runs after TypeAttribute is created, because this static block comes later in the
        // text than the one that builds it.
        metainfo.addAttribute(TypeAttribute);

        new IltOPCMapperConfigurator().configure(metainfo);

        // The attacher configurator works on the controller taken from this class's metainfo, not
        // on the metainfo itself.
        IltAttacherInfoController attacherInfoController = metainfo.getAttacherInfoController();
        new IltOPCAttacherConfigurator().configure(attacherInfoController);

        // CPL style registry

        IlpStyleManagerInitializer.GetInstance().registerStyle(GetIlpClass(),
                                                               "InitIltOffPageConnectorStyle");

        // Besides the class-wide style, a separate style initializer is registered for the type
        // attribute.
        IlpStyleManagerInitializer.GetInstance().registerStyle(IltOffPageConnector.TypeAttribute,
                                                               "InitIltOffPageConnectorTypeStyle");



    }
    // ----------------------------------------------------------------
    // Off-page connector specialization
    // ----------------------------------------------------------------

    /**
     * Computes the graphics representation of the <code>IltOffPageConnector</code> in the graphic manager.
     */
    public void computeGraphic(IltGraphicManager m, IlvPoint centerPoint) {
        // This always asks for a full recompute, not only the shape.
        super.computeGraphic(m, centerPoint, IltComputeAmount.Full);
    }

    /**
     * Transforms the specified position from the position given by user to the
     * manager position. The object's class must be <code>IlvPoint</code>.
     * <br>For <code>IltOffPageConnector</code>, the given point is translated according to the zoom
     * transformer of the graphic manager, if any.
     *
     * @param    m The graphic manager.
     * @param    p A position. The position can be the center point or another legend position.
     * @throws IllegalArgumentException if the position is not valid.
     */
    public Object transformPosition(final IltGraphicManager m, Object p) {
        // Anything other than an IlvPoint, including null, ends in IllegalArgumentException.
        if (isValidPosition(p)) {
            final IlvTransformer t = m.getZoomTransformer();
            if (t != null) {
                // t.apply changes its argument in place, so the point is cloned first. Otherwise
                // the caller's point, possibly the stored CenterPoint setting, would be changed.
                p = ((IlvPoint) p).clone();
                t.apply((IlvPoint) p);
            }
            // With no zoom transformer the same object is returned, not a copy.
            return p;

        } else
            throw new IllegalArgumentException("Trying to set the center point of an off-page connector with an invalid parameter, not an IlvPoint");
    }

    /**
     * Checks whether a position is valid. The position can be the center point or another
     * legend position. A valid position must be an instance of <code>IlvPoint</code>.
     *
     * @param    p The position to check.
     */
    public boolean isValidPosition(Object p) {
        // null is not an instance of IlvPoint, so null is never a valid position.
        return (p instanceof IlvPoint);
    }

    /**
     * Creates the update graphic setting for setting a new position of the off-page connector in the
     * graphic manager. The position can be the center point or another legend position.
     *
     * @param pos  The new position of the off-page connector.
     * @param src  The caller of this method.
     */
    public IltGraphicUpdate createPositionUpdate(Object pos, Object src) {
        return new IltShapeGraphicSettingSetter(IltOffPageConnectorBase.CenterPoint,
                                                pos,
                                                IltBaseElement.ShapeInManager,
                                                src);
    }

    /**
     * Sets the off-page connector position setting in the graphic manager.
     *
     * @param    m The graphic manager where the off-page connector position is set.
     * @param    g The off-page connector graphics.
     * @param    position The new position of the off-page connector.
     * @param    src The caller of this method.
     */
    public void updateShapeGraphicSettingInManager(IltGraphicManager m,
                                                    IltGraphic g,
                                                    Object position,
                                                    IlpPositionSource src) {
        // When the graphic is not nearly visible, the ShapeInManager setting is left unchanged.
        if (isNearlyVisible(m, g)) {
            if (position == null) {
                // A null position falls back to the untransformed center point stored on the
                // composite graphic.
                position = g.getCompositeGraphic().getGraphicSetting(IltOffPageConnectorBase.CenterPoint);

            }

            // This throws IllegalArgumentException if the position is not an IlvPoint.
            position = transformPosition(m, position);

            // ShapeInManager holds the zoom-transformed point, which getCenterPointInManager reads
            // back.
            g.getCompositeGraphic().setGraphicSetting(IltBaseElement.ShapeInManager, position);
            g.getCompositeGraphic().noteShapeChanged(position, src);
        }
    }

    /**
     * Gets the center point of the off-page connector base.
     * The returned value is the center point read-write central graphic setting.
     *
     * @param m The graphic manager.
     * @param g The graphics related to the object.
     * @see #setCenterPoint
     */
    protected IlvPoint getCenterPoint(IltGraphicManager m, IltGraphic g) {
        // This is the untransformed center point, as opposed to the ShapeInManager value.
        return (IlvPoint) getGraphicSetting(m, g, IltOffPageConnectorBase.CenterPoint);
    }

    /**
     * Sets the center point of the off-page connector.
     *
     * <p> You should not override this method. Override <code>transformPosition</code>,
     * <code>createPositionUpdate</code>, and <code>updateShapeGraphicSettingInManager</code>, instead.
     *
     * @param m The graphic manager where the off-page connector position should be updated.
     * @param g The off-page connector graphics.
     * @param p The new position of the off-page connector.
     * @param    source The source originating this position update.
     *
     * @see #transformPosition
     * @see #createPositionUpdate
     * @see #updateShapeGraphicSettingInManager
     */
    public void setCenterPoint(IltGraphicManager m,
                               IltGraphic g,
                               IlvPoint p,
                               IlpPositionSource source) {
        // Shape recomputation is deferred until the matching end call. The finally block makes
        // sure the end call runs even if the update throws.
        startDelayingComputeGraphic();
        try {
            // The untransformed point is stored first, then the transformed copy is written to the
            // manager, then only the shape is recomputed.
            g.getCompositeGraphic().setGraphicSetting(IltOffPageConnectorBase.CenterPoint, p);
            updateShapeGraphicSettingInManager(m, g, p, source);
            this.computeGraphic(m, g, IltComputeAmount.OnlyShape);
        } finally {
            endDelayingComputeGraphic();
        }
    }

    /**
     * Gets the center point of the off-page connector base in the manager. The returned
     * value is the position read-write central graphic setting as transformed by the
     * graphic manager zoom transformer.
     */
    public IlvPoint getCenterPointInManager(IltGraphicManager m, IltGraphic g) {
        return (IlvPoint) getGraphicSetting(m, g, IltBaseElement.ShapeInManager);
    }

    /**
     * Returns the part of the graphical representation of this object that the user can
     * interactively resize. The rectangle is centered on the center point and has the
     * preferred size of the base renderer.
     *
     * @param m The <code>IltGraphicManager</code> that contains this object.
     * @return The bounding rectangle defining the graphical representation of this object.
     *
     * @see #setBaseRectangle
     *
     */
    public IlvRect getBaseRectangle(IltGraphicManager m) {
        IltGraphic g = getGraphicNotNull(m);
        IlvPoint pos = getCenterPoint(m, g);

        // The rectangle is centered on the center point. Example: center (100, 50) and preferred
        // size 20x10 give x=90, y=45, width 20, height 10.
        Dimension d = ((IltOPCBaseRenderer) g.getCompositeGraphic().getBaseParameter(IltRenderableBase.BaseRenderer)).getPreferredSize();
        return new IlvRect(pos.x - 0.5f * d.width,
                           pos.y - 0.5f * d.height,
                           d.width,
                           d.height);
    }

    /**
     * Updates the position of the object.
     * <p> This method calls the <code>setCenterPoint</code> method with the center
     * of the given rectangle.
     *
     * @param m The <code>IltGraphicManager</code> that contains this object.
     * @param r The rectangle defining the new coordinates of the base.
     *
     * @see #getBaseRectangle
     *
     */
    public void setBaseRectangle(IltGraphicManager m, IlvRect r) {
        IltGraphic g = getGraphicNotNull(m);
        // Only the center of r is used, so its width and height do not resize anything. Example:
        // (90, 45, 20, 10) gives center (100, 50), which matches the round trip through
        // getBaseRectangle.
        setCenterPoint(m,
                       g,
                       new IlvPoint(r.x + 0.5f * r.width, r.y + 0.5f * r.height),
                       IlpPositionSource.LAYOUT);
    }
    
    public Object defaultShape(){
      // Each call returns a new point, so a caller may change it without affecting other objects.
      return new IlvPoint(0.0f,0.0f);
    }

    /**
     * Sets the property value of the legend. In addition to the properties
     * inherited from the parent class, this model has two properties:
     * the offset property ({@link #offsetPropertyName}) and the position property
     *  ({@link #positionPropertyName}).
     *
     * @param property The property name.
     * @param value    The new property value.
     */
    public void setProperty(Object property, Object value) {
        // The property name is compared with equals, so a null property throws
        // NullPointerException. The offset and position names map to the legend's LabelOffset and
        // LabelPosition; every other name goes to the superclass.
        if (property.equals(IltOffPageConnector.offsetPropertyName)) {
            getLegend().setValue(IltObject.LabelOffset, value);
        }
        else if (property.equals(IltOffPageConnector.positionPropertyName)) {
            getLegend().setValue(IltObject.LabelPosition, value);
        } else
            super.setProperty(property, value);
    }

    /**
     *
     *@param m the the graphic manager
     *@return  if the off-page connector is depressed
     *If it returns TRUE, the off-page connector node will be rendered as being
     *in depressed state.
     */
    public boolean isDepressed(IltGraphicManager m) {
        // The depressed flag is read from the legend of this object's graphic in the given
        // manager, so it can differ between managers.
        return getGraphicNotNull(m).getLegend().getBoolean(Depressed);
    }

    /**
     * Sets the Depressed attribute of the off-page connector node.
     * @param m the graphic manager
     *@param b the depressed state, true or false
     * True means state is depressed
     * FALSE means it is not
     */
    public void setDepressed(IltGraphicManager m, boolean b) {
        IltGraphic g = getGraphicNotNull(m);
        // This writes to the same per-manager legend value that isDepressed reads.
        g.getLegend().setBoolean(Depressed, b);
    }

    /**
     * Repositions the object by applying the given transformer to a copy of its
     * center point and setting the result with <code>setCenterPoint</code>.
     * @param m The graphic manager where the object is added.
     * @param g The <code>IltGraphic</code> instance representing the object.
     * @param t The transformer used to obtain the new position.
     * @param    source The source originating this position update.
     */
    public void applyTransform(IltGraphicManager m,
                                  IltGraphic g,
                                  IlvTransformer t,
                                  IlpPositionSource source) {
        // The center point is cloned because t.apply changes its argument, and the stored point
        // must stay intact until setCenterPoint replaces it.
        IlvPoint p = (IlvPoint) getCenterPoint(m, g).clone();
        t.apply(p);
        setCenterPoint(m, g, p, source);
    }


    public String toString() {
        // Example: super.toString() followed by [name="A1"] for an object named A1.
        return super.toString() + "[name=\"" + getName() + "\"]";
    }

    /**
     * Creates the manager's graphic representation of the <code>IltOffPageConnectorBase</code>.
     */
    public IltBaseElement createBase(IltcGraphicElementAggregate g) {
        return new IltOffPageConnectorBase(g);
    }

    /**
     * Creates a tiny manager's graphic representation of the <code>IltOffPageConnectorBase</code>.
     */
    public IltBaseElement createTinyBase(IltcGraphicElementAggregate g) {
        // The tiny base is the same full base element.
        return createBase(g);
    }

    /**
     * This is shared by every instance, and the method below returns it directly, so changing the
     * returned vector affects all off-page connectors.
     */
    private static IlAVector mappedColors = new IlAVector();

    /**
     * Returns the colors that are mapped for users.
     */
    public IlAVector getMappedForUserList() {
        return mappedColors;
    }

    static {
        //declare all colors that is mapped for users
        mappedColors.put(IltObject.ForegroundColor, IltObject.MappedColor);
        // Each entry maps a color attribute to the mapped color that is shown to users.
        mappedColors.put(IltObject.BorderColor, IltObject.MappedBorderColor);
        mappedColors.put(IltObject.BorderColor2, IltObject.MappedBorderColor2);
        // This must remain the last static statement to close the bracket opened at the start. Put
        // new static initialization before it.
        Trace.EndInit(IltOffPageConnector.class);
    }

}
