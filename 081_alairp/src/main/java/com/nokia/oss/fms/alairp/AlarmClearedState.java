/*
 * Integer codes for whether an alarm is cleared or still active; cleared and cancelled share the
 * value 0, so a comparison against either matches the same alarms.
 */
package com.nokia.oss.fms.alairp;

public interface AlarmClearedState {
	int CLEARED = 0;
	int CANCELLED = 0;
	int ACTIVE = 1;
}
