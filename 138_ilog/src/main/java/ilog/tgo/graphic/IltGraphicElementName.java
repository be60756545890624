package ilog.tgo.graphic;

import ilog.tgo.util.Trace;
import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;

/**
 * Element names that are used to acquire graphic elements using 
 * IlpSelector interface.
 */
@SuppressWarnings("serial")
public class IltGraphicElementName extends IlEnum
{
  /**
   * Each instance owns a one-slot array, and slot 0 holds its visibility threshold. The slot stays
   * 0.0 unless the static block or setVisibilityThreshold sets it.
   */
  private final double visibilityThresholds[] = { 0.0 };
  
  /**
   * The balloon with the alarm symbols of the alarms raised on the element.
   */
  public static IltGraphicElementName
  AlarmBalloon;
  /**
   * The balloon with the number of alarms on the element.
   */
  public static IltGraphicElementName
  AlarmCount;
  /**
   * The base graphic element.
   */
  public static IltGraphicElementName
  Base;
  /**
   * The container status box.
   */
  public static IltGraphicElementName
  ContainerStatus;
  /**
   * The field to display the object family name prefix, or the object family icon.
   */
  public static IltGraphicElementName
  Family;
  /**
   * The label displaying the name of the graphic element. 
   * This element is essentially used with selectors (CSS...).
   */
  public static IltGraphicElementName
  Name;
  /**
   * The currents circle enclosing the selection and focus border.
   */
  public static IltGraphicElementName
  InState;
  /**
   * The field to display extra information icons. 
   */
  public static IltGraphicElementName
  InformationIcon;
  /**
   * The balloon to display connectable informations from the element.
   */
  public static IltGraphicElementName
  InformationWindow;
  /**
   * The currents circle enclosing the state modifiers.
   */
  public static IltGraphicElementName
  OutState;
  public static IltGraphicElementName
  PSRIFromEnd;
  public static IltGraphicElementName
  PSRIToEnd;
  public static IltGraphicElementName
  Plinth;
  /**
   * The field to display the icon of the element.
   */
  public static IltGraphicElementName
  Icon;
  
  /** 
   * The icon displayed in the special system boundary window. 
   */
  public static IltGraphicElementName
  SystemIcon;
  /** 
   * The special system boundary window. 
   */
  public static IltGraphicElementName
  SystemWindow;
  
  public static IltGraphicElementName
  Function;
  public static IltGraphicElementName
  Technology;
  public static IltGraphicElementName
  Media;
  public static IltGraphicElementName
  Generic;
  /** 
   * The specific icons associated to secondary state modifiers. 
   */
  public static IltGraphicElementName
  SecondaryStateModifiers;
  
  /**
   * Information used to describe enum class.
   */
  static public IlEnumInfo metainfo;
  
  static {
    Trace.BeginInit(IltGraphicElementName.class);
    // The named constants are dereferenced right after metainfo is built. If any of them is still
    // null here, class initialization fails.
    metainfo = new IlEnumInfo(IltGraphicElementName.class);
 
    // Most elements get 0.9999. ContainerStatus gets 0.1 and Name gets 0.6. Base and Icon are
    // never set, so they keep 0.0.
    AlarmBalloon.visibilityThresholds[0] = 0.9999;
    AlarmCount.visibilityThresholds[0] = 0.9999;
    ContainerStatus.visibilityThresholds[0] = 0.1;
    Family.visibilityThresholds[0] = 0.9999;
    Function.visibilityThresholds[0] = 0.9999;
    InformationIcon.visibilityThresholds[0] = 0.9999;
    InformationWindow.visibilityThresholds[0] = 0.9999;
    InState.visibilityThresholds[0] = 0.9999;
    Media.visibilityThresholds[0] = 0.9999;
    Technology.visibilityThresholds[0] = 0.9999;
    Name.visibilityThresholds[0] = 0.6;
    OutState.visibilityThresholds[0] = 0.9999;
    Plinth.visibilityThresholds[0] = 0.9999;
    PSRIFromEnd.visibilityThresholds[0] = 0.9999;
    PSRIToEnd.visibilityThresholds[0] = 0.9999;
    SecondaryStateModifiers.visibilityThresholds[0] = 0.9999;
    SystemIcon.visibilityThresholds[0] = 0.9999;
    SystemWindow.visibilityThresholds[0] = 0.9999;
    Generic.visibilityThresholds[0] = 0.9999;

    // This must stay paired with the BeginInit call at the start of the block.
    Trace.EndInit(IltGraphicElementName.class);
  }
  
  /**
   * Creates a graphic element with a default name.
   */
  public IltGraphicElementName() {
  }
  
  /**
   * Creates a new instance of the IltGraphicElementName with the given name.
   * @param name The string that identifies the new IltGraphicElementName.
   */
  public IltGraphicElementName(String name) {
    setName(name);
    // Only the named constructor registers the instance in metainfo; the no-argument one does not.
    metainfo.addElement(this);
  }
  
  @Override
  public void setName(String name)
  {
    super.setName(name);
  }
  
  public double[] getVisibilityThreshold()
  {
    // The internal array is returned itself, not a copy, so writing to it changes this element's
    // threshold. Only slot 0 is used.
    return visibilityThresholds;
  }
 
  public void setVisibilityThreshold(double value)
  {
    // The constants are static and shared, so a new value affects every user of that constant.
    visibilityThresholds[0] = value;
  }
}
