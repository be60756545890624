package ilog.tgo.service.internal;
import ilog.cpl.style.IlpAttributeStyleValueProvider;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleValueTypeConverter;
import ilog.cpl.style.internal.IlpLabelStyleValueProvider;
import ilog.cpl.style.internal.IlpResourceStyleValueProvider;
import ilog.cpl.style.internal.IlpStyleManagerInitializer;
import ilog.cpl.style.key.IlpAttributeKeys;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.tgo.grprim.IltLineStyle;
import ilog.tgo.model.IltAbstractLink;
import ilog.tgo.model.IltAlarm;
import ilog.tgo.model.IltBTS;
import ilog.tgo.model.IltBTSAntenna;
import ilog.tgo.model.IltObject;
import ilog.tgo.resource.IltrColor;
import ilog.tgo.resource.IltrFont;
import ilog.views.IlvPoint;

/**
 * The class is abstract and every member is static, so it is used through its methods alone. Each
 * method fills the IlpStyle it is given for one object type, or for one attribute of a type, as
 * the method name shows.
 */
public abstract class IltStaticStyleInitialization
{
  /**
   * Initializes a style for the TGO objects of type IltAlarmComments.
   * @param aStyle The style being initialized.
   */
  public static void InitIltAlarmCommentsStyle(final IlpStyle aStyle)
  {
    // Every update in this method sits between startChangingStyleValues and
    // endChangingStyleValues. New settings belong inside that pair, and the end call stays last;
    // the other alarm, port and type methods follow the same shape.
    aStyle.startChangingStyleValues();
    // setLiterals takes a flat array read as key, value, key, value; here two pairs, so four
    // elements. Of the alarm columns in this class, only ManagedObjectInstance, NotificationId,
    // PerceivedSeverity and ProbableCause are set Visible TRUE, and the rest start hidden.
    aStyle.setLiterals(
      new Object[] 
      {
        IlpAttributeKeys.Visible, Boolean.FALSE,
        IlpAttributeKeys.PreferredWidth, new Integer(100)
      }
    );
    // Caption text and its tooltip both come from the JTGOMessages bundle. The tooltip key is
    // always the caption key with "_ToolTip" appended, a pattern every caption in this class
    // follows.
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.Comments"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.Comments_ToolTip"),
      true
    );
    aStyle.endChangingStyleValues();
  } //*** InitIltAlarmCommentsStyle

  /**
   * Initializes a style for the TGO objects of type IltAlarmCorrelatedNotifications.
   * @param aStyle The style being initialized.
   */
  public static void InitIltAlarmCorrelatedNotificationsStyle(final IlpStyle aStyle)
  {
    aStyle.startChangingStyleValues();
    aStyle.setLiterals(
      new Object[] 
      {
        IlpAttributeKeys.Visible, Boolean.FALSE,
        IlpAttributeKeys.PreferredWidth, new Integer(100)
      }
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.CorrelatedNotifications"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.CorrelatedNotifications_ToolTip"),
      true
    );
    aStyle.endChangingStyleValues();
  } //*** InitIltAlarmCorrelatedNotificationsStyle

  /**
   * Initializes a style for the TGO objects of type IltAlarmManagedObjectClass.
   * @param aStyle The style being initialized.
   */
  public static void InitIltAlarmManagedObjectClassStyle(final IlpStyle aStyle)
  {
    aStyle.startChangingStyleValues();
    aStyle.setLiterals(
      new Object[] 
      {
        IlpAttributeKeys.PreferredWidth, new Integer(150),
        IlpAttributeKeys.Visible, Boolean.FALSE
      }
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.ManagedObjectClass"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.ManagedObjectClass_ToolTip"),
      true
    );
    aStyle.endChangingStyleValues();
  } //*** InitIltAlarmManagedObjectClassStyle

  /**
   * Initializes a style for the TGO objects of type IltAlarmManagedObjectInstance.
   * @param aStyle The style being initialized.
   */
  public static void InitIltAlarmManagedObjectInstanceStyle(final IlpStyle aStyle)
  {
    aStyle.startChangingStyleValues();
    // Preferred widths across the alarm columns run from 80 for PerceivedSeverity and
    // TrendIndication to 200 for ProbableCause; ManagedObjectClass and ManagedObjectInstance both
    // take 150.
    aStyle.setLiterals(
      new Object[] 
      {
        IlpAttributeKeys.Visible, Boolean.TRUE,
        IlpAttributeKeys.PreferredWidth, new Integer(150)
      }
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.ManagedObjectInstance"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.ManagedObjectInstance_ToolTip"),
      true
    );
    IlpAttributeStyleValueProvider p =
      new IlpAttributeStyleValueProvider(
        IltAlarm.ManagedObjectInstanceAttribute);
    // LabelString is taken from the managed object instance attribute, wrapped in a converter
    // whose target type is String. Among the alarm columns here, this is the only label read from
    // a model attribute.
    IlpStyleValueTypeConverter converter =
      new IlpStyleValueTypeConverter(
        p,
        String.class);
    aStyle.setValueProvider(
      IlpAttributeKeys.LabelString,
      converter,
      true
    );
    aStyle.endChangingStyleValues();
  } //*** InitIltAlarmManagedObjectInstanceStyle

  /**
   * Initializes a style for the TGO objects of type IltAlarmMonitoredAttributes.
   * @param aStyle The style being initialized.
   */
  public static void InitIltAlarmMonitoredAttributesStyle(final IlpStyle aStyle)
  {
    aStyle.startChangingStyleValues();
    aStyle.setLiterals(
      new Object[] 
      {
        IlpAttributeKeys.Visible, Boolean.FALSE,
        IlpAttributeKeys.PreferredWidth, new Integer(100)
      }
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.MonitoredAttributes"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.MonitoredAttributes_ToolTip"),
      true
    );
    aStyle.endChangingStyleValues();
  } //*** InitIltAlarmMonitoredAttributesStyle

  /**
   * Initializes a style for the TGO objects of type IltAlarmNotificationId.
   * @param aStyle The style being initialized.
   */
  public static void InitIltAlarmNotificationIdStyle(final IlpStyle aStyle)
  {
    aStyle.startChangingStyleValues();
    aStyle.setLiterals(
      new Object[] 
      {
        IlpAttributeKeys.Visible, Boolean.TRUE,
        IlpAttributeKeys.PreferredWidth, new Integer(120)
      }
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.NotificationId"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.NotificationId_ToolTip"),
      true
    );
    aStyle.endChangingStyleValues();
  } //*** InitIltAlarmNotificationIdStyle

  /**
   * Initializes a style for the TGO objects of type IltAlarmPerceivedSeverity.
   * @param aStyle The style being initialized.
   */
  public static void InitIltAlarmPerceivedSeverityStyle(final IlpStyle aStyle)
  {
    aStyle.startChangingStyleValues();
    aStyle.setLiterals(
      new Object[] 
      {
        IlpAttributeKeys.Visible, Boolean.TRUE,
        IlpAttributeKeys.PreferredWidth, new Integer(80)
      }
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.PerceivedSeverity"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.PerceivedSeverity_ToolTip"),
      true
    );
    // PerceivedSeverity, ProbableCause and TrendIndication take their LabelString from an
    // IlpLabelStyleValueProvider. ManagedObjectInstance uses the converter instead, and the other
    // alarm columns set no LabelString here.
    aStyle.setValueProvider(
      IlpAttributeKeys.LabelString,
      new IlpLabelStyleValueProvider(),
      true
    );
    aStyle.endChangingStyleValues();
  } //*** InitIltAlarmPerceivedSeverityStyle

  /**
   * Initializes a style for the TGO objects of type IltAlarmProbableCause.
   * @param aStyle The style being initialized.
   */
  public static void InitIltAlarmProbableCauseStyle(final IlpStyle aStyle)
  {
    aStyle.startChangingStyleValues();
    aStyle.setLiterals(
      new Object[] 
      {
        IlpAttributeKeys.Visible, Boolean.TRUE,
        IlpAttributeKeys.PreferredWidth, new Integer(200)
      }
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.ProbableCause"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.ProbableCause_ToolTip"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.LabelString,
      new IlpLabelStyleValueProvider(),
      true
    );
    aStyle.endChangingStyleValues();
  } //*** InitIltAlarmProbableCauseStyle

  /**
   * Initializes a style for the TGO objects of type IltAlarmProposedRepairActions.
   * @param aStyle The style being initialized.
   */
  public static void InitIltAlarmProposedRepairActionsStyle(final IlpStyle aStyle)
  {
    aStyle.startChangingStyleValues();
    aStyle.setLiterals(
      new Object[] 
      {
        IlpAttributeKeys.Visible, Boolean.FALSE,
        IlpAttributeKeys.PreferredWidth, new Integer(120)
      }
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.ProposedRepairActions"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.ProposedRepairActions_ToolTip"),
      true
    );
    aStyle.endChangingStyleValues();
  } //*** InitIltAlarmProposedRepairActionsStyle

  /**
   * Initializes a style for the TGO objects of type IltAlarmSpecificProblem.
   * @param aStyle The style being initialized.
   */
  public static void InitIltAlarmSpecificProblemStyle(final IlpStyle aStyle)
  {
    aStyle.startChangingStyleValues();
    aStyle.setLiterals(
      new Object[] 
      {
        IlpAttributeKeys.Visible, Boolean.FALSE,
        IlpAttributeKeys.PreferredWidth, new Integer(120)
      }
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.SpecificProblem"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.SpecificProblem_ToolTip"),
      true
    );
    aStyle.endChangingStyleValues();
  } //*** InitIltAlarmSpecificProblemStyle

  /**
   * Initializes a style for the TGO objects of type IltAlarmSystemDN.
   * @param aStyle The style being initialized.
   */
  public static void InitIltAlarmSystemDNStyle(final IlpStyle aStyle)
  {
    aStyle.startChangingStyleValues();
    aStyle.setLiterals(
      new Object[] 
      {
        IlpAttributeKeys.Visible, Boolean.FALSE,
        IlpAttributeKeys.PreferredWidth, new Integer(100)
      }
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.SystemDN"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.SystemDN_ToolTip"),
      true
    );
    aStyle.endChangingStyleValues();
  } //*** InitIltAlarmSystemDNStyle

  /**
   * Initializes a style for the TGO objects of type IltAlarmTrendIndication.
   * @param aStyle The style being initialized.
   */
  public static void InitIltAlarmTrendIndicationStyle(final IlpStyle aStyle)
  {
    aStyle.startChangingStyleValues();
    aStyle.setLiterals(
      new Object[] 
      {
        IlpAttributeKeys.Visible, Boolean.FALSE,
        IlpAttributeKeys.PreferredWidth, new Integer(80)
      }
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.TrendIndication"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.TrendIndication_ToolTip"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.LabelString,
      new IlpLabelStyleValueProvider(),
      true
    );
    aStyle.endChangingStyleValues();
  } //*** InitIltAlarmTrendIndicationStyle

  /**
   * Initializes a style for the TGO objects of type IltAlarmThresholdInfo.
   * @param aStyle The style being initialized.
   */
  public static void InitIltAlarmThresholdInfoStyle(final IlpStyle aStyle)
  {
    aStyle.startChangingStyleValues();
    aStyle.setLiterals(
      new Object[] 
      {
        IlpAttributeKeys.Visible, Boolean.FALSE,
        IlpAttributeKeys.PreferredWidth, new Integer(100)
      }
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.ThresholdInfo"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Alarm.ThresholdInfo_ToolTip"),
      true
    );
    aStyle.endChangingStyleValues();
  } //*** InitIltAlarmThresholdInfoStyle

  /**
   * Initializes a style for the TGO objects of type IltAbstractLink.
   * @param aStyle The style being initialized.
   */
  public static void InitIltAbstractLinkStyle(final IlpStyle aStyle)
  {
    // The two mandatory-notification registrations go to the shared IlpStyleManagerInitializer
    // instance rather than to aStyle, so their effect reaches past this style, and they are
    // repeated on every call of this method.
    IlpStyleManagerInitializer sm =
      IlpStyleManagerInitializer.GetInstance();
    sm.registerKeyNotificationAsMandatory(IltAbstractLink.FromPort);
    sm.registerKeyNotificationAsMandatory(IltAbstractLink.ToPort);
    // The array alternates key and value, and both colour keys take null as their value. Those
    // nulls must stay in place: dropping one would pair every later key with the wrong value. The
    // two inner widths start at 0 as Float, not Integer.
    aStyle.setLiterals(
      new Object[] 
      {
        IltAbstractLink.InnerCenterWidth, new Float(0),
        IltAbstractLink.InnerBorderWidth, new Float(0),
        IltAbstractLink.InnerLineStyle, IltLineStyle.Solid,
        IltAbstractLink.InnerForegroundColor,
          null,
        IltAbstractLink.InnerBackgroundColor,
          null
      }
    );
    // FromPort and ToPort are fed from the link's FromPortAttribute and ToPortAttribute. The same
    // variable p is reused for the second provider once the first has been handed to aStyle.
    IlpAttributeStyleValueProvider p =
      new IlpAttributeStyleValueProvider(IltAbstractLink.FromPortAttribute);
    aStyle.setValueProvider(
      IltAbstractLink.FromPort,
      p,
      true
    );
    p =
      new IlpAttributeStyleValueProvider(IltAbstractLink.ToPortAttribute);
    aStyle.setValueProvider(
      IltAbstractLink.ToPort,
      p,
      true
    );
  } //*** InitIltAbstractLinkStyle

  /**
   * Initializes a style for the TGO objects of type IltAbstractLink/FromPort.
   * @param aStyle The style being initialized.
   */
  public static void InitIltAbstractLinkFromPortStyle(final IlpStyle aStyle)
  {
    // Port columns start hidden, with Visible FALSE. Their caption keys are From_Port and To_Port,
    // at the top level of the bundle rather than under an Alarm prefix.
    aStyle.startChangingStyleValues();
    aStyle.setLiterals(
      new Object[] 
      {
        IlpAttributeKeys.Visible, Boolean.FALSE
      }
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.From_Port"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.From_Port_ToolTip"),
      true
    );
    aStyle.endChangingStyleValues();
  } //*** InitIltAbstractLinkFromPortStyle

  /**
   * Initializes a style for the TGO objects of type IltAbstractLink/ToPort.
   * @param aStyle The style being initialized.
   */
  public static void InitIltAbstractLinkToPortStyle(final IlpStyle aStyle)
  {
    aStyle.startChangingStyleValues();
    aStyle.setLiterals(
      new Object[] 
      {
        IlpAttributeKeys.Visible, Boolean.FALSE
      }
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.To_Port"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.To_Port_ToolTip"),
      true
    );
    aStyle.endChangingStyleValues();
  } //*** InitIltAbstractLinkToPortStyle

  /**
   * Initializes a style for the TGO objects of type IltBTS.
   * @param aStyle The style being initialized.
   */
  public static void InitIltBTSStyle(final IlpStyle aStyle)
  {
    // Nine key/value pairs, so eighteen elements. The antenna and beam-width radii start at 100,
    // the equipment radius at 10, and rotation and maximum power at 0, with all four visibility
    // and antialiasing flags true.
    aStyle.setLiterals(
      new Object[] 
      {
        IltBTS.Rotation, new Integer(0),
        IltBTS.PowerMaxValue, new Integer(0),
        IltBTS.AntennaRadius, new Integer(100),
        IltBTS.BeamWidthRadius, new Integer(100),
        IltBTS.AntennaVisible, new Boolean(true),
        IltBTS.BeamWidthVisible, new Boolean(true),
        IltBTS.AntennaAntialiasing, new Boolean(true),
        IltBTS.BeamWidthBorderVisible, new Boolean(true),
        IltBTS.BTSEquipmentRadius, new Integer(10)
      }
    );
  } //*** InitIltBTSStyle

  /**
   * Initializes a style for the TGO objects of type IltBTS/Type.
   * @param aStyle The style being initialized.
   */
  public static void InitIltBTSTypeStyle(final IlpStyle aStyle)
  {
    aStyle.startChangingStyleValues();
    aStyle.setLiterals(
      new Object[] 
      {
        IlpAttributeKeys.Visible, Boolean.FALSE
      }
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Type"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Type_ToolTip"),
      true
    );
    // The label and the tooltip read the same key, Type_Standard, so both show the same text. The
    // BTSAntenna type style uses the identical four resource keys and hides the column in the same
    // way.
    aStyle.setValueProvider(
      IlpAttributeKeys.LabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Type_Standard"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.ToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Type_Standard"),
      true
    );
    aStyle.endChangingStyleValues();
  } //*** InitIltBTSTypeStyle

  /**
   * Initializes a style for the TGO objects of type IltBTSAntenna.
   * @param aStyle The style being initialized.
   */
  public static void InitIltBTSAntennaStyle(final IlpStyle aStyle)
  {
    aStyle.startChangingStyleValues();
    // TableColumnOrder is one string of attribute names separated by commas with no spaces. It
    // holds nine names, from graphicRepresentation to secondaryStates, and must be a single array
    // element so the key/value pairing holds.
    aStyle.setLiterals(
        new Object[] 
        {
          IltObject.LabelOffset, new IlvPoint(0, 0),
          IltBTSAntenna.BeamWidth, new Integer(0),
          IltBTSAntenna.Power, new Integer(100),
          IltBTSAntenna.BeamDirection, new Integer(0),
          IltObject.LabelVisible, Boolean.FALSE,
          IlpObjectKeys.TableColumnOrder,
           "graphicRepresentation,name,power,beamWidth,beamDirection,newAlarmCount,alarmCount,primaryState,secondaryStates"
        }
    );
    // BeamWidth, Power and BeamDirection each get a literal above (0, 100 and 0) and an attribute
    // provider below on the same key. Keep the literal and the provider matched when adding
    // another antenna property.
    IlpAttributeStyleValueProvider p =
      new IlpAttributeStyleValueProvider(IltBTSAntenna.BeamWidthAttribute);
    aStyle.setValueProvider(
      IltBTSAntenna.BeamWidth,
       p,
       true
    );
    p =
      new IlpAttributeStyleValueProvider(IltBTSAntenna.PowerAttribute); 
    aStyle.setValueProvider(
        IltBTSAntenna.Power,
         p,
         true
    );
    p =
      new IlpAttributeStyleValueProvider(IltBTSAntenna.BeamDirectionAttribute);
    aStyle.setValueProvider(
        IltBTSAntenna.BeamDirection,
         p,
         true
    );
    aStyle.endChangingStyleValues();
  } //*** InitIltBTSAntennaStyle

  /**
   * Initializes a style for the TGO objects of type IltBTSAntenna/Power.
   * @param aStyle The style being initialized.
   */
  public static void InitIltBTSAntennaPowerStyle(final IlpStyle aStyle)
  {
    // Each BTSAntenna attribute style sets only a caption and its tooltip, from keys named after
    // the attribute: Power, Beam_Width and Beam_Direction.
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Power"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Power_ToolTip"),
      true
    );
  } //*** InitIltBTSAntennaPowerStyle

  /**
   * Initializes a style for the TGO objects of type IltBTSAntenna/BeamWidth.
   * @param aStyle The style being initialized.
   */
  public static void InitIltBTSAntennaBeamWidthStyle(final IlpStyle aStyle)
  {
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Beam_Width"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Beam_Width_ToolTip"),
      true
    );
  } //*** InitIltBTSAntennaBeamWidthStyle

  /**
   * Initializes a style for the TGO objects of type IltBTSAntenna/BeamDirection.
   * @param aStyle The style being initialized.
   */
  public static void InitIltBTSAntennaBeamDirectionStyle(final IlpStyle aStyle)
  {
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Beam_Direction"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Beam_Direction_ToolTip"),
      true
    );
  } //*** InitIltBTSAntennaBeamDirectionStyle

  /**
   * Initializes a style for the TGO objects of type IltBTSAntenna/Type.
   * @param aStyle The style being initialized.
   */
  public static void InitIltBTSAntennaTypeStyle(final IlpStyle aStyle)
  {
    aStyle.startChangingStyleValues();
    aStyle.setLiterals(
      new Object[] 
      {
        IlpAttributeKeys.Visible, Boolean.FALSE
      }
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Type"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Type_ToolTip"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.LabelString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Type_Standard"),
      true
    );
    aStyle.setValueProvider(
      IlpAttributeKeys.ToolTipString,
      new IlpResourceStyleValueProvider(
        "ilog.tgo.messages.JTGOMessages",
        "ilog.tgo.Type_Standard"),
      true
    );
    aStyle.endChangingStyleValues();
  } //*** InitIltBTSAntennaTypeStyle

  /**
   * Initializes a style for the TGO objects of type IltCard.
   * @param aStyle The style being initialized.
   */
  public static void InitIltCardStyle(final IlpStyle aStyle)
  {
    // The trailing comma after the last value is legal in a Java array initializer. The array
    // still holds two pairs, four elements.
    aStyle.setLiterals(
      new Object[] 
      {
        IltObject.LabelForegroundColor, IltrColor.CardText,
        IltObject.LabelFont, IltrFont.CardText,
      });
  } //*** InitIltCardStyle

} // End of class IltStaticStyleInitialization
