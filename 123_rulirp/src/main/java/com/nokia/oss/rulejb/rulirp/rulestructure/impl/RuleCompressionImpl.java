/*
 * Describes an alarm compression action: the compressed alarms, a grouping string, do and undo
 * command sets, and four flags for acknowledging and cancelling. getValues turns this state into a
 * four-element array. In that array, one string sums up the acknowledge behaviour and one sums up
 * the cancel behaviour. Each flag pair is resolved by a fixed precedence, so setting both flags of
 * a pair shows only the stronger one. The constructor must run first, because it creates the
 * command sets and marks the do set as correlated.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleCommandSet;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleCompression;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleDoUndoAction;

import java.util.ArrayList;
import java.util.List;

public class RuleCompressionImpl extends RuleActionImpl implements RuleCompression, RuleDoUndoAction
{

    private List<String> myCompressedAlarms = null;
    /**
     * Always non-null after construction, but setDos and setUndos may replace either set with
     * null.
     */
    private RuleCommandSet myDos = null;
    private RuleCommandSet myUndos = null;
    private String groupingTypes = null;
    private static final long serialVersionUID = 1L;
    private boolean cancelCompressedAlarm;
    private boolean autoAcknowledgeCompressedAlarm;
    private boolean unAcknowledgeCompressedAlarmsOnCancel;
    private boolean acknowledgeCompressedAlarm;
    
    /**
     * The cancel text is kept as a constant, while the other three texts are written inline in
     * getValues.
     */
    private static final String cancelCompressedStr = "Cancel compressed events when the compressing event is canceled";

    /**
     * The name "compressAlarm" is passed to the superclass constructor; the four boolean flags
     * start false.
     */
    public RuleCompressionImpl()
    {
        super("compressAlarm");
        myCompressedAlarms = new ArrayList<String>();
        myDos = new RuleCommandSetImpl();
        // Only the do set is marked as correlated; the undo set keeps the default of false.
        myDos.setCorrelate(true);
        myUndos = new RuleCommandSetImpl();
    }

    public List<String> getCompressedAlarms()
    {
        return this.myCompressedAlarms;
    }

    public RuleCommandSet getDos()
    {
        return this.myDos;
    }

    public RuleCommandSet getUndos()
    {
        return this.myUndos;
    }

    /**
     * The name is singular, but the method replaces the whole compressed-alarm list with the
     * caller's reference.
     */
    public void setCompressedAlarm(List<String> alarm)
    {
        this.myCompressedAlarms = alarm;
    }

    public void setDos(RuleCommandSet commands)
    {
        this.myDos = commands;
    }

    public void setUndos(RuleCommandSet commands)
    {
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
     * Builds [first compressed alarm, group, acknowledge text, cancel text]. An empty alarm list
     * throws IndexOutOfBoundsException. The group and either text may be null.
     */
    @Override
    public String[] getValues()
    {       
        String cancelAlarmStr=null;
        String acknowledgeAlarmStr=null;
        
        // Cancel takes precedence over unacknowledge. With cancel=false and unacknowledge=true,
        // the last element is the unacknowledge text; with both false it is null.
        if(getCancelCompressedAlarms())
        {
            cancelAlarmStr = cancelCompressedStr;
        }else if(getUnAcknowledgeCompressedAlarmsOnCancel())
        {
            cancelAlarmStr = "Unacknowledge compressed events when the compressing event is canceled";
        }
        
        // Acknowledge-on-acknowledge takes precedence over auto-acknowledge. With
        // acknowledge=false and auto=true, the third element is "Acknowledge compressed events
        // when compression happens".
        if(getAcknowledgeCompressedAlarm())
        {
            acknowledgeAlarmStr = "Acknowledge compressed events when compressing event is acknowledged";
        }else if(getAutoAcknowledgeCompressedAlarm())
        {
            acknowledgeAlarmStr = "Acknowledge compressed events when compression happens";
        }
                
        // Example: alarms ["A1"], group "G", acknowledge true and cancel true give ["A1", "G",
        // "Acknowledge compressed events when compressing event is acknowledged", the
        // cancelCompressedStr text].
        return new String[] {
                this.getCompressedAlarms().get(0),
                this.getGroup(),
                acknowledgeAlarmStr,
                cancelAlarmStr};
    }
    
    public void setGroup(String group)
    {
        this.groupingTypes = group;    
    }
    
    public String getGroup()
    {
        return this.groupingTypes;
    }
    
    public void setCancelCompressedAlarms(boolean value)
    {
        this.cancelCompressedAlarm = value;
    }   
    
    /**
     * The getter pair uses the plural name, but both methods read and write the single field
     * cancelCompressedAlarm.
     */
    public boolean getCancelCompressedAlarms()
    {
        return this.cancelCompressedAlarm;
    }

    @Override
    public boolean getAutoAcknowledgeCompressedAlarm()
    {
        return autoAcknowledgeCompressedAlarm;
    }

    @Override
    public void setAutoAcknowledgeCompressedAlarm(
            boolean autoAcknowledgeCompressedAlarm)
    {
        this.autoAcknowledgeCompressedAlarm = autoAcknowledgeCompressedAlarm;
    }

    @Override
    public boolean getUnAcknowledgeCompressedAlarmsOnCancel()
    {
       return unAcknowledgeCompressedAlarmsOnCancel;
    }

    @Override
    public void setUnAcknowledgeCompressedAlarmsOnCancel(
            boolean unAcknowledgeCompressedAlarmsOnCancel)
    {
        this.unAcknowledgeCompressedAlarmsOnCancel = unAcknowledgeCompressedAlarmsOnCancel;
    }

    @Override
    public void setAcknowledgeCompressedAlarm(
            boolean acknowledgeCompressedAlarm)
    {
        this.acknowledgeCompressedAlarm = acknowledgeCompressedAlarm;
    }

    @Override
    public boolean getAcknowledgeCompressedAlarm()
    {
        return acknowledgeCompressedAlarm;
    }
}
