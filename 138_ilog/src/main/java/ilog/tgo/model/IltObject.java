package ilog.tgo.model;

import ilog.cpl.IlpSystem;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.IlpPosition;
import ilog.cpl.graphic.IlpPositionSource;
import ilog.cpl.model.IlpAbstractClass;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpComputedAttribute;
import ilog.cpl.model.IlpDefaultObject;
import ilog.cpl.model.IlpExtendedAttributeGroup;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpObjectSupport;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;
import ilog.cpl.style.IlpAbstractStyle;
import ilog.cpl.style.IlpAbstractStyleValueProvider;
import ilog.cpl.style.IlpRemoteStyleValueProvider;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleManager;
import ilog.cpl.style.internal.IlpStyleManagerInitializer;
import ilog.cpl.style.key.IlpBooleanKey;
import ilog.cpl.style.key.IlpColorKey;
import ilog.cpl.style.key.IlpEnumArrayKey;
import ilog.cpl.style.key.IlpEnumKey;
import ilog.cpl.style.key.IlpFloatKey;
import ilog.cpl.style.key.IlpFontKey;
import ilog.cpl.style.key.IlpImageKey;
import ilog.cpl.style.key.IlpIntegerKey;
import ilog.cpl.style.key.IlpKey;
import ilog.cpl.style.key.IlpLineStyleKey;
import ilog.cpl.style.key.IlpPatternKey;
import ilog.cpl.style.key.IlpPointKey;
import ilog.cpl.style.key.IlpStringKey;
import ilog.cpl.style.key.IlpValueMapKey;
import ilog.cpl.util.IlpIDGenerator;
import ilog.tgo.attacher.IltAttacherInfo;
import ilog.tgo.attacher.IltAttacherInfoController;
import ilog.tgo.attacher.IltObjectAttacherConfigurator;
import ilog.tgo.composite.IltcCompositeGrapher;
import ilog.tgo.composite.IltcCompositeManager;
import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.graphic.IltBaseStyle;
import ilog.tgo.graphic.IltBaseStyleMapping;
import ilog.tgo.graphic.IltCompositeGrapher;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltCompositeInteractions;
import ilog.tgo.graphic.IltDetailLevel;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.graphic.IltGraphicSettings;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.IltLinkPort;
import ilog.tgo.graphic.IltLogicalPolyPoints;
import ilog.tgo.graphic.IltLogicalPolygon;
import ilog.tgo.graphic.IltLogicalPolyline;
import ilog.tgo.graphic.IltObjectInteractor;
import ilog.tgo.graphic.IltObjectInteractorContext;
import ilog.tgo.graphic.internal.IltComputeAmount;
import ilog.tgo.graphic.internal.IltGraphicMultiplexer;
import ilog.tgo.graphic.internal.IltGraphicRepresentationStyle;
import ilog.tgo.graphic.internal.IltGraphicSetting;
import ilog.tgo.graphic.internal.IltGraphicUpdate;
import ilog.tgo.graphic.internal.IltInfoIconData;
import ilog.tgo.graphic.internal.IltObjectLegend;
import ilog.tgo.graphic.internal.base.IltBaseElement;
import ilog.tgo.graphic.internal.base.IltTinyElementBase;
import ilog.tgo.grprim.IltLineStyle;
import ilog.tgo.mapper.IltObjectMapper;
import ilog.tgo.mapper.IltObjectMapperConfigurator;
import ilog.tgo.mapper.attribute.IltDefaultMapAttributeStrategy;
import ilog.tgo.mapper.attribute.IltObjectSystemMapper;
import ilog.tgo.mapper.state.IltAlarmCountUtils;
import ilog.tgo.mapper.state.IltDefaultListPrimaryStateStrategy;
import ilog.tgo.mapper.state.IltDefaultListSecondaryStateStrategy;
import ilog.tgo.model.attribute.IltAttribute;
import ilog.tgo.model.attribute.IltGraphicRepresentationAttributeType;
import ilog.tgo.model.attribute.IltShortcutAttributeType;
import ilog.tgo.model.internal.IltContainment;
import ilog.tgo.model.internal.IltGraphicChangedEventMulticaster;
import ilog.tgo.model.internal.IltStateChangedEventMulticaster;
import ilog.tgo.model.state.event.IltObjectStateEvent;
import ilog.tgo.model.state.event.IltObjectStateListener;
import ilog.tgo.resource.IltrColor;
import ilog.tgo.resource.IltrFont;
import ilog.tgo.resource.IltrThickness;
import ilog.tgo.resource.internal.IltrString;
import ilog.tgo.util.IltWithProperties;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;
import ilog.util.IlEnum;
import ilog.util.IlEnumInfo;
import ilog.util.internal.IlAVector;
import ilog.util.internal.IlEmptyEnumerator;
import ilog.views.IlvGraphic;
import ilog.views.IlvObjectInteractorContext;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.lang.reflect.Constructor;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * Base class for all business objects in the TGO API.
 * <p> Instances of subclasses of IltObject are visualized using graphics
 * that are recomputed when the object or its state changes.
 * <p> IltObject and all of its subclasses are instances of IlpObject.
 *
 * @see ilog.tgo.model.IltObjectState
 * @see ilog.tgo.graphic.IltGraphic
 */
public abstract class IltObject extends IlpDefaultObject 
implements IltObjectStateListener, IltWithProperties, IltStateHolder {

	/**
	 * The metainformation object for this class.
	 */
	public static IltObjectInfo metainfo;

    /** The state of this object. */
    private IltObjectState state;

	/**
	 * The name of any business object.
	 */
	public static IltAttribute NameAttribute;
	/**
	 * The graphic representation of any business object.
	 */
	public static IlpComputedAttribute GraphicRepresentationAttribute;
	/**
	 * The state of any business object.
	 */
	public static IltAttribute ObjectStateAttribute;
	/**
	 * The position of any business object.
	 */
	public static IltAttribute PositionAttribute;
	/**
	 * The computed attribute for the new alarm count.
	 */
	public static IlpAttribute NewAlarmCountAttribute;
	/**
	 * The computed attribute for the new impact alarm count.
	 */
	public static IlpAttribute NewImpactAlarmCountAttribute;
	/**
	 * The computed attribute for the total alarm count.
	 */
	public static IlpAttribute AlarmCountAttribute;
	/**
	 * The computed attribute for the total impact alarm count.
	 */
	public static IlpAttribute ImpactAlarmCountAttribute;
	/**
	 * The computed attribute for the highest new alarm severity.
	 */
	public static IlpAttribute NewAlarmHighestSeverityAttribute;
	/**
	 * The computed attribute for the highest new impact alarm severity.
	 */
	public static IlpAttribute NewImpactAlarmHighestSeverityAttribute;
	/**
	 * The computed attribute for the highest alarm severity.
	 */
	public static IlpAttribute AlarmHighestSeverityAttribute;
	/**
	 * The computed attribute for the highest impact alarm severity.
	 */
	public static IlpAttribute ImpactAlarmHighestSeverityAttribute;
	/**
	 * The computed attribute for the highest acknowledged alarm severity.
	 */
	public static IlpAttribute AckAlarmHighestSeverityAttribute;
	/**
	 * The computed attribute for the highest acknowledged impact alarm
	 * severity.
	 */
	public static IlpAttribute AckImpactAlarmHighestSeverityAttribute;
	/**
	 * The computed attribute for the number of new alarms.
	 */
	public static IlpAttribute NewAlarmCountNumberAttribute;
	/**
	 * The computed attribute for the number of new impact alarms.
	 */
	public static IlpAttribute NewImpactAlarmCountNumberAttribute;
	/**
	 * The computed attribute for the total number of alarms.
	 */
	public static IlpAttribute AlarmCountNumberAttribute;
	/**
	 * The computed attribute for the total number of impact alarms.
	 */
	public static IlpAttribute ImpactAlarmCountNumberAttribute;
	/**
	 * The computed attribute for the primary state.
	 */
	public static IlpAttribute PrimaryStateAttribute;
	/**
	 * The computed attribute for the secondary states.
	 */
	public static IlpAttribute SecondaryStatesAttribute;
	/**
	 * The logical type of any business object.
	 */
	public static IltAttribute LogicalTypeAttribute;
	/**
	 * The tiny type of any business object.
	 */
	public static IltAttribute TinyTypeAttribute;
	/**
	 * The visibility of an object.
	 */
	public static IlpBooleanKey IsVisible;
	/**
	 * The selectable status of an object.
	 */
	public static IlpBooleanKey IsSelectable;
	/**
	 * The editable status of an object.
	 */
	public static IlpBooleanKey IsEditable;
	/**
	 * The transparency value of the object.
	 */
	public static IlpFloatKey Alpha;
	/**
	 * The font of the object's label.
	 */
	public static IlpFontKey LabelFont;
	/**
	 * Whether the object's label is rendered using antialiasing.
	 */
	public static IlpBooleanKey LabelAntialiasing;
	/**
	 * Specifies whether the label scales with zoom or not.
	 */
	public static IlpBooleanKey LabelZoomable;
	/**
	 * The text color of the object's label.
	 */
	public static IlpColorKey LabelForegroundColor;
	/**
	 * The background color of the object's label.
	 */
	public static IlpColorKey LabelBackgroundColor;
	/**
	 * The border color of the object's label.
	 */
	public static IlpColorKey LabelBorderColor;
	/**
	 * The visibility of the label.
	 */
	public static IlpBooleanKey LabelVisible;
	/**
	 * Maps alarm severities to their colors.
	 */
	public static IlpValueMapKey AlarmSeverityColorMap;
	/**
	 * Maps alarm severities to their descriptions.
	 */
	public static IlpValueMapKey AlarmSeverityDescriptionMap;
	/**
	 * The color for critical alarms.
	 */
	public static IlpColorKey AlarmCriticalColor;
	/**
	 * The bright color for critical alarms.
	 */
	public static IlpColorKey AlarmCriticalBrightColor;
	/**
	 * The dark color for critical alarms.
	 */
	public static IlpColorKey AlarmCriticalDarkColor;
	/**
	 * The abbreviation for a critical alarm.
	 */
	public static IlpStringKey AlarmCriticalAbbreviation;
	/**
	 * The description of a critical alarm.
	 */
	public static IlpStringKey AlarmCriticalDescription;
	/**
	 * The color for major alarms.
	 */
	public static IlpColorKey AlarmMajorColor;
	/**
	 * The bright color for major alarms.
	 */
	public static IlpColorKey AlarmMajorBrightColor;
	/**
	 * The dark color for major alarms.
	 */
	public static IlpColorKey AlarmMajorDarkColor;
	/**
	 * The abbreviation for a major alarm.
	 */
	public static IlpStringKey AlarmMajorAbbreviation;
	/**
	 * The description of a major alarm.
	 */
	public static IlpStringKey AlarmMajorDescription;
	/**
	 * The color for minor alarms.
	 */
	public static IlpColorKey AlarmMinorColor;
	/**
	 * The bright color for minor alarms.
	 */
	public static IlpColorKey AlarmMinorBrightColor;
	/**
	 * The dark color for minor alarms.
	 */
	public static IlpColorKey AlarmMinorDarkColor;
	/**
	 * The abbreviation for a minor alarm.
	 */
	public static IlpStringKey AlarmMinorAbbreviation;
	/**
	 * The description of a minor alarm.
	 */
	public static IlpStringKey AlarmMinorDescription;
	/**
	 * The color for warning alarms.
	 */
	public static IlpColorKey AlarmWarningColor;
	/**
	 * The bright color for warning alarms.
	 */
	public static IlpColorKey AlarmWarningBrightColor;
	/**
	 * The dark color for warning alarms.
	 */
	public static IlpColorKey AlarmWarningDarkColor;
	/**
	 * The abbreviation for a warning alarm.
	 */
	public static IlpStringKey AlarmWarningAbbreviation;
	/**
	 * The description of a warning alarm.
	 */
	public static IlpStringKey AlarmWarningDescription;
	/**
	 * The color for unknown alarms.
	 */
	public static IlpColorKey AlarmUnknownColor;
	/**
	 * The bright color for unknown alarms.
	 */
	public static IlpColorKey AlarmUnknownBrightColor;
	/**
	 * The dark color for unknown alarms.
	 */
	public static IlpColorKey AlarmUnknownDarkColor;
	/**
	 * The abbreviation for an unknown alarm.
	 */
	public static IlpStringKey AlarmUnknownAbbreviation;
	/**
	 * The description of an unknown alarm.
	 */
	public static IlpStringKey AlarmUnknownDescription;
	/**
	 * The color for loss of connectivity alarms.
	 */
	public static IlpColorKey AlarmLossOfConnectivityColor;
	/**
	 * The bright color for loss of connectivity alarms.
	 */
	public static IlpColorKey AlarmLossOfConnectivityBrightColor;
	/**
	 * The dark color for loss of connectivity alarms.
	 */
	public static IlpColorKey AlarmLossOfConnectivityDarkColor;
	/**
	 * The abbreviation for a loss of connectivity alarm.
	 */
	public static IlpStringKey AlarmLossOfConnectivityAbbreviation;
	/**
	 * The background color of the alarm balloons.
	 */
	public static IlpColorKey AlarmBalloonColor;
	/**
	 * The shadow color of the alarm balloons.
	 */
	public static IlpColorKey AlarmBalloonShadowColor;
	/**
	 * The font of the text displayed in the alarm balloons.
	 */
	public static IlpFontKey AlarmBalloonTextFont;
	/**
	 * Whether the alarm balloon text is rendered using antialiasing or not.
	 * Default value is <code>true</code>.
	 */
	public static IlpBooleanKey AlarmBalloonTextAntialiasing;
	/**
	 * The color of the text displayed in the alarm balloons.
	 */
	public static IlpColorKey AlarmBalloonTextForegroundColor;
	/**
	 * The background color of the text displayed in the alarm balloons.
	 */
	public static IlpColorKey AlarmBalloonTextBackgroundColor;
	/**
	 * Controls whether or not the alarm balloon is shown.
	 */
	public static IlpBooleanKey AlarmBalloonVisible;
	/**
	 * Controls whether or not the alarm counts in the alarm balloons are
	 * abbreviated.
	 */
	public static IlpBooleanKey AbbreviateBalloonAlarmCount;
	/**
	 * Controls whether or not the alarm counts in the base element are
	 * abbreviated.
	 */
	public static IlpBooleanKey AbbreviateBaseAlarmCount;
	/**
	 * Controls whether the alarm balloon contents are drawn collapsed.
	 */
	public static IlpBooleanKey AlarmBalloonContentsCollapsed;
	/**
	 * The position of the alarm balloons relative to the base element.
	 */
	public static IlpIntegerKey AlarmBalloonPosition;
	/**
	 * The font of the text displayed in the alarm count.
	 */
	public static IlpFontKey AlarmCountFont;
	/**
	 * Whether the alarm count text is rendered using antialiasing or not.
	 * Default value is <code>true</code>.
	 */
	public static IlpBooleanKey AlarmCountAntialiasing;
	/**
	 * The color of the text displayed in the alarm count.
	 */
	public static IlpColorKey AlarmCountForegroundColor;
	/**
	 * The background color of the text displayed in the alarm count.
	 */
	public static IlpColorKey AlarmCountBackgroundColor;
	/**
	 * Controls whether or not the alarm count is shown.
	 */
	public static IlpBooleanKey AlarmCountVisible;
	/**
	 * The color of the alarm border.
	 */
	public static IlpColorKey AlarmBorderColor;
	/**
	 * The thickness of the alarm border.
	 */
	public static IlpIntegerKey AlarmBorderThickness;
	/**
	 * The visibility of the alarm border.
	 */
	public static IlpBooleanKey AlarmBorderVisible;
	/**
	 * Controls whether the associated object has an alarm color attached.
	 */
	public static IlpBooleanKey HasAlarmColor;
	/**
	 * Controls whether alarm colors are visible.
	 */
	public static IlpBooleanKey AlarmColorVisible;
	/**
	 * Controls whether the alarms are drawn as marks.
	 */
	public static IlpBooleanKey AlarmsAsMarks;
	/**
	 * The first border color.
	 */
	public static IlpColorKey BorderColor;
	/**
	 * The second border color.
	 */
	public static IlpColorKey BorderColor2;
	/**
	 * The foreground color of this object.
	 */
	public static IlpColorKey ForegroundColor;
	/**
	 * The background color of this object.
	 */
	public static IlpColorKey BackgroundColor;
	/**
	 * The line style of the object.
	 */
	public static IlpLineStyleKey LineStyle;
	/**
	 * The pattern of the object.
	 */
	public static IlpPatternKey Pattern;
	/**
	 * The line style of the border.
	 */
	public static IlpLineStyleKey BorderLineStyle;
	/**
	 * The pattern of the border.
	 */
	public static IlpPatternKey BorderPattern;
	/**
	 * Whether the borders are drawn in relief.
	 */
	public static IlpBooleanKey ReliefBorders;
	/**
	 * The width of the border.
	 */
	public static IlpFloatKey BorderWidth;
	/**
	 * The detail level of the composite graphic.
	 */
	public static IlpEnumKey DetailLevel;
	/**
	 * The plinth color of this object.
	 */
	public static IlpColorKey PlinthColor;
	/**
	 * The bright plinth color of this object.
	 */
	public static IlpColorKey PlinthBrightColor;
	/**
	 * The dark plinth color of this object.
	 */
	public static IlpColorKey PlinthDarkColor;
	/**
	 * Controls whether the plinth is visible.
	 */
	public static IlpBooleanKey PlinthVisible;
	/**
	 * Controls whether the icons are visible.
	 */
	public static IlpBooleanKey IconsVisible;
	/**
	 * The number of information windows from which an information icon is
	 * displayed.
	 */
	public static IlpIntegerKey InfoIconThreshold;
	/**
	 * The border color of the information windows.
	 */
	public static IlpColorKey InfoWindowBorderColor;
	/**
	 * The background color of the information windows.
	 */
	public static IlpColorKey InfoWindowColor;
	/**
	 * The shadow color of the information windows.
	 */
	public static IlpColorKey InfoWindowShadowColor;
	/**
	 * Controls whether the information windows are visible.
	 */
	public static IlpBooleanKey InfoWindowVisible;
	/**
	 * The font of the text displayed in the information windows. 
	 */
	public static IlpFontKey InfoWindowTextFont;
	/**
	 * Whether the information window text is rendered using antialiasing or
	 * not.
	 */
	public static IlpBooleanKey InfoWindowTextAntialiasing;
	/**
	 * The position of the secondary state display relative to the base
	 * element.
	 */
	public static IlpIntegerKey SecondaryStateStackerPosition;
	/**
	 * The color of the text displayed in the information windows.
	 */
	public static IlpColorKey InfoWindowTextForegroundColor;
	/**
	 * The background color of the text displayed in the information windows.
	 */
	public static IlpColorKey InfoWindowTextBackgroundColor;
	/**
	 * Controls whether the information windows are always visible.
	 */
	public static IlpBooleanKey InfoWindowAlwaysVisible;
	/**
	 * Controls whether the primary state is listed.
	 * @see #PrimaryStateAttribute
	 */
	public static IlpBooleanKey ListPrimaryState;
	/**
	 * The foreground color of the selection border.
	 */
	public static IlpColorKey SelectionBorderForegroundColor;
	/**
	 * The background color of the selection border.
	 */
	public static IlpColorKey SelectionBorderBackgroundColor;
	/**
	 * The line style of the selection border.
	 */
	public static IlpLineStyleKey SelectionBorderLineStyle;
	/**
	 * The thickness of the selection border.
	 */
	public static IlpIntegerKey SelectionBorderThickness;
	/**
	 * The foreground color of the dotted border.
	 */
	public static IlpColorKey DottedBorderForegroundColor;
	/**
	 * The background color of the dotted border.
	 */
	public static IlpColorKey DottedBorderBackgroundColor;
	/**
	 * The line style of the dotted border.
	 */
	public static IlpLineStyleKey DottedBorderLineStyle;
	/**
	 * Controls whether the tiny representation is used.
	 */
	public static IlpBooleanKey IsTiny;
	/**
	 * The font of the text displayed in a tiny representation.
	 */
	public static IlpFontKey TinyLabelFont;
	/**
	 * Whether the tiny label text is rendered using antialiasing or not.
	 */
	public static IlpBooleanKey TinyLabelAntialiasing;
	/**
	 * The border thickness of the tiny representation.
	 */
	public static IlpIntegerKey TinyBorderThickness;
	/**
	 * The alarm border thickness of the tiny representation.
	 */
	public static IlpIntegerKey TinyAlarmBorderThickness;
	/**
	 * Controls whether the logical representation is used.
	 */
	public static IlpBooleanKey IsLogical;
	/**
	 * The font of the text displayed in a logical representation.
	 */
	public static IlpFontKey LogicalLabelFont;
	/**
	 * Whether the logical label text is rendered using antialiasing or not.
	 */
	public static IlpBooleanKey LogicalLabelAntialiasing;
	/**
	 * The width of the logical representation.
	 */
	public static IlpIntegerKey LogicalWidth;
	/**
	 * The height of the logical representation.
	 */
	public static IlpIntegerKey LogicalHeight;
	/**
	 * The border thickness of the logical representation.
	 */
	public static IlpIntegerKey LogicalBorderThickness;
	/**
	 * The center width of the base element.
	 */
	public static IlpFloatKey CenterWidth;
	/**
	 * The forced width of the base element.
	 */
	public static IlpFloatKey ForcedWidth;
	/**
	 * The direction of the base element.
	 */
	public static IlpIntegerKey Direction;
	/**
	 * The visibility of the status indicator of a container.
	 */
	public static IlpBooleanKey ContainerStatusVisible;
	/**
	 * The visibility of the expansion indicator of a container.
	 */
	public static IlpBooleanKey ContainerExpansionIconVisible;
	/**
	 * The visibility of the expansion indicator of a container, outside
	 * the base element.
	 */
	public static IlpBooleanKey ContainerOutsideExpansionIconVisible;
	/**
	 * The visibility of the collapse indicator of a container.
	 */
	public static IlpBooleanKey ContainerCollapseIconVisible;
	/**
	 * The label position.
	 */
	public static IlpIntegerKey LabelPosition;
	/**
	 * The label offset.
	 */
	public static IlpPointKey LabelOffset;
	/**
	 * The label direction.
	 */
	public static IlpIntegerKey LabelDirection;
	/**
	 * The color for the link failure trap.
	 */
	public static IlpColorKey TrapLinkFailureColor;
	/**
	 * The bright color for the link failure trap.
	 */
	public static IlpColorKey TrapLinkFailureBrightColor;
	/**
	 * The dark color for the link failure trap.
	 */
	public static IlpColorKey TrapLinkFailureDarkColor;
	/**
	 * The abbreviation for a link failure trap.
	 */
	public static IlpStringKey TrapLinkFailureAbbreviation;
	/**
	 * The description of a link failure trap.
	 */
	public static IlpStringKey TrapLinkFailureDescription;
	/**
	 * The color for the authentication failure trap.
	 */
	public static IlpColorKey TrapAuthenticationFailureColor;
	/**
	 * The bright color for the authentication failure trap.
	 */
	public static IlpColorKey TrapAuthenticationFailureBrightColor;
	/**
	 * The dark color for the authentication failure trap.
	 */
	public static IlpColorKey TrapAuthenticationFailureDarkColor;
	/**
	 * The abbreviation for an authentication failure trap.
	 */
	public static IlpStringKey TrapAuthenticationFailureAbbreviation;
	/**
	 * The description of an authentication failure trap.
	 */
	public static IlpStringKey TrapAuthenticationFailureDescription;
	/**
	 * The color for the EGP neighbor loss trap.
	 */
	public static IlpColorKey TrapEGPNeighborLossColor;
	/**
	 * The bright color for the EGP neighbor loss trap.
	 */
	public static IlpColorKey TrapEGPNeighborLossBrightColor;
	/**
	 * The dark color for the EGP neighbor loss trap.
	 */
	public static IlpColorKey TrapEGPNeighborLossDarkColor;
	/**
	 * The abbreviation for an EGP neighbor loss trap.
	 */
	public static IlpStringKey TrapEGPNeighborLossAbbreviation;
	/**
	 * The description of an EGP neighbor loss trap.
	 */
	public static IlpStringKey TrapEGPNeighborLossDescription;
	/**
	 * The color for the cold start trap.
	 */
	public static IlpColorKey TrapColdStartColor;
	/**
	 * The bright color for the cold start trap.
	 */
	public static IlpColorKey TrapColdStartBrightColor;
	/**
	 * The dark color for the cold start trap.
	 */
	public static IlpColorKey TrapColdStartDarkColor;
	/**
	 * The abbreviation for a cold start trap.
	 */
	public static IlpStringKey TrapColdStartAbbreviation;
	/**
	 * The description of a cold start trap.
	 */
	public static IlpStringKey TrapColdStartDescription;
	/**
	 * The color for the warm start trap.
	 */
	public static IlpColorKey TrapWarmStartColor;
	/**
	 * The bright color for the warm start trap.
	 */
	public static IlpColorKey TrapWarmStartBrightColor;
	/**
	 * The dark color for the warm start trap.
	 */
	public static IlpColorKey TrapWarmStartDarkColor;
	/**
	 * The abbreviation for a warm start trap.
	 */
	public static IlpStringKey TrapWarmStartAbbreviation;
	/**
	 * The description of a warm start trap.
	 */
	public static IlpStringKey TrapWarmStartDescription;
	/**
	 * The SNMP system description.
	 */
	public static IlpStringKey SNMPSystemDescription;
	/**
	 * The SNMP system contact.
	 */
	public static IlpStringKey SNMPSystemContact;
	/**
	 * The SNMP system location.
	 */
	public static IlpStringKey SNMPSystemLocation;
	/**
	 * The link ports of the object.
	 */
	public static IlpEnumArrayKey LinkPorts;
	/**
	 * The mapped color of the object.
	 */
	public static IlpColorKey MappedColor;
	/**
	 * The second mapped color of the object.
	 */
	public static IlpColorKey MappedColor2;
	/**
	 * The bright mapped color of the object.
	 */
	public static IlpColorKey MappedBrightColor;
	/**
	 * The dark mapped color of the object.
	 */
	public static IlpColorKey MappedDarkColor;
	/**
	 * The mapped border color of the object.
	 */
	public static IlpColorKey MappedBorderColor;
	/**
	 * The second mapped border color of the object.
	 */
	public static IlpColorKey MappedBorderColor2;
	/**
	 * The foreground color of this object when it blinks.
	 */
	public static IlpColorKey BlinkingForegroundColor;
	/**
	 * The background color of this object when it blinks.
	 */
	public static IlpColorKey BlinkingBackgroundColor;
	/**
	 * The border color of this object when it blinks.
	 */
	public static IlpColorKey BlinkingBorderColor;
	/**
	 * The second border color of this object when it blinks.
	 */
	public static IlpColorKey BlinkingBorderColor2;
	/**
	 * The source image of the object's base element.
	 */
	public static IlpImageKey SourceImage;
	/**
	 * The alarm color level.
	 */
	public static IlpIntegerKey AlarmColorLevel;
	/**
	 * The abbreviation for a "not responding" alarm.
	 */
	public static IlpStringKey AlarmNotReportingAbbreviation;
	/**
	 * Controls whether the base element draws a selection border.
	 */
	public static IlpBooleanKey BaseSelectionBorderVisible;
	/**
	 * Controls whether the object can be represented logically.
	 */
	public static IlpBooleanKey CanBeLogical;
	/**
	 * The icon used to signal the passive status of an object.
	 */
	public static IlpImageKey PassiveIcon;
	/**
	 * The visibility of the passive icon.
	 */
	public static IlpBooleanKey PassiveIconVisible;
	/**
	 * The icon used to signal the shortcut status of an object.
	 */
	public static IlpImageKey ShortcutIcon;
	/**
	 * The visibility of the shortcut icon.
	 */
	public static IlpBooleanKey ShortcutIconVisible;
	/**
	 * The map of shortcut icons.
	 */
	public static IlpValueMapKey ShortcutIconMap;
	/**
	 * The map of shortcut tool tips.
	 */
	public static IlpValueMapKey ShortcutToolTipMap;
	/**
	 * Controls whether the base style is enabled.
	 * @see #GetBaseStyleMapping(IltBaseStyle)
	 */
	public static IlpBooleanKey BaseStyleEnabled;
	/**
	 * Whether alarm counts in the base element are drawn on several lines.
	 */
	public static IlpBooleanKey MultilineBaseAlarmCount;
	/**
	 * Controls whether the loss of connectivity alarm overrides other alarms.
	 */
	public static IlpBooleanKey AlarmLossOfConnectivityOverride;
	/**
	 * Controls whether the primary alarm state is listed.
	 */
	public static IlpBooleanKey ListPrimaryAlarmState;
	/**
	 * Controls whether the secondary alarm state is listed.
	 */
	public static IlpBooleanKey ListSecondaryAlarmState;
	/**
	 * Controls whether the listed alarm state is abbreviated.
	 */
	public static IlpBooleanKey ListAlarmStateAbbreviated;
	/**
	 * The decorations associated with the children of an object.
	 * @see #ChildrenDecorationConstraints
	 */
	public static IlpKey ChildrenDecorations;
	/**
	 * The constraints of the children decorations.
	 * @see #ChildrenDecorations
	 */
	public static IlpKey ChildrenDecorationConstraints;
	/**
	 * The color used to show the object's alarm status.
	 */
	public static IlpColorKey AlarmColor;
	/**
	 * The bright color used to show the object's alarm status.
	 */
	public static IlpColorKey AlarmBrightColor;
	/**
	 * The dark color used to show the object's alarm status.
	 */
	public static IlpColorKey AlarmDarkColor;
	/**
	 * The label of the alarm count.
	 */
	public static IlpStringKey AlarmCountLabel;
	/**
	 * The alarm count icon.
	 */
	public static IlpImageKey AlarmCountIcon;
	/**
	 * Whether the alarm count icon is displayed or not.
	 */
	public static IlpBooleanKey AlarmCountIconVisible;
	/**
	 * The position of the alarm count icon.
	 */
	public static IlpIntegerKey AlarmCountIconPosition;
	/**
	 * The label of the alarm count in the balloon.
	 */
	public static IlpStringKey AlarmBalloonCountLabel;
	/**
	 * The alarm count icon in the balloon.
	 */
	public static IlpImageKey AlarmBalloonCountIcon;
	/**
	 * The primary alarm state of the object.
	 */
	public static IlpEnumKey PrimaryAlarmState;
	/**
	 * The horizontal margin of the plinth.
	 */
	public static IlpIntegerKey PlinthHorizontalMargin;
	/**
	 * The vertical margin of the plinth.
	 */
	public static IlpIntegerKey PlinthVerticalMargin;

	/**
	 * The interactor that handles click events on the information icons
	 * used in a base element.
	 */
	public static IltObjectInteractor InfoIconInteractor;

	/**
	 * The object system mapper of this object, created on demand.
	 */
	private IltObjectSystemMapper objectSystemMapper;

    /**
     * A delegate that provides support for multiplexing between several
     * graphic managers.
     */
    private IltGraphicMultiplexer graphicMultiplexer;

	/**
	 * The number of nested invocations of StartDelayingComputeGraphic().
	 */
    private static int delayComputeDepth;

	/**
	 * Hashtable linking pending objects to the graphic managers that must
	 * be recomputed.
	 */
    private static HashtableOfManagerList pendingComputes;

	/**
	 * The number of nested invocations of startDelayingComputeGraphic().
	 */
    private int delayDepth;

	/**
	 * Remembers delayed calls to computeGraphic().
	 * Possible values are: <code>null</code>, {@link Boolean#TRUE}, which
	 * means computeGraphic() will be called on all managers, or an instance
	 * of <code>IlAVector</code>, which contains an instance of {@link
	 * IltComputeAmount} for each graphic manager that must be recomputed.
	 */
    private Object pendingCompute;

    /** Global properties of this object. */
    private Hashtable properties;

    /** The keys of properties that are transient. */
    private static Set<Object> transientProperties;

    /** All registered graphic changed listeners. */
    private IltGraphicChangedListener graphicChangedListener;
    
    /** All registered state changed listeners. */
    private IltStateChangedListener stateChangedListener;
    
    /** Used to track changes to the object state. */
    private IltObjectState lastState;

	/**
	 * The key used for storing the back pointer from the graphic to the 
	 * business object.
	 * @see #getProperty(Object)
	 */
	public static final String BUSINESS_OBJECT_PROPERTY = "BusinessObject";
    
    /**
     * The cached constructor used to clone the business objects.  When
     * the business object does not provide the appropriate constructor,
     * it stays null.
     */
    protected transient Constructor _cloneConstructor;

    /**
     * Run-time containment information.
     */
    IltContainment containment;

    /**
     * Information about the decorations direction
     */
    protected boolean _automaticDecorationsDirection;

    static {
        Trace.BeginInit(IltObject.class);
        metainfo = new IltObjectInfo(IltObject.class, "IltObject");
        NameAttribute = new IltAttribute("name", String.class, metainfo, null);
        GraphicRepresentationAttribute = new IlpComputedAttribute("graphicRepresentation",
                IltGraphicRepresentationAttributeType.class) {
            @Override
            public Object getValue(IlpAttributeValueHolder holder) {
                // Returns VALUE_NOT_SET when the holder is neither an IltObject nor a
                // representation of one. All computed attributes here follow this rule.
                IltObject object = IltObject.GetIltObject(holder);
                if (object == null) {
                    return IlpAttributeValueHolder.VALUE_NOT_SET;
                }
                return new IltGraphicRepresentationAttributeType(object);
            }

            // The dependency is matched by attribute name, not identity. fireStateChange triggers
            // the recomputation through recomputeDependentAttributes.
            @Override
            public boolean isDependentOn(IlpAttribute attribute) {
                return attribute.getName().equals(IltObject.ObjectStateAttribute.getName());
            }
        };
        ObjectStateAttribute = new IltAttribute("objectState", IltObjectState.class, metainfo, null);
        PositionAttribute = new IltAttribute("position", IlpPosition.class, metainfo);
        NewAlarmCountAttribute = new IlpComputedAttribute("newAlarmCount", IltAlarmCountAttributeType.class) {
            @Override
            public Object getValue(IlpAttributeValueHolder holder) {
                IltObject object = IltObject.GetIltObject(holder);
                if (object == null) {
                    return IlpAttributeValueHolder.VALUE_NOT_SET;
                }
                // The two integer arguments are what distinguish the four alarm count attributes,
                // so keep them in step with the sibling attributes. A null result from
                // IltAlarmCountUtils is reported as VALUE_NOT_SET.
                IltAlarmCountAttributeType alarmCountInfo = IltAlarmCountUtils.GetInstance()
                        .getAlarmCountInfo(0, 0, object, object.getLegend());
                return alarmCountInfo != null ? alarmCountInfo : IlpAttributeValueHolder.VALUE_NOT_SET;
            }

            @Override
            public boolean isDependentOn(IlpAttribute attribute) {
                return attribute.getName().equals(IltObject.ObjectStateAttribute.getName());
            }
        };
        NewImpactAlarmCountAttribute = new IlpComputedAttribute("newImpactAlarmCount", IltAlarmCountAttributeType.class) {
            @Override
            public Object getValue(IlpAttributeValueHolder holder) {
                IltObject object = IltObject.GetIltObject(holder);
                if (object == null) {
                    return IlpAttributeValueHolder.VALUE_NOT_SET;
                }
                IltAlarmCountAttributeType alarmCountInfo = IltAlarmCountUtils.GetInstance()
                        .getAlarmCountInfo(1, 0, object, object.getLegend());
                return alarmCountInfo != null ? alarmCountInfo : IlpAttributeValueHolder.VALUE_NOT_SET;
            }

            @Override
            public boolean isDependentOn(IlpAttribute attribute) {
                return attribute.getName().equals(IltObject.ObjectStateAttribute.getName());
            }
        };
        AlarmCountAttribute = new IlpComputedAttribute("alarmCount", IltAlarmCountAttributeType.class) {
            @Override
            public Object getValue(IlpAttributeValueHolder holder) {
                IltObject object = IltObject.GetIltObject(holder);
                if (object == null) {
                    return IlpAttributeValueHolder.VALUE_NOT_SET;
                }
                IltAlarmCountAttributeType alarmCountInfo = IltAlarmCountUtils.GetInstance()
                        .getAlarmCountInfo(0, 2, object, object.getLegend());
                return alarmCountInfo != null ? alarmCountInfo : IlpAttributeValueHolder.VALUE_NOT_SET;
            }

            @Override
            public boolean isDependentOn(IlpAttribute attribute) {
                return attribute.getName().equals(IltObject.ObjectStateAttribute.getName());
            }
        };
        ImpactAlarmCountAttribute = new IlpComputedAttribute("impactAlarmCount", IltAlarmCountAttributeType.class) {
            @Override
            public Object getValue(IlpAttributeValueHolder holder) {
                IltObject object = IltObject.GetIltObject(holder);
                if (object == null) {
                    return IlpAttributeValueHolder.VALUE_NOT_SET;
                }
                IltAlarmCountAttributeType alarmCountInfo = IltAlarmCountUtils.GetInstance()
                        .getAlarmCountInfo(1, 2, object, object.getLegend());
                return alarmCountInfo != null ? alarmCountInfo : IlpAttributeValueHolder.VALUE_NOT_SET;
            }

            @Override
            public boolean isDependentOn(IlpAttribute attribute) {
                return attribute.getName().equals(IltObject.ObjectStateAttribute.getName());
            }
        };
        NewAlarmHighestSeverityAttribute = new IlpComputedAttribute("newAlarmHighestSeverity", IltAlarmSeverity.class) {
            @Override
            public Object getValue(IlpAttributeValueHolder holder) {
                // The alarm state takes precedence. The trap state is consulted only when there is
                // no alarm state at all, not when the alarm state has no severity. A missing state
                // or severity gives VALUE_NOT_SET.
                IltObjectState objectState = (IltObjectState) holder.getAttributeValue(IltObject.ObjectStateAttribute);
                IltAlarm.State alarmState = objectState == null ? null : (IltAlarm.State) objectState.getAlarmState();
                if (alarmState != null) {
                    IltAlarm.Severity severity = alarmState.getHighestNewRawAlarmSeverity();
                    return severity != null ? severity : IlpAttributeValueHolder.VALUE_NOT_SET;
                }
                IltTrap.State trapState = objectState == null ? null : (IltTrap.State) objectState.getTrapState();
                if (trapState != null) {
                    IltAlarmSeverity severity = trapState.getHighestNewAlarmSeverity();
                    return severity != null ? severity : IlpAttributeValueHolder.VALUE_NOT_SET;
                }
                return IlpAttributeValueHolder.VALUE_NOT_SET;
            }

            @Override
            public boolean isDependentOn(IlpAttribute attribute) {
                return attribute.getName().equals(IltObject.ObjectStateAttribute.getName());
            }
        };
        NewImpactAlarmHighestSeverityAttribute = new IlpComputedAttribute("newImpactAlarmHighestSeverity",
                IltAlarmSeverity.class) {
            @Override
            public Object getValue(IlpAttributeValueHolder holder) {
                IltObjectState objectState = (IltObjectState) holder.getAttributeValue(IltObject.ObjectStateAttribute);
                // Impact severities come only from the alarm state, with no trap fallback.
                IltAlarm.State alarmState = objectState == null ? null : (IltAlarm.State) objectState.getAlarmState();
                if (alarmState != null) {
                    IltAlarm.ImpactSeverity severity = alarmState.getHighestNewImpactAlarmSeverity();
                    return severity != null ? severity : IlpAttributeValueHolder.VALUE_NOT_SET;
                }
                return IlpAttributeValueHolder.VALUE_NOT_SET;
            }

            @Override
            public boolean isDependentOn(IlpAttribute attribute) {
                return attribute.getName().equals(IltObject.ObjectStateAttribute.getName());
            }
        };
        AlarmHighestSeverityAttribute = new IlpComputedAttribute("alarmHighestSeverity", IltAlarmSeverity.class) {
            @Override
            public Object getValue(IlpAttributeValueHolder holder) {
                IltObjectState objectState = (IltObjectState) holder.getAttributeValue(IltObject.ObjectStateAttribute);
                IltAlarm.State alarmState = objectState == null ? null : (IltAlarm.State) objectState.getAlarmState();
                if (alarmState != null) {
                    IltAlarm.Severity severity = alarmState.getHighestRawAlarmSeverity();
                    return severity != null ? severity : IlpAttributeValueHolder.VALUE_NOT_SET;
                }
                IltTrap.State trapState = objectState == null ? null : (IltTrap.State) objectState.getTrapState();
                if (trapState != null) {
                    IltAlarmSeverity severity = trapState.getHighestAlarmSeverity();
                    return severity != null ? severity : IlpAttributeValueHolder.VALUE_NOT_SET;
                }
                return IlpAttributeValueHolder.VALUE_NOT_SET;
            }

            @Override
            public boolean isDependentOn(IlpAttribute attribute) {
                return attribute.getName().equals(IltObject.ObjectStateAttribute.getName());
            }
        };
        ImpactAlarmHighestSeverityAttribute = new IlpComputedAttribute("impactAlarmHighestSeverity",
                IltAlarmSeverity.class) {
            @Override
            public Object getValue(IlpAttributeValueHolder holder) {
                IltObjectState objectState = (IltObjectState) holder.getAttributeValue(IltObject.ObjectStateAttribute);
                IltAlarm.State alarmState = objectState == null ? null : (IltAlarm.State) objectState.getAlarmState();
                if (alarmState != null) {
                    IltAlarm.ImpactSeverity severity = alarmState.getHighestImpactAlarmSeverity();
                    return severity != null ? severity : IlpAttributeValueHolder.VALUE_NOT_SET;
                }
                return IlpAttributeValueHolder.VALUE_NOT_SET;
            }

            @Override
            public boolean isDependentOn(IlpAttribute attribute) {
                return attribute.getName().equals(IltObject.ObjectStateAttribute.getName());
            }
        };
        AckAlarmHighestSeverityAttribute = new IlpComputedAttribute("ackAlarmHighestSeverity", IltAlarmSeverity.class) {
            @Override
            public Object getValue(IlpAttributeValueHolder holder) {
                IltObjectState objectState = (IltObjectState) holder.getAttributeValue(IltObject.ObjectStateAttribute);
                IltAlarm.State alarmState = objectState == null ? null : (IltAlarm.State) objectState.getAlarmState();
                if (alarmState != null) {
                    IltAlarm.Severity severity = alarmState.getHighestAcknowledgedRawAlarmSeverity();
                    return severity != null ? severity : IlpAttributeValueHolder.VALUE_NOT_SET;
                }
                IltTrap.State trapState = objectState == null ? null : (IltTrap.State) objectState.getTrapState();
                if (trapState != null) {
                    IltAlarmSeverity severity = trapState.getHighestAcknowledgedAlarmSeverity();
                    return severity != null ? severity : IlpAttributeValueHolder.VALUE_NOT_SET;
                }
                return IlpAttributeValueHolder.VALUE_NOT_SET;
            }

            @Override
            public boolean isDependentOn(IlpAttribute attribute) {
                return attribute.getName().equals(IltObject.ObjectStateAttribute.getName());
            }
        };
        AckImpactAlarmHighestSeverityAttribute = new IlpComputedAttribute("ackImpactAlarmHighestSeverity",
                IltAlarmSeverity.class) {
            @Override
            public Object getValue(IlpAttributeValueHolder holder) {
                IltObjectState objectState = (IltObjectState) holder.getAttributeValue(IltObject.ObjectStateAttribute);
                IltAlarm.State alarmState = objectState == null ? null : (IltAlarm.State) objectState.getAlarmState();
                if (alarmState != null) {
                    IltAlarm.ImpactSeverity severity = alarmState.getHighestAcknowledgedImpactAlarmSeverity();
                    return severity != null ? severity : IlpAttributeValueHolder.VALUE_NOT_SET;
                }
                return IlpAttributeValueHolder.VALUE_NOT_SET;
            }

            @Override
            public boolean isDependentOn(IlpAttribute attribute) {
                return attribute.getName().equals(IltObject.ObjectStateAttribute.getName());
            }
        };
        NewAlarmCountNumberAttribute = new IlpComputedAttribute("newAlarmCountNumber", Integer.class) {
            @Override
            public Object getValue(IlpAttributeValueHolder holder) {
                IltObject object = IltObject.GetIltObject(holder);
                if (object == null) {
                    return IlpAttributeValueHolder.VALUE_NOT_SET;
                }
                // Once an IltObject is found, the number is always returned, never VALUE_NOT_SET.
                int alarmCountNumber = IltAlarmCountUtils.GetInstance().getAlarmCountNumber(0, 0, object);
                return new Integer(alarmCountNumber);
            }

            @Override
            public boolean isDependentOn(IlpAttribute attribute) {
                return attribute.getName().equals(IltObject.ObjectStateAttribute.getName());
            }
        };
        NewImpactAlarmCountNumberAttribute = new IlpComputedAttribute("newImpactAlarmCountNumber", Integer.class) {
            @Override
            public Object getValue(IlpAttributeValueHolder holder) {
                IltObject object = IltObject.GetIltObject(holder);
                if (object == null) {
                    return IlpAttributeValueHolder.VALUE_NOT_SET;
                }
                int alarmCountNumber = IltAlarmCountUtils.GetInstance().getAlarmCountNumber(1, 0, object);
                return new Integer(alarmCountNumber);
            }

            @Override
            public boolean isDependentOn(IlpAttribute attribute) {
                return attribute.getName().equals(IltObject.ObjectStateAttribute.getName());
            }
        };
        AlarmCountNumberAttribute = new IlpComputedAttribute("alarmCountNumber", IltAlarmCountAttributeType.class) {
            @Override
            public Object getValue(IlpAttributeValueHolder holder) {
                IltObject object = IltObject.GetIltObject(holder);
                if (object == null) {
                    return IlpAttributeValueHolder.VALUE_NOT_SET;
                }
                int alarmCountNumber = IltAlarmCountUtils.GetInstance().getAlarmCountNumber(0, 2, object);
                return new Integer(alarmCountNumber);
            }

            @Override
            public boolean isDependentOn(IlpAttribute attribute) {
                return attribute.getName().equals(IltObject.ObjectStateAttribute.getName());
            }
        };
        ImpactAlarmCountNumberAttribute = new IlpComputedAttribute("impactAlarmCountNumber",
                IltAlarmCountAttributeType.class) {
            @Override
            public Object getValue(IlpAttributeValueHolder holder) {
                IltObject object = IltObject.GetIltObject(holder);
                if (object == null) {
                    return IlpAttributeValueHolder.VALUE_NOT_SET;
                }
                int alarmCountNumber = IltAlarmCountUtils.GetInstance().getAlarmCountNumber(1, 2, object);
                return new Integer(alarmCountNumber);
            }

            @Override
            public boolean isDependentOn(IlpAttribute attribute) {
                return attribute.getName().equals(IltObject.ObjectStateAttribute.getName());
            }
        };
        PrimaryStateAttribute = new IlpComputedAttribute("primaryState", String.class) {
            @Override
            public Object getValue(IlpAttributeValueHolder holder) {
                IltObject object = IltObject.GetIltObject(holder);
                if (object == null) {
                    return IlpAttributeValueHolder.VALUE_NOT_SET;
                }
                // The listing is built with the default context, not a context tied to the holder.
                String primaryStateListing = IltDefaultListPrimaryStateStrategy.GetStrategy()
                        .getPrimaryStateListing(IlpSystem.GetDefaultContext(), object);
                return primaryStateListing != null ? primaryStateListing : IlpAttributeValueHolder.VALUE_NOT_SET;
            }

            @Override
            public boolean isDependentOn(IlpAttribute attribute) {
                return attribute.getName().equals(IltObject.ObjectStateAttribute.getName());
            }
        };
        SecondaryStatesAttribute = new IlpComputedAttribute("secondaryStates", String.class) {
            @Override
            public Object getValue(IlpAttributeValueHolder holder) {
                IltObject object = IltObject.GetIltObject(holder);
                if (object == null) {
                    return IlpAttributeValueHolder.VALUE_NOT_SET;
                }
                String secondaryStateListing = IltDefaultListSecondaryStateStrategy.GetStrategy()
                        .getSecondaryStateListing(IlpSystem.GetDefaultContext(), object);
                return secondaryStateListing != null ? secondaryStateListing : IlpAttributeValueHolder.VALUE_NOT_SET;
            }

            @Override
            public boolean isDependentOn(IlpAttribute attribute) {
                return attribute.getName().equals(IltObject.ObjectStateAttribute.getName());
            }
        };
        LogicalTypeAttribute = new IltAttribute("logicalType", LogicalType.class, metainfo);
        TinyTypeAttribute = new IltAttribute("tinyType", TinyType.class, metainfo);
        IsVisible = IlpBooleanKey.New("IltObject.IsVisible", true);
        IsSelectable = IlpBooleanKey.New("IltObject.IsSelectable", true);
        IsEditable = IlpBooleanKey.New("IltObject.IsEditable", false);
        Alpha = IlpFloatKey.New("IltObject.Alpha", 1.0F);
        LabelFont = IlpFontKey.New("IltObject.LabelFont", null);
        LabelAntialiasing = IlpBooleanKey.New("IltObject.LabelAntialiasing", true);
        LabelZoomable = IlpBooleanKey.New("IltObject.LabelZoomable", false);
        LabelForegroundColor = IlpColorKey.New("IltObject.LabelForegroundColor", null);
        LabelBackgroundColor = IlpColorKey.New("IltObject.LabelBackgroundColor", null);
        LabelBorderColor = IlpColorKey.New("IltObject.LabelBorderColor", null);
        LabelVisible = IlpBooleanKey.New("IltObject.LabelVisible", true);
        AlarmSeverityColorMap = IlpValueMapKey.New("IltObject.AlarmSeverityColorMap", null);
        AlarmSeverityDescriptionMap = IlpValueMapKey.New("IltObject.AlarmSeverityDescriptionMap", null);
        AlarmCriticalColor = IlpColorKey.New("IltObject.AlarmCriticalColor", IltrColor.AlarmCritical);
        AlarmCriticalBrightColor = IlpColorKey.New("IltObject.AlarmCriticalBrightColor", IltrColor.AlarmCriticalBright);
        AlarmCriticalDarkColor = IlpColorKey.New("IltObject.AlarmCriticalDarkColor", IltrColor.AlarmCriticalDark);
        AlarmCriticalAbbreviation = IlpStringKey.New("IltObject.AlarmCriticalAbbreviation",
                IltrString.Alarm_Critical_Short);
        AlarmCriticalDescription = IlpStringKey.New("IltObject.AlarmCriticalDescription", IltrString.Alarm_Critical);
        AlarmMajorColor = IlpColorKey.New("IltObject.AlarmMajorColor", IltrColor.AlarmMajor);
        AlarmMajorBrightColor = IlpColorKey.New("IltObject.AlarmMajorBrightColor", IltrColor.AlarmMajorBright);
        AlarmMajorDarkColor = IlpColorKey.New("IltObject.AlarmMajorDarkColor", IltrColor.AlarmMajorDark);
        AlarmMajorAbbreviation = IlpStringKey.New("IltObject.AlarmMajorAbbreviation", IltrString.Alarm_Major_Short);
        AlarmMajorDescription = IlpStringKey.New("IltObject.AlarmMajorDescription", IltrString.Alarm_Major);
        AlarmMinorColor = IlpColorKey.New("IltObject.AlarmMinorColor", IltrColor.AlarmMinor);
        AlarmMinorBrightColor = IlpColorKey.New("IltObject.AlarmMinorBrightColor", IltrColor.AlarmMinorBright);
        AlarmMinorDarkColor = IlpColorKey.New("IltObject.AlarmMinorDarkColor", IltrColor.AlarmMinorDark);
        AlarmMinorAbbreviation = IlpStringKey.New("IltObject.AlarmMinorAbbreviation", IltrString.Alarm_Minor_Short);
        AlarmMinorDescription = IlpStringKey.New("IltObject.AlarmMinorDescription", IltrString.Alarm_Minor);
        AlarmWarningColor = IlpColorKey.New("IltObject.AlarmWarningColor", IltrColor.AlarmWarning);
        AlarmWarningBrightColor = IlpColorKey.New("IltObject.AlarmWarningBrightColor", IltrColor.AlarmWarningBright);
        AlarmWarningDarkColor = IlpColorKey.New("IltObject.AlarmWarningDarkColor", IltrColor.AlarmWarningDark);
        AlarmWarningAbbreviation = IlpStringKey.New("IltObject.AlarmWarningAbbreviation",
                IltrString.Alarm_Warning_Short);
        AlarmWarningDescription = IlpStringKey.New("IltObject.AlarmWarningDescription", IltrString.Alarm_Warning);
        AlarmUnknownColor = IlpColorKey.New("IltObject.AlarmUnknownColor", IltrColor.AlarmUnknown);
        AlarmUnknownBrightColor = IlpColorKey.New("IltObject.AlarmUnknownBrightColor", IltrColor.AlarmUnknownBright);
        AlarmUnknownDarkColor = IlpColorKey.New("IltObject.AlarmUnknownDarkColor", IltrColor.AlarmUnknownDark);
        AlarmUnknownAbbreviation = IlpStringKey.New("IltObject.AlarmUnknownAbbreviation",
                IltrString.Alarm_Unknown_Short);
        AlarmUnknownDescription = IlpStringKey.New("IltObject.AlarmUnknownDescription", IltrString.Alarm_Unknown);
        AlarmLossOfConnectivityColor = IlpColorKey.New("IltObject.AlarmLossOfConnectivityColor",
                IltrColor.AlarmLossOfConnectivity);
        AlarmLossOfConnectivityBrightColor = IlpColorKey.New("IltObject.AlarmLossOfConnectivityBrightColor",
                IltrColor.AlarmLossOfConnectivityBright);
        AlarmLossOfConnectivityDarkColor = IlpColorKey.New("IltObject.AlarmLossOfConnectivityDarkColor",
                IltrColor.AlarmLossOfConnectivityDark);
        AlarmLossOfConnectivityAbbreviation = IlpStringKey.New("IltObject.AlarmLossOfConnectivityAbbreviation",
                IltrString.Alarm_Loss_of_Connectivity_Short);
        AlarmBalloonColor = IlpColorKey.New("IltObject.AlarmBalloonColor", null);
        AlarmBalloonShadowColor = IlpColorKey.New("IltObject.AlarmBalloonShadowColor", null);
        AlarmBalloonTextFont = IlpFontKey.New("IltObject.AlarmBalloonTextFont", IltrFont.AlarmText);
        AlarmBalloonTextAntialiasing = IlpBooleanKey.New("IltObject.AlarmBalloonTextAntialiasing", true);
        AlarmBalloonTextForegroundColor = IlpColorKey.New("IltObject.AlarmBalloonTextForegroundColor",
                IltrColor.AlarmText);
        AlarmBalloonTextBackgroundColor = IlpColorKey.New("IltObject.AlarmBalloonTextBackgroundColor", null);
        AlarmBalloonVisible = IlpBooleanKey.New("IltObject.AlarmBalloonVisible", true);
        AbbreviateBalloonAlarmCount = IlpBooleanKey.New("IltObject.AbbreviateBalloonAlarmCount", false);
        AbbreviateBaseAlarmCount = IlpBooleanKey.New("IltObject.AbbreviateBaseAlarmCount", false);
        AlarmBalloonContentsCollapsed = IlpBooleanKey.New("IltObject.AlarmBalloonContentsCollapsed", true);
        AlarmBalloonPosition = IlpIntegerKey.New("IltObject.AlarmBalloonPosition", 4);
        AlarmCountFont = IlpFontKey.New("IltObject.AlarmCountFont", IltrFont.AlarmText);
        AlarmCountAntialiasing = IlpBooleanKey.New("IltObject.AlarmCountAntialiasing", true);
        AlarmCountForegroundColor = IlpColorKey.New("IltObject.AlarmCountForegroundColor", IltrColor.AlarmText);
        AlarmCountBackgroundColor = IlpColorKey.New("IltObject.AlarmCountBackgroundColor", null);
        AlarmCountVisible = IlpBooleanKey.New("IltObject.AlarmCountVisible", true);
        AlarmBorderColor = IlpColorKey.New("IltObject.AlarmBorderColor", null);
        AlarmBorderThickness = IlpIntegerKey.New("IltObject.AlarmBorderThickness", IltrThickness.AlarmBorderThickness);
        AlarmBorderVisible = IlpBooleanKey.New("IltObject.AlarmBorderVisible", true);
        HasAlarmColor = IlpBooleanKey.New("IltObject.HasAlarmColor", false);
        AlarmColorVisible = IlpBooleanKey.New("IltObject.AlarmColorVisible", true);
        AlarmsAsMarks = IlpBooleanKey.New("IltObject.AlarmsAsMarks", false);
        BorderColor = IlpColorKey.New("IltObject.BorderColor", IltrColor.BaseElementActiveBright);
        BorderColor2 = IlpColorKey.New("IltObject.BorderColor2", IltrColor.BaseElementActiveDark);
        ForegroundColor = IlpColorKey.New("IltObject.ForegroundColor", null);
        BackgroundColor = IlpColorKey.New("IltObject.BackgroundColor", null);
        LineStyle = IlpLineStyleKey.New("IltObject.LineStyle", IltLineStyle.Solid);
        Pattern = IlpPatternKey.New("IltObject.Pattern", null);
        BorderLineStyle = IlpLineStyleKey.New("IltObject.BorderLineStyle", null);
        BorderPattern = IlpPatternKey.New("IltObject.BorderPattern", null);
        ReliefBorders = IlpBooleanKey.New("IltObject.ReliefBorders", true);
        BorderWidth = IlpFloatKey.New("IltObject.BorderWidth", 1.0F);
        DetailLevel = IlpEnumKey.New("IltObject.DetailLevel", IltDetailLevel.metainfo, IltDetailLevel.MaximumDetails);
        PlinthColor = IlpColorKey.New("IltObject.PlinthColor", IltrColor.Plinth);
        PlinthBrightColor = IlpColorKey.New("IltObject.PlinthBrightColor", IltrColor.PlinthBright);
        PlinthDarkColor = IlpColorKey.New("IltObject.PlinthDarkColor", IltrColor.PlinthDark);
        PlinthVisible = IlpBooleanKey.New("IltObject.PlinthVisible", true);
        IconsVisible = IlpBooleanKey.New("IltObject.IconsVisible", true);
        InfoIconThreshold = IlpIntegerKey.New("IltObject.InfoIconThreshold", 2);
        InfoWindowBorderColor = IlpColorKey.New("IltObject.InfoWindowBorderColor", null);
        InfoWindowColor = IlpColorKey.New("IltObject.InfoWindowColor", null);
        InfoWindowShadowColor = IlpColorKey.New("IltObject.InfoWindowShadowColor", null);
        InfoWindowVisible = IlpBooleanKey.New("IltObject.InfoWindowVisible", true);
        InfoWindowTextFont = IlpFontKey.New("IltObject.InfoWindowTextFont", IltrFont.InfoWindowText);
        InfoWindowTextAntialiasing = IlpBooleanKey.New("IltObject.InfoWindowTextAntialiasing", Boolean.TRUE);
        SecondaryStateStackerPosition = IlpIntegerKey.New("IltObject.SecondaryStateStackerPosition", 4);
        InfoWindowTextForegroundColor = IlpColorKey.New("IltObject.InfoWindowTextForegroundColor",
                IltrColor.InfoWindowText);
        InfoWindowTextBackgroundColor = IlpColorKey.New("IltObject.InfoWindowTextBackgroundColor", null);
        InfoWindowAlwaysVisible = IlpBooleanKey.New("IltObject.InfoWindowAlwaysVisible", false);
        ListPrimaryState = IlpBooleanKey.New("IltObject.ListPrimaryState", true);
        SelectionBorderForegroundColor = IlpColorKey.New("IltObject.SelectionBorderForegroundColor",
                IltBaseElement.SelectionBorderColor);
        SelectionBorderBackgroundColor = IlpColorKey.New("IltObject.SelectionBorderBackgroundColor", null);
        SelectionBorderLineStyle = IlpLineStyleKey.New("IltObject.SelectionBorderLineStyle", null);
        SelectionBorderThickness = IlpIntegerKey.New("IltObject.SelectionBorderThickness",
                IltrThickness.SelectionBorderThickness);
        DottedBorderForegroundColor = IlpColorKey.New("IltObject.DottedBorderForegroundColor", new Color(120, 120, 120));
        DottedBorderBackgroundColor = IlpColorKey.New("IltObject.DottedBorderBackgroundColor", null);
        DottedBorderLineStyle = IlpLineStyleKey.New("IltObject.DottedBorderLineStyle",
                IltLineStyle.NewAlternatingLineStyle(new double[]{1.0, 1.0}));
        IsTiny = IlpBooleanKey.New("IltObject.IsTiny", false);
        TinyLabelFont = IlpFontKey.New("IltObject.TinyLabelFont", IltrFont.TinyElementText);
        TinyLabelAntialiasing = IlpBooleanKey.New("IltObject.TinyLabelAntialiasing", false);
        TinyBorderThickness = IlpIntegerKey.New("IltObject.TinyBorderThickness",
                IltrThickness.TinyElementReliefThickness);
        TinyAlarmBorderThickness = IlpIntegerKey.New("IltObject.TinyAlarmBorderThickness",
                IltrThickness.TinyAlarmBorderThickness);
        IsLogical = IlpBooleanKey.New("IltObject.IsLogical", false);
        LogicalLabelFont = IlpFontKey.New("IltObject.LogicalLabelFont", IltrFont.LogicalElementText);
        LogicalLabelAntialiasing = IlpBooleanKey.New("IltObject.LogicalLabelAntialiasing", true);
        LogicalWidth = IlpIntegerKey.New("IltObject.LogicalWidth", 110);
        LogicalHeight = IlpIntegerKey.New("IltObject.LogicalHeight", 27);
        LogicalBorderThickness = IlpIntegerKey.New("IltObject.LogicalBorderThickness",
                IltrThickness.LogicalElementReliefThickness);
        CenterWidth = IlpFloatKey.New("IltObject.CenterWidth", 3.0F);
        ForcedWidth = IlpFloatKey.New("IltObject.ForcedWidth", 0.0F);
        Direction = IlpIntegerKey.New("IltObject.Direction", 2);
        ContainerStatusVisible = IlpBooleanKey.New("IltObject.ContainerStatusVisible", true);
        ContainerExpansionIconVisible = IlpBooleanKey.New("IltObject.ContainerExpansionIconVisible", true);
        ContainerOutsideExpansionIconVisible = IlpBooleanKey.New("IltObject.ContainerOutsideExpansionIconVisible",
                false);
        ContainerCollapseIconVisible = IlpBooleanKey.New("IltObject.ContainerCollapseIconVisible", true);
        LabelPosition = IlpIntegerKey.New("IltObject.LabelPosition", 8);
        LabelOffset = IlpPointKey.New("IltObject.LabelOffset", new IlpPoint(0.0F, 0.0F));
        LabelDirection = IlpIntegerKey.New("IltObject.LabelDirection", 2);
        TrapLinkFailureColor = IlpColorKey.New("IltObject.TrapLinkFailureColor", IltrColor.TrapLinkFailure);
        TrapLinkFailureBrightColor = IlpColorKey.New("IltObject.TrapLinkFailureBrightColor",
                IltrColor.TrapLinkFailureBright);
        TrapLinkFailureDarkColor = IlpColorKey.New("IltObject.TrapLinkFailureDarkColor", IltrColor.TrapLinkFailureDark);
        TrapLinkFailureAbbreviation = IlpStringKey.New("IltObject.TrapLinkFailureAbbreviation",
                IltrString.Trap_LinkFailure_Short);
        TrapLinkFailureDescription = IlpStringKey.New("IltObject.TrapLinkFailureDescription",
                IltrString.Trap_LinkFailure);
        TrapAuthenticationFailureColor = IlpColorKey.New("IltObject.TrapAuthenticationFailureColor",
                IltrColor.TrapAuthenticationFailure);
        TrapAuthenticationFailureBrightColor = IlpColorKey.New("IltObject.TrapAuthenticationFailureBrightColor",
                IltrColor.TrapAuthenticationFailureBright);
        TrapAuthenticationFailureDarkColor = IlpColorKey.New("IltObject.TrapAuthenticationFailureDarkColor",
                IltrColor.TrapAuthenticationFailureDark);
        TrapAuthenticationFailureAbbreviation = IlpStringKey.New("IltObject.TrapAuthenticationFailureAbbreviation",
                IltrString.Trap_AuthenticationFailure_Short);
        TrapAuthenticationFailureDescription = IlpStringKey.New("IltObject.TrapAuthenticationFailureDescription",
                IltrString.Trap_AuthenticationFailure);
        TrapEGPNeighborLossColor = IlpColorKey.New("IltObject.TrapEGPNeighborLossColor", IltrColor.TrapEGPNeighborLoss);
        TrapEGPNeighborLossBrightColor = IlpColorKey.New("IltObject.TrapEGPNeighborLossBrightColor",
                IltrColor.TrapEGPNeighborLossBright);
        TrapEGPNeighborLossDarkColor = IlpColorKey.New("IltObject.TrapEGPNeighborLossDarkColor",
                IltrColor.TrapEGPNeighborLossDark);
        TrapEGPNeighborLossAbbreviation = IlpStringKey.New("IltObject.TrapEGPNeighborLossAbbreviation",
                IltrString.Trap_EGPNeighborLoss_Short);
        TrapEGPNeighborLossDescription = IlpStringKey.New("IltObject.TrapEGPNeighborLossDescription",
                IltrString.Trap_EGPNeighborLoss);
        TrapColdStartColor = IlpColorKey.New("IltObject.TrapColdStartColor", IltrColor.TrapColdStart);
        TrapColdStartBrightColor = IlpColorKey.New("IltObject.TrapColdStartBrightColor", IltrColor.TrapColdStartBright);
        TrapColdStartDarkColor = IlpColorKey.New("IltObject.TrapColdStartDarkColor", IltrColor.TrapColdStartDark);
        TrapColdStartAbbreviation = IlpStringKey.New("IltObject.TrapColdStartAbbreviation",
                IltrString.Trap_ColdStart_Short);
        TrapColdStartDescription = IlpStringKey.New("IltObject.TrapColdStartDescription", IltrString.Trap_ColdStart);
        TrapWarmStartColor = IlpColorKey.New("IltObject.TrapWarmStartColor", IltrColor.TrapWarmStart);
        TrapWarmStartBrightColor = IlpColorKey.New("IltObject.TrapWarmStartBrightColor", IltrColor.TrapWarmStartBright);
        TrapWarmStartDarkColor = IlpColorKey.New("IltObject.TrapWarmStartDarkColor", IltrColor.TrapWarmStartDark);
        TrapWarmStartAbbreviation = IlpStringKey.New("IltObject.TrapWarmStartAbbreviation",
                IltrString.Trap_WarmStart_Short);
        TrapWarmStartDescription = IlpStringKey.New("IltObject.TrapWarmStartDescription", IltrString.Trap_WarmStart);
        SNMPSystemDescription = IlpStringKey.New("IltObject.SNMPSystemDescription", IltrString.SNMP_System_Description);
        SNMPSystemContact = IlpStringKey.New("IltObject.SNMPSystemContact", IltrString.SNMP_System_Contact);
        SNMPSystemLocation = IlpStringKey.New("IltObject.SNMPSystemLocation", IltrString.SNMP_System_Location);
        LinkPorts = IlpEnumArrayKey.New("IltObject.LinkPorts", IltLinkPort.metainfo,
                new IltLinkPort[]{IltLinkPort.Top, IltLinkPort.Bottom, IltLinkPort.Left, IltLinkPort.Right});
        MappedColor = IlpColorKey.New("IltObject.MappedColor", null);
        MappedColor2 = IlpColorKey.New("IltObject.MappedColor2", null);
        MappedBrightColor = IlpColorKey.New("IltObject.MappedBrightColor", null);
        MappedDarkColor = IlpColorKey.New("IltObject.MappedDarkColor", null);
        MappedBorderColor = IlpColorKey.New("IltObject.MappedBorderColor", null);
        MappedBorderColor2 = IlpColorKey.New("IltObject.MappedBorderColor2", null);
        BlinkingForegroundColor = IlpColorKey.New("IltObject.BlinkingForegroundColor", null);
        BlinkingBackgroundColor = IlpColorKey.New("IltObject.BlinkingBackgroundColor", null);
        BlinkingBorderColor = IlpColorKey.New("IltObject.BlinkingBorderColor", null);
        BlinkingBorderColor2 = IlpColorKey.New("IltObject.BlinkingBorderColor2", null);
        SourceImage = IlpImageKey.New("IltObject.SourceImage", null);
        AlarmColorLevel = IlpIntegerKey.New("IltObject.AlarmColorLevel", null);
        AlarmNotReportingAbbreviation = IlpStringKey.New("IltObject.AlarmNotReportingAbbreviation",
                IltrString.Alarm_Not_Responding_Short);
        BaseSelectionBorderVisible = IlpBooleanKey.New("IltObject.BaseSelectionBorderVisible", true);
        CanBeLogical = IlpBooleanKey.New("IltObject.CanBeLogical", true);
        PassiveIcon = IlpImageKey.New("IltObject.PassiveIcon", null);
        PassiveIconVisible = IlpBooleanKey.New("IltObject.PassiveIconVisible", false);
        ShortcutIcon = IlpImageKey.New("IltObject.ShortcutIcon", null);
        ShortcutIconVisible = IlpBooleanKey.New("IltObject.ShortcutIconVisible", false);
        ShortcutIconMap = IlpValueMapKey.New("IltObject.ShortcutIconMap", null);
        ShortcutToolTipMap = IlpValueMapKey.New("IltObject.ShortcutToolTipMap", null);
        BaseStyleEnabled = IlpBooleanKey.New("IltObject.BaseStyleEnabled", true);
        MultilineBaseAlarmCount = IlpBooleanKey.New("IltObject.MultilineBaseAlarmCount", false);
        AlarmLossOfConnectivityOverride = IlpBooleanKey.New("IltObject.AlarmLossOfConnectivityOverride", true);
        ListPrimaryAlarmState = IlpBooleanKey.New("IltObject.ListPrimaryAlarmState", false);
        ListSecondaryAlarmState = IlpBooleanKey.New("IltObject.ListSecondaryAlarmState", true);
        ListAlarmStateAbbreviated = IlpBooleanKey.New("IltObject.ListAlarmStateAbbreviated", false);
        ChildrenDecorations = IlpKey.NewKey("IltObject.ChildrenDecorations", null);
        ChildrenDecorationConstraints = IlpKey.NewKey("IltObject.ChildrenDecorationConstraints", null);
        AlarmColor = IlpColorKey.New("IltObject.AlarmColor", null);
        AlarmBrightColor = IlpColorKey.New("IltObject.AlarmBrightColor", null);
        AlarmDarkColor = IlpColorKey.New("IltObject.AlarmDarkColor", null);
        AlarmCountLabel = IlpStringKey.New("IltObject.AlarmCountLabel", null);
        AlarmCountIcon = IlpImageKey.New("IltObject.AlarmCountIcon", null);
        AlarmCountIconVisible = IlpBooleanKey.New("IltObject.AlarmCountIconVisible", Boolean.TRUE);
        AlarmCountIconPosition = IlpIntegerKey.New("IltObject.AlarmCountIconPosition", new Integer(257));
        AlarmBalloonCountLabel = IlpStringKey.New("IltObject.AlarmBalloonCountLabel", null);
        AlarmBalloonCountIcon = IlpImageKey.New("IltObject.AlarmBalloonCountIcon", null);
        PrimaryAlarmState = IlpEnumKey.New("IltObject.PrimaryAlarmState", IltAlarmStateEnum.metainfo,
                IltAlarmStateEnum.Raw);
        PlinthHorizontalMargin = IlpIntegerKey.New("IltObject.PlinthHorizontalMargin", 4);
        PlinthVerticalMargin = IlpIntegerKey.New("IltObject.PlinthVerticalMargin", 1);
        InfoIconInteractor = new IltObjectInteractor() {
            @Override
            protected boolean processMouseEvent(IlvGraphic g, 
                    MouseEvent e, IlvObjectInteractorContext ctx) {
                // Only a left-button press is handled and consumed. All other events are passed on
                // by returning false.
                if ((e.getID() == MouseEvent.MOUSE_PRESSED) &&
                        (e.getButton() == MouseEvent.BUTTON1)) {
                    IltObjectInteractorContext tgoCtx = (IltObjectInteractorContext)ctx;
                    IltGraphicElementName name = tgoCtx.getElementName();
                    IltCompositeGraphic compositeGraphic = tgoCtx.getGraphic();
                    IltObject object = tgoCtx.getObject();
                    IltGraphicManager manager = null;

                    IltInfoIconData settings;
                    // The system icon and the other info icons keep separate balloon settings, so
                    // a click toggles only the balloon of the icon that was hit.
                    if (name == IltGraphicElementName.SystemIcon)
                        settings = 
                        (IltInfoIconData) compositeGraphic.
                        getGraphicSetting(IltCompositeGraphic.SystemIcon);
                    else settings = 
                        (IltInfoIconData) compositeGraphic.
                        getGraphicSetting(IltCompositeGraphic.InfoIcon);
                    settings.isBalloonVisible = !settings.isBalloonVisible;
                    if ((manager = compositeGraphic.
                            getManagerNotNull()) == null)
                        object.computeGraphic
                        (manager, compositeGraphic, IltComputeAmount.Full);
                    else object.computeGraphic(manager);
                    return true;
                }
                return false;
            }
        };
        metainfo.setMapAttributeStrategy(new IltDefaultMapAttributeStrategy());
        metainfo.addAttribute(NameAttribute);
        metainfo.addAttribute(GraphicRepresentationAttribute);
        metainfo.addAttribute(ObjectStateAttribute);
        metainfo.addAttribute(PositionAttribute);
        metainfo.addAttribute(NewAlarmCountAttribute);
        metainfo.addAttribute(NewAlarmCountNumberAttribute);
        metainfo.addAttribute(AlarmCountAttribute);
        metainfo.addAttribute(AlarmCountNumberAttribute);
        metainfo.addAttribute(NewAlarmHighestSeverityAttribute);
        metainfo.addAttribute(AlarmHighestSeverityAttribute);
        metainfo.addAttribute(AckAlarmHighestSeverityAttribute);
        metainfo.addAttribute(NewImpactAlarmCountAttribute);
        metainfo.addAttribute(NewImpactAlarmCountNumberAttribute);
        metainfo.addAttribute(ImpactAlarmCountAttribute);
        metainfo.addAttribute(ImpactAlarmCountNumberAttribute);
        metainfo.addAttribute(NewImpactAlarmHighestSeverityAttribute);
        metainfo.addAttribute(ImpactAlarmHighestSeverityAttribute);
        metainfo.addAttribute(AckImpactAlarmHighestSeverityAttribute);
        metainfo.addAttribute(PrimaryStateAttribute);
        metainfo.addAttribute(SecondaryStatesAttribute);
        metainfo.addAttribute(LogicalTypeAttribute);
        metainfo.addAttribute(TinyTypeAttribute);
        metainfo.setObjectMapper(new IltObjectMapper("Mapper for any IltObject"));
        new IltObjectMapperConfigurator().configure(metainfo);
        IltAttacherInfoController attacherInfoController = metainfo.getAttacherInfoController();
        new IltObjectAttacherConfigurator().configure(attacherInfoController);
        InitStyle();
        // All delay bookkeeping synchronizes on this table, so it must exist before any object
        // computes a graphic.
        pendingComputes = new HashtableOfManagerList();
        // The set must exist before SetPropertyTransient runs on the next line.
        transientProperties = new HashSet<Object>();
        SetPropertyTransient(BUSINESS_OBJECT_PROPERTY, true);
        Trace.EndInit(IltObject.class);
    }

	/**
	 * This class is used to provide a style value provider to some keys.
	 */
	public static class ListPrimaryStateStyleValueProvider
	extends IlpAbstractStyleValueProvider {
		public ListPrimaryStateStyleValueProvider() {
			super(false);
		}

		/**
		 * This style value provider computes Boolean values, but does not
		 * compute String values.
		 */
		public String getStringValue() {
			return null;
		}

		public Object getValue(IlpKey key, IlpStyle legend) {
            Boolean list = Boolean.FALSE;
            IlpObject object =
                legend.getContext().getIlpObject();
            // Returns TRUE only for an IltObject whose state uses the OSI or SNMP state system.
            // Any other object, a missing state or another state system gives FALSE.
            if (object instanceof IltObject) {
                IltObjectState state = ((IltObject)object).getObjectState();
                if (state != null) {
                    IltStateSystem system = state.getStateSystem();
                    if (system == IltOSI.StateSystem() ||
                        system == IltSNMP.StateSystem()) 
                        list = Boolean.TRUE;
                }
            }
            return list;
		}
        
        public Class getValueType() {
            return Boolean.class;
        }
	}
	
    /**
     * Return the ilog.cpl.model.class description for this strongly typed class.
     * @return The ilog.cpl.model.class.
     */
    public static IltObjectInfo GetIlpClass() {
        return metainfo;
    }

    /**
     * Return the ilog.cpl.model.class of this object.
     * @return The ilog.cpl.model.class.
     */
    public IltObjectInfo getObjectInfo() {
        // The info is looked up for the runtime class, so a subclass gets its own metadata, mapper
        // and attacher info rather than IltObject's.
        return IltObjectInfo.FromClass(this.getClass(), true);
    }

	/**
	 * Gets the state of the object.
	 * @return The state of the considered business object, or null if no such
	 * state is defined for the object.
	 * @see IltObjectState
	 */
    public IltObjectState getObjectState() {
        return state;
    }

	/**
	 * Gets the alarm state of the object.
	 * @return The alarm state of the considered business object, or null if no
	 * such state is defined for the object.
	 */
    public IltAlarm.State getAlarmState() {
        return state != null ? (IltAlarm.State) state.getAlarmState() : null;
    }
	
	/**
	 * Gets the trap state of the object.
	 * @return The trap state of the considered business object, or null if no
	 * such state is defined for the object.
	 */
    public IltTrap.State getTrapState() {
        return state != null ? (IltTrap.State) state.getTrapState() : null;
    }

	/**
	 * Sets the object's state.
	 * @param state the new object state.
	 */
    public void setObjectState (IltObjectState state) {
		// Goes through setAttributeValue, which moves the state listener and recomputes the
		// graphics.
		setAttributeValue(ObjectStateAttribute, state);
    }

    /**
     * Tests whether a given state is set in this object's state.
     * @param checkedState the state that is tested.
     * @return <code>true</code> when this object's state has the specified
     * state, <code>false</code> otherwise.
     */
    public boolean hasState (IltState checkedState) {
        // The state helpers treat a missing state as empty: tests and changes return false, and
        // values are null.
        return state != null && state.has(checkedState);
    }
    
    /**
     * Sets the specified state in this object's state.
     * @param checkedState the state to set.
     * @return <code>true</code> when this object's state has been modified,
     * <code>false</code> otherwise.
     */
    public boolean setState (IltState checkedState) {
        return state != null && state.set(checkedState);
    }
    
    /**
     * Clears the specified state in this object's state.
     * @param checkedState the state to clear.
     * @return <code>true</code> when this object's state has been modified,
     * <code>false</code> otherwise.
     */
    public boolean clearState (IltState checkedState) {
        return state != null && state.clear(checkedState);
    }
    
    /**
     * Resets this object's state object, if any.
     */
    public void resetState () {
        if (state != null)
            state.reset();
    }
    
    /**
     * Sets the specified state to the given value in this object's state.
     * @param checkedState the state to set.
     * @param value the value of the state.
     * @return <code>true</code> when this object's state has been modified,
     * <code>false</code> otherwise.
     */
    public boolean setState (IltState checkedState, Object value) {
        return state != null && state.set(checkedState, value);
    }
    
    /**
     * Returns the value of a given state in this object's state.
     * @param checkedState the state whose value is returned.
     * @return the value of the state, or <code>null</code> if this object
     * has no state.
     */
    public Object getState (IltState checkedState) {
        return state != null ? state.get(checkedState) : null;
    }
    
	/**
	 * Gets the label of the object.
	 * @see #getName()
	 */
    public String getLabel() {
        return getName();
    }
    
	/**
	 * Sets the label of the object.
	 * @see #setName(String)
	 */
    public void setLabel(String label) {
        setName(label);
    }
    
	/**
	 * Gets the name of the object.
	 * @return The name of the considered business object, or <code>null</code>
	 * if it is not set.
	 */
    public String getName() {
        // VALUE_NOT_SET is reported as null.
        Object value = getAttributeValue(NameAttribute);
        return value == IlpAttributeValueHolder.VALUE_NOT_SET ? null : (String)value;
    }

	/**
	 * Sets the name of the object.  This is an attribute.
	 * @see #getName()
	 * @see #getLabel()
	 * @see #setLabel(String)
	 */
    public void setName(String name) {
		setAttributeValue(NameAttribute, name);
    }

	/**
	 * Gets the position of the object.
	 * @return The position of the considered business object, or
	 * <code>null</code> if it is not set.
	 * @see #setPosition(IlpPosition)
	 */
    public IlpPosition getPosition() {
        Object value = getAttributeValue(PositionAttribute);
        return value == IlpAttributeValueHolder.VALUE_NOT_SET ? null : (IlpPosition)value;
    }

	/**
	 * Sets the position of the object. This is an attribute.
	 * @see #getPosition()
	 */
    public void setPosition(IlpPosition position) {
		setAttributeValue(PositionAttribute, position);
    }
    
    /**
     * Gets the object's logical type of representation.
     * @return the object's current logical type (if none has been explicitly
     * set, a value of {@link LogicalType#Standard} is returned).
     * @see LogicalType
     */
    public LogicalType getLogicalType () {
		Object value = getAttributeValue(LogicalTypeAttribute);
        // Both null and VALUE_NOT_SET read as Standard.
        return value == null || value == IlpAttributeValueHolder.VALUE_NOT_SET ? LogicalType.Standard
		    : (LogicalType) value; 
    }
    
    /**
     * Sets the object's logical type of representation. This is an attribute.
     * @param type the logical type to set (<code>null</code> stands for
     * {@link LogicalType#Standard}).
     * @see LogicalType
     */
    public void setLogicalType (LogicalType type) {
        setAttributeValue(LogicalTypeAttribute, type);
    }
    
    /**
     * Gets the object's tiny type of representation.
     * @return the object's current tiny type (if none has been explicitly
     * set, a value of {@link TinyType#Standard} is returned).
     * @see TinyType
     */
    public TinyType getTinyType () {
    	Object value = getAttributeValue(TinyTypeAttribute);
        return value == null || value == IlpAttributeValueHolder.VALUE_NOT_SET ? TinyType.Standard
		    : (TinyType) value; 
    }
    
    /**
     * Sets the object's tiny type of representation. This is an attribute.
     * @param type the new tiny type (<code>null</code> stands for
     * {@link TinyType#Standard}).
     * @see TinyType
     */
    public void setTinyType(TinyType type) {
		setAttributeValue(TinyTypeAttribute, type);
    }
    
    /**
     * Creates a new business object.
     * <p>
     * The identifier must not be <code>null</code> and must not be itself
     * an instance of IlpObject.
     * </p>
     * @param id the object's identifier.
     * @throws IllegalArgumentException if the identifier is <code>null</code>.
     * @throws IllegalArgumentException if the identifier is an IlpObject.
     */
    public IltObject (Object id) {
		this(null, id);
    }

    /**
     * Creates a new business object.
     * @param clazz the instance of the ilog.cpl.model.IlpClass
     * subclass describing this object, or <code>null</code> to use the
     * class of this object
     * @param id The object's identifier
     * @throws IllegalArgumentException if the identifier is <code>null</code>.
     * @throws IllegalArgumentException if the identifier is an IlpObject.
     */
    public IltObject (IlpClass clazz, Object id) {
        // The identifier is checked before anything else, so an invalid one fails before the
        // object support is created.
        if (id == null) {
            throw new IllegalArgumentException("null identifier invalid");
		}
        if (id instanceof IlpObject) {
            throw new IllegalArgumentException("identifier must not be an IlpObject");
		}
                
		// With no class given, the object info of the runtime class is used, so a subclass gets
		// its own metadata.
		IlpClass ilpClass = clazz != null ? clazz : getObjectInfo();
        
        // The object support must be in place before initializeObject, since setting the state and
        // the name goes through the attribute machinery.
        IlpObjectSupport support = new IlpObjectSupport(this, ilpClass, new IlpExtendedAttributeGroup(ilpClass), id);
        
        setObjectSupport(support);
        
		initializeObject(null, null);
		initializeDefaultValues();
    }

	/**
	 * Creates a new object associated with the specified state object.
	 * <p> The identifier of the object is generated automatically.
	 * @param state the object state.
	 */
    public IltObject (IltObjectState state) {
        this(state, null);
    }

	/**
	 * Creates a new object associated with the specified state object.
	 * <p> The identifier of the object is generated automatically.
	 * @param state the object state.
	 * @param name the name of the object.
	 */
    public IltObject (IltObjectState state, String name) {
        // These constructors take no identifier; a fresh one comes from IlpIDGenerator.
        IltObjectInfo ilpClass = getObjectInfo();
        IlpObjectSupport support = 
            new IlpObjectSupport(this, ilpClass, new IlpExtendedAttributeGroup(ilpClass), IlpIDGenerator.GetID());
        setObjectSupport(support);
		initializeObject(state, name);
        initializeDefaultValues();
    }

	/**
     * Initializes the current object.  The object state and the name are
     * set, and a snapshot of the state is taken.
	 */
    protected void initializeObject (IltObjectState state, String name) {
		// The multiplexer must exist before setObjectState, which ends by recomputing graphics
		// through getGraphic().getManagers(). setName(null) stores an explicit null. The final
		// snapshot makes the initial state the baseline for fireStateChange.
		initGraphicMultiplexer();
		setObjectState(state);
		setName(name);
        _automaticDecorationsDirection = false;
        
        snapshotState();
    }

    private void initGraphicMultiplexer() {
        graphicMultiplexer = new IltGraphicMultiplexer();
    }
    
	/**
	 * Determines the kind of representation of the specified graphic.
	 * <p> The tiny representation is used when {@link #IsTiny} is set; the
	 * logical representation when both {@link #CanBeLogical} and
	 * {@link #IsLogical} are set; otherwise the symbolic representation.
	 * @param g the composite graphic.
	 */
    public IltGraphicRepresentationStyle getGraphicRepresentationStyle(IltCompositeGraphic g) {
        // Tiny takes precedence over logical, and logical needs both CanBeLogical and IsLogical.
        IlpAbstractStyle legend = g.getLegend();
        if (legend.getBoolean(IltObject.IsTiny))
            return IltGraphicRepresentationStyle.Tiny;
        if (legend.getBoolean(IltObject.CanBeLogical) && 
                legend.getBoolean(IltObject.IsLogical))
            return IltGraphicRepresentationStyle.Logical;
        return IltGraphicRepresentationStyle.Symbolic;
    }

	/**
	 * Returns the attacher info controller.
     * @return An attacher info controller.
	 */
    protected IltAttacherInfoController getAttacherInfoController() {
        return getObjectInfo().getAttacherInfoController();
    }

	/**
	 * Returns the attacher info for the specified representation.
	 */
    public IltAttacherInfo getAttacherInfo(IltGraphicRepresentationStyle graphicRepresentation) {
        return getAttacherInfoController().getAttacherInfo(graphicRepresentation);
    }

    public void mapDirection() {
    }

    // begin Mapper

	/**
	 * Returns a mapping for the <code>baseStyle</code> base style.
	 * @param baseStyle the requested style
	 * @return a mapping for the specified style.
	 */
	public static IltBaseStyleMapping GetBaseStyleMapping(IltBaseStyle baseStyle) {
        return IltObjectMapper.GetBaseStyleMapping(baseStyle);
	}

	/**
	 * Returns a mapper for this object.
	 * @return an instance of IltObjectMapper or one of its subclass.
	 */
	public IltObjectMapper getObjectMapper() {
		return getObjectInfo().getObjectMapper();
	}

	/**
	 * Returns the object system mapper of this object, creating it if
	 * needed.
	 * @see #getObjectMapper()
	 */
	public IltObjectSystemMapper getObjectSystemMapper() {
		// Created on first use and then kept for the object's lifetime.
		if (objectSystemMapper == null)
			objectSystemMapper = new IltObjectSystemMapper();
		return objectSystemMapper;
	}
	// end Mapper
    
    // begin Graphic
    
	/**
	 * Returns the object's associated graphic multiplexer.
	 * @return the object's associated graphic multiplexer.
	 * @see #setGraphic(IltGraphicManager, IltGraphic)
	 */
    public IltGraphicMultiplexer getGraphic () {
        return this.graphicMultiplexer;
    }

	/**
	 * Returns the object's graphic representation inside the given
	 * graphic manager.
	 * @param manager the manager for which we need the graphic.
	 * @return the graphic in the specified manager, if any, or <code>null</code>
	 * if no such graphic exists.
	 * @see #setGraphic(IltGraphicManager, IltGraphic)
	 */
    public IltGraphic getGraphic (IltGraphicManager manager) {
		return graphicMultiplexer.getGraphic(manager);
    }
     
	/**
	 * Utility method that returns the object's graphic representation inside the
     * given graphic manager.
	 * @param manager the manager for which we need the graphic.
	 * @return the graphic in the specified manager.
	 * @throws Error if there is no graphic for this object in the specified manager.
	 * @see #getGraphic(IltGraphicManager)
	 */
    public IltGraphic getGraphicNotNull (IltGraphicManager manager) {
        // Throws Error, not an exception, when the manager holds no graphic for this object. Every
        // method built on getGraphicNotNull inherits this.
        IltGraphic graphic = getGraphic(manager);
        if (graphic == null)
            throw new Error("No graphic representation for "+this+" in "+manager);
        return graphic;
    }

	/**
	 * Returns the object's graphic representation inside the given graphic
     * manager, or in the grapher of this object provided the manager is a
     * {@link IltCompositeGrapher composite grapher}.
	 * @param manager the manager for which we need the graphic.
	 * @return the graphic, if any, or <code>null</code> if no such graphic
	 * exists.
	 * @see #setGraphic(IltGraphicManager, IltGraphic)
	 */
    public IltGraphic getGraphicInHierarchy (IltGraphicManager manager) {
        // Falls back to the graphic in the grapher that the composite grapher returns for this
        // object.
        IltGraphic graphic = getGraphic(manager);
        if (graphic != null)
            return graphic;
        else if (manager instanceof IltCompositeGrapher) {
			manager = ((IltCompositeGrapher) manager).getGrapher(this);
            return getGraphic(manager);
		} else
            return null;
    }
     
	/**
	 * Utility method that returns the object's graphic representation as
	 * given by {@link #getGraphicInHierarchy(IltGraphicManager)}.
	 * @param manager the manager for which we need the graphic.
	 * @return the graphic found.
	 * @throws Error if no graphic is found.
	 * @see #getGraphic(IltGraphicManager)
	 */
    public IltGraphic getGraphicNotNullInHierarchy (IltGraphicManager manager) {
        IltGraphic graphic = getGraphicInHierarchy(manager);
        if (graphic == null)
            throw new Error("No graphic representation for "+this+" in hierarchy "+manager);
        return graphic;
    }

	/**
	 * Sets this object's graphic inside the given graphic manager.
	 * @param manager the manager for this graphic.
	 * @param graphic the graphic in the specified manager.
	 * @see #getGraphic(IltGraphicManager)
	 */
	public void setGraphic(IltGraphicManager manager, IltGraphic graphic) {
		// A null manager is ignored.
		if (manager != null)
			graphicMultiplexer.setGraphic(manager, graphic);
	}
    
	/**
	 * Creates the object's graphic, initially invisible, if it does not exist.
	 * @see #computeGraphic(IltGraphicManager)
	 */
	public void createGraphic (IltGraphicManager manager) {
		// Unlike computeGraphic, this method neither computes the graphic it creates nor inserts
		// it in the manager. The composite grapher is told about this object even when the graphic
		// already existed.
		if (graphicMultiplexer.getGraphic(manager) == null) {
			IltGraphic g = preCreateGraphic(manager);
			initializeCreatedGraphic(manager, g);
            g.getCompositeGraphic().setInitialVisible(false);
            setGraphic(manager, g);
		}
		if (manager instanceof IltCompositeGrapher)
			((IltCompositeGrapher) manager).setGrapher(this);
	}

	/**
	 * Recomputes this object's graphic in the specified manager.
	 * @param gm The grapher where the object is displayed
	 * @see #computeGraphic(IltGraphicManager, IltGraphic, IltComputeAmount)
	 */
	public void computeGraphic(IltGraphicManager gm) {
 		computeGraphic(gm, graphicMultiplexer.getGraphic(gm), IltComputeAmount.Full);
	}

	/**
	 * Recomputes this object's graphic with the specified amount of
	 * computation, creating the graphic if it does not exist.  When
	 * computations are delayed, the request is recorded instead.
	 * @param gm The grapher where the object is displayed
     * @param g The graphic object
     * @param amount The amount of computation to perform
	 */
	public void computeGraphic(IltGraphicManager gm, IltGraphic g, IltComputeAmount amount) {
		// A null manager skips all bookkeeping and only notifies listeners with the given graphic.
		// When the graphic does not exist yet, the request is never queued: applyGraphicUpdate
		// creates, computes and inserts it at once, even inside an open delay.
		if (gm != null) {
			if (g != null) {
				// pendingComputes is the lock for the global depth and also for every object's
				// delayDepth and pendingCompute. The per-object delay is checked first. An object
				// inside its own delay records the request locally even during a global delay, and
				// endDelayingComputeGraphic later hands it to the global table if that delay is
				// still open.
				synchronized (pendingComputes) {
					if (this.delayDepth != 0) {
						// The returned value must be stored back, because the first merge replaces
						// null with a new vector.
						this.pendingCompute = mergeComputeAmount(this.pendingCompute, gm, amount);
						return;
					}
					if (IltObject.delayComputeDepth != 0) {
						pendingComputes.addElement(this, gm, amount);
						return;
					}
				}
			}
            this.applyGraphicUpdate(gm, g, null, amount);
		} else
			this.notifyGraphicComputed(gm, g);
	}
   
	/**
     * Recomputes this object's graphic using the given shape.  Logical
     * poly points are upgraded first.
     * @param gm The grapher where the object is displayed
     * @param shape The shape, or <code>null</code> to mean
     * {@link #computeGraphic(IltGraphicManager)}.
     * @see #computeGraphic(IltGraphicManager, Object, IltComputeAmount)
     */
    public void computeGraphic(IltGraphicManager gm, Object shape)
	throws IllegalArgumentException {
        // Logical polylines and polygons are upgraded before use. Any other shape passes through
        // unchanged.
        if (shape instanceof IltLogicalPolyPoints) {
            if (shape instanceof IltLogicalPolyline)
                shape = ((IltLogicalPolyline)shape).upgrade();
            else
            if (shape instanceof IltLogicalPolygon) {
                shape = ((IltLogicalPolygon)shape).upgrade();
            }
        }
        computeGraphic(gm, shape, IltComputeAmount.Full);
    }

	/**
     * Recomputes this object's graphic using the given shape, delegating
     * to the graphic manager.
     * @param gm The grapher where the object is displayed
     * @param shape The shape, or <code>null</code> to mean
     * {@link #computeGraphic(IltGraphicManager)}.
     */
    public void computeGraphic(IltGraphicManager gm, Object shape, IltComputeAmount amount) {
        // A null shape means a full recompute through the multiplexer's graphic, whatever amount
        // was given.
        if (shape == null) {
            computeGraphic(gm);
        } else {
            gm.computeGraphic(this, shape, amount);
        }
    }
    
    /**
     * Updates this object's graphic with a position update created from the
     * given positions.
     * @param gm The grapher where the object is displayed
     * @param pos The updated position
     * @param oldPos The old position.
     */
    public void computeGraphicAtPosition(IltGraphicManager gm, Object pos, Object oldPos, IltComputeAmount amount) {
        // This path bypasses the delay bookkeeping. A missing graphic is created with the position
        // update already applied.
        IltGraphic g = graphicMultiplexer.getGraphic(gm);
        IltGraphicUpdate update = createPositionUpdate(pos, oldPos);
        applyGraphicUpdate(gm, g, update, amount);
    }
    
    private void notifyGraphicComputed(IltGraphicManager gm, IltGraphic g) {
        if (g != null)
            g.afterComputeGraphic(this, gm);
        fireGraphicChanged(gm, g);
    }
    
    /**
     * A missing graphic is created visible and gets the update before its first computation. It is
     * registered with the multiplexer only after startVisibility has computed and inserted it. An
     * existing graphic gets the update and then a refresh that compares its current visibility
     * with the IsVisible key. Listeners are notified in both cases.
     */
    void applyGraphicUpdate (IltGraphicManager gm, IltGraphic g, IltGraphicUpdate update, IltComputeAmount amount) {
        if (g == null) {
            g = preCreateGraphic(gm);
            initializeCreatedGraphic(gm, g);
            g.getCompositeGraphic().setInitialVisible(true);
            if (update != null)
                update.apply(g);
            startVisibility(gm, g);
            setGraphic(gm, g);
        } else {
            if (update != null)
                update.apply(g);
            boolean wasVisible = g.getCompositeGraphic().isVisible();
            boolean nearlyVisible = g.getLegend().getBoolean(IsVisible);
            refreshGraphic(gm, g, amount, wasVisible, nearlyVisible);
        }
        notifyGraphicComputed(gm, g);
	}
    
    /**
     * Updates are delayed on the manager while the graphic is initialized, computed and inserted,
     * so the manager receives the new graphic in one step. A link is flagged as a link only when
     * it is not in logical form, the same rule refreshGraphic applies.
     */
    public void startVisibility(IltGraphicManager gm, IltGraphic g) {
        gm.startDelayingUpdates();
        // Flag 8 marks a legend whose graphic is being made visible
        g.getLegend().setFlags(8);
        try {
            initializeVisibleGraphic(gm, g);
            g.getCompositeGraphic().setLink(this instanceof IltAbstractLink && !g.getCompositeGraphic().isLogical());
            doComputeGraphic(gm, g, IltComputeAmount.Full);
            postCreateGraphic(gm, g);
        } finally {
            g.getLegend().resetFlags(8);
            gm.endDelayingUpdates();
        }
    }

    /**
     * The flag guard makes a nested refresh of the same graphic return at once, so a computation
     * triggered while the graphic is being shown or refreshed does not start a second pass. The
     * flag and the manager's update delay are always released in the finally block.
     */
    void refreshGraphic(IltGraphicManager gm, IltGraphic g, IltComputeAmount amount, boolean wasVisible, boolean nearlyVisible) {
        if ((g.getLegend().getFlags() & 8) != 0)
            return;
        gm.startDelayingUpdates();
        g.getLegend().setFlags(8);
        try {
            // Objects fully perform a detach / attach when they
            // switch visibility state, or when a link switches between
            // its logical and regular form in a composite grapher.
            if (nearlyVisible) {
                // When the graphic becomes visible, it is shown, initialized and given its shape
                // setting before it is computed. It is inserted into the manager only after
                // computation, by the postCreateGraphic below.
                if (!wasVisible) {
                    g.getCompositeGraphic().setVisible(true);
                    initializeVisibleGraphic(gm, g);
                    updateShapeGraphicSettingInManager(gm, g, null, null);
                }
                // isLink follows the logical flag, so a link in logical form is not treated as a
                // link. The full detach, recompute and reinsert is needed only when the graphic is
                // already in the manager. A graphic that has just become visible is inserted
                // afterwards anyway.
                if ((this instanceof IltAbstractLink) && (gm instanceof IltCompositeGrapher)) {
                    boolean wasLink = g.getCompositeGraphic().isLink();
                    boolean isLink = !g.getCompositeGraphic().isLogical();
                    if (isLink != wasLink) {
                        if (wasVisible && nearlyVisible) {
                            detachGraphic(gm, g);
                            g.getCompositeGraphic().setLink(isLink);
                            doComputeGraphic(gm, g, IltComputeAmount.Full);
                            postCreateGraphic(gm, g);
                        } else {
                            // The graphic was not visible before, so there is nothing to detach;
                            // postCreateGraphic below inserts it.
                            g.getCompositeGraphic().setLink(isLink);
                            doComputeGraphic(gm, g, IltComputeAmount.Full);
                        }
                    }
                    else
                        doComputeGraphic(gm, g, amount);
                } else {
                    doComputeGraphic(gm, g, amount);
                }
                if (!wasVisible)
                    postCreateGraphic(gm, g);
            } else if (wasVisible) {
                // When the graphic becomes invisible, it is hidden, removed from the manager and
                // loses its shape-in-manager setting. A graphic that stays invisible is not
                // recomputed at all.
                g.getCompositeGraphic().setVisible(false);
                detachGraphic(gm, g);
                forgetShapeGraphicSettingInManager(gm, g);
            }
        } finally {
            g.getLegend().resetFlags(8);
            gm.endDelayingUpdates();
        }
    }
    
	/**
	 * Creates a graphic object in the given grapher.
	 * @param gm The receiving grapher.
	 * @throws Error if the grapher is <code>null</code>.
	 * @see #removeGraphic(IltGraphicManager)
	 * @see #postCreateGraphic(IltGraphicManager, IltGraphic)
	 */
	public IltGraphic preCreateGraphic(IltGraphicManager gm) {
        // Throws Error rather than returning null for a null manager.
        if (gm != null) {
            return gm.createGraphic(this);
        } else
            throw new Error("Unsupported IltGraphicManager: "+gm);
	}

	/**
	 * Hook method called when a new graphic is created.
     * <p> The default implementation does nothing.
	 * @param gm the graphic manager.
     * @param g the graphic to initialize.
     */
    public void initializeCreatedGraphic (IltGraphicManager gm, IltGraphic g) {
    }

	/**
	 * Hook method called when a graphic is made visible.
     * <p> The default implementation does nothing.
     * @param gm the graphic manager.
     * @param g the graphic to initialize.
	 * @see #initializeCreatedGraphic(IltGraphicManager, IltGraphic)
     */
    public void initializeVisibleGraphic (IltGraphicManager gm, IltGraphic g) {
    }

    /**
     * Creates an update object that specifies how the position must be changed.
     * @see #isValidPosition(Object)
     */
    public abstract IltGraphicUpdate createPositionUpdate (Object pos, Object oldPos);

    /**
     * Transforms the specified position for use in the specified manager.
     * @param gm the manager in which the position is used.
     * @param newPosition The position to transform.
     */
    public abstract Object transformPosition (IltGraphicManager gm,
                                              Object newPosition);

    /**
     * Checks whether the specified position can be set on an instance of
     * this class.
     * @see #createPositionUpdate(Object, Object)
     * @see #setPosition(IlpPosition)
     */
    public abstract boolean isValidPosition(Object readPosition);

    /**
     * Inserts the specified graphic in the grapher.
     */
    public void postCreateGraphic(IltGraphicManager gm, IltGraphic g) {
        // Insertion depends on the manager kind: a composite grapher takes a node, another
        // composite manager takes an object, and any other manager takes a plain graphic.
        // removeFromManager mirrors these cases and must stay in step.
        if (gm instanceof IltcCompositeManager) {
            if (gm instanceof IltcCompositeGrapher)
                ((IltcCompositeGrapher)gm).addNode((IltCompositeGraphic)g);
            else
                ((IltcCompositeManager)gm).addObject((IltCompositeGraphic)g);
        } else if (gm != null)
            gm.addGraphic(g);
    }
    
    void detachGraphic(IltGraphicManager gm, IltGraphic g) {
        // Selection updates on the composite graphic are inhibited only while it is being removed.
        if (g instanceof IltCompositeGraphic) {
            ((IltCompositeGraphic) g).setInhibitSetSelected(true);
            this.removeFromManager(gm, g);
            ((IltCompositeGraphic) g).setInhibitSetSelected(false);
        } else {
            this.removeFromManager(gm, g);
        }
    }

    void removeFromManager(IltGraphicManager gm, IltGraphic g) {
        if (gm instanceof IltcCompositeManager) {
            if (gm instanceof IltcCompositeGrapher)
                ((IltcCompositeGrapher)gm).removeNode((IltCompositeGraphic)g);
            else
                ((IltcCompositeManager)gm).removeObject((IltCompositeGraphic)g);
        } else if (gm != null)
            gm.removeGraphic(g);
    }

    void doComputeGraphic(IltGraphicManager gm, IltGraphic g, IltComputeAmount amount) {
        g.doComputeGraphic(this, gm, amount);
    }

	/**
	 * Removes the graphic for this object from the specified grapher.
     * @param gm The graphic manager containing the graphic to remove.
     * @see #createGraphic(IltGraphicManager)
     */
    public void removeGraphic (IltGraphicManager gm) {
        // Only a visible graphic is in the manager, so only a visible one is detached. The
        // multiplexer entry is removed before the graphic is disposed. The composite grapher
        // forgets this object only once no manager holds a graphic for it.
        IltGraphic g = graphicMultiplexer.getGraphic(gm);
        if (g != null) {
            if (g.getCompositeGraphic().isVisible())
                detachGraphic(gm, g);
            graphicMultiplexer.removeManager(gm);
            g.getCompositeGraphic().dispose();
            
            if (graphicMultiplexer.size() == 0 && gm instanceof IltCompositeGrapher) {
                ((IltCompositeGrapher)gm).clearGrapher(this);
            }
        }            
    }

	/**
	 * Removes the graphic for this object from the specified grapher.
	 * @param gm The graphic manager containing the graphic to remove.
     * @param g The graphic to remove.
	 * @see #removeGraphic(IltGraphicManager)
	 * @see #removeGraphic()
	 */
    public void removeGraphic(IltGraphicManager gm, IltGraphic g) {
        // g param no longer used
        if (gm != null)
            removeGraphic(gm);
    }
    
	/**
	 * Removes the graphic associated with this object from all graphers.
	 * @see #removeGraphic(IltGraphicManager)
	 */
    public void removeGraphic() {
        // Each graphic is removed through removeGraphic(gm), which also clears the composite
        // grapher when the last one goes.
        Enumeration managers = this.graphicMultiplexer.getManagers();
        while (managers.hasMoreElements()) {
            IltGraphicManager gm = (IltGraphicManager) managers.nextElement();
            removeGraphic(gm);
        }
    }
    
    /**
     * Returns the visibility status of this object's graphic representation
     * inside the given grapher.
     * @param gm The grapher that supposedly contains the object
     * @return <code>true</code> if the object has a graphic and the graphic is 
     * visible.
     * @see #isNearlyVisible(IltGraphicManager, IltGraphic)
     */
    public boolean isVisible(IltGraphicManager gm) {
        IltGraphic g = graphicMultiplexer.getGraphic(gm);
        return g != null && g.getCompositeGraphic().isVisible();
    }
    
    /**
     * Returns the value of the {@link #IsVisible} key in the legend of the
     * specified graphic.
     * @param gm The grapher that supposedly contains the object
     * @param g The graphic that supposedly depicts the object.
     * @see #isVisible(IltGraphicManager)
     * @see #setVisible(IltGraphicManager, boolean)
     */
    public boolean isNearlyVisible (IltGraphicManager gm, IltGraphic g) {
        // May be true while the graphic is not yet visible; refreshGraphic brings the two in line.
        return g.getLegend().getBoolean(IsVisible);
    }

    /**
     * Sets the visibility status of this object's graphic representation
     * inside the given grapher.
     * <p> If the graphic exists, the {@link #IsVisible} key of its legend is
     * set when the visibility changes; otherwise the graphic is computed
     * (visible) or created (invisible).
     * @param gm The grapher that contains the object
     * @param visible The visibility of the object's graphic.
     * @see #isVisible(IltGraphicManager)
     * @see #isNearlyVisible(IltGraphicManager, IltGraphic)
     */
    public void setVisible (IltGraphicManager gm, boolean visible) {
        // An existing graphic only has its IsVisible key set, and the check compares against the
        // actual visibility rather than the key. Attaching and detaching happen in refreshGraphic.
        // Without a graphic, true computes and inserts one, while false creates one that stays out
        // of the manager.
        IltGraphic g = graphicMultiplexer.getGraphic(gm);
        if (g != null) {
            boolean vis = g.getCompositeGraphic().isVisible();
            if (visible != vis)
                g.getLegend().setBoolean(IsVisible, visible);
        } else if (visible)
            computeGraphic(gm);
        else 
            createGraphic(gm);
    }

	/**
	 * Merges one manager's request into a pending value that is null, Boolean.TRUE, or an
	 * IlAVector from manager to amount. TRUE already covers every manager, so it absorbs the
	 * request. For a manager already present, the amounts are joined with
	 * IltComputeAmount.Combine. For example, merging gm1:B into {gm1: A} gives {gm1: Combine(A,
	 * B)}, and then merging gm2:C gives {gm1: Combine(A, B), gm2: C}. The vector is updated in
	 * place, and callers must keep the returned value.
	 */
	static Object mergeComputeAmount(Object pendingComputes, IltGraphicManager gm, IltComputeAmount amount) {
		if (pendingComputes == null) {
        	IlAVector vector = new IlAVector();
        	vector.putNew(gm, amount);
        	return vector;
		} else if (pendingComputes == Boolean.TRUE) {
			return pendingComputes;
		} else {
			IlAVector tmpVect = (IlAVector) pendingComputes;
			IltComputeAmount oldAmount = (IltComputeAmount) tmpVect.get(gm);
			if (oldAmount == null)
				tmpVect.putNew(gm, amount);
			else {
				IltComputeAmount newAmount = IltComputeAmount.Combine(oldAmount, amount);
				if (newAmount != oldAmount)
					tmpVect.put(gm, newAmount);
			}
			return tmpVect;
		}
	}
	
	/**
	 * Folds pending value p2 into p1 manager by manager, in the vector's insertion order. p2 must
	 * be TRUE or an IlAVector, since it is dereferenced without a null check. A TRUE on either
	 * side yields TRUE.
	 */
	static Object mergePendingComputes(Object p1, Object p2) {
		if (p2 == Boolean.TRUE)
			return p2;
		IlAVector vector = (IlAVector) p2;
		Enumeration managers = vector.keysInOrder();
		Enumeration amounts = vector.elementsInOrder();
		while (managers.hasMoreElements()) {
			IltGraphicManager gm = (IltGraphicManager) managers.nextElement();
			IltComputeAmount amount = (IltComputeAmount) amounts.nextElement();
			p1 = mergeComputeAmount(p1, gm, amount);
		}
		return p1;
	}
	
	/**
	 * Calls nest. Only the EndDelayingComputeGraphic that brings the depth back to zero flushes
	 * the queued work. Every start must be paired with an end, or nothing queued is ever computed.
	 */
	public static void StartDelayingComputeGraphic() {
		synchronized (pendingComputes) {
			IltObject.delayComputeDepth++;
		}
	}
	
	/**
	 * The flush runs in two phases. Under the lock, the table is drained into tmpVect. Objects
	 * still inside their own delay get their entry merged into their pendingCompute and are left
	 * for endDelayingComputeGraphic. The computations run after the lock is released, when
	 * delayComputeDepth is already zero. Any computeGraphic call they trigger therefore runs
	 * immediately instead of being queued into the table just cleared.
	 */
	public static void EndDelayingComputeGraphic() {
		Vector tmpVect;
		synchronized (pendingComputes) {
			IltObject.delayComputeDepth--;
			if (IltObject.delayComputeDepth != 0)
				return;
			if (IltObject.pendingComputes.isEmpty())
				return;
			
			// tmpVect holds flat pairs: an object at an even index and its pending value at the
			// next one. With A pending TRUE and B pending {gm1: Full}, it is [A, TRUE, B, {gm1:
			// Full}], which is why the loops step by 2.
			tmpVect = new Vector();
			Enumeration keys = IltObject.pendingComputes.keys();
			while (keys.hasMoreElements()) {
    			IltObject obj = (IltObject) keys.nextElement();
    			Object info = IltObject.pendingComputes.get(obj);
				if (obj.delayDepth == 0) {
    				tmpVect.addElement(obj);
					tmpVect.addElement(info);
				} else {
        			obj.pendingCompute = mergePendingComputes(obj.pendingCompute, info);
				}
			}
			IltObject.pendingComputes.clear();
		} // synchronized
 		
		// Each manager touched by the flush is listed once, so startDelayingUpdates and
		// endDelayingUpdates are called exactly once per manager. For a TRUE entry, the managers
		// are the ones the object's multiplexer knows at this point.
		Vector managers = new Vector();
        int count = tmpVect.size();
        for (int index = 0; index < count; index += 2) {
            IltObject obj = (IltObject) tmpVect.elementAt(index);
            Object info = tmpVect.elementAt(index+1);
            Enumeration enum0 = info == Boolean.TRUE? obj.graphicMultiplexer.getManagers() : ((IlAVector) info).keysInOrder();
            while(enum0.hasMoreElements()) {
                IltGraphicManager gm = (IltGraphicManager) enum0.nextElement();
                if(!managers.contains(gm))
                    managers.addElement(gm);
            }
        }
        
		Enumeration managersEnum = managers.elements();
		while(managersEnum.hasMoreElements())
            ((IltGraphicManager) managersEnum.nextElement()).
                startDelayingUpdates();	
		
		// The finally block ends the update delay on every manager started above, even if a
		// computation throws, so the managers' delay calls stay balanced.
		try {
			int count1 = tmpVect.size();
			for (int index = 0; index < count1; index += 2) {
				IltObject obj = (IltObject) tmpVect.elementAt(index);
				Object info = tmpVect.elementAt(index+1);
				if (info == Boolean.TRUE)
					obj.computeGraphic();
				else {
					Enumeration enum0 = ((IlAVector) info).keysInOrder();
					Enumeration enum1 = ((IlAVector) info).elementsInOrder();
					while (enum0.hasMoreElements()) {
						IltGraphicManager gm = (IltGraphicManager) enum0.nextElement();
						IltComputeAmount amount = (IltComputeAmount) enum1.nextElement();
    					// A graphic removed while its request waited is skipped, not created
    					// again. Only TRUE entries go through computeGraphic() and its full pass
    					// over all managers.
    					IltGraphic g = obj.getGraphic(gm);
						if (g != null)
    						obj.computeGraphic(gm, g, amount);
					}
		    	}
	  		}
		}
        finally {
            managersEnum = managers.elements();
            while(managersEnum.hasMoreElements())
                ((IltGraphicManager) managersEnum.nextElement()).endDelayingUpdates();
        }
	}
	
	public void startDelayingComputeGraphic() {
		synchronized (pendingComputes) {
			this.delayDepth++;
		}
	}

	/**
	 * Only the outermost end acts. The pending value is taken and cleared under the lock. If a
	 * global delay is still open, it moves into the global table and is flushed with everything
	 * else. Otherwise it is computed here, outside the lock.
	 */
	public void endDelayingComputeGraphic() {
		Object pendingC;
		synchronized (pendingComputes) {
			this.delayDepth--;
			if (this.delayDepth != 0)
				return;
			if (this.pendingCompute == null)
				return;
			pendingC = this.pendingCompute;
			this.pendingCompute = null;
			if (IltObject.delayComputeDepth != 0) {
    			IltObject.pendingComputes.addElements(this, pendingC);
	    		return;
			}
		}
		// TRUE recomputes every manager through computeGraphic(). A vector recomputes only the
		// listed managers with their merged amounts, skipping those whose graphic has since been
		// removed.
		if (pendingC == Boolean.TRUE)
			computeGraphic();
		else {            
			Enumeration enum0 = ((IlAVector) pendingC).keysInOrder();
			Enumeration enum1 = ((IlAVector) pendingC).elementsInOrder();
			while (enum0.hasMoreElements()) {
				IltGraphicManager gm = (IltGraphicManager) enum0.nextElement();
				IltComputeAmount amount = (IltComputeAmount) enum1.nextElement();
				IltGraphic g = getGraphic(gm);
				if (g != null)
					computeGraphic(gm, g, amount);
			}
		}
	}
    
    /**
     * Recomputes this object's graphics in each of the graphic managers
     * known to the multiplexer.  This method is also automatically
     * called when the state of the object is modified.
     * @see #computeGraphic(IltGraphicManager)
     */
    public void computeGraphic() {    	
		// Recording TRUE replaces any per-manager vector, since a full recompute on all managers
		// covers it.
		synchronized (pendingComputes) {
			if (this.delayDepth != 0) {
				this.pendingCompute = Boolean.TRUE;
		    	return;
			}
			if (IltObject.delayComputeDepth != 0) {
    			IltObject.pendingComputes.addElements(this, Boolean.TRUE);
	    		return;
			}
		}
        // Each manager is recomputed with IltComputeAmount.Full. One allGraphicChanged event then
        // follows the per-manager graphicChanged events.
        Enumeration managers = this.getGraphic().getManagers();
        while (managers.hasMoreElements()) {
            computeGraphic((IltGraphicManager) managers.nextElement());
        }
    	fireAllGraphicChanged();
    }
    
	/**
	 * Copies the values of the given legend into this object's legend and
	 * disposes of the given legend.
	 * @return <code>true</code> if the values were copied.
	 * @see #GetClassLegend()
	 * @see #getLegend(IltGraphicManager)
	 * @see #getLegend()
	 */
    public boolean setLegend(IltLegend legend) {
		// Values are copied only from an IltObjectLegend that differs from the current legend. The
		// given legend is disposed after the copy and must not be used again. When nothing is
		// copied, it is left alone.
		IlpAbstractStyle l = getLegend();
		if (legend != null && !legend.equals(l)) {
			if (legend instanceof IltObjectLegend) {
				l.copyAllValues(legend);
				legend.dispose();
				return true;
			}
			return false;
		}
		return false;
    }
    
	/** Returns the base element for this object.
     * @param ca The receiver of the base element.
     */
    public abstract IltBaseElement createBase (IltcGraphicElementAggregate ca);

	/** Returns the tiny base element for this object.
     * @param ca The receiver of the base element.
     */
    public IltBaseElement createTinyBase (IltcGraphicElementAggregate ca) {
        return new IltTinyElementBase(ca);
    }

    // end Graphic
    
    // begin Graphic Point

	/**
	 * Gets this object's center point.
	 * @param gm The grapher where the object is displayed
	 * @return The center point of the specified object.
	 * @see #setCenterPoint(IltGraphicManager, IlvPoint)
	 */
     public IlvPoint getCenterPoint (IltGraphicManager gm) {
		return getCenterPoint(gm, getGraphicNotNull(gm));
    }

   /**
	 * Gets the center point of the given graphic.
     * @param gm The manager in which we want to get the point.
     * @param g The graphic for which we want a center point.
	 */
	protected abstract IlvPoint
        getCenterPoint (IltGraphicManager gm, IltGraphic g);

	/**
     * Sets this object's center point.
	 * @param gm The grapher where the object is displayed
	 * @param p This object's center point.
	 * @see #getCenterPoint(IltGraphicManager)
	 */
	public void
        setCenterPoint (IltGraphicManager gm, IlvPoint p) {
        setCenterPoint(gm, getGraphicNotNull(gm), p, null);
    }

	/**
     * Sets this object's center point.
	 * @param gm The grapher where the object is displayed
	 * @param p This object's center point.
	 * @param pos The position source.
	 * @see #getCenterPoint(IltGraphicManager)
	 */
	public void
                 setCenterPoint (IltGraphicManager gm, IlvPoint p, IlpPositionSource pos)
	{
	    setCenterPoint(gm, getGraphicNotNull(gm), p, pos);
	}

	/**
     * Sets the center point of the given graphic.
	 * @param gm The grapher where the object is displayed
	 * @param g The graphic for which we need to set the new center point.
	 * @param p This object's center point.
	 * @see #setCenterPoint(IltGraphicManager, IlvPoint)
	 */
	public abstract void setCenterPoint(IltGraphicManager gm, IltGraphic g,
					    IlvPoint p, IlpPositionSource pos);

	/**
	 * Gets this object's center point in the specified manager, taking
	 * the grapher's zoom transformer into account.
	 * @param gm The grapher where the object is displayed
	 * @param g the manager's graphic.
	 * @return The center point of the specified object.
	 */
	public IlvPoint getCenterPointInManager(IltGraphicManager gm, IltGraphic g) {
		// The zoom transformer is applied only when the graphic is visible in the manager. The
		// point is cloned first so the one returned by getCenterPoint is not modified.
		IlvPoint p = getCenterPoint(gm, g);
		if (isVisible(gm)) {
			IlvTransformer transformer = gm.getZoomTransformer();
			if (transformer != null) {
                p = (IlvPoint) p.clone();
                transformer.apply(p);
			}
		}
        return p;
	}

	/**
     * Sets this object's center point, as it appears in the specified
     * graph.
	 * @param gm The grapher where the object is displayed
	 * @param g the manager's graphic.
	 * @param p This object's center point.
	 * @see #getCenterPointInManager(IltGraphicManager, IltGraphic)
	 */
	public void
        setCenterPointInManager (IltGraphicManager gm, IltGraphic g,
                                              IlvPoint p, IlpPositionSource src) {
		// The inverse zoom transformer brings a manager point back to object coordinates. The
		// caller's point is cloned, not changed.
		if (isVisible(gm)) {
			IlvTransformer transformer = gm.getZoomTransformer();
			if (transformer != null) {
				p = (IlvPoint) p.clone();
				transformer.inverse(p);
        	}
		}
        setCenterPoint(gm, g, p, src);
     }

    // end Graphic Point
    
    // begin Graphic Rectangle

	/**
	 * Returns the base rectangle for the current object.
	 * @param gm the grapher.
	 * @see #setBaseRectangle(IltGraphicManager, IlvRect)
	 * @see #getBaseRectangleInManager(IltGraphicManager)
     */
	abstract public IlvRect getBaseRectangle(IltGraphicManager gm);

	/**
     * Returns the base rectangle for the current object, with the manager's
     * zoom transformer applied.
     * @param gm the grapher
     * @see #getBaseRectangle(IltGraphicManager)
     */
	public IlvRect getBaseRectangleInManager (IltGraphicManager gm) {
		// A null rectangle is returned as is. Otherwise the same visibility rule and cloning as in
		// getCenterPointInManager apply.
		IlvRect rect = getBaseRectangle(gm);
		if (rect != null && isVisible(gm)) {
            IlvTransformer  transformer = gm.getZoomTransformer();
			if (transformer != null) {
				rect = (IlvRect) rect.clone();
            	transformer.apply(rect);
			}
		}
		return rect;
	}

    /**
     * Sets the base rectangle for the current object in the specified manager.
	 * @param gm the grapher where the object is displayed
	 * @param rect The new base rectangle of the object.
	 * @see #getBaseRectangle(IltGraphicManager)
	 * @see #getBaseRectangleInManager(IltGraphicManager)
	 */
	abstract public void
        setBaseRectangle (IltGraphicManager gm, IlvRect rect);

	/**
	 * Sets the base rectangle for the current object, given in manager
	 * coordinates.
     * @param gm the grapher where the object is displayed
	 * @see #setBaseRectangle(IltGraphicManager, IlvRect)
     * @see #getBaseRectangleInManager(IltGraphicManager)
     */
    public void
        setBaseRectangleInManager (IltGraphicManager gm, IlvRect rect) {
		// This is the inverse of getBaseRectangleInManager. The caller's rectangle is cloned
		// before it is transformed.
		if (isVisible(gm)) {
			IlvTransformer    transformer = gm.getZoomTransformer();
			if (transformer != null) {
				rect = (IlvRect) rect.clone();
				transformer.inverse(rect);
			}
		}
        setBaseRectangle(gm, rect);
	}
    
	/**
	 * Returns true if this object uses the default shape.
	 * The default implementation returns <code>false</code>.
	 * @param gm the grapher
	 */
	public boolean usingDefaultShape(IltGraphicManager gm) {
        return false;
	}


    // end Graphic Rectangle
    
    // begin Graphic Composite
    public static IltObject FromGraphic(IltGraphic g) {
        return g.getCompositeGraphic().getObject();
    }
    
    /**
     * Applies a transformer to this object's graphic in the specified manager.
     * @param gm the grapher.
     * @param t the transformer to apply.
     * @see #getGraphicNotNull(IltGraphicManager)
     */
    public final void applyTransform (IltGraphicManager gm, IlvTransformer t) {
        applyTransform(gm, getGraphicNotNull(gm), t);
    }

    /**
     * Applies a transformer to this object's graphic in the specified manager.
     * @param gm the grapher.
     * @param t the transformer to apply.
     * @param pos the position source.
     * @see #getGraphicNotNull(IltGraphicManager)
     */
    public final void applyTransform (IltGraphicManager gm, IlvTransformer t,
                                      IlpPositionSource pos) {
        applyTransform(gm, getGraphicNotNull(gm), t, pos);
    }

    /**
     * Applies a transformer to the specified graphic.
     * @param gm the grapher.
     * @param g the graphic.
     * @param t the transformer to apply.
     * @see #applyTransform(IltGraphicManager, IlvTransformer)
     */
    public final void applyTransform (IltGraphicManager gm,
                                      IltGraphic g, IlvTransformer t) {
        applyTransform(gm, g, t, null);
    }

    /**
     * Applies a transformer to the specified graphic.
     * @param gm the grapher.
     * @param g the graphic.
     * @param t the transformer to apply.
     * @param pos the position source.
     * @see #applyTransform(IltGraphicManager, IlvTransformer)
     */
    public abstract void applyTransform (IltGraphicManager gm, IltGraphic g,
                                         IlvTransformer t,
                                         IlpPositionSource pos);

    /**
     * Applies a transformer given in manager coordinates to the specified
     * graphic, taking the manager's zoom transformer into account.
     * @param gm the grapher.
     * @see #applyTransform(IltGraphicManager, IltGraphic, IlvTransformer, IlpPositionSource)
     */
    public final void applyTransformInManager (IltGraphicManager gm,
                                               IltGraphic g, IlvTransformer t,
                                               IlpPositionSource pos) {
        // A null transformer is ignored. For a visible graphic, t is given in manager coordinates,
        // so it is combined with the zoom transformer and its inverse to act in the object's own
        // coordinates. If the zoom transformer has no inverse, or the graphic is not visible, t is
        // applied unchanged.
        if (t != null) {
            if (isVisible(gm)) {
                IlvTransformer  gt = gm.getZoomTransformer();
                if (gt != null) {
                    IlvTransformer inv = new IlvTransformer();
                    if (gt.computeInverse(inv)) {
							IlvTransformer composed = (IlvTransformer) gt.clone();
							composed.compose(t);
							composed.compose(inv);
							t = composed;
                    }
                }
            }
            applyTransform(gm, g, t, pos);
        }
    }
    
    public Object getGraphicSetting(IltGraphicManager gm, IltGraphic g,
                                    IltGraphicSetting gs) {
        return g.getCompositeGraphic().getGraphicSetting(gs);
    }
    
    public Object getGraphicSetting(IltGraphicManager gm, IltGraphicSetting s) {
        return getGraphicSetting(gm, this.getGraphicNotNull(gm), s);
    }
    
    public void setGraphicSetting(IltGraphicManager gm, IltGraphic g,
                                  IltGraphicSetting gs, Object value) {
        g.getCompositeGraphic().setGraphicSetting(gs, value);
		// Any change to a graphic setting leads to a full recompute for that manager, subject to
		// open delays.
		computeGraphic(gm, g, IltComputeAmount.Full);
    }
    
    public void setGraphicSetting(IltGraphicManager gm, IltGraphicSetting gs, Object value) {
        this.setGraphicSetting(gm, getGraphicNotNull(gm), gs, value);
    }

    /**
     * Sets the setting on each manager registered for this object.
     * @param s The setting to set.
     * @param value the value to give this setting.
     */
    public void setGraphicSetting (IltGraphicSetting s, Object value) {
        IltGraphicManager manager;
        Enumeration managers = this.getGraphic().getManagers();
        while (managers.hasMoreElements()) {
            manager = (IltGraphicManager) managers.nextElement();
            // Applies the setting, and with it a full recompute, on each manager known to the
            // multiplexer.
            setGraphicSetting(manager, graphicMultiplexer.getGraphic(manager), s, value);
        }
    }
    
    public void removeGraphicSetting(IltGraphicManager gm, IltGraphic g, IltGraphicSetting gs) {
        g.getCompositeGraphic().removeGraphicSetting(gs);
		computeGraphic(gm, g, IltComputeAmount.Full);
    }
    
    public void removeGraphicSetting(IltGraphicManager gm, IltGraphicSetting gs) {
        this.removeGraphicSetting(gm, getGraphicNotNull(gm), gs);
    }
    
    /**
     * Returns true if the object is currently selected.
     * @param gm the grapher
     */
    public boolean isSelected(IltGraphicManager gm) {
		// A missing Selected setting counts as not selected.
		Boolean selected = (Boolean) getGraphicSetting(gm, IltCompositeGraphic.Selected);
		return selected != null && selected.booleanValue();
    }
    
    public boolean isSelected(IltGraphicManager gm, IltGraphic g) {
		Boolean selected = (Boolean) getGraphicSetting(gm, g, IltCompositeGraphic.Selected);
		return selected != null && selected.booleanValue();
    }

    public void setSelectedInternal(IltGraphicManager gm, IltGraphic g, boolean value) {
        if (value == isSelected(gm))
            return;
        setGraphicSetting(gm, g, IltCompositeGraphic.Selected, (value ? Boolean.TRUE : Boolean.FALSE));
    }
    
    /**
     * Sets the selection state of the object on the specified grapher.
     * @see #isSelected(IltGraphicManager)
     */
    public void setSelected(IltGraphicManager gm, boolean value) {
		// Throws Error when there is no graphic. Selection is changed on the composite graphic
		// itself, and only when it differs from the current Selected setting.
		IltGraphic graphic = getGraphicNotNull(gm);
        if (value == isSelected(gm))
            return;
		graphic.getCompositeGraphic().setSelected(value);
    }
	
    /**
     * Returns the value of the {@link #IsEditable} key for the object on the
     * specified grapher.
     * @see #setEditable(IltGraphicManager, boolean)
     */
    public boolean isEditable (IltGraphicManager gm) {
        return getGraphicNotNull(gm).getLegend().getBoolean(IsEditable);
    }

    /**
     * Sets the value of the {@link #IsEditable} key for the object on the
     * specified grapher.
     * @see #isEditable(IltGraphicManager)
     */
    public void setEditable (IltGraphicManager gm, boolean value) {
        getGraphicNotNull(gm).getLegend().setBoolean(IsEditable, value);
    }
	    
    /**
     * Returns the graphic settings of the graphic in the specified grapher.
     * @see IltGraphicSettings
     * @see #setGraphicSettings(IltGraphicManager, IltGraphicSettings)
     */
    public IltGraphicSettings getGraphicSettings (IltGraphicManager gm) {
        return this.getGraphicNotNull(gm).getCompositeGraphic().getGraphicSettings();
    }
    
    /**
     * Restores the graphic in the specified grapher according to
     * <code>gs</code>.  All legend values are reset to their default value
     * (the visibility excepted), the values of <code>gs</code> are copied,
     * and the graphic settings are replaced.
     * @see IltGraphicSettings
     * @see #getGraphicSettings(IltGraphicManager)
     */
    public void setGraphicSettings (IltGraphicManager gm, 
                                    IltGraphicSettings gs) {
        // Every legend key is reset to its default except IsVisible, whose value is saved and put
        // back. The IsVisible value of the restored legend is cleared temporarily so copyAllValues
        // does not overwrite the visibility. It is then put back, leaving the restored legend as
        // it was. Style changes are batched between startChangingStyleValues and
        // endChangingStyleValues.
        IltGraphic g = this.getGraphicNotNull(gm);
        IltLegend l = g.getLegend();
        
        // The visibility is kept as it is
        Object isVisible = l.getValue(IsVisible);
        
        l.startChangingStyleValues();
        for (IlpKey key : l.getKeys()) {
            l.resetToDefaultValue(key);
        }
        l.setValue(IsVisible, isVisible);
        IlpStyle restoredLegend = gs.toLegend();
        boolean hasValue = restoredLegend.hasValue(IsVisible);
        Object isVisibleValue = null;
        if (hasValue) {
            isVisibleValue = restoredLegend.getValue(IsVisible);
            restoredLegend.resetToDefaultValue(IsVisible);
        }
        l.copyAllValues(restoredLegend);
        if (hasValue)
            restoredLegend.setValue(IsVisible, isVisibleValue);
        
        // Then remove all graphic settings
        clearGraphicSettings(gm, g);
        
        // Then set all remaining graphic properties
        gs.applyGraphicSettings(g.getCompositeGraphic());
        
        // The per-object delay merges the shape update and the explicit recompute into one
        // computation.
        startDelayingComputeGraphic();
        try {
            updateShapeGraphicSettingInManager(gm, g, null, null);
            computeGraphic(gm, g, IltComputeAmount.Full);            
        } finally {
            endDelayingComputeGraphic();
        }
        l.endChangingStyleValues();
    }

    public void restoreVisibility(IltGraphicManager gm, IltGraphicSettings gs) {
	boolean newSetting = true;
	// Without settings, or when their legend has no IsVisible value, the object is made visible.
	if (gs != null)
	    newSetting = gs.toLegend().getBoolean(IltObject.IsVisible, true);
	setVisible(gm, newSetting);
    }
    
    void clearGraphicSettings(IltGraphicManager gm, IltGraphic g) {
        g.getCompositeGraphic().removeAllGraphicSettings();
    }
    
    public IltCompositeInteractions getGraphicInteractions(IltGraphicManager gm) {
        return getGraphicNotNull(gm).getInteractions();
    }
    // end Composite
    
    // begin Layout
    
    /**
     * Returns the layout proxy of this object's graphic in a composite
     * manager, or <code>null</code> for other managers.
     */
    public IlvGraphic getLayoutProxy (IltGraphicManager gm) {
        // Only composite managers have a layout proxy; other managers give null.
        if (gm instanceof IltcCompositeManager)
            return ((IltCompositeGraphic) getGraphic(gm)).getProxy();
        return null;
    }
    
    // end Layout
    
    // begin Legend
    
    /**
     * Returns the legend of this object's graphic in the specified grapher.
     * @param gm The grapher whose legend we need.
     * @see IltLegend
     * @see #getLegend()
     */
    public IltLegend getLegend (IltGraphicManager gm) {
        return getGraphicNotNull(gm).getLegend();
    }
    
    /**
     * Returns the style object associated with this object by the style
     * manager of the default context.
     * @see IltLegend
     * @see #getLegend(IltGraphicManager)
     */
    public IltLegend getLegend () {
        // Uses the style manager of the default context, not that of any view.
        return (IltLegend) getLocalStyle((IlpStyleManager)
			IlpSystem.GetDefaultContext().getService(IlpStyleManager.class));
    }

    /**
     * Uses the style manager of the graphic's view. The style is looked up for the
     * representation's business object or, without one, for this object's business object. It
     * falls back to the default context's legend when there is no graphic, view, representation
     * object, style manager or style.
     */
    public IlpStyle getLocalStyle(IltGraphic g) {
        IlpStyle legend = null;
		if (g != null) {
    	    IlpGraphicView view = g.getCompositeGraphic().getView();
			IlpRepresentationObject obj = g.getCompositeGraphic().getRepresentationObject();
			if (view != null && obj != null) {
				IlpStyleManager mgr = view.getStyleManager();
				if (mgr != null) {
					IlpObject iObj = obj.getIlpObject();
					if (iObj == null)
						iObj = __getIlpObject();
					legend = mgr.getStyle(iObj);
				}
    	    }
		}
        if (legend == null)
			return getLegend();
		return legend;
    }
    
    public IlpStyle getLocalStyle(IlpStyleManager styleManager) {
        return styleManager.getStyle(__getIlpObject());
    }

    /**
     * The business object stored under BUSINESS_OBJECT_PROPERTY takes precedence; without it, this
     * object stands for itself. The property is registered as transient in the static initializer.
     */
    public IlpObject __getIlpObject() {
    	IlpObject boObj = (IlpObject) getProperty(BUSINESS_OBJECT_PROPERTY);
    	return boObj != null ? boObj : this;
    }
    
	/**
	 * Returns the key registered for the specified key in the list returned
	 * by {@link #getMappedForUserList()}, or the key itself if none.
     */
    public IlpKey mappedForUser (IlpKey key) {
		// getOrNotFound tells a missing key apart from one mapped to null. Only a missing key
		// falls back to the key itself.
		IlAVector list = getMappedForUserList();
        if (list != null) {
			Object result = list.getOrNotFound(key);
			return result != IlAVector.NotFound ? (IlpKey) result : key;
        } else
            return key;
    }

	/**
     * Returns the list of mapped keys, if any.  The default implementation
     * returns <code>null</code>.
     */
	public IlAVector getMappedForUserList() {
		return null;
	}

	/**
	 * Returns the value of the given property or <code>null</code>.
	 */
	public Object getProperty(Object key) {
		return properties != null ? properties.get(key) : null;
	}

	/**
     * Sets the value of the given property to the given value. If the value is
     * <code>null</code>, the property is removed.
	 */
	public void setProperty(Object key, Object value) {
		// Storing null removes the key. The table is created on the first non-null value, so every
		// reader must allow for a missing table.
		if (value != null) {
			if (properties == null)
				properties = new Hashtable();
			properties.put(key, value);
		} else if (properties != null) {
			properties.remove(key);
		}
	}
    
    /**
     * Removes the specified property.
     * @see #setProperty(Object, Object)
     */
    public void removeProperty (Object key) {
        if (properties != null)
            properties.remove(key);
    }

    public static boolean IsPropertyTransient(Object key) {
    	return transientProperties.contains(key);
    }

	/**
	 * The transient set is static and shared by every IltObject, so marking a key affects all
	 * objects.
	 */
	public static void SetPropertyTransient(Object key, boolean transientFlag) {
		if (transientFlag)
			transientProperties.add(key);
		else
			transientProperties.remove(key);
    }
    
    // end Property
    
    // begin Listening
    
    public void addGraphicChangedListener (IltGraphicChangedListener l) {
        graphicChangedListener = IltGraphicChangedEventMulticaster.
          add(graphicChangedListener, l);
    }
    
    public void removeGraphicChangedListener (IltGraphicChangedListener l) {
        graphicChangedListener = IltGraphicChangedEventMulticaster.
          remove(graphicChangedListener, l);
    }
    
    public void fireGraphicChanged (IltGraphicManager gm, IltGraphic g) {
        if (graphicChangedListener != null)
            graphicChangedListener.graphicChanged(new IltGraphicChangedEvent(this, gm, g));
    }
    
    public void fireAllGraphicChanged () {
        if (graphicChangedListener != null)
            graphicChangedListener.allGraphicChanged(new IltGraphicChangedEvent(this, null, null));
    }
    
    public void objectStateChanged (IltObjectStateEvent e) {
        refreshState();
    }
    
    public void objectStateSet (IltObjectStateEvent e) {
        refreshState();
    }
    
    public void objectStateCleared (IltObjectStateEvent e) {
        refreshState();
    }

    public void addStateChangedListener (IltStateChangedListener l) {
        // The pending change is reported before the listener is added, so a new listener never
        // receives a change made before it registered.
        refreshState();
        stateChangedListener = IltStateChangedEventMulticaster.
          add(stateChangedListener, l);
    }
    
    public void removeStateChangedListener (IltStateChangedListener l) {
        // Pending changes are still delivered to the listener being removed.
        refreshState();
        stateChangedListener = IltStateChangedEventMulticaster.
          remove(stateChangedListener, l);
    }
    
    /**
     * Listeners are told first, then all graphics are recomputed.
     */
    private void refreshState () {
        fireStateChange();
        computeGraphic();
    }
    
    /**
     * The state is compared with the last snapshot using equals; null to null counts as no change.
     * On a change, listeners get the old and new states. Then the ObjectStateAttribute change is
     * fired, and the computed attributes that declare a dependency on it are recomputed. The
     * snapshot is refreshed last, so every listener still sees the previous state as lastState.
     */
    private void fireStateChange () {
        boolean changed;
        if (lastState == null)
            changed = (state != null);
        else
            changed = !lastState.equals(state);
        if (changed) {
            if (stateChangedListener != null)
                stateChangedListener.stateChanged(new IltStateChangedEvent(this, lastState, state));

            IlpObjectSupport support = getObjectSupport();
            support.fireAttributeChange(ObjectStateAttribute, state, lastState);
            support.recomputeDependentAttributes(ObjectStateAttribute);
            snapshotState();
        }
    }
    
    /**
     * setState and clearState change the state object in place, so a clone is kept. Keeping the
     * reference would make fireStateChange always find the states equal. A state class that cannot
     * be cloned stops the object with an Error.
     */
    private void snapshotState () {
        if (state == null)
            lastState = state;
        else
            try {
                lastState = (IltObjectState) state.clone();
            } catch (CloneNotSupportedException e) {
                throw new Error("IltObjectState is not cloneable - please add clone method to class "+state.getClass().getName());
            }
    }

    // end Listening
    
    // begin Shape management

	/**
	 * Sets this object's graphic setting for the shape of its graphic.
	 * The default implementation does nothing.
	 * @param g the graphic.
     * @param shape The new graphic's shape.
	 */
	public void setShapeGraphicSetting(IltGraphic g, Object shape) {
	}

	/**
	 * Sets this object's graphic setting for the shape of its graphic in
	 * manager coordinates.  The default implementation does nothing.
	 * @param g the graphic.
     * @param shape The new graphic's shape.
     * @param pos The position source.
	 */
	public void setShapeInManagerGraphicSetting(IltGraphic g, Object shape, IlpPositionSource pos) {
	}

	/**
	 * Updates the shape graphic setting of the graphic in the specified
	 * manager.  The default implementation does nothing.
	 * @see #setShapeGraphicSetting(IltGraphic, Object)
	 */
	public void
        updateShapeGraphicSettingInManager (IltGraphicManager gm, IltGraphic g,
                                            Object shape, IlpPositionSource pos) {
    }

	/**
	 * Removes the shape in manager graphic setting of the specified graphic.
	 * @see #updateShapeGraphicSettingInManager(IltGraphicManager, IltGraphic, Object, IlpPositionSource)
	 */
    protected void forgetShapeGraphicSettingInManager (IltGraphicManager gm, IltGraphic g) {
        g.getCompositeGraphic().removeGraphicSetting(IltBaseElement.ShapeInManager);
    }
	// end Shape management
    
    public Object defaultShape() {
        // Reached when an object must be shown without a shape, position or center point; it
        // always throws.
        throw new Error("trying to make visible an object without a shape or position or center point");
    }
    
	// begin Copy
	/**
	 * Fills the corresponding fields of the current object from the specified
	 * object: the object support, the state and the decorations direction.
	 */
	protected void copyFrom(IltObject o) {
        // The state field is assigned directly, bypassing setAttributeValue. The copy does not
        // register as a listener of the state, and no graphic is recomputed.
        setObjectSupport(o.getObjectSupport());
        this.state = o.state;
        this._automaticDecorationsDirection = o._automaticDecorationsDirection;
	}

	/**
	 * Creates a copy of the object through its
	 * <code>(IlpClass, Object)</code> constructor, for rendering purposes.
	 * @return the copy, or <code>null</code> if it could not be created.
	 */
	public IltObject cloneForRendering(boolean copyAllAttributes) {
		// The constructor is looked up once per instance and kept in a transient field. If the
		// class lacks a public (IlpClass, Object) constructor, the error is printed and the method
		// returns null. The lookup is then tried again on the next call.
		if(_cloneConstructor == null)
			try {
				Class[] constructorSignature = new Class[] { IlpClass.class, Object.class };
				_cloneConstructor = this.getClass().getConstructor(constructorSignature);
			} catch(Exception e) {
				System.err.println("Error: Missing constructor \"public XXX (IlpClass clazz, Object id)\" in business class " + this.getClass().getName());
	            e.printStackTrace();
			}
		IltObject cloned = null;
		if(_cloneConstructor != null) {
			try {
				// The copy gets the same class and identifier. copyFrom then hands it the source's
				// object support and the same state instance.
				Object[] args = new Object[] { getIlpClass(), getIdentifier() };
				cloned = (IltObject) _cloneConstructor.newInstance(args);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		if(cloned != null)
			cloned.copyFrom(this);
		}
		return cloned;
	}

    /**
     * Updates the local state of this object from the object state attribute
     * of the source object.
     * @param     source    The source object.
     */
    public void updateFrom(IltObject source) {
        Object value = source.getAttributeValue(IltObject.ObjectStateAttribute);
        if (value == IlpAttributeValueHolder.VALUE_NOT_SET) {
            value = null;
        }
        // Writes the field directly: no listener is moved, lastState is not refreshed and no
        // graphic is recomputed. VALUE_NOT_SET becomes null.
        this.state = (IltObjectState) value;
    }
    // end Copy
    
    public Enumeration getChildren () {
        return IlEmptyEnumerator.Empty;
    }
    
    /**
     * Gets the label position of the object on the specified grapher.
     * @param gm The grapher that is supposed to contain the specified object
     * @see #setLabelPosition(IltGraphicManager, int)
     */
    public int getLabelPosition (IltGraphicManager gm) {
        return this.getLabelPosition(getGraphicNotNull(gm));
    }
    
    /**
     * Gets the label offset of the object on the specified grapher.
     * @param gm The grapher that is supposed to contain the specified object
     * @see #setLabelOffset(IltGraphicManager, IlvPoint)
     */
    public IlvPoint getLabelOffset (IltGraphicManager gm) {
        return this.getLabelOffset(getGraphicNotNull(gm));
    }

    /**
     * Gets the label position from the legend of the specified graphic.
     * @param g the graphic.
     * @throws Error if the graphic is <code>null</code>.
     */
    public int getLabelPosition (IltGraphic g) {
        // Throws Error on a null graphic instead of falling back to a default position.
        if (g == null)
            throw new Error("No graphic representation for "+this+".");
        return g.getLegend().getInteger(LabelPosition);
    }

    /**
     * Gets the label offset from the legend of the specified graphic.
     * @param g the graphic.
     * @throws Error if the graphic is <code>null</code>.
     */
    public IlvPoint getLabelOffset (IltGraphic g) {
        if (g == null)
            throw new Error("No graphic representation for "+this+".");
        return (IlvPoint) g.getLegend().getValue(LabelOffset);
    }

    /**
     * Sets the label position of the object on the specified grapher.
     * @param gm The grapher that contains the specified object
     * @param l the new label position.
     * @see #getLabelPosition(IltGraphicManager)
     */
    public void setLabelPosition (IltGraphicManager gm, int l) {
        getGraphicNotNull(gm).getLegend().setInteger(LabelPosition, l);
    }
    
    /**
     * Sets the label offset of the object on the specified grapher.
     * @param gm The grapher that contains the specified object
     * @param p the new label offset.
     * @see #getLabelOffset(IltGraphicManager)
     */
    public void setLabelOffset (IltGraphicManager gm, IlvPoint p) {
        getGraphicNotNull(gm).getLegend().setValue(LabelOffset, p);
    }
    
    /**
     * Resets the label position of the object on the specified grapher to its
     * default value.
     * @param gm The grapher that contains the specified object
     */
    public void resetLabelPosition (IltGraphicManager gm) {
        this.getGraphicNotNull(gm).getLegend().resetToDefaultValue(LabelPosition);
    }
    
    /**
     * Resets the label offset of the object on the specified grapher to
     * its default value.
     * @param gm The grapher that contains the specified object
     */
    public void resetLabelOffset (IltGraphicManager gm) {
        this.getGraphicNotNull(gm).getLegend().resetToDefaultValue(LabelOffset);
    }

    /**
     * Gets the label position from this object's legend.
     */
    public int getLabelPosition () {
        return getLegend().getInteger(LabelPosition);
    }

    /**
     * Gets the label offset from this object's legend.
     */
    public IlvPoint getLabelOffset () {
        return (IlvPoint) getLegend().getValue(LabelOffset);
    }

    /**
     * Sets the label position in this object's legend.
     */
    public void setLabelPosition (int l) {
        getLegend().setInteger(LabelPosition, l);
    }

    /**
     * Sets the label offset in this object's legend.
     */
    public void setLabelOffset (IlvPoint p) {
        getLegend().setValue(LabelOffset, p);
    }

    /**
     * Resets the label position in this object's legend.
     */
    public void resetLabelPosition () {
        getLegend().resetToDefaultValue(LabelPosition);
    }

    /**
     * Resets the label offset in this object's legend.
     */
    public void resetLabelOffset () {
        getLegend().resetToDefaultValue(LabelOffset);
    }
    
    /**
     * Returns the default label position for the specified graphic.
     * @param g the graphic.
     */
    public int getDefaultLabelPosition (IltGraphic g) {
        // Keep this equal to the default of the LabelPosition key.
        return 8;
    }

    // end Legend
    
    /**
     * Changes the class of this object.  The new class must be a subclass of
     * the current class or of the class of this object.
     * @param clazz the new class.
     * @return <code>true</code> if the class is set or was already set,
     * <code>false</code> if the class is <code>null</code> or not compatible.
     */
    public boolean setIlpClass (IlpClass clazz) {
        // A class identical to the current one succeeds at once. Otherwise the new class must be
        // assignable to the current class or to this object's class info. The new attribute group
        // is added and made the default before the old one is removed. Defaults are then applied
        // only to attributes that still have no value.
        if (clazz == null)
            return false;

        IlpClass currentClass = getIlpClass();
        if (clazz == currentClass)
            return true;
        
        IlpAbstractClass tgoClass = getObjectInfo();
        if (currentClass.isAssignableFrom(clazz) ||
                tgoClass.isAssignableFrom(clazz)) {
            getObjectSupport().setIlpClass(clazz);
            IlpExtendedAttributeGroup group = (IlpExtendedAttributeGroup) getAttributeGroup();
            group.addAttributeGroup(clazz);
            group.setDefaultAttributeGroup(clazz);
            group.removeAttributeGroup(currentClass);
			initializeDefaultValues();
            return true;
        } else
            return false;
    }
    
	@Override
	public void setAttributeValue(IlpAttribute a, Object value) {
        // Setting the same state instance is a no-op, because the comparison is by identity.
        // Otherwise the object stops listening to the old state and listens to the new one. The
        // snapshot is taken before the attribute is stored, so later comparisons in
        // fireStateChange start from the new state. The whole sequence runs inside a per-object
        // delay, which merges the graphic recomputations it causes into one when the delay ends.
        if (a == ObjectStateAttribute) {
        	IltObjectState newState = value == IlpAttributeValueHolder.VALUE_NOT_SET ? null : (IltObjectState) value;
        	
        	if (super.getAttributeValue(ObjectStateAttribute) == newState)
        		return;
            try {
            	startDelayingComputeGraphic();
                if (this.state != null) {
                    this.state.removeObjectStateListener(this);
                    state.detach(this);
                }
                this.state = newState;
                snapshotState();

                super.setAttributeValue(ObjectStateAttribute, state);
                if (this.state != null) {
                    this.state.addObjectStateListener(this);
	                state.attach(this);
                }   
	            computeGraphic();
            } finally {
                endDelayingComputeGraphic();
            }
			return;
        } else if (a == IltObject.LogicalTypeAttribute) {
            // Stores Standard in place of null or VALUE_NOT_SET, matching what getLogicalType
            // returns for those values.
            if (value == IlpAttributeValueHolder.VALUE_NOT_SET || value == null) {
	            super.setAttributeValue(a, IltObject.LogicalType.Standard);
                computeGraphic();
                return;
            }
        } else if (a == IltObject.TinyTypeAttribute) {
            // Stores Standard in place of null or VALUE_NOT_SET, matching what getTinyType returns
            // for those values.
            if (value == IlpAttributeValueHolder.VALUE_NOT_SET || value == null) {
	            super.setAttributeValue(a, IltObject.TinyType.Standard);
                computeGraphic();
                return;
            }
        } else if (a == IltObject.NameAttribute) {
            // VALUE_NOT_SET is stored as null, which getName also reports as null.
            if (value == IlpAttributeValueHolder.VALUE_NOT_SET) {
            	super.setAttributeValue(a, null);
                computeGraphic();
                return;
            }
        }
        // Every attribute change, including the special cases above, ends with a full recompute of
        // the graphics in all managers, subject to any open delay.
        super.setAttributeValue(a, value);
        computeGraphic();
    }
    
    /**
     * Sets the initial values of the object's attributes.
     */
    @Override
    public void initializeDefaultValues() {
		// The class info applies its own defaults first. The loop then covers the attributes of
		// the current IlpClass that still have no value. Each value set goes through
		// setAttributeValue and so recomputes the graphics.
		getObjectInfo().initializeDefaultValues(this);
        
		// Set the default value of each attribute of the class that has
		// a default value and no value yet
		for (IlpAttribute a : getIlpClass().getAttributes()) {
			Object value = a.getDefaultValue();
			if (value != IlpAttributeValueHolder.VALUE_NOT_SET && !hasAttributeValue(a))
				setAttributeValue(a, value);
		}
    }
    
    /**
     * Sets whether the direction of the decorations follows the
     * {@link #Direction} key, in the default context.
     * @param automatic whether the decorations direction is automatic.
     * @see #getAutomaticDecorationsDirection()
     */
    public void setAutomaticDecorationsDirection (boolean automatic) {
        setAutomaticDecorationsDirection(IlpSystem.GetDefaultContext(), automatic);
    }

    /**
     * Sets whether the direction of the decorations follows the
     * {@link #Direction} key.  When <code>automatic</code> is true, the
     * {@link #AlarmBalloonPosition} and {@link #LabelDirection} keys take
     * their values from the {@link #Direction} key.
     * @param context the context that determines which style object must
     * be changed.
     * @param automatic whether the decorations direction is automatic.
     * @see #getAutomaticDecorationsDirection()
     */
    public void setAutomaticDecorationsDirection (IlpContext context, boolean automatic) {
        // An unchanged setting returns at once without touching the style. The style for the given
        // context is used, falling back to the default legend. When automatic,
        // AlarmBalloonPosition and LabelDirection take their values from Direction through remote
        // value providers. Otherwise the providers are removed and both keys return to their own
        // values.
        if (_automaticDecorationsDirection == automatic)
            return;

        IlpStyle style = null;
        if (context != null)
            style = this.getLocalStyle((IlpStyleManager) context.getService(IlpStyleManager.class));
        if (style == null)
            style = getLegend();
        _automaticDecorationsDirection = automatic;
        style.startChangingStyleValues();
        if (automatic) {
            style.setValueProvider(IltObject.AlarmBalloonPosition, 
                new IlpRemoteStyleValueProvider(IltObject.Direction, style), false);
            style.setValueProvider(IltObject.LabelDirection, 
                new IlpRemoteStyleValueProvider(IltObject.Direction, style), false);
        } else {
            style.setValueProvider(IltObject.AlarmBalloonPosition, null, false);
            style.setValueProvider(IltObject.LabelDirection, null, false);
        }
        style.endChangingStyleValues();
    }
    
    /**
     * Returns whether the automatic decorations direction is set.
     * @see #setAutomaticDecorationsDirection(boolean)
     */
    public boolean getAutomaticDecorationsDirection () {
        return _automaticDecorationsDirection;
    }
    
    // Registers the style initialization functions of the class and its
    // attributes.
	public static void InitStyle() {
		// Style initializers are registered by name, so these strings must match the
		// initialization functions. Several severity types share InitIltAlarmSeverityStyle.
		IlpStyleManagerInitializer initializer = IlpStyleManagerInitializer.GetInstance();
		initializer.registerStyle(IltObject.GetIlpClass(), 
		                          "InitIltObjectStyle");
		initializer.registerStyle(IltAlarmSeverity.class, 
		                          "InitIltAlarmSeverityStyle");
        initializer.registerStyle(IltAlarm.Severity.class, 
                                  "InitIltAlarmSeverityStyle");
        initializer.registerStyle(IltAlarm.ImpactSeverity.class, 
                                  "InitIltAlarmSeverityStyle");
        initializer.registerStyle(IltTrap.Type.class, 
                                  "InitIltAlarmSeverityStyle");        
        initializer.registerStyle(IltObject.NameAttribute, 
                                  "InitIltObjectNameStyle");
        initializer.registerStyle(IltObject.GraphicRepresentationAttribute, 
                                  "InitIltObjectGraphicRepresentationStyle");
		initializer.registerStyle(IltObject.LogicalTypeAttribute, 
		                          "InitIltObjectLogicalTypeStyle");
		initializer.registerStyle(IltObject.TinyTypeAttribute, 
		                          "InitIltObjectTinyTypeStyle");
		initializer.registerStyle(IltObject.ObjectStateAttribute, 
		                          "InitIltObjectObjectStateStyle");
		initializer.registerStyle(IltObject.PositionAttribute, 
		                          "InitIltObjectPositionStyle");
		initializer.registerStyle(IltObject.PrimaryStateAttribute, 
		                          "InitIltObjectPrimaryStateStyle");
		initializer.registerStyle(IltObject.SecondaryStatesAttribute, 
		                          "InitIltObjectSecondaryStatesStyle");
		initializer.registerStyle(IltObject.NewAlarmCountAttribute, 
		                          "InitIltObjectNewAlarmCountStyle");
		initializer.registerStyle(IltObject.NewAlarmHighestSeverityAttribute, 
		                          "InitIltObjectNewAlarmHighestSeverityStyle");
		initializer.registerStyle(IltObject.NewAlarmCountNumberAttribute, 
		                          "InitIltObjectNewAlarmCountNumberStyle");
		initializer.registerStyle(IltObject.AlarmCountAttribute, 
		                          "InitIltObjectAlarmCountStyle");
		initializer.registerStyle(IltObject.AlarmCountNumberAttribute, 
		                          "InitIltObjectAlarmCountNumberStyle");
		initializer.registerStyle(IltObject.AlarmHighestSeverityAttribute, 
		                          "InitIltObjectAlarmHighestSeverityStyle");
		initializer.registerStyle(IltObject.AckAlarmHighestSeverityAttribute, 
		                          "InitIltObjectAckAlarmHighestSeverityStyle");
		initializer.registerStyle(IltObject.NewImpactAlarmCountAttribute, 
		                          "InitIltObjectNewImpactAlarmCountStyle");
		initializer.registerStyle(IltObject.NewImpactAlarmCountNumberAttribute, 
		                          "InitIltObjectNewImpactAlarmCountNumberStyle");
        initializer.registerStyle(IltObject.NewImpactAlarmHighestSeverityAttribute, 
                                  "InitIltObjectNewImpactAlarmHighestSeverityStyle");
		initializer.registerStyle(IltObject.ImpactAlarmCountAttribute, 
		                          "InitIltObjectImpactAlarmCountStyle");
		initializer.registerStyle(IltObject.ImpactAlarmCountNumberAttribute, 
		                          "InitIltObjectImpactAlarmCountNumberStyle");
		initializer.registerStyle(IltObject.ImpactAlarmHighestSeverityAttribute, 
                                  "InitIltObjectImpactAlarmHighestSeverityStyle");
		initializer.registerStyle(IltObject.AckImpactAlarmHighestSeverityAttribute, 
                                  "InitIltObjectAckImpactAlarmHighestSeverityStyle");
        initializer.registerStyle(IltShortcutAttributeType.class, 
                                  "InitIltShortcutAttributeTypeStyle");
	}

 	/**
	 * Hook for forcing the class initialization.  Does nothing.
	 */
	public static void ForceInit (IltForceClassInit initializer) {
	}

    public void debug() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("\nIlpClass = ");
		buffer.append(getIlpClass().getName());
		buffer.append("\nID = ");
		buffer.append(getIdentifier());
		buffer.append("\nAttributes:");
        Iterator i = getAttributeGroup().getAttributes().iterator();
        while (i.hasNext()) {
			buffer.append("\n");
			
            IlpAttribute a = (IlpAttribute) i.next();
            Object value = getAttributeValue(a);
			
			buffer.append(a.getName());
			buffer.append(" = ");
			buffer.append(value);
        }
		buffer.append("\n");
		System.out.println(buffer.toString());
    }
    
    public static IltLegend GetClassLegend () {
        return metainfo.getLegend();
    }
    
	/**
	 * Given the attribute value holder, gets the underlying IltObject, if any.
	 * If the specified holder is an IltObject, it is returned. If the specified
	 * holder is an IlpRepresentationObject, its IlpObject reference is gotten,
	 * and is returned if it is an instance of IltObject. In all
	 * other cases, <code>null</code> is returned.
	 * @param holder an attribute value holder.
	 * @return the corresponding IltObject, or <code>null</code>.
	 */
   public static IltObject GetIltObject(IlpAttributeValueHolder holder) {
	   IltObject object = null;
	   // A representation object is unwrapped first, and only an IltObject behind it is returned.
	   if (holder instanceof IlpRepresentationObject) {
		   IlpObject obj = ((IlpRepresentationObject) holder).getIlpObject();
		   if (obj instanceof IltObject) {
			   object = (IltObject) obj;
		   }
	   } else if (holder instanceof IltObject) {
		   object = (IltObject) holder;
	   }
	   return object;
   }    
   
   
   /**
    * The type of logical representation associated with an object.
    * The default logical representation is the Standard constant.
    */
   public static class LogicalType extends IlEnum {
       public static IlEnumInfo metainfo;

       /**
        * The standard logical type.
        */   
       public static LogicalType Standard;

		static {
    		Trace.BeginInit(LogicalType.class);
    		// The enum info accepts the qualified name IltObject.LogicalType.Standard as an alias
    		// for Standard in both has and get.
    		metainfo = new IlEnumInfo(LogicalType.class, false, true) {
               @Override
               public boolean has(String name) {
                   if (name.equals("IltObject.LogicalType.Standard"))
                       return super.has("Standard");
                   return super.has(name);
                   }

               @Override
               public IlEnum get(String name) {
                   if (name.equals("IltObject.LogicalType.Standard"))
                       return super.get("Standard");
                   return super.get(name);
               }
           };
    		Standard = new LogicalType("Standard");
    		Trace.EndInit(LogicalType.class);
		}

       public LogicalType(String name) {
           setName(name);
           // Each named instance registers itself with metainfo when constructed.
           metainfo.addElement(this);
       }
       
       public LogicalType() {
       }
       
       @Override
       public void setName(String name) {
           super.setName(name);
       }
   }
   
    /**
     * The type of tiny representation associated with an object.
     * The default tiny representation is the Standard constant.
     */
    public static class TinyType extends IlEnum {
        public static IlEnumInfo metainfo;

        /**
         * The standard tiny type.
         */   
        public static TinyType Standard;

		static {
    		Trace.BeginInit(TinyType.class);
    		// The enum info accepts the qualified name IltObject.TinyType.Standard as an alias for
    		// Standard in both has and get.
    		metainfo = new IlEnumInfo(TinyType.class, false, true) {
	                @Override
	                public boolean has(String name) {
	                    if (name.equals("IltObject.TinyType.Standard"))
	                        return super.has("Standard");
	                    return super.has(name);
	                    }

	                @Override
	                public IlEnum get(String name) {
	                    if (name.equals("IltObject.TinyType.Standard"))
	                        return super.get("Standard");
	                    return super.get(name);
	                }
	            };
    		Standard = new TinyType("Standard");
    		Trace.EndInit(TinyType.class);
		}

        public TinyType(String name) {
            setName(name);
            metainfo.addElement(this);
        }
        
        public TinyType() {
        }
        
        @Override
        public void setName(String name) {
            super.setName(name);
        }
    }

	/**
	 * Maps pending objects to their delayed computations.
	 */
	private static class HashtableOfManagerList extends Hashtable {
		/**
		 * Values have the same form as an object's pendingCompute: TRUE or a vector from manager
		 * to amount. New requests are merged into an existing entry, never replacing it.
		 */
		public void addElement(IltObject link,
				IltGraphicManager gm, IltComputeAmount amount) {
			put(link, mergeComputeAmount(get(link), gm, amount));
		}
		
		public void addElements(IltObject link, Object pendingCompute) {
			put(link, mergePendingComputes(get(link), pendingCompute));
		}
	}
}
