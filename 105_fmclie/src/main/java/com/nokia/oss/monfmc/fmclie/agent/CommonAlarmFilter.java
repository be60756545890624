package com.nokia.oss.monfmc.fmclie.agent;

/**
 * This class represents common filter properties
 * shared by the alarm filters
 */
public class CommonAlarmFilter implements AlarmFilter {

	/**
	 * Both primitive flags default to false.
	 */
	private boolean childObjectsNeeded;

	private boolean hideCorrelatedAlarms;

	/**
	 * Starts as FALSE, but the setter accepts null, so callers that unbox the getter's result must
	 * allow for null.
	 */
	private Boolean isFilterFromGuiConditionSet = Boolean.FALSE;

	/**
	 * Method to set the flag whether to show
	 * Child Objects
	 * @param isChildObjects
	 */
	public void setChildObjectsNeeded(boolean isChildObjects) {
		this.childObjectsNeeded = isChildObjects;
	}

	/**
	 * Method TO retrieve whether to show Child
	 * Objects Flag
	 * @return
	 */
	public boolean isChildObjectsNeeded() {
		return this.childObjectsNeeded;
	}

	/**
	 * This property holds the correlated alarms Filter
	 */
	public boolean isHideCorrelatedAlarms() {
		return this.hideCorrelatedAlarms;
	}

	/**
	 * When true, correlated alarms are to be hidden from the results.
	 */
	public void setHideCorrelatedAlarms(boolean hideCorrelatedAlarms) {
		this.hideCorrelatedAlarms = hideCorrelatedAlarms;
	}

	public Boolean isFilterFromGuiConditionSet() {
		return this.isFilterFromGuiConditionSet;
	}

	public void setFilterFromGuiConditionSet(
			Boolean isFilterFromGuiConditionSet) {
		this.isFilterFromGuiConditionSet = isFilterFromGuiConditionSet;
	}

}
