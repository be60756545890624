/*
 * Holds one alarm entity as the correlation filter value; it can only be set through the
 * validating setter.
 */
package com.nokia.oss.monfmc.fmclie.agent;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;

public class AlarmCorrelationFilter implements AlarmFilter {

	private DomainEntity correlatingAlarm;

	public DomainEntity getCorrelatingAlarm() {
		return this.correlatingAlarm;
	}

	public void setCorrelatingAlarm(final DomainEntity alarm) {
		// Rejects null and any entity whose type id is not MONFMC_Alarm; a rejected value leaves
		// the previous one in place.
		if (alarm == null || !"MONFMC_Alarm".equals(alarm.getTypeId())) {
			throw new IllegalArgumentException( "Invalid filter value: " + alarm );
		}
		this.correlatingAlarm = alarm;
	}
}
