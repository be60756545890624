/*
 * Carries the fields of one alarm command as a serializable bean: alarm, severity, an acknowledge
 * flag, several free-text fields, and a numeric code with its text. Each getter returns its field
 * as stored and each setter overwrites it, with no validation and no link between fields.
 * Instances are created empty and filled through the setters, so any field never set keeps its
 * default.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleCommand;

import java.io.Serializable;

public class RuleCommandImpl implements RuleCommand, Serializable {
    
    /**
     * The string fields start as null, so callers must allow for null from any getter whose setter
     * was never called.
     */
    private String myAlarm = null;
    private String mySeverity = null;
    private boolean myAcknowledge = false;
    private String myAlarmText = null;
    private String myAlarmAddInfo = null;
    private String myUserAddInfo = null;
    private String myDiagInfo = null;
    private String myExtraTextField = null;
    private String myAdditionalText5;
    private String myAdditionalText6;
    private String myAdditionalText7;
    /**
     * Defaults to 0 and takes any int, negative values included.
     */
    private int myPcCode = 0;
    private String myPcText = null;
    private static final long serialVersionUID = 1L;

    
    /**
     * Leaves every field at its default: null strings, false for the acknowledge flag and 0 for
     * the code.
     */
    public RuleCommandImpl() {
        
    }
    
    public boolean isAcknowledge() {
        return this.myAcknowledge;
    }
    
    public String getAlarm() {
        return this.myAlarm;
    }
    
    public String getAlarmAddInfo() {
        return myAlarmAddInfo;
    }
    
    public String getAlarmText() {
        return this.myAlarmText;
    }
    
    public String getDiagInfo() {
        return this.myDiagInfo;
    }
    
    public String getExtraTextField() {
        return this.myExtraTextField;
    }
    
    public String getAdditionalText5() {
        return this.myAdditionalText5;
    }
    
    public String getAdditionalText6() {
        return this.myAdditionalText6;
    }
    
    public String getAdditionalText7() {
        return this.myAdditionalText7;
    }    
    
    public int getPcCode() {
        return this.myPcCode;
    }
    
    public String getPcText() {
        return this.myPcText;
    }
    
    public String getSeverity() {
        return this.mySeverity;
    }
    
    public String getUserAddInfo() {
        return this.myUserAddInfo;
    }
    
    /**
     * The acknowledge flag is a plain boolean, so it is never null and reads false until set.
     */
    public void setAcknowledge(boolean b) {
        this.myAcknowledge = b;
    }
    
    public void setAlarm(String string) {
        this.myAlarm = string;
    }
    
    public void setAlarmAddInfo(String string) {
        this.myAlarmAddInfo = string;
    }
    
    public void setAlarmText(String string) {
        this.myAlarmText = string;
    }
    
    public void setDiagInfo(String string) {
        this.myDiagInfo = string;
    }
    
    public void setExtraTextField(String string) {
        this.myExtraTextField = string;
    }
    
    public void setAdditionalText5(String string) {
        this.myAdditionalText5 = string;
    }
    
    public void setAdditionalText6(String string) {
        this.myAdditionalText6 = string;
    }
    
    public void setAdditionalText7(String string) {
        this.myAdditionalText7 = string;
    }    
    
    public void setPcCode(int i) {
        this.myPcCode = i;
    }
    
    public void setPcText(String string) {
        this.myPcText = string;
    }
    
    public void setSeverity(String severity) {
        this.mySeverity = severity;
    }
    
    public void setUserAddInfo(String string) {
        this.myUserAddInfo = string;
    }
}
