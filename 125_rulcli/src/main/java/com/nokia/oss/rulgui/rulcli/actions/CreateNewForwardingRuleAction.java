package com.nokia.oss.rulgui.rulcli.actions;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import org.openide.filesystems.FileObject;
import org.openide.util.HelpCtx;

/**
 * This action is used to create new Forwarding rules in the rule explorer tree.
 */
public class CreateNewForwardingRuleAction extends AbstractCreateNewStandardRuleAction {

    /**
     * Set the rule xml definition
     */
    protected void setRuleXML() {
        // The variable AA declared under alarms is the one named in forwardAlarm, so both must
        // change together. forwardAlarmType lists several targets in one space-separated value.
        setMyRuleXML("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?> \n" +
                     "<rule xmlns=\"http://www.nokia.com/oss/rules\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" name=\"forward_dummy\" version=\"1\" xsi:schemaLocation=\"http://www.nokia.com/oss/rules rulemx.xsd\"> \n" +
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
                     "<forward>\n" +
                     "<forwardAlarm>AA</forwardAlarm>\n" +
                     "<forwardAlarmType>UserInterface Database AlarmCorrelationServer NMIFilter</forwardAlarmType>\n" +
                     "</forward>\n" +
                     "</actions>\n" +
                     "</rule>\n");
    }

    /**
     * Set the rule type name
     */
    protected void setRuleTypeName() {
        // The rule type name is read from the message bundle under this key.
        myRuleTypeName = PropertiesHandler.getMessage(CreateNewForwardingRuleAction.class, "createNewForwardingRuleActionName");
    }

    /**
     * Help context
     */
    public HelpCtx getHelpCtx() {
        return  new HelpCtx("mondtools,Creating New Forwarding Rule Help");
    }

    /**
     * Get the default name for the new rule to be created
     * @return  String - the default rule instance name
     */
    protected String getDefaultInstanceName() {
        // The default name for the new rule is read from the bundle under its own key.
        return PropertiesHandler.getMessage(CreateNewForwardingRuleAction.class, "defaultNewForwardingRuleName");
    }

    /**
     * Factory method; the "fromFileMenu" attribute of the file object, if present,
     * sets whether the action is always enabled.
     */
    public static Object instance(FileObject obj) {
        CreateNewForwardingRuleAction action = new CreateNewForwardingRuleAction();
        Object isCallFromFileMenu = obj.getAttribute("fromFileMenu");
        if (isCallFromFileMenu != null) {
            // new Boolean(String) gives true only for "true" in any letter case; any other text
            // gives false. A non-String attribute value fails the cast.
            action.enable = new Boolean((String)isCallFromFileMenu);
        }
        return action;
    }

}
