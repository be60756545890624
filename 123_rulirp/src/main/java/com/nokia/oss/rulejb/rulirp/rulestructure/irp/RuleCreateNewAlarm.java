/*
 * Do/undo action that relates triggering alarms to new alarm definitions. It adds a cancel time in
 * seconds, a group, and cancel and acknowledge flags for counted alarms.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

import java.util.List;

public interface RuleCreateNewAlarm
 extends RuleDoUndoAction
{
    List<String> getNewAlarmDefinitions();

    List<String> getTriggeringAlarms();

    /**
     * The setter name is singular, but it takes the whole list of definitions.
     */
    void setNewAlarmDefinition(List<String> newAlarmDefinitions);

    void setTriggeringAlarms(List<String> triggeringAlarms);

    int getCancelTimeSeconds();

    void setCancelTimeSeconds(int cancelTimeSeconds);

    public void setGroup(String group);

    public String getGroup();

    public void setCancelCountedAlarms(boolean cancelCountedAlarms);

    public boolean getCancelCountedAlarms();

    public boolean getAutoAcknowledgeCountedAlarm();

    public void setAutoAcknowledgeCountedAlarm(boolean autoAcknowledge);

    public boolean getUnAcknowledgeCountedAlarmsOnCancel();

    public void setUnAcknowledgeCountedAlarmsOnCancel(boolean unAcknowledgeOnCancel);

    /**
     * These two accessors lack the public modifier that the ones above have; as interface members
     * they are public all the same.
     */
    void setAcknowledgeCountedAlarm(boolean acknowledge);

    boolean getAcknowledgeCountedAlarm();

}
