/*
 * Accepts alarmSeverity only when it is at most currentQFseverity, inclusive.
 */
package com.nokia.oss.monfmt.fmtevl.quickFilter;

public class LessThanEqualToEvaluator implements SeverityEvaluator {

	@Override
	public boolean isSupportedSeverity(short alarmSeverity,
			short currentQFseverity) {
		return (alarmSeverity <= currentQFseverity);
	}

}
