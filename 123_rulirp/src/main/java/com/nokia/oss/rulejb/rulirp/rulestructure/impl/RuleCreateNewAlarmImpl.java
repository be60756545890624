/*
 * Describes an action that raises new alarms when triggering alarms occur. It holds lists of
 * triggering alarms and new alarm definitions, a cancel time, a group, do and undo command sets,
 * and four flags for acknowledging and cancelling counted alarms. getValues flattens this state
 * into six strings. As in the compression action, each flag pair is resolved by precedence into
 * one descriptive text. The constructor creates both command sets and marks only the do set as
 * correlated.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleCommandSet;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleCreateNewAlarm;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleDoUndoAction;

import java.util.ArrayList;
import java.util.List;

public class RuleCreateNewAlarmImpl extends RuleActionImpl implements RuleCreateNewAlarm, RuleDoUndoAction {
    
    private List<String> myTriggeringAlarms = null;
    private List<String> myNewAlarmDefinitions = null;
    private int myCancelTimeSeconds = 0;
    private RuleCommandSet myDos = null;
    private RuleCommandSet myUndos = null;
    private String groupingTypes = null;
    private boolean cancelCountedAlarm;
    private boolean autoAcknowledgeCountedAlarm;
    private boolean unAcknowledgeCountedAlarmsOnCancel;
    private boolean acknowledgeCountedAlarm;
    /**
     * The cancel text is a constant; the unacknowledge and both acknowledge texts are written
     * inline in getValues.
     */
    private static final String cancelCountedStr = "Cancel counted events when the counting event is canceled";
    
    private static final long serialVersionUID = 1L;
    
    /**
     * The name "createNewAlarm" is passed to the superclass constructor; the lists start empty,
     * the cancel time at 0 and all flags false.
     */
    public RuleCreateNewAlarmImpl() {
        super("createNewAlarm");
        myTriggeringAlarms = new ArrayList<String>();
        myNewAlarmDefinitions = new ArrayList<String>();
        myDos = new RuleCommandSetImpl();
        // The undo set keeps the correlate default of false.
        myDos.setCorrelate(true);
        myUndos = new RuleCommandSetImpl();
    }
    
    public RuleCommandSet getDos() {
        return myDos;
    }
    
    public List<String> getNewAlarmDefinitions() {
        return myNewAlarmDefinitions;
    }
    
    public List<String> getTriggeringAlarms() {
        return myTriggeringAlarms;
    }
    
    public RuleCommandSet getUndos() {
        return myUndos;
    }
    
    public void setDos(RuleCommandSet commands) {
        this.myDos = commands;
    }
    
    public void setNewAlarmDefinition(List<String> alarms) {
        this.myNewAlarmDefinitions = alarms;
    }
    
    public void setTriggeringAlarms(List<String> alarms) {
        this.myTriggeringAlarms = alarms;
    }
    
    public void setUndos(RuleCommandSet commands) {
        this.myUndos = commands;
    }
    
    /**
     *  Do *nothing*.
     */
    @Deprecated
    public void setAttributesFromString(String parameterString) {
    }
    
    @Deprecated
    public String getDisplayAttributes() {
        return null;
    }

    /**
     * Builds [first new alarm definition, first triggering alarm, cancel seconds, group,
     * acknowledge text, cancel text]. Either list being empty throws IndexOutOfBoundsException.
     */
    public String[] getValues()
    {       
        String cancelCntdStr=null;
        String acknowledgeAlarmStr=null;
        
        // The cancel flag takes precedence over unacknowledge-on-cancel; if neither is set, the
        // last element is null.
        if(getCancelCountedAlarms())
        {
            cancelCntdStr = cancelCountedStr;
        }else if(getUnAcknowledgeCountedAlarmsOnCancel())
        {
            cancelCntdStr = "Unacknowledge counted events when the counting event is canceled";
        }
        
        // The acknowledge flag takes precedence over auto-acknowledge. With only auto set, the
        // text is "Acknowledge counted events when counting happens".
        if(getAcknowledgeCountedAlarm())
        {
            acknowledgeAlarmStr = "Acknowledge counted events when counting event is acknowledged";
        }else if(getAutoAcknowledgeCountedAlarm())
        {
            acknowledgeAlarmStr = "Acknowledge counted events when counting happens";
        }
        
        // Example: definitions ["N1"], triggers ["T1"], 120 seconds, group null, no flags set give
        // ["N1", "T1", "120", null, null, null].
        return new String[] {
                this.getNewAlarmDefinitions().get(0),
                this.getTriggeringAlarms().get(0),
                String.valueOf(this.getCancelTimeSeconds()),
                this.getGroup(),
                acknowledgeAlarmStr,
                cancelCntdStr};
    }
    
    /**
     * Shown in getValues through String.valueOf, so 0 appears as "0".
     */
    public int getCancelTimeSeconds()
    {
        return myCancelTimeSeconds;
    }

    public void setCancelTimeSeconds(int i)
    {
        this.myCancelTimeSeconds = i;
    }    
    
    public void setGroup(String group)
    {
        this.groupingTypes = group;    
    }
    
    public String getGroup()
    {
        return this.groupingTypes;
    }
    
    public void setCancelCountedAlarms(boolean value)
    {
        this.cancelCountedAlarm = value;
    }   
    
    public boolean getCancelCountedAlarms()
    {
        return this.cancelCountedAlarm;
    }

    public boolean getAcknowledgeCountedAlarm()
    {
        return acknowledgeCountedAlarm;
    }

    public boolean getAutoAcknowledgeCountedAlarm()
    {
        return autoAcknowledgeCountedAlarm;
    }

    public boolean getUnAcknowledgeCountedAlarmsOnCancel()
    {
        return unAcknowledgeCountedAlarmsOnCancel;
    }

    public void setAcknowledgeCountedAlarm(boolean value)
    {
        this.acknowledgeCountedAlarm = value;
    }

    public void setAutoAcknowledgeCountedAlarm(boolean value)
    {
        this.autoAcknowledgeCountedAlarm = value;
    }

    public void setUnAcknowledgeCountedAlarmsOnCancel(boolean value)
    {
        this.unAcknowledgeCountedAlarmsOnCancel = value;
    }
}
