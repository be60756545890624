/*
 * Holds a time-window condition: an ordered alarm set, a length in seconds, a negation flag and a
 * separate alarm-mapping list. getValues reads the first two alarm-set entries and the seconds as
 * display strings. The negation flag and the mapping list are not part of that output.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleTimeWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RuleTimeWindowImpl implements RuleTimeWindow, Serializable{
    private List<String> myAlarmSet = null;
    private int mySeconds = 0;
    private boolean myNegated = false;
    private List<String> myAlarmMapping = null;
    private static final long serialVersionUID = 1L;
    
    public RuleTimeWindowImpl() {
        myAlarmMapping = new ArrayList<String>();
        myAlarmSet = new ArrayList<String>();
    }
    
    public boolean isNegated() {
        return myNegated;
    }

    public int getSeconds() {
        return mySeconds;
    }

    public List<String> getAlarmSet() {
        return myAlarmSet;
    }
    
    public void setAlarmSet(List<String> list) {
        myAlarmSet = list;
    }
    
    public void setSeconds(int seconds) {
        mySeconds = seconds;
    }
    
    public void setNegated(boolean negated) {
        myNegated = negated;
    }

    @Deprecated
    public String getDisplayAttributes() {
        return null;
    }

    /**
     * Appends to whichever list is current, including one supplied through setAlarmSet; after
     * setAlarmSet(null) this throws NullPointerException.
     */
    public void addToAlarmSet(String alarmVariable) {
        myAlarmSet.add(alarmVariable);
    }

	public List<String> getAlarmMapping() {
		return myAlarmMapping;
	}

	public void setAlarmMapping(List<String> alarmMapping) {
		this.myAlarmMapping = alarmMapping;
	}

	public String[] getValues() {
		String secondAlarm = null;
		// A null second entry is shown as a single space, but the list must still hold at least
		// two entries or get(1) throws IndexOutOfBoundsException. For example, ["A", null] with 30
		// seconds gives {"A", " ", "30"}.
		if(getAlarmSet().get(1) == null) {
			secondAlarm = " ";
		}else {
			secondAlarm = getAlarmSet().get(1);
		}
		return new String[] { getAlarmSet().get(0), secondAlarm,
				String.valueOf(getSeconds()) };
	}
}
