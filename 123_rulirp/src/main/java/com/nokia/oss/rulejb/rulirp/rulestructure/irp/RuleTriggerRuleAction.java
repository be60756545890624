/*
 * Declares a rule action holding new alarm definitions, a command string, a maximum process count
 * and a trigger notification string. The setter for definitions is named setNewAlarmDefinition, in
 * the singular.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

import java.util.List;

public interface RuleTriggerRuleAction extends RuleAction {

    public List<String> getNewAlarmDefinitions();

    public String getExecuteCommand();

    public int getMaxNumOfProcess();

    public void setNewAlarmDefinition(List<String> newAlarmDefinitions);

    public void setExecuteCommand(String unixCommand);

    public void setMaxNumOfProcess(int maxNumOfProcess);

    public String getTriggerAlarmNotification();

    public void setTriggerAlarmNotification(String triggerAlarmNotification);

}
