package ilog.tgo.model;

import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.model.IlpClass;
import ilog.cpl.style.internal.IlpStyleManagerInitializer;
import ilog.cpl.style.key.IlpBooleanKey;
import ilog.cpl.style.key.IlpColorKey;
import ilog.cpl.style.key.IlpFloatKey;
import ilog.cpl.style.key.IlpImageKey;
import ilog.cpl.style.key.IlpIntegerKey;
import ilog.cpl.style.key.IlpLineStyleKey;
import ilog.cpl.style.key.IlpPointKey;
import ilog.tgo.attacher.IltAttacherInfoController;
import ilog.tgo.attacher.IltLinkAttacherConfigurator;
import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.composite.internal.IltcGraphicChild;
import ilog.tgo.graphic.IltBaseStyle;
import ilog.tgo.graphic.IltBaseStyleMapping;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.IltLineSpec;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.graphic.internal.base.IltBaseElement;
import ilog.tgo.graphic.internal.base.IltJViewsLinkBase;
import ilog.tgo.graphic.internal.base.IltLinkBase;
import ilog.tgo.grprim.IltLineStyle;
import ilog.tgo.mapper.IltLinkMapper;
import ilog.tgo.mapper.attribute.IltLinkMapperConfigurator;
import ilog.tgo.model.attribute.IltAttribute;
import ilog.tgo.model.internal.IltLinkMediaArrayEditor;
import ilog.tgo.model.internal.IltLinkMediaEditor;
import ilog.tgo.model.internal.IltLinkTechnologyArrayEditor;
import ilog.tgo.model.internal.IltLinkTechnologyEditor;
import ilog.tgo.model.internal.IltLinkTypeArrayEditor;
import ilog.tgo.model.internal.IltLinkTypeEditor;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.IltrColor;
import ilog.tgo.resource.internal.IltSettingsUtil;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;
import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;
import ilog.util.internal.IlAVector;
import ilog.util.internal.IlEmptyEnumerator;
import ilog.util.internal.IlPropertyEditorManager;
import ilog.views.IlvPoint;
import ilog.views.util.internal.IlvReflection;

import java.awt.Image;
import java.util.Enumeration;

/**
 * TGO link object.
 */
public class IltLink extends IltAbstractLink {

// ======================================================================== 
// Attribute mapping   
// ======================================================================== 

// Class : IltLink.Media

/**
 * IltClass metadata.
 */
public static IltObjectInfo metainfo;


/**
 * Attribute holding a link's media. It is built with a null default, so an unset media is turned
 * into DefaultMedia by setAttributeValue instead.
 */
public static IltAttribute MediaAttribute;
/**
 * Ends up as Fiber whichever of IltLink and Media is loaded first. IltLink's static block assigns
 * it, and Media's static block fills it in if it is still null.
 */
public static Media DefaultMedia;

/**
 * Returns the metadata associated with this class.
 *
 * @return the metadata associated with this class.
 */
public static IltObjectInfo GetIlpClass() {
    return metainfo;
}

/**
 * Returns the legend for the IltLink class.
 * The legend holds the values of all the resources
 * associated with the IltLink class.
 *
 * @return the legend for the IltLink class.
 */
public static IltLegend GetClassLegend() {
    return metainfo.getLegend();
}

/**
 * Returns the current media of this link object.
 * <BR> By default, when a link is created, its media is 
 * Fiber. 
 * @return the current media of this link object.
 */
public Media getMedia() {
    return (Media)getAttributeValue(MediaAttribute);
}

/**
 * Sets the media of this link object.
 * <BR> By default, when a link is created, its media is 
 * Fiber. 
 * @param media the media of this link object.
 */
public void setMedia(Media media) {
    setAttributeValue(MediaAttribute, media);
}

// Class : IltLink.Technology

public static IltAttribute TechnologyAttribute;
public static Technology DefaultTechnology;

public Technology getTechnology() {
    return (Technology)getAttributeValue(TechnologyAttribute);
}

public void setTechnology(Technology technology) {
    setAttributeValue(TechnologyAttribute, technology);
}

// Class : IltLink.Type

public static IltAttribute TypeAttribute;
public static Type DefaultType;

public Type getType() {
    return (Type)getAttributeValue(TypeAttribute);
}

public void setType(Type type) {
    setAttributeValue(TypeAttribute, type);
}

/**
 * Replaces an unset value of the type, media or technology attribute
 * by the default value of that attribute.
 */
public void setAttributeValue(IlpAttribute attribute, Object value) {
    // Type treats both VALUE_NOT_SET and null as unset and stores DefaultType. Media and
    // technology replace only VALUE_NOT_SET, so a null media or technology is stored as null. Any
    // other attribute goes straight to the superclass.
    if (attribute == TypeAttribute) {
        if (value == IlpAttributeValueHolder.VALUE_NOT_SET || value == null) {
            super.setAttributeValue(attribute, DefaultType);
            return;
        }
    } else if (attribute == MediaAttribute) {
        if (value == IlpAttributeValueHolder.VALUE_NOT_SET) {
            super.setAttributeValue(attribute, DefaultMedia);
            return;
        }
    } else if (attribute == TechnologyAttribute && value == IlpAttributeValueHolder.VALUE_NOT_SET) {
        super.setAttributeValue(attribute, DefaultTechnology);
        return;
    }
    super.setAttributeValue(attribute, value);
}

public static IlpImageKey MediaIcon;
public static IlpImageKey TechnologyIcon;

public static IlpIntegerKey TechnologyIconBorder;
public static IlpColorKey TechnologyColor;

public static IlpBooleanKey UseAlarmColorForBase;

public static IlpBooleanKey MediaVisible;
public static IlpBooleanKey TechnologyIconVisible;
public static IlpBooleanKey TechnologyColorVisible;
public static IlpBooleanKey HasFromArrow;
public static IlpBooleanKey HasToArrow;

public static IlpFloatKey FromArrowSize;
public static IlpFloatKey ToArrowSize;
public static IlpColorKey FromArrowColor;
public static IlpBooleanKey FromArrowReliefBorders;
public static IlpColorKey FromArrowBorderColor;
public static IlpColorKey FromArrowBorderColor2;
public static IlpColorKey ToArrowColor;
public static IlpBooleanKey ToArrowReliefBorders;
public static IlpColorKey ToArrowBorderColor;
public static IlpColorKey ToArrowBorderColor2;

public static IlpFloatKey InnerCenterWidth;
public static IlpFloatKey InnerBorderWidth;
public static IlpLineStyleKey InnerLineStyle;
public static IlpColorKey InnerForegroundColor;
public static IlpColorKey InnerBackgroundColor;
public static IlpBooleanKey InnerReliefBorders;
public static IlpLineStyleKey InnerBorderLineStyle;
public static IlpColorKey InnerBorderColor;
public static IlpColorKey InnerBorderColor2;

public static IlpPointKey DecorationsOffset;
public static IltBaseStyleMapping DefaultLinkBaseStyleMapping;

/**
 * Pairs each plinth color key with the mapped color key used in its place.
 */
private static IlAVector mappedForUserList;

/**
 * The property key that is used to access the position used for the
 * label.
 */
static final String LABEL_POSITION_PROPERTY = "IltLinkLabelPosition";

/**
 * The property key that is used to access the offset in pixel 
 * used for the label.
 */
static final String LABEL_OFFSET_PROPERTY = "IltLinkLabelOffset";

/**
 * The property key that is used to access the offset in pixel 
 * used for the decorations.
 */
static final String DECORATIONS_OFFSET_PROPERTY = "IltLinkDecorationsOffset";

static {
    // Paired with Trace.EndInit at the end of this block.
    Trace.BeginInit(IltLink.class);

    // Must exist before the attributes below, which take it as their owner.
    metainfo = new IltObjectInfo(IltLink.class, "IltLink");

    MediaAttribute = new IltAttribute("media",
                                      IltLink.Media.class,
                                      metainfo, null);
    // Reading Media.Fiber may load Media first. Its own static block also sets DefaultMedia, to
    // the same Fiber value.
    DefaultMedia = Media.Fiber;

    TechnologyAttribute = new IltAttribute("technology",
                                           IltLink.Technology.class,
                                           metainfo, null);
    DefaultTechnology = Technology.Other;

    // DefaultType is assigned inside the argument, so it is already Standard when the attribute is
    // built and becomes the attribute's own default. Media and technology pass null here instead.
    TypeAttribute
        = new IltAttribute("type",
                           IltLink.Type.class, metainfo,
                           DefaultType = Type.Standard);

    MediaIcon = IlpImageKey.New("IltLink.MediaIcon", null);

    TechnologyIcon = IlpImageKey.New("IltLink.TechnologyIcon", null);

    TechnologyIconBorder 
        = IlpIntegerKey.New("IltLink.TechnologyIconBorder", new Integer(1));

    TechnologyColor = IlpColorKey.New("IltLink.TechnologyColor", null);

    UseAlarmColorForBase = IlpBooleanKey.New("IltLink.UseAlarmColorForBase",
                                             false);

    MediaVisible = IlpBooleanKey.New("IltLink.MediaVisible", true);

    TechnologyIconVisible = IlpBooleanKey.New("IltLink.TechnologyIconVisible", 
                                              false);

    TechnologyColorVisible
        = IlpBooleanKey.New("IltLink.TechnologyColorVisible",
                            false);

    HasFromArrow = IlpBooleanKey.New("IltLink.HasFromArrow",
                                     false);
    
    HasToArrow = IlpBooleanKey.New("IltLink.HasToArrow", false);

    FromArrowSize = IlpFloatKey.New("IltLink.FromArrowSize", 8.0f);

    ToArrowSize = IlpFloatKey.New("IltLink.ToArrowSize", 8.0f);

    FromArrowColor = IlpColorKey.New("IltLink.FromArrowColor",
                                     IltrColor.BaseElementActive);

    FromArrowReliefBorders
        = IlpBooleanKey.New("IltLink.FromArrowReliefBorders", true);

    FromArrowBorderColor
        = IlpColorKey.New("IltLink.FromArrowBorderColor",
                          IltrColor.BaseElementActiveBright);

    FromArrowBorderColor2
        = IlpColorKey.New("IltLink.FromArrowBorderColor2",
                          IltrColor.BaseElementActiveDark);

    ToArrowColor = IlpColorKey.New("IltLink.ToArrowColor",
                                   IltrColor.BaseElementActive);

    ToArrowReliefBorders
        = IlpBooleanKey.New("IltLink.ToArrowReliefBorders", true);

    ToArrowBorderColor
        = IlpColorKey.New("IltLink.ToArrowBorderColor",
                          IltrColor.BaseElementActiveBright);

    ToArrowBorderColor2 = IlpColorKey.New("IltLink.ToArrowBorderColor2",
                                          IltrColor.BaseElementActiveDark);

    // These five keys are the same objects as in IltAbstractLink, not new keys, so a value set
    // under either name is one entry. The remaining inner keys are created here under the IltLink
    // prefix.
    InnerCenterWidth = IltAbstractLink.InnerCenterWidth;
    
    InnerBorderWidth = IltAbstractLink.InnerBorderWidth;
    
    InnerLineStyle = IltAbstractLink.InnerLineStyle;

    InnerForegroundColor = IltAbstractLink.InnerForegroundColor;
    
    InnerBackgroundColor = IltAbstractLink.InnerBackgroundColor;
    
    InnerReliefBorders = IlpBooleanKey.New("IltLink.InnerReliefBorders", true);

    InnerBorderLineStyle = 
        IlpLineStyleKey.New("IltLink.InnerBorderLineStyle",
                            IltLineStyle.Solid);

    InnerBorderColor = IlpColorKey.New("IltLink.InnerBorderColor",
                                       IltrColor.BaseElementActiveBright);
                                            
    InnerBorderColor2 = IlpColorKey.New("IltLink.InnerBorderColor2",
                                        IltrColor.BaseElementActiveDark);

    // setProperty writes DECORATIONS_OFFSET_PROPERTY values into this key.
    DecorationsOffset
        = IlpPointKey.New("IltObject.DecorationsOffset",
                          new IlpPoint(0.0f, 0.0f));

    DefaultLinkBaseStyleMapping = IltLinkMapper.DEFAULT_LINK_MAPPING;
    
    // Added only after all three attributes exist. The style registrations below are keyed by
    // these same attribute objects.
    metainfo.addAttribute(MediaAttribute);
    metainfo.addAttribute(TechnologyAttribute);
    metainfo.addAttribute(TypeAttribute);

    // The mapper is installed on metainfo before the configurator runs on it.
    metainfo.setObjectMapper(new IltLinkMapper("Mapper for drawn links"));

    new IltLinkMapperConfigurator().configure(metainfo);
    IltAttacherInfoController ltAttacherInfoController = 
                                         metainfo.getAttacherInfoController();
    new IltLinkAttacherConfigurator().configure(ltAttacherInfoController);

    IlpStyleManagerInitializer styleManagerInitializer = 
                                IlpStyleManagerInitializer.GetInstance();
    // One style initializer name is registered for the class and one for each attribute.
    styleManagerInitializer.registerStyle(IltLink.GetIlpClass(),
                                          "InitIltLinkStyle");
    styleManagerInitializer.registerStyle(IltLink.TypeAttribute,
                                          "InitIltLinkTypeStyle");
    styleManagerInitializer.registerStyle(IltLink.MediaAttribute,
                                          "InitIltLinkMediaStyle");
    styleManagerInitializer.registerStyle(IltLink.TechnologyAttribute,
                                          "InitIltLinkTechnologyStyle");

    // Each entry pairs a plinth colour key with the mapped colour key used in its place. The one
    // static vector is returned to every link by getMappedForUserList.
    mappedForUserList = new IlAVector();
    mappedForUserList.put(IltObject.PlinthColor, IltObject.MappedColor);
    mappedForUserList.put(IltObject.PlinthDarkColor, IltObject.MappedDarkColor);
    mappedForUserList.put(IltObject.PlinthBrightColor, IltObject.MappedBrightColor);

    Trace.EndInit(IltLink.class);
}

// ======================================================================== 
// Creation
// ======================================================================== 

public IltLink(Object id) {
    super(id);
}

public IltLink(IlpClass clazz, Object id) {
    super(clazz, id);
}

/**
 * Creates a link with the specified state and a default medium.
 */
public IltLink(IltObjectState objectState) {
    // The name is null. The cast selects the superclass constructor that takes a String.
    super(objectState, (String) null);
}

/**
 * Creates a link with the specified state and <i>media</i>.
 */
public IltLink(IltObjectState objectState, Media media) {
    this(objectState, null, media);
}

/**
 * Creates a link with the specified state and <i>media</i>.
 * Its name
 * is <code>linkName</code>.
 */
public IltLink(IltObjectState objectState,
               String linkName,
               Media media) {

    super(objectState, linkName);

    // Runs after the superclass constructor, so the given media is the one kept. A null media is
    // stored as null, because only VALUE_NOT_SET is replaced by DefaultMedia.
    setMedia(media);
}

/**
 * Defaults go through the setters, so they pass through setAttributeValue like any other value.
 */
protected void initializeObject(IltObjectState objectState,
                                String linkName) {
    super.initializeObject(objectState,linkName);

    setMedia(DefaultMedia);
    setType(DefaultType);
    setTechnology(DefaultTechnology);
}

/**
 * Copies all properties of the <code>copiedLink</code> to the 
 * <code>this</code> object. In addition to the properties copied
 * by <code>super.copyFrom(copiedObject)</code>, this method copies the
 * <ul>
 *    <li> line specification
 * </ul>
 */
protected void copyFrom(IltObject copiedObject) {
    super.copyFrom(copiedObject);

    // Only the reference is copied, so both links then share one IltLineSpec object. If the source
    // is not an IltLink, this link keeps its own representation.
    if (copiedObject instanceof IltLink) {
        IltLink copiedLink = (IltLink) copiedObject;
        representation = copiedLink.representation;
    }
}

// ======================================================================== 
// Protection (SONET)
// ======================================================================== 

public boolean hasProtection(IltSONET.End end, IltSONET.Protection protection) {
    // Protections exist only for an IltSONETObjectState. For any other state this returns false.
    IltObjectState objectState = getObjectState();
    if (objectState instanceof IltSONETObjectState) {
        return ((IltSONETObjectState)objectState).hasProtection(end, protection);
    }
    return false;
}

/**
 * Does nothing unless the state is an IltSONETObjectState.
 */
public void addProtection(IltSONET.End end, IltSONET.Protection protection) {
    IltObjectState objectState = getObjectState();
    if (objectState instanceof IltSONETObjectState) {
        ((IltSONETObjectState)objectState).addProtection(end, protection);
    }
}

public boolean removeProtection(IltSONET.End end, IltSONET.Protection protection) {
    // Returns false without change when the state is not an IltSONETObjectState.
    IltObjectState objectState = getObjectState();
    if (objectState instanceof IltSONETObjectState) {
        return ((IltSONETObjectState)objectState).removeProtection(end, protection);
    }
    return false;
}

public Enumeration getProtections(IltSONET.End end) {
    // For a state that is not an IltSONETObjectState, the shared empty enumerator is returned.
    IltObjectState objectState = getObjectState();
    if (objectState instanceof IltSONETObjectState) {
        return ((IltSONETObjectState)objectState).getProtections(end);
    }
    return IlEmptyEnumerator.Empty;
}

public void setProtections(IltSONET.End end, IltSONET.Protection[] protections) {
    // Ignored unless the state is an IltSONETObjectState.
    IltObjectState objectState = getObjectState();
    if (objectState instanceof IltSONETObjectState) {
        ((IltSONETObjectState)objectState).setProtections(end, protections);
    }
}

// ======================================================================== 
// Property
// ======================================================================== 

public void setProperty(Object key, Object value) {
    // A null key throws NullPointerException here. These three keys are stored in this object's
    // legend rather than as plain properties. Every other key goes to the superclass.
    if (key.equals(LABEL_OFFSET_PROPERTY)) {        // Set the label offset in this link. 
        getLegend().setValue(LabelOffset, value);
    } else if (key.equals(LABEL_POSITION_PROPERTY)) {    // Set the label position in this link. 
        getLegend().setValue(LabelPosition, value);
    } else if (key.equals(DECORATIONS_OFFSET_PROPERTY)) {    // Set the decorations offset in this link. 
        getLegend().setValue(DecorationsOffset, value);
    } else {
        super.setProperty(key, value);
    }
}

/**
 * @see IltObject.getDefaultLabelPosition(IltGraphic)
 */
public int getDefaultLabelPosition(IltGraphic graphic) {
  int labelPosition;

    IltcGraphicChild linkBase = graphic.getCompositeGraphic().getDecorationContainer()
            .getLastDecorationAt(IltDecorationPosition.Base);
    // The slope is compared by absolute value, so rising and falling links are treated alike.
    // Example: a median slope of 0.1 or -0.1 gives 2, while 0.5 or -0.5 gives 8. A missing base,
    // or one that is not an IltLinkBase, falls back to the superclass.
    if (linkBase instanceof IltLinkBase) {
        // Let's take the median; below a slope of 0.18 (about 10 degrees) the link counts as horizontal
        labelPosition = (Math.abs(((IltLinkBase)linkBase).getSkeleton().getMedian().slope) < 0.18f) ? 2 : 8;
    } else {
        labelPosition = super.getDefaultLabelPosition(graphic);
    }

    return labelPosition;
}

// ======================================================================== 
// Decoration center offset
// ======================================================================== 

/**
 * Returns the current offset of all decoration items in the link's graphic 
 * representation displayed in the specified
 * <code>IltGraphicManager</code> object.
 *
 * @param manager The manager which handles the graphic representation
 * of this object.
 * @return The current offset of all decoration items in the link's 
 * graphic representation displayed in the
 * <code>manager</code> object.
 */
public IlvPoint getDecorationsOffset(IltGraphicManager manager) {
    // The manager and graphic variants use the graphic's legend. The variants without a manager
    // use this object's legend.
    return getDecorationsOffset(getGraphicNotNull(manager));
}

/**
 * Returns the current offset of all decoration items in the link's graphic representation.
 *
 * @param graphic The graphic representation of this object.
 * @return The current offset of all decoration items in the link's
 * graphic representation.
 */
public IlvPoint getDecorationsOffset(IltGraphic graphic) {
    return (IlvPoint) graphic.getLegend().getValue(DecorationsOffset);
}

/**
 * Sets the offset of all decoration items in the link's graphic 
 * representation which is displayed in the specified
 * <code>IltGraphicManager</code> object.
 *
 * @param manager The manager which handles the graphic representation
 * of this object.
 * @param offset The new offset.
 */
public void setDecorationsOffset(IltGraphicManager manager, IlvPoint offset) {
    // Writes to the graphic's legend; this object's own legend is not changed.
    getGraphicNotNull(manager).getLegend().setValue(DecorationsOffset, offset);
}

/**
 * Resets the offset of all decoration items in the link's graphic representation displayed in the specified
 * <code>IltGraphicManager</code> object.
 *
 * @param manager The manager which handles the graphic representation
 * of this object.
 */
public void resetDecorationsOffset(IltGraphicManager manager) {
    // Resets the graphic's legend only, not this object's.
    getGraphicNotNull(manager).getLegend().resetToDefaultValue(DecorationsOffset);
}

/**
 * Returns the current offset of all decoration items in this object.
 *
 * @return The current offset of all decoration items in this object.
 */
public IlvPoint getDecorationsOffset() {
    // Reads this object's legend, not the legend of any graphic.
    return (IlvPoint) getLegend().getValue(DecorationsOffset);
}

/**
 * Sets the offset of all decoration items in this object.
 *
 * @param dx The new offset along the x axis.
 * @param dy The new offset along the y axis.
 */
public void setDecorationsOffset(float dx, float dy) {
    setDecorationsOffset(new IlvPoint(dx, dy));
}

/**
 * Sets the offset of all decoration items in this object.
 *
 * @param offset The new offset.
 */
public void setDecorationsOffset(IlvPoint offset) {
    getLegend().setValue(DecorationsOffset, offset);
}

/**
 * Resets the offset of all decoration items in this object.
 */
public void resetDecorationsOffset() {
    getLegend().resetToDefaultValue(DecorationsOffset);
}

// ======================================================================== 
// IltLink representation 
// ======================================================================== 

private IltLineSpec representation;

/**
 * Returns the graphic representation defined for this link.
 * The representation of the link is a <code>IltLineSpec</code> object.
 */
public IltLineSpec getRepresentation() {
    return representation;
}

/**
 * Defines the graphic representation of this link.
 */
public void setRepresentation(IltLineSpec representation) {
    // The field is set before computeGraphic, so the recomputed graphic sees the new spec.
    this.representation = representation;

    this.computeGraphic();
}

/**
 * Sets the icon used for the given media.
 */
public static void setMediaIcon(Media media, Image image) {
    // Stored in the global settings under a name built from the media's name, so it is kept once
    // per media, not per link. A null media throws NullPointerException.
    IltSettings.SetValue(IltSettingsUtil.getSettingName(IltSettingsUtil.LINK_MEDIA_ICON_PATTERN, media.getName()),
                         image);
}

/**
 * Creates the base element: a JViews link base for links of type General,
 * a standard link base otherwise.
 */
public IltBaseElement createBase(IltcGraphicElementAggregate aggregate) {
    // Compared by identity. Every other type, Standard included, gets an IltLinkBase.
    if (getType() == Type.General) {
        return new IltJViewsLinkBase(aggregate);
    }
    return new IltLinkBase(aggregate);
}

public float getWidth(IltGraphicManager manager, IltGraphic graphic) {
    IltLineSpec lineSpec = (IltLineSpec) graphic.getCompositeGraphic().getBaseParameter(IltLinkBase._LineSpec);
    // The line spec is read again after computeMapping. If it is still null, lineSpec.getWidth()
    // throws NullPointerException.
    if (lineSpec == null) {
        // the mapping has not been computed yet
        graphic.getCompositeGraphic().computeMapping();
        lineSpec = (IltLineSpec) graphic.getCompositeGraphic().getBaseParameter(IltLinkBase._LineSpec);
    }
    return lineSpec.getWidth();
}

public static IltBaseStyleMapping GetBaseBiStyleMapping(IltBaseStyle style, IltBaseStyle otherStyle) {
    return IltLinkMapper.GetBaseBiStyleMapping(style, otherStyle);
}

/**
 * Returns the static vector itself, not a copy, so changes made through it are seen by every link.
 */
public IlAVector getMappedForUserList() {
    return mappedForUserList;
}

/**
 * Calling this method forces the static initialization of this class.
 */
public static void ForceInit(IltForceClassInit init) {
}

/**
 * Enumerates values for the attribute
 */
public static class Media extends IlEnum {

    static {
        Trace.BeginInit(IltLink.Media.class); 
    }

    /**
     * Must come before the constants. Static initializers run in text order, and each named
     * constructor adds its value to metainfo.
     */
    public static IlEnumInfo metainfo = new IlEnumInfo(IltLink.Media.class, false);

    public static Media CNET = new Media("CNET");
    public static Media Fiber = new Media("Fiber");
    public static Media Electrical = new Media("Electrical");
    
    static {
        // When Media is loaded first, reading IltLink.DefaultMedia loads IltLink, which has
        // already set it. When IltLink is loaded first, this fills it in before IltLink's own
        // assignment.
        if (IltLink.DefaultMedia == null)
            IltLink.DefaultMedia = Fiber;
    }

    static {
        Trace.EndInit(IltLink.Media.class); 
    }

    /**********************************
     * Property Editor Registration
     *********************************/
    static {
        // Editors are registered for both the element type and its array type when this class
        // loads.
        IlPropertyEditorManager.RegisterEditor (IltLink.Media.class, IltLinkMediaEditor.class);
        IlPropertyEditorManager.RegisterEditor (IlvReflection.arrayType(IltLink.Media.class),
                                                IltLinkMediaArrayEditor.class);
    }

    /**
     * Neither names the value nor adds it to metainfo.
     */
    public Media() {
    }

    /**
     * Named values are added to metainfo in creation order.
     */
    public Media(String name) {
        this.setName(name);
        metainfo.addElement(this);
    }

    public void setName(String name) {
        super.setName(name);
    }   

} // Media



public static class Technology extends IlEnum {

    static {
        Trace.BeginInit(IltLink.Technology.class); 
    }

    /**
     * Must come before the constants, which add themselves to it as they are created.
     */
    public static IlEnumInfo metainfo = new IlEnumInfo(IltLink.Technology.class, false);

    public static Technology CircuitSwitching = new Technology("CircuitSwitching");
    public static Technology ATM_FrameRelay = new Technology("ATM_FrameRelay");
    public static Technology WirelessEdge = new Technology("WirelessEdge");
    public static Technology IP = new Technology("IP");
    public static Technology SONET_SDH = new Technology("SONET_SDH");
    public static Technology DWDM_Optical = new Technology("DWDM_Optical");
    public static Technology MultiLayer = new Technology("MultiLayer");
    public static Technology Other = new Technology("Other");

    static {
        Trace.EndInit(IltLink.Technology.class); 
    }

    /**********************************
     * Property Editor Registration
     *********************************/
    static {
        IlPropertyEditorManager.RegisterEditor (IltLink.Technology.class, IltLinkTechnologyEditor.class);
        IlPropertyEditorManager.RegisterEditor (IlvReflection.arrayType(IltLink.Technology.class),
                                                IltLinkTechnologyArrayEditor.class);
    }

    public Technology() {
    }

    /**
     * Named values are added to metainfo in creation order. The no-argument constructor does not
     * register.
     */
    public Technology(String name) {
        this.setName(name);
        metainfo.addElement(this);
    }

    public void setName(String name) {
        super.setName(name);
    }   

} // Technology

    public static class Type extends IlEnum {

        static {
            Trace.BeginInit(IltLink.Type.class); 
        }

        /**
         * Must come before Standard and General, which add themselves to it.
         */
        public static IlEnumInfo metainfo = new IlEnumInfo(IltLink.Type.class, false);

        public static Type Standard = new Type("Standard");
        public static Type General = new Type("General");

        static {
            Trace.EndInit(IltLink.Type.class); 
        }

        /**********************************
         * Property Editor Registration
         *********************************/
        static {
            IlPropertyEditorManager.RegisterEditor (IltLink.Type.class, IltLinkTypeEditor.class);
            IlPropertyEditorManager.RegisterEditor (IlvReflection.arrayType(IltLink.Type.class),
                                                    IltLinkTypeArrayEditor.class);
        }

        /**
         * Adds the value to metainfo. The no-argument constructor below does not.
         */
        public Type(String name) {
            this.setName(name);
            metainfo.addElement(this);
        }

        public Type() {
        }
        
        public void setName(String name) {
            super.setName(name);
        }
    } // Type
} // IltLink
