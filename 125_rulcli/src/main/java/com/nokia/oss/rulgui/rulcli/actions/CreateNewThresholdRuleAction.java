/*
 * Supplies the template XML, display name, help topic and default instance name used to create a
 * new threshold rule, filling the hooks of AbstractCreateNewStandardRuleAction. The static
 * instance factory builds the action. When the FileObject carries a fromFileMenu attribute, the
 * factory sets the action's enable flag from it.
 */
package com.nokia.oss.rulgui.rulcli.actions;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import org.openide.filesystems.FileObject;
import org.openide.util.HelpCtx;

/**
 * The action for adding a new threshold rule.
 */
@SuppressWarnings("serial")
public class CreateNewThresholdRuleAction extends AbstractCreateNewStandardRuleAction {
    
    @Override
    protected void setRuleXML(){
        // The template declares one alarm variable AA with alarm number 0. Its thresholdAlarm
        // action is triggered by AA, with thresholdCount 3 and timeInterval 80.
        this.setMyRuleXML("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n<rule xmlns=\"http://www.nokia.com/oss/rules\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" name=\"dummy\" version=\"3\" " + "xsi:schemaLocation=\"http://www.nokia.com/oss/rules rulemx.xsd\">\n" + 
        "<description> </description>\n" +
        "<alarms>\n" + 
        "<alarm>\n" +
        "<alarmVariable>AA</alarmVariable>\n" +
        "<alarmProperties>\n" +
        "<alarmNumber>\n" + 
        "<value>0</value>\n" + 
        "</alarmNumber>\n" +
        "</alarmProperties>\n" +
        "</alarm>\n" +
        "</alarms>\n" +
        "<relations/>\n" +
        "<actions>\n" +
        "<thresholdAlarm>\n" +
        "<triggeringAlarm>AA</triggeringAlarm>\n" +
        "<thresholdCount>3</thresholdCount>\n" +
        "<timeInterval>80</timeInterval>\n" +
        "</thresholdAlarm>\n" +
        "</actions>\n" +
        "</rule>\n" );
    }
 
    protected void setRuleTypeName(){
        myRuleTypeName = PropertiesHandler.getMessage(CreateNewThresholdRuleAction.class, "createNewThresholdRuleActionName");
    }  
    
    public HelpCtx getHelpCtx() {
        return new HelpCtx("mondtools,Creating New Threshold Rule Help");
    }
    
    protected String getDefaultInstanceName() {
        return PropertiesHandler.getMessage(CreateNewThresholdRuleAction.class,
           "defaultNewThresholdRuleName");
        }
     
    public static Object instance(FileObject fo) {
        CreateNewThresholdRuleAction action = new CreateNewThresholdRuleAction();
        Object attr = fo.getAttribute("fromFileMenu");
        if (attr != null) {
            // Boolean(String) gives true only for the text "true" in any letter case, so any other
            // value turns the flag off. An attribute that is not a String fails the cast with
            // ClassCastException.
            action.enable = new Boolean((String) attr);
        }
        return action;
        }
    
}
