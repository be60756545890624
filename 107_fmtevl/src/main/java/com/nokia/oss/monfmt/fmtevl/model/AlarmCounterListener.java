/*
 * Callback for changes in per-severity alarm counts; minor, major and critical changes carry old
 * and new values, warning carries only the new one, and each reports the tooMany flag.
 */
package com.nokia.oss.monfmt.fmtevl.model;

public interface AlarmCounterListener {
	
	 public void minorAlarmCounterChanged( long newCounterValue, long oldCounterValue, boolean tooMany );
	 public void majorAlarmCounterChanged( long newCounterValue, long oldCounterValue, boolean tooMany );
	 public void criticalAlarmCounterChanged( long newCounterValue, long oldCounterValue, boolean tooMany );
	 public void warningAlarmCounterChanged( long newCounterValue, boolean tooMany );

}
