/*
 * Supplies the template XML, display name, help topic and default instance name used to create a
 * new trigger rule, filling the hooks of AbstractCreateNewStandardRuleAction. The static instance
 * factory creates the action. If the FileObject has a fromFileMenu attribute, the factory copies
 * that attribute into the action's enable flag.
 */
package com.nokia.oss.rulgui.rulcli.actions;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import org.openide.filesystems.FileObject;
import org.openide.util.HelpCtx;

/**
 * The action for adding a new trigger rule.
 */
@SuppressWarnings("serial")
public class CreateNewTriggerRuleAction extends AbstractCreateNewStandardRuleAction {
    
    @Override
    protected void setRuleXML(){
        // The template names the rule trigger_dummy at version 1 and declares alarm AA with number
        // 0, with no relations element. Its trigger action on AA runs the command text with
        // maxProcesses 12, nbrOfRestarts 2, delayBetweenRetries 60, maxExecutionTime 300 and
        // notification NEW.
        this.setMyRuleXML("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?> \n<rule xmlns=\"http://www.nokia.com/oss/rules\" " + "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" name=\"trigger_dummy\" " + "version=\"1\" xsi:schemaLocation=\"http://www.nokia.com/oss/rules rulemx.xsd\"> \n" + 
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
        "<actions>\n" +
        "<trigger>\n" +
        "<triggerAlarm>AA</triggerAlarm>\n" +
        "<triggerCommand>test command</triggerCommand>\n" +
        "<maxProcesses>12</maxProcesses>\n" +
        "<nbrOfRestarts>2</nbrOfRestarts>\n" +
        "<delayBetweenRetries>60</delayBetweenRetries>\n" +
        "<maxExecutionTime>300</maxExecutionTime>\n" +
        "<triggerAlarmNotification>NEW</triggerAlarmNotification>\n" +
        "</trigger>\n" +
        "</actions>\n" +
        "</rule>\n" );
    }
 
    protected void setRuleTypeName(){
        myRuleTypeName = PropertiesHandler.getMessage(CreateNewTriggerRuleAction.class, "createNewTriggerRuleActionName");
    }  
    
    public HelpCtx getHelpCtx() {
        return new HelpCtx("mondtools,Creating New Trigger Rule Help");
    }
    
    protected String getDefaultInstanceName() {
        return PropertiesHandler.getMessage(CreateNewTriggerRuleAction.class,
           "defaultNewTriggerRuleName");
        }
     
    public static Object instance(FileObject fo) {
        CreateNewTriggerRuleAction action = new CreateNewTriggerRuleAction();
        Object attr = fo.getAttribute("fromFileMenu");
        if (attr != null) {
            // Only the text "true", in any letter case, enables the action. An attribute that is
            // not a String throws ClassCastException at the cast.
            action.enable = new Boolean((String) attr);
        }
        return action;
        }
    
}
