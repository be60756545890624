/*
 * Accepts alarmSeverity only when it is strictly above currentQFseverity.
 */
package com.nokia.oss.monfmt.fmtevl.quickFilter;

public class GreaterThanEvaluator implements SeverityEvaluator {

	@Override
	public boolean isSupportedSeverity(short alarmSeverity,
			short currentQFseverity) {
		return (alarmSeverity > currentQFseverity);
	}

}
