/*
 * Accepts alarmSeverity only when it is strictly below currentQFseverity.
 */
package com.nokia.oss.monfmt.fmtevl.quickFilter;

public class LessThanEvaluator implements SeverityEvaluator {

	@Override
	public boolean isSupportedSeverity(short alarmSeverity,
			short currentQFseverity) {
		return (alarmSeverity < currentQFseverity);
	}

}
