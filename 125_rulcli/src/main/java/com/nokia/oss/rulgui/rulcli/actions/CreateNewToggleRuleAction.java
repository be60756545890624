/*
 * Supplies the template XML, display name, help topic and default instance name used to create a
 * new toggle rule, filling the hooks of AbstractCreateNewStandardRuleAction. The static instance
 * factory builds the action. When the FileObject has a fromFileMenu attribute, the factory sets
 * the action's enable flag from that attribute.
 */
package com.nokia.oss.rulgui.rulcli.actions;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import org.openide.filesystems.FileObject;
import org.openide.util.HelpCtx;

/**
 * The action for adding a new toggle rule.
 */
@SuppressWarnings("serial")
public class CreateNewToggleRuleAction extends AbstractCreateNewStandardRuleAction {
    
    @Override
    protected void setRuleXML(){
        // The template declares alarm variable AA with alarm number 0 and an empty relations
        // element. Its togglingAlarm action on AA uses togglingCount 3, togglingTime 80 and
        // settlingTime 180.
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
        "<togglingAlarm>\n" +
        "<triggeringAlarm>AA</triggeringAlarm>\n" +
        "<togglingCount>3</togglingCount>\n" +
        "<togglingTime>80</togglingTime>\n" +
        "<settlingTime>180</settlingTime>\n" +
        "</togglingAlarm>\n" +
        "</actions>\n" +
        "</rule>\n" );
    }
 
    protected void setRuleTypeName(){
        myRuleTypeName = PropertiesHandler.getMessage(CreateNewToggleRuleAction.class, "createNewToggleRuleActionName");
    }  
    
    public HelpCtx getHelpCtx() {
        return new HelpCtx("mondtools,Creating New Toggle Rule Help");
    }
    
    protected String getDefaultInstanceName() {
        return PropertiesHandler.getMessage(CreateNewToggleRuleAction.class,
           "defaultNewToggleRuleName");
        }
     
    public static Object instance(FileObject fo) {
        CreateNewToggleRuleAction action = new CreateNewToggleRuleAction();
        // Without the attribute, the enable flag keeps whatever value it has after construction.
        // With it, only the text "true", in any letter case, enables the action.
        Object attr = fo.getAttribute("fromFileMenu");
        if (attr != null) {
            action.enable = new Boolean((String) attr);
        }
        return action;
        }
    
}
