package ilog.tgo.css.function;

import ilog.tgo.model.IltAlarm;
import ilog.tgo.model.IltAlarmSeverity;
import ilog.tgo.model.IltAlarmSystem;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltTrap;

/**
 * Utility class for CSS function to find the highest acknowledge alarm
 * severity for an given representation object.
 * <p>
 * The arguments for this function are the map of the default alarm severity to
 * use when none (default value is "cleared") and the map of the alarm severity
 * name in the map to the alarm severity to use. The supported alarm severity
 * names are "normal", "informational", "warning","minor", "major", "critical",
 * "indeterminate", "cleared", "green","blue", "yellow", "orange", "red" and
 * "grey". Usage example with a default specified: highestAcknowledgedSeverity(normal, default green, normal green, warning yellow, minor orange, major red, critical red)
 * <p> Usage example without a default
 * specified:highestAcknowledgedSeverity( normal green, warning yellow, minor orange, major red, critical red)
 * <p> The first position in the setting is reserved to the default.
 * When the default severity specified in the settings is unknown, "cleared" will be used.
 * <p> The pair of items for the severity suppose to be ordered by increasing value of the severity.
 */
public class IltHighestAcknowledgedSeverityFunction extends
		IltAbstractHighestSeverityFunction {

	public String getName() {
		return "highestAcknowledgedSeverity";
	}

	/**
	 * The alarm state takes precedence, and the trap state is read only when the object has no
	 * alarm state. The result is null when the object has neither.
	 */
	@Override
	IltAlarmSeverity getDefaultSeverity(IltObject object) {
		IltAlarm.State alarmState = object.getAlarmState();
		if (alarmState != null) {
			return alarmState.getHighestAcknowledgedAlarmSeverity();
		}
		IltTrap.State trapState = object.getTrapState();
		if (trapState != null) {
			return trapState.getHighestAcknowledgedAlarmSeverity();
		}
		return null;
	}

	/**
	 * Raw severities come only from the alarm state. An object with only a trap state yields null.
	 */
	@Override
	IltAlarmSeverity getRawSeverity(IltObject object) {
		IltAlarm.State alarmState = object.getAlarmState();
		if (alarmState != null) {
			return alarmState.getHighestAcknowledgedRawAlarmSeverity();
		}
		return null;
	}

	/**
	 * Impact severities also come only from the alarm state, with null when it is absent.
	 */
	@Override
	IltAlarmSeverity getImpactSeverity(IltObject object) {
		IltAlarm.State alarmState = object.getAlarmState();
		if (alarmState != null) {
			return alarmState.getHighestAcknowledgedImpactAlarmSeverity();
		}
		return null;
	}

	/**
	 * Returns the given severity itself when the object holds at least one acknowledged alarm of
	 * it, otherwise null. Alarm and impact severities are counted in the alarm state, and trap
	 * types in the trap state. Any other kind of severity always yields null.
	 */
	@Override
	IltAlarmSeverity getSeverityFor(IltObject object, IltAlarmSeverity severity) {
		if (severity instanceof IltAlarm.Severity
				|| severity instanceof IltAlarm.ImpactSeverity) {
			IltAlarmSystem.State alarmSystemState = object
					.getAlarmState();
			if (alarmSystemState != null) {
				return alarmSystemState.getAcknowledgedAlarmCount(severity) > 0 ? severity
						: null;
			}
		} else if (severity instanceof IltTrap.Type) {
			IltAlarmSystem.State trapSystemState = object
					.getTrapState();
			if (trapSystemState != null) {
				return trapSystemState.getAcknowledgedAlarmCount(severity) > 0 ? severity
						: null;
			}
		}
		return null;
	}
}
