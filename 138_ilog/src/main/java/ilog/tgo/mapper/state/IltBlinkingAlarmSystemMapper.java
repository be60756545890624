package ilog.tgo.mapper.state;

import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.internal.IltAlarmMapping;
import ilog.tgo.graphic.internal.IltBlinking;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.graphic.internal.IltGraphicUpdate;
import ilog.tgo.graphic.internal.decoration.IltLabelDecorationAdder;
import ilog.tgo.mapper.IltMapping;
import ilog.tgo.mapper.IltPredicate;
import ilog.tgo.model.IltAlarm;
import ilog.tgo.model.IltAlarmSeverity;
import ilog.tgo.model.IltAlarmSystem;
import ilog.tgo.model.IltBlinkingAlarms;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.internal.IltAlarmSeverityState;
import ilog.tgo.model.internal.IltBaseSystem;
import ilog.tgo.model.internal.IltStatePath;
import ilog.tgo.util.Trace;
import ilog.util.internal.IlAVector;

import java.awt.Color;
import java.awt.Font;
import java.util.Enumeration;

/**
 * The Blinking Alarm System mapper customizes the alarm object visualization by
 * making it blinking.
 */
public class IltBlinkingAlarmSystemMapper extends IltDefaultAlarmSystemMapper {

	/**
	 * Created lazily on first lookup and never reset to null afterwards; a null passed to the
	 * setter is ignored.
	 */
	private static IltStateMapperFactory defaultAlarmSeverityStateMapperFactory;
	/**
	 * Map alarm severity to alternate color used for blinking.
	 */
	protected static IlAVector _alarmBlinkBase;

	/**
	 * Get the IltBlinking modifier for the specified severity
	 */
	public IltBlinking getAlarmBlinkBaseModifier(IltAlarmSeverity s) {
		// Keyed by severity. Callers treat a null result as "no blink colors registered" and fall
		// back to StartBlinking(graphic, null).
		return (IltBlinking) _alarmBlinkBase.get(s);
	}
	/**
	 * Create an IltGraphicUpdate that starts blinking the graphic with the
	 * alternate colors mapped to the specified severity.
	 */
	protected static IltGraphicUpdate AlarmBlinkBaseFromSeverity(final IltAlarmSeverity severity) {
		// The colors are looked up when the update is applied, not when it is created, so mappings
		// added later still take effect.
		return new IltGraphicUpdate() {
			public void apply(IltGraphic graphic) {
				IltBlinking blinking = (IltBlinking)_alarmBlinkBase.get(severity);
				if (blinking != null) {
					IltBlinkingAlarms.StartBlinking(graphic.getCompositeGraphic(), blinking.altColor, blinking.altBrightColor, blinking.altDarkColor,
							blinking.altColor2, blinking.altBrightColor2, blinking.altDarkColor2);
				} else {
					IltBlinkingAlarms.StartBlinking(graphic.getCompositeGraphic(), null);
				}
			}
		};
	}

	/**
	 * Add a mapping between an alarm severity and a set of colors based
	 * on the severity attribute colors.  When needed, the {@link IltBlinkingAlarmSystemMapper} will apply the
	 * alternate colors defined in this method call to enable blinking.
	 * @param severity the alarm severity to map colors from.
	 * @param altColor the alternate color.
	 * @param altBrightColor the alternate bright color.
	 * @param altDarkColor the alternate dark Color.
	 * @param altColor2 the secondary alternate Color.
	 * @param altBrightColor2 the secondary alternate bright Color.
	 * @param altDarkColor2 the secondary alternate dark Color.
	 * @param severityString the severity String attribute to be used in place
	 * of the severity's ordinality value.
	 */
	public static void AddSeverityMapping(IltAlarm.Severity severity, Color altColor, Color altBrightColor, Color altDarkColor,
			Color altColor2, Color altBrightColor2, Color altDarkColor2, char severityString) {
		// Register the severity colors with IltAlarm
		IltAlarm.SetSeverityMapping(severity, altColor, altBrightColor, altDarkColor, severityString);
		// Add map to this class
		IltBlinking modifier = new IltBlinking();
		// The sets are swapped so the blink alternates away from the colors just registered with
		// IltAlarm. For example, base red and secondary yellow give altColor yellow and altColor2
		// red.
		modifier.altColor = altColor2;
		modifier.altBrightColor = altBrightColor2;
		modifier.altDarkColor = altDarkColor2;
		modifier.altColor2 = altColor;
		modifier.altBrightColor2 = altBrightColor;
		modifier.altDarkColor2 = altDarkColor;
		// Registering the same severity again replaces its blink colors.
		_alarmBlinkBase.put(severity, modifier);
	}
	/**
	 * Set the default IltStateMapperFactory to use for the Alarm severity state.
	 * Must be set prior to initializing the Alarm System mapper.
	 */
	public static void SetDefaultAlarmSeverityStateMapperFactory(IltStateMapperFactory factory) {
		// A null factory is ignored, so the default cannot be cleared once it is set.
		if (factory != null) {
			defaultAlarmSeverityStateMapperFactory = factory;
		}
	}
	/**
	 * Get the default IltStateMapperFactory used to build IltAlarmSeverityState
	 * state mappers.
	 * @return IltStateMapperFactory
	 */
	public static IltStateMapperFactory GetDefaultAlarmSeverityStateMapperFactory() {
		// Built on first use if no factory was set, so later setter calls replace a default that
		// already exists.
		if (defaultAlarmSeverityStateMapperFactory == null) {
			initDefaultAlarmSeverityStateMapperFactory();
		}
		return defaultAlarmSeverityStateMapperFactory;
	}
	private static void initDefaultAlarmSeverityStateMapperFactory() {
		defaultAlarmSeverityStateMapperFactory = 
				new IltStateMapperFactory() {
			public IltStateMapper create(IltStatePath path) {
				// Precondition: the path ends in an IltAlarmSeverityState; any other last
				// component fails the cast.
				Object s = ((IltAlarmSeverityState)path.getLastPathComponent()).getSeverity();
				IltDefaultStateMapper def = new IltDefaultStateMapper();
				// Add this mapping based on the type
				final IltAlarmSeverity severity = (IltAlarmSeverity)s;
				IltMapping typeMapping = new IltMapping();
				typeMapping.add
				(new IltGraphicUpdate() {
					public void apply(IltGraphic graphic) {
						// Requires the alarm system's mapper to be an
						// IltBlinkingAlarmSystemMapper.
						IltBlinkingAlarmSystemMapper mapper = (IltBlinkingAlarmSystemMapper)((IltBaseSystem)IltAlarm.GetAlarmSystem()).getMapper();
						IltLegend legend = graphic.getLegend();
						IltAlarm.State alarmState;				
						IltObject object = IltObject.FromGraphic(graphic);
						IltCompositeGraphic cgraphic = graphic.getCompositeGraphic();
						alarmState = object.getAlarmState();
						IltAlarmSeverity newSeverity = null,
						oldSeverity = null;
						// Objects that are not reporting, or have no alarm of this mapper's
						// severity, are left untouched.
						if (!alarmState.getNotReporting()) {
							if (alarmState.getAlarmCount(severity) > 0) {
								newSeverity = alarmState.getHighestNewAlarmSeverity();
								oldSeverity = alarmState.getHighestAlarmSeverity();
								// Blinking is driven only by the mapper whose severity is the
								// highest new one. Two severities can be the same, in which case
								// both blocks run.
								if (severity.equals(newSeverity)) {
									// When minSeverity is null, neither threshold test passes.
									// Blinking is then never stopped here, and every new severity
									// takes the blinking branch.
									if (IltBlinking.minSeverity != null && severity.getSeverity() >= IltBlinking.minSeverity.getSeverity()) {
										// Always stop blinking, will re-start if new alarms
										IltBlinkingAlarms.StopBlinking(cgraphic);
									}
									if (!alarmState.getLossOfConnectivity() && legend.getBoolean(IltObject.AlarmColorVisible)) {
										if (IltBlinking.minSeverity != null && severity.getSeverity() < IltBlinking.minSeverity.getSeverity()) {
											// Below the blinking threshold: show the highest alarm severity without blinking
											IltAlarmMapping alarmMapping = mapper.getAlarmBaseModifier(oldSeverity);
											if (alarmMapping != null) {
												alarmMapping.apply(graphic);
											}
										} else {
											IltAlarmMapping alarmMapping = mapper.getAlarmBaseModifier(severity);
											if (alarmMapping != null) {
												// Set the legend color fields to the base color value.
												legend.setValue(IltObject.BlinkingForegroundColor, (Color)legend.getValue(IltObject.ForegroundColor));
												legend.setValue(IltObject.BlinkingBackgroundColor, (Color)legend.getValue(IltObject.BackgroundColor));
												legend.setValue(IltObject.BlinkingBorderColor, (Color)legend.getValue(IltObject.BorderColor));
												legend.setValue(IltObject.BlinkingBorderColor2, (Color)legend.getValue(IltObject.BorderColor2));
												alarmMapping.apply(graphic);
											}
											IltBlinking blinking = mapper.getAlarmBlinkBaseModifier(newSeverity);
											// Make new alarm blink by ensuring proper alt colors
											if (blinking != null) {
												IltBlinkingAlarms.StartBlinking(cgraphic, blinking.altColor, blinking.altBrightColor, blinking.altDarkColor,
														blinking.altColor2, blinking.altBrightColor2, blinking.altDarkColor2);
											} else {
												IltBlinkingAlarms.StartBlinking(cgraphic, null);
											}
										}
									}
								}
								if (severity.equals(oldSeverity)) {
									// No new alarms remain, so blinking ends and the plain color
									// of the highest severity is shown.
									if (newSeverity == null) {
										// Stop blinking
										IltBlinkingAlarms.StopBlinking(cgraphic);
										if (legend.getBoolean(IltObject.AlarmColorVisible) && !alarmState.getLossOfConnectivity()) {
											// Set to highest alarm severity
											IltAlarmMapping alarmMapping = mapper.getAlarmBaseModifier(oldSeverity);
											if (alarmMapping != null) {
												alarmMapping.apply(graphic);
											}
										}
									}
									// Add the alarm label
									if (legend.getBoolean(IltObject.AlarmCountVisible)) {
										Color fg = legend.getColor(IltObject.AlarmCountForegroundColor);
										Color bg = legend.getColor(IltObject.AlarmCountBackgroundColor);
										Font f = legend.getFont(IltObject.AlarmCountFont);
										String labelString = legend.getString(IltObject.AlarmCountLabel);
										boolean antialiased = legend.getBoolean(IltObject.AlarmCountAntialiasing);
										IltGraphicUpdate stringLabel = new IltLabelDecorationAdder(IltObject.AlarmCountAttribute,
												IltGraphicElementName.AlarmCount,
												IltDecorationPosition.AlarmLabel,
												labelString, fg, bg, null, f, antialiased, 2, 8, false);
										stringLabel.apply(graphic);
									}
									if (legend.getBoolean(IltObject.AlarmBorderVisible)) {
										// Set border to highest alarm severity 
										IltAlarmMapping alarmMapping = mapper.getAlarmBorderModifier(severity);
										if (alarmMapping != null) {
											alarmMapping.apply(graphic);
										}
									}
								}
							}
						}
					}
				});
				def.add(typeMapping);
				return def;
			}};
	}
	/**
	 * Get the IltStateMapperFactory to use when creating a mapping for the given
	 * alarm severity state.  Overrides the super-class method and provides
	 * the default blinking implementation.
	 */
	@Override
	public IltStateMapperFactory getAlarmSeverityStateMapperFactory() {
		// A factory set on this instance takes precedence over the static default.
		IltStateMapperFactory factory = getInternalAlarmSeverityStateMapperFactory();
		if (factory == null) {
			return GetDefaultAlarmSeverityStateMapperFactory();
		} else {
			return factory;
		}
	}
	/**
	 * Initialize the Blinking Alarm System mapper, overrides
	 * super-class method.  Adds a state mapper for the alarm state path
	 * and initializes the severity state mappers.
	 */
	@Override
	public void initialize() {
		// The superclass setup runs first. Severity mappers it already created are kept by
		// initializeSeverities.
		super.initialize();
		IltDefaultStateMapper stateMapper = new IltDefaultStateMapper();
		// State predicate - don't apply changes (stop blinking) unless new severity < minSeverity
		IltPredicate predicate = new IltPredicate() {
			public boolean isValid(IltObject object, IltGraphic graphic) {
				IltAlarm.State alarmState = object.getAlarmState();
				IltAlarmSeverity newSeverity = alarmState.getHighestNewAlarmSeverity();
				if (newSeverity != null) {
					// With new alarms and no threshold this returns false.
					return (IltBlinking.minSeverity != null && newSeverity.getSeverity() < IltBlinking.minSeverity.getSeverity());
				} else {
					return true;
				}
			}			
		};
		IltGraphicUpdate sU = new IltGraphicUpdate() {
			public void apply(IltGraphic graphic) {
				IltBlinkingAlarms.StopBlinking(graphic.getCompositeGraphic());
			}
		};
		IltMapping cf = new IltMapping(predicate);
		cf.add(sU);
		stateMapper.add(cf);
		add(IltAlarm.GetAlarmSystem().getAlarmStatePath(), stateMapper);
		// Create the mappers of the severity states
		initializeSeverities();
	}
	/**
	 * Iterate through each severity level (IltAlarm.Severity) and
	 * add a symbol state mapper for that level.
	 */
	public void initializeSeverities() {
		IltAlarmSystem alarmSystem = IltAlarm.GetAlarmSystem();
		IltAlarm.Severity severity = null;
		for (Enumeration e = alarmSystem.severityStates(); e.hasMoreElements();) {
			IltStatePath severityPath = (IltStatePath)e.nextElement();
			Object value = get(severityPath);
			// Only paths without a mapper get one, so existing mappers are kept and repeated calls
			// add nothing.
			if (value == null) {
				createAlarmSeverityStateMapper(severityPath);
			}

		}
	}

	static {
		Trace.BeginInit(IltBlinkingAlarmSystemMapper.class);
		// Created at class load so AddSeverityMapping can be called before any mapper instance
		// exists.
		_alarmBlinkBase = new IlAVector();
		Trace.EndInit(IltBlinkingAlarmSystemMapper.class);
	}

}
