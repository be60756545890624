/*
 * Holds a rule's stop time as an unparsed string under the schedule kind "stopTime". The display
 * and string-setter methods read and write that same field, so text round-trips unchanged.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleStopTime;

public class RuleStopTimeImpl extends RuleScheduleImpl implements RuleStopTime {
	private static final long serialVersionUID = 1L;
	private String stopTime = null;
	
	public RuleStopTimeImpl() {
		super("stopTime");
	}

	public String getStopTime() {
		return stopTime;
	}

	public void setStopTime(String date) {
		this.stopTime = date;
	}

	public String getDisplayAttributes() {
		return stopTime;
	}

	public void setAttributesFromString(String parameterString) {
		stopTime = parameterString;
	}

}
