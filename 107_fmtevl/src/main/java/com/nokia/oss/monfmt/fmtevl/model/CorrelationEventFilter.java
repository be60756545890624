/*
 * Adds to HistoryEventFilter a single call that sets the correlated alarms for a given correlating
 * history alarm.
 */
package com.nokia.oss.monfmt.fmtevl.model;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;

public interface CorrelationEventFilter extends HistoryEventFilter{
	void setCorrelatedAlarmsForCorrelatingAlarm(DomainEntity correlatingHistoryAlarm);
	
}
