/*
 * Models a triggering-rule action: new alarm definitions, a command to execute, a process limit
 * and a notification type for the triggered alarm. getValues returns four display strings and
 * substitutes "NEW" when no notification type has been set.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleTriggerRuleAction;

import java.util.ArrayList;
import java.util.List;

public class RuleTriggerRuleActionImpl extends RuleActionImpl implements RuleTriggerRuleAction {
    /**
     * Starts as an empty string, not null, so getValues shows an empty command until one is set.
     */
    private String myExecuteCommand                 = "";
    private List<String> myNewAlarmDefinitions;
    private int myMaxNumberOfProcess                = 0;
    private String triggerAlarmNotification;
    private static final long serialVersionUID = 1L;

    public RuleTriggerRuleActionImpl() {
        super("triggeringRuleAction");
        myNewAlarmDefinitions = new ArrayList<String>();
    }

    public List<String> getNewAlarmDefinitions() {
        return myNewAlarmDefinitions;
    }

    public String getExecuteCommand() {
        return myExecuteCommand;
    }

    /**
     * Stores the list reference as given, so passing null here makes getValues throw
     * NullPointerException.
     */
    public void setNewAlarmDefinition(List<String> alarms) {
        myNewAlarmDefinitions = alarms;
    }

    public void setExecuteCommand(String execCommand) {
        myExecuteCommand = execCommand;
    }

    @Deprecated
    public String getDisplayAttributes() {
        return null;
    }

    @Deprecated
    public void setAttributesFromString(String parameterString) {
    }
    
    /**
     * The slots are the first alarm definition, the command, the process limit as text and the
     * notification type. An empty definition list throws IndexOutOfBoundsException.
     */
    public String[] getValues(){
        return new String[]{getNewAlarmDefinitions().get(0), getExecuteCommand(), String.valueOf(getMaxNumOfProcess()), getTriggerAlarmNotification()};
    }

	public int getMaxNumOfProcess() {
		return myMaxNumberOfProcess;
	}

	public void setMaxNumOfProcess(int maxNumOfProcess) {
		myMaxNumberOfProcess = maxNumOfProcess;
	}

	/**
	 * Only null falls back to "NEW"; an empty string is returned as it is.
	 */
	public String getTriggerAlarmNotification() {
		return isNull(triggerAlarmNotification) ? "NEW" : triggerAlarmNotification;
	}

	public void setTriggerAlarmNotification(String triggerAlarmNotification) {
		this.triggerAlarmNotification = triggerAlarmNotification;
        
	}
    
    /**
     * A plain null test, used only by getTriggerAlarmNotification.
     */
    private boolean isNull(Object obj) {
        return obj == null;
    }
}
