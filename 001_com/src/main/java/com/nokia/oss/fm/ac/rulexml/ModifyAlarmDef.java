/*
 * Action definition passing modifyAlarm and alarm to SimpleAction, with action id 6.
 */
package com.nokia.oss.fm.ac.rulexml;

public class ModifyAlarmDef extends SimpleAction {

	public ModifyAlarmDef() {
	 	super("modifyAlarm", "alarm");
    }

	int getId() {
		return 6;
	}

}
