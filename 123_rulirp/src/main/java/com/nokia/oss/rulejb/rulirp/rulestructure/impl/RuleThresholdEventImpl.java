/*
 * Models a threshold-event action: a list of alarms plus a count and a time, both integers that
 * default to zero. getValues turns them into a three-element string array, using only the first
 * alarm.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleThresholdEvent;

import java.util.ArrayList;
import java.util.List;

public class RuleThresholdEventImpl extends RuleActionImpl implements
		RuleThresholdEvent {
	private static final long serialVersionUID = 1L;
	private List<String> myThresholdAlarms = null;
	private int myThresholdCount = 0;
	private int myThresholdTime = 0;

	public RuleThresholdEventImpl() {
		super("thresholdEvent");
		myThresholdAlarms = new ArrayList<String>();
	}

	public List<String> getThresholdAlarms() {
		return myThresholdAlarms;
	}

	public int getThresholdCount() {
		return myThresholdCount;
	}

	public int getThresholdTime() {
		return myThresholdTime;
	}

	public void setThresholdAlarms(List<String> alarms) {
		myThresholdAlarms = alarms;
	}

	/**
	 * No range check is made, so negative or zero values are stored as given.
	 */
	public void setThresholdCount(int thresholdCount) {
		myThresholdCount = thresholdCount;
	}

	public void setThresholdTime(int thresholdTime) {
		myThresholdTime = thresholdTime;
	}

	@Deprecated
	public String getDisplayAttributes() {
		return null;
	}

	@Deprecated
	public void setAttributesFromString(String parameterString) {

	}

	/**
	 * Numbers are rendered with String.valueOf, so a count of 5 and a time of 60 give {alarm, "5",
	 * "60"}. An empty alarm list throws IndexOutOfBoundsException.
	 */
	public String[] getValues() {

		return new String[] { getThresholdAlarms().get(0),
				String.valueOf(getThresholdCount()),
				String.valueOf(getThresholdTime()) };
	}

}
