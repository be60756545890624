package ilog.tgo.service.internal;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.style.IlpAttributeStyleValueProvider;
import ilog.cpl.style.IlpRemoteStyleValueProvider;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleValueMapper;
import ilog.cpl.style.internal.IlpObjectStyleValueModifier;
import ilog.cpl.style.internal.IlpResourceStyleValueProvider;
import ilog.cpl.style.internal.IlpStyleManagerInitializer;
import ilog.cpl.style.key.IlpAttributeKeys;
import ilog.cpl.style.key.IlpKey;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.tgo.graphic.IltDetailLevel;
import ilog.tgo.graphic.IltLinkPort;
import ilog.tgo.graphic.internal.base.IltBaseElement;
import ilog.tgo.graphic.internal.decoration.IltPlinthDecoration;
import ilog.tgo.grprim.IltLineStyle;
import ilog.tgo.mapper.state.IltAlarmCountIconStyleValueProvider;
import ilog.tgo.mapper.state.IltAlarmCountLabelStyleValueProvider;
import ilog.tgo.model.IltAlarmSeverity;
import ilog.tgo.model.IltAlarmStateEnum;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectDefaultRenderer;
import ilog.tgo.resource.IltrColor;
import ilog.tgo.resource.IltrFont;
import ilog.tgo.resource.IltrImage;
import ilog.tgo.resource.IltrThickness;

import java.awt.Color;

/**
 * Holds only static initializers that fill a given style with default values; it is abstract and
 * has no instance members, so it is never instantiated.
 */
public abstract class IltStaticStyleInitialization {

    private static final int DEFAULT_MAX_SIZE = 180;
    private static final int DEFAULT_HEIGHT = 100;
    private static final int DEFAULT_WIDTH = 100;

    /**
     * Fills the style for IltObject: literal defaults first, then computed values. All of it
     * happens inside one startChangingStyleValues/endChangingStyleValues pair.
     */
    public static void InitIltObjectStyle(IlpStyle iltObjectStyle) {

        // The registrations below go to the shared initializer returned by GetInstance, not to the
        // style passed in. Each call to this method registers the same four keys again.
        IlpStyleManagerInitializer mInit = IlpStyleManagerInitializer.GetInstance();
        // IsVisible, IsSelectable, IsEditable and LinkPorts are registered here and also get
        // literal defaults further down. A key added to this list should be given a default as
        // well.
        mInit.registerKeyNotificationAsMandatory(IltObject.IsVisible);
        mInit.registerKeyNotificationAsMandatory(IltObject.IsSelectable);
        mInit.registerKeyNotificationAsMandatory(IltObject.IsEditable);
        mInit.registerKeyNotificationAsMandatory(IltObject.LinkPorts);

        // Every literal and value provider set below must stay between this call and
        // endChangingStyleValues at the end of the method.
        iltObjectStyle.startChangingStyleValues();
        // The array is a flat list of key/value pairs: even positions hold keys, odd positions
        // hold values. A null value is stored as the literal, for example a transparent background
        // or no border. Adding a key without its value shifts every later pair by one, so keys
        // become values, and the element count must stay even.
        iltObjectStyle.setLiterals(new Object[] {
            IltObject.LabelFont, IltrFont.NewFont("Helvetica12Regular", "sansserif", java.awt.Font.PLAIN, 12),
            IltObject.LabelAntialiasing, Boolean.TRUE,
            IltObject.LabelZoomable, Boolean.FALSE,
            IltObject.LabelForegroundColor, java.awt.Color.black,
            IltObject.LabelBackgroundColor, null, // transparent background
            IltObject.LabelBorderColor, null, // no border
            IltObject.LabelVisible, Boolean.TRUE,
            IltObject.AlarmBalloonShadowColor, IltrColor.AlarmBalloonShadow,
            IltObject.AlarmBalloonColor, IltrColor.AlarmBalloon,
            IltObject.AlarmBorderColor, null,
            IltObject.AlarmBorderThickness, new Integer(IltrThickness.AlarmBorderThickness),
            IltObject.AlarmBorderVisible, Boolean.TRUE,
            IltObject.AlarmBalloonTextFont, IltrFont.AlarmText,
            IltObject.AlarmBalloonTextAntialiasing, Boolean.TRUE,
            IltObject.AlarmBalloonTextForegroundColor, IltrColor.AlarmText,
            IltObject.AlarmBalloonTextBackgroundColor, null,
            IltObject.AlarmBalloonVisible, Boolean.TRUE,
            IltObject.AlarmBalloonPosition, new Integer(4),

            IltObject.AlarmBalloonContentsCollapsed, Boolean.TRUE,

            IltObject.AlarmCountFont, IltrFont.AlarmText,
            IltObject.AlarmCountAntialiasing, Boolean.TRUE,
            IltObject.AlarmCountForegroundColor, IltrColor.AlarmText,
            IltObject.AlarmCountBackgroundColor, null,
            IltObject.AlarmCountVisible, Boolean.TRUE,

            IltObject.PlinthColor, IltrColor.Plinth,
            IltObject.PlinthBrightColor, IltrColor.PlinthBright,
            IltObject.PlinthDarkColor, IltrColor.PlinthDark,
            IltObject.PlinthVisible, Boolean.TRUE,
            IltObject.PlinthHorizontalMargin, new Integer(IltPlinthDecoration.DefaultXMargin),
            IltObject.PlinthVerticalMargin, new Integer(IltPlinthDecoration.DefaultYMargin),

            IltObject.AlarmCriticalColor, IltrColor.AlarmCritical,
            IltObject.AlarmCriticalBrightColor, IltrColor.AlarmCriticalBright,
            IltObject.AlarmCriticalDarkColor, IltrColor.AlarmCriticalDark,
            IltObject.AlarmMajorColor, IltrColor.AlarmMajor,
            IltObject.AlarmMajorBrightColor, IltrColor.AlarmMajorBright,
            IltObject.AlarmMajorDarkColor, IltrColor.AlarmMajorDark,
            IltObject.AlarmMinorColor, IltrColor.AlarmMinor,
            IltObject.AlarmMinorBrightColor, IltrColor.AlarmMinorBright,
            IltObject.AlarmMinorDarkColor, IltrColor.AlarmMinorDark,
            IltObject.AlarmWarningColor, IltrColor.AlarmWarning,
            IltObject.AlarmWarningBrightColor, IltrColor.AlarmWarningBright,
            IltObject.AlarmWarningDarkColor, IltrColor.AlarmWarningDark,
            IltObject.AlarmUnknownColor, IltrColor.AlarmUnknown,
            IltObject.AlarmUnknownBrightColor, IltrColor.AlarmUnknownBright,
            IltObject.AlarmUnknownDarkColor, IltrColor.AlarmUnknownDark,
            IltObject.AlarmLossOfConnectivityColor, IltrColor.AlarmLossOfConnectivity,
            IltObject.AlarmLossOfConnectivityBrightColor, IltrColor.AlarmLossOfConnectivityBright,
            IltObject.AlarmLossOfConnectivityDarkColor, IltrColor.AlarmLossOfConnectivityDark,

            IltObject.IconsVisible, Boolean.TRUE,
            IltObject.InfoIconThreshold, new Integer(2),

            IltObject.InfoWindowBorderColor, IltrColor.InfoWindowBorder,
            IltObject.InfoWindowColor, IltrColor.InfoWindow,
            IltObject.InfoWindowShadowColor, IltrColor.InfoWindowShadow,
            IltObject.InfoWindowVisible, Boolean.TRUE,
            IltObject.InfoWindowTextFont, IltrFont.InfoWindowText,
            IltObject.InfoWindowTextAntialiasing, Boolean.TRUE,
            IltObject.InfoWindowTextForegroundColor, IltrColor.InfoWindowText,
            IltObject.InfoWindowTextBackgroundColor, null,
            IltObject.InfoWindowAlwaysVisible, Boolean.FALSE,
            IltObject.SecondaryStateStackerPosition, new Integer(4),

            // Selection border
            IltObject.SelectionBorderForegroundColor, IltBaseElement.SelectionBorderColor,
            IltObject.SelectionBorderBackgroundColor, null,
            IltObject.SelectionBorderLineStyle, null,
            IltObject.SelectionBorderThickness, new Integer(IltrThickness.SelectionBorderThickness),

            // Dotted border
            IltObject.DottedBorderForegroundColor, new java.awt.Color(120, 120, 120),
            IltObject.DottedBorderBackgroundColor, null,
            IltObject.DottedBorderLineStyle, IltLineStyle.NewAlternatingLineStyle(new double[] {1, 1}),

            IltObject.LineStyle, IltLineStyle.Solid,
            IltObject.Pattern, null,
            IltObject.BorderPattern, null,
            IltObject.ForegroundColor, IltrColor.BaseElementActive,
            IltObject.BackgroundColor, null, // transparent
            IltObject.ReliefBorders, Boolean.TRUE,
            IltObject.BorderWidth, new Float(1),
            IltObject.BorderColor, IltrColor.BaseElementActiveBright,
            IltObject.BorderColor2, IltrColor.BaseElementActiveDark,
            IltObject.BorderLineStyle, null,

            IltObject.IsVisible, Boolean.TRUE,
            IltObject.IsSelectable, Boolean.TRUE,
            IltObject.IsEditable, Boolean.FALSE,
            IltObject.Alpha, new Float(1f),

            // Logical representation
            IltObject.LogicalLabelFont, IltrFont.LogicalElementText,
            IltObject.LogicalLabelAntialiasing, Boolean.TRUE,

            IltObject.LogicalWidth, new Integer(110),
            IltObject.LogicalHeight, new Integer(27),
            IltObject.LogicalBorderThickness, new Integer(IltrThickness.LogicalElementReliefThickness),
            IltObject.IsLogical, Boolean.FALSE,
            IltObject.CanBeLogical, Boolean.TRUE,
            IltObject.ForcedWidth, new Float(0),
            IltObject.CenterWidth, new Float(3.0f),

            IltObject.DetailLevel, IltDetailLevel.MaximumDetails,

            IltObject.ContainerStatusVisible, Boolean.TRUE,
            IltObject.ContainerExpansionIconVisible, Boolean.TRUE,
            IltObject.ContainerOutsideExpansionIconVisible, Boolean.FALSE,
            IltObject.ContainerCollapseIconVisible, Boolean.TRUE,

            IltObject.Direction, new Integer(2),

            IltObject.AlarmColorVisible, Boolean.TRUE,
            IltObject.AlarmsAsMarks, Boolean.FALSE,
            IltObject.PrimaryAlarmState, IltAlarmStateEnum.Raw,
            IltObject.AbbreviateBalloonAlarmCount, Boolean.FALSE,
            IltObject.AbbreviateBaseAlarmCount, Boolean.FALSE,
            IltObject.MultilineBaseAlarmCount, Boolean.FALSE,
            IltObject.ListPrimaryAlarmState, Boolean.FALSE,
            IltObject.ListSecondaryAlarmState, Boolean.TRUE,

            IltObject.LabelPosition, new Integer(8),
            IltObject.LabelOffset, new IlpPoint(0f, 0f),
            IltObject.LabelDirection, new Integer(2),

            IltObject.TinyAlarmBorderThickness, new Integer(IltrThickness.TinyAlarmBorderThickness),
            IltObject.TinyBorderThickness, new Integer(IltrThickness.TinyElementReliefThickness),
            IltObject.TinyLabelAntialiasing, Boolean.FALSE,
            IltObject.TinyLabelFont, IltrFont.TinyElementText,

            IltObject.TrapLinkFailureColor, IltrColor.TrapLinkFailure,
            IltObject.TrapLinkFailureBrightColor, IltrColor.TrapLinkFailureBright,
            IltObject.TrapLinkFailureDarkColor, IltrColor.TrapLinkFailureDark,

            IltObject.TrapAuthenticationFailureColor, IltrColor.TrapAuthenticationFailure,
            IltObject.TrapAuthenticationFailureBrightColor, IltrColor.TrapAuthenticationFailureBright,
            IltObject.TrapAuthenticationFailureDarkColor, IltrColor.TrapAuthenticationFailureDark,

            IltObject.TrapEGPNeighborLossColor, IltrColor.TrapEGPNeighborLoss,
            IltObject.TrapEGPNeighborLossBrightColor, IltrColor.TrapEGPNeighborLossBright,
            IltObject.TrapEGPNeighborLossDarkColor, IltrColor.TrapEGPNeighborLossDark,

            IltObject.TrapColdStartColor, IltrColor.TrapColdStart,
            IltObject.TrapColdStartBrightColor, IltrColor.TrapColdStartBright,
            IltObject.TrapColdStartDarkColor, IltrColor.TrapColdStartDark,

            IltObject.TrapWarmStartColor, IltrColor.TrapWarmStart,
            IltObject.TrapWarmStartBrightColor, IltrColor.TrapWarmStartBright,
            IltObject.TrapWarmStartDarkColor, IltrColor.TrapWarmStartDark,

            IltObject.LinkPorts, new IltLinkPort[] {
                IltLinkPort.Top,
                IltLinkPort.Bottom,
                IltLinkPort.Left,
                IltLinkPort.Right,
                IltLinkPort.Center},
            IltObject.PassiveIconVisible, Boolean.FALSE,
            IltObject.PassiveIcon, IltrImage.Passive,

            IltObject.ShortcutIconVisible, Boolean.TRUE,
            IltObject.BaseStyleEnabled, Boolean.TRUE,

            IltObject.AlarmLossOfConnectivityOverride, Boolean.TRUE,

            IlpObjectKeys.BackgroundColor, null,
            IlpObjectKeys.ForegroundColor, new java.awt.Color(192, 192, 192, 128),
            IlpObjectKeys.GraphicRenderer, new IltObjectDefaultRenderer(),

            IlpObjectKeys.FillStyle, new Integer(5),

            IlpObjectKeys.TableRowHeight, new Integer(21),

            IlpObjectKeys.TableColumnOrder,
            "graphicRepresentation,name,newAlarmCount,alarmCount,primaryState,secondaryStates",

            IltObject.ShortcutIconMap, getShortcutImageMap()
        });

        // Use the existence of the MappedColor as a criteria for having alarm color
        iltObjectStyle.setValueProvider(IltObject.HasAlarmColor, new IlpRemoteStyleValueProvider(IltObject.MappedColor) {
            // The declared value type is Boolean because getValue below only ever returns
            // Boolean.TRUE or Boolean.FALSE.
            @Override
            public Class getValueType() {
                return Boolean.class;
            }
            // HasAlarmColor is derived from MappedColor rather than stored. It is TRUE only when
            // MappedColor resolves to a java.awt.Color.
            @Override
            public Object getValue(IlpKey key, IlpStyle style) {
                IlpStyle mappedColorStyle = getStyle(style);
                // instanceof is false for null, so a null value, a not-found result or a value of
                // any other type all give FALSE.
                Object mappedColor = mappedColorStyle.getValueOrNotFound(IltObject.MappedColor, style);
                if (mappedColor instanceof Color) {
                    return Boolean.TRUE;
                } else {
                    return Boolean.FALSE;
                }
            }
        }, true);

        // The label text and the subnetwork title (next call) both read NameAttribute. Changing
        // that attribute changes both.
        iltObjectStyle.setValueProvider(
            IlpObjectKeys.LabelString,
            new IlpAttributeStyleValueProvider(IltObject.NameAttribute),
            true);
        iltObjectStyle.setValueProvider(
            IlpObjectKeys.SubnetworkTitle,
            new IlpAttributeStyleValueProvider(IltObject.NameAttribute),
            true);

        // ListPrimaryState is computed by the provider defined on IltObject rather than given a
        // literal value.
        IltObject.ListPrimaryStateStyleValueProvider vp = new IltObject.ListPrimaryStateStyleValueProvider();
        iltObjectStyle.setValueProvider(IltObject.ListPrimaryState, vp, true);

        //helper value provider for AlarmCountLabel & AlarmCountIcon style value
        iltObjectStyle.setValueProvider(IltObject.AlarmCountLabel,
                                        new IltAlarmCountLabelStyleValueProvider(2, -1),
                                        true);
        // The icon provider takes the same arguments as the label provider above, so the base
        // count label and icon are built with matching settings.
        iltObjectStyle.setValueProvider(IltObject.AlarmCountIcon,
                                        new IltAlarmCountIconStyleValueProvider(2, -1),
                                        true);
        // The balloon count label and icon differ from the base count providers only in the first
        // constructor argument: 0 instead of 2.
        iltObjectStyle.setValueProvider(IltObject.AlarmBalloonCountLabel,
                                        new IltAlarmCountLabelStyleValueProvider(0, -1),
                                        true);
        // Keep these arguments equal to the balloon label provider above so the balloon label and
        // icon stay consistent.
        iltObjectStyle.setValueProvider(IltObject.AlarmBalloonCountIcon,
                                        new IltAlarmCountIconStyleValueProvider(0, -1),
                                        true);

        // Add default translations of the basic keys...
        iltObjectStyle.setValueProvider(IltObject.AlarmCriticalAbbreviation,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm_Critical_Short"),
                                        true);
        // Every abbreviation and description below reads the same bundle,
        // ilog.tgo.messages.JTGOMessages. Only the resource key changes: the short form uses the
        // key with the _Short suffix.
        iltObjectStyle.setValueProvider(IltObject.AlarmCriticalDescription,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm_Critical"),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.AlarmMajorAbbreviation,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm_Major_Short"),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.AlarmMajorDescription,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm_Major"),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.AlarmMinorAbbreviation,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm_Minor_Short"),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.AlarmMinorDescription,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm_Minor"),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.AlarmWarningAbbreviation,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm_Warning_Short"),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.AlarmWarningDescription,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm_Warning"),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.AlarmUnknownAbbreviation,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm_Unknown_Short"),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.AlarmUnknownDescription,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm_Unknown"),
                                        true);
        // Loss of connectivity gets only an abbreviation here, with no matching description key.
        iltObjectStyle.setValueProvider(IltObject.AlarmLossOfConnectivityAbbreviation,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm_Loss_of_Connectivity_Short"),
                                        true);
        // The style key and the resource key are named differently here: AlarmNotReporting reads
        // Alarm_Not_Responding_Short. Rename them together if either changes.
        iltObjectStyle.setValueProvider(IltObject.AlarmNotReportingAbbreviation,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Alarm_Not_Responding_Short"),
                                        true);
        // Trap types follow the same pattern as alarms: an abbreviation from the _Short key and a
        // description from the plain key.
        iltObjectStyle.setValueProvider(IltObject.TrapLinkFailureAbbreviation,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Trap_LinkFailure_Short"),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.TrapLinkFailureDescription,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Trap_LinkFailure"),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.TrapAuthenticationFailureAbbreviation,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Trap_AuthenticationFailure_Short"),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.TrapAuthenticationFailureDescription,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Trap_AuthenticationFailure"),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.TrapEGPNeighborLossAbbreviation,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Trap_EGPNeighborLoss_Short"),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.TrapEGPNeighborLossDescription,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Trap_EGPNeighborLoss"),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.TrapColdStartAbbreviation,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Trap_ColdStart_Short"),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.TrapColdStartDescription,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Trap_ColdStart"),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.TrapWarmStartAbbreviation,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Trap_WarmStart_Short"),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.TrapWarmStartDescription,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.Trap_WarmStart"),
                                        true);
        // The SNMP system entries are also read from the same bundle, keyed by the SNMP_System_
        // prefix.
        iltObjectStyle.setValueProvider(IltObject.SNMPSystemDescription,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.SNMP_System_Description"),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.SNMPSystemContact,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.SNMP_System_Contact"),
                                        true);
        iltObjectStyle.setValueProvider(IltObject.SNMPSystemLocation,
                                        new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages", "ilog.tgo.SNMP_System_Location"),
                                        true);

        // Closes the batch opened by startChangingStyleValues. Nothing that changes the style may
        // be placed after this call.
        iltObjectStyle.endChangingStyleValues();

    }

    /**
     * Fills the style for alarm severities. The severity maps are set as literals, and the label
     * background color is derived from the severity color map.
     */
    public static void InitIltAlarmSeverityStyle(IlpStyle iltAlarmSeverityStyle) {

        iltAlarmSeverityStyle.startChangingStyleValues();
        // Both maps are stored as literals under keys on IltObject. The mapper below refers to
        // AlarmSeverityColorMap by key, so that key must keep holding the color map.
        iltAlarmSeverityStyle.setLiterals(new Object[] {
            IltObject.AlarmSeverityDescriptionMap,
            getSeverityDescriptionMap(),

            IltObject.AlarmSeverityColorMap,
            getSeverityColorMap()
            });

        IlpAttributeStyleValueProvider keyProvider = null;

        // By default the color of the label is the severity color
        keyProvider = new IlpAttributeStyleValueProvider(IltAlarmSeverity.class);
        // Looks the IltAlarmSeverity attribute value up in AlarmSeverityColorMap. For example, a
        // Critical severity resolves to whatever color the map holds for it. The mapped value is
        // typed as Object at this stage.
        IlpStyleValueMapper   provider2 = new IlpStyleValueMapper(
            keyProvider,
            IltObject.AlarmSeverityColorMap,
            java.lang.Object.class);
        // Narrows the mapped value to java.awt.Color, the type the label color key expects.
        IlpObjectStyleValueModifier   provider3 = new IlpObjectStyleValueModifier(
            provider2,
            java.awt.Color.class);
        // The severity color is applied as the label's background color, not its foreground.
        iltAlarmSeverityStyle.setValueProvider(
            IlpAttributeKeys.LabelBackgroundColor,
            provider3,
            true);

        // Closes the batch opened at the top of this method. All the setters above must stay
        // inside it.
        iltAlarmSeverityStyle.endChangingStyleValues();
    }

}
