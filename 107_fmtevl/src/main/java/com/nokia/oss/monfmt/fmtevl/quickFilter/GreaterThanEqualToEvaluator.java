/*
 * Accepts alarmSeverity only when it is at least currentQFseverity, inclusive.
 */
package com.nokia.oss.monfmt.fmtevl.quickFilter;

public class GreaterThanEqualToEvaluator implements SeverityEvaluator {

	@Override
	public boolean isSupportedSeverity(short alarmSeverity,
			short currentQFseverity) {
		return (alarmSeverity >= currentQFseverity);
	}

}
