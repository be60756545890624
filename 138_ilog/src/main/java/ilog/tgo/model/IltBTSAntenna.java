package ilog.tgo.model;

import ilog.cpl.graphic.IlpPositionSource;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.model.IlpClass;
import ilog.cpl.style.internal.IlpStyleManagerInitializer;
import ilog.cpl.style.key.IlpBooleanKey;
import ilog.cpl.style.key.IlpFloatKey;
import ilog.cpl.style.key.IlpIntegerKey;
import ilog.tgo.attacher.IltAttacherInfoController;
import ilog.tgo.attacher.IltBTSAntennaAttacherConfigurator;
import ilog.tgo.composite.IltcCompositeGrapher;
import ilog.tgo.composite.IltcCompositeManager;
import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.composite.IltcLayer;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.internal.IltComputeAmount;
import ilog.tgo.graphic.internal.IltGraphicUpdate;
import ilog.tgo.graphic.internal.IltShapeGraphicSettingSetter;
import ilog.tgo.graphic.internal.base.IltBTSAntennaBase;
import ilog.tgo.graphic.internal.base.IltBaseElement;
import ilog.tgo.mapper.IltBTSAntennaMapper;
import ilog.tgo.model.attribute.IltAttribute;
import ilog.tgo.model.internal.IltBTSAntennaTypeArrayEditor;
import ilog.tgo.model.internal.IltBTSAntennaTypeEditor;
import ilog.tgo.model.internal.IltObjectUtilities;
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
 * The model class for one BTS antenna composite object.
 * This object is a child of the {@link ilog.tgo.model.IltBTS BTS}
 * composite object.
 */
public class IltBTSAntenna extends IltObject {
    /**
     * Identification of the type of a BTS antenna.
     */
    public static class Type extends IlEnum {

        /**
         * The Type metainfo.
         */
        public static IlEnumInfo metainfo;

        /**
         * The standard antenna type.
         */
        public static Type Standard;

        static {
            // metainfo must exist before Standard is created, because the Type constructor adds
            // every new instance to metainfo. Creating a Type first would fail on a null metainfo.
            Trace.BeginInit(Type.class);
            metainfo = new IlEnumInfo(Type.class, false);
            Standard = new Type("IltBTSAntenna.Type.Standard");
            Trace.EndInit(Type.class);
            /* register property editor for IltBTSAntenna type */
            IlPropertyEditorManager.RegisterEditor(Type.class, IltBTSAntennaTypeEditor.class);
            // This also registers an editor for arrays of Type, not only single values.
            IlPropertyEditorManager.RegisterEditor(IlvReflection.arrayType(Type.class), IltBTSAntennaTypeArrayEditor.class);
        }

        /**
         * Creates a new IltBTSAntenna Type.
         * @param name The name of the Type
         */
        public Type(String name) {
            // Every instance is added to the shared metainfo, including instances created outside
            // this class.
            setName(name);
            metainfo.addElement(this);
        }

    }

    /**
     * The metainfo.
     */
    public static IltObjectInfo metainfo;

    /**
     * The style attribute instance for the type.
     * @see #setType(IltBTSAntenna.Type)
     */
    public static IltAttribute TypeAttribute;

    /**
     * The attribute instance for the beam width.
     * @see #getBeamWidth()
     */
    public static IltAttribute BeamWidthAttribute;

    /**
     * The attribute instance for the power value.
     * @see #getPower()
     */
    public static IltAttribute PowerAttribute;

    /**
     * The attribute instance for the beam direction.
     * @see #getBeamDirection()
     */
    public static IltAttribute BeamDirectionAttribute;

    /**
     * The style key for the beam width.
     * This key is used by the shape of the BTS antenna.
     * @see #getBeamWidth()
     */
    public static IlpIntegerKey BeamWidth;

    /**
     * The style key for the BTS antenna power.
     * This key is used by the shape of the BTS antenna.
     * @see #getPower()
     */
    public static IlpIntegerKey Power;

    /**
     * The style key for the BTS antenna direction.
     * This key is used by the shape of the BTS antenna.
     * @see #getBeamDirection()
     */
    public static IlpIntegerKey BeamDirection;

    /**
     * The style key for the rotation of the BTS plinth and antennas.
     * This key is used by the shape of the BTS plinth and the BTS antennas.
     */
    static public IlpIntegerKey MappedRotation;

    /**
     * The style key for the maximum power of the BTS antennas.
     * This key is used by the shape of the BTS antenna.
     */
    static public IlpIntegerKey MappedPowerMaxValue;

    /**
     * The style key for the radius of the BTS antenna.
     * This key is used by the shape of the BTS antenna.
     */
    static public IlpIntegerKey MappedAntennaRadius;

    /**
     * The style key for the transparency of the BTS antenna.
     * This key is used by the shape of the BTS antenna.
     */
    static public IlpFloatKey MappedAlphaBeamWidth;

    /**
     * The style key for the radius of the BTS antenna beam width.
     * This key is used by the shape of the BTS antenna.
     */
    static public IlpIntegerKey MappedBeamWidthRadius;

    /**
     * The style key for the visibility of the BTS antenna.
     * This key is used by the shape of the BTS antenna.
     */
    static public IlpBooleanKey MappedAntennaVisible;

    /**
     * The style key for the visibility of the BTS antenna beam width.
     * This key is used by the shape of the BTS antenna.
     */
    static public IlpBooleanKey MappedBeamWidthVisible;

    /**
     * The style key for the antialiasing of the BTS antenna.
     * This key is used by the shape of the BTS antenna.
     */
    static public IlpBooleanKey MappedAntennaAntialiasing;

    /**
     * The style key for the visibility of the BTS antenna beam width border.
     * This key is used by the shape of the BTS antenna.
     */
    static public IlpBooleanKey MappedBeamWidthBorderVisible;

    /**
     * The container composite.
     * @see #setContainer(IltBTS)
     * @see #getContainer()
     */
    private IltBTS container;

    // associative array which links the object BTSAntenna and the composite object BTS
    static private IlAVector mappedKeys;

    /**
     * Initializes the metainfo.
     */
    static {
        Trace.BeginInit(IltBTSAntenna.class);
        /* Create the metainfo */
        metainfo = new IltObjectInfo(IltBTSAntenna.class, "IltBTSAntenna");
        // These defaults (Standard, width 0, power 100, direction 0) match the fallbacks in
        // setAttributeValue and in initializeObject. Change them together.
        TypeAttribute = new IltAttribute("type", Type.class, metainfo, Type.Standard);
        BeamWidthAttribute = new IltAttribute("beamWidth", Integer.class, metainfo, new Integer(0));
        PowerAttribute = new IltAttribute("power", Integer.class, metainfo, new Integer(100));
        BeamDirectionAttribute = new IltAttribute("beamDirection", Integer.class, metainfo, new Integer(0));

        BeamWidth = IlpIntegerKey.New("IltBTSAntenna.BeamWidth", 0);
        Power = IlpIntegerKey.New("IltBTSAntenna.Power", 100);
        BeamDirection = IlpIntegerKey.New("IltBTSAntenna.BeamDirection", 0);

        MappedRotation = IlpIntegerKey.New("IltBTSAntenna.MappedRotation", 0);
        MappedPowerMaxValue = IlpIntegerKey.New("IltBTSAntenna.MappedPowerMaxValue", 0);
        MappedAntennaRadius = IlpIntegerKey.New("IltBTSAntenna.MappedAntennaRadius", 100);
        MappedAlphaBeamWidth = IlpFloatKey.New("IltBTSAntenna.MappedAlphaBeamWidth", (float)1.0);
        MappedBeamWidthRadius = IlpIntegerKey.New("IltBTSAntenna.MappedBeamWidthRadius", 100);
        MappedAntennaVisible = IlpBooleanKey.New("IltBTSAntenna.MappedAntennaVisible", true);
        MappedBeamWidthVisible = IlpBooleanKey.New("IltBTSAntenna.MappedBeamWidthVisible", true);
        MappedAntennaAntialiasing = IlpBooleanKey.New("IltBTSAntenna.MappedAntennaAntialiasing", true);
        MappedBeamWidthBorderVisible = IlpBooleanKey.New("IltBTSAntenna.MappedBeamWidthBorderVisible", true);

        // Created once and shared by every antenna. getMappedForUserList hands out this same
        // instance.
        mappedKeys = new IlAVector();

        metainfo.setObjectMapper(new IltBTSAntennaMapper("Mapper for all BTS Antenna"));

        //Register the attributes
        metainfo.addAttribute(TypeAttribute);
        metainfo.addAttribute(BeamWidthAttribute);
        metainfo.addAttribute(BeamDirectionAttribute);
        metainfo.addAttribute(PowerAttribute);

        IltAttacherInfoController info = metainfo.getAttacherInfoController();
        new IltBTSAntennaAttacherConfigurator().configure(info);

        //Register the styles
        IlpStyleManagerInitializer styleRegistrar = IlpStyleManagerInitializer.GetInstance();
        // Styles are registered by initializer name for the class and for each attribute
        // separately.
        styleRegistrar.registerStyle(IltBTSAntenna.GetIlpClass(),
                                     "InitIltBTSAntennaStyle");
        styleRegistrar.registerStyle(IltBTSAntenna.PowerAttribute,
                                     "InitIltBTSAntennaPowerStyle");
        styleRegistrar.registerStyle(IltBTSAntenna.BeamWidthAttribute,
                                     "InitIltBTSAntennaBeamWidthStyle");
        styleRegistrar.registerStyle(IltBTSAntenna.BeamDirectionAttribute,
                                     "InitIltBTSAntennaBeamDirectionStyle");
        styleRegistrar.registerStyle(IltBTSAntenna.TypeAttribute,
                                     "InitIltBTSAntennaTypeStyle");

        // associative array for mapping
        mappedKeys.put(IltObject.ForegroundColor,
                       IltObject.MappedColor);
        mappedKeys.put(IltObject.BackgroundColor,
                       IltObject.MappedColor2);
        mappedKeys.put(IltObject.BorderColor2,
                       IltObject.MappedBorderColor2);
        mappedKeys.put(IltObject.BorderColor,
                       IltObject.MappedBorderColor);
        // PlinthColor feeds the same MappedColor key as ForegroundColor, so both write to one
        // mapped value.
        mappedKeys.put(IltObject.PlinthColor,
                       IltObject.MappedColor);
        mappedKeys.put(IltObject.PlinthDarkColor,
                       IltObject.MappedDarkColor);
        mappedKeys.put(IltObject.PlinthBrightColor,
                       IltObject.MappedBrightColor);
        // From here on, the keys come from the container BTS. Antennas share its rotation, power
        // maximum, radii, transparency, visibility and antialiasing through their own Mapped keys.
        mappedKeys.put(IltBTS.Rotation,
                       MappedRotation);
        mappedKeys.put(IltBTS.PowerMaxValue,
                       MappedPowerMaxValue);
        mappedKeys.put(IltBTS.AntennaRadius,
                       MappedAntennaRadius);
        mappedKeys.put(IltBTS.AlphaBeamWidth,
                       MappedAlphaBeamWidth);
        mappedKeys.put(IltBTS.BeamWidthRadius,
                       MappedBeamWidthRadius);
        mappedKeys.put(IltBTS.AntennaVisible,
                       MappedAntennaVisible);
        mappedKeys.put(IltBTS.BeamWidthVisible,
                       MappedBeamWidthVisible);
        mappedKeys.put(IltBTS.AntennaAntialiasing,
                       MappedAntennaAntialiasing);
        mappedKeys.put(IltBTS.BeamWidthBorderVisible,
                       MappedBeamWidthBorderVisible);

        Trace.EndInit(IltBTSAntenna.class);
    }

    /**
     * Returns the metainfo.
     * @return The metainfo.
     */
    public static IltObjectInfo GetIlpClass() {
        return metainfo;
    }

    /**
     * Creates a BTS antenna with the attributes specified with the parameters.
     * @param name The name of the antenna
     * @param state The status of the antenna
     * @param beamDirection The beam direction of the antenna
     * @param power The power of the antenna
     * @param beamWidth The beam width of the antenna
     */
    public IltBTSAntenna(String name, IltObjectState state, int beamDirection, int power, int beamWidth) {
        super(state, name);
        // The values go through the setters after the superclass is built, so the power check
        // applies. For example, a power of 150 given here is stored as 100.
        initializeBTSAntenna(beamDirection, power, beamWidth);
    }

    /**
     * Constructor to use with reconstruct.
     * @param token The token used by reconstruct
     */
    public IltBTSAntenna(Object token) {
        // The beam values are not initialized here; the attributes hold whatever reconstruction
        // supplies.
        super(token);
    }

    /**
     * Constructor to use with reconstruct.
     * @param iclass The IlpClass used during loading.
     * @param token The token used by reconstruct
     */
    public IltBTSAntenna(IlpClass iclass, Object token) {
        super(iclass, token);
    }

    /**
     * Initializes the values corresponding to the instance of the class.
     * This method is called by the methods that initialize the objects.
     */
    protected void initializeBTSAntenna(int beamDirection, int power, int beamWidth) {
        // Each setter goes through setAttributeValue, so an out-of-range power is stored as 100.
        setBeamDirection(beamDirection);
        setPower(power);
        setBeamWidth(beamWidth);
    }

    /**
     * Initializes the IltBTSAntenna values.
     * @param name The name to use for this object.
     * @param state The state to use for this object.
     */
    protected void initializeObject(IltObjectState state, String name) {
        super.initializeObject(state, name);
        // The type is reset to Standard, then direction 0, power 100 and width 0 are applied.
        setType(Type.Standard);
        initializeBTSAntenna(0, 100, 0);
    }

    /**
     * Sets the beam direction, which is an integer.
     * @param beamDirection The beam direction
     * @see #getBeamDirection()
     */
    public void setBeamDirection(int beamDirection) {
        // The direction is not range-checked; any int is stored.
        setAttributeValue(BeamDirectionAttribute, new Integer(beamDirection));
    }

     /**
     * Returns the beam direction, which is an integer.
     * @see #setBeamDirection
     */
    public int getBeamDirection() {
        return ((Integer)getAttributeValue(BeamDirectionAttribute)).intValue();
    }

    /**
     * Sets the power, which is an integer.
     * Cannot be smaller than 0 and bigger than 100.
     * @param power The BTSAntenna power
     * @see #getPower()
     */

    public void setPower(int power) {
        // The range 0..100 is enforced in setAttributeValue. Both setPower(-5) and setPower(150)
        // store 100.
        setAttributeValue(PowerAttribute, new Integer(power));
    }

    /**
     * Returns the power, which is an integer.
     * Cannot be smaller than 0 and bigger than 100.
     * @see #setPower(int)
     */
    public int getPower() {
        return ((Integer)getAttributeValue(PowerAttribute)).intValue();
    }

    /**
     * Sets the beam width, which is an integer.
     * @param beamWidth The beam width
     * @see #getBeamWidth()
     */
    public void setBeamWidth(int beamWidth) {
        // The width is not range-checked; any int is stored.
        setAttributeValue(BeamWidthAttribute, new Integer(beamWidth));
    }

    /**
     * Returns the beam width, which is an integer.
     * @see #setBeamWidth
     */
    public int getBeamWidth() {
        return ((Integer)getAttributeValue(BeamWidthAttribute)).intValue();
    }

    /**
     * The type of the BTSAntenna.
     * @see #setType(IltBTSAntenna.Type)
     */
    public Type getType() {
        return (Type) getAttributeValue(TypeAttribute);
    }

    /**
     * Sets the type of the BTSAntenna.
     * @param type The type where to set this object.
     * @see #getType()
     */
    public void setType(Type type) {
        // A null type stores Standard.
        setAttributeValue(TypeAttribute, type);
    }

    /**
     * Sets the attribute value.
     * If the value is null or equal to IlpAttributeValueHolder.VALUE_NOT_SET, makes sure
     * that the attribute gets set with the default value.
     * A power outside 0..100 is replaced by 100.
     * @param attribute The attribute to use when setting this value.
     * @param value The new value for this attribute.
     */
    public void setAttributeValue(IlpAttribute attribute, Object value) {
        // For type, direction and width, null or VALUE_NOT_SET restores the default instead of
        // clearing the value. Other values for these attributes, and any attribute not listed, go
        // through unchanged.
        if (attribute == TypeAttribute) {
            if ((value == null) || (value == IlpAttributeValueHolder.VALUE_NOT_SET)) {
                super.setAttributeValue(attribute, Type.Standard);
                return;
            }
        } else if (attribute == BeamDirectionAttribute) {
            if ((value == null) || (value == IlpAttributeValueHolder.VALUE_NOT_SET)) {
                super.setAttributeValue(attribute, new Integer(0));
                return;
            }
        } else if (attribute == BeamWidthAttribute) {
            if ((value == null) || (value == IlpAttributeValueHolder.VALUE_NOT_SET)) {
                super.setAttributeValue(attribute, new Integer(0));
                return;
            }
        } else if (attribute == PowerAttribute) {
            // Power is kept only when it is a Number from 0 to 100 inclusive. Anything else,
            // including null, VALUE_NOT_SET or a non-number, stores 100 rather than a value
            // clamped to the nearest bound. For example, 150 becomes 100 and -1 also becomes 100,
            // not 0.
            boolean valid;
            if ((value == null) || (value == IlpAttributeValueHolder.VALUE_NOT_SET)) {
                valid = false;
            } else {
                valid = true;
                if (value instanceof Number) {
                    int power = ((Integer) value).intValue();
                    if ((power < 0) || (power > 100)) {
                        valid = false;
                    }
                } else {
                    valid = false;
                }
            }
            if (!valid) {
                super.setAttributeValue(attribute, new Integer(100));
                return;
            }
        }
        // Reached by a valid power, by non-default values of the other three attributes, and by
        // every other attribute.
        super.setAttributeValue(attribute, value);
    }

    /**
     * Returns the BTS associated with this object.
     * @return The container of the BTS antenna
     * @see #setContainer(IltBTS)
     */
    public IltBTS getContainer() {
        return container;
    }

    /**
     * Sets the BTS to be associated with this object.
     * @param container The container of the BTS antenna.
     * @see #getContainer()
     */
    public void setContainer(IltBTS container) {
        // This only stores the reference; the BTS model's children are not changed here.
        this.container = container;
    }

    /**
     * Returns the graphic of the container of this object in
     * <code>manager</code>, or null if there is no container.
     * @param manager The manager in which to find the graphic.
     */
    public IltGraphic getOutermostParentGraphic(IltGraphicManager manager) {
        // This stays null when there is no container, since instanceof is false for null.
        IltGraphic parent = null;
        IltObject container = getContainer();
        if (container instanceof IltObject) {
            parent = container.getGraphic(manager);
        }
        return parent;
    }
    
    /**
     * Returns the Legend object associated with this class.
     */
    public static IltLegend GetClassLegend() {
        return GetIlpClass().getLegend();
    }

    /**
     * Used to compute the graphic for this object in the specified
     * manager and at a given point in the manager.
     * @param manager The manager where to position the graphic.
     * @param origin The origin of the graphic to compute.
     */
    public void computeGraphic(IltGraphicManager manager, IlvPoint origin) {
        // This always does a full recomputation.
        super.computeGraphic(manager, origin, IltComputeAmount.Full);
    }

    /** Transforms the specified position into viewer coordinates.
     * Only IlvPoint are accepted.
     * @param manager The manager in which the position will be used
     * @param position The position to transform
     * @return an IlvPoint representing the specified position
     * @exception IllegalArgumentException if the specified position is not a valid position for this object
     */
    public Object transformPosition(IltGraphicManager manager, Object position) {
        // Only an IlvPoint is accepted; any other position throws IllegalArgumentException.
        if (isValidPosition(position)) {
            IlvPoint loc = null;
            IlvTransformer zoomTFN = manager.getZoomTransformer();
            if (zoomTFN != null) {
                // The point is cloned so the zoom transformer does not change the caller's point.
                // Without a zoom transformer, the same object is returned, not a copy.
                loc = (IlvPoint)((IlvPoint)position).clone();
                zoomTFN.apply(loc);
                return loc;
            } else {
                return position;
            }
        } else {
            throw new IllegalArgumentException("Trying to set the center point of a network element with an invalid parameter, not an IlvPoint");
        }
    }

    /**
     * Returns true if the provided position is valid.
     * @param position The position to try out.
     */
    public boolean isValidPosition(Object position) {
        return position instanceof IlvPoint;
    }

    public IltGraphicUpdate createPositionUpdate(Object point,
                                                 Object updateShapeInManager) {
        return new IltShapeGraphicSettingSetter(IltBTSAntennaBase.Origin,
                                                point,
                                                IltBaseElement.ShapeInManager,
                                                updateShapeInManager);
    }

    /**
     * Called when the position of the shape changes.
     * This method updates the graphic setting <code>ShapeInManager</code>.
     * @param manager The IltGraphicManager containing this Graphic.
     * @param graphic The graphic associated with the model element.
     * @param shape The new position of the shape in viewer coordinates.
     * @param source Describes how this position change was proposed (user or layout).
     */
    public void updateShapeGraphicSettingInManager(IltGraphicManager manager,
                                                   IltGraphic graphic,
                                                   Object shape,
                                                   IlpPositionSource source) {
        // Nothing is updated when the graphic is not nearly visible, so ShapeInManager keeps its
        // previous value.
        if (isNearlyVisible(manager, graphic)) {
            // A null shape means the current Origin setting is reused.
            if (shape == null) {
                shape =
                    graphic.getCompositeGraphic().getGraphicSetting(
                        IltBTSAntennaBase.Origin);
            }
            // The Origin is passed through the zoom transformer before it is stored as
            // ShapeInManager.
            shape = transformPosition(manager, shape);
            graphic.getCompositeGraphic().setGraphicSetting(
                IltBaseElement.ShapeInManager, shape);
            graphic.getCompositeGraphic().noteShapeChanged(shape, source);
        }
    }

    protected IlvPoint getCenterPoint(IltGraphicManager manager,
                                      IltGraphic graphic) {
        return
            (IlvPoint)getGraphicSetting(manager, graphic,
                                        IltBTSAntennaBase.Origin);
    }

    public void setCenterPoint(IltGraphicManager manager,
                               IltGraphic graphic,
                               IlvPoint point,
                               IlpPositionSource source) {
        // When the children are computed and a container exists, moving an antenna moves the whole
        // BTS instead, and the antenna's own Origin is not touched here. Without a container, or
        // before the children are computed, the antenna is positioned on its own below.
        if (IltObjectUtilities.areChildrenComputed(manager)) {
            IltBTS container = getContainer();
            if (container != null) {
                // the antenna follows its container
                container.setCenterPoint(manager,
                                         container.getGraphic(manager),
                                         point,
                                         source);
                return;
            }
        }
        // Graphic recomputation is delayed while Origin and the manager shape are updated. The
        // finally block pairs each start with an end, even when a step throws.
        startDelayingComputeGraphic();
        try {
            // BTSAntennaBase requires all its settings in the Origin
            graphic.getCompositeGraphic().setGraphicSetting(IltBTSAntennaBase.Origin,
                                                            point);
            // The same point is passed, so ShapeInManager becomes the zoom-transformed form of the
            // new Origin.
            updateShapeGraphicSettingInManager(manager, graphic,
                                               point, source);
            // Only the shape is recomputed, not the whole graphic.
            computeGraphic(manager, graphic, IltComputeAmount.OnlyShape);
        } finally {
            endDelayingComputeGraphic();
        }
    }

    public IlvPoint getCenterPointInManager(IltGraphicManager manager,
                                            IltGraphic graphic) {
        return
            (IlvPoint)getGraphicSetting(manager, graphic,
                                        IltBaseElement.ShapeInManager);
    }

    public IlvRect getBaseRectangle(IltGraphicManager manager) {
        return getGraphicNotNull(manager).
            getCompositeGraphic().getBase().getRect();
    }

    public void setBaseRectangle(IltGraphicManager manager,
                                 IlvRect rectangle) {
        // The center of the rectangle is used. For example, x=10, y=20, width 30 and height 40
        // give (25, 40). The move is flagged as coming from layout.
        setCenterPoint(manager, getGraphicNotNull(manager),
                       new IlvPoint(rectangle.x + 0.5f*rectangle.width,
                                    rectangle.y +0.5f*rectangle.height),
                       IlpPositionSource.LAYOUT);
    }

    public Object defaultShape() {
        return new IlvPoint(0, 0);
    }

    public void applyTransform(IltGraphicManager manager,
                               IltGraphic graphic,
                               IlvTransformer transformer,
                               IlpPositionSource source) {
        // The stored Origin is cloned so the transformer does not change it in place before
        // setCenterPoint compares and stores the result.
        IlvPoint point = (IlvPoint)getCenterPoint(manager, graphic).clone();
        transformer.apply(point);
        setCenterPoint(manager, graphic, point, source);
    }

    /**
     * When no update is given and the children are computed, derives
     * a position update from the center point of the container, so that
     * the antenna stays attached to it.
     */
    void applyGraphicUpdate(IltGraphicManager manager,
                            IltGraphic graphic,
                            IltGraphicUpdate update,
                            IltComputeAmount recomputeAmount) {
        // An explicit update is passed through unchanged. With no update, a container and computed
        // children, the antenna's position is derived again from the container, so a moved BTS
        // pulls its antennas along.
        if (update == null
            &&
            getContainer() != null &&
            IltObjectUtilities.areChildrenComputed(manager)) {
            IlvPoint originInManager = getCenterPoint(manager);
            // compute the update
            IltObject container = getContainer();
            IltGraphic containerGraphic =
                container.getGraphicNotNull(manager);
            IlvPoint originInContainer =
                container.getCenterPoint(manager, containerGraphic);
            IlvPoint containerOriginInManager =
                container.getCenterPointInManager(manager, containerGraphic);
            IltGraphicUpdate positionUpdate = null;
            // A position update is built only when the antenna's origin differs from the
            // container's. It carries the container's origin and the container's point in the
            // manager; otherwise null is passed on and no position change is applied.
            if (!originInManager.equals(originInContainer)) {
                positionUpdate =
                    createPositionUpdate(originInContainer,
                                         containerOriginInManager);
            }
            // apply the update
            super.applyGraphicUpdate(manager,
                                     graphic, positionUpdate,
                                     recomputeAmount);
        } else {
            super.applyGraphicUpdate(manager, graphic, update, recomputeAmount);
        }
    }

    /**
     * Adds the graphic in the layer just below the layer of the container,
     * so that the container is drawn above its children.
     */
    public void postCreateGraphic(IltGraphicManager manager,
                                  IltGraphic graphic) {
        // With no container, the default placement is used.
        IltObject container = getContainer();
        if (container == null) {
            super.postCreateGraphic(manager, graphic);
        } else if (manager instanceof IltcCompositeManager) {
            IltcCompositeManager compositeManager =
                (IltcCompositeManager)manager;
                // The antenna goes in the layer just below its container's layer, so the BTS is
                // drawn above its antennas.
                IltcLayer closeBelow =
                    compositeManager.getLayerCloseBelow(
                                              compositeManager.getLayer(
                                                        (IltCompositeGraphic)
                                                        container.getGraphic(manager)));
                // A grapher adds the graphic as a node; other composite managers add it as a plain
                // object. Both use the layer below the container.
                if (compositeManager instanceof IltcCompositeGrapher) {
                    ((IltcCompositeGrapher)compositeManager).
                        addNode((IltCompositeGraphic)graphic, closeBelow);
                } else {
                    compositeManager.addObject((IltCompositeGraphic)graphic,
                                               closeBelow);
                }
            } else if (manager != null) {
                // A manager that is not composite just adds the graphic, with no layer ordering.
                manager.addGraphic(graphic);
            }
        }

    /*
     * Create the shape.
     * @param reif       the Shape aggregate which will own the base
     * @see ilog.tgo.graphic.internal.base.IltBaseElement
     */
    public IltBaseElement createBase(IltcGraphicElementAggregate reif) {
        // Each call creates a new base for the given aggregate.
        return new IltBTSAntennaBase(reif);
    }

    /**
     * Returns the associative array to map IltObject attributes.
     * The associative array keeps the link between the IltObject attribute
     * key and the mapping key for IltBTSAntenna.
     * @return The mapping associative array.
     */
    public IlAVector getMappedForUserList() {
        // This is the shared static vector, so a change made through it affects all antennas.
        return mappedKeys;
    }
}
