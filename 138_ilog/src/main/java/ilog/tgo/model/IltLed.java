/*
 * Defines an LED card item. Its static block builds the class metadata, adds width and height
 * attributes that default to 15, runs the mapper and attacher configurators, and registers styles
 * for the class and for both attributes. The nested Type class holds the named LED shapes, and
 * each one registers itself in an enum registry. Instances read and write their shape through
 * TypeAttribute, and setAttributeValue replaces null or unset values with defaults.
 */
package ilog.tgo.model;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.model.IlpClass;
import ilog.cpl.style.internal.IlpStyleManagerInitializer;
import ilog.tgo.attacher.IltAttacherInfoController;
import ilog.tgo.attacher.IltLedAttacherConfigurator;
import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.internal.base.IltBaseElement;
import ilog.tgo.graphic.internal.base.IltLedBase;
import ilog.tgo.mapper.attribute.IltLedMapperConfigurator;
import ilog.tgo.model.attribute.IltAttribute;
import ilog.tgo.model.internal.IltLedTypeArrayEditor;
import ilog.tgo.model.internal.IltLedTypeEditor;
import ilog.tgo.util.Trace;
import ilog.util.IlEnumInfo;
import ilog.util.internal.IlPropertyEditorManager;
import ilog.views.util.internal.IlvReflection;

public class IltLed extends IltCardItem {

  public static IltAttribute WidthAttribute;
  public static IltAttribute HeightAttribute;

  public static IltObjectInfo metainfo;

  static {
    Trace.BeginInit(IltLed.class);
    metainfo = new IltObjectInfo(IltLed.class, "IltLed");
    WidthAttribute = new IltAttribute("width", Float.class,
        metainfo, new Float(15f));
    HeightAttribute = new IltAttribute("height", Float.class,
        metainfo, new Float(15f));
    // Reading Type.Circular here forces Type to initialize, which creates and registers every
    // shape constant before the mapper and style setup below runs.
    DefaultType = Type.Circular;
    metainfo.addAttribute(HeightAttribute);
    metainfo.addAttribute(WidthAttribute);
    new IltLedMapperConfigurator().configure(metainfo);
    IltAttacherInfoController attacherInfoController = metainfo
        .getAttacherInfoController();
    new IltLedAttacherConfigurator().configure(attacherInfoController);
    IlpStyleManagerInitializer styleinit = IlpStyleManagerInitializer
        .GetInstance();
    // Styles are registered per class and per attribute, so width and height can be styled apart
    // from the LED as a whole.
    styleinit.registerStyle(IltLed.GetIlpClass(), "InitIltLedStyle");
    styleinit.registerStyle(IltLed.WidthAttribute, "InitIltLedWidthStyle");
    styleinit.registerStyle(IltLed.HeightAttribute, "InitIltLedHeightStyle");
    Trace.EndInit(IltLed.class);
  }
  public static IltObjectInfo GetIlpClass() {
    return metainfo;
  }

  public static class Type extends IltCardItem.Type {
    /**
     * This must stay above the constants: static fields initialize in textual order, and each
     * constructor adds itself to this registry, which would otherwise still be null.
     */
    public static IlEnumInfo metainfo = new IlEnumInfo(IltLed.Type.class, false, true);

    public static  IltLed.Type Circular           = new IltLed.Type("Circular");
    public static  IltLed.Type Rectangular        = new IltLed.Type("Rectangular");
    public static  IltLed.Type CircularFlat       = new IltLed.Type("CircularFlat");
    public static  IltLed.Type CircularShape      = new IltLed.Type("CircularShape");
    public static  IltLed.Type RectangularShape   = new IltLed.Type("RectangularShape");
    public static  IltLed.Type HardDisk_A         = new IltLed.Type("HardDisk_A");
    public static  IltLed.Type HardDiskPwr_A      = new IltLed.Type("HardDiskPwr_A");
    public static  IltLed.Type Power_A            = new IltLed.Type("Power_A");
    public static  IltLed.Type HardDisk_B         = new IltLed.Type("HardDisk_B");
    public static  IltLed.Type HardDiskPwr_B      = new IltLed.Type("HardDiskPwr_B");
    public static  IltLed.Type Power_B            = new IltLed.Type("Power_B");

    static {
      // Falls back to Circular if no default has been assigned by the time this class initializes.
      if (DefaultType == null) {
        DefaultType = Circular;
      }
      // Registers editors for single Type values and for Type arrays.
      IlPropertyEditorManager.RegisterEditor(Type.class, IltLedTypeEditor.class);
      IlPropertyEditorManager.RegisterEditor(IlvReflection.arrayType(Type.class),
          IltLedTypeArrayEditor.class);
    }

    public Type() {
    }

    public Type(String name) {
      super(name);
      this.setName(name);
      // Each Type built with a name is added to the shared registry; the no-argument constructor
      // skips this step.
      Type.metainfo.addElement(this);
    }
  }

  public static Type DefaultType;


  /**
   * Starts from a null state. The given type goes through setAttributeValue, so a null type
   * becomes DefaultType.
   */
  public IltLed (String name, IltLed.Type type){
    super((IltObjectState)null, name);
    this.setType(type);
  }
  public IltLed(IlpClass iClass, Object objectName) {
    super(iClass, objectName);
  }
  public IltLed(Object objectName) {
    super(objectName);
  }
  @Override
  protected void initializeObject(IltObjectState state, String name) {
    super.initializeObject(state, name);
    // Whatever the superclass sets up, the LED starts with the class-wide DefaultType shape.
    this.setType(DefaultType);
  }
  public IltLed.Type getType() {
    return (IltLed.Type)this.getAttributeValue(TypeAttribute);
  }
  public void setType(IltLed.Type type) {
    this.setAttributeValue(TypeAttribute, type);
  }
  @Override
  public void setAttributeValue(IlpAttribute attribute, Object attributeValue) {
    if (attribute == TypeAttribute) {
      // For the type attribute, null or VALUE_NOT_SET resolves to DefaultType and a Type instance
      // is stored. Any other object is dropped without error because of the return below.
      if ((attributeValue == null) || 
          (attributeValue == IlpAttributeValueHolder.VALUE_NOT_SET)) {
        super.setAttributeValue(attribute, DefaultType);
      } else if (attributeValue instanceof IltLed.Type) {
        super.setAttributeValue(attribute, attributeValue);
      }
      return;
    } else if (((attribute == HeightAttribute) || (attribute == WidthAttribute))
        && ((null == attributeValue) || (IlpAttributeValueHolder.VALUE_NOT_SET == attributeValue))) {
      // A width or height given as null or VALUE_NOT_SET is reset to 15, matching the attribute
      // default declared in the static block.
      super.setAttributeValue(attribute, new Float(15f));
      return;
    }
    super.setAttributeValue(attribute, attributeValue);
  }
  public static IltLegend GetClassLegend() {
    return metainfo.getLegend();
  }
  @Override
  public IltBaseElement createBase(IltcGraphicElementAggregate aggregate) {
    return new IltLedBase(aggregate);
  }
}
