/*
 * Models a toggle-event action: a list of toggling alarms plus a frequency and the entry and exit
 * times of the toggle state, all integers starting at zero. getValues reports the first alarm and
 * the three numbers as strings.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleToggleEvent;

import java.util.ArrayList;
import java.util.List;

public class RuleToggleEventImpl extends RuleActionImpl implements
		RuleToggleEvent {
	private List<String> myTogglingAlarms = null;
	private int myFrequency = 0;
	private int myToggleStateEntryTime = 0;
	private int myToggleStateExitTime = 0;
	private static final long serialVersionUID = 1L;

	/**
	 * Registers under the action name "ToggleEvent", which is capitalised unlike the other action
	 * names in these classes.
	 */
	public RuleToggleEventImpl() {
		super("ToggleEvent");
		myTogglingAlarms = new ArrayList<String>();
	}

	public List<String> getTogglingAlarms() {
		return myTogglingAlarms;
	}

	public void setTogglingAlarms(List<String> alarms) {
		myTogglingAlarms = alarms;
	}

	@Deprecated
	public String getDisplayAttributes() {
		return null;
	}

	@Deprecated
	public void setAttributesFromString(String parameterString) {

	}

	/**
	 * The order is alarm, frequency, entry time, exit time; for example, frequency 3, entry 10 and
	 * exit 20 give {alarm, "3", "10", "20"}. An empty alarm list throws IndexOutOfBoundsException.
	 */
	public String[] getValues() {
		return new String[] { getTogglingAlarms().get(0),
				String.valueOf(getFrequency()),
				String.valueOf(getToggleStateEntryTime()),
				String.valueOf(getToggleStateExitTime()) };
	}

	public int getFrequency() {
		return myFrequency;
	}

	public int getToggleStateEntryTime() {
		return myToggleStateEntryTime;
	}

	public int getToggleStateExitTime() {
		return myToggleStateExitTime;
	}

	public void setFrequency(int frequency) {
		myFrequency = frequency;

	}

	public void setToggleStateEntryTime(int seconds) {
		myToggleStateEntryTime = seconds;
	}

	public void setToggleStateExitTime(int seconds) {
		myToggleStateExitTime = seconds;
	}

}
