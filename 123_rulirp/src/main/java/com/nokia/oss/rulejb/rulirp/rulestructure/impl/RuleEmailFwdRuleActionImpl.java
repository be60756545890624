/*
 * Holds the settings of an action that forwards alarms by email: the alarm names plus a mail
 * address, a manual page, user comments and acknowledge and cancel values, each stored as a plain
 * string through its own setter and getter. getValues flattens the first alarm and the five
 * strings into a fixed array, so the alarm list must hold at least one entry before it is called.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleEmailFwdRuleAction;

import java.util.ArrayList;
import java.util.List;

public class RuleEmailFwdRuleActionImpl extends RuleActionImpl implements
        RuleEmailFwdRuleAction {

    private static final long serialVersionUID = 1L;

    private List<String> myEmailFwdedAlarms = null;
    private String emailId = null;
    private String myalarmManualPage = null;
    private String myUserComments=null;
    private String myAckAlarm=null;
    private String myCancelAlarm=null;

    /** Constructor */
    public RuleEmailFwdRuleActionImpl() {
        // The type name handed to RuleActionImpl matches none of the strings RuleImpl dispatches
        // on, so that loop maps nothing for this action.
        super("AlarmForwardToEmail"); // NOI18N
        myEmailFwdedAlarms = new ArrayList<String>();
    }

    public List<String> getEmailFwdedAlarms() {
        return myEmailFwdedAlarms;
    }

    public void setEmailFwdedAlarm(List<String> alarms) {
        // Keeps the caller's list as given; a null list makes getValues fail with
        // NullPointerException.
        myEmailFwdedAlarms = alarms;
    }

    /**
     * @deprecated
     */
    @Deprecated
    public void setAttributesFromString(String parameterString) {
    }

    /**
     * @deprecated
     */
    @Deprecated
    public String getDisplayAttributes() {
        return null;
    }

    public String[] getValues() {
        // Order is fixed as alarm, address, manual page, comments, ack, cancel; unset strings
        // appear as null entries, and an empty alarm list throws IndexOutOfBoundsException.
        return new String[] { getEmailFwdedAlarms().get(0),
                 getmailAdress(),getalarmManualPage(), getuserCommands(),
                getackAlarm(),getcancelAlarm() };
    }
    
    public void setmailAdress(String mailAdress) {
        emailId=mailAdress;
        
    }
    
    public String getmailAdress() {
        return emailId;
    }

    
    public String getalarmManualPage() {
        return myalarmManualPage;
    }
    
    public void setalarmManualPage(String alarmManualPage) {
        myalarmManualPage=alarmManualPage;
    }
    
    
    public String getuserCommands() {
        return myUserComments;
    }
    
    public void setuserCommands(String userComments) {
        myUserComments=userComments;
        
    }
    
    
    public String getackAlarm() {
        return myAckAlarm;
    }
    
    public void setackAlarm(String ackAlarm) {
        myAckAlarm=ackAlarm;
        
    }
    
    
    public String getcancelAlarm() {
        return myCancelAlarm;
    }
    
    public void setcancelAlarm(String cancelAlarm) {
        myCancelAlarm=cancelAlarm;
        
    }
}
