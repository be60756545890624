/*
 * Holds a set of alarm entities as a key filter, plus a flag that asks for only the correlating
 * alarm to be shown.
 */
package com.nokia.oss.monfmc.fmclie.agent;

import com.nokia.oss.desmdl.mdlcor.util.EntitySet;

public class AlarmKeyFilter implements AlarmFilter {

	private EntitySet alarms;

    public EntitySet getAlarms() {
    	return this.alarms;
    }

    public void setAlarms(final EntitySet alarms) {
    	// Rejects null and any entity set whose type id is not MONFMC_Alarm; a rejected set leaves
    	// the previous value in place.
    	if ( alarms == null || !"MONFMC_Alarm".equals(alarms.getTypeId()) ) {
			throw new IllegalArgumentException( "Invalid filter value: " + alarms );
		}
    	this.alarms = alarms;
    }

    private boolean isOnlyCorrelatingAlarmVisible;

    public boolean isOnlyCorrelatingAlarmVisible() {
		return this.isOnlyCorrelatingAlarmVisible;
	}

	public void setOnlyCorrelatingAlarmVisible(
			final boolean isOnlyCorrelatingAlarmVisible) {
		this.isOnlyCorrelatingAlarmVisible = isOnlyCorrelatingAlarmVisible;
	}
}
