/*
 * Action that adds a typed list of alarm strings to RuleAction.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

import java.util.List;

public interface RuleAckWithCancelAlarmAction
        extends RuleAction {
    List<String> getAlarms();

    void setAlarms(List<String> alarms);
}
