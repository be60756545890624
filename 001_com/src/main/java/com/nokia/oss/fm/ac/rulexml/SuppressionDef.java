/*
 * Suppression action that passes fixed tag names (suppressionSet, suppressingAlarm, suppression,
 * suppressedAlarm) and its own arguments straight to CompoundAction, adding only its id 5.
 */
package com.nokia.oss.fm.ac.rulexml;

public class SuppressionDef extends CompoundAction {
    public SuppressionDef(int suppressionLength,
                          String groupname,
                          String createalarm,
                          String ackSuppression,
                          String cancelSuppressedEvents) {
        super("suppressionSet",
              "suppressingAlarm",
			

			      "suppression",
			      "suppressedAlarm", 
			    suppressionLength, 
			    groupname, createalarm,
			    ackSuppression,
			    cancelSuppressedEvents);
    }

    int getId() {
        return 5;
    }
}
