package ilog.tgo.service.internal;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.style.IlpAttributeStyleValueProvider;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleValueMapper;
import ilog.cpl.style.IlpStyleValueProvider;
import ilog.cpl.style.internal.IlpLabelStyleValueProvider;
import ilog.cpl.style.internal.IlpObjectStyleValueModifier;
import ilog.cpl.style.internal.IlpResourceStyleValueProvider;
import ilog.cpl.style.internal.IlpStyleValueResourceGetter;
import ilog.cpl.style.key.IlpAttributeKeys;
import ilog.tgo.mapper.state.IltAlarmCountIconStyleValueProvider;
import ilog.tgo.mapper.state.IltAlarmCountLabelGraphicRenderer;
import ilog.tgo.mapper.state.IltAlarmCountLabelStyleValueProvider;
import ilog.tgo.mapper.state.IltAlarmCountToolTipStyleValueProvider;
import ilog.tgo.mapper.state.IltCellLabelBackgroundStyleValueProvider;
import ilog.tgo.model.IltObject;
import ilog.tgo.resource.IltrFont;

import java.awt.Color;

// Cell alarm count styles

/**
 * The class use to initialize cell Styles for different alarms of cells.
 */
public abstract class IltStaticStyleInitialization {

  private static final int ONE_HUNDRED = 100;

  /**
   * Initialization of the cell style for 'Alarm Highest Severity'
   * 
   * @param cellAlarmHighestSeverityStyle
   */
  public static void InitIltObjectAlarmHighestSeverityStyle(
    IlpStyle cellAlarmHighestSeverityStyle) {
    // Every setting below sits between this call and endChangingStyleValues at the end of the
    // method; keep new settings inside that pair.
    cellAlarmHighestSeverityStyle.startChangingStyleValues();
    // The array alternates key and value. Visible is FALSE, so this column starts hidden.
    cellAlarmHighestSeverityStyle.setLiterals(new Object[] {
      IlpAttributeKeys.HorizontalAlignment, new Integer(0),
      IlpAttributeKeys.PreferredWidth, new Integer(65),
      IlpAttributeKeys.UseDefaultCellRenderer, Boolean.TRUE,
      IlpAttributeKeys.Visible, Boolean.FALSE,
    });
    // Caption strings are looked up by key in the ilog.tgo.messages.JTGOMessages bundle.
    cellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages",
                                        "ilog.tgo.Alarm_Highest_Severity"),
      true);
    cellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages",
                                        "ilog.tgo.Alarm_Highest_Severity_ToolTip"),
      true);
    // The label text comes from IlpLabelStyleValueProvider, while the tool tip and background
    // below both derive from AlarmHighestSeverityAttribute.
    cellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.LabelString, new IlpLabelStyleValueProvider(), true);

    IlpStyleValueProvider toolTipStyleValueProvider = new IlpAttributeStyleValueProvider(
      IltObject.AlarmHighestSeverityAttribute);
    // The attribute value fills {0}: a value X looks up ilog.tgo.Alarm_X_ToolTip. The last key
    // holds the no-alarm text.
    toolTipStyleValueProvider = new IlpStyleValueResourceGetter(
      toolTipStyleValueProvider,
      "ilog.tgo.messages.JTGOMessages",
      String.class,
      "ilog.tgo.Alarm_{0}_ToolTip",
      "ilog.tgo.Alarm_NoAlarms_ToolTip");
    cellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.ToolTipString, toolTipStyleValueProvider, true);

    IlpStyleValueProvider labelBackgroundColorStyleValueProvider = new IlpAttributeStyleValueProvider(
      IltObject.AlarmHighestSeverityAttribute);
    // The severity read above is mapped through the map stored under AlarmSeverityColorMap. Unlike
    // the count styles, this style sets no literal for that key itself.
    labelBackgroundColorStyleValueProvider = new IlpStyleValueMapper(
      labelBackgroundColorStyleValueProvider,
      IltObject.AlarmSeverityColorMap,
      Object.class);
    // The mapper yields an Object, and this wrapper converts it to Color, so LabelBackgroundColor
    // receives a Color.
    labelBackgroundColorStyleValueProvider = new IlpObjectStyleValueModifier(
      labelBackgroundColorStyleValueProvider, Color.class);
    cellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.LabelBackgroundColor,
      labelBackgroundColorStyleValueProvider, true);
    // Closes the startChangingStyleValues call at the top and must stay after the last setter.
    cellAlarmHighestSeverityStyle.endChangingStyleValues();
  }

  /**
   * Initialization of the cell style for 'Acknowledged Alarm Highest Severity'
   * 
   * @param ackCellAlarmHighestSeverityStyle
   */
  public static void InitIltObjectAckAlarmHighestSeverityStyle(
    IlpStyle ackCellAlarmHighestSeverityStyle) {
    ackCellAlarmHighestSeverityStyle.startChangingStyleValues();
    // Same layout as the highest severity style, but 85 wide instead of 65.
    ackCellAlarmHighestSeverityStyle.setLiterals(new Object[] {
      IlpAttributeKeys.HorizontalAlignment, new Integer(0),
      IlpAttributeKeys.UseDefaultCellRenderer, Boolean.TRUE,
      IlpAttributeKeys.PreferredWidth, new Integer(85),
      IlpAttributeKeys.Visible, Boolean.FALSE,
    });
    ackCellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages",
                                        "ilog.tgo.Ack_Alarm_Highest_Severity"),
      true);
    ackCellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages",
                                        "ilog.tgo.Ack_Alarm_Highest_Severity_ToolTip"),
      true);
    ackCellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.LabelString, new IlpLabelStyleValueProvider(), true);

    IlpStyleValueProvider toolTipStyleValueProvider = new IlpAttributeStyleValueProvider(
      IltObject.AckAlarmHighestSeverityAttribute);
    // Same {0} pattern as the unacknowledged style, so a given severity shows the same text. Only
    // the fallback key, for no acknowledged alarms, differs.
    toolTipStyleValueProvider = new IlpStyleValueResourceGetter(
      toolTipStyleValueProvider,
      "ilog.tgo.messages.JTGOMessages",
      String.class,
      "ilog.tgo.Alarm_{0}_ToolTip",
      "ilog.tgo.Alarm_NoAckAlarms_ToolTip");
    ackCellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.ToolTipString, toolTipStyleValueProvider, true);

    IlpStyleValueProvider labelBackgroundColorStyleValueProvider = new IlpAttributeStyleValueProvider(
      IltObject.AckAlarmHighestSeverityAttribute);
    // Acknowledged severities share AlarmSeverityColorMap with unacknowledged ones, so equal
    // severities get equal colors.
    labelBackgroundColorStyleValueProvider = new IlpStyleValueMapper(
      labelBackgroundColorStyleValueProvider,
      IltObject.AlarmSeverityColorMap,
      Object.class);
    labelBackgroundColorStyleValueProvider = new IlpObjectStyleValueModifier(
      labelBackgroundColorStyleValueProvider, Color.class);
    ackCellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.LabelBackgroundColor,
      labelBackgroundColorStyleValueProvider, true);
    ackCellAlarmHighestSeverityStyle.endChangingStyleValues();
  }

  /**
   * Initialization of the cell style for 'New Impact Alarm Count'
   * 
   * @param newImpactCellAlarmCountStyle
   */
  public static void InitIltObjectNewImpactAlarmCountStyle(
    IlpStyle newImpactCellAlarmCountStyle) {
    newImpactCellAlarmCountStyle.startChangingStyleValues();
    // The array alternates key and value, so adding or dropping one element shifts every later
    // pair. AlarmCountOuterBorderColor is fixed to null here and gets no provider, unlike the
    // impact count style, which derives it from the impact severity. The (0, 1) pair given to the
    // renderer must match the tool tip, label and icon providers below.
    newImpactCellAlarmCountStyle.setLiterals(new Object[] {
      IlpAttributeKeys.Visible,
      Boolean.FALSE,
      IlpAttributeKeys.PreferredWidth,
      new Integer(136),
      IlpAttributeKeys.HorizontalAlignment,
      new Integer(0),
      IlpAttributeKeys.GraphicExpandsInCell,
      Boolean.TRUE,
      IlpAttributeKeys.LabelInsets,
      new Integer(0),
      IlpAttributeKeys.LabelFont,
      IltrFont.AlarmText,
      IlpGraphic.AlarmCountOuterBorderColor,
      null,
      IltObject.AlarmSeverityColorMap,
      getSeverityColorMap(),
      IlpAttributeKeys.GraphicRenderer,
      new IltAlarmCountLabelGraphicRenderer(0, 1),
    });
    // Uses the same (0, 1) pair as the renderer, label and icon providers of this style; change
    // them together so every part describes the same count.
    newImpactCellAlarmCountStyle.setValueProvider(
      IlpAttributeKeys.ToolTipString,
      new IltAlarmCountToolTipStyleValueProvider(0, 1),
      true);
    newImpactCellAlarmCountStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
                                        "ilog.tgo.messages.JTGOMessages",
                                        "ilog.tgo.Alarm_NewImpactAlarms"), true);
    newImpactCellAlarmCountStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider(
                                        "ilog.tgo.messages.JTGOMessages",
                                        "ilog.tgo.Alarm_NewImpactAlarms_ToolTip"),
      true);

    // Attribute, then severity map: the count column's colors follow the highest new impact
    // severity.
    IlpStyleValueProvider labelRendererBackgroundColorStyleValueProvider = new IlpAttributeStyleValueProvider(
      IltObject.NewImpactAlarmHighestSeverityAttribute);
    labelRendererBackgroundColorStyleValueProvider = new IlpStyleValueMapper(
      labelRendererBackgroundColorStyleValueProvider,
      IltObject.AlarmSeverityColorMap,
      Object.class);
    // The cell background wrapper receives the mapper before it is wrapped to Color. The variable
    // is reassigned only after this call, so moving the reassignment above it would hand the
    // wrapper the Color-converting chain instead.
    newImpactCellAlarmCountStyle
      .setValueProvider(
        IlpAttributeKeys.LabelBackgroundColor,
        new IltCellLabelBackgroundStyleValueProvider(
                                                     labelRendererBackgroundColorStyleValueProvider),
        true);
    // From here the variable holds the Color-converting chain. Only the count graphic's own label
    // background uses it, not the cell background set just above.
    labelRendererBackgroundColorStyleValueProvider = new IlpObjectStyleValueModifier(
      labelRendererBackgroundColorStyleValueProvider, Color.class);
    newImpactCellAlarmCountStyle.setValueProvider(
      IlpGraphic.AlarmCountLabelBackgroundColor,
      labelRendererBackgroundColorStyleValueProvider,
      true);

    newImpactCellAlarmCountStyle.setValueProvider(
      IlpAttributeKeys.LabelString,
      new IltAlarmCountLabelStyleValueProvider(0, 1),
      true);
    newImpactCellAlarmCountStyle.setValueProvider(
      IlpAttributeKeys.Icon,
      new IltAlarmCountIconStyleValueProvider(0, 1),
      true);
    newImpactCellAlarmCountStyle.endChangingStyleValues();
  }

  /**
   * Initialization of the cell style for 'New Impact Alarm Count Number'
   * 
   * @param newImpactCellAlarmCountNumberStyle
   */
  public static void InitIltObjectNewImpactAlarmCountNumberStyle(
    IlpStyle newImpactCellAlarmCountNumberStyle) {
    newImpactCellAlarmCountNumberStyle.startChangingStyleValues();
    // No GraphicRenderer is set, and the default cell renderer is used. Only the cell's
    // LabelBackgroundColor is given, and none of the AlarmCount graphic keys that the count style
    // sets.
    newImpactCellAlarmCountNumberStyle.setLiterals(new Object[] {
      IlpAttributeKeys.Visible,
      Boolean.FALSE,
      IlpAttributeKeys.PreferredWidth,
      new Integer(50),
      IlpAttributeKeys.HorizontalAlignment,
      new Integer(0),
      IlpAttributeKeys.LabelInsets,
      new Integer(0),
      IlpAttributeKeys.LabelFont,
      IltrFont.AlarmText,
      IlpAttributeKeys.UseDefaultCellRenderer,
      Boolean.TRUE,
      IltObject.AlarmSeverityColorMap,
      getSeverityColorMap(),
    });
    newImpactCellAlarmCountNumberStyle
      .setValueProvider(
        IlpAttributeKeys.ToolTipString,
        new IltAlarmCountToolTipStyleValueProvider(0, 1),
        true);
    newImpactCellAlarmCountNumberStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider(
                                        "ilog.tgo.messages.JTGOMessages",
                                        "ilog.tgo.New_Impact_Alarm_Count_Number"),
      true);
    newImpactCellAlarmCountNumberStyle
      .setValueProvider(
        IlpAttributeKeys.CaptionToolTipString,
        new IlpResourceStyleValueProvider(
                                          "ilog.tgo.messages.JTGOMessages",
                                          "ilog.tgo.New_Impact_Alarm_Count_Number_ToolTip"),
        true);

    // The number column reads the same new impact attribute as the new impact count column, so
    // both show the same background.
    IlpStyleValueProvider labelRendererBackgroundColorStyleValueProvider = new IlpAttributeStyleValueProvider(
      IltObject.NewImpactAlarmHighestSeverityAttribute);
    labelRendererBackgroundColorStyleValueProvider = new IlpStyleValueMapper(
      labelRendererBackgroundColorStyleValueProvider,
      IltObject.AlarmSeverityColorMap,
      Object.class);
    // As in the count column, the cell background wrapper gets the mapper output without a Color
    // conversion.
    newImpactCellAlarmCountNumberStyle
      .setValueProvider(
        IlpAttributeKeys.LabelBackgroundColor,
        new IltCellLabelBackgroundStyleValueProvider(
                                                     labelRendererBackgroundColorStyleValueProvider),
        true);
    newImpactCellAlarmCountNumberStyle.endChangingStyleValues();
  }

  /**
   * Initialization of the cell style for 'New Impact Alarms Highest Severity'
   * 
   * @param newImpactAlarmsCellAlarmHighestSeverityStyle
   */
  public static void InitIltObjectNewImpactAlarmHighestSeverityStyle(
    IlpStyle newImpactAlarmsCellAlarmHighestSeverityStyle) {
    newImpactAlarmsCellAlarmHighestSeverityStyle.startChangingStyleValues();
    newImpactAlarmsCellAlarmHighestSeverityStyle.setLiterals(new Object[] {
      IlpAttributeKeys.HorizontalAlignment, new Integer(0),
      IlpAttributeKeys.PreferredWidth, new Integer(115),
      IlpAttributeKeys.UseDefaultCellRenderer, Boolean.TRUE,
      IlpAttributeKeys.Visible, Boolean.FALSE,
    });
    newImpactAlarmsCellAlarmHighestSeverityStyle
      .setValueProvider(
        IlpAttributeKeys.CaptionLabelString,
        new IlpResourceStyleValueProvider(
                                          "ilog.tgo.messages.JTGOMessages",
                                          "ilog.tgo.New_Impact_Alarm_Highest_Severity"),
        true);
    newImpactAlarmsCellAlarmHighestSeverityStyle
      .setValueProvider(
        IlpAttributeKeys.CaptionToolTipString,
        new IlpResourceStyleValueProvider(
                                          "ilog.tgo.messages.JTGOMessages",
                                          "ilog.tgo.New_Impact_Alarm_Highest_Severity_ToolTip"),
        true);
    newImpactAlarmsCellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.LabelString, new IlpLabelStyleValueProvider(), true);

    IlpStyleValueProvider toolTipStyleValueProvider = new IlpAttributeStyleValueProvider(
      IltObject.NewImpactAlarmHighestSeverityAttribute);
    // Impact styles use the ImpactAlarm_ prefix: a value X looks up
    // ilog.tgo.ImpactAlarm_X_ToolTip. The last key holds the text for no new impact alarms.
    toolTipStyleValueProvider = new IlpStyleValueResourceGetter(
      toolTipStyleValueProvider,
      "ilog.tgo.messages.JTGOMessages",
      String.class,
      "ilog.tgo.ImpactAlarm_{0}_ToolTip",
      "ilog.tgo.ImpactAlarm_NoNewAlarms_ToolTip");

    newImpactAlarmsCellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.ToolTipString, toolTipStyleValueProvider, true);

    IlpStyleValueProvider labelBackgroundColorStyleValueProvider = new IlpAttributeStyleValueProvider(
      IltObject.NewImpactAlarmHighestSeverityAttribute);
    labelBackgroundColorStyleValueProvider = new IlpStyleValueMapper(
      labelBackgroundColorStyleValueProvider,
      IltObject.AlarmSeverityColorMap,
      Object.class);
    labelBackgroundColorStyleValueProvider = new IlpObjectStyleValueModifier(
      labelBackgroundColorStyleValueProvider, Color.class);
    newImpactAlarmsCellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.LabelBackgroundColor,
      labelBackgroundColorStyleValueProvider, true);
    newImpactAlarmsCellAlarmHighestSeverityStyle.endChangingStyleValues();
  }

  /**
   * Initialization of the cell style for 'Acknowledged Impact Alarm Highest Severity'
   * 
   * @param ackImpactAlarmsCellAlarmHighestSeverityStyle
   */
  public static void InitIltObjectAckImpactAlarmHighestSeverityStyle(
    IlpStyle ackImpactAlarmsCellAlarmHighestSeverityStyle) {
    ackImpactAlarmsCellAlarmHighestSeverityStyle.startChangingStyleValues();
    ackImpactAlarmsCellAlarmHighestSeverityStyle.setLiterals(new Object[] {
      IlpAttributeKeys.UseDefaultCellRenderer, Boolean.TRUE,
      IlpAttributeKeys.HorizontalAlignment, new Integer(0),
      IlpAttributeKeys.PreferredWidth, new Integer(115),
      IlpAttributeKeys.Visible, Boolean.FALSE,
    });
    ackImpactAlarmsCellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages",
                                        "ilog.tgo.Ack_Impact_Alarm_Highest_Severity"),
      true);
    ackImpactAlarmsCellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages",
                                        "ilog.tgo.Ack_Impact_Alarm_Highest_Severity_ToolTip"),
      true);
    ackImpactAlarmsCellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.LabelString, new IlpLabelStyleValueProvider(), true);
    IlpStyleValueProvider toolTipStyleValueProvider = new IlpAttributeStyleValueProvider(
      IltObject.AckImpactAlarmHighestSeverityAttribute);
    // Same ImpactAlarm_{0} pattern as the other impact styles; only the fallback key, for no
    // acknowledged impact alarms, differs.
    toolTipStyleValueProvider = new IlpStyleValueResourceGetter(
      toolTipStyleValueProvider,
      "ilog.tgo.messages.JTGOMessages",
      String.class,
      "ilog.tgo.ImpactAlarm_{0}_ToolTip",
      "ilog.tgo.ImpactAlarm_NoAckAlarms_ToolTip");
    ackImpactAlarmsCellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.ToolTipString, toolTipStyleValueProvider, true);
    IlpStyleValueProvider labelBackgroundColorStyleValueProvider = new IlpAttributeStyleValueProvider(
      IltObject.AckImpactAlarmHighestSeverityAttribute);
    labelBackgroundColorStyleValueProvider = new IlpStyleValueMapper(
      labelBackgroundColorStyleValueProvider,
      IltObject.AlarmSeverityColorMap,
      Object.class);
    labelBackgroundColorStyleValueProvider = new IlpObjectStyleValueModifier(
      labelBackgroundColorStyleValueProvider, Color.class);
    ackImpactAlarmsCellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.LabelBackgroundColor,
      labelBackgroundColorStyleValueProvider, true);
    ackImpactAlarmsCellAlarmHighestSeverityStyle.endChangingStyleValues();
  }

  /**
   * Initialization of the cell style for 'Impact Alarm Count'
   * 
   * @param impactCellAlarmCountStyle
   */
  public static void InitIltObjectImpactAlarmCountStyle(
    IlpStyle impactCellAlarmCountStyle) {
    impactCellAlarmCountStyle.startChangingStyleValues();
    // AlarmCountOuterBorderColor is not in these literals because a provider sets it further down.
    // The (2, 1) pair given to the renderer must match the tool tip, label and icon providers of
    // this style.
    impactCellAlarmCountStyle.setLiterals(new Object[] {
      IlpAttributeKeys.Visible,
      Boolean.FALSE,
      IlpAttributeKeys.HorizontalAlignment,
      new Integer(0),
      IlpAttributeKeys.GraphicExpandsInCell,
      Boolean.TRUE,
      IlpAttributeKeys.PreferredWidth,
      new Integer(104),
      IltObject.AlarmSeverityColorMap,
      getSeverityColorMap(),
      IlpAttributeKeys.GraphicRenderer,
      new IltAlarmCountLabelGraphicRenderer(2, 1),
      IlpAttributeKeys.LabelInsets,
      new Integer(0),
      IlpAttributeKeys.LabelFont,
      IltrFont.AlarmText,
    });
    // Uses the same (2, 1) pair as the renderer, label and icon providers of this style; change
    // them together.
    impactCellAlarmCountStyle.setValueProvider(
      IlpAttributeKeys.ToolTipString,
      new IltAlarmCountToolTipStyleValueProvider(2, 1),
      true);
    impactCellAlarmCountStyle.setValueProvider(
      IlpAttributeKeys.CaptionLabelString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages",
                                        "ilog.tgo.Impact_Alarm_Count"), true);
    impactCellAlarmCountStyle.setValueProvider(
      IlpAttributeKeys.CaptionToolTipString,
      new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages",
                                        "ilog.tgo.Impact_Alarm_Count_ToolTip"),
      true);

    // The inner label color follows NewImpactAlarmHighestSeverityAttribute, while the outer border
    // below follows ImpactAlarmHighestSeverityAttribute. The two parts of the count graphic can
    // therefore show different severities.
    IlpStyleValueProvider labelRendererBackgroundColorStyleValueProvider = new IlpAttributeStyleValueProvider(
      IltObject.NewImpactAlarmHighestSeverityAttribute);
    labelRendererBackgroundColorStyleValueProvider = new IlpStyleValueMapper(
      labelRendererBackgroundColorStyleValueProvider,
      IltObject.AlarmSeverityColorMap,
      Object.class);
    // The cell background wrapper gets the unconverted mapper. The Color wrapping happens only
    // after this call, so keep the reassignment below it.
    impactCellAlarmCountStyle
      .setValueProvider(
        IlpAttributeKeys.LabelBackgroundColor,
        new IltCellLabelBackgroundStyleValueProvider(
                                                     labelRendererBackgroundColorStyleValueProvider),
        true);
    labelRendererBackgroundColorStyleValueProvider = new IlpObjectStyleValueModifier(
      labelRendererBackgroundColorStyleValueProvider, Color.class);
    impactCellAlarmCountStyle.setValueProvider(
      IlpGraphic.AlarmCountLabelBackgroundColor,
      labelRendererBackgroundColorStyleValueProvider,
      true);

    // The border reads the overall impact severity, not the new impact attribute that drives the
    // label background above.
    IlpStyleValueProvider outerBorderColorStyleValueProvider = new IlpAttributeStyleValueProvider(
      IltObject.ImpactAlarmHighestSeverityAttribute);
    outerBorderColorStyleValueProvider = new IlpStyleValueMapper(
      outerBorderColorStyleValueProvider,
      IltObject.AlarmSeverityColorMap,
      Object.class);
    outerBorderColorStyleValueProvider = new IlpObjectStyleValueModifier(
      outerBorderColorStyleValueProvider, Color.class);
    impactCellAlarmCountStyle.setValueProvider(
      IlpGraphic.AlarmCountOuterBorderColor, outerBorderColorStyleValueProvider,
      true);

    impactCellAlarmCountStyle.setValueProvider(
      IlpAttributeKeys.LabelString,
      new IltAlarmCountLabelStyleValueProvider(2, 1),
      true);
    impactCellAlarmCountStyle.setValueProvider(IlpAttributeKeys.Icon,
                                               new IltAlarmCountIconStyleValueProvider(
                                                     2, 1),
                                               true);

    impactCellAlarmCountStyle.endChangingStyleValues();
  }

  /**
   * Initialization of the cell style for 'Impact Alarm Count Number'
   * 
   * @param impactCellAlarmCountNumberStyle
   */
  public static void InitIltObjectImpactAlarmCountNumberStyle(
    IlpStyle impactCellAlarmCountNumberStyle) {
    impactCellAlarmCountNumberStyle.startChangingStyleValues();
    // No GraphicRenderer here: the default cell renderer draws the number. Only
    // LabelBackgroundColor is set, from the severity map.
    impactCellAlarmCountNumberStyle.setLiterals(new Object[] {
      IlpAttributeKeys.Visible,
      Boolean.FALSE,
      IlpAttributeKeys.HorizontalAlignment,
      new Integer(0),
      IlpAttributeKeys.PreferredWidth,
      new Integer(54),
      IltObject.AlarmSeverityColorMap,
      getSeverityColorMap(),
      IlpAttributeKeys.LabelInsets,
      new Integer(0),
      IlpAttributeKeys.LabelFont,
      IltrFont.AlarmText,
      IlpAttributeKeys.UseDefaultCellRenderer,
      Boolean.TRUE,
    });
    impactCellAlarmCountNumberStyle
      .setValueProvider(IlpAttributeKeys.ToolTipString,
                        new IltAlarmCountToolTipStyleValueProvider(
                                                                   2, 1),
                        true);
    impactCellAlarmCountNumberStyle
      .setValueProvider(IlpAttributeKeys.CaptionLabelString,
                        new IlpResourceStyleValueProvider(
                                                          "ilog.tgo.messages.JTGOMessages",
                                                          "ilog.tgo.Impact_Alarm_Count_Number"),
                        true);
    impactCellAlarmCountNumberStyle
      .setValueProvider(IlpAttributeKeys.CaptionToolTipString,
                        new IlpResourceStyleValueProvider(
                                                          "ilog.tgo.messages.JTGOMessages",
                                                          "ilog.tgo.Impact_Alarm_Count_Number_ToolTip"),
                        true);

    IlpStyleValueProvider labelRendererBackgroundColorStyleValueProvider = new IlpAttributeStyleValueProvider(
      IltObject.ImpactAlarmHighestSeverityAttribute);
    labelRendererBackgroundColorStyleValueProvider = new IlpStyleValueMapper(
      labelRendererBackgroundColorStyleValueProvider,
      IltObject.AlarmSeverityColorMap,
      Object.class);
    // This number column takes its background from ImpactAlarmHighestSeverityAttribute, while the
    // impact count column takes its cell background from the new impact attribute.
    impactCellAlarmCountNumberStyle
      .setValueProvider(
        IlpAttributeKeys.LabelBackgroundColor,
        new IltCellLabelBackgroundStyleValueProvider(
                                                     labelRendererBackgroundColorStyleValueProvider),
        true);
    impactCellAlarmCountNumberStyle.endChangingStyleValues();
  }

  /**
   * Initialization of the cell style for 'Impact Alarm Highest Severity'
   * 
   * @param impactAlarmsCellAlarmHighestSeverityStyle
   */
  public static void InitIltObjectImpactAlarmHighestSeverityStyle(
    IlpStyle impactAlarmsCellAlarmHighestSeverityStyle) {
    impactAlarmsCellAlarmHighestSeverityStyle.startChangingStyleValues();
    impactAlarmsCellAlarmHighestSeverityStyle.setLiterals(new Object[] {
      IlpAttributeKeys.HorizontalAlignment, new Integer(0),
      IlpAttributeKeys.PreferredWidth, new Integer(95),
      IlpAttributeKeys.UseDefaultCellRenderer, Boolean.TRUE,
      IlpAttributeKeys.Visible, Boolean.FALSE,
    });
    impactAlarmsCellAlarmHighestSeverityStyle
      .setValueProvider(
        IlpAttributeKeys.CaptionLabelString,
        new IlpResourceStyleValueProvider(
                                          "ilog.tgo.messages.JTGOMessages",
                                          "ilog.tgo.Impact_Alarm_Highest_Severity"),
        true);
    impactAlarmsCellAlarmHighestSeverityStyle
      .setValueProvider(
        IlpAttributeKeys.CaptionToolTipString,
        new IlpResourceStyleValueProvider(
                                          "ilog.tgo.messages.JTGOMessages",
                                          "ilog.tgo.Impact_Alarm_Highest_Severity_ToolTip"),
        true);
    impactAlarmsCellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.LabelString, new IlpLabelStyleValueProvider(), true);

    IlpStyleValueProvider toolTipStyleValueProvider = new IlpAttributeStyleValueProvider(
      IltObject.ImpactAlarmHighestSeverityAttribute);
    // Same ImpactAlarm_{0} pattern; the fallback here is the general no-alarms key.
    toolTipStyleValueProvider = new IlpStyleValueResourceGetter(
      toolTipStyleValueProvider,
      "ilog.tgo.messages.JTGOMessages",
      String.class,
      "ilog.tgo.ImpactAlarm_{0}_ToolTip",
      "ilog.tgo.ImpactAlarm_NoAlarms_ToolTip");

    impactAlarmsCellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.ToolTipString, toolTipStyleValueProvider, true);

    IlpStyleValueProvider labelBackgroundColorStyleValueProvider = new IlpAttributeStyleValueProvider(
      IltObject.ImpactAlarmHighestSeverityAttribute);
    labelBackgroundColorStyleValueProvider = new IlpStyleValueMapper(
      labelBackgroundColorStyleValueProvider,
      IltObject.AlarmSeverityColorMap,
      Object.class);
    labelBackgroundColorStyleValueProvider = new IlpObjectStyleValueModifier(
      labelBackgroundColorStyleValueProvider, Color.class);
    impactAlarmsCellAlarmHighestSeverityStyle.setValueProvider(
      IlpAttributeKeys.LabelBackgroundColor,
      labelBackgroundColorStyleValueProvider, true);

    impactAlarmsCellAlarmHighestSeverityStyle.endChangingStyleValues();
  }

}
