/*
 * Action definition that passes the createNewAlarm, triggeringAlarm and newAlarmDefinition names,
 * the group and the ack and cancel strings to SimpleAction; its action id is 4.
 */
package com.nokia.oss.fm.ac.rulexml;

public class CreateNewAlarmDef extends SimpleAction {

    public CreateNewAlarmDef(String[] group,
						     String ackCounted,
						     String cancelCounted) {
		super("createNewAlarm", "triggeringAlarm",
			  "newAlarmDefinition", group,
			  ackCounted, cancelCounted);
    }

	int getId() {
		return 4;
	}

}
