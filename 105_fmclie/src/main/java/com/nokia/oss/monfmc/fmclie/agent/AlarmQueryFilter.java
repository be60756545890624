package com.nokia.oss.monfmc.fmclie.agent;

import com.nokia.oss.monfmc.fmclie.types.AlarmSeverity;
import com.nokia.oss.monfmc.fmclie.types.SortingCriteria;

/**
 * Holds an Alarm filter specific to Alarm-Browser
 *
 */

public class AlarmQueryFilter extends CommonAlarmFilter {

	// Specifies the active alarm filter
	private Boolean isActiveState;

	// This property holds the Severity Attribute Filter
	private AlarmSeverity alarmSeverity;

	//This property holds the sorting criteria
	private SortingCriteria sortingCriteria;

	/**
	 * A Boolean rather than a boolean, so null can mean the state is not set.
	 */
	public Boolean getIsActiveState() {
		return isActiveState;
	}

	public void setIsActiveState(Boolean isActiveState) {
		this.isActiveState = isActiveState;
	}

	public AlarmSeverity getAlarmSeverity() {
		return alarmSeverity;
	}

	/**
	 * Severity and sorting criteria are also null until set.
	 */
	public void setAlarmSeverity(AlarmSeverity alarmSeverity) {
		this.alarmSeverity = alarmSeverity;
	}

	public SortingCriteria getSortingCriteria() {
		return sortingCriteria;
	}

	public void setSortingCriteria(SortingCriteria sortingCriteria) {
		this.sortingCriteria = sortingCriteria;
	}

}
