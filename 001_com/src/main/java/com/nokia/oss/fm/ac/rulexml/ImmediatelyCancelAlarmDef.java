/*
 * Action definition passing immediatelyCancelAlarm and alarm to SimpleAction, with action id 2.
 */
package com.nokia.oss.fm.ac.rulexml;

public class ImmediatelyCancelAlarmDef extends SimpleAction {

	public ImmediatelyCancelAlarmDef() {
		super("immediatelyCancelAlarm", "alarm");
    }

	int getId() {
		return 2;
	}
}
